/*
 * Base parser whose two methods both return null by default, so a subclass overrides only the form
 * it supports.
 */
package com.nordabex.android.core.json;

import java.util.List;

import org.json.JSONException;

public abstract class JsonParser<T> {

    public List<T> parseList(String content) throws JSONException {
        return null;
    }

    public T parse(String content) throws JSONException {
        return null;
    }
}
