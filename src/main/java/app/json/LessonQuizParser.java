/*
 * Combines two arrays of one response into a single ActivityItem list: first every "lesson_list"
 * entry, then every "quiz_list" entry, each in its own array order. The level field tells the two
 * kinds apart, 0 for lessons and 1 for quizzes, since both fill the same id, status, type, start
 * and end fields. Either array may be missing, in which case it adds nothing.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json.parser.AbstractParser;
import com.nordabex.android.student.ui.model.api.ActivityItem;

public class LessonQuizParser extends AbstractParser<ActivityItem> {
    @Override
    public List<ActivityItem> parseList(String json) throws JSONException {
        List<ActivityItem> list = new ArrayList<ActivityItem>();
        JSONObject root = new JSONObject(json);
        JSONArray items = root.optJSONArray("lesson_list");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject obj = items.getJSONObject(i);
                ActivityItem item = new ActivityItem();
                item.setId(obj.optInt("lessonid"));
                item.setProgress(obj.optInt("courseid"));
                item.setPriority(obj.optInt("lesson_num"));
                item.setStatus(obj.optInt("lesson_status"));
                item.setType(obj.optInt("lesson_type"));
                item.setStart(obj.optInt("lesson_start"));
                item.setEnd(obj.optInt("lesson_end"));
                item.setName(obj.optString("lesson_name"));
                // Level 0 marks a lesson, which sets it apart from quiz entries, which get 1.
                item.setLevel(0);
                item.setRank(obj.optInt("teacherid"));
                item.setDescription(obj.optString("lesson_intro"));
                item.setPic(obj.optString("lesson_pic"));
                item.setDuration(obj.optInt("subject"));
                list.add(item);
            }
        }
        // The same variable is reused for the quiz array, and the lessons already added stay at
        // the front of the list.
        items = root.optJSONArray("quiz_list");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject obj = items.getJSONObject(i);
                ActivityItem item = new ActivityItem();
                item.setId(obj.optInt("quizid"));
                item.setProgress(obj.optInt("courseid"));
                item.setPriority(obj.optInt("quiz_num"));
                item.setStatus(obj.optInt("work_status"));
                item.setType(obj.optInt("quiz_type"));
                item.setStart(obj.optInt("work_start"));
                item.setEnd(obj.optInt("work_end"));
                item.setName(obj.optString("quiz_name"));
                // Quiz items set no rank, description, picture or duration, so those keep
                // ActivityItem's defaults.
                item.setLevel(1);
                list.add(item);
            }
        }
        return list;
    }
}
