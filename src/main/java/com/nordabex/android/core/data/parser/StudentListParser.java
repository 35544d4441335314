/*
 * Parses a class roster response into ClassUser objects, copying the id, nickname, avatar address,
 * gender and clothes from each entry of the "list" array.
 */
package com.nordabex.android.core.data.parser;

import com.nordabex.android.core.json.JsonParser;
import app.lesson.model.ClassUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the "list" array into one ClassUser per entry, keeping the server's order.
 */
public final class StudentListParser extends JsonParser<ClassUser> {
    @Override
    public List<ClassUser> parseList(String json) throws JSONException {
        // 预定义
        JSONArray array;
        JSONObject object;

        List<ClassUser> infos = new ArrayList<ClassUser>();
        array = new JSONObject(json).optJSONArray("list");
        // When "list" is missing or not an array the result is an empty list, not null; malformed
        // JSON still throws from the JSONObject constructor.
        if (array == null) {
            return infos;
        }
        for (int i = 0; i < array.length(); i++) {
            object = array.getJSONObject(i);
            ClassUser info = new ClassUser();
            infos.add(info);
            info.setId(object.optString("userId"));
            info.setNick(object.optString("nickName")); // 用户昵称
            info.setFace(object.optString("avatarUrl")); // 头像地址
            // optInt yields 0 when "gender" is missing or not numeric, so an absent gender cannot
            // be told apart from a stored 0.
            info.setGender(object.optInt("gender")); // 性别
            info.setClothes(object.optString("clothes")); // 服装
        }
        return infos;
    }
}
