/*
 * Parses teacher data in two ways. parseList turns tea_list into Teacher summaries with
 * key-guarded reads. parseTeacher, reached through parseSingle, fills a full Teacher from
 * teacher_info plus optional subject and video arrays. parseTeacher walks every key of
 * teacher_info and tests it against a run of independent if statements, so unknown keys are
 * ignored and each known key sets one Teacher field. quiz_analyse becomes a string array and
 * quiz_video a list of MediaItem, and each is set only when it is non-empty.
 */
package app.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.json.parser.AbstractParser;
import app.lesson.model.MediaItem;
import app.lesson.model.Teacher;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class extends the raw AbstractParser type, so parseSingle hands back the Teacher from
 * parseTeacher typed as Object.
 */
public class TeacherParser extends AbstractParser
{
	@Override
	public Object parseSingle(String json) throws JSONException {
		return parseTeacher(json);
	}

	@Override
	public List<Teacher> parseList( String json ) throws JSONException {
		List<Teacher> list = new ArrayList<Teacher>();
		
		JSONObject oParser = new JSONObject(json);
		// tea_list is required. Each field in an entry is set only when its key exists, so a key
		// missing from an entry keeps that Teacher field at its default.
		JSONArray jArray = oParser.getJSONArray("tea_list");
		for( int i = 0, c = jArray.length(); i < c; i++ ) {
			JSONObject iNode = jArray.getJSONObject(i);
			Teacher teacher = new Teacher();
			
			if( iNode.has("teacherid") ) {
				teacher.setId(iNode.optInt("teacherid"));
			}
			if( iNode.has("face") ) {
				teacher.setHeadUrl(iNode.getString("face"));
			}
			if( iNode.has("level") ) {
				teacher.setLevel(iNode.optInt("level"));
			}
			if( iNode.has("nick") ) {
				teacher.setNick(iNode.getString("nick"));
			}
			if( iNode.has("base_intro") ) {
				teacher.setTeachingStyle(iNode.getString("base_intro"));
			}
			if( iNode.has("rate_cnt") ) {
				teacher.setRatingCount(iNode.optInt("rate_cnt"));
			}
			if( iNode.has("title") ) {
				teacher.setTitle(iNode.getString("title"));
			}
			// rate_score is stored through setWorkYears and work_year through setRating, the same
			// pairing parseTeacher uses.
			if( iNode.has("rate_score") ) {
				teacher.setWorkYears(iNode.optInt("rate_score"));
			}
			if( iNode.has("work_year") ) {
				teacher.setRating(iNode.optInt("work_year"));
			}

			list.add(teacher);
		}
		
		return list;
	}
	
