/*
 * Background task that trims the messages table. When the table holds more than 10000 rows, it
 * deletes rows with is_muc=1 whose date is two days old or older; otherwise it only logs the
 * count. doWork returns true in every case, including when no database helper is available, and
 * onDone does nothing.
 */
package com.nordabex.android.core.account;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nordabex.android.app.AppProvider;
import com.nordabex.android.download.Logger;
import com.nordabex.android.download.TaskRunner;

import java.util.Calendar;
import java.util.Date;

/**
 * 对消息数据库作整理
 */
public final class MessageShrinkTask extends TaskRunner.TaskCallback {

    @Override
    public boolean doWork() {
        final SQLiteOpenHelper helper = AppProvider.getDatabaseHelper();
        if (helper == null) {
            Logger.debug("shrink helper null");
        } else {
            final SQLiteDatabase db = helper.getWritableDatabase();
            final Cursor cursor = db.rawQuery("select count(*) from messages", null);
            if (cursor != null) {
                // An empty result or a failed move leaves the table untouched, but the cursor is
                // still closed.
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    int count = cursor.getInt(0);
                    if (count > 10000) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(new Date());
                        cal.add(Calendar.DATE, -2);
                        // The cutoff is in epoch milliseconds, so the comparison only works if the
                        // date column uses the same unit. For example, a run at time T removes
                        // rows with a date at or before the same clock time two calendar days
                        // earlier.
                        long time = cal.getTime().getTime();
                        Logger.debug("shrink do at " + count);
                        db.execSQL("delete from messages where is_muc=1 and date <= " + time);
                    } else {
                        Logger.debug("shrink delay at " + count);
                    }
                }
                cursor.close();
            }
        }
        return true;
    }

    @Override
    public void onDone() {

    }
}
