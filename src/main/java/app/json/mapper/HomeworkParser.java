/*
 * Builds a ScoreRecord from the "homework_question_info" object of a JSON response and adds one
 * AnswerDetail for each entry in its "question_list". parseSingle hands its text to parseHomework.
 * If the info object is absent, the record comes back with nothing set on it.
 */
package app.json.mapper;

import app.json.parser.AbstractParser;
import app.lesson.model.AnswerDetail;
import app.lesson.model.ScoreRecord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeworkParser extends AbstractParser {

    @Override
    public Object parseSingle(String data) throws JSONException {

        return parseHomework(data);
    }

    public ScoreRecord parseHomework(String data) throws JSONException {

        ScoreRecord record = new ScoreRecord();
        JSONObject json = new JSONObject(data);
        JSONObject info = json.optJSONObject("homework_question_info");

        if (info != null) {

            record.setWrongCount(info.optInt("praise_num"));
            record.setScore(info.optString("score"));
            record.setRightCount(info.optInt("right_count"));
            record.setTotal(info.optInt("stu_uploadtime"));
            record.setStatus(info.optInt("work_status"));

            List<AnswerDetail> answers = new ArrayList<>();
            // setAnswers is called on every path that finds the info object. When "question_list"
            // is missing or is not an array, it gets an empty list.
            record.setAnswers(answers);

            JSONArray questions = info.optJSONArray("question_list");

            if (questions != null) {
                for (int i = 0; i < questions.length(); i++) {

                    JSONObject object = questions.optJSONObject(i);

                    AnswerDetail detail = new AnswerDetail();
                    // The detail goes into the list before its fields are set, so the setters
                    // below fill the same object the list already holds.
                    answers.add(detail);

                    detail.setAnalysis(object.optString("questionid"));
                    detail.setAnswer(object.optString("a"));
                    detail.setHint(object.optString("user_a"));
                    detail.setScore(object.optInt("right_flag"));
                }
            }
        }

        return record;
    }
}
