/*
 * Converts each entry of the "list" array into a MessageItem with content, date, image URL, title,
 * value and integer id, type and read flag. If "list" is missing or not an array, the result is
 * empty rather than an error.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json.parser.AbstractParser;
import app.lesson.model.MessageItem;

public class MessageListParser extends AbstractParser<MessageItem> {
    @Override
    public List<MessageItem> parseList(String json) throws JSONException {
        List<MessageItem> list = new ArrayList<MessageItem>();
        JSONObject root = new JSONObject(json);
        JSONArray items = root.optJSONArray("list");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                // getJSONObject throws JSONException for an element that isn't an object, which
                // ends the whole parse.
                JSONObject obj = items.getJSONObject(i);
                MessageItem item = new MessageItem();
                item.setContent(obj.optString("content"));
                item.setDate(obj.optString("date"));
                item.setImg_url(obj.optString("img_url"));
                item.setId(obj.optInt("messageid"));
                // The type field carries "push_num", and the remind flag carries "read_status".
                item.setType(obj.optInt("push_num"));
                item.setRemindFlag(obj.optInt("read_status"));
                item.setTitle(obj.optString("title"));
                item.setValue(obj.optString("value"));
                list.add(item);
            }
        }
        return list;
    }
}
