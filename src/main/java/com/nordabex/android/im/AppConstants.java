/*
 * Caches the app's package name, from the shared context, and the app name once, at class load.
 */
package com.nordabex.android.im;

public final class AppConstants {
    public final static String packageName = com.nordabex.android.common.util.AppContext.getContext().getPackageName();
    public final static String sdkName = com.nordabex.android.core.AppInfo.getAppName();
}
