/*
 * Reads the "quest_list" array of a JSON response into Question objects. Each one carries id,
 * text, selection type, source, answer, analysis and, when present, its options as strings. A
 * missing array gives an empty list.
 */
package app.json.mapper;

import app.json.parser.AbstractParser;
import app.lesson.model.Question;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionListParser extends AbstractParser<Question> {

    @Override
    public List<Question> parseList(String data) throws JSONException {

        List<Question> tasks = new ArrayList<>();

        JSONObject json = new JSONObject(data);

        JSONArray array = json.optJSONArray("quest_list");

        if (array != null) {

            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws JSONException for an element that is not an object, so no
                // list is returned at all.
                JSONObject object = array.getJSONObject(i);
                Question task = new Question();
                task.setId(object.optString("questid"));
                task.setContent(object.optString("quest_desc"));
                task.setDifficulty(object.optInt("quest_select_type"));
                task.setSource(object.optString("source"));
                task.setAnswer(object.optString("answer"));
                task.setAnalysis(object.optString("analysis"));

                // When "quest_select_list" is missing or is not an array, setOptions is not called
                // for that question. A present but empty array sets an empty list.
                JSONArray options = object.optJSONArray("quest_select_list");

                if (options != null) {

                    List<String> op = new ArrayList<>();

                    for (int j = 0; j < options.length(); j++) {

                        // optString gives the text form of a non-string entry, so the number 3
                        // becomes "3", and it gives "" for a null entry.
                        op.add(options.optString(j));
                    }

                    task.setOptions(op);
                }

                tasks.add(task);
            }
        }

        return tasks;
    }
}
