/*
 * Turns the "list" array into ImageRef objects by writing their public fields directly: user id
 * into width, nick into url, face into path and the praise count into height. A missing array
 * yields an empty list.
 */
package com.nordabex.android.core.data.parser;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.lesson.ImageRef;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PraiseListParser extends JsonParser<ImageRef> {

    @Override
    public final List<ImageRef> parseList(String content) throws JSONException {

        List<ImageRef> items = new ArrayList<>();
        JSONObject object = new JSONObject(content);
        JSONArray array = object.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws JSONException for an element that is not an object, so one
                // bad entry fails the whole list.
                JSONObject item = array.getJSONObject(i);
                ImageRef obj = new ImageRef();
                obj.width = (item.optInt("userId"));
                obj.url = (item.optString("nick"));
                obj.path = (item.optString("face"));
                obj.height = (item.optInt("praise"));
                items.add(obj);
            }
        }
        return items;
    }
}
