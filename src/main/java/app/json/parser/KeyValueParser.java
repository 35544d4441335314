/*
 * Reads the values of a fixed set of top-level keys, given at construction, into a list in key
 * order.
 */
package app.json.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 键-值对解析类
 */
public class KeyValueParser extends AbstractParser {

    @Override
    public Object parseSingle(String json) throws JSONException {
        return parseValues(json);
    }

    private String[] keys;

    /**
     * @param k 需要获取值的key集合
     */
    public KeyValueParser(String... k) {
        assert (k != null);
        keys = k;
    }

    public List<Object> parseValues(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);

        List<Object> result = new ArrayList<Object>(keys.length);

        for (String key : keys) {
            Object value = obj.opt(key);
            // An absent key becomes a fresh Object placeholder, which keeps one entry per key;
            // keys ("a","b") on {"b":2} give [Object, 2].
            if (value == null) {
                value = new Object();
            }
            result.add(value);
        }
        return result;

    }

}
