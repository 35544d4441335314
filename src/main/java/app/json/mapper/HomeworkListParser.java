/*
 * Builds HomeworkInfo items from the "work_list" array. Normal homework (type 0) with no download
 * URL is dropped. Choice homework (type 1) also gets a ScoreRecord holding one AnswerDetail per
 * question from "homework_question_info". Items of any other type are kept with only their flat
 * fields.
 */
package app.json.mapper;

import app.json.parser.AbstractParser;
import app.lesson.model.AnswerDetail;
import app.lesson.model.HomeworkInfo;
import app.lesson.model.ScoreRecord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeworkListParser extends AbstractParser<HomeworkInfo> {

    @Override
    public List<HomeworkInfo> parseList(String json) throws JSONException {
        List<HomeworkInfo> lessons;
        JSONObject obj = new JSONObject(json);

        JSONArray workArray = obj.optJSONArray("work_list");
        // Created before the null check, so a missing "work_list" returns an empty list, not null.
        lessons = new ArrayList<HomeworkInfo>();
        if (workArray != null) {
            for (int i = 0; i < workArray.length(); i++) {
                // getJSONObject throws JSONException for a non-object element, which aborts the
                // whole parse.
                JSONObject l = workArray.getJSONObject(i);
                if (l == null)
                    continue;
                int homeworkType = l.optInt("homework_type");
                // 普通作业没有下载地址时跳过
                if (homeworkType == 0 && "".equals(l.optString("download_url"))) {
                    continue;
                }
                HomeworkInfo lesson = new HomeworkInfo();
                lesson.setLessonId(l.optInt("lessonid"));
                lesson.setLessonType(l.optInt("lesson_type"));
                lesson.setUserId(l.optInt("userid"));
                lesson.setClassId(l.optInt("subject"));
                lesson.setRemark(l.optString("lesson_time"));
                lesson.setLessonName(l.optString("lesson_name"));
                lesson.setCourseId(l.optInt("courseid"));
                lesson.setLessonNum(l.optInt("lesson_num"));
                lesson.setStatus(l.optInt("work_status"));
                lesson.setTeacherId(l.optInt("teacherid"));
                lesson.setScore(l.optString("score"));
                lesson.setCorrectCount(l.optInt("work_start"));
                lesson.setTotalCount(l.optInt("work_end"));
                lesson.setUrl(l.optString("download_url"));
                lesson.setShareUrl(l.optString("work_intro"));
                lesson.setName(l.optString("file_name"));
                lesson.setHomeworkType(l.optInt("homework_type"));
                // Only type 1 gets a score record; when "homework_question_info" is missing, the
                // item is still kept with no comment set.
                if (l.optInt("homework_type") == 1) { // choice work
                    JSONObject questionInfo = l.optJSONObject("homework_question_info");
                    if (questionInfo != null) {
                        ScoreRecord comment = new ScoreRecord();
                        lesson.setComment(comment);
                        comment.setScore(questionInfo.optString("score"));
                        comment.setRightCount(questionInfo.optInt("right_count"));
                        comment.setTotal(questionInfo.optInt("stu_uploadtime"));
                        comment.setStatus(questionInfo.optInt("work_status"));
                        List<AnswerDetail> details = new ArrayList<AnswerDetail>();
                        // Attached before filling, so choice homework whose info lacks
                        // "question_list" still carries an empty, non-null answers list.
                        comment.setAnswers(details);
                        JSONArray questions = questionInfo.optJSONArray("question_list");
                        if (questions != null) {
                            // One AnswerDetail per question in array order; each holds that
                            // question's "questionid", "a", "user_a" and "right_flag" values in
                            // the fields set below.
                            for (int j = 0; j < questions.length(); j++) {
                                JSONObject question = questions.optJSONObject(j);
                                AnswerDetail detail = new AnswerDetail();
                                details.add(detail);
                                detail.setAnalysis(question.optString("questionid"));
                                detail.setAnswer(question.optString("a"));
                                detail.setHint(question.optString("user_a"));
                                detail.setScore(question.optInt("right_flag"));
                            }
                        }
                    }
                }
                // Added only after every field, including the score record, is filled.
                lessons.add(lesson);
            }
        }
        return lessons;
    }

}
