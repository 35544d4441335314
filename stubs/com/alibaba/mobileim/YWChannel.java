// Stand-in for the Alibaba OpenIM (mobileim) SDK: where its resources come from.
package com.alibaba.mobileim;

import android.content.res.Resources;

public class YWChannel {
    private static Resources resources;
    private static String packageName;

    public static void setResourcesAndPackageName(Resources res, String pkg) {
        resources = res;
        packageName = pkg;
    }

    public static Resources getResources() {
        return resources;
    }

    public static String getPackageName() {
        return packageName;
    }
}
