// Stand-in for the Alibaba OpenIM (mobileim) SDK: its page tracking, written to the device log.
package com.alibaba.mobileim.utility;

import android.util.Log;

import java.util.Map;

public class YWTrackUtil {
    public static void init(String userId, String appKey, Map<String, String> extra) {
        Log.d("YWTrack", "init " + userId);
    }

    public static void updateExtraInfo(String key, String value, Map<String, String> extra) {
        Log.d("YWTrack", key + "=" + value);
    }

    public static void addTrack(String title, String url, Map<String, String> extra) {
        Log.d("YWTrack", "page " + title + " " + url);
    }

    public static void reportTrackTime(long millis, Map<String, String> extra) {
        Log.d("YWTrack", "stay " + millis);
    }
}
