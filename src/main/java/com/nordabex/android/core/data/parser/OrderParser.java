/*
 * Reads order data into StudyRecord objects: parse takes the single "order_info" object and
 * parseList takes the "order_list" array. Both map the same core fields, such as order id into the
 * note, price into the correct count and order status into the wrong count. Only the list form
 * also keeps "subject", via setStreak.
 */
package com.nordabex.android.core.data.parser;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.lesson.StudyRecord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderParser extends JsonParser {

    @Override
    public final Object parse(String content) throws JSONException {
        StudyRecord record = new StudyRecord();
        JSONObject object = new JSONObject(content);
        JSONObject orderInfo = object.optJSONObject("order_info");
        // With no "order_info" the record comes back empty, never null, so nullness alone cannot
        // tell a missing order from one with default fields.
        if (orderInfo == null) {
            return record;
        }
        record.setNote(orderInfo.optString("orderid"));
        record.setCorrectCount(orderInfo.optInt("price"));
        record.setElapsed(orderInfo.optInt("lesson_type"));
        orderInfo.optString("notify_url");
        orderInfo.optString("order_desc");
        orderInfo.optString("order_type");
        record.setAnswer(orderInfo.optString("order_name"));
        record.setProgress(orderInfo.optInt("lesson_total"));
        record.setDuration(orderInfo.optInt("grade"));
        record.setWrongCount(orderInfo.optInt("order_status"));
        record.setQuestionCount(orderInfo.optInt("order_time"));

        return record;
    }

    @Override
    public final List<StudyRecord> parseList(String content) throws JSONException {
        List<StudyRecord> items = new ArrayList<>();
        JSONArray array = new JSONObject(content).optJSONArray("order_list");
        // A missing "order_list" returns null, not an empty list, so callers must handle null
        // here.
        if (array == null) {
            items = null;
        } else {
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws JSONException for an element that is not an object, which
                // ends the whole list parse.
                JSONObject orderObject = array.getJSONObject(i);
                if (orderObject != null) {


                    StudyRecord record = new StudyRecord();

                    record.setNote(orderObject.optString("orderid"));
                    record.setQuestionCount(orderObject.optInt("order_time"));
                    record.setWrongCount(orderObject.optInt("order_status"));
                    record.setDuration(orderObject.optInt("grade"));
                    record.setProgress(orderObject.optInt("lesson_total"));
                    record.setCorrectCount(orderObject.optInt("price"));
                    record.setElapsed(orderObject.optInt("lesson_type"));
                    record.setAnswer(orderObject.optString("order_name"));

                    orderObject.optInt("contractid");
                    orderObject.optInt("contract_starttime");
                    orderObject.optInt("contract_endtime");
                    orderObject.optInt("userid");
                    orderObject.optInt("pay_time");
                    // "subject" is read only in the list form and is stored through setStreak.
                    record.setStreak(orderObject.optInt("subject"));

                    items.add(record);
                }
            }
        }
        return items;
    }
}
