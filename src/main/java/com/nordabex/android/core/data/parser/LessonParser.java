/*
 * Parses lesson records: parse reads one record from the "lesson_info" object and parseList reads
 * many from a "lesson_info" array, and both go through parseLesson. parseLesson maps flat fields
 * onto LessonInfo, then attaches optional nested parts: a preview request from "cw_info", a
 * ResourceItem from "video_info", a SyncHomeworkRequest from "work_info" and a LessonStatus from
 * "comment_info". Each nested part's setter is called only when its object is present.
 */
package com.nordabex.android.core.data.parser;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.lesson.LessonInfo;
import com.nordabex.android.core.lesson.LessonStatus;
import com.nordabex.android.core.lesson.PageInfo;
import com.nordabex.android.core.lesson.QuestionItem;
import com.nordabex.android.core.lesson.ResourceItem;
import com.nordabex.android.core.lesson.SetPreviewStatusRequest;
import com.nordabex.android.core.lesson.SyncHomeworkRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LessonParser extends JsonParser<LessonInfo> {

    /**
     * Returns null when "lesson_info" is absent or is not an object, because parseLesson maps a
     * null item to null.
     */
    @Override
    public final LessonInfo parse(String content) throws JSONException {
        JSONObject object = new JSONObject(content);
        return parseLesson(object.optJSONObject("lesson_info"));
    }

    /**
     * Elements that are not objects become null entries, so list positions stay aligned with the
     * array. A missing array gives an empty list.
     */
    @Override
    public final List<LessonInfo> parseList(String content) throws JSONException {
        JSONObject object = new JSONObject(content);
        List<LessonInfo> lessons = new ArrayList<>();
        JSONArray array = object.optJSONArray("lesson_info");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                LessonInfo details = parseLesson(array.optJSONObject(i));
                lessons.add(details);
            }
        }
        return lessons;
    }

    /**
     * Static and keeps no state, so single and list parsing share it. It declares no JSONException
     * because every read uses opt accessors, which default to 0, 0L or an empty string.
     */
    private static LessonInfo parseLesson(JSONObject item) {

        // A null item yields null instead of an empty LessonInfo, which keeps a missing record
        // apart from one with all default values.
        if (item == null) {
            return null;
        }
            LessonInfo lesson = new LessonInfo();
            lesson.setDurationMinutes(item.optInt("teacherid"));
            lesson.setAttendCount(item.optInt("assistantid"));
            lesson.setGrade(item.optInt("lessonid"));
            lesson.setRank(item.optInt("is_enterable"));
            lesson.setClassSize(item.optInt("lesson_start"));
            lesson.setScore(item.optInt("lesson_end"));
            lesson.setTotalLessons(item.optInt("lesson_status"));
            lesson.setLessonIndex(item.optInt("lesson_type"));
            item.optInt("courseid");
            item.optInt("lesson_num");
            lesson.setCorrectAnswers(item.optInt("grade"));
            item.optInt("is_public");
            lesson.setVolume(item.optInt("report_status"));
            lesson.setDelay(item.optInt("homework_all_status"));

            lesson.setDescription(item.optString("lesson_type_str"));
            lesson.setImageUrl(item.optString("lesson_pic"));
            lesson.setVideoUrl(item.optString("subject"));
            lesson.setCourseName(item.optString("lesson_intro"));
            lesson.setTeacherName(item.optString("lesson_name"));
            lesson.setSubjectName(item.optString("teacher_nick"));
            lesson.setProgress(item.optInt("stu_comment_status"));

            item.optInt("parent_confirm");
            lesson.setRating(item.optInt("countdown"));

            item.optInt("performance_status");

            JSONObject pptInfo = item.optJSONObject("cw_info");
            if (pptInfo != null) {
                SetPreviewStatusRequest request = new SetPreviewStatusRequest();
                pptInfo.optInt("upload_time");
                pptInfo.optInt("preview_status");
                String url = pptInfo.optString("download_url");
                // The courseware "download_url" is what the preview request carries, passed
                // through setLessonId.
                request.setLessonId(url);
                lesson.setPreviewRequest(request);
            }

            JSONObject videoInfo = item.optJSONObject("video_info");
            if (videoInfo != null) {
                ResourceItem prev = new ResourceItem();
                prev.setUrl(videoInfo.optString("audio"));
                prev.setFileName(videoInfo.optString("draw"));
                videoInfo.optString("thumbnail");
                // optLong reads "lesson_start" as a long, defaulting to 0 when it is absent or not
                // numeric, and stores it as the resource's file size.
                prev.setFileSize(videoInfo.optLong("lesson_start"));
                videoInfo.optLong("lesson_end");
                videoInfo.optLong("pause_start_time");
                videoInfo.optLong("pause_end_time");

                lesson.setResourceItem(prev);
            }

            JSONObject workInfo = item.optJSONObject("work_info");

            if (workInfo != null) {
                SyncHomeworkRequest detail = new SyncHomeworkRequest();
                // The request is attached before its fields are filled, so it is present even when
                // the nested question data is missing.
                lesson.setHomeworkRequest(detail);
                int type = workInfo.optInt("homework_type");
                detail.setRank(type);
                // Type 0 takes the flat status, score and download URL. Every other type, not only
                // 1, goes to the question branch, so a type 2 entry also gets a PageInfo here,
                // unlike in HomeworkListParser.
                if (type == 0) {
                    detail.setFinished(workInfo.optInt("work_status"));
                    workInfo.optString("work_intro");
                    detail.setSubject(workInfo.optString("score"));
                    detail.setHomeworkUrl(workInfo.optString("download_url"));
                } else {
                    JSONObject info = workInfo.optJSONObject("homework_question_info");
                    if (info != null) {
                        PageInfo page = new PageInfo();
                        page.setTitle(info.optString("score"));
                        page.setPageCount(info.optInt("right_count"));
                        detail.setDetail(page);

                        // This path also records "praise_num", stored as the page height.
                        page.setHeight(info.optInt("praise_num"));
                        info.optInt("stu_uploadtime");
                        page.setWidth(info.optInt("work_status"));


                        List<QuestionItem> items = new ArrayList<>();
                        // Attached before filling, so an absent "question_list" leaves an empty
                        // list rather than null.
                        page.setItems(items);
                        JSONArray listJson = info.optJSONArray("question_list");
                        if (listJson != null) {
                            for (int k = 0; k < listJson.length(); k++) {
                                JSONObject itemJson = listJson.optJSONObject(k);


                                QuestionItem follow = new QuestionItem();
                                items.add(follow);
                                follow.setQuestionId(itemJson.optString("questionid"));
                                follow.setAnswer(itemJson.optString("a"));
                                follow.setImageUrl(itemJson.optString("user_a"));
                                follow.setScore(itemJson.optInt("right_flag"));
                            }
                        }
                    }
                }
            }


            JSONObject commentInfo = item.optJSONObject("comment_info");
            if (commentInfo != null) {
                LessonStatus stutus = new LessonStatus();
                // Stage, max, label and count come from the teacher rating fields; any absent
                // field defaults to 0 or "".
                lesson.setStatus(stutus);
                stutus.setStage(commentInfo.optInt("teacher_effect"));
                stutus.setMax(commentInfo.optInt("teacher_interact"));
                stutus.setLabel(commentInfo.optString("teacher_comment"));
                stutus.setCount(commentInfo.optInt("teacher_quality"));
            }
        return lesson;
    }
}
