/*
 * Subscribes to event id 65536 only and forwards Map payloads, encoded by ParamEncoder.encodeMap,
 * to TrackerCore.sendLog with "3" as second argument.
 */
package com.ut.mini.plugin.tracker;

import com.ut.mini.core.TrackerCore;
import com.ut.mini.core.encoding.ParamEncoder;
import com.ut.mini.plugin.PluginListener;

import java.util.Map;

public final class TrackerPlugin extends PluginListener {
	@Override
	public final int[] getEventIds() {
		return new int[] {
			65536
		};
	}

	@Override
	public final void onEvent(int eventId, Object args) {
		if ((eventId == 65536) && ((args instanceof Map))) {
			try {
				String s = ParamEncoder.encodeMap((Map)args);
				// A null or empty encoding is skipped; encoding or sending errors are printed, not
				// thrown.
				if ((s != null) && (s.length() > 0))
					TrackerCore.getInstance().sendLog(s, "3");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
