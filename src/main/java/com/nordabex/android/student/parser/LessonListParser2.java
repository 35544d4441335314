/*
 * Flattens a JSON response holding lesson and quiz arrays into one list of ReviewInfo, with every
 * lesson entry ahead of every quiz entry. Both kinds store their data in ReviewInfo setters with
 * unrelated names, and readCount is the only field that tells a lesson from a quiz.
 */
package com.nordabex.android.student.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.student.ui.model.api.ReviewInfo;

/**
 * 解析 lesson_list 和 quiz_list，课的 readCount 为 0，测试卷的 readCount 为 1
 */
public final class LessonListParser2 extends JsonParser<ReviewInfo> {
	
	@Override
	public List<ReviewInfo> parseList(String jsonStr) throws JSONException {
		List<ReviewInfo> list = new ArrayList<ReviewInfo>();
		// Each array is optional: optJSONArray returns null for a missing key and that section is
		// skipped, so input with neither array gives an empty list, while malformed JSON throws.
		JSONObject baseObj = new JSONObject(jsonStr);
		JSONArray lessonList = baseObj.optJSONArray("lesson_list");
		if(lessonList != null){
			for(int i=0; i<lessonList.length(); i++){
				JSONObject lessonObj = lessonList.getJSONObject(i);
				ReviewInfo info = new ReviewInfo();
				// Lesson fields map as lessonid to rating, lesson_type to likeCount, lesson_start
				// to replyCount, lesson_end to score and lesson_name to comment.
				info.setRating(lessonObj.optInt("lessonid"));
				int courseid = lessonObj.optInt("courseid");
				int lesson_num = lessonObj.optInt("lesson_num");
				int lesson_status = lessonObj.optInt("lesson_status");
				info.setLikeCount(lessonObj.optInt("lesson_type"));
				info.setReplyCount(lessonObj.optInt("lesson_start"));
				info.setScore(lessonObj.optInt("lesson_end"));
				info.setComment(lessonObj.optString("lesson_name"));
				info.setReadCount(0);
				// Only lessons set pinned, reviewerName and replyContent; quiz entries leave them
				// at their ReviewInfo defaults.
				info.setPinned(lessonObj.optInt("teacherid"));
				info.setReviewerName(lessonObj.optString("lesson_intro"));
				info.setReplyContent(lessonObj.optString("lesson_pic"));
				int subject = lessonObj.optInt("subject");
				list.add(info);
			}
		}
		
		JSONArray quizList = baseObj.optJSONArray("quiz_list");
		if(quizList != null){
			for(int i=0; i<quizList.length(); i++){
				JSONObject quizObj = quizList.getJSONObject(i);
				ReviewInfo info = new ReviewInfo();
				// Quizzes fill the same slots from quizid, quiz_type, work_start, work_end and
				// quiz_name.
				info.setRating(quizObj.optInt("quizid"));
				int courseid = quizObj.optInt("courseid");
				int quiz_num = quizObj.optInt("quiz_num");
				int work_status = quizObj.optInt("work_status");
				info.setLikeCount(quizObj.optInt("quiz_type"));
				info.setReplyCount(quizObj.optInt("work_start"));
				info.setScore(quizObj.optInt("work_end"));
				info.setComment(quizObj.optString("quiz_name"));
				info.setReadCount(1);//readCount标记quiz 1
				list.add(info);
			}
		}
		
		// For two lessons and one quiz, the result is three items with readCount 0, 0, 1.
		return list;
	}

}
