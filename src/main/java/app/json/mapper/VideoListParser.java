/*
 * Converts the "video_list" array into AudioInfo items; unlike the other list parsers, it requires
 * several keys and fails the whole parse when one is absent.
 */
package app.json.mapper;

import app.json.parser.AbstractParser;
import app.lesson.model.AudioInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoListParser extends AbstractParser<AudioInfo> {
    @Override
    public List<AudioInfo> parseList(String json) throws JSONException {

        List<AudioInfo> cits = new ArrayList<AudioInfo>();
        JSONObject root = new JSONObject(json);
        JSONArray citArray = root.optJSONArray("video_list");
        if (citArray != null) {
            for (int i = 0; i < citArray.length(); i++) {
                // getJSONObject throws JSONException for a non-object element, so one bad element
                // discards every item.
                JSONObject obj = citArray.getJSONObject(i);
                if (obj != null) {
                    AudioInfo cit = new AudioInfo();
                    // getInt and getLong throw when "courseid", "lesson_num", "stu_score",
                    // "lessonid", "lesson_start" or "lesson_end" is absent or cannot be read as a
                    // number; the string keys fall back to "".
                    cit.setCourseId(obj.getInt("courseid"));
                    cit.setLessonNum(obj.getInt("lesson_num"));
                    cit.setStudentScore(obj.getInt("stu_score"));
                    cit.setLessonId(obj.getInt("lessonid"));
                    cit.setLessonIntroduce(obj.optString("lesson_intro"));
                    cit.setLessonName(obj.optString("lesson_name"));
                    cit.setAudioUrl(obj.optString("audio"));
                    cit.setCoverUrl(obj.optString("draw"));
                    cit.setPicUrl(obj.optString("thumbnail"));
                    cit.setStartPosition(obj.getLong("lesson_start"));
                    cit.setEndPosition(obj.getLong("lesson_end"));
                    cits.add(cit);
                }
            }
        }
        return cits;
    }
}
