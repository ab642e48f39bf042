/*
 * Global static hub that holds the active Config set by Game and a registry mapping action names
 * to listeners. Game code triggers an action by name, and names with no listener are silently
 * ignored.
 */
package com.quamerix;

import java.util.HashMap;
import java.util.Map;

public class FreeTime
{
	public static final String TAG = FreeTime.class.getSimpleName();

	public static Config Config;

	private static final Map<String, ActionListener> actions = new HashMap<String, ActionListener>();

	public static void doExtraAction(String action, Object...params){
		ActionListener l = actions.get(action);
		if(l!=null){
			l.doAction(params);
		}
	}

	public static void addActionListener(String action, ActionListener l){
		// A second listener registered under the same name replaces the first.
		actions.put(action, l);
	}
}
