/*
 * Builds a two-level lookup from the "package_config" object. For each of three fixed outer keys
 * present there, it maps each of three fixed inner keys to the integers in that key's array. Keys
 * outside these sets are ignored, and a missing "package_config" gives an empty map.
 */
package app.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json.parser.AbstractParser;

public class PackageConfigParser extends AbstractParser {
    @Override
    public Object parseSingle(String json) throws JSONException {
        return parsePackageConfig(json);
    }

    public Map<String, Map<String, List<Integer>>> parsePackageConfig(
            String json) throws JSONException {
        String[] grades = new String[]{"0", "3000", "1000"};
        String[] weeks = new String[]{"100", "200", "300"};
        Map<String, Map<String, List<Integer>>> result = new HashMap<String, Map<String, List<Integer>>>();
        JSONObject root = new JSONObject(json);
        root = root.optJSONObject("package_config");
        if (root != null) {
            for (int i = 0; i < grades.length; i++) {
                JSONObject obj = root.optJSONObject(grades[i]);
                if (obj != null) {
                    Map<String, List<Integer>> map = new HashMap<String, List<Integer>>();
                    for (int j = 0; j < weeks.length; j++) {
                        JSONArray arrays = obj.optJSONArray(weeks[j]);
                        if (arrays != null) {
                            List<Integer> ids = new ArrayList<Integer>();
                            for (int k = 0; k < arrays.length(); k++) {
                                // optInt turns a non-numeric element into 0 rather than skipping
                                // it.
                                ids.add(arrays.optInt(k));
                            }
                            map.put(weeks[j], ids);
                        }
                    }
                    // An outer object with none of the inner arrays still gets an entry, holding
                    // an empty map. For example, {"package_config":{"3000":{"100":[5,7]}}} yields
                    // {"3000":{"100":[5,7]}}.
                    result.put(grades[i], map);
                }
            }
        }
        return result;
    }
}
