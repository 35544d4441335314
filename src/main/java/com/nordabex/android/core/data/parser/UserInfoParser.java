/*
 * Maps a flat user JSON object onto a TeacherInfo: "nick" goes to the avatar URL, "phone" to the
 * nickname and "face" to the bio, each defaulting to an empty string when absent.
 */
package com.nordabex.android.core.data.parser;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.lesson.TeacherInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfoParser extends JsonParser {

    @Override
    public final Object parse(String content) throws JSONException {
        TeacherInfo teacherInfo = new TeacherInfo();
        JSONObject object = new JSONObject(content);
        object.optString("assistantid");
        teacherInfo.setAvatarUrl(object.optString("nick"));
        teacherInfo.setNickname(object.optString("phone"));
        teacherInfo.setBio(object.optString("face"));
        return teacherInfo;
    }


}
