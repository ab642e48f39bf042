/*
 * Runs one puzzle level. While Running, each frame advances the world and the background bubbles.
 * Every frame then draws the background, the bubbles, the pause button, the world and an overlay
 * for the current state. While Running, touchDown sends touches to the pause button or the world;
 * touchUp drives the menus of the other states. doPause and goOn keep the state, the music and the
 * animation Director in step.
 */
package com.rennevia.game.bubbleblast2;

import com.rennevia.game.bubbleblast2.level.Level;
import com.rennevia.game.bubbleblast2.mode.PuzzleWorld;
import com.rennevia.game.bubbleblast2.mode.PuzzleWorldRenderer;
import com.quamerix.FreeTime;
import com.quamerix.Game;
import com.quamerix.Screen;
import com.quamerix.anim.Director;
import com.quamerix.sprite.GameObject;

public class PlayScreen extends Screen {
	private static final float PAUSE_WIDTH = 60.0f;

	private PuzzleWorld world;
	private PuzzleWorldRenderer worldRenderer;
	private NPCDirector npcDirector;

	// GamePlay Items
	private GameObject pauseObject;
	private GameObject replay;
	private GameObject home;
	private GameObject pauseReplay;
	private GameObject mute;
	private GameObject play;
	
	/**
	 * This state picks how input is routed and which overlay is drawn; only Running lets the world
	 * and the bubbles advance.
	 */
	State state = State.Running;
	enum State {
		Paused, Running, GameOver, GameWin, GameCleared
	}
	
	public PlayScreen(Game game) {
		super(game);
	}

	@Override
	public void create() {
		world = new PuzzleWorld(new Level(FreeTime.Config.getCurrentLevel()));
		worldRenderer = new PuzzleWorldRenderer(world);

		pauseObject = new GameObject(449, 50, Assets.pause);
		replay = new GameObject(240, 380, Assets.replay);
		home = new GameObject(210, 480, Assets.home);
		pauseReplay = new GameObject(270, 400, Assets.replay);
		mute = new GameObject(210, 320, FreeTime.Config.isSoundOn() ? Assets.muteOn : Assets.muteOff);
		play = new GameObject(270, 240, Assets.play);
		
		npcDirector = new NPCDirector();
	}

	@Override
	public void update(float deltaTime) {
		if (world.isGameOver()) {
			state = State.GameOver;
		}
		// This is checked after game over, so if the world reports both, GameWin is the state that
		// sticks.
		if (world.isGameWin()) {
			state = State.GameWin;
		}
		
		// world update
		if (State.Running == state) {
			world.update(deltaTime);
			npcDirector.update(deltaTime);
		}

		// draw back ground
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.playBg, 0, 0);
		batcher.end();

		batcher.enableBlending();
		batcher.begin();
		
		npcDirector.draw(batcher);
		
		pauseObject.draw(batcher);

		worldRenderer.render(deltaTime, batcher);

		drawState();
		batcher.end();
	}

	private void drawState() {
		// The status text sits 88 units below the top of an 800-unit-high layout.
		Assets.font.draw(batcher, "Level " + world.getLevel(), 20, 800 - 88);
		Assets.font.draw(batcher, "Touch " + world.getRemainTouchCount(), 230, 800 - 88);
		
		switch(state) {
		case Paused: {
			batcher.setColor(.0f, .0f, .0f, .6f);
			batcher.draw(Assets.shader, 0, 0, 480, 800);
			// The tint is reset to white so the resume image and the buttons are not drawn dimmed.
			batcher.setColor(1, 1, 1, 1);
			batcher.draw(Assets.resume, 240 - Assets.resume.getRegionWidth() / 2, 600 - Assets.resume.getRegionHeight() / 2);
			
			home.drawNoLimit(batcher);
			pauseReplay.drawNoLimit(batcher);
			mute.drawNoLimit(batcher);
			play.drawNoLimit(batcher);
			break;
		}
		case GameOver: {
			batcher.setColor(.0f, .0f, .0f, .6f);
			batcher.draw(Assets.shader, 0, 0, 480, 800);
			batcher.setColor(1, 1, 1, 1);
			batcher.draw(Assets.gameOver, 240 - Assets.gameOver.getRegionWidth() / 2, 500 - Assets.gameOver.getRegionHeight() / 2);

			replay.draw(batcher);
			break;
		}
		case GameWin: {
			batcher.draw(Assets.gameWin, 240 - Assets.gameWin.getRegionWidth() / 2, 400 - Assets.gameWin.getRegionHeight() / 2);
			break;
		}
		case GameCleared: {
			batcher.draw(Assets.gameCleared, 240 - Assets.gameCleared.getRegionWidth() / 2, 400 - Assets.gameCleared.getRegionHeight() / 2);
			break;
		}
		default:
			break;
		}
	}
	
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		boolean consume = true;
		
		if (state == State.Running && pauseObject.isTouch(x, y)) {
			doPause();
		} else if (State.Running == state) {
			world.touch(x, y);
		} else {
			// Outside Running, touchDown reports the touch as not consumed; menu taps are handled
			// in touchUp.
			consume = false;
		}

		return consume;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		switch (state) {
		case Running: {
			break;
		}
		case Paused: {
			// A tap on the pause button while paused keeps the game paused and skips the checks
			// for the other buttons.
			if (pauseObject.isTouch(x, y)) {
				state = State.Paused;
				return true;
			}
			
			// Each button below is tested separately, with no early return.
			if (home.isTouch(x, y)) {
				game.setScreen(new MainMenuScreen(game));
			}
			if (pauseReplay.isTouch(x, y)) {
				replay();
			}
			if (mute.isTouch(x, y)) {
				FreeTime.Config.updateSoundOn(!FreeTime.Config.isSoundOn());
				mute.setRegion(FreeTime.Config.isSoundOn() ? Assets.muteOn : Assets.muteOff);
			}
			if (play.isTouch(x, y)) {
				goOn();
			}
			break;
		}
		case GameOver: {
			if (replay.isTouch(x, y)) {
				replay();
			}
			break;
		}
		case GameWin: {
			// Any touch release in GameWin moves on, without checking for a button.
			handleWinRound();
			break;
		}
		case GameCleared: {
			game.setScreen(new MainMenuScreen(game));
			break;
		}
		default:
			break;
		}

		return false;
	}

	private void replay() {
		world.replay();
		state = State.Running;
		// goOn also sets Running, and it resumes the music and the Director that doPause stopped.
		goOn();
	}
	
	private void handleWinRound() {
		world.reset();
		// When nextLevel returns false no level remains, so the cleared screen is shown; a touch
		// there returns to the main menu.
		if (world.nextLevel()) {
			state = State.Running;
		} else {
			state = State.GameCleared;
		}
	}
	
	@Override
	public void pause() {
		// A system pause turns any state but GameOver into Paused, including GameWin and
		// GameCleared.
		if (state != State.GameOver) {
			doPause();
		}
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		world.dispose();
		npcDirector.dispose();
	}
	
	public void doPause() {
		state = State.Paused;
		AudioManager.pauseMusic();
		Director.getInstance().pause();
	}
	
	public void goOn() {
		state = State.Running;
		AudioManager.playMusic();
		Director.getInstance().goOn();
	}
}
