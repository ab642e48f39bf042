/*
 * Shows a loading image over the menu background while the full asset set loads. It then slides
 * the image off the bottom and switches to the main menu with music playing. The first update
 * posts the load, and a later update that sees isFinished starts the exit animation; that
 * animation's callback changes the screen.
 */
package com.rennevia.game.bubbleblast2;

import com.badlogic.gdx.Gdx;
import com.quamerix.Game;
import com.quamerix.Screen;
import com.quamerix.anim.Director;
import com.quamerix.anim.instant.CallBackFragment;
import com.quamerix.anim.instant.FuncCallBack;
import com.quamerix.anim.interval.MoveToFragment;
import com.quamerix.anim.interval.SequenceFragment;
import com.quamerix.sprite.GameObject;
import com.quamerix.utils.CGPoint;

public class SplashScreen extends Screen {
	private GameObject loading;

	private boolean isFinished = false;
	private boolean isLoading = false;

	public SplashScreen(Game game) {
		super(game);
	}

	@Override
	public void create() {
		Assets.loadSplash();

		loading = new GameObject(240, 400, Assets.loading);
	}

	@Override
	public void update(float deltaTime) {
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.mainBg, 0, 0);
		batcher.end();

		batcher.enableBlending();
		batcher.begin();
		loading.draw(batcher);
		batcher.end();

		if (isFinished) {
			goToMainMenuScreen();
		}
		// isLoading makes sure the load is posted only once. postRunnable runs it on the render
		// thread on a later frame, not inside this update.
		if (!isLoading) {
			isLoading = true;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					Assets.load();
					isFinished = true;
				}
			});
		}

		Director.getInstance().render(batcher, deltaTime);
	}

	private void goToMainMenuScreen() {
		// The flag is cleared first so later frames do not start the move again while it runs.
		isFinished = false;
		ScoreLeader.getInstance().load();

		// move the loading image off screen, then enter the game
		float duration = 1.0f;
		// The target y is minus the image height, so the image ends fully below the screen.
		loading.runAction(SequenceFragment.actions(
				MoveToFragment.action(duration, CGPoint.make(loading.getAnchorX(), -loading.getHeight())),
				CallBackFragment.action(enterGameCallBack)
		));
	}

	private FuncCallBack enterGameCallBack = new FuncCallBack() {
		@Override
		public void act(GameObject target) {
			enterGame();
		}
	};

	private void enterGame() {
		AudioManager.playMusic();
		game.setScreen(new MainMenuScreen(game));
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
