/*
 * Checks engine services through the running game: scores that outlive a restart, the frame time
 * handed to scheduler callbacks, and extra actions routed by name.
 */
package com.rennevia.game.bubbleblast2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quamerix.FTScheduler;
import com.quamerix.FreeTime;
import com.rennevia.game.bubbleblast2.level.Level;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EngineCallsTest extends GameTest {

	@Test
	public void scoresAreKeptAcrossARestart() {
		restart();
		run(() -> {
			ScoreLeader.getInstance().load();
			ScoreLeader.getInstance().put(120, new Level(3));
		});
		// Dropping the ScoreLeader singleton here makes the next load read the scores back from
		// the stored preferences.
		restart();
		run(() -> ScoreLeader.getInstance().load());
		assertEquals(120, ScoreLeader.getInstance().getScore(3));
		assertEquals(0, ScoreLeader.getInstance().getScore(4));
	}

	@Test
	public void schedulerCallbacksGetTheCappedFrameTime() {
		List<Float> times = new ArrayList<Float>();
		run(() -> {
			game.setAnimationInterval(0.001f);
			FTScheduler.getInstance().addUpdateCallback(times::add);
		});
		waitFor(() -> times.size() >= 3);
		run(() -> {
			// Removing the callback and restoring 1/60 keeps later tests in the same window at the
			// normal rate.
			FTScheduler.getInstance().removeAll();
			game.setAnimationInterval(1f / 60);
		});
		for (float time : times) {
			assertTrue(time > 0 && time <= 0.001f);
		}
	}

	@Test
	public void extraActionsReachOnlyTheirListener() {
		List<Object> got = new ArrayList<Object>();
		FreeTime.addActionListener("test_action", params -> got.add(params[0]));
		FreeTime.doExtraAction("test_action", "first");
		// No listener is registered for this name, so nothing is added.
		FreeTime.doExtraAction("no_such_action", "second");
		assertArrayEquals(new Object[] {"first"}, got.toArray());
	}
}
