/*
 * Reads the "user_list" array of a JSON response and turns each entry into an OrderInfo, in the
 * server's order. The user id goes into the order id, the nickname into the product name and the
 * avatar address into the create time.
 */
package com.nordabex.android.core.data.parser;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.lesson.OrderInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同学列表解析器
 */
public final class ClassmateListParser extends JsonParser<OrderInfo> {
    @Override
    public List<OrderInfo> parseList(String json) throws JSONException {
        // 预定义
        JSONArray array;
        JSONObject object;

        List<OrderInfo> infos = new ArrayList<OrderInfo>();
        array = new JSONObject(json).optJSONArray("user_list");
        // optJSONArray gives null when "user_list" is absent or not an array, so callers then get
        // an empty list, never null; malformed JSON still throws from the JSONObject constructor.
        if (array == null) {
            return infos;
        }
        for (int i = 0; i < array.length(); i++) {
            // getJSONObject and getString throw JSONException when an entry is not an object or
            // lacks "userid", so no list is returned at all.
            object = array.getJSONObject(i);
            OrderInfo info = new OrderInfo();
            infos.add(info);
            info.setOrderId(object.getString("userid"));
            info.setProductName(object.optString("nick")); // 同学名
            info.setCreateTime(object.optString("face")); // 头像地址
        }
        return infos;
    }
}
