/*
 * Holds a group of game objects that are paused, resumed, drawn and hit-tested together. add and
 * remove keep each object's back-reference to its layer in step with membership, and removal also
 * stops the object's actions. Lookups return the first match in insertion order, or the shared
 * zero object when nothing matches.
 */
package com.quamerix.layers;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quamerix.sprite.GameObject;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 精灵集合的抽象，简单封装了一层。
 */
public class Layer {
	public static Layer make() {
		return new Layer();
	}

	public static Layer make(int tag) {
		return new Layer(tag);
	}

	protected Layer() {

	}

	protected Layer(int tag) {
		setTag(tag);
	}

	public void setTag(int tag) {
		mTag = tag;
	}

	public int getTag() {
		return mTag;
	}

	/**
	 * 暂停运行
	 */
	public void pause() {
		for (GameObject node : mNodes) {
			node.pauseActions();
		}
	}

	/**
	 * 继续运行
	 */
	public void resume() {
		for (GameObject node : mNodes) {
			node.resumeActions();
		}
	}

	public void add(GameObject node) {
		node.setLayer(this);
		mNodes.add(node);
	}

	public void addAll(List<GameObject> nodes) {
		for (GameObject node : nodes) {
			add(node);
		}
	}

	public void remove(GameObject node) {
		node.setLayer(null);
		node.stopAllAction();
		mNodes.remove(node);
	}

	public void removeAll(List<GameObject> nodes) {
		for (GameObject node : nodes) {
			remove(node);
		}
	}

	public void removeAll() {
		// Removing while iterating is allowed because the queue's iterator is weakly consistent
		// and never throws ConcurrentModificationException.
		for (GameObject node : mNodes) {
			remove(node);
		}
	}

	public ConcurrentLinkedQueue<GameObject> getNodes() {
		return mNodes;
	}

	/**
	 * 返回被 touch 点击中的物体，没有则返回 GameObject.getZero()
	 */
	public GameObject act(int x, int y) {
		for (GameObject node : mNodes) {
			if (node.isTouch(x, y)) {
				return node;
			}
		}
		return GameObject.getZero();
	}

	/**
	 * 返回和物体 b 碰撞的物体，没有则返回 GameObject.getZero()
	 */
	public GameObject collide(GameObject b) {
		for (GameObject node : mNodes) {
			if (node.isCollide(b)) {
				return node;
			}
		}
		return GameObject.getZero();
	}

	public void draw(SpriteBatch batcher) {
		for (GameObject node : mNodes) {
			// Objects flagged as draw-no-limit are drawn at their region's natural size, skipping
			// scale and rotation.
			if (node.isDrawNoLimit()) {
				// 如果对屏幕限制不敏感 选择drawNoLimit(SpriteBatch batcher)
				node.drawNoLimit(batcher);
			} else {
				node.draw(batcher);
			}
		}
	}

	public boolean hasNodes() {
		return !mNodes.isEmpty();
	}

	/**
	 * A concurrent queue, so nodes can be added or removed while another loop is walking it.
	 */
	private ConcurrentLinkedQueue<GameObject> mNodes = new ConcurrentLinkedQueue<GameObject>();
	private int mTag;
}
