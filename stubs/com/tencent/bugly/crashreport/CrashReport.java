// Stand-in for the Tencent Bugly crash-report SDK: reports go to the device log, nothing is uploaded.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static String sAppId;
    private static String sUserId;

    public static class UserStrategy {
        private String mChannel;

        public UserStrategy(Context context) {
        }

        public UserStrategy setAppChannel(String channel) {
            mChannel = channel;
            return this;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        sAppId = appId;
        Log.i("CrashReport", "init " + appId + " channel " + (strategy == null ? null : strategy.mChannel));
    }

    public static void setUserId(String userId) {
        sUserId = userId;
    }

    public static void postCatchedException(Throwable e) {
        Log.w("CrashReport", "caught (app " + sAppId + ", user " + sUserId + ")", e);
    }
}
