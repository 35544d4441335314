/*
 * Event receiver whose getEventIds decides which dispatched ids reach onEvent.
 */
package com.ut.mini.plugin;

public abstract class PluginListener {
	public abstract void onEvent(int eventId, Object args);

	public abstract int[] getEventIds();
}
