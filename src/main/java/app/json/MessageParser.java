/*
 * Parses a JSON string into a MsgBody by reading the nested msg_info object. parseSingle delegates
 * here, so AbstractParser callers get the same MsgBody.
 */
package app.json;

import app.json.parser.AbstractParser;

import com.nordabex.android.student.ui.model.api.MsgBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageParser extends AbstractParser  {

	@Override
	public Object parseSingle(String json) throws JSONException {
		return parseMessage(json);
	}

	public MsgBody parseMessage(String json) throws JSONException {
		// getJSONObject throws JSONException if msg_info is missing or is not an object. The
		// optString calls below return an empty string for absent fields:
		// {"msg_info":{"title":"Hi"}} gives title Hi and empty content, image, url and desc.
		JSONObject objJSON = new JSONObject(json).getJSONObject("msg_info");  // 解析JSON最外层的"msg_info"对象
		MsgBody m = new MsgBody();
		m.setTitle(objJSON.optString("title"));
		m.setContent(objJSON.optString("content"));
        m.setImage(objJSON.optString("image"));
        m.setUrl(objJSON.optString("url"));
		m.setDesc(objJSON.optString("desc"));
		return m;
	}

}
