/*
 * Converts each object in the "list" array into a Course, returning an empty list when "list" is
 * absent or not an array.
 */
package app.json.mapper;

import app.json.parser.AbstractParser;
import app.lesson.model.Course;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseListParser extends AbstractParser<Course> {

    @Override
    public List<Course> parseList(String json) throws JSONException {
        List<Course> courses = new ArrayList<Course>();
        JSONObject obj = new JSONObject(json);
        JSONArray courseArray = obj.optJSONArray("list");
        if (courseArray != null) {
            for (int i = 0; i < courseArray.length(); i++) {
                // optJSONObject returns null for non-object elements such as numbers or strings,
                // and those are skipped without failing the parse.
                JSONObject c = courseArray.optJSONObject(i);
                if (c != null) {
                    Course course = new Course();
                    // Absent integer keys become 0 and absent string keys become "", so an object
                    // holding only "course_name" still produces a Course, with its numbers zeroed.
                    course.setTypeCode(c.optInt("courseid")); // type code
                    course.setName(c.optString("course_name"));
                    course.setGrade(c.optInt("grade"));
                    course.setSortOrder(c.optInt("subject"));
                    course.setStage(c.optInt("teacherid"));
                    course.setCode(c.optString("teacher_nick"));
                    course.setFlagA(c.optInt("lesson_total"));
                    course.setFlagB(c.optInt("lesson_left"));
                    course.setStatus(c.optInt("course_type"));
                    course.setShortName(c.optString("course_type_str"));
                    course.setFlagC(c.optInt("closest_lesson_start_time"));
                    course.setFlagD(c.optInt("closest_lesson_end_time"));
                    course.setIconUrl(c.optString("course_pic"));
                    // Appended in array order, so the result mirrors the response order.
                    courses.add(course);
                }
            }
        }
        return courses;
    }
}
