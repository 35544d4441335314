/*
 * Uses org.json to find the array under a key, then Gson to map each object element onto the
 * target class. Only list parsing works; parse always throws JSONException.
 */
package com.nordabex.android.core.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonListParser<T> extends JsonParser<T> {

    /**
     * Name of the array field to read; the public constructor always sets it to "list".
     */
    private String key;

    private Class<T> type;

    private com.google.gson.Gson gson;

    private JsonListParser(String key, Class<T> type) {
        this.key = key;
        this.gson = new com.google.gson.Gson();
        this.type = type;
    }

    public JsonListParser(Class<T> clazz){
        this("list", clazz);
    }

    @Override
    public final List<T> parseList(String content) throws JSONException {
        JSONObject object = new JSONObject(content);
        JSONArray array = object.optJSONArray(key);
        List<T> results = new ArrayList<>();
        if(array != null) {
            for(int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if(item != null) {
                    // Each element is written back to text with toString and then read by Gson.
                    // Elements that are not objects are skipped, and a missing array yields an
                    // empty list.
                    results.add(gson.fromJson(item.toString(), type));
                }
            }
        }
        return results;
    }

    @Override
    public final T parse(String content) throws JSONException {
        throw new JSONException("getSingle not implemented !!!");
    }
}
