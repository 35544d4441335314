/*
 * Attempts an immediate upload of one crash report file at crash time, gated on l.e for the core's
 * context and on a report call being available from current settings.
 */
package com.crashlytics.android.core;

import b.a.a.a.a.b.l;
import b.a.a.a.a_2;

import java.io.File;

class CrashlyticsUncaughtExceptionHandler$14 implements Runnable {
    final /* synthetic */ CrashlyticsUncaughtExceptionHandler outerHandler;
    final /* synthetic */ File val$toSend;

    CrashlyticsUncaughtExceptionHandler$14(CrashlyticsUncaughtExceptionHandler this$0, File file) {
        this.outerHandler = this$0;
        this.val$toSend = file;
    }

    public void run() {
        if (l.e(this.outerHandler.crashlyticsCore.getContext())) {
            a_2.a_4().a("Fabric", "Attempting to send crash report at time of crash...");
            // The current settings data is passed in to build the report call for this upload.
            com.tencent.bugly.crashreport.a_2 settingsData = b.a.a.a.a.g.a_2.a().a_3();
            CreateReportSpiCall call = this.outerHandler.crashlyticsCore.getCreateReportSpiCall$2a873b71(settingsData);
            // No upload when no report call is available
            if (call != null) {
                // The file is wrapped with the crash-time header and sent through forceUpload.
                new ReportUploader(call).forceUpload(new SessionReport(this.val$toSend, CrashlyticsUncaughtExceptionHandler.SEND_AT_CRASHTIME_HEADER));
            }
        }
    }
}
