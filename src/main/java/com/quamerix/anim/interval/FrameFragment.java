/*
 * Plays an FTAnimation over a set duration by turning each step's played fraction into a keyframe
 * on the target.
 */
package com.quamerix.anim.interval;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quamerix.anim.DirectorPool;
import com.quamerix.anim.FTAnimation;

/**
 * Shows the animation's frame for the time played on the target.
 */
public class FrameFragment extends IntervalFragment {
	private FTAnimation animation;

	public static FrameFragment action(float duration, FTAnimation animation) {
		FrameFragment fragment = DirectorPool.getInstance().obtain(FrameFragment.class);
		fragment.setDuration(duration);
		fragment.animation = animation;
		return fragment;
	}

	public FrameFragment() {
		super(0);
	}

	@Override
	public void update(SpriteBatch batcher, float time) {
		// Turns the fraction back into seconds: duration 0.5 at t 0.75 asks for the frame at 0.375
		// s.
		target.setRegion(animation.getKeyFrame(duration * time));
	}
}
