package com.nordabex.android.student;

import android.app.Application;

import com.nordabex.android.core.CoreApplication;
import com.nordabex.android.core.model.StudentConf;
import com.nordabex.android.util.Logger;

/**
 * The student app's Application: ends the chain NgnApplication, TnApplication, BaseApplication,
 * CoreApplication, and registers the app's service plugins at start.
 */
public class StudentApplication extends CoreApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // app.bridge.PluginRegistry files the lesson, reader, chat and shop modules in the
        // ServiceRegistry. It is found by name, so the app starts (without those modules) while
        // they are still outside the build.
        try {
            Class.forName("app.bridge.PluginRegistry").getMethod("initPlugins", Application.class).invoke(null, this);
        } catch (Exception e) {
            Logger.error("initPlugins", e);
        }
    }

    @Override
    public String getAppName() {
        return "student";
    }

    @Override
    protected String getCountlyKey() {
        return "student";
    }

    @Override
    protected String getCrashReportAppID() {
        return "student";
    }

    @Override
    public Object getCommonConf() {
        return new StudentConf();
    }

    @Override
    public boolean isStudent() {
        return true;
    }
}
