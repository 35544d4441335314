/*
 * Maps each entry of the required "quiz_list" array to a QuizTask carrying five integers, in array
 * order.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json.parser.AbstractParser;
import app.lesson.model.QuizTask;

public class QuizListParser extends AbstractParser<QuizTask> {
    @Override
    public List<QuizTask> parseList(String json) throws JSONException {
        List<QuizTask> list = new ArrayList<QuizTask>();
        // getJSONArray throws JSONException when "quiz_list" is absent.
        JSONArray items = new JSONObject(json).getJSONArray("quiz_list");
        for (int i = 0; i < items.length(); i++) {
            JSONObject obj = items.getJSONObject(i);
            QuizTask item = new QuizTask();
            item.setId(obj.optInt("quizid"));
            // Keys and setters don't line up: "courseid" fills the time limit, "quiz_num" elapsed
            // and "quiz_type" limit, and missing keys give 0.
            item.setTimeLimit(obj.optInt("courseid"));
            item.setElapsed(obj.optInt("quiz_num"));
            item.setLimit(obj.optInt("quiz_type"));
            item.setScore(obj.optInt("score"));
            list.add(item);
        }
        return list;
    }
}
