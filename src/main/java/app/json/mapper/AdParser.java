/*
 * Reads the "pre_ad" object of a JSON response into a PreRequestConfig, and parseSingle just hands
 * its text to parseAd.
 */
package app.json.mapper;

import app.json.parser.AbstractParser;
import app.lesson.model.PreRequestConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class AdParser extends AbstractParser {

    @Override
    public Object parseSingle(String data) throws JSONException {

        return parseAd(data);
    }

    public PreRequestConfig parseAd(String data) throws JSONException {

        JSONObject json = new JSONObject(data);
        JSONObject object = json.optJSONObject("pre_ad");
        PreRequestConfig pad = new PreRequestConfig();

        if (object != null) {
            pad.setActivityUrl(object.optString("activity_url"));
            pad.setActivityTime(object.optInt("activity_time"));
            // Any positive value turns forced login on, while 0, a negative number or a missing
            // key leaves it off.
            pad.setForceLogin(object.optInt("force_login") > 0);
        } else {

            // When "pre_ad" is missing or is not an object, the same empty values the opt calls
            // would give are set by hand, so both branches set all three fields.
            pad.setActivityUrl("");
            pad.setActivityTime(0);
            pad.setForceLogin(false);
        }

        return pad;
    }
}
