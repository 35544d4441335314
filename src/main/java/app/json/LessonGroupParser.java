/*
 * Reads each entry of the "list" array into a CourseSummary holding lesson counts, category and
 * subject text, and, when present, its "lesson_info" array as CourseLesson title/date pairs. A
 * missing "list" gives an empty result.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json.parser.AbstractParser;
import com.nordabex.android.student.ui.model.api.CourseLesson;
import com.nordabex.android.student.ui.model.api.CourseSummary;

public class LessonGroupParser extends AbstractParser<CourseSummary> {
    @Override
    public List<CourseSummary> parseList(String json) throws JSONException {
        List<CourseSummary> list = new ArrayList<CourseSummary>();
        JSONObject root = new JSONObject(json);
        JSONArray arrays = root.optJSONArray("list");
        if (arrays != null) {
            for (int i = 0; i < arrays.length(); i++) {
                JSONObject obj = arrays.optJSONObject(i);
                CourseSummary item = new CourseSummary();
                // The summary joins the list before its fields are set, and since it is the same
                // object, the filled values show up in the result.
                list.add(item);
                item.setLessonTotal(obj.optInt("lesson_total"));
                // The finished count is derived as total minus remaining, so 20 and 5 give 15. A
                // missing "left_lesson_total" reads as 0, which makes finished equal total.
                item.setFinishedCount(obj.optInt("lesson_total") - obj.optInt("left_lesson_total"));
                item.setCategory(obj.optString("lesson_type_str"));
                item.setSubject(obj.optString("subject"));
                JSONArray lessons = obj.optJSONArray("lesson_info");
                // Without "lesson_info", setLessons is never called on this summary.
                if (lessons != null) {
                    List<CourseLesson> lessonItems = new ArrayList<CourseLesson>();
                    item.setLessons(lessonItems);
                    for (int k = 0; k < lessons.length(); k++) {
                        JSONObject lesson = lessons.optJSONObject(k);
                        CourseLesson lessonItem = new CourseLesson();
                        lessonItems.add(lessonItem);
                        lessonItem.setTitle(lesson.optString("title"));
                        lessonItem.setDate(lesson.optString("date"));
                    }
                }
            }
        }
        return list;
    }
}
