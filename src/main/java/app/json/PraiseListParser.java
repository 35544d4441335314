/*
 * Converts each entry of the required "praise_list" array into a PraiseItem with timestamp, count,
 * type and reason, keeping array order.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json.parser.AbstractParser;
import com.nordabex.android.student.ui.model.api.PraiseItem;

public class PraiseListParser extends AbstractParser<PraiseItem> {
    @Override
    public List<PraiseItem> parseList(String json) throws JSONException {
        List<PraiseItem> list = new ArrayList<PraiseItem>();
        // A response without "praise_list" throws JSONException instead of returning an empty
        // list.
        JSONArray items = new JSONObject(json).getJSONArray("praise_list");
        for (int i = 0; i < items.length(); i++) {
            JSONObject obj = items.getJSONObject(i);
            PraiseItem item = new PraiseItem();
            // optInt reads the timestamp as an int, and a missing one becomes 0.
            item.setTimestamp(obj.optInt("timestamp"));
            item.setCount(obj.optInt("praise_num"));
            item.setType(obj.optInt("type"));
            item.setReason(obj.optString("reason"));
            list.add(item);
        }
        return list;
    }
}
