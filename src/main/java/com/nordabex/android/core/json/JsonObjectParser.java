/*
 * Maps a whole JSON document onto the given class with Gson. Only single-object parsing works;
 * parseList always throws JSONException.
 */
package com.nordabex.android.core.json;

import java.util.List;

import org.json.JSONException;

public final class JsonObjectParser<T> extends JsonParser<T> {

    private com.google.gson.Gson gson;

    private Class<T> type;

    public JsonObjectParser(Class<T> type){
        this.gson = new com.google.gson.Gson();
        this.type = type;
    }

    @Override
    public final T parse(String content) throws JSONException {
        // Gson reports malformed input with its own unchecked JsonSyntaxException, not
        // JSONException, so a caller that catches only JSONException will not catch it.
        return gson.fromJson(content, type);
    }

    @Override
    public final List<T> parseList(String content) throws JSONException {
        throw new JSONException("getList not implemented !!!");
    }
}
