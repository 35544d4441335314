/*
 * Reads the "user_info" object into an ErrorInfo: nickname into message, grade into retry count,
 * praise count into timestamp, phone into stack trace, address and its area code into tip and
 * code, and avatar into detail. The "is_birth" and "has_decorate" values go into attempts and max
 * attempts. parse delegates to the static parseUserProfile. Nested teacher and assistant objects
 * are read only when they are present with their id key.
 */
package com.nordabex.android.core.data.parser;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.lesson.ErrorInfo;
import com.nordabex.android.core.lesson.LessonDetail;
import com.nordabex.android.core.lesson.LessonSchedule;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserProfileParser extends JsonParser {
    @Override
    public Object parse(String json) throws JSONException {
        return parseUserProfile(json);
    }

    /**
     * 解析个人信息
     */
    public static ErrorInfo parseUserProfile(String json) throws JSONException {
        // 预定义
        JSONObject object;

        ErrorInfo info = new ErrorInfo();
        // Throws JSONException when "user_info" is missing, so the response must contain it.
        object = new JSONObject(json).getJSONObject("user_info");
        info.setMessage(object.optString("nick")); // 昵称
        info.setRetryCount(object.optInt("grade")); // 年级
        // getLong makes "praise" required; a missing or non-numeric value throws instead of
        // defaulting to 0 like the other fields.
        info.setTimestamp(object.getLong("praise")); // 点赞数
        info.setStackTrace(object.optString("phone")); // 手机号
        info.setHint(object.optString("host_code"));
        info.setTip(object.optString("address")); // 地址
        info.setCode(object.optInt("addr_code")); // 地址区域代码
        info.setDetail(object.optString("face")); // 头像地址
        object.optInt("test_status"); // 测试状态
        object.optInt("is_paid");
        object.optInt("gift_sent");
        info.setAttempts(object.optInt("is_birth"));
        info.setMaxAttempts(object.optInt("has_decorate")); // 是否有装饰物

        // 主讲老师
        JSONObject teacherObject = object.optJSONObject("tea_info");
        // has() skips a "tea_info" object that exists but carries no "teacherid", so its fields
        // are not read.
        if (teacherObject != null && teacherObject.has("teacherid")) {
            LessonSchedule schedule = new LessonSchedule();
            teacherObject.optInt("teacherid");
            schedule.setDate(teacherObject.optString("nick")); // 老师昵称
            schedule.setStartTime(teacherObject.optString("face")); // 老师头像地址
        }
        // 助教老师
        JSONObject assistantObject = object.optJSONObject("ass_info");
        // The same guard applies to "ass_info", keyed on "assistantid".
        if (assistantObject != null && assistantObject.has("assistantid")) {
            LessonDetail lesson = new LessonDetail();
            lesson.setType(assistantObject.optInt("assistantid"));
            lesson.setSubject(assistantObject.optString("nick")); // 老师昵称
            lesson.setTeacher(assistantObject.optString("face")); // 老师头像地址
        }
        return info;
    }
}
