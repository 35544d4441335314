/*
 * Sends analytics events to Countly through one shared instance. reportEvent() builds the segment
 * map that every other method uses. The whiteboard and network reports fire only after
 * setWhiteboardTool() has set a non-empty tool, and the error reports attach user, lesson or
 * device details as segments.
 */
package com.nordabex.android.util;

import android.os.Build;
import android.text.TextUtils;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.AppInfo;

import java.util.HashMap;
import java.util.Map;

import ly.count.android.sdk.Countly;

public class StatsReporter {
    public static final int UNSET_QUALITY = -1;
    public static final String KEY_USER_ID = "userid";
    public static final String KEY_LESSON_ID = "lessonid";
    public static final String KEY_BUTTON = "button";
    public static final String KEY_TYPE = "type";
    public static final String KEY_TX_QUALITY = "txQuality";
    public static final String KEY_RX_QUALITY = "rxQuality";
    public static final String KEY_ERROR = "error";
    public static final String KEY_XMPP_ERROR = "xmpp_error";
    public static final String KEY_LOGIN_ERROR = "login_error";
    public static final String KEY_INFLATE_ERROR = "inflate_error";
    public static final String KEY_AGORA_ERROR = "agora_error";
    public static final String KEY_PHONE_INFO = "phoneinfo";
    public static final String KEY_PERMISSIONS = "permissions";
    public static final String KEY_PERMISSIONS_FULL = "permissions_full";
    public static final String KEY_PERMISSION_ERROR = "permission_error";
    public static final String EVENT_WHITEBOARD_TOOL = "whiteboard_tool";
    public static final String EVENT_AGORA_NETWORK = "agora_network";
    /**
     * volatile lets the double-checked locking in getInstance() publish a fully built instance.
     */
    private static volatile StatsReporter instance;
    private String whiteboardTool = "";

    /**
     * Last rx quality sent by reportNetworkQuality(); it starts at UNSET_QUALITY so the first real
     * value is reported.
     */
    public int lastRxQuality = UNSET_QUALITY;

    protected StatsReporter() {
    }

    public static StatsReporter getInstance() {
        if (instance == null) {
            synchronized (StatsReporter.class) {
                if (instance == null) {
                    instance = new StatsReporter();
                }
            }
        }

        return instance;
    }

    /**
     * Keys and values are paired by index, and pairs with an empty key or value are skipped; null
     * arrays or arrays of different lengths send the event with no segments. Each call records a
     * count of 1, and an empty event key records nothing.
     */
    public void reportEvent(String key, String[] segKey, String[] segValue) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        Map<String, String> segmentation = new HashMap<>();
        if (segKey != null && segValue != null && segKey.length == segValue.length) {
            for (int i = 0; i < segKey.length; i++) {
                if (TextUtils.isEmpty(segKey[i]) || TextUtils.isEmpty(segValue[i])) {
                    continue;
                }

                segmentation.put(segKey[i], segValue[i]);
            }
        }
        Countly.sharedInstance().recordEvent(key, segmentation, 1);
    }

    public void reportWhiteboardButton(String button) {
        if (TextUtils.isEmpty(whiteboardTool)) {
            return;
        }

        reportEvent(EVENT_WHITEBOARD_TOOL, new String[]{KEY_TYPE, KEY_BUTTON}, new String[]{whiteboardTool, button});
    }

    public void reportNetworkQuality(int lessonId, int userId, int txQuality, int rxQuality) {
        if (TextUtils.isEmpty(whiteboardTool)) {
            return;
        }

        // Only changes in rx quality are sent, e.g. rx values 3, 3, 5 report the first and third
        // calls; a change in tx quality alone is not reported.
        if (rxQuality == lastRxQuality) {
            return;
        }

        lastRxQuality = rxQuality;
        reportEvent(StatsReporter.EVENT_AGORA_NETWORK, new String[]{KEY_LESSON_ID, KEY_TYPE, KEY_USER_ID, KEY_TX_QUALITY, KEY_RX_QUALITY}, new String[]{lessonId + "", whiteboardTool, userId + "", txQuality + "", rxQuality + ""});
    }

    public void reportError(String key, String userId, String error) {
        // A null or empty userId or error leaves that segment out, while the event is still
        // recorded.
        reportEvent(key, new String[]{KEY_USER_ID, KEY_ERROR}, new String[]{userId, error});
    }

    public void reportLessonError(String key, int lessonId, String userId, String error) {
        reportEvent(key, new String[]{KEY_LESSON_ID, KEY_USER_ID, KEY_ERROR}, new String[]{lessonId + "", userId, error});
    }

    public void reportPermissionError(String permissions, String error) {
        // Describes the device by app name, version, channel, model, ABI, SDK level and release;
        // reportPhoneError builds the same string.
        String phoneInfo = String.format("exampleapp Android %s v%s - %s - (%s %s %s %s)",
                AppInfo.getAppName(),
                Logger.getVersionName(AppContext.getContext()),
                AppConstants.getChannelId(),
                android.os.Build.MODEL,
                Logger.getABI(),
                android.os.Build.VERSION.SDK,
                Build.VERSION.RELEASE);
        // permissions_full joins permissions, phone info and error with no separator, so one
        // segment holds all three.
        reportEvent(StatsReporter.KEY_PERMISSION_ERROR, new String[]{KEY_PERMISSIONS, StatsReporter.KEY_PHONE_INFO, StatsReporter.KEY_ERROR, KEY_PERMISSIONS_FULL}, new String[]{permissions, phoneInfo, error, permissions + phoneInfo + error});
    }

    public void reportPhoneError(String key, String error) {
        String phoneInfo = String.format("exampleapp Android %s v%s - %s - (%s %s %s %s)",
                AppInfo.getAppName(),
                Logger.getVersionName(AppContext.getContext()),
                AppConstants.getChannelId(),
                android.os.Build.MODEL,
                Logger.getABI(),
                android.os.Build.VERSION.SDK,
                Build.VERSION.RELEASE);
        reportEvent(key, new String[]{StatsReporter.KEY_PHONE_INFO, StatsReporter.KEY_ERROR}, new String[]{phoneInfo, error});
    }


    public String getWhiteboardTool() {
        return whiteboardTool;
    }

    public void setWhiteboardTool(String whiteboardTool) {
        // Setting an empty string switches the whiteboard and network reports off again.
        this.whiteboardTool = whiteboardTool;
    }

    public int getLastRxQuality() {
        return lastRxQuality;
    }

    /**
     * Setting UNSET_QUALITY lets the next rx value be reported even if it matches the previous
     * one.
     */
    public void setLastRxQuality(int lastRxQuality) {
        this.lastRxQuality = lastRxQuality;
    }
}
