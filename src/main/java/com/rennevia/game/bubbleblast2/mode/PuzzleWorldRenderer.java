/*
 * Draws a PuzzleWorld each frame in this order: foam, bubbles, the tip icon, the tip overlay when
 * it is turned on, and finally the config count next to the icon. It reads the world's
 * package-private fields directly rather than through getters.
 */
package com.rennevia.game.bubbleblast2.mode;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.rennevia.game.bubbleblast2.Assets;
import com.rennevia.game.bubbleblast2.sprite.Bubble;
import com.quamerix.sprite.GameObject;

public class PuzzleWorldRenderer {
	private PuzzleWorld world;

	public PuzzleWorldRenderer(PuzzleWorld world) {
		this.world = world;
	}

	public void render(float deltaTime, SpriteBatch batcher) {
		world.bubbleFoamLayer.draw(batcher);
		world.bubbleLayer.draw(batcher);
		world.tip.draw(batcher);
		// Each bubble's index is drawn at its anchor, so the numbers line up with the best
		// solution's step string drawn at 80, 60.
		if (world.isShowTip) {
			Bubble bubble;
			for (GameObject obj : world.bubbleLayer.getNodes()) {
				bubble = (Bubble) obj;
				Assets.font.draw(batcher, Integer.toString(bubble.getIndex()),
						bubble.getAnchorX(),
						bubble.getAnchorY());
			}
			Assets.greenFont.draw(batcher, world.bestSolution.getStepString(),
					80, 60);
		}
		Assets.font.draw(batcher, Integer.toString(world.config.getCount()),
				60, 50);

	}
}
