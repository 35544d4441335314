/*
 * Builds a Student from the "user_info" object of a JSON response. It adds a Teacher from
 * "tea_info" and an assistant UserProfile from "ass_info" when they are present. parseSingle hands
 * its text to parseUserInfo. Most fields fall back to 0 or "", but a missing "user_info" or
 * "praise" throws JSONException.
 */
package app.json.mapper;

import app.json.parser.AbstractParser;
import app.lesson.model.Student;
import app.lesson.model.Teacher;
import app.lesson.model.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoParser extends AbstractParser {

    @Override
    public Object parseSingle(String data) throws JSONException {

        return parseUserInfo(data);
    }

    public Student parseUserInfo(String data) throws JSONException {

        Student student = new Student();

        JSONObject info = new JSONObject(data);
        // The variable is reused, so from here on it refers to the nested "user_info" object, not
        // the whole response.
        info = info.getJSONObject("user_info");

        student.setNick(info.optString("nick"));
        student.setGrade(info.optInt("grade"));
        // getLong also throws when "praise" holds text that is not a number, while a numeric
        // string such as "12" is read as 12.
        student.setPraiseNum(info.getLong("praise"));
        student.setPhone(info.optString("phone"));
        student.setHostCode(info.optString("host_code"));
        student.setAddress(info.optString("address"));
        student.setAddressCode(info.optInt("addr_code"));
        student.setHeadUrl(info.optString("face"));
        student.setQuizStatus(info.optInt("test_status"));
        student.setPayStatus(info.optInt("is_paid"));
        student.setGiftSendStatus(info.optInt("gift_sent"));

        student.setBirthFlag(info.optInt("is_birth"));
        student.setHasDecorate(info.optInt("has_decorate"));

        JSONObject tea = info.optJSONObject("tea_info");

        // The teacher is attached only when "tea_info" is an object that contains "teacherid", and
        // otherwise setTeacher is never called. A teacher object with no nick gets "".
        if (tea != null && tea.has("teacherid")) {

            Teacher teacher = new Teacher();
            teacher.setId(tea.optInt("teacherid"));
            teacher.setNick(tea.optString("nick"));
            teacher.setHeadUrl(tea.optString("face"));

            student.setTeacher(teacher);
        }

        JSONObject ass = info.optJSONObject("ass_info");

        // The assistant follows the same rule, keyed on "assistantid".
        if (ass != null && ass.has("assistantid")) {

            UserProfile assistant = new UserProfile();
            assistant.setId(ass.optInt("assistantid"));
            assistant.setNick(ass.optString("nick"));
            assistant.setHeadUrl(ass.optString("face"));

            student.setAssistant(assistant);
        }

        return student;
    }
}
