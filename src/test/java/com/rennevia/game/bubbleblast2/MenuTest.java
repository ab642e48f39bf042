/*
 * Drives the main menu with taps in world units, each test starting from a fresh config, and
 * checks the splash, continue, level pages, the more-games action and the kept sound switch.
 */
package com.rennevia.game.bubbleblast2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quamerix.FreeTime;
import com.quamerix.Game;
import com.quamerix.sprite.GameObject;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;

public class MenuTest extends GameTest {

	@Before
	public void setUp() {
		freshConfig();
		run(() -> game.setScreen(new MainMenuScreen(game)));
	}

	@Test
	public void theSplashLoadsEverythingAndSlidesIntoTheMenu() throws Exception {
		// The scores are emptied first, so the size check below shows that the splash loads them
		// again.
		run(() -> ScoreLeader.getInstance().getScores().clear());
		run(() -> game.setScreen(new SplashScreen(game)));
		GameObject loading = field(game.getScreen(), "loading");
		assertSame(Assets.loading, loading.getRegion());
		waitFor(() -> loading.getAnchorY() < 400);
		waitFor(() -> game.getScreen() instanceof MainMenuScreen);
		// After the switch the loading image must end one height below zero, fully slid out.
		assertEquals(-loading.getHeight(), loading.getAnchorY(), 0.01);
		assertEquals(ScoreLeader.LEADER_COUNT, ScoreLeader.getInstance().getScores().size());
		// Every public field of Assets, read as a static, must be set by then.
		for (Field field : Assets.class.getFields()) {
			assertNotNull(field.getName(), field.get(null));
		}
		run(() -> {
			AudioManager.playMusic();
			AudioManager.playTouch();
			AudioManager.playWall();
			AudioManager.playWin();
			AudioManager.playLose();
			AudioManager.pauseMusic();
		});
	}

	@Test
	public void continueOpensTheHighestUnlockedLevel() {
		run(() -> FreeTime.Config.updateMaxLevel(5));
		tap(240, 520);
		waitFor(() -> game.getScreen() instanceof PlayScreen);
		assertEquals("5", world().getLevel());
	}

	@Test
	public void theLevelSelectionPagesAndOpensOnlyUnlockedLevels() {
		run(() -> FreeTime.Config.updateMaxLevel(20));
		tap(240, 370);
		waitFor(() -> game.getScreen() instanceof LevelScreen);
		LevelScreen screen = (LevelScreen) game.getScreen();
		assertEquals(1, (int) field(screen, "page"));
		tap(120, 120);
		// A second left tap on page 0 leaves the page at 0, so paging stops at the first page.
		tap(120, 120);
		assertEquals(0, (int) field(screen, "page"));
		tap(360, 120);
		assertEquals(1, (int) field(screen, "page"));
		// Level 21, the first of the second row, is locked.
		tap(75, 510);
		assertSame(screen, game.getScreen());
		// Level 20 sits on the opened page, and tapping it starts play at that level.
		tap(405, 620);
		assertEquals("20", world().getLevel());

		run(() -> FreeTime.Config.updateMaxLevel(736));
		run(() -> game.setScreen(new LevelScreen(game)));
		tap(360, 120);
		assertEquals(45, (int) field(game.getScreen(), "page"));
	}

	@Test
	public void moreGamesReachesItsListener() {
		AtomicInteger calls = new AtomicInteger();
		FreeTime.addActionListener(Game.ACTION_MORE_GAME, params -> calls.incrementAndGet());
		tap(240, 220);
		// The listener's count is polled rather than read at once, and the menu must remain the
		// shown screen.
		waitFor(() -> calls.get() == 1);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}

	@Test
	public void theSoundButtonSwitchesAndIsKept() {
		tap(420, 60);
		assertFalse(FreeTime.Config.isSoundOn());
		assertSame(Assets.soundOff, ((GameObject) field(game.getScreen(), "sound")).getRegion());
		// The switch must survive a restart, which reads the settings back from storage.
		restart();
		assertFalse(FreeTime.Config.isSoundOn());
		run(() -> game.setScreen(new MainMenuScreen(game)));
		tap(420, 60);
		assertTrue(FreeTime.Config.isSoundOn());
		assertSame(Assets.soundOn, ((GameObject) field(game.getScreen(), "sound")).getRegion());
	}
}
