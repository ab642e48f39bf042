/*
 * Lazily creates one shared reader that opens level files from the libGDX internal file area and
 * parses them with a single JSONParser. loadFile fills the id into fileNamePattern, so id 12 reads
 * "data/levels/lvl (12).txt". Any read or parse error is rethrown as a RuntimeException, and the
 * stream is closed in the finally block, with errors from closing ignored.
 */
package com.rennevia.game.bubbleblast2.level;

import com.badlogic.gdx.Gdx;

import java.io.InputStreamReader;

import net.minidev.json.parser.JSONParser;

public class LevelReader {
	private JSONParser parser;
	private static LevelReader instance;
	public static final String fileNamePattern = "data/levels/lvl (%s).txt";

	private LevelReader() {
		parser = new JSONParser(192);
	}

	public static LevelReader getInstance() {
		if (instance == null)
			instance = new LevelReader();
		return instance;
	}

	public Object loadFile(int id) {
		String file = String.format(fileNamePattern, id);
		Object result = null;
		InputStreamReader reader = null;

		try {
			reader = new InputStreamReader(Gdx.files.internal(file).read());
			result = parser.parse(reader);
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e2) {
				}
			}
		}

		return result;
	}
}
