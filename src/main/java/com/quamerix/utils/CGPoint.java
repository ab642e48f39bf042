/*
 * Holds x and y as public fields that callers change in place.
 */
package com.quamerix.utils;

/**
 * A mutable point in world units.
 */
public class CGPoint {
	public float x;
	public float y;

	public static CGPoint make(float x, float y) {
		CGPoint point = new CGPoint();
		point.set(x, y);
		return point;
	}

	public static CGPoint zero() {
		return new CGPoint();
	}

	/**
	 * Copies the coordinates, so the two points stay separate objects.
	 */
	public void set(CGPoint point) {
		set(point.x, point.y);
	}

	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
