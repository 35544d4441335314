/*
 * Builds ContentMeta entries from the "quest_list" array. The question id becomes the name, the
 * description the url, the answer the description and the analysis the thumbnail, and the option
 * strings become the tags.
 */
package com.nordabex.android.core.data.parser;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.lesson.ContentMeta;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public final class QuestionListParser extends JsonParser<ContentMeta> {

    @Override
    public final List<ContentMeta> parseList(String content) throws JSONException {
        List<ContentMeta> items = new ArrayList<>();
        JSONArray array = new JSONObject(content).optJSONArray("quest_list");
        if (array != null) {
            for (int i = 0; i < array.length(); ++i) {
                // getJSONObject throws JSONException for an element that is not an object, failing
                // the whole list.
                JSONObject object = array.getJSONObject(i);

                ContentMeta meta = new ContentMeta();
                meta.setName(object.optString("questid"));
                meta.setUrl(object.optString("quest_desc"));
                object.optInt("quest_select_type");
                object.optString("source");
                meta.setDescription(object.optString("answer"));
                meta.setThumbnail(object.optString("analysis"));

                JSONArray array2 = object.optJSONArray("quest_select_list");
                // Tags are set only when "quest_select_list" exists, so an entry without it keeps
                // ContentMeta's own default; an empty array still sets an empty list.
                if (null != array2) {
                    List<String> list = new ArrayList<>();
                    for (int k = 0; k < array2.length(); ++k) {
                        list.add(array2.optString(k));
                    }
                    meta.setTags(list);
                }

                items.add(meta);
            }
        }
        return items;
    }
}
