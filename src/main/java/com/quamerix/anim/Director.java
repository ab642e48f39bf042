package com.quamerix.anim;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quamerix.sprite.GameObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps every running fragment and steps them once a frame, in the order they were added.
 */
public class Director {
	private static Director instance;

	private final List<Fragment> actions = new ArrayList<Fragment>();
	/**
	 * The fragments of the frame being rendered. A callback may add or remove actions, or change
	 * the screen, while render loops over this copy.
	 */
	private final List<Fragment> running = new ArrayList<Fragment>();
	private boolean paused = false;

	public static Director getInstance() {
		if (instance == null) {
			instance = new Director();
		}
		return instance;
	}

	public void addAction(Fragment fragment, GameObject target) {
		fragment.start(target);
		actions.add(fragment);
	}

	public void render(SpriteBatch batcher, float deltaTime) {
		if (paused) {
			return;
		}
		running.clear();
		running.addAll(actions);
		for (Fragment fragment : running) {
			// Skips what an earlier callback of this frame removed.
			if (!actions.contains(fragment) || fragment.getTarget().isPause()) {
				continue;
			}
			fragment.step(batcher, deltaTime);
			if (fragment.isDone() && actions.remove(fragment)) {
				fragment.stop();
			}
		}
		running.clear();
	}

	public void pause() {
		paused = true;
	}

	public void goOn() {
		paused = false;
	}

	public void removeAction(Fragment fragment) {
		if (actions.remove(fragment)) {
			fragment.stop();
		}
	}

	public void removeAction(int tag, GameObject target) {
		for (Iterator<Fragment> it = actions.iterator(); it.hasNext();) {
			Fragment fragment = it.next();
			if (fragment.getTarget() == target && fragment.getTag() == tag) {
				it.remove();
				fragment.stop();
			}
		}
	}

	public void removeAllActions(GameObject target) {
		for (Iterator<Fragment> it = actions.iterator(); it.hasNext();) {
			Fragment fragment = it.next();
			if (fragment.getTarget() == target) {
				it.remove();
				fragment.stop();
			}
		}
	}

	public void removeAllActions() {
		List<Fragment> removed = new ArrayList<Fragment>(actions);
		actions.clear();
		for (Fragment fragment : removed) {
			fragment.stop();
		}
	}
}
