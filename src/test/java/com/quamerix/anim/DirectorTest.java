/*
 * Drives the Director and the action fragments through GameObject's action calls, stepping frames
 * by hand with chosen times. Each test checks positions, frames, scales or counters after a known
 * number of steps.
 */
package com.quamerix.anim;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.quamerix.anim.instant.CallBackFragment;
import com.quamerix.anim.interval.*;
import com.quamerix.layers.Layer;
import com.quamerix.sprite.GameObject;
import com.quamerix.utils.CGPoint;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;

public class DirectorTest {
	private final Director director = Director.getInstance();

	@Before
	public void setUp() {
		// The Director is a shared singleton, so actions and a pause left over from another test
		// are cleared first.
		director.removeAllActions();
		director.goOn();
	}

	private void step(float dt) {
		// No batcher is given, so a fragment stepped here must not draw through it.
		director.render(null, dt);
	}

	private static Fragment move(float x) {
		return MoveToFragment.action(1, CGPoint.make(x, 20));
	}

	private static Fragment count(final int[] n) {
		// Adds one to n[0] on every step, because the repeat restarts the callback each time it
		// ends.
		return RepeatForeverFragment.action(CallBackFragment.action(t -> n[0]++));
	}

	@Test
	public void moveToReachesEndAndIsDropped() {
		GameObject o = new GameObject(10, 20);
		o.runAction(move(50));
		// One second from x 10 to 50, so half of it gives 30.
		step(0.5f);
		assertEquals(30, o.getAnchorX(), 0);
		assertEquals(20, o.getAnchorY(), 0);
		step(0.5f);
		assertEquals(50, o.getAnchorX(), 0);
		// The finished move has been dropped, so a later step leaves the new position alone.
		o.setAnchorPosition(0, 0);
		step(0.5f);
		assertEquals(0, o.getAnchorX(), 0);
	}

	@Test
	public void pathMoveWalksPointsAndEndsOnLast() {
		GameObject o = new GameObject(0, 0);
		o.runAction(PathMoveFragment.action(1, Arrays.asList(new Vector3(1, 0, 0), new Vector3(2, 0, 0),
				new Vector3(3, 0, 0), new Vector3(4, 0, 0))));
		step(0.6f);
		assertEquals(3, o.getAnchorX(), 0);
		step(0.4f);
		assertEquals(4, o.getAnchorX(), 0);
	}

	@Test
	public void shakeMovesDrawnPositionAndStopRestoresIt() {
		GameObject o = new GameObject(100, 50);
		o.runAction(ShakeFragment.action(0.75f, 0.25f));
		step(0.25f);
		assertEquals(110, o.getX(), 0);
		assertEquals(100, o.getAnchorX(), 0);
		step(0.25f);
		assertEquals(100, o.getX(), 0);
		step(0.25f);
		assertEquals(100, o.getX(), 0);

		// Started again by a repeat, it shakes again from its first step.
		GameObject p = new GameObject(100, 50);
		p.runAction(RepeatForeverFragment.action(ShakeFragment.action(0.5f, 0.25f)));
		// The first two steps finish one run; the third belongs to the restarted run, which shifts
		// the drawn x again.
		step(0.25f);
		step(0.25f);
		step(0.25f);
		assertEquals(110, p.getX(), 0);
	}

	@Test
	public void sequenceCallsBackInFrameMoveEnds() {
		GameObject o = new GameObject(10, 20);
		final float[] seen = { -1 };
		o.runAction(SequenceFragment.actions(move(50), CallBackFragment.action(t -> seen[0] = t.getAnchorX())));
		// After half the move the callback is still waiting; the second half ends the move, and
		// the callback runs in that same frame and sees 50.
		step(0.5f);
		assertEquals(-1, seen[0], 0);
		step(0.5f);
		assertEquals(50, seen[0], 0);
	}

