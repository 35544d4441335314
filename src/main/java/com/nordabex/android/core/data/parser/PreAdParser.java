/*
 * Reads the "pre_ad" settings into a PreRequestPrefs and always returns an object. When "pre_ad"
 * is absent, it holds an empty URL, a zero time and forced login off, the same values that
 * optString, optInt and the > 0 test give for missing keys.
 */
package com.nordabex.android.core.data.parser;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.lesson.PreRequestPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreAdParser extends JsonParser {

    @Override
    public final Object parse(String content) throws JSONException {
        JSONObject object = new JSONObject(content);
        JSONObject preAd = object.optJSONObject("pre_ad");
        PreRequestPrefs result = new PreRequestPrefs();


        if (preAd != null) {
            result.setActivityUrl(preAd.optString("activity_url"));
            result.setActivityTime(preAd.optInt("activity_time"));
            result.setForceLogin(preAd.optInt("force_login") > 0);
        } else {
            result.setActivityUrl("");
            result.setActivityTime(0);
            result.setForceLogin(false);
        }

        return result;
    }
}
