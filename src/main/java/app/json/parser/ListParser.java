/*
 * Maps each object of a named array onto the given class with Gson; the array key defaults to
 * "list". Only list parsing works, and parseSingle throws.
 */
package app.json.parser;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 列表解析类
 */
public class ListParser<T> extends AbstractParser<T> {

    private Gson mapper;
    // 列表字段名
    private String listKey;
    private Class<T> mClass;

    /**
     * @param listKey 列表字段名
     * @param valueClz 值的类型
     */
    public ListParser(String listKey, Class<T> valueClz) {
        this.listKey = listKey;
        mapper = new Gson();
        mClass = valueClz;
    }

    /**
     * 将列表字段名设置为“list”的列表
     * 
     * @param valueClz 值的类型
     */
    public ListParser(Class<T> valueClz) {
        this("list", valueClz);
    }

    @Override
    public List<T> parseList(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        // A missing or non-array key gives an empty list, never null.
        JSONArray array = obj.optJSONArray(listKey);
        List<T> result = new ArrayList<T>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // Non-object elements are skipped; each object is turned back into text and mapped
                // on its own.
                if (item != null) {
                    T t = mapper.fromJson(item.toString(), mClass);
                    result.add(t);
                }

            }
        }
        return result;
    }

    @Override
    public T parseSingle(String json) throws JSONException {
        // Throws rather than returning null, so calling the single form on a list parser fails at
        // once.
        throw new JSONException("getSingle not implemented !!!");
    }


}
