/*
 * Runs shared startup for every app variant: configuration, context, naming and logging first,
 * then crash reporting, analytics, task runners and the lesson manager. Subclasses supply the app
 * name and the two service keys through the abstract methods. The order matters, because
 * AppInfo.init needs getAppName and the LogUtil tag uses the stored name. onTerminate stops
 * handler threads before the parent class tears down.
 */
package com.nordabex.android.core;

import com.nordabex.android.draw.HandlerHelper;

import com.tencent.bugly.crashreport.CrashReport;
import com.nordabex.android.app.TnApplication;
import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.common.util.LogUtil;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import org.fenvavia.ngn.LessonManager;

public abstract class BaseApplication extends TnApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AppConstants.init(this);
        AppContext.init(this);
        AppInfo.init(getAppName());
        LogUtil.init("tutor-base-" + AppInfo.getAppName());

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setAppChannel(Logger.getMetaValue(this, "CHANNEL_ID"));
        // AppConstants.DEBUG is passed as the crash reporter's debug flag, which is why
        // AppConstants.init must run first.
        CrashReport.initCrashReport(getApplicationContext(), getCrashReportAppID(), AppConstants.DEBUG, strategy);

        ly.count.android.sdk.Countly.sharedInstance().setLoggingEnabled(AppConstants.DEBUG)
                .init(this, "http://countly.tutorapp.example", getCountlyKey());

        TaskRunner.init();
        // The download TaskRunner throws IllegalAccessError if it was already set up in this
        // process. That case is swallowed so that a second Application object can still finish
        // onCreate.
        try {
            com.nordabex.android.download.TaskRunner.init();
        } catch (IllegalAccessError alreadyInitialised) {
            // An earlier Application in this process (a test host makes one per test) set it up.
        }
        LessonManager.init(this);
    }

    @Override
    public void onTerminate() {
        HandlerHelper.quitAll();
        super.onTerminate();
    }

    public abstract String getAppName();

    protected abstract String getCountlyKey();

    protected abstract String getCrashReportAppID();
}
