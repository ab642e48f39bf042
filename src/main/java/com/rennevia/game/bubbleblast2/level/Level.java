/*
 * Loads a numbered level as JSON through LevelReader, keeps its declared LevelID, touch budget and
 * raw item codes, and turns the non-zero codes into positioned bubble sprites. loadLevel stores
 * the number and passes it to FreeTime.Config.updateMaxLevel before reading; reload rereads the
 * current number, and nextLevel moves on while the next number stays within LEVEL_MAX. The nodes
 * list is rebuilt in place on each load, so a caller holding getNodes sees the new contents.
 * toJSON writes the same three keys back out.
 */
package com.rennevia.game.bubbleblast2.level;

import com.rennevia.game.bubbleblast2.SpriteFactory;
import com.quamerix.FreeTime;
import com.quamerix.sprite.GameObject;

import java.util.ArrayList;
import java.util.List;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

public class Level {
	/**
	 * id is the file number used to find the level, while levelId is the value read from inside
	 * that file, so the two can differ.
	 */
	private int id;
	private int levelId;
	private int touchMax = 0;
	private List<Integer> items = new ArrayList<Integer>();

	private List<GameObject> nodes = new ArrayList<GameObject>();

	private final static String COLUMN_LEVEL_ID = "LevelID";
	private final static String COLUMN_TOUCH_MAX = "touchMax";
	private final static String COLUMN_ITEMS = "items";
	public static final int LEVEL_MAX = 736;

	public Level(int level) {
		loadLevel(level);
	}

	public boolean nextLevel() {
		boolean ok = false;
		// At id 736 the next number 737 is above LEVEL_MAX, so nothing loads and false is
		// returned.
		if ((this.id + 1) <= Level.LEVEL_MAX) {
			loadLevel(this.id + 1);
			ok = true;
		}
		return ok;
	}

	public void loadLevel(int level) {
		this.id = level;
		FreeTime.Config.updateMaxLevel(level);
		loadFile();
	}

	public void reload() {
		loadFile();
	}

	private void loadFile() {
		JSONObject jObj = (JSONObject) (LevelReader.getInstance()
				.loadFile(id));
		// Values go through toString, so both JSON numbers and numeric strings parse; a missing
		// key ends in a NullPointerException.
		levelId = Integer.valueOf(jObj.get(COLUMN_LEVEL_ID).toString());
		touchMax = Integer.valueOf(jObj.get(COLUMN_TOUCH_MAX).toString());
		productSprites((JSONArray) jObj.get(COLUMN_ITEMS));
	}

	// Lays the items out on a grid of 5 columns, one bubble per non-zero item.
	private void productSprites(JSONArray body) {
		// Both lists are emptied first so that a reload or next level replaces the previous
		// contents instead of appending to them.
		nodes.clear();
		items.clear();
		for (int i = 0; i < body.size(); i++) {
			items.add(Integer.valueOf(body.get(i).toString()));
		}
		int row = 0;
		int col;
		int type;
		for (int i = 0; i < items.size(); i++) {
			type = items.get(i);
			// For i = 7, row is already 1 (it rose after i = 4), so col = 2, x = 2*94+52 = 240 and
			// y = 589-94 = 495. The index i+1 is 1-based and counts empty cells too.
			col = i - row * 5;
			if (type != 0) {
				nodes.add(SpriteFactory.product(col * 94
						+ 52, 589 - row * 94, type,
						i + 1));
			}
			if ((i + 1) % 5 == 0) {
				row++;
			}
		}
	}

	public int getId() {
		return id;
	}

	public int getTouchMax() {
		return touchMax;
	}

	public int getLevelId() {
		return levelId;
	}

	public List<GameObject> getNodes() {
		return nodes;
	}
	
	@SuppressWarnings("unchecked")
	public String toJSON(){
		 JSONObject jObj=new JSONObject();
		 jObj.put(COLUMN_LEVEL_ID, levelId);
		 JSONArray jItems = new JSONArray();
		 jItems.addAll(items);
		 jObj.put(COLUMN_ITEMS, jItems);
		 jObj.put(COLUMN_TOUCH_MAX, touchMax);
		 return jObj.toJSONString();
	}
}