	@Test
	public void repeatedFrameAnimationRestarts() {
		TextureRegion a = new TextureRegion(), b = new TextureRegion();
		FTAnimation anim = new FTAnimation(0.25f, a, b);
		GameObject o = new GameObject(0, 0);
		o.runAction(RepeatForeverFragment.action(FrameFragment.action(anim.getSumFramesTime(), anim)));
		// Two frames of 0.25 s make 0.5 s: at 0.375 s b shows, at 0.5 s the run ends still on b,
		// and 0.125 s into the restart a shows.
		step(0.375f);
		assertSame(b, o.getRegion());
		step(0.125f);
		assertSame(b, o.getRegion());
		step(0.125f);
		assertSame(a, o.getRegion());
	}

	@Test
	public void clickShrinksThenEndsAtFullScale() {
		GameObject o = new GameObject(0, 0);
		o.runAction(ClickFragment.action());
		// 0.1 s of 0.2 s is t 0.5, the lowest point, at scale 0.8; at t 1 the scale is back to 1.
		step(0.1f);
		assertEquals(0.8f, o.getScaleX(), 1e-5);
		step(0.1f);
		assertEquals(1, o.getScaleY(), 1e-5);
	}

	@Test
	public void pausedDirectorOrTargetIsNotStepped() {
		GameObject o = new GameObject(10, 20), p = new GameObject(10, 20);
		o.runAction(move(50));
		p.runAction(move(50));
		director.pause();
		step(0.5f);
		assertEquals(10, o.getAnchorX(), 0);
		director.goOn();
		// Pausing only p's actions lets o move on to 30 while p stays at 10.
		p.pauseActions();
		step(0.5f);
		assertEquals(30, o.getAnchorX(), 0);
		assertEquals(10, p.getAnchorX(), 0);
		p.resumeActions();
		step(0.5f);
		assertEquals(30, p.getAnchorX(), 0);
	}

	@Test
	public void stopByTagStopsOnlyThatTargetsTaggedAction() {
		GameObject o = new GameObject(0, 0), p = new GameObject(0, 0);
		int[] tagged = { 0 }, other = { 0 }, elsewhere = { 0 };
		o.runAction(count(tagged).setTag(7));
		o.runAction(count(other));
		p.runAction(count(elsewhere).setTag(7));
		// All three counters reach 1; once o's tagged action stops, only the other two reach 2.
		step(0.1f);
		o.stopAction(7);
		step(0.1f);
		assertArrayEquals(new int[] { 1, 2, 2 }, new int[] { tagged[0], other[0], elsewhere[0] });
	}

	@Test
	public void callbackMayRemoveActionsDuringRender() {
		Layer layer = Layer.make();
		GameObject o = new GameObject(10, 20), p = new GameObject(10, 20);
		layer.add(o);
		o.runAction(CallBackFragment.action(t -> t.removeFromLayer()));
		o.runAction(move(50));
		p.runAction(move(50));
		// The callback takes o off the layer; o's move, still in this frame's copy, is expected to
		// be skipped, leaving o at 10 while p reaches 30.
		step(0.5f);
		assertNull(o.getLayer());
		assertFalse(layer.hasNodes());
		assertEquals(10, o.getAnchorX(), 0);
		assertEquals(30, p.getAnchorX(), 0);
	}

	@Test
	public void callbackMayClearAllAndAddNewActions() {
		final GameObject o = new GameObject(10, 20), p = new GameObject(10, 20);
		o.runAction(CallBackFragment.action(t -> {
			director.removeAllActions();
			o.runAction(move(50));
		}));
		p.runAction(move(50));
		// The callback clears every action, so p's move never steps, and o's new move is not in
		// this frame's copy; it moves o only from the next frame.
		step(0.5f);
		assertEquals(10, p.getAnchorX(), 0);
		step(0.5f);
		assertTrue(o.getAnchorX() > 10);
		assertEquals(10, p.getAnchorX(), 0);
	}
}
