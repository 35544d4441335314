/*
 * Fills a StudentConf from the config JSON on top of what ChatInitParser's fillExtra sets, reading
 * test addresses from the common object and gift, room and activity fields from stu_conf.
 * createModel returns a fresh StudentConf on each call.
 */
package app.json;

import app.json.mapper.ChatInitParser;
import com.nordabex.android.core.model.StudentConf;
import org.json.JSONException;
import org.json.JSONObject;

public class AppConfigParser extends ChatInitParser<StudentConf>
{
	@Override
	protected void fillExtra( JSONObject oParser, StudentConf model )
		throws JSONException {
		// The parent's fields are filled first. Both common and stu_conf are required, so either
		// one missing throws JSONException, while absent keys inside them become empty strings or
		// 0.
		super.fillExtra( oParser, model );
		
		JSONObject common = oParser.getJSONObject("common");
		model.setTestXmpp(common.optString("lesson_xmpp"));
		model.setTestWebrtc(common.optString("lesson_webrtc"));

		JSONObject student = oParser.getJSONObject("stu_conf");
		model.setGiftCenterUrl(student.optString("gift_center"));
		model.setTestRoom(student.optString("test_room"));
		model.setActivityUrl(student.optString("activity_url"));
		model.setActivityTime(student.optInt("activity_time"));
	}

	@Override
	protected StudentConf createModel() {
		return new StudentConf();
	}
}
