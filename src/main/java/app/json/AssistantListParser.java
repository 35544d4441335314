/*
 * Turns server JSON into UserProfile objects describing assistants. parseList reads every entry of
 * the "ass_list" array into a short profile. parseAssistantInfo, which parseSingle delegates to,
 * reads the "ass_info" object into a fuller one. Both paths copy the same five base keys first,
 * and the single-object path then adds profile text and rating keys.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json.parser.AbstractParser;
import app.lesson.model.UserProfile;

public class AssistantListParser extends AbstractParser {
    @Override
    public Object parseSingle(String json) throws JSONException {
        // Returns the UserProfile that parseAssistantInfo builds, typed as Object for the base
        // parser.
        return parseAssistantInfo(json);
    }

    @Override
    public List<UserProfile> parseList(String json) throws JSONException {
        List<UserProfile> list = new ArrayList<UserProfile>();
        // getJSONArray throws JSONException when "ass_list" is missing or not an array, so a
        // response without it fails instead of yielding an empty list.
        JSONArray array = new JSONObject(json).getJSONArray("ass_list");
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            UserProfile item = new UserProfile();
            // optInt and optString fall back to defaults (0 for ints) on missing keys, so absent
            // fields leave default values instead of throwing.
            item.setId(obj.optInt("assistantid"));
            item.setLevel(obj.optInt("level"));
            item.setNick(obj.optString("nick"));
            item.setHeadUrl(obj.optString("face"));
            item.setClassName(obj.optString("school"));
            list.add(item);
        }
        return list;
    }

    public UserProfile parseAssistantInfo(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        // getJSONObject throws JSONException if "ass_info" is absent, so the caller sees an
        // exception rather than a null result.
        obj = obj.getJSONObject("ass_info");
        UserProfile item = null;
        if (obj != null) {
            item = new UserProfile();
            item.setId(obj.optInt("assistantid"));
            item.setLevel(obj.optInt("level"));
            item.setNick(obj.optString("nick"));
            item.setHeadUrl(obj.optString("face"));
            item.setClassName(obj.optString("school"));
            // From here on the keys don't match the setter names, and the JSON key is what each
            // field carries: "work_year" lands in duration, and the five "rate_" keys fill the
            // count, score, rank and rate fields.
            item.setQuestionCount(obj.optInt("birth"));
            item.setDuration(obj.optInt("work_year"));
            item.setAddress(obj.optString("lesson_desc"));
            item.setStyle(obj.optString("ass_style"));
            item.setEmail(obj.optString("achievement"));
            item.setTitle(obj.optString("title"));
            item.setRegion(obj.optString("advantage"));
            item.setSchoolName(obj.optString("base_intro"));
            item.setPhone(obj.optString("phone"));
            item.setCityName(obj.optString("course"));
            item.setRightCount(obj.optInt("rate_score"));
            item.setWrongCount(obj.optInt("rate_attitude"));
            item.setTotalScore(obj.optInt("rate_kind"));
            item.setRank(obj.optInt("rate_effect"));
            item.setCorrectRate(obj.optInt("rate_cnt"));
        }
        return item;
    }
}
