package com.quamerix.anim.interval;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quamerix.anim.DirectorPool;

/**
 * A press effect: the target shrinks to MIN_SCALE and grows back, ending at scale 1.
 */
public class ClickFragment extends IntervalFragment {
	private static final float DURATION = 0.2f;
	private static final float MIN_SCALE = 0.8f;

	public static ClickFragment action() {
		return DirectorPool.getInstance().obtain(ClickFragment.class);
	}

	public ClickFragment() {
		super(DURATION);
	}

	@Override
	public void update(SpriteBatch batcher, float time) {
		// Down for the first half, back up for the second.
		float scale = 1 - (1 - MIN_SCALE) * (1 - Math.abs(2 * time - 1));
		target.setScale(scale, scale);
	}
}
