/*
 * Reads the required "version_info" object into a ResourceItem; a missing section throws
 * JSONException.
 */
package app.json.parser;

import app.lesson.model.ResourceItem;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionParser extends AbstractParser {

    @Override
    public Object parseSingle(String json) throws JSONException {
        return parseVersion(json);
    }

    public ResourceItem parseVersion(String json) throws JSONException {
        JSONObject t = new JSONObject(json);
        JSONObject obj = t.getJSONObject("version_info");
        ResourceItem item = new ResourceItem();
        // Keys land in the fields their setters name, such as "need_update" in sort index and
        // "update_content" in the thumb URL, so read them back from those fields.
        item.setSortIndex(obj.optInt("need_update")); // sortIndex
        item.setType(obj.optInt("type"));
        item.setUrl(obj.optString("download_url"));
        item.setThumbUrl(obj.optString("update_content")); // thumb
        return item;
    }

}
