/*
 * Builds the student configuration: after the inherited fill step runs, fillConfig adds the XMPP
 * and WebRTC test values from "common" and the gift center, test room and activity settings from
 * "stu_conf". The cast needs a StudentConfig target, like the one newTarget creates; any other
 * BaseConfig throws ClassCastException.
 */
package com.nordabex.android.student.parser;

import org.json.JSONException;
import org.json.JSONObject;

import com.nordabex.android.core.data.parser.CommonInfoParser;
import com.nordabex.android.core.prefs.BaseConfig;
import com.nordabex.android.core.prefs.StudentConfig;

/**
 * 读取 "common" 和 "stu_conf" 中的学生端配置
 */
public final class ConfigParser extends CommonInfoParser {

	@Override
	protected BaseConfig newTarget() {
		return new StudentConfig();
	}

	@Override
	protected void fillConfig(JSONObject obj, BaseConfig tmp) throws JSONException {
		StudentConfig config = (StudentConfig) tmp;
		super.fillConfig(obj, config);
		
		// Both sub-objects are required: getJSONObject throws JSONException if either is missing,
		// and by then the base fields have already been written.
		JSONObject commonObj = obj.getJSONObject("common");
		String testXmpp = commonObj.optString("lesson_xmpp");
		config.setTestXmpp(testXmpp);
		String lesson_webrtc = commonObj.optString("lesson_webrtc");
		config.setTestWebrtc(lesson_webrtc);
		
		JSONObject studentConfObj = obj.getJSONObject("stu_conf");
		String giftCenterUrl = studentConfObj.optString("gift_center");
        config.setGiftCenterUrl(giftCenterUrl);
        String testRoom = studentConfObj.optString("test_room");
        config.setTestRoom(testRoom);
        String activityUrl = studentConfObj.optString("activity_url");
        config.setActivityUrl(activityUrl);
        int activityTime = studentConfObj.optInt("activity_time");
        config.setActivityTime(activityTime);
	}
}
