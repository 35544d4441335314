/*
 * Asks "stu_message/get_not_read_status" whether unread messages exist, stores the answer in the
 * Reminder preference and broadcasts "com.nordabex.android.MSG_READ_STATUS" to notify listeners.
 * Request errors are deliberately ignored.
 */
package com.nordabex.android.core.account;

import android.content.Intent;

import com.nordabex.android.core.http.SimpleHttpTask;
import com.nordabex.android.core.prefs.Reminder;

import org.json.JSONException;
import org.json.JSONObject;

final class MessageStatusTask extends SimpleHttpTask {
	
	@Override
	protected final String doHttpWork() {
		final String url = "stu_message/get_not_read_status";
		
		return httpGet(url);
	}

	@Override
	protected final void onDone(String content) throws JSONException {
		// optInt returns 0 when "status" is missing or not numeric, so such a reply counts as no
		// unread messages. Any nonzero value, e.g. 2, counts as unread.
		int status = new JSONObject(content).optInt("status");

		Reminder reminder = new Reminder();
		
		if (status == 0) {
			reminder.setMineMessage(false);
		} else {
			reminder.setMineMessage(true);
		}
		reminder.save();
		com.nordabex.android.common.util.AppContext.getContext().sendBroadcast(new Intent("com.nordabex.android.MSG_READ_STATUS"));
	}

	@Override
	public final void onError() {
		// Do nothing.
	}
}
