/*
 * Turns teacher JSON into LessonSchedule objects by storing teacher attributes in unrelated
 * schedule setters. parse delegates to the static parseTeacher, which reads one "teacher_info"
 * object plus its "quiz_video" entries. parseList instead reads each entry of a "tea_list" array,
 * using a smaller set of the same mappings. No state is kept between calls, so the methods can run
 * in any order.
 */
package com.nordabex.android.student.parser;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.lesson.CourseBrief;
import com.nordabex.android.core.lesson.LessonSchedule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 老师信息响应
 */
public final class TeacherParser extends JsonParser {

	@Override
	public Object parse(String jsonStr) throws JSONException {
		// Returns the single-teacher result; the declared type is Object because the class extends
		// the raw JsonParser, so callers cast to LessonSchedule.
		return parseTeacher(jsonStr);
	}
	
	public static LessonSchedule parseTeacher(String jsonStr)
			throws JSONException {
		LessonSchedule lessonCaffold = new LessonSchedule();
		// A malformed string throws JSONException here, before any field is read.
		JSONObject obj = new JSONObject(jsonStr);
		// teacher_info must be present as an object, else JSONException is thrown.
		JSONObject baseObj = obj.getJSONObject("teacher_info");
		baseObj.keys();
		// Every key of teacher_info is visited once and compared against fixed names; unknown keys
		// match nothing, and a key absent from the object leaves its setter uncalled, so that
		// field keeps the LessonSchedule default.
		Iterator<String> keys = baseObj.keys();
		while(keys.hasNext()){
			String key = keys.next();
			if("teacherid".equals(key)){
				int teacherid = baseObj.optInt("teacherid");
			}
			if("teach_time".equals(key)){
				int teach_time = baseObj.optInt("teach_time");  //累计上课时长
				// Numeric data goes into unrelated fields: teach_time to priority, work_year to
				// sequence, level to durationMinutes, rate_cnt to capacity, rate_score to
				// attendeeCount; optInt falls back to 0 when a value cannot be read as a number.
				lessonCaffold.setPriority(teach_time);
			}
			if("work_year".equals(key)){
				int work_year = baseObj.optInt("work_year");  //教龄
				lessonCaffold.setSequence(work_year);
			}
			if("level".equals(key)){
				int oil_level = baseObj.optInt("level");  //难易程度
				lessonCaffold.setDurationMinutes(oil_level);
			}
			if("rate_cnt".equals(key)){
				int rate_cnt = baseObj.optInt("rate_cnt"); //累计评价数量
				lessonCaffold.setCapacity(rate_cnt);
			}
			if("rate_score".equals(key)){
				int rate_score = baseObj.optInt("rate_score"); //老师评分
			    lessonCaffold.setAttendeeCount(rate_score);
			}
			if("gender".equals(key)){
				int gender = baseObj.optInt("gender");
			}
			if("grade".equals(key)){
				int grade= baseObj.optInt("grade");
			}
			if("rate_effect".equals(key)){
				int rateEffect= baseObj.optInt("rate_effect");
			}
			if("rate_quality".equals(key)){
				int rate_quality= baseObj.optInt("rate_quality");
			}
			if("rate_interact".equals(key)){
				int rateInteract= baseObj.optInt("rate_interact");
			}
			if("birth".equals(key)){
				int birth= baseObj.optInt("birth");
			}
			if("nick".equals(key)){ 
				String nick= baseObj.optString("nick");
				// Text fields follow the same reuse: nick to date, face to startTime, teacher_tags
				// to note, teacher_textbook to teacherName, base_intro to roomName.
				lessonCaffold.setDate(nick);
			}
			if("face".equals(key)){ 
				String face= baseObj.optString("face");
				lessonCaffold.setStartTime(face);
			}
			if("teacher_tags".equals(key)){
				String teacherTags= baseObj.optString("teacher_tags");
				lessonCaffold.setNote(teacherTags);
			}
			if("teacher_textbook".equals(key)){ //授课教材
				String teacher_textbook= baseObj.optString("teacher_textbook");
				lessonCaffold.setTeacherName(teacher_textbook);
			}
			if("phone".equals(key)){
				String phone= baseObj.optString("phone");
			}
			if("school".equals(key)){  
				String school= baseObj.optString("school");
			}
			if("address".equals(key)){  
				String address= baseObj.optString("address");
			}
			if("base_intro".equals(key)){ //教师简介
				String baseIntro= baseObj.optString("base_intro");
				lessonCaffold.setRoomName(baseIntro);
			}
			if("advantage".equals(key)){ //教师优势
				String advantage= baseObj.optString("advantage"); 
			}
			if("title".equals(key)){ //教师标题
				String title= baseObj.optString("title"); 
			}
			if("lesson_desc".equals(key)){ //教师描述
				String lesson_desc= baseObj.optString("lesson_desc");
			}
			if("achievement".equals(key)){
				String achievement= baseObj.optString("achievement");
			
				if("teacher_style".equals(key)){ //教学风格
					String teacher_style= baseObj.optString("teacher_style");
				}
			}
			
		}
		
		if(baseObj.has("quiz_analyse")){
			JSONArray quizArray = baseObj.optJSONArray("quiz_analyse");
			int length = quizArray.length();
			if (length > 0) {
				String[] topics = new String[length];
				for (int i = 0; i < quizArray.length(); i++) {
					topics[i] = quizArray.getString(i);
				}
			}
		}
		if(baseObj.has("quiz_video")){ 
			JSONArray videoArray = baseObj.optJSONArray("quiz_video");
			int length = videoArray.length();
			if (length > 0) {//视频
				// Only a non-empty quiz_video array sets materials, with one CourseBrief per
				// element in array order. A missing video_thumbnail, video_title or video_url
				// leaves coverUrl, title or hint unset. For two elements where the first lacks
				// video_url, there are two briefs and only the second has a hint.
				List<CourseBrief> materials = new ArrayList<CourseBrief>();
				for (int i = 0; i < length; i++) {
					CourseBrief brief = new CourseBrief();
					// A non-object element throws JSONException and the whole parse fails.
					JSONObject jsonObject = videoArray.getJSONObject(i);
					if (jsonObject.has("video_thumbnail")) {
						String video_thumbnail = jsonObject.optString("video_thumbnail"); //视频缩略图
						brief.setCoverUrl(video_thumbnail);
					}
					if (jsonObject.has("video_title")) { //视频标题
						String video_title = jsonObject.optString("video_title");
						brief.setTitle(video_title);
					}
					if (jsonObject.has("video_url")) { //视频路径
						String video_url = jsonObject.optString("video_url");
						brief.setHint(video_url);
					}
					materials.add(brief);
				}
				lessonCaffold.setMaterials(materials);
			}
		}
		return lessonCaffold;
	}
	
