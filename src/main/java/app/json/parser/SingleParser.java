/*
 * Maps the whole JSON text onto the given class with Gson; list parsing throws.
 */
package app.json.parser;

import java.util.List;

import com.google.gson.Gson;

import org.json.JSONException;

/**
 * 单个对象解析类
 */
public class SingleParser<T> extends AbstractParser<T> {
    private Gson mapper;
    private Class<T> mClass;

    public SingleParser(Class<T> clz) {
        mapper = new Gson();
        mClass = clz;
    }

    @Override
    public T parseSingle(String json) throws JSONException {
        // Malformed text surfaces as Gson's unchecked JsonSyntaxException, not the declared
        // JSONException.
        return mapper.fromJson(json, mClass);
    }

    @Override
    public List<T> parseList(String json) throws JSONException {
        throw new JSONException("getList not implemented !!!");
    }

}
