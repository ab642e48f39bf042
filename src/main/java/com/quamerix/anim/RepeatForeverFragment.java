/*
 * Wraps one fragment and starts it again on the same target each time it finishes, so the wrapper
 * stays in the Director until it is removed. Stopping the wrapper stops the inner fragment's
 * current run.
 */
package com.quamerix.anim;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quamerix.sprite.GameObject;

/**
 * Restarts its inner fragment each time that one ends. It is never done.
 */
public class RepeatForeverFragment extends Fragment {
	private Fragment fragment;

	public static RepeatForeverFragment action(Fragment fragment) {
		RepeatForeverFragment repeat = DirectorPool.getInstance().obtain(RepeatForeverFragment.class);
		repeat.fragment = fragment;
		return repeat;
	}

	@Override
	public void start(GameObject target) {
		super.start(target);
		fragment.start(target);
	}

	@Override
	public void step(SpriteBatch batcher, float deltaTime) {
		fragment.step(batcher, deltaTime);
		if (fragment.isDone()) {
			fragment.stop();
			// The new run is not stepped until the next frame.
			fragment.start(target);
		}
	}

	@Override
	public boolean isDone() {
		return false;
	}

	@Override
	public void stop() {
		fragment.stop();
	}
}
