package com.quamerix.anim.instant;

import com.quamerix.sprite.GameObject;

/**
 * The work of a CallBackFragment, run on the fragment's target.
 */
public interface FuncCallBack {
	void act(GameObject target);
}
