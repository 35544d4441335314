// Stand-in for the Alibaba Cloud OSS Android SDK: its log switch.
package com.alibaba.sdk.android.oss.common;

public class OSSLog {
    private static boolean enabled;

    public static void enableLog() { enabled = true; }

    public static boolean isEnableLog() { return enabled; }
}
