/*
 * Background task that trims the messages table once it holds more than MAX_COUNT rows. It deletes
 * rows with is_muc=1 whose date is at least two days old. doWork always reports true, even when
 * nothing was deleted or no open helper exists, and onDone does nothing.
 */
package com.nordabex.android.core.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import provider.ImProvider;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import java.util.Calendar;
import java.util.Date;

public class MessageShrinkWorker extends TaskRunner.EmptyTaskCallback {
	
	/**
	 * The count must exceed this value, so a table of exactly 10000 rows is left alone.
	 */
	private static final int MAX_COUNT = 10000;

	@Override
	public boolean doWork() {
		shrinkMessages();
		return true;
	}
	
	private void shrinkMessages() {
		SQLiteOpenHelper helper = ImProvider.getOpenHelper();
		// Before the provider has created its helper there is no database to trim, so the run ends
		// with only a log line.
		if (helper == null) {
			Logger.debug("shrink helper null"); return ; 
		}
		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor c = db.rawQuery("select count(*) from messages", null);
		if (c != null) {
			if (c.getCount() > 0) {
				if (c.moveToFirst()) {
					int count = c.getInt(0);
					if(count > MAX_COUNT) {
						// The date column is compared with epoch milliseconds. The cutoff is the
						// same clock time two days earlier, not midnight.
						long twoDays = twoDaysAgo().getTime();
						Logger.debug("shrink do at " + count);
						//清理两天前的消息
						db.execSQL("delete from messages where is_muc=1 and date <= " + twoDays);
					} else {
						Logger.debug("shrink delay at " + count);
					}
				}
			}
			// The cursor is closed on every branch, including when the count is at or below the
			// threshold.
			c.close();
		}
		
	}

	/**
	 * Calendar.add with a negative day count crosses month boundaries: 10:00 on the 1st gives
	 * 10:00 on the last day but one of the previous month.
	 */
	private static Date twoDaysAgo() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		cal.add(Calendar.DAY_OF_MONTH, -2);
		return cal.getTime();
	}

	@Override
	public void onDone() {
	}

}
