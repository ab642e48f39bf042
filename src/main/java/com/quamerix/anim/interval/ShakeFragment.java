/*
 * Jiggles a target sideways a fixed number of times over the duration, then puts it back: each
 * update that crosses into a new step nudges the drawn position by 10 units and flips the
 * direction, and stop restores the anchor captured at start.
 */
package com.quamerix.anim.interval;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quamerix.anim.DirectorPool;
import com.quamerix.sprite.GameObject;
import com.quamerix.utils.CGPoint;

/**
 * Shake effect
 * 
 */
public class ShakeFragment extends IntervalFragment {

	private static final int DELTA_X = 10;

	/**
	 * @param duration
	 *            持续时间
	 * @param shakeTime
	 *            每次 shake 的时间间隔
	 */
	public static ShakeFragment action(float duration, float shakeTime) {
		ShakeFragment fragment = DirectorPool.getInstance().obtain(ShakeFragment.class);
		fragment.setDuration(duration);
		fragment.setShakeTime(shakeTime);
		return fragment;
	}

	public ShakeFragment() {
		this(0, 1);
	}

	public void setShakeTime(float shakeTime) {
		// Uses the current duration, so setDuration must run first, as action does; duration 2 and
		// shakeTime 0.5 give 4 steps.
		sum = (int) (duration / shakeTime);
	}

	@Override
	public void start(GameObject body) {
		super.start(body);
		startPosition = body.getCGPosition();
		count = 0;
		deltaX = DELTA_X;
	}

	@Override
	public void update(SpriteBatch batcher, float time) {
		int current = (int) (sum * time);
		if (current > sum) {
			current = sum;
		}
		// Only one nudge happens per update, even if the time value skipped several steps at once.
		if (count < current) {
			count = current;
			target.getPosition().add(deltaX, 0, 0);
			deltaX = -deltaX;
		}
	}

	protected ShakeFragment(float duration, float shakeTime) {
		super(duration);
		setShakeTime(shakeTime);
	}

	@Override
	public void stop() {
		target.setAnchorPosition(startPosition);
	}

	private CGPoint startPosition;
	private int count = 0;
	private int sum;
	private int deltaX = DELTA_X;
}
