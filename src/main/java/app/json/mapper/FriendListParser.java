/*
 * Turns the "list" array of a JSON response into ClassUser objects, one for each element, copying
 * id, nickname, avatar, gender and clothes. Missing string fields become "" and a missing gender
 * becomes 0.
 */
package app.json.mapper;

import app.json.parser.AbstractParser;
import app.lesson.model.ClassUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendListParser extends AbstractParser<ClassUser> {

    @Override
    public List<ClassUser> parseList(String data) throws JSONException {

        List<ClassUser> stars = new ArrayList<>();

        JSONObject json = new JSONObject(data);

        // A missing or non-array "list" gives back an empty list, not null.
        JSONArray array = json.optJSONArray("list");

        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws JSONException if an element is not an object, which ends
                // the parse for the whole list.
                JSONObject object = array.getJSONObject(i);
                ClassUser classUser = new ClassUser();

                classUser.setId(object.optString("userId"));
                classUser.setNick(object.optString("nickName"));
                classUser.setFace(object.optString("avatarUrl"));
                classUser.setGender(object.optInt("gender"));
                classUser.setClothes(object.optString("clothes"));

                stars.add(classUser);
            }
        }

        return stars;
    }
}
