/*
 * Receives Baidu Frontia push callbacks and turns them into log lines, forwarding only the bind
 * result and message payloads to PushManager. onBind hands the user and channel ids plus the error
 * code to PushManager.saveToken, and onMessage passes the raw message and custom content on, while
 * tag callbacks and notification clicks stay local. Bind, message and unbind results are also
 * written to AppLog with a "push:" prefix, while tag results go to Logcat only.
 */
package com.nordabex.android.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.nordabex.android.core.manager.PushManager;
import com.nordabex.android.util.AppLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push消息处理receiver。
 */
public class PushMessageReceiver extends FrontiaPushMessageReceiver {
    /** TAG to Log */
    private static String TAG = PushMessageReceiver.class.getSimpleName();

    /**
     * 接收绑定请求的结果。
     */
    @Override
    public void onBind(Context context, int errorCode, String appid,
            String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
        AppLog.log("push:" + responseString);
        
        // Called whatever the error code, so failed binds reach PushManager as well, with
        // errorCode telling them apart.
        PushManager.saveToken(userId, channelId, errorCode);
    }

    /**
     * 接收透传消息的函数。
     */
    @Override
    public void onMessage(Context context, String message,
            String customContentString) {
        String messageString = "push message=\"" + message
                + "\" customContentString=" + customContentString;
        Log.d(TAG, messageString);
        AppLog.log("push:" + messageString);
        // Both strings are forwarded unparsed, exactly as the push service delivered them.
        PushManager.onMessage(context, message, customContentString);
    }

    /**
     * 接收通知点击的函数。
     */
    @Override
    public void onNotificationClicked(Context context, String title,
            String description, String customContentString) {
        String notifyString = "push click title=\"" + title
                + "\" description=\"" + description + "\" customContent="
                + customContentString;
        Log.d(TAG, notifyString);
        // Null or empty custom content skips JSON parsing entirely.
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
                if (!customJson.isNull("mykey")) {
                    customJson.getString("mykey");
                }
            } catch (JSONException e) {
                // Malformed custom content is caught and only printed, so a bad payload never
                // escapes the click callback.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSetTags(Context context, int errorCode,
            List<String> sucessTags, List<String> failTags, String requestId) {
        // Tag results are only logged, and the success and failure lists are printed through their
        // toString.
        String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
    }

    @Override
    public void onDelTags(Context context, int errorCode,
            List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
            String requestId) {
        // Unlike the other callbacks, requestId is left out of this log line.
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
        Log.d(TAG, responseString);
    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;
        Log.d(TAG, responseString);
        AppLog.log("push:" + responseString);
    }
}
