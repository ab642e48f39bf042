package com.quamerix.anim;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quamerix.sprite.GameObject;

/**
 * Base of every action. The Director starts it on a target, steps it once a frame until it is
 * done, then stops it.
 */
public abstract class Fragment {
	protected GameObject target;
	private int tag;

	public Fragment setTag(int tag) {
		this.tag = tag;
		return this;
	}

	public int getTag() {
		return tag;
	}

	public GameObject getTarget() {
		return target;
	}

	public void start(GameObject target) {
		this.target = target;
	}

	/**
	 * Called once when the fragment ends or is removed.
	 */
	public void stop() {
	}

	public abstract void step(SpriteBatch batcher, float deltaTime);

	public abstract boolean isDone();
}
