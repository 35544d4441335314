/*
 * Turns a JSON response into one LessonDetail built from its "ass_info" object, or null when that
 * object is absent. The instance parse passes the content straight to the static parseAssistant,
 * so callers can go through a JsonParser reference or call parseAssistant directly.
 */
package com.nordabex.android.core.data.parser;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.lesson.LessonDetail;

import org.json.JSONException;
import org.json.JSONObject;

public final class AssistantParser extends JsonParser {

    @Override
    public final Object parse(String content) throws JSONException {
        return parseAssistant(content);
    }

    /**
     * Throws JSONException only when content is not a JSON object; a missing "ass_info" gives
     * null, not an empty LessonDetail. Missing keys inside it fall back to optInt's 0 and
     * optString's empty string, so for {"ass_info":{}} the result has type 0 and an empty subject.
     */
    public static LessonDetail parseAssistant(String content) throws JSONException {
        JSONObject object = new JSONObject(content);
        LessonDetail result = null;

        JSONObject assInfo = object.optJSONObject("ass_info");
        if (assInfo != null) {
            result = new LessonDetail();
            result.setType(assInfo.optInt("assistantid"));
            assInfo.optInt("level");
            result.setSubject(assInfo.optString("nick"));
            result.setTeacher(assInfo.optString("face"));
            assInfo.optString("school");
            assInfo.optInt("birth");
            result.setEndTime(assInfo.optInt("work_year"));
            assInfo.optString("lesson_desc");
            result.setTitle(assInfo.optString("ass_style"));
            result.setNote(assInfo.optString("achievement"));
            assInfo.optString("title");
            assInfo.optString("advantage");
            result.setName(assInfo.optString("base_intro"));
            assInfo.optString("phone");
            assInfo.optString("course");
            result.setStatus(assInfo.optInt("rate_score"));
            assInfo.optInt("rate_attitude");
            assInfo.optInt("rate_kind");
            assInfo.optInt("rate_effect");
            result.setStartTime(assInfo.optInt("rate_cnt"));
        }
        return result;
    }
}
