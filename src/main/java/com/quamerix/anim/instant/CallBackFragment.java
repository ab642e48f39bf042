/*
 * Runs a FuncCallBack against the target on the first step after each start, then reports done;
 * the factory takes an instance from DirectorPool and stores the callback on it.
 */
package com.quamerix.anim.instant;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quamerix.anim.DirectorPool;
import com.quamerix.anim.Fragment;
import com.quamerix.sprite.GameObject;

/**
 * Calls its callback once, on the first step, and is then done.
 */
public class CallBackFragment extends Fragment {
	private FuncCallBack callBack;
	private boolean done;

	public static CallBackFragment action(FuncCallBack callBack) {
		CallBackFragment fragment = DirectorPool.getInstance().obtain(CallBackFragment.class);
		fragment.callBack = callBack;
		return fragment;
	}

	@Override
	public void start(GameObject target) {
		super.start(target);
		// Reset here so that a RepeatForeverFragment restart calls back again.
		done = false;
	}

	@Override
	public void step(SpriteBatch batcher, float deltaTime) {
		if (!done) {
			done = true;
			callBack.act(target);
		}
	}

	@Override
	public boolean isDone() {
		return done;
	}
}
