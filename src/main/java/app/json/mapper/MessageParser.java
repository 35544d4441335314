/*
 * Copies the "msg_info" object of a JSON response onto a MessageInfo with title, content, image,
 * url and description. parseSingle hands its text to parseMessage.
 */
package app.json.mapper;

import app.json.parser.AbstractParser;
import app.lesson.model.MessageInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageParser extends AbstractParser {

    @Override
    public Object parseSingle(String data) throws JSONException {

        return parseMessage(data);
    }

    /**
     * "msg_info" must be an object, else JSONException is thrown. Missing text fields become "".
     */
    public MessageInfo parseMessage(String data) throws JSONException {

        // Malformed JSON text fails here with JSONException, before "msg_info" is looked up.
        JSONObject json = new JSONObject(data);
        JSONObject object = json.getJSONObject("msg_info");

        // No field below uses a required getter, so even an empty "msg_info" object gives a
        // MessageInfo.
        MessageInfo msg = new MessageInfo();
        msg.setTitle(object.optString("title"));
        msg.setContent(object.optString("content"));
        msg.setImage(object.optString("image"));
        msg.setUrl(object.optString("url"));
        msg.setDesc(object.optString("desc"));

        return msg;
    }
}
