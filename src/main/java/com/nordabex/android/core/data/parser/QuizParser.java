/*
 * Parses quiz data in two shapes: parse reads a single "quiz_info" object and parseList reads the
 * "quiz_list" array, both producing QuizSyncRequest objects. Both put the quiz id into total, work
 * status into finished, work start into correct count, work end into rank and the intro into
 * subject. The single form takes its URL from "issue_url"; the list form takes it from
 * "download_url" and also sets the teacher from "quiz_name".
 */
package com.nordabex.android.core.data.parser;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.lesson.QuizSyncRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课堂小测解析器
 */
public final class QuizParser extends JsonParser {
    @Override
    public Object parse(String json) throws JSONException {
        // 预定义
        JSONObject object;

        // Throws JSONException if "quiz_info" is absent, so a single-quiz response must contain
        // it.
        object = new JSONObject(json).getJSONObject("quiz_info");
        QuizSyncRequest info = new QuizSyncRequest();
        info.setTotal(object.optInt("quizid")); // 测验ID
        object.optInt("courseid");
        object.optInt("quiz_num");
        object.optInt("book_start");
        info.setFinished(object.optInt("work_status")); // 作业状态
        object.optInt("quiz_type");
        info.setCorrectCount(object.optInt("work_start")); // 作业开始时间
        info.setRank(object.optInt("work_end")); // 作业结束时间
        info.setSubject(object.optString("work_intro")); // 作业简介
        object.optInt("finish_time");
        object.optInt("score");
        object.optInt("work_type");
        object.optInt("teacherid");
        object.optInt("check_time");
        object.optInt("issue_time");
        info.setUrl(object.optString("issue_url")); // 试题地址
        object.optString("finish_url");
        object.optString("check_url");

        return info;
    }

    @Override
    public List<QuizSyncRequest> parseList(String json) throws JSONException {
        // 预定义
        JSONArray array;
        JSONObject object;

        List<QuizSyncRequest> items = new ArrayList<QuizSyncRequest>();
        array = new JSONObject(json).optJSONArray("quiz_list");
        // A missing or non-array "quiz_list" returns an empty list instead of throwing.
        if (array == null) {
            return items;
        }
        for (int i = 0; i < array.length(); i++) {
            // Each element must be a JSON object; getJSONObject throws otherwise and the loop
            // stops.
            object = array.getJSONObject(i);
            QuizSyncRequest item = new QuizSyncRequest();
            items.add(item);
            item.setTotal(object.optInt("quizid")); // 测验ID
            object.optInt("courseid");
            object.optInt("quiz_num");
            item.setFinished(object.optInt("work_status")); // 作业状态
            object.optInt("quiz_type");
            object.optInt("score"); // 测验得分
            item.setSubject(object.optString("work_intro")); // 作业简介
            // getString makes "quiz_name" mandatory: one entry without it throws, and no list is
            // returned even if earlier entries parsed.
            item.setTeacher(object.getString("quiz_name")); // 测验名称
            item.setUrl(object.optString("download_url")); // 下载地址
            object.optInt("parent_confirm");
            item.setCorrectCount(object.optInt("work_start")); // 作业开始时间
            item.setRank(object.optInt("work_end")); // 作业结束时间
            object.optString("work_title");
            object.optInt("userid");
        }
        return items;
    }
}
