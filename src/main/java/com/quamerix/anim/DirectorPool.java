package com.quamerix.anim;

import com.badlogic.gdx.utils.Pools;

/**
 * Hands out fragments for the static action factories. Nothing is freed back, so each call gives a
 * new one.
 */
public class DirectorPool {
	private static final DirectorPool instance = new DirectorPool();

	public static DirectorPool getInstance() {
		return instance;
	}

	public <T extends Fragment> T obtain(Class<T> type) {
		return Pools.obtain(type);
	}
}
