/*
 * Builds a list of SyncHomeworkRequest items from the "work_list" array, one for each entry that
 * passes the filter below. Each item gets lesson and status fields from its entry. Type 1 entries
 * also get a PageInfo holding the score, the right count and the per-question results read from
 * "homework_question_info".
 */
package com.nordabex.android.core.data.parser;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.lesson.PageInfo;
import com.nordabex.android.core.lesson.QuestionItem;
import com.nordabex.android.core.lesson.SyncHomeworkRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HomeworkListParser extends JsonParser<SyncHomeworkRequest> {

    @Override
    public final List<SyncHomeworkRequest> parseList(String content) throws JSONException {

        List<SyncHomeworkRequest> items = new ArrayList<>();
        JSONObject raw = new JSONObject(content);
        JSONArray array = raw.optJSONArray("work_list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws JSONException when an element is not an object, which ends
                // the whole list parse instead of skipping that element.
                JSONObject object = array.getJSONObject(i);
                // An entry of type 0 with an empty "download_url" is dropped; type 0 with a URL
                // and every non-zero type are kept. For example, type 0 with url "" is skipped,
                // while type 2 with url "" is kept.
                if (object == null || (object.optInt("homework_type") == 0 && "".equals(object.optString("download_url")))) {
                    continue;
                }

                SyncHomeworkRequest obj = new SyncHomeworkRequest();
                obj.setTotal(object.optInt("lessonid"));
                obj.setCorrectCount(object.optInt("lesson_type"));
                object.optInt("userid");
                object.optInt("subject");
                obj.setRemark(object.optString("lesson_time"));
                obj.setAnswerSheet(object.optString("lesson_name"));
                object.optInt("courseid");
                object.optInt("lesson_num");
                obj.setFinished(object.optInt("work_status"));
                object.optInt("teacherid");
                obj.setSubject(object.optString("score"));
                object.optInt("work_start");
                object.optInt("work_end");
                obj.setHomeworkUrl(object.optString("download_url"));
                object.optString("work_intro");
                obj.setContent(object.optString("file_name"));

                // The homework type is stored via setRank and is tested again just below.
                obj.setRank(object.optInt("homework_type"));

                // Only type 1 gets a PageInfo; other non-zero types keep just the flat fields.
                if (object.optInt("homework_type") == 1) {
                    JSONObject detail = object.optJSONObject("homework_question_info");
                    if (detail != null) {
                        PageInfo info = new PageInfo();
                        info.setTitle(detail.optString("score"));
                        info.setPageCount(detail.optInt("right_count"));
                        obj.setDetail(info);

                        detail.optInt("stu_uploadtime");

                        info.setWidth(detail.optInt("work_status"));

                        List<QuestionItem> list = new ArrayList<>();
                        // The list is attached before it is filled, so the PageInfo holds an empty
                        // list, not null, when "question_list" is absent.
                        info.setItems(list);

                        JSONArray questionList = detail.optJSONArray("question_list");
                        if (questionList != null) {
                            for (int k = 0; k < questionList.length(); k++) {
                                JSONObject item = questionList.optJSONObject(k);


                                QuestionItem follow = new QuestionItem();
                                list.add(follow);
                                follow.setQuestionId(item.optString("questionid"));
                                follow.setAnswer(item.optString("a"));
                                follow.setImageUrl(item.optString("user_a"));
                                // "right_flag" becomes the question's score and defaults to 0 when
                                // absent.
                                follow.setScore(item.optInt("right_flag"));
                            }
                        }
                    }
                }
                items.add(obj);
            }
        }

        return items;
    }
}
