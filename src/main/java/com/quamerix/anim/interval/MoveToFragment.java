/*
 * Moves a target's anchor in a straight line to a fixed end point: start records the target's
 * position and the offset to the end, and update places the anchor at start plus the offset scaled
 * by the time value.
 */
package com.quamerix.anim.interval;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quamerix.anim.DirectorPool;
import com.quamerix.sprite.GameObject;
import com.quamerix.utils.CGPoint;

/**
 * 移动到 一个点
 */
public class MoveToFragment extends IntervalFragment {
	/**
	 * @param t
	 *            持续时间
	 * @param pos
	 *            移动到 X 坐标点
	 */
	public static MoveToFragment action(float t, CGPoint pos) {
		MoveToFragment fragment = DirectorPool.getInstance().obtain(MoveToFragment.class);
		fragment.setDuration(t);
		fragment.setEndPosition(pos);
		return fragment;
	}

	public MoveToFragment() {
		this(0, CGPoint.zero());
	}

	protected MoveToFragment(float t, CGPoint pos) {
		super(t);
		endPosition = CGPoint.make(pos.x, pos.y);
		delta = CGPoint.zero();
	}

	public void setEndPosition(CGPoint pos) {
		endPosition.set(pos);
	}

	@Override
	public void start(GameObject aTarget) {
		super.start(aTarget);
		startPosition = aTarget.getCGPosition();

		// The offset is computed once here, so an end point set after start only takes effect at
		// the next start.
		delta.set(endPosition.x - startPosition.x, endPosition.y - startPosition.y);
	}

	@Override
	public void update(SpriteBatch batcher, float time) {
		// With start (0,0), end (100,50) and time 0.5, the anchor goes to (50,25).
		target.setAnchorPosition(startPosition.x + delta.x * time, startPosition.y + delta.y * time);
	}

	private CGPoint startPosition;
	private CGPoint endPosition;
	protected CGPoint delta;
}
