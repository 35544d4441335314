/*
 * Maps each entry of the required "lesson_list" array to a LessonResource in array order, copying
 * integer fields with optInt and string fields with optString.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json.parser.AbstractParser;
import com.nordabex.android.student.ui.model.api.LessonResource;

public class LessonListParser extends AbstractParser<LessonResource> {
    @Override
    public List<LessonResource> parseList(String json) throws JSONException {
        List<LessonResource> list = new ArrayList<LessonResource>();
        // getJSONArray throws JSONException when "lesson_list" is absent, so a missing array fails
        // the whole parse instead of producing an empty list.
        JSONArray array = new JSONObject(json).getJSONArray("lesson_list");
        for (int i = 0; i < array.length(); i++) {
            // getJSONObject throws if an element isn't an object.
            JSONObject obj = array.getJSONObject(i);
            LessonResource item = new LessonResource();
            item.setTeacherId(obj.optInt("courseid"));
            // Setters follow their own naming, not the keys: "lessonid" goes into lesson status,
            // "courseid" into teacher id and "course_name" into the resource URL, so read each
            // line by its key.
            item.setLessonStatus(obj.optInt("lessonid"));
            item.setLessonType(obj.optInt("lesson_type"));
            item.setDuration(obj.optInt("lesson_start"));
            item.setRank(obj.optInt("lesson_end"));
            item.setSortIndex(obj.optInt("lesson_status"));
            item.setCorrectCount(obj.optInt("video_start"));
            item.setReplyCount(obj.optInt("video_end"));
            item.setMarkFlag(obj.optInt("video_status"));
            item.setDifficulty(obj.optInt("preview_status"));
            item.setSequence(obj.optInt("subject"));
            item.setStudentId(obj.optInt("teacherid"));
            item.setResourceUrl(obj.optString("course_name"));
            item.setTitle(obj.optString("course_pic"));
            item.setThumbnail(obj.optString("thumbnail"));
            item.setDraw(obj.optString("draw"));
            item.setAudio(obj.optString("audio"));
            item.setThumbUrl(obj.optString("stu_cw_url"));
            item.setSubtitle(obj.optString("teacher_nick"));
            list.add(item);
        }
        return list;
    }
}
