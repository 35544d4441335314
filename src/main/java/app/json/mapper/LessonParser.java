/*
 * Parses lesson records. parseLesson reads one "lesson_info" object and parseList reads a
 * "lesson_info" array, and both hand each object to parseLessonObject. That method fills a
 * LessonInfo with flat fields. It then attaches an UploadItem, AudioInfo, HomeworkInfo and
 * StudyStat built from "cw_info", "video_info", "work_info" and "comment_info", each only when
 * that key holds an object. parseSingle forwards to parseLesson.
 */
package app.json.mapper;

import app.json.parser.AbstractParser;
import app.lesson.model.AnswerDetail;
import app.lesson.model.AudioInfo;
import app.lesson.model.HomeworkInfo;
import app.lesson.model.LessonInfo;
import app.lesson.model.ScoreRecord;
import app.lesson.model.StudyStat;
import app.lesson.model.UploadItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程解析器
 */
public class LessonParser extends AbstractParser {

    /**
     * The raw AbstractParser makes this return Object; the value is a LessonInfo or null.
     */
    @Override
    public Object parseSingle(String json) throws JSONException {
        return parseLesson(json);
    }

    @Override
    public List<LessonInfo> parseList(String json) throws JSONException {
        // Here "lesson_info" must be an array, while parseLesson reads the same key as an object;
        // optJSONArray returns null for an object, which gives an empty list.
        JSONObject result = new JSONObject(json);
        List<LessonInfo> lessons = new ArrayList<LessonInfo>();
        JSONArray lessonArray = result.optJSONArray("lesson_info");
        if (lessonArray != null) {
            for (int i = 0; i < lessonArray.length(); i++) {
                JSONObject joLesson = lessonArray.optJSONObject(i);
                // A non-object element makes optJSONObject return null and parseLessonObject
                // return null, and that null is still added, so the list matches the array's
                // length and may hold null entries.
                LessonInfo lessonCon = parseLessonObject(joLesson);
                lessons.add(lessonCon);
            }
        }
        return lessons;
    }

