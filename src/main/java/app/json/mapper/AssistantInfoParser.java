/*
 * Builds a UserProfile from the object under "ass_info" in a response, returning null when that
 * key is missing or not an object; parseSingle sends the generic entry point here.
 */
package app.json.mapper;

import app.json.parser.AbstractParser;
import app.lesson.model.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

public class AssistantInfoParser extends AbstractParser {

    @Override
    public Object parseSingle(String json) throws JSONException {
        return parseAssistantInfo(json);
    }

    /**
     * Throws JSONException only when the text itself is not a JSON object; absent fields inside
     * "ass_info" fall back to 0 for integers and "" for strings, so a sparse object still yields a
     * profile.
     */
    public UserProfile parseAssistantInfo(String json) throws JSONException {
        UserProfile assistant = null;
        JSONObject obj = new JSONObject(json);
        JSONObject info = obj.optJSONObject("ass_info");
        if (info != null) {
            assistant = new UserProfile();
            assistant.setId(info.optInt("assistantid"));
            assistant.setLevel(info.optInt("level"));
            assistant.setNick(info.optString("nick"));
            assistant.setHeadUrl(info.optString("face"));
            assistant.setClassName(info.optString("school"));
            // Each key goes into whichever field its setter names, even where the names differ,
            // such as "birth" into question count; read values back through these same fields.
            assistant.setQuestionCount(info.optInt("birth"));
            assistant.setDuration(info.optInt("work_year"));
            assistant.setAddress(info.optString("lesson_desc"));
            assistant.setStyle(info.optString("ass_style"));
            assistant.setEmail(info.optString("achievement"));
            assistant.setTitle(info.optString("title"));
            assistant.setRegion(info.optString("advantage"));
            assistant.setSchoolName(info.optString("base_intro"));
            assistant.setPhone(info.optString("phone"));
            assistant.setCityName(info.optString("course"));
            assistant.setRightCount(info.optInt("rate_score"));
            assistant.setWrongCount(info.optInt("rate_attitude"));
            assistant.setTotalScore(info.optInt("rate_kind"));
            assistant.setRank(info.optInt("rate_effect"));
            assistant.setCorrectRate(info.optInt("rate_cnt"));
        }
        return assistant;
    }
}
