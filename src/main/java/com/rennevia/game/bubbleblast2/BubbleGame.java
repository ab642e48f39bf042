package com.rennevia.game.bubbleblast2;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.quamerix.Config;
import com.quamerix.Game;
import com.quamerix.Screen;

/**
 * The bubble puzzle: a 480x800 world that opens on the splash screen.
 */
public class BubbleGame extends Game {

	@Override
	public OrthographicCamera createCamera() {
		OrthographicCamera camera = new OrthographicCamera(480, 800);
		camera.position.set(240, 400, 0);
		return camera;
	}

	@Override
	public Screen createStartScreen() {
		return new SplashScreen(this);
	}

	@Override
	public Config loadConfig() {
		return new GameConfig();
	}
}
