/*
 * Turns each entry of the required "tea_list" array into a Teacher with id, face URL, level, nick,
 * an optional title and a rating taken from "work_year".
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json.parser.AbstractParser;
import app.lesson.model.Teacher;

public class RecommendTeacherListParser extends AbstractParser<Teacher> {
    @Override
    public List<Teacher> parseList(String json) throws JSONException {
        List<Teacher> list = new ArrayList<Teacher>();
        JSONArray array = new JSONObject(json).getJSONArray("tea_list");
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            Teacher item = new Teacher();
            item.setId(obj.optInt("teacherid"));
            item.setHeadUrl(obj.optString("face"));
            item.setLevel(obj.optInt("level"));
            item.setNick(obj.optString("nick"));
            // The title is copied only when the "title" key is present, so a teacher without one
            // keeps whatever title Teacher starts with rather than the optString fallback.
            if (obj.has("title")) {
                item.setTitle(obj.optString("title"));
            }
            item.setRating(obj.optInt("work_year"));
            list.add(item);
        }
        return list;
    }
}
