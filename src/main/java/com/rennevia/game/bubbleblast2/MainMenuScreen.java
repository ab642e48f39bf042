/*
 * Shows three animated buttons and a sound toggle. Each button loops its idle animation through
 * the Director. A tap stops that loop, plays the button's break animation and then its callback,
 * while isBreaking blocks other taps. Two callbacks replace the screen; the third restores the
 * idle loop and asks for more games. The sound toggle saves the setting and starts or pauses the
 * music to match it.
 */
package com.rennevia.game.bubbleblast2;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quamerix.FreeTime;
import com.quamerix.Game;
import com.quamerix.Screen;
import com.quamerix.anim.FTAnimation;
import com.quamerix.anim.RepeatForeverFragment;
import com.quamerix.anim.instant.CallBackFragment;
import com.quamerix.anim.instant.FuncCallBack;
import com.quamerix.anim.interval.FrameFragment;
import com.quamerix.anim.interval.SequenceFragment;
import com.quamerix.sprite.GameObject;

public class MainMenuScreen extends Screen {
	private GameObject continueButton;
	private GameObject selectLevelButton;
	private GameObject moreGamesButton;
	private GameObject sound;

	/**
	 * Set while a button plays its break animation, so no other button reacts until it acts.
	 */
	private boolean isBreaking = false;

	public MainMenuScreen(Game game) {
		super(game);
	}

	@Override
	public void create() {
		continueButton = makeButton(520, Assets.continueAnimation);
		selectLevelButton = makeButton(370, Assets.selectLevelAnimation);
		moreGamesButton = makeButton(220, Assets.moreGamesAnimation);
		sound = new GameObject(420, 60, soundRegion());
	}

	private GameObject makeButton(float y, FTAnimation animation) {
		// Starts on the first frame, so something shows before the first step.
		GameObject button = new GameObject(240, y, animation.getKeyFrame(0));
		idle(button, animation);
		return button;
	}

	private void idle(GameObject button, FTAnimation animation) {
		// The frame run lasts exactly one pass of the animation, so each repeat begins a fresh
		// pass.
		button.runAction(RepeatForeverFragment.action(FrameFragment.action(animation.getSumFramesTime(), animation)));
	}

	private TextureRegion soundRegion() {
		return FreeTime.Config.isSoundOn() ? Assets.soundOn : Assets.soundOff;
	}

	@Override
	public void update(float deltaTime) {
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.mainBg, 0, 0);
		batcher.end();

		batcher.enableBlending();
		batcher.begin();
		drawButton(continueButton, Assets.continuePic);
		drawButton(selectLevelButton, Assets.selectLevelPic);
		drawButton(moreGamesButton, Assets.moreGamesPic);
		sound.draw(batcher);
		batcher.end();
	}

	private void drawButton(GameObject button, TextureRegion label) {
		button.draw(batcher);
		// Centers the label on the button's anchor, halving the region sizes in whole pixels.
		batcher.draw(label, button.getAnchorX() - label.getRegionWidth() / 2, button.getAnchorY() - label.getRegionHeight() / 2);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (isBreaking) {
			return false;
		}
		if (continueButton.isTouch(x, y)) {
			breakButton(continueButton, Assets.continueBreakAnimation, continueCallBack);
		} else if (selectLevelButton.isTouch(x, y)) {
			breakButton(selectLevelButton, Assets.selectLevelBreakAnimation, selectLevelCallBack);
		} else if (moreGamesButton.isTouch(x, y)) {
			breakButton(moreGamesButton, Assets.moreGamesBreakAnimation, moreGamesCallBack);
		} else if (sound.isTouch(x, y)) {
			// Flips and saves the setting first, so the icon and the music below read the new
			// value.
			FreeTime.Config.updateSoundOn(!FreeTime.Config.isSoundOn());
			sound.setRegion(soundRegion());
			if (FreeTime.Config.isSoundOn()) {
				AudioManager.playMusic();
			} else {
				AudioManager.pauseMusic();
			}
		}
		return false;
	}

	/**
	 * Plays the button's break animation, then its callback.
	 */
	private void breakButton(GameObject button, FTAnimation animation, FuncCallBack callBack) {
		isBreaking = true;
		// Removes the idle repeat, which would otherwise keep setting its own frames over the
		// break frames.
		button.stopAllAction();
		button.runAction(SequenceFragment.actions(FrameFragment.action(animation.getSumFramesTime(), animation),
				CallBackFragment.action(callBack)));
	}

	private FuncCallBack continueCallBack = new FuncCallBack() {
		@Override
		public void act(GameObject target) {
			// Continue opens the highest unlocked level; isBreaking stays set because this screen
			// is replaced.
			FreeTime.Config.setCurrentLevel(FreeTime.Config.getMaxLevel());
			game.setScreen(new PlayScreen(game));
		}
	};

	private FuncCallBack selectLevelCallBack = new FuncCallBack() {
		@Override
		public void act(GameObject target) {
			game.setScreen(new LevelScreen(game));
		}
	};

	private FuncCallBack moreGamesCallBack = new FuncCallBack() {
		@Override
		public void act(GameObject target) {
			// This callback keeps the menu on screen, so it clears the flag and restarts the idle
			// loop that the break removed.
			isBreaking = false;
			idle(target, Assets.moreGamesAnimation);
			FreeTime.doExtraAction(Game.ACTION_MORE_GAME);
		}
	};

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
