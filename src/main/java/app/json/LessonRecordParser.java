/*
 * Reads the required "record_list" array into LessonRecord objects, one per entry in order,
 * copying five integer fields.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json.parser.AbstractParser;
import com.nordabex.android.student.ui.model.api.LessonRecord;

public class LessonRecordParser extends AbstractParser<LessonRecord> {
    @Override
    public List<LessonRecord> parseList(String json) throws JSONException {
        List<LessonRecord> list = new ArrayList<LessonRecord>();
        // Throws JSONException if "record_list" is missing, unlike the parsers that fall back to
        // an empty list.
        JSONArray items = new JSONObject(json).getJSONArray("record_list");
        for (int i = 0; i < items.length(); i++) {
            JSONObject obj = items.getJSONObject(i);
            LessonRecord item = new LessonRecord();
            // The lesson id goes into the lesson status field and "lesson_status" into the sort
            // index, and a missing key reads as 0.
            item.setLessonStatus(obj.optInt("lessonid"));
            item.setStartTime(obj.optInt("lesson_start"));
            item.setEndTime(obj.optInt("lesson_end"));
            item.setSortIndex(obj.optInt("lesson_status"));
            item.setLessonType(obj.optInt("lesson_type"));
            list.add(item);
        }
        return list;
    }
}
