/*
 * Holds the game's settings in memory (sound, sensor, highest level reached, current level) and
 * writes single values to the libGDX Preferences store named by SHARED_PREFS. Subclasses supply
 * load and the update methods, reading and writing through the three key constants.
 * Game.createEngine renames the store and then calls load once.
 */
package com.quamerix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public abstract class Config
{
    public final static String SHARED_PREFS_LEVEL = "max_level";
    public final static String SHARED_PREFS_SOUND_ON = "sound_on";
    public final static String SHARED_PREFS_SENSOR_ON = "sensor_on";
    /**
     * Not final because Game.createEngine overwrites it with the game's package name before
     * loadConfig runs, so every later read and write goes to that store.
     */
    public static String SHARED_PREFS = "com.rennevia.game";

    protected boolean soundOn = true;
    protected boolean sensorOn = false;
    protected int maxLevel = 1;
    /**
     * currentLevel is kept only in memory; unlike the other three fields it has no preference key.
     */
    protected int currentLevel = 1;

    public Preferences getSharedPreferences()
    {
        return Gdx.app.getPreferences(SHARED_PREFS);
    }

    public abstract void load();

    public abstract void updateSoundOn(boolean on);

    public abstract void updateSensorOn(boolean on);

    public abstract void updateMaxLevel(int level);

    /**
     * Flushes after each write, so every change reaches storage at once rather than waiting for a
     * batch.
     */
    public void put(String key, boolean val)
    {
        Preferences sp = getSharedPreferences();
        sp.putBoolean(key, val);
        sp.flush();
    }

    public void put(String key, int val)
    {
        Preferences sp = getSharedPreferences();
        sp.putInteger(key, val);
        sp.flush();
    }

    public boolean isSoundOn()
    {
        return soundOn;
    }

    public boolean isSensorOn()
    {
        return sensorOn;
    }

    public int getMaxLevel()
    {
        return maxLevel;
    }

    public int getCurrentLevel()
    {
        return currentLevel;
    }

    public void setCurrentLevel(int currentLevel)
    {
        this.currentLevel = currentLevel;
    }

}
