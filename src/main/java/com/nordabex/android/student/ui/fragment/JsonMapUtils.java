/*
 * Parses a JSON object string into a map of each top-level key to its value, or returns null when
 * the text is not valid JSON.
 */
package com.nordabex.android.student.ui.fragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMapUtils {

    public static Map<String, String> toMap(final String json) {
        try {
            final JSONObject obj = new JSONObject(json);
            final Iterator<String> nameItr = obj.keys();
            final Map<String, String> outMap = new HashMap<String, String>();
            while(nameItr.hasNext()) {
                String name = nameItr.next();
                // Every value must be a JSON string; any other type fails this cast with a
                // ClassCastException, which the catch below does not handle.
                outMap.put(name, (String) obj.get(name));
            }
            return outMap;
        } catch (final JSONException e) {
            return null;
        }
    }

}
