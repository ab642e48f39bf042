package com.quamerix.utils;

import com.quamerix.sprite.GameObject;

public class CollideUtils {
	/**
	 * Whether the rectangles of a and b (lower-left position, width, height) overlap. Like
	 * GameObject.isTouch, touching edges do not count.
	 */
	public static boolean collideRects(GameObject a, GameObject b) {
		return a.getX() < b.getX() + b.getWidth() && b.getX() < a.getX() + a.getWidth()
				&& a.getY() < b.getY() + b.getHeight() && b.getY() < a.getY() + a.getHeight();
	}
}
