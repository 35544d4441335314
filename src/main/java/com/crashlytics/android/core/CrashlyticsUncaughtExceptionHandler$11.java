/*
 * Finalizes sessions as a callable: unless the outer handler is already handling an exception, it
 * writes any external crash event, closes open sessions and opens a new one, returning true, or
 * false when skipped.
 */
package com.crashlytics.android.core;

import b.a.a.a.a_2;

import com.crashlytics.android.core.internal.models.SessionEventData;

import java.io.IOException;
import java.util.concurrent.Callable;

class CrashlyticsUncaughtExceptionHandler$11 implements Callable {
    final /* synthetic */ CrashlyticsUncaughtExceptionHandler outerHandler;

    CrashlyticsUncaughtExceptionHandler$11(CrashlyticsUncaughtExceptionHandler this$0) {
        this.outerHandler = this$0;
    }

    public Boolean call() throws IOException {
        // A crash in progress leaves sessions untouched, and false tells the caller no
        // finalization happened.
        if (this.outerHandler.isHandlingException.get()) {
            a_2.a_4().a("Fabric", "Skipping session finalization because a crash has already occurred.");
            return Boolean.valueOf(false);
        }
        SessionEventData eventData = this.outerHandler.crashlyticsCore.getExternalCrashEventData();
        if (eventData != null) {
            this.outerHandler.writeExternalCrashEvent(eventData);
        }
        // Closing comes before opening, so the new session starts after the old ones end.
        this.outerHandler.doCloseSessions();
        this.outerHandler.doOpenSession();
        a_2.a_4().a("Fabric", "Open sessions were closed and a new session was opened.");
        return Boolean.valueOf(true);
    }
}