	public Teacher parseTeacher( String json ) throws JSONException {
		Teacher teacher = new Teacher();
		JSONObject oParser = new JSONObject(json);
		// teacher_info is expected to be present here; a missing or null value throws
		// JSONException.
		JSONObject jParser = oParser.getJSONObject("teacher_info");
		jParser.keys();
		Iterator<String> it = jParser.keys();
		String value;
		// Every key runs through all of the if tests rather than an else-if chain. At most one
		// test matches, so each key costs every comparison but sets a single field. Values are
		// read by name with optInt and optString, which give 0 or an empty string when a value
		// cannot be converted.
		while (it.hasNext()) {
			value = it.next();
			if ("teacherid".equals(value)) {
				teacher.setId(jParser.optInt("teacherid"));
			}
			if ("teach_time".equals(value)) {
				teacher.setVisitCount(jParser.optInt("teach_time"));
			}
			if ("work_year".equals(value)) {
				teacher.setRating(jParser.optInt("work_year"));
			}
			if ("level".equals(value)) {
				teacher.setLevel(jParser.optInt("level"));
			}
			if ("rate_cnt".equals(value)) {
				teacher.setRatingCount(jParser.optInt("rate_cnt"));
			}
			if ("rate_score".equals(value)) {
				teacher.setWorkYears(jParser.optInt("rate_score"));
			}
			if ("gender".equals(value)) {
				teacher.setGender(jParser.optInt("gender"));
			}
			if ("grade".equals(value)) {
				teacher.setGrade(jParser.optInt("grade"));
			}
			if ("rate_effect".equals(value)) {
				teacher.setCertStatus(jParser.optInt("rate_effect"));
			}
			if ("rate_quality".equals(value)) {
				teacher.setStudentCount(jParser.optInt("rate_quality"));
			}
			if ("rate_interact".equals(value)) {
				teacher.setLessonCount(jParser.optInt("rate_interact"));
			}
			if ("birth".equals(value)) {
				teacher.setAge(jParser.optInt("birth"));
			}
			if ("nick".equals(value)) {
				teacher.setNick(jParser.optString("nick"));
			}
			if ("face".equals(value)) {
				teacher.setHeadUrl(jParser.optString("face"));
			}
			if ("teacher_tags".equals(value)) {
				teacher.setExperience(jParser.optString("teacher_tags"));;
			}
			if ("teacher_textbook".equals(value)) {
				teacher.setCommentText(jParser.optString("teacher_textbook"));;
			}
			if ("phone".equals(value)) {
				teacher.setPhone(jParser.optString("phone"));;
			}
			if ("school".equals(value)) {
				teacher.setCertificate(jParser.optString("school"));;
			}
			if ("address".equals(value)) {
				teacher.setAddress(jParser.optString("address"));;
			}
			if ("base_intro".equals(value)) {
				teacher.setTeachingStyle(jParser.optString("base_intro"));
			}
			if ("advantage".equals(value)) {
				teacher.setIntroduction(jParser.optString("advantage"));
			}
			if ("title".equals(value)) {
				teacher.setTitle(jParser.optString("title"));
			}
			if ("lesson_desc".equals(value)) {
				teacher.setEducation(jParser.optString("lesson_desc"));
			}	
			if ("achievement".equals(value)) {
				teacher.setSpecialty(jParser.optString("achievement"));
			}
			if ("teacher_style".equals(value)) {
				teacher.setHonor(jParser.optString("teacher_style"));
			}
		}

		// When quiz_analyse is present, it is read as an array. An empty array leaves subjects
		// unset rather than setting an empty array.
		if (jParser.has("quiz_analyse")) {			
			JSONArray subjectArray = jParser.optJSONArray("quiz_analyse");
			int count = subjectArray.length();
			if (count > 0) {
				String[] values = new String[count];
				for (int j = 0; j < subjectArray.length(); j++) {
					// Elements are read with getString by index, so ["math","english"] gives a
					// two-slot array in the same order.
					values[j] = subjectArray.getString(j);
				}
				teacher.setSubjects(values);
			}
		}
		// Each quiz_video element must be an object. Fields inside it are copied only when their
		// keys exist, and an empty array leaves videos unset.
		if (jParser.has("quiz_video")) {			
			JSONArray videoArray = jParser.optJSONArray("quiz_video");
			int count = videoArray.length();
			MediaItem mediaItem;
			List<MediaItem> list = new ArrayList<MediaItem>();
			JSONObject videoObj;
			if (count > 0) {
				for (int j = 0; j < count; j++) {
				 mediaItem = new MediaItem();
				 videoObj = videoArray.getJSONObject(j);
				 if (videoObj.has("video_thumbnail")) {
					 mediaItem.setThumbnail(videoObj.optString("video_thumbnail"));
				 }
				 if (videoObj.has("video_title")) {
					 mediaItem.setTitle(videoObj.optString("video_title"));
				 }
				 if (videoObj.has("video_url")) {
					 mediaItem.setUrl(videoObj.optString("video_url"));
				 }
				 list.add(mediaItem);
				}
				teacher.setVideos(list);
			}
	}
		// Fields whose keys are absent from teacher_info keep Teacher's defaults.
		return teacher;
		
}

}
