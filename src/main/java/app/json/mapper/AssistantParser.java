/*
 * Maps a flat JSON object's "assistantid", "nick", "phone" and "face" strings into an
 * AssistantProfile; parseSingle forwards to parseAssistant.
 */
package app.json.mapper;

import app.json.parser.AbstractParser;
import app.lesson.model.AssistantProfile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学管解析器
 */
public class AssistantParser extends AbstractParser {

    @Override
    public Object parseSingle(String json) throws JSONException {
        return parseAssistant(json);
    }

    /**
     * Always returns a new profile; missing keys become empty strings, and only malformed text
     * throws JSONException.
     */
    public AssistantProfile parseAssistant(String json) throws JSONException {
        AssistantProfile assistant = new AssistantProfile();
        JSONObject object = new JSONObject(json);
        assistant.setAssistantId(object.optString("assistantid"));
        assistant.setNick(object.optString("nick"));
        assistant.setPhone(object.optString("phone"));
        assistant.setFace(object.optString("face"));
        return assistant;
    }
}
