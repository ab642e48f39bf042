package com.rennevia.game.bubbleblast2;

import static org.junit.Assert.fail;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.quamerix.FreeTime;
import com.quamerix.layers.Layer;
import com.rennevia.game.bubbleblast2.mode.PuzzleWorld;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;

/**
 * Base of the tests that need the running game: one window for the whole test JVM, driven on its
 * render thread. Positions are in world units (480x800, y up).
 */
public abstract class GameTest {
	protected static BubbleGame game;

	@BeforeClass
	public static void openGame() {
		if (game == null) {
			LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
			config.width = 480;
			config.height = 800;
			config.forceExit = false;
			game = new BubbleGame();
			new LwjglApplication(game, config);
			waitFor(() -> game.getScreen() instanceof MainMenuScreen);
		}
	}

	protected static <T> T onRender(Callable<T> job) {
		FutureTask<T> task = new FutureTask<T>(job);
		Gdx.app.postRunnable(task);
		try {
			return task.get(10, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	protected static void run(Runnable job) {
		onRender(Executors.callable(job));
	}

	protected static void waitFor(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!onRender(condition)) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			sleep(20);
		}
	}

	protected static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * A press and release at (x, y), through Game's input handlers.
	 */
	protected static void tap(int x, int y) {
		run(() -> {
			game.touchDown(x, 800 - y, 0, 0);
			game.touchUp(x, 800 - y, 0, 0);
		});
	}

	/**
	 * The settings of a new player.
	 */
	protected static void freshConfig() {
		run(() -> {
			FreeTime.Config.getSharedPreferences().clear();
			FreeTime.Config.getSharedPreferences().flush();
			FreeTime.Config.load();
		});
	}

	/**
	 * What a restart of the game reads back: the settings and scores from the stored preferences.
	 */
	protected static void restart() {
		run(() -> {
			((Map<?, ?>) field(Gdx.app, "preferences")).clear();
			FreeTime.Config = game.loadConfig();
			FreeTime.Config.load();
			setField(ScoreLeader.class, "instance", null);
		});
	}

	protected static PlayScreen play(int level) {
		run(() -> {
			FreeTime.Config.setCurrentLevel(level);
			game.setScreen(new PlayScreen(game));
		});
		return (PlayScreen) game.getScreen();
	}

	protected static PuzzleWorld world() {
		return field(game.getScreen(), "world");
	}

	protected static Layer layer(String name) {
		return field(world(), name);
	}

	/**
	 * Waits until the foam of the last burst is gone and taps count again.
	 */
	protected static void waitForFoam() {
		waitFor(() -> !layer("bubbleFoamLayer").hasNodes());
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		try {
			return (T) find(owner, name).get(owner);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	protected static void setField(Object owner, String name, Object value) {
		try {
			find(owner, name).set(owner instanceof Class ? null : owner, value);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private static Field find(Object owner, String name) throws NoSuchFieldException {
		for (Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				if (type.getSuperclass() == null) {
					throw e;
				}
			}
		}
	}
}
