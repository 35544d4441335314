/*
 * Reads the "package_info" object into a single GradePackage of price, discount and lesson-count
 * integers plus name, picture and grade strings, and parseSingle returns it as Object.
 */
package app.json;

import org.json.JSONException;
import org.json.JSONObject;

import app.json.parser.AbstractParser;
import com.nordabex.android.student.ui.model.api.GradePackage;

public class PackageInfoParser extends AbstractParser {
    @Override
    public Object parseSingle(String json) throws JSONException {
        return parsePackageInfo(json);
    }

    public GradePackage parsePackageInfo(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        obj = obj.optJSONObject("package_info");
        GradePackage item = new GradePackage();
        // Keys and setters differ: "original_price" becomes the student limit and "lesson_total"
        // the remain count, and missing ints read as 0.
        item.setStudentLimit(obj.optInt("original_price"));
        item.setTeacherLimit(obj.optInt("current_price"));
        item.setTotalPrice(obj.optInt("lesson_discount"));
        item.setLessonCount(obj.optInt("price_discount"));
        item.setRemainCount(obj.optInt("lesson_total"));
        item.setPackageName(obj.optString("package_name"));
        item.setTeacherName(obj.optString("package_pic"));
        item.setGrade(obj.optString("grade"));
        return item;
    }
}