	@Override
	public List<LessonSchedule> parseList(String jsonStr) throws JSONException {
		List<LessonSchedule> caffoldList = new ArrayList<LessonSchedule>();
		JSONObject object = new JSONObject(jsonStr);
		// tea_list is required; getJSONArray throws JSONException when it is missing or not an
		// array.
		JSONArray array = object.getJSONArray("tea_list");
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			LessonSchedule lessonCaffold = new LessonSchedule();
			// Only face, level, nick, base_intro, rate_cnt, rate_score and work_year reach the
			// schedule, with the same setters as parseTeacher; each read is guarded by has(), so
			// absent keys leave defaults.
			if (obj.has("teacherid")) {
				int teacherid = obj.optInt("teacherid");
			}
			if (obj.has("face")) { //头像
				lessonCaffold.setStartTime(obj.getString("face"));
			}
			if(obj.has("level")){ //难易程度
				int level = obj.optInt("level"); 
				lessonCaffold.setDurationMinutes(level);
			}
			if (obj.has("nick")) { //昵称
				lessonCaffold.setDate(obj.getString("nick"));
			}
			if (obj.has("base_intro")) { //简介
				lessonCaffold.setRoomName(obj.getString("base_intro"));
			}
			if(obj.has("rate_cnt")){//累计评价数量
				int rateCnt = obj.optInt("rate_cnt"); 
				lessonCaffold.setCapacity(rateCnt);
			}
			if(obj.has("title")){//老师标题
				String title = obj.getString("title"); 
			}
			if(obj.has("rate_score")){
				int rateScore = obj.optInt("rate_score"); //老师评分
				lessonCaffold.setAttendeeCount(rateScore);
			}
			if(obj.has("work_year")){
				//教龄
				int workYear = obj.optInt("work_year");
				lessonCaffold.setSequence(workYear);
			}
		
			// Every element is added even with none of the known keys, so three tea_list entries
			// always yield three schedules in the same order.
			caffoldList.add(lessonCaffold);
		}
		return caffoldList;
	}
}
