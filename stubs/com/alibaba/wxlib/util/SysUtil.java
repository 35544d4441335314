// Stand-in for the Alibaba wxlib system helper used by the OpenIM SDK: the application and its process.
package com.alibaba.wxlib.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

public class SysUtil {
    public static Application sApp;

    public static void setApplication(Application app) {
        sApp = app;
    }

    public static String getCurProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses()) {
                if (p.pid == Process.myPid()) {
                    return p.processName;
                }
            }
        }
        return context.getPackageName();
    }

    public static boolean isTCMSServiceProcess(Context context) {
        return getCurProcessName(context).endsWith(":TcmsService");
    }
}
