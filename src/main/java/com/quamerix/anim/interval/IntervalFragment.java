package com.quamerix.anim.interval;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quamerix.anim.Fragment;
import com.quamerix.sprite.GameObject;

/**
 * A fragment that lasts a fixed time. Each step passes update the played fraction t, from 0 to 1.
 */
public abstract class IntervalFragment extends Fragment {
	protected float duration;
	private float elapsed;

	public IntervalFragment(float duration) {
		this.duration = duration;
	}

	public void setDuration(float duration) {
		this.duration = duration;
	}

	@Override
	public void start(GameObject target) {
		super.start(target);
		elapsed = 0;
	}

	@Override
	public void step(SpriteBatch batcher, float deltaTime) {
		elapsed += deltaTime;
		update(batcher, getTime());
	}

	@Override
	public boolean isDone() {
		return getTime() >= 1;
	}

	/**
	 * Example: duration 2 after 0.5 s gives 0.25. A duration of 0 gives 1 at once.
	 */
	private float getTime() {
		return duration <= 0 ? 1 : Math.min(elapsed / duration, 1);
	}

	public abstract void update(SpriteBatch batcher, float time);
}
