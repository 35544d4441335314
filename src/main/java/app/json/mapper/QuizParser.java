/*
 * Maps quiz data from JSON responses to QuizTask objects. parseList reads each element of
 * "quiz_list", while parseSingle hands its text to parseQuiz, which reads one "quiz_info" object.
 * Both paths share several keys and setters, but the quiz name comes from "download_url" on the
 * list path and from "issue_url" on the single path. Only the list fills quiz tag, remark,
 * answered flag and user id. Only the single path fills remaining, done count, total and max
 * score, check time, question count, URL and note.
 */
package app.json.mapper;

import app.json.parser.AbstractParser;
import app.lesson.model.QuizTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizParser extends AbstractParser {

    @Override
    public Object parseSingle(String data) throws JSONException {

        return parseQuiz(data);
    }

    @Override
    public List<QuizTask> parseList(String data) throws JSONException {

        List<QuizTask> quizs = new ArrayList<>();

        JSONObject json = new JSONObject(data);

        // A missing or non-array "quiz_list" gives an empty list rather than null.
        JSONArray array = json.optJSONArray("quiz_list");

        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                QuizTask quiz = new QuizTask();

                quiz.setId(object.optInt("quizid"));
                quiz.setTimeLimit(object.optInt("courseid"));
                quiz.setElapsed(object.optInt("quiz_num"));
                quiz.setStatus(object.optInt("work_status"));
                quiz.setLimit(object.optInt("quiz_type"));
                quiz.setScore(object.optInt("score"));
                quiz.setQuizSource(object.optString("work_intro"));
                // getString makes "quiz_name" required: an element without it throws
                // JSONException, and no list is returned.
                quiz.setQuizTag(object.getString("quiz_name"));
                quiz.setQuizName(object.optString("download_url"));
                quiz.setAnswered(object.optInt("parent_confirm"));
                quiz.setRank(object.optInt("work_start"));
                quiz.setRightNum(object.optInt("work_end"));
                quiz.setQuizRemark(object.optString("work_title"));

                quiz.setUserId(object.optInt("userid"));

                quizs.add(quiz);
            }
        }

        return quizs;
    }

    public QuizTask parseQuiz(String data) throws JSONException {

        // getJSONObject throws JSONException when "quiz_info" is missing or is not an object, so
        // this path has no empty result the way the list path does.
        JSONObject json = new JSONObject(data).getJSONObject("quiz_info");

        QuizTask quiz = new QuizTask();

        quiz.setId(json.optInt("quizid"));
        quiz.setTimeLimit(json.optInt("courseid"));
        quiz.setElapsed(json.optInt("quiz_num"));
        quiz.setRemaining(json.optInt("book_start"));
        quiz.setStatus(json.optInt("work_status"));
        quiz.setLimit(json.optInt("quiz_type"));
        quiz.setRank(json.optInt("work_start"));
        quiz.setRightNum(json.optInt("work_end"));
        quiz.setQuizSource(json.optString("work_intro"));
        quiz.setDoneNum(json.optInt("finish_time"));
        // Like the other optInt reads, a missing or non-numeric "score" gives 0.
        quiz.setScore(json.optInt("score"));
        quiz.setTotalScore(json.optInt("work_type"));
        quiz.setMaxScore(json.optInt("teacherid"));
        quiz.setCheckTime(json.optInt("check_time"));
        quiz.setQuestionNum(json.optInt("issue_time"));
        quiz.setQuizName(json.optString("issue_url"));
        quiz.setQuizUrl(json.optString("finish_url"));
        quiz.setQuizNote(json.optString("check_url"));

        return quiz;
    }
}
