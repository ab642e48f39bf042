package com.quamerix.anim;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class FTAnimation extends Animation {

	public FTAnimation(float frameDuration, TextureRegion... keyFrames) {
		super(frameDuration, keyFrames);
	}

	/**
	 * The time of the whole sequence: frame count times frame duration.
	 */
	public float getSumFramesTime() {
		return animationDuration;
	}
}
