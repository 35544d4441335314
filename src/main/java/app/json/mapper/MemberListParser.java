/*
 * Turns the "user_list" array of a JSON response into ClassUser objects carrying id, nick and
 * face. A missing array gives an empty list.
 */
package app.json.mapper;

import app.json.parser.AbstractParser;
import app.lesson.model.ClassUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberListParser extends AbstractParser<ClassUser> {

    @Override
    public List<ClassUser> parseList(String data) throws JSONException {

        List<ClassUser> results = new ArrayList<>();

        JSONObject json = new JSONObject(data);
        JSONArray array = json.optJSONArray("user_list");

        if (array != null) {

            for (int i = 0; i < array.length(); i++) {

                JSONObject object = array.getJSONObject(i);

                ClassUser classUser = new ClassUser();
                // Unlike nick and face, the id is required: getString throws JSONException when
                // "userid" is absent, so one such entry fails the whole list.
                classUser.setId(object.getString("userid"));
                classUser.setNick(object.optString("nick"));
                classUser.setFace(object.optString("face"));

                results.add(classUser);
            }
        }

        return results;
    }
}
