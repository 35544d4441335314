/*
 * Turns the "list" array of a JSON response into Reviewer objects, one for each element, by
 * writing their fields directly. A missing array gives an empty list.
 */
package app.json.mapper;

import app.json.parser.AbstractParser;
import app.lesson.model.Reviewer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserListParser extends AbstractParser<Reviewer> {

    @Override
    public List<Reviewer> parseList(String data) throws JSONException {

        List<Reviewer> tasks = new ArrayList<>();

        JSONObject json = new JSONObject(data);

        JSONArray array = json.optJSONArray("list");

        if (array != null) {

            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Reviewer task = new Reviewer();
                // starCount takes "userId" read as an int, so a missing key or a non-numeric id
                // gives 0.
                task.starCount = object.optInt("userId");
                task.nick = object.optString("nick");
                task.face = object.optString("face");
                task.praise = object.optInt("praise");

                tasks.add(task);
            }
        }

        return tasks;
    }
}
