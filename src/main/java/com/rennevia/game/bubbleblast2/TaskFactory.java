package com.rennevia.game.bubbleblast2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs network tasks one at a time on a background thread, off the render thread.
 */
public class TaskFactory {
	private static TaskFactory instance;

	private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable task) {
			// A daemon, so a pending request never keeps the game from closing.
			Thread thread = new Thread(task, "TaskFactory");
			thread.setDaemon(true);
			return thread;
		}
	});

	public static synchronized TaskFactory getInstance() {
		if (instance == null) {
			instance = new TaskFactory();
		}
		return instance;
	}

	public void doTask(Runnable task) {
		executor.execute(task);
	}
}
