/*
 * Spawns decorative bubbles that rise from below the screen and removes each one once its climb
 * ends. The constructor spawns one bubble, and update adds two more each time five seconds have
 * built up.
 */
package com.rennevia.game.bubbleblast2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.quamerix.anim.instant.CallBackFragment;
import com.quamerix.anim.instant.FuncCallBack;
import com.quamerix.anim.interval.MoveToFragment;
import com.quamerix.anim.interval.SequenceFragment;
import com.quamerix.layers.Layer;
import com.quamerix.sprite.GameObject;
import com.quamerix.utils.CGPoint;

public class NPCDirector {
	private static final float ACT_TIME = 5f;
	private static final float MOVE_TIME = 20f;

	private float stateTime = 0f;
	/**
	 * One callback is shared by every bubble. It runs as the last step of each bubble's sequence,
	 * so a bubble leaves the layer only after its 20-second move.
	 */
	private FuncCallBack callBack = new FuncCallBack() {
		@Override
		public void act(GameObject target) {
			target.removeFromLayer();
		}
	};
	
	private Layer bubbleLayer;
	
	public NPCDirector() {
		bubbleLayer = Layer.make();
		
		product();
	}
	
	public void update(float deltaTime) {
		generate(deltaTime);
	}
	
	public void draw(SpriteBatch batcher) {
		bubbleLayer.draw(batcher);
	}
	
	private void generate(float deltaTime) {
		stateTime += deltaTime;
		int power = (int) (stateTime / ACT_TIME);
		if (power > 0) {
			// The timer is reset to zero rather than reduced by ACT_TIME, so leftover time is
			// dropped: a 5.3-second total spawns two bubbles and starts the next wait at 0, not
			// 0.3.
			stateTime = 0;
			product();
			product();
		}
	}
	
	private void product() {
		GameObject bubble = new GameObject(0, 0, Assets.bubble);
		int x = MathUtils.random(20, 450);
		// The bubble starts one region height below the bottom edge. The target (x + 50, 800)
		// makes it drift 50 units right while it rises.
		bubble.setAnchorPosition(x, -Assets.bubble.getRegionHeight());
		bubble.runAction(SequenceFragment.actions(
				MoveToFragment.action(MOVE_TIME, CGPoint.make(x + 50, 800)),
				CallBackFragment.action(callBack)
				));
		bubbleLayer.add(bubble);
	}
	
	public void dispose() {
		bubbleLayer.removeAll();
	}
}
