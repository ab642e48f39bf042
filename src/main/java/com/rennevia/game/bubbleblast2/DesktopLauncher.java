package com.rennevia.game.bubbleblast2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.quamerix.ActionListener;
import com.quamerix.FreeTime;
import com.quamerix.Game;
import com.rennevia.game.bubbleblast2.utils.Constant;

/**
 * Opens the game in a 480x800 window. -Dserver=http://127.0.0.1:8090 sends the solution requests
 * to that server instead of the one in Constant.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		String server = System.getProperty("server");
		if (server != null) {
			useServer(server);
		}
		// Stands in for the store page that a phone platform would open: the desktop only logs it.
		FreeTime.addActionListener(Game.ACTION_MORE_GAME, new ActionListener() {
			@Override
			public void doAction(Object... params) {
				Gdx.app.log(Game.TAG, "More games requested.");
			}
		});
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Bubbles";
		config.width = 480;
		config.height = 800;
		config.useGL20 = false;
		new LwjglApplication(new BubbleGame(), config);
	}

	/**
	 * Puts server in place of the scheme and host of each URL in Constant.
	 */
	public static void useServer(String server) {
		Constant.STAT_URL = onServer(Constant.STAT_URL, server);
		Constant.SUBMIT_LEVEL_INFO_URL = onServer(Constant.SUBMIT_LEVEL_INFO_URL, server);
		Constant.GET_LEVEL_SOLUTION_URL = onServer(Constant.GET_LEVEL_SOLUTION_URL, server);
	}

	private static String onServer(String url, String server) {
		return url.replaceFirst("^https?://[^/]+", server);
	}
}
