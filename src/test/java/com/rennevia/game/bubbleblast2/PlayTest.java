/*
 * Plays levels through taps on the top row of bubbles, checking growth and bursting, foam, win,
 * loss, the last level's clear, the pause menu and the rising background bubbles, each from a
 * fresh config.
 */
package com.rennevia.game.bubbleblast2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quamerix.FreeTime;
import com.quamerix.layers.Layer;
import com.quamerix.sprite.GameObject;
import com.rennevia.game.bubbleblast2.PlayScreen.State;
import com.rennevia.game.bubbleblast2.level.Level;
import com.rennevia.game.bubbleblast2.sprite.Bubble;

import org.junit.Before;
import org.junit.Test;

public class PlayTest extends GameTest {
	/**
	 * The top row of bubbles, from the left, as Level lays them out.
	 */
	private static final int LEFT = 52, MIDDLE = 146, RIGHT = 240, TOP = 589;

	@Before
	public void setUp() {
		freshConfig();
	}

	private static void taps(int x, int count) {
		for (int i = 0; i < count; i++) {
			tap(x, TOP);
		}
	}

	/**
	 * Taps one bubble and waits until its foam is gone, so the next burst starts from a settled
	 * board.
	 */
	private static void burst(int x, int taps) {
		taps(x, taps);
		waitForFoam();
	}

	private static State state() {
		return ((PlayScreen) game.getScreen()).state;
	}

	private static Bubble bubble(int index) {
		return (Bubble) layer("bubbleLayer").getNodes().toArray()[index];
	}

	@Test
	public void firstAndLastLevelsLoadTheirLayout() {
		Level first = onRender(() -> new Level(1));
		assertEquals(1, first.getTouchMax());
		assertEquals(1, first.getNodes().size());
		GameObject bubble = first.getNodes().get(0);
		assertEquals(LEFT, bubble.getAnchorX(), 0);
		assertEquals(TOP, bubble.getAnchorY(), 0);
		assertEquals(Bubble.BUBBLE_D_R * 2, bubble.getWidth(), 0);

		Level last = onRender(() -> new Level(Level.LEVEL_MAX));
		assertEquals(Level.LEVEL_MAX, last.getLevelId());
		assertEquals(4, last.getTouchMax());
		assertEquals(Bubble.BUBBLE_A_R * 2, last.getNodes().get(0).getWidth(), 0);
	}

	@Test
	public void tapsGrowABubbleAndBurstItIntoFoam() {
		play(17);
		tap(300, 300);
		assertEquals(7, world().getRemainTouchCount());
		Bubble left = bubble(0), middle = bubble(1);
		// Each tap grows the left bubble one size, B to C to D; the growth is animated, hence the
		// wait.
		for (int radius : new int[] {Bubble.BUBBLE_B_R, Bubble.BUBBLE_C_R, Bubble.BUBBLE_D_R}) {
			taps(LEFT, 1);
			waitFor(() -> left.getWidth() == radius * 2);
		}
		// The fourth tap bursts it into four pieces of foam.
		taps(LEFT, 1);
		assertTrue(left.isBroken());
		assertEquals(4, layer("bubbleFoamLayer").getNodes().size());
		// Taps wait while the foam flies; the foam going right grows the middle bubble.
		taps(MIDDLE, 1);
		// Seven touches less the four spent on the left bubble gives 3, so the middle tap made
		// during the foam did not use a touch.
		assertEquals(3, world().getRemainTouchCount());
		waitFor(() -> middle.getWidth() == Bubble.BUBBLE_B_R * 2);
		waitForFoam();
		assertEquals(1, layer("bubbleLayer").getNodes().size());
	}

	@Test
	public void aWinUnlocksTheNextLevel() {
		play(18);
		// Level 18 takes 4, 3 and 2 taps, nine in all, the same nine touches that a replay
		// restores in the loss test.
		burst(MIDDLE, 4);
		burst(LEFT, 3);
		burst(RIGHT, 2);
		waitFor(() -> state() == State.GameWin);
		tap(240, 400);
		assertEquals("19", world().getLevel());
		assertEquals(State.Running, state());
		// The reached max level 19 must be stored, and playing level 1 afterwards must not lower
		// it.
		restart();
		assertEquals(19, FreeTime.Config.getMaxLevel());
		play(1);
		assertEquals(19, FreeTime.Config.getMaxLevel());
	}

	@Test
	public void aLossOffersAFreshReplay() {
		play(18);
		// The same nine taps in another order end in GameOver instead of a win.
		burst(LEFT, 4);
		burst(MIDDLE, 3);
		taps(RIGHT, 2);
		waitFor(() -> state() == State.GameOver);
		// A game pause must not leave the GameOver state.
		run(() -> game.pause());
		assertEquals(State.GameOver, state());
		tap(240, 380);
		assertEquals(State.Running, state());
		assertEquals(9, world().getRemainTouchCount());
		assertEquals(3, layer("bubbleLayer").getNodes().size());
	}

	@Test
	public void theLastLevelWonClearsTheGame() {
		play(Level.LEVEL_MAX);
		burst(LEFT, 4);
		waitFor(() -> state() == State.GameWin);
		// On the last level a win's tap shows GameCleared instead of a next level; a second tap
		// returns to the menu.
		tap(240, 400);
		assertEquals(State.GameCleared, state());
		tap(240, 400);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}

	@Test
	public void thePauseMenuStopsPlayAndActs() {
		play(16);
		Layer npcs = field(field(game.getScreen(), "npcDirector"), "bubbleLayer");
		GameObject npc = npcs.getNodes().peek();
		tap(449, 50);
		assertEquals(State.Paused, state());
		// Reading the background bubble's height before and after 200 ms shows that the pause
		// freezes it.
		float y = onRender(() -> npc.getAnchorY());
		sleep(200);
		assertEquals(y, onRender(() -> npc.getAnchorY()), 0);
		tap(210, 320);
		assertFalse(FreeTime.Config.isSoundOn());
		assertSame(Assets.muteOff, ((GameObject) field(game.getScreen(), "mute")).getRegion());
		tap(270, 240);
		assertEquals(State.Running, state());
		waitFor(() -> npc.getAnchorY() > y);

		taps(LEFT, 1);
		// game.pause() must also bring up the pause menu, which the tap at (270, 400) then leaves.
		run(() -> game.pause());
		assertEquals(State.Paused, state());
		tap(270, 400);
		assertEquals(State.Running, state());
		assertEquals(4, world().getRemainTouchCount());
		tap(449, 50);
		tap(210, 480);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}

	@Test
	public void backgroundBubblesRiseTwoMoreEveryFiveSeconds() {
		play(1);
		NPCDirector npcDirector = field(game.getScreen(), "npcDirector");
		Layer npcs = field(npcDirector, "bubbleLayer");
		assertEquals(1, npcs.getNodes().size());
		float y = onRender(() -> npcs.getNodes().peek().getAnchorY());
		waitFor(() -> npcs.getNodes().peek().getAnchorY() > y);
		// Calling update with 5 seconds directly adds two more background bubbles without waiting.
		run(() -> npcDirector.update(5));
		assertEquals(3, npcs.getNodes().size());
	}
}
