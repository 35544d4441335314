package com.nordabex.android.student;

import app.bridge.PluginRegistry;

import com.nordabex.android.core.CoreApplication;
import com.nordabex.android.core.model.StudentConf;

/**
 * The student app's Application: ends the chain NgnApplication, TnApplication, BaseApplication,
 * CoreApplication, and registers the app's service plugins at start.
 */
public class StudentApplication extends CoreApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Files the lesson, reader, chat and shop modules in the ServiceRegistry.
        PluginRegistry.initPlugins(this);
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
