/*
 * Lazily created singleton that keeps update callbacks in insertion order and calls each one with
 * the frame delta; Game.render drives update once per frame.
 */
package com.quamerix;

import java.util.ArrayList;
import java.util.List;

public class FTScheduler
{
	private static FTScheduler instance;
	private List<UpdateCallback> updateCallbacks = new ArrayList<UpdateCallback>();

	private FTScheduler()
	{
	}

	public static FTScheduler getInstance()
	{
		if (instance == null)
		{
			instance = new FTScheduler();
		}
		return instance;
	}

	public void addUpdateCallback(UpdateCallback callback)
	{
		updateCallbacks.add(callback);
	}

	public void update(float deltaTime)
	{
		// Callbacks must not register new callbacks from inside update, because the ArrayList
		// iterator fails on concurrent modification.
		for (UpdateCallback callback : updateCallbacks)
		{
			callback.update(deltaTime);
		}
	}

	public void removeAll()
	{
		updateCallbacks.clear();
	}
}
