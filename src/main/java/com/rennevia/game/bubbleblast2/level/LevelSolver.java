/*
 * Fetches and submits level solutions over the network on tasks handed to TaskFactory. getSolution
 * empties the given solution, then, inside the task, sends the encrypted and URL-encoded LevelID,
 * parses the reply and fills the solution only if the reply's LEVEL_ID_ still matches before it
 * calls world.doneGetSolution. submitSolution serialises the level and its steps on the calling
 * thread and sends the encrypted result from the task. Exceptions inside a task are printed, and
 * exceptions while scheduling one are dropped.
 */
package com.rennevia.game.bubbleblast2.level;

import com.rennevia.game.bubbleblast2.TaskFactory;
import com.rennevia.game.bubbleblast2.mode.PuzzleWorld;
import com.rennevia.game.bubbleblast2.utils.Constant;
import com.rennevia.game.bubbleblast2.utils.CookieCrypt;
import com.rennevia.game.bubbleblast2.utils.JSONParserPool;
import com.rennevia.game.bubbleblast2.utils.Utils;

import java.net.URLEncoder;
import java.util.List;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.parser.JSONParser;

public class LevelSolver {

	public static void getSolution(final LevelSolution solution,
			final PuzzleWorld world) {
		// Clearing before scheduling makes isLoaded false while the request is pending.
		solution.clear();
		Runnable task = new Runnable() {

			@Override
			public void run() {
				try {
					CookieCrypt ec = new CookieCrypt("CRYPT_KEY_PLACEHOLDER");
					String data = URLEncoder.encode(
							ec.encrypt(Integer.toString(solution.getLevelId())),
							"UTF-8");
					String url = Constant.GET_LEVEL_SOLUTION_URL + data;
					String response = Utils.getURLContent(url);
					// The reply carries the step array as a quoted string. The two replaceFirst
					// calls strip the quote before the first "[" and after the first "]", so
					// "SOLUTION_":"[3,7]" becomes "SOLUTION_":[3,7] and parses as a JSON array.
					String ordinaryJsonResponse = response.replaceFirst(
							"\"\\[", "\\[").replaceFirst("\\]\"", "\\]");
					JSONParser parser = JSONParserPool.getInstance().obtain();
					JSONObject jObj = (JSONObject) parser
							.parse(ordinaryJsonResponse);
					JSONArray infoJA = (JSONArray) jObj.get("info");
					// Only the first entry of the info array is used.
					jObj = (JSONObject) infoJA.get(0);
					int levelId = Integer.valueOf(jObj.get("LEVEL_ID_")
							.toString());
					// The LevelID is compared again because the player may have moved to another
					// level while the request was in flight.
					if (solution.getLevelId() == levelId) {
						// Cleared again because addAllSteps appends to any existing steps.
						solution.clear();
						solution.setLoadLevelId(levelId);
						solution.addAllSteps((List<Long>) jObj
								.get("SOLUTION_"));
						world.doneGetSolution();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		try {
			TaskFactory.getInstance().doTask(task);
		} catch (Exception e) {
		}
	}

	public static void submitSolution(final LevelSolution solution) {
		// Both strings are built before the task is scheduled, so the submission reflects the
		// level and steps at the moment of the call.
		String level = solution.getLevel().toJSON();
		String steps = solution.toJSON();
		final String content = level + Constant.SIGN + steps;
		System.out.println("submit:" + content);
		Runnable task = new Runnable() {
			@Override
			public void run() {
				try {
					CookieCrypt ec = new CookieCrypt("CRYPT_KEY_PLACEHOLDER");
					String data = URLEncoder.encode(ec.encrypt(content),
							"UTF-8");
					String url = Constant.SUBMIT_LEVEL_INFO_URL + data;
					// The server's reply is not read.
					Utils.statUrl(url);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		try {
			TaskFactory.getInstance().doTask(task);
		} catch (Exception e) {
		}
	}

}
