package com.rennevia.game.bubbleblast2;

import com.badlogic.gdx.Preferences;
import com.quamerix.Config;

/**
 * The game's settings: Config's flags and highest level, plus the tips left.
 */
public class GameConfig extends Config {
	public final static String SHARED_PREFS_TIP_COUNT = "tip_count";
	/**
	 * The tips a new player starts with. Nothing gives more.
	 */
	public final static int START_TIP_COUNT = 3;

	private int count = START_TIP_COUNT;

	@Override
	public void load() {
		Preferences sp = getSharedPreferences();
		soundOn = sp.getBoolean(SHARED_PREFS_SOUND_ON, true);
		sensorOn = sp.getBoolean(SHARED_PREFS_SENSOR_ON, false);
		maxLevel = sp.getInteger(SHARED_PREFS_LEVEL, 1);
		count = sp.getInteger(SHARED_PREFS_TIP_COUNT, START_TIP_COUNT);
	}

	@Override
	public void updateSoundOn(boolean on) {
		soundOn = on;
		put(SHARED_PREFS_SOUND_ON, on);
	}

	@Override
	public void updateSensorOn(boolean on) {
		sensorOn = on;
		put(SHARED_PREFS_SENSOR_ON, on);
	}

	/**
	 * Only raises the highest level: loading an earlier level leaves it as it is.
	 */
	@Override
	public void updateMaxLevel(int level) {
		if (level > maxLevel) {
			maxLevel = level;
			put(SHARED_PREFS_LEVEL, level);
		}
	}

	public boolean canTip(int level) {
		return count > 0;
	}

	public void decCount(int level) {
		if (count > 0) {
			count--;
			put(SHARED_PREFS_TIP_COUNT, count);
		}
	}

	public int getCount() {
		return count;
	}
}
