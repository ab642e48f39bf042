/*
 * Keeps one best-score slot per level in memory. The slots are loaded from, and written back to,
 * shared preferences under keys numbered from 0.
 */
package com.rennevia.game.bubbleblast2;

import com.badlogic.gdx.Preferences;
import com.rennevia.game.bubbleblast2.level.Level;
import com.quamerix.FreeTime;

import java.util.ArrayList;
import java.util.List;

public class ScoreLeader {
	public static final int LEADER_COUNT = Level.LEVEL_MAX;

	public static final String SHARED_PREFS_LEADER = "score_leader_";

	private static ScoreLeader instance;
	private List<Integer> scores;

	private ScoreLeader() {
		scores = new ArrayList<Integer>();
	}

	public static ScoreLeader getInstance() {
		if (instance == null) {
			instance = new ScoreLeader();
		}
		return instance;
	}

	/**
	 * This appends to the list, so it must run once before put or getScore. Missing keys read as
	 * 0.
	 */
	public void load() {
		Preferences sp = FreeTime.Config.getSharedPreferences();
		for (int index = 0; index < LEADER_COUNT; index++) {
			scores.add(sp.getInteger(SHARED_PREFS_LEADER + index, 0));
		}
	}

	public void put(int score, Level level) {
		// Level ids start at 1, so level 1 uses index 0 and key suffix 0. Every put rewrites all
		// the slots and flushes them.
		scores.set(level.getId() - 1, score);
		save();
	}

	private void save() {
		Preferences sp = FreeTime.Config.getSharedPreferences();
		for (int index = 0; index < LEADER_COUNT; index++) {
			sp.putInteger(SHARED_PREFS_LEADER + index, scores.get(index));
		}
		sp.flush();
	}

	public int getScore(int level) {
		return scores.get(level - 1);
	}

	public List<Integer> getScores() {
		System.out.println("[ScoreLeader] getScores");
		return scores;
	}
}
