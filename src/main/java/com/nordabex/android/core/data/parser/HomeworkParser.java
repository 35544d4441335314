/*
 * Builds a PageInfo from the "homework_question_info" object, putting the summary numbers into its
 * height, title, page count and width. Each "question_list" entry becomes a QuestionItem holding
 * its id, correct answer, student answer and right flag. The items list is attached before the
 * array is read, so once that point is reached the result carries a list, possibly empty.
 */
package com.nordabex.android.core.data.parser;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.lesson.PageInfo;
import com.nordabex.android.core.lesson.QuestionItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作业解析器
 */
public final class HomeworkParser extends JsonParser {
    @Override
    public Object parse(String json) throws JSONException {
        // 预定义
        JSONArray array;
        JSONObject object, item;
        QuestionItem questionItem;

        PageInfo pageInfo = new PageInfo();
        object = new JSONObject(json).optJSONObject("homework_question_info");
        // Without "homework_question_info" the PageInfo comes back with default fields and no
        // items list set.
        if (object == null) {
            return pageInfo;
        }
        // optInt and optString fall back to 0 and an empty string for absent keys, so missing
        // totals read as zero rather than failing.
        pageInfo.setHeight(object.optInt("praise_num"));
        pageInfo.setTitle(object.optString("score"));
        pageInfo.setPageCount(object.optInt("right_count"));
        object.optInt("stu_uploadtime");
        pageInfo.setWidth(object.optInt("work_status"));
        List<QuestionItem> items = new ArrayList<QuestionItem>();
        pageInfo.setItems(items);
        array = object.optJSONArray("question_list");
        if (array == null) {
            return pageInfo;
        }
        for (int i = 0; i < array.length(); i++) {
            item = array.optJSONObject(i);
            questionItem = new QuestionItem();
            items.add(questionItem);
            questionItem.setQuestionId(item.optString("questionid")); // 题目ID
            questionItem.setAnswer(item.optString("a")); // 正确答案
            questionItem.setImageUrl(item.optString("user_a")); // 学生答案
            questionItem.setScore(item.optInt("right_flag")); // 答对标志
        }
        return pageInfo;
    }
}
