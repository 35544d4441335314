/*
 * Reads every entry of the required "rotation_list" array into a RotationItem holding preview
 * picture, video and web URLs, a title and an integer type, keeping array order.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json.parser.AbstractParser;
import com.nordabex.android.student.ui.model.api.RotationItem;

public class RotationListParser extends AbstractParser<RotationItem> {
    @Override
    public List<RotationItem> parseList(String json) throws JSONException {
        List<RotationItem> list = new ArrayList<RotationItem>();
        // getJSONArray throws JSONException if "rotation_list" is missing, so no partial list is
        // returned.
        JSONArray array = new JSONObject(json).getJSONArray("rotation_list");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            RotationItem rotationItem = new RotationItem();
            // Here item is the JSON entry and rotationItem is the model being filled.
            rotationItem.setPicUrl(item.optString("preview"));
            rotationItem.setVideoUrl(item.optString("video"));
            rotationItem.setName(item.optString("rotate_title"));
            rotationItem.setWebUrl(item.optString("acturl"));
            rotationItem.setType(item.optInt("type"));
            list.add(rotationItem);
        }
        return list;
    }
}
