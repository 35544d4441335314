// Stand-in for the Alibaba OpenIM (mobileim) SDK: its entry point, one kit per account.
package com.alibaba.mobileim;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class YWAPI {
    private static String appKey;
    private static final Map<String, YWIMKit> kits = new HashMap<String, YWIMKit>();

    public static void init(Application application, String key) {
        appKey = key;
    }

    public static synchronized Object getIMKitInstance(String userId, String key) {
        if (appKey == null) {
            return null;
        }
        YWIMKit kit = kits.get(userId);
        if (kit == null) {
            kit = new YWIMKit(userId);
            kits.put(userId, kit);
        }
        return kit;
    }
}
