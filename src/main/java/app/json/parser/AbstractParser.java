/*
 * Both methods return null, so each subclass overrides only the form it produces, and callers get
 * null from the other.
 */
package app.json.parser;

import java.util.List;

import org.json.JSONException;

/**
 * 基础json解析类，默认实现获取单个对象和对象列表方法，主要留给继承扩展使用
 */
public abstract class AbstractParser<T> implements Parser<T> {

    @Override
    public List<T> parseList(String json) throws JSONException {
        return null;
    }

    @Override
    public T parseSingle(String json) throws JSONException {
        return null;
    }

}
