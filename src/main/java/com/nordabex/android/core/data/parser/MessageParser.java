/*
 * Maps the "msg_info" object onto a ShareInfo; parse delegates to the static parseMessage, so
 * callers can use either the parser instance or the static method.
 */
package com.nordabex.android.core.data.parser;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.lesson.ShareInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息解析器
 */
public final class MessageParser extends JsonParser {
    @Override
    public Object parse(String json) throws JSONException {
        return parseMessage(json);
    }

    /**
     * 解析消息
     */
    public static ShareInfo parseMessage(String json) throws JSONException {
        // getJSONObject throws JSONException when "msg_info" is missing, unlike the list parsers
        // here that fall back to empty results.
        JSONObject object = new JSONObject(json).getJSONObject("msg_info");
        ShareInfo info = new ShareInfo();
        info.setUrl(object.optString("title"));
        info.setImageUrl(object.optString("content"));
        info.setContent(object.optString("image"));
        info.setTitle(object.optString("url"));
        object.optString("desc");
        return info;
    }
}
