/*
 * Static helpers that build bubbles and foam sprites, passing the given coordinates straight to
 * their constructors.
 */
package com.rennevia.game.bubbleblast2;

import com.rennevia.game.bubbleblast2.sprite.Bubble;
import com.quamerix.sprite.GameObject;

public class SpriteFactory {

	public static Bubble product(float x, float y, int type, int index) {
		return new Bubble(x, y, type, index);
	}
	
	public static GameObject productFoam(float centerX, float centerY) {
		return new GameObject(centerX, centerY, Assets.bubbleFoam);
	}
}
