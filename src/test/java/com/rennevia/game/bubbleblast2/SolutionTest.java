/*
 * Runs the solution server as a separate JVM on a free port and checks that wins are submitted and
 * come back as tips, that tips run out, and that play goes on without a server.
 */
package com.rennevia.game.bubbleblast2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quamerix.FreeTime;
import com.quamerix.sprite.GameObject;
import com.rennevia.game.bubbleblast2.level.LevelSolution;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The tip and submit paths against the stand-in server of stubs/, run as its README command does.
 */
public class SolutionTest extends GameTest {
	private static Process server;
	private static String url;

	@BeforeClass
	public static void startServer() throws Exception {
		int port;
		// Port 0 lets the system pick a free port, which is released before the server binds it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		server = new ProcessBuilder(java, "stubs/SolutionServer.java", Integer.toString(port)).redirectErrorStream(true).start();
		// The server prints this line only after it starts listening, so reading it also waits
		// until it is ready.
		assertTrue(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine().startsWith("Solution server"));
		url = "http://127.0.0.1:" + port;
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	/**
	 * Waits until the requests made so far have been answered.
	 */
	private static void waitForTasks() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// A task queued behind the pending requests counts the latch down.
		TaskFactory.getInstance().doTask(done::countDown);
		done.await();
	}

	private static GameObject tip() {
		return field(world(), "tip");
	}

	@Test
	public void aWinIsSubmittedAndLaterShownAsATip() throws Exception {
		DesktopLauncher.useServer(url);
		freshConfig();
		play(2);
		// Level 2 is won with one tap on its first bubble, and that win is submitted.
		tap(52, 589);
		waitFor(() -> world().isGameWin());
		waitForTasks();

		play(2);
		waitForTasks();
		waitFor(() -> tip().getRegion() == Assets.tip);
		tap(50, 50);
		waitFor(() -> field(world(), "isShowTip"));
		LevelSolution best = field(world(), "bestSolution");
		// The tip is the submitted one-tap solution; using it takes one tip, and a restart keeps
		// the count.
		assertEquals("1", best.getStepString());
		assertEquals(GameConfig.START_TIP_COUNT - 1, ((GameConfig) FreeTime.Config).getCount());
		restart();
		assertEquals(GameConfig.START_TIP_COUNT - 1, ((GameConfig) FreeTime.Config).getCount());

		// With no tips left the known solution is not fetched.
		run(() -> {
			// Spending the remaining START_TIP_COUNT - 1 tips means the next start of level 2
			// shows no tip.
			for (int i = 1; i < GameConfig.START_TIP_COUNT; i++) {
				((GameConfig) FreeTime.Config).decCount(2);
			}
		});
		play(2);
		waitForTasks();
		assertSame(Assets.notip, tip().getRegion());

		// The tips ran out on a level whose best was loaded: the next level's win is still submitted.
		freshConfig();
		play(2);
		waitForTasks();
		waitFor(() -> tip().getRegion() == Assets.tip);
		run(() -> {
			for (int i = 0; i < GameConfig.START_TIP_COUNT; i++) {
				((GameConfig) FreeTime.Config).decCount(2);
			}
		});
		tap(52, 589);
		waitFor(() -> world().isGameWin());
		// This tap moves on to level 3, whose win with no tips left must still be submitted, as
		// the fresh player's tip there shows.
		tap(240, 400);
		tap(52, 589);
		waitFor(() -> world().isGameWin());
		waitForTasks();
		freshConfig();
		play(3);
		waitForTasks();
		waitFor(() -> tip().getRegion() == Assets.tip);
	}

	@Test
	public void withoutTheServerTheTipStaysDarkAndPlayGoesOn() throws Exception {
		// Nothing listens on port 1, so the tip stays dark while the level's single touch is still
		// used.
		DesktopLauncher.useServer("http://127.0.0.1:1");
		freshConfig();
		play(1);
		waitForTasks();
		assertSame(Assets.notip, tip().getRegion());
		tap(52, 589);
		assertEquals(0, world().getRemainTouchCount());
	}
}
