/*
 * Per-frame hook that FTScheduler calls with the clamped frame delta in seconds.
 */
package com.quamerix;

public interface UpdateCallback
{

	public void update(float deltaTime);

}
