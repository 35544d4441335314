/*
 * Converts the homework response into ExerciseItem objects, one per entry of the top-level "list"
 * array. Each item can carry a ScoreRecord built from its "homework_question_info" object, with
 * one AnswerDetail per entry of that object's "question_list". A missing "list" gives an empty
 * result rather than an error. HomeworkMergeParser runs this parser on the same JSON and merges
 * its output with quiz tasks, keyed on the duration field set here.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json.parser.AbstractParser;
import app.lesson.model.AnswerDetail;
import app.lesson.model.ScoreRecord;
import com.nordabex.android.student.ui.model.api.ExerciseItem;

public class HomeworkListParser extends AbstractParser<ExerciseItem> {
    @Override
    public List<ExerciseItem> parseList(String json) throws JSONException {
        List<ExerciseItem> list = new ArrayList<ExerciseItem>();
        JSONObject root = new JSONObject(json);
        // optJSONArray returns null for a missing or non-array "list", and the check below turns
        // that into an empty result.
        JSONArray items = root.optJSONArray("list");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject obj = items.getJSONObject(i);
                ExerciseItem item = new ExerciseItem();
                item.setId(obj.optInt("lessonid"));
                // Setter names don't follow the keys, so trace a field by its key: "course_type",
                // for instance, goes into the wrong count.
                item.setLessonIndex(obj.optInt("homework_type"));
                item.setWrongCount(obj.optInt("course_type"));
                item.setTitle(obj.optString("course_type_str"));
                item.setScore(obj.optString("score"));
                item.setOptionA(obj.optString("stu_cw_url"));
                item.setRemark(obj.optString("download_url"));
                item.setDraw(obj.optString("draw"));
                item.setAudio(obj.optString("audio"));
                item.setRank(obj.optInt("lesson_end"));
                item.setPageIndex(obj.optInt("lesson_num"));
                // duration holds "lesson_start". HomeworkMergeParser orders on it and drops items
                // where it is 0, which includes those with no "lesson_start" key.
                item.setDuration(obj.optInt("lesson_start"));
                item.setDifficulty(obj.optInt("preview_status"));
                item.setOptionB(obj.optString("title1"));
                item.setOptionC(obj.optString("title2"));
                item.setType(obj.optInt("upload_time"));
                item.setMarkFlag(obj.optInt("video_status"));
                item.setCorrectCount(obj.optInt("video_start"));
                item.setLevel(obj.optInt("work_status"));
                item.setBonusType(obj.optInt("stu_comment_status"));
                item.setSequence(obj.optInt("lesson_status"));
                item.setFinishCount(obj.optInt("report_status"));
                item.setRetryCount(obj.optInt("homework_all_status"));
                // This block is optional: when it is absent, setQuestion is never called and the
                // item carries no score record.
                JSONObject scoreObj = obj.optJSONObject("homework_question_info");
                if (scoreObj != null) {
                    ScoreRecord record = new ScoreRecord();
                    item.setQuestion(record);
                    record.setScore(scoreObj.optString("score"));
                    record.setRightCount(scoreObj.optInt("right_count"));
                    record.setWrongCount(scoreObj.optInt("praise_num"));
                    record.setTotal(scoreObj.optInt("stu_uploadtime"));
                    record.setStatus(scoreObj.optInt("work_status"));
                    // The answers list is attached before it is filled, so a record whose
                    // "question_list" is missing still gets an empty, non-null answer list.
                    List<AnswerDetail> answers = new ArrayList<AnswerDetail>();
                    record.setAnswers(answers);
                    JSONArray questions = scoreObj.optJSONArray("question_list");
                    if (questions != null) {
                        for (int j = 0; j < questions.length(); j++) {
                            JSONObject qObj = questions.optJSONObject(j);
                            AnswerDetail detail = new AnswerDetail();
                            // Each detail is added first and filled afterwards. The list holds the
                            // same reference, so the filled values appear in the record.
                            answers.add(detail);
                            detail.setAnalysis(qObj.optString("questionid"));
                            detail.setAnswer(qObj.optString("a"));
                            detail.setHint(qObj.optString("user_a"));
                            detail.setScore(qObj.optInt("right_flag"));
                        }
                    }
                }
                list.add(item);
            }
        }
        return list;
    }
}
