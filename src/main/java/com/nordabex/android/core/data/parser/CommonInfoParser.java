/*
 * Template for parsing a shared configuration response into a BaseConfig subtype. Subclasses
 * supply the target through newTarget, parse fills the common fields and the first assistant, and
 * then parseExtra lets the subclass read more from the same root object. The target is returned
 * only after parseExtra runs, so subclass additions land on it.
 */
package com.nordabex.android.core.data.parser;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.prefs.BaseConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CommonInfoParser<T extends BaseConfig> extends JsonParser {

    protected abstract T newTarget();

    @Override
    public final Object parse(String content) throws JSONException {

        T target = newTarget();
        JSONObject object = new JSONObject(content);
        // getJSONObject, unlike optJSONObject, throws JSONException when "common" is missing, so a
        // response without it fails the whole parse.
        JSONObject common = object.getJSONObject("common");

        target.setCsId(common.optString("cs_id"));
        target.setSysId(common.optString("sys_id"));
        target.setQuizLen(common.optInt("quiz_len"));
        target.setSysNick(common.optString("sys_nick"));
        target.setSysFace(common.optString("sys_face"));
        target.setCsNick(common.optString("cs_nick"));
        target.setCsFace(common.optString("cs_face"));

        target.setChatXmpp(common.optString("chat_xmpp"));

        target.setPublicDownloadBaseUrl(common.optString("download_pub"));

        target.setFaqUrl(common.optString("faq_url"));
        target.setAliEndpoint(common.optString("ali_endpoint"));
        target.setAliBucket(common.optString("ali_bucket"));
        // Any positive "enable_video" turns video on; 0, a negative value or an absent key turns
        // it off.
        target.setVideoEnabled(common.optInt("enable_video") > 0);


        JSONArray teacherList = object.optJSONArray("ass_list");
        // Only the first entry of "ass_list" is used. An absent or empty list clears all three
        // assistant fields to null.
        if (teacherList != null && teacherList.length() > 0) {
            JSONObject teacher = teacherList.getJSONObject(0);
            if (teacher != null) {
                target.setAssistantId(teacher.optString("assistantid"));
                target.setAssistantNick(teacher.optString("nick"));
                target.setAssistantFace(teacher.optString("face"));
            }

        } else {
            target.setAssistantId(null);
            target.setAssistantNick(null);
            target.setAssistantFace(null);
        }

        parseExtra(object, target);

        return target;
    }

    protected void parseExtra(JSONObject object, T target) throws JSONException {

    }
}