    /**
     * Returns null when "lesson_info" is missing or not an object; throws JSONException only for
     * malformed text.
     */
    public LessonInfo parseLesson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        JSONObject joLesson = object.optJSONObject("lesson_info");
        return parseLessonObject(joLesson);
    }

    /**
     * Returns null only for a null input; otherwise missing keys become 0, 0L or "", and absent
     * sub-objects leave the related fields unset.
     */
    private LessonInfo parseLessonObject(JSONObject joLesson) {
        if (joLesson == null) {
            return null;
        }
        LessonInfo lessonCon = new LessonInfo();
        lessonCon.setTeacherId(joLesson.optInt("teacherid"));
        lessonCon.setAssistantId(joLesson.optInt("assistantid"));
        lessonCon.setConsultantId(joLesson.optInt("consultantid"));
        lessonCon.setTeacherNick(joLesson.optString("teacher_nick"));
        // "tea_nick" overrides "teacher_nick" whenever the key exists, even with an empty value;
        // {"teacher_nick":"A","tea_nick":""} gives an empty nick.
        if (joLesson.has("tea_nick")) {
            lessonCon.setTeacherNick(joLesson.optString("tea_nick"));
        }
        lessonCon.setTeacherFace(joLesson.optString("tea_face"));
        lessonCon.setConsultantNick(joLesson.optString("consultant_nick"));
        lessonCon.setConsultantFace(joLesson.optString("consultant_face"));
        lessonCon.setStudentNick(joLesson.optString("stu_nick"));
        lessonCon.setStudentFace(joLesson.optString("stu_face"));
        lessonCon.setLessonId(joLesson.optInt("lessonid"));
        lessonCon.setEnterable(joLesson.optInt("is_enterable"));
        lessonCon.setLessonStartTime(joLesson.optInt("lesson_start"));
        lessonCon.setLessonEndTime(joLesson.optInt("lesson_end"));
        lessonCon.setLessonStatus(joLesson.optInt("lesson_status"));
        lessonCon.setLessonType(joLesson.optInt("lesson_type"));
        lessonCon.setCourseId(joLesson.optInt("courseid"));
        lessonCon.setLessonNum(joLesson.optInt("lesson_num"));
        lessonCon.setGrade(joLesson.optInt("grade"));
        lessonCon.setPublicStatus(joLesson.optInt("is_public"));
        lessonCon.setReportUrl(joLesson.optString("report_url"));
        lessonCon.setPraise(joLesson.optInt("praise"));
        lessonCon.setReportStatus(joLesson.optInt("report_status"));
        lessonCon.setHomeworkAllStatus(joLesson.optInt("homework_all_status"));

        lessonCon.setLessonTypeStr(joLesson.optString("lesson_type_str"));
        lessonCon.setLessonPic(joLesson.optString("lesson_pic"));
        lessonCon.setSubject(joLesson.optString("subject"));
        lessonCon.setLessonIntroduce(joLesson.optString("lesson_intro"));
        lessonCon.setLessonName(joLesson.optString("lesson_name"));
        lessonCon.setStudentCommentStatus(joLesson.optInt("stu_comment_status"));
        lessonCon.setParentConfirm(joLesson.optInt("parent_confirm"));
        lessonCon.setCountdown(joLesson.optInt("countdown"));
        lessonCon.setPerformanceStatus(joLesson.optInt("performance_status"));

        // Courseware is attached only when "cw_info" is an object; otherwise it is never set.
        JSONObject joUploadItem = joLesson.optJSONObject("cw_info"); // upload
        if (joUploadItem != null) {
            UploadItem uploadItem = new UploadItem();
            uploadItem.setUploadId(joUploadItem.optInt("upload_time"));
            uploadItem.setProgress(joUploadItem.optInt("preview_status"));
            uploadItem.setUrl(joUploadItem.optString("download_url"));
            lessonCon.setCourseware(uploadItem);
        }

        JSONObject joAudioInfo = joLesson.optJSONObject("video_info"); // audio
        if (joAudioInfo != null) {
            AudioInfo audio = new AudioInfo();
            audio.setAudioUrl(joAudioInfo.optString("audio"));
            audio.setCoverUrl(joAudioInfo.optString("draw"));
            audio.setPicUrl(joAudioInfo.optString("thumbnail"));
            // optLong keeps values beyond the int range, and absent keys give 0.
            audio.setStartPosition(joAudioInfo.optLong("lesson_start"));
            audio.setEndPosition(joAudioInfo.optLong("lesson_end"));
            audio.setFileSize(joAudioInfo.optLong("pause_start_time"));
            audio.setDownloadedSize(joAudioInfo.optLong("pause_end_time"));
            lessonCon.setVideo(audio);
        }

        JSONObject joHomeworkInfo = joLesson.optJSONObject("work_info"); // work
        if (joHomeworkInfo != null) {
            HomeworkInfo homework = new HomeworkInfo();
            // Attached before its type is read, so any "work_info" object yields a homework even
            // when only the type gets filled.
            lessonCon.setHomework(homework);
            int homeworkType = joHomeworkInfo.optInt("homework_type");
            homework.setHomeworkType(homeworkType);
            // Type 0 reads the flat status, intro, score and URL. Every other value, not only 1,
            // reads "homework_question_info" instead and leaves those flat fields unset.
            if (homeworkType == 0) { // normal homework
                homework.setStatus(joHomeworkInfo.optInt("work_status"));
                homework.setShareUrl(joHomeworkInfo.optString("work_intro"));
                homework.setScore(joHomeworkInfo.optString("score"));
                homework.setUrl(joHomeworkInfo.optString("download_url"));
            } else { // choice type
                JSONObject questionInfo = joHomeworkInfo.optJSONObject("homework_question_info");
                if (questionInfo != null) {
                    ScoreRecord comment = new ScoreRecord();
                    homework.setComment(comment);

                    comment.setScore(questionInfo.optString("score"));
                    comment.setRightCount(questionInfo.optInt("right_count"));
                    // Unlike HomeworkListParser, this path also stores "praise_num", through
                    // setWrongCount.
                    comment.setWrongCount(questionInfo.optInt("praise_num"));
                    comment.setTotal(questionInfo.optInt("stu_uploadtime"));
                    comment.setStatus(questionInfo.optInt("work_status"));
                    List<AnswerDetail> details = new ArrayList<AnswerDetail>();
                    // Attached before filling, so a missing "question_list" still leaves an empty,
                    // non-null answers list.
                    comment.setAnswers(details);
                    JSONArray questions = questionInfo.optJSONArray("question_list");
                    if (questions != null) {
                        for (int j = 0; j < questions.length(); j++) {
                            // Each entry becomes one AnswerDetail in array order, so the answers
                            // list has the same length as "question_list".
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
        }

        // Attached only when "comment_info" is an object; its four values are stored under the
        // StudyStat field names set below.
        JSONObject joStudyStat = joLesson.optJSONObject("comment_info"); // comment
        if (null != joStudyStat) {
            StudyStat studyStat = new StudyStat();
            lessonCon.setComment(studyStat);

            studyStat.setRightAnswers(joStudyStat.optInt("teacher_effect"));
            studyStat.setDoneCount(joStudyStat.optInt("teacher_interact"));
            studyStat.setStatTitle(joStudyStat.optString("teacher_comment"));
            studyStat.setWrongAnswers(joStudyStat.optInt("teacher_quality"));
        }
        return lessonCon;
    }
}
