/*
 * Parses a settings response into a BaseConf subtype. parseCommon fills shared fields from the
 * required "common" object and the first "ass_list" entry, then passes the root object to
 * fillExtra. Subclasses supply the instance through createModel, and parseSingle forwards to
 * parseCommon.
 */
package app.json.mapper;

import app.json.parser.AbstractParser;

import com.nordabex.android.core.model.BaseConf;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ChatInitParser<T extends BaseConf> extends AbstractParser {

    @Override
    public Object parseSingle(String json) throws JSONException {
        return parseCommon(json);
    }

    /**
     * 根据需求扩展
     */
    protected void fillExtra(JSONObject json, T out) throws JSONException {

    }

    /**
     * Final, so every subclass gets the same base parsing; a missing "common" throws
     * JSONException.
     */
    public final T parseCommon(String json) throws JSONException {
        T conf = createModel();
        JSONObject obj = new JSONObject(json);
        JSONObject common = obj.getJSONObject("common");
        conf.setCsId(common.optString("cs_id"));
        conf.setSysId(common.optString("sys_id"));
        conf.setQuizLen(common.optInt("quiz_len"));
        conf.setSysNick(common.optString("sys_nick"));
        conf.setSysFace(common.optString("sys_face"));

        conf.setCsNick(common.optString("cs_nick"));
        conf.setCsFace(common.optString("cs_face"));

        conf.setChatXmpp(common.optString("chat_xmpp"));
        conf.setPublicDownloadBaseUrl(common.optString("download_pub"));
        conf.setFaqUrl(common.optString("faq_url"));
        conf.setAliEndpoint(common.optString("ali_endpoint"));
        conf.setAliBucket(common.optString("ali_bucket"));
        // Any positive "enable_video" enables video; 0, negatives or an absent key disable it.
        conf.setVideoEnabled(common.optInt("enable_video") > 0);

        JSONArray assistants = obj.optJSONArray("ass_list");
        // Only the first assistant is read; an empty or absent array explicitly sets the assistant
        // fields to null, replacing anything createModel preset.
        if (assistants != null && assistants.length() > 0) {
            JSONObject assistant = assistants.getJSONObject(0);
            if (assistant != null) {
                conf.setAssistantId(assistant.optString("assistantid"));
                conf.setAssistantNick(assistant.optString("nick"));
                conf.setAssistantFace(assistant.optString("face"));
            }
        } else {
            conf.setAssistantId(null);
            conf.setAssistantNick(null);
            conf.setAssistantFace(null);
        }
        // Runs last, so overrides see every field set above and may replace any of them.
        fillExtra(obj, conf);
        return conf;
    }

    protected abstract T createModel();
}
