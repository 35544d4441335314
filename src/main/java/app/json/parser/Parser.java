package app.json.parser;

import java.util.List;

import org.json.JSONException;

/**
 * Json解析器接口定义
 */
public interface Parser<T> {
    /**
     * 解析单个json
     */
    T parseSingle(String json) throws JSONException;

    /**
     * 解析json对象列表
     */
    List<T> parseList(String json) throws JSONException;
}
