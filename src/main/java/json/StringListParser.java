package json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a reply's "list" array of plain strings (picture addresses and the like).
 */
public class StringListParser {

    public List<String> parseList(String json) throws JSONException {
        List<String> list = new ArrayList<String>();
        JSONArray array = new JSONObject(json).optJSONArray("list");
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
