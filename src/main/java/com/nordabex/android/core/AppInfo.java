/*
 * Keeps the app name that BaseApplication sets once at startup, and reads the package name from
 * the shared application context.
 */
package com.nordabex.android.core;

import com.nordabex.android.common.util.AppContext;

public class AppInfo {

    private static String sAppName;

    public static void init(String appName) {
        sAppName = appName;
    }

    public static String getAppName() {
        return sAppName;
    }

    public static String getPackageName() {
        return AppContext.getContext().getPackageName();
    }
}
