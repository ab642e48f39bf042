/*
 * Loads the music and four sounds once into static fields, then plays them on request, checking
 * the sound setting at each play.
 */
package com.rennevia.game.bubbleblast2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.quamerix.FreeTime;
import com.quamerix.Resources;

/**
 * The looping music and the game's sounds. Each plays only while sound is on.
 */
public class AudioManager {
	private static Music music;
	private static Sound touch, wall, win, lose;

	/**
	 * Must run before any play or pause call, since the fields are set only here.
	 */
	public static void load() {
		music = Resources.registry(Gdx.audio.newMusic(Gdx.files.internal("data/sounds/music.wav")));
		music.setLooping(true);
		touch = loadSound("data/sounds/touch.wav");
		wall = loadSound("data/sounds/wall.wav");
		win = loadSound("data/sounds/win.wav");
		lose = loadSound("data/sounds/lose.wav");
	}

	private static Sound loadSound(String file) {
		return Resources.registry(Gdx.audio.newSound(Gdx.files.internal(file)));
	}

	public static void playMusic() {
		if (FreeTime.Config.isSoundOn()) {
			music.play();
		}
	}

	/**
	 * Not gated by the setting, so turning sound off can pause music that is already playing.
	 */
	public static void pauseMusic() {
		music.pause();
	}

	public static void playTouch() {
		play(touch);
	}

	public static void playWall() {
		play(wall);
	}

	public static void playWin() {
		play(win);
	}

	public static void playLose() {
		play(lose);
	}

	private static void play(Sound sound) {
		if (FreeTime.Config.isSoundOn()) {
			sound.play();
		}
	}
}
