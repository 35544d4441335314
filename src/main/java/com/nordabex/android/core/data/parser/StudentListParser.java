package com.nordabex.android.core.data.parser;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.lesson.OrderInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the "list" array into one OrderInfo per entry, keeping the server's order.
 */
public final class StudentListParser extends JsonParser<OrderInfo> {
    @Override
    public List<OrderInfo> parseList(String json) throws JSONException {
        // 预定义
        JSONArray array;
        JSONObject object;

        List<OrderInfo> infos = new ArrayList<OrderInfo>();
        // A missing "list" gives an empty list. A non-object element makes getJSONObject throw,
        // and the whole parse fails.
        array = new JSONObject(json).optJSONArray("list");
        if (array == null) {
            return infos;
        }
        for (int i = 0; i < array.length(); i++) {
            object = array.getJSONObject(i);
            OrderInfo info = new OrderInfo();
            infos.add(info);
            info.setOrderId(object.optString("userId"));
            info.setProductName(object.optString("nickName")); // 用户昵称
            info.setCreateTime(object.optString("avatarUrl")); // 头像地址
            // An absent or non-numeric "gender" becomes 0.
            info.setOrderStatus(object.optInt("gender")); // 性别
            info.setRemark(object.optString("clothes")); // 服装
        }
        return infos;
    }
}
