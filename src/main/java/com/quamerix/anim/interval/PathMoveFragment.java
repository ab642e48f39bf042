/*
 * Steps a target's anchor through a list of points, choosing one point per update from the time
 * value rather than blending between neighbouring points.
 */
package com.quamerix.anim.interval;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.quamerix.anim.DirectorPool;

import java.util.List;

/**
 * 通过一串坐标点移动物体
 */
public class PathMoveFragment extends IntervalFragment {
	/**
	 * @param duration
	 *            持续时间
	 * @param paths
	 *            通过的路径
	 */
	public static PathMoveFragment action(float duration, List<Vector3> paths) {
		PathMoveFragment fragment = DirectorPool.getInstance().obtain(PathMoveFragment.class);
		fragment.setDuration(duration);
		fragment.setPaths(paths);
		return fragment;
	}

	public PathMoveFragment() {
		this(0, null);
	}

	protected PathMoveFragment(float duration, List<Vector3> paths) {
		super(duration);
		this.paths = paths;
	}

	public void setPaths(List<Vector3> paths) {
		this.paths = paths;
	}

	@Override
	public void update(SpriteBatch batcher, float time) {
		final int numberOfPaths = paths.size();
		// The time value picks an evenly sized slot per point: with 4 points, time 0.6 gives index
		// 2, and time 1 gives 4, which is clamped to 3. The list must not be empty.
		int idx = (int) (numberOfPaths * time);
		if (idx >= numberOfPaths) {
			idx = numberOfPaths - 1;
		}
		target.setAnchorPosition(paths.get(idx));
	}

	private List<Vector3> paths;
}
