/*
 * Holds an ordered list of tapped bubble indices for one Level, a display string of those steps,
 * and the LevelID they were loaded for. isLoaded holds only while loadLevelId matches the level's
 * current LevelID and there is at least one step, so one object can be reused as the level
 * changes. betterThan treats fewer steps on the same LevelID as better.
 */
package com.rennevia.game.bubbleblast2.level;

import java.util.ArrayList;
import java.util.List;

import net.minidev.json.JSONArray;

public class LevelSolution {
	private List<Long> steps;
	private Level level;
	private static final String SPLIT_TOKEN = "-> ";
	private int loadLevelId;
	private String stepString;

	public LevelSolution(Level level) {
		steps = new ArrayList<Long>();
		stepString = "";
		this.level = level;
	}

	public void addStep(long index) {
		steps.add(index);
	}

	/**
	 * stepString is rebuilt only here, and addStep and clear leave it unchanged. Steps [3, 7, 12]
	 * give "3-> 7-> 12" once the trailing separator is cut off.
	 */
	public void addAllSteps(List<Long> steps) {
		this.steps.addAll(steps);
		StringBuilder sb=new StringBuilder();
		for (Long step : steps) {
			sb.append(step+SPLIT_TOKEN);
		}
		stepString=sb.substring(0,sb.length()-SPLIT_TOKEN.length());
	}

	public List<Long> getSteps() {
		return steps;
	}

	/**
	 * Delegates to the Level, so the value follows it when it loads another file.
	 */
	public int getLevelId() {
		return level.getLevelId();
	}

	public void clear() {
		steps.clear();
	}

	public boolean isEmpty() {
		return steps.isEmpty();
	}

	public boolean isLoaded() {
		// loadLevelId starts at 0 and is set only through setLoadLevelId.
		return getLevelId() == loadLevelId&&!isEmpty();
	}
	
	public String toJSON() {
		JSONArray jsonArray = new JSONArray();
		jsonArray.addAll(steps);
		return jsonArray.toJSONString();
	}

	public Level getLevel() {
		return level;
	}

	public int getStepSize() {
		return steps.size();
	}

	/**
	 * An equal step count is not better.
	 */
	public boolean betterThan(LevelSolution b) {
		return this.getLevelId() == b.getLevelId()
				&& this.getStepSize() < b.getStepSize();
	}

	public int getLoadLevelId() {
		return loadLevelId;
	}

	public void setLoadLevelId(int loadLevelId) {
		this.loadLevelId = loadLevelId;
	}

	public String getStepString() {
		return stepString;
	}

}
