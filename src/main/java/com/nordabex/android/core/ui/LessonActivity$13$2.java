/*
 * Runs the lesson activity's local-data lookup as a TaskRunner task. doWork finds the thread row
 * whose username equals the activity's remote room and, on a match, has the activity load local
 * draw data for that thread id. onDone posts message 1 to the local draw handler after 50 ms. It
 * also posts message 0 to the start handler after two seconds, but only when the activity has
 * started and has no IM manager yet.
 */
package com.nordabex.android.core.ui;

import android.database.Cursor;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.im.provider.ThreadTable;
import com.nordabex.android.download.Logger;
import com.nordabex.android.download.TaskRunner;

final class LessonActivity$13$2 extends TaskRunner.TaskCallback {
    private LessonActivity$13 handler;

    LessonActivity$13$2(LessonActivity$13 argHandler) {
        handler = argHandler;
    }

    @Override
    public final void onDone() {
        handler.activity.mLocalDrawHandler.sendEmptyMessageDelayed(1, 50);
        if (handler.activity.mImManager == null && handler.activity.mStarted) {
            handler.activity.mStartHandler.sendEmptyMessageDelayed(0, 2 * 1000);
        }
    }

    @Override
    public final boolean doWork() {
        String room = handler.activity.mRemoteRoom;
        // Looks up the local thread of the remote room to reload its cached draw data
        Cursor cursor = AppContext.getContext().getContentResolver().query(
                ThreadTable.CONTENT_URI, null, "username=?", new String[]{room}, null);
        Logger.debug("lesson get thread ing");
        // Only the first matching row is used. A null cursor or an empty result skips loading, yet
        // doWork still returns true.
        if (cursor != null && cursor.moveToFirst()) {
            long threadId = cursor.getLong(cursor.getColumnIndex("_id"));
            Logger.debug("lesson get thread id " + threadId);
            handler.activity.loadLocalDrawData(threadId);
        }
        // Reached on both branches, so the cursor is handed over for closing whether or not a row
        // matched.
        Logger.closeCursor(cursor);
        return true;
    }
}
