package com.nordabex.android.common.util;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

/**
 * Hands a server reply to the main thread: sendResult posts it under what with its "ret" in arg1
 * (-1 when the reply is not JSON) and the parsed object in obj; checkMessage tells if it has that ret.
 */
public class LessonElementAdapter extends Handler {

    public void sendResult(int what, String response) {
        JSONObject json = null;
        try {
            json = new JSONObject(response);
        } catch (Exception e) {
        }
        obtainMessage(what, json == null ? -1 : json.optInt("ret", -1), 0, json).sendToTarget();
    }

    public boolean checkMessage(Message msg, int ret) {
        return msg.arg1 == ret;
    }
}
