/*
 * Converts the work_info array into HomeworkInfo entries. Each stage's time (issue, finish, check)
 * is paired with its URL, and the status, intro and score are added.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import app.json.parser.AbstractParser;
import app.lesson.model.HomeworkInfo;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkListParser extends AbstractParser<HomeworkInfo> {


	@Override
	public List<HomeworkInfo> parseList(String json) throws JSONException {
		List<HomeworkInfo> workList = new ArrayList<HomeworkInfo>();
		JSONObject jobject = new JSONObject(json);
		JSONArray array = jobject.getJSONArray("work_info");
		// work_info is required. Entries keep array order, and an empty array gives an empty list.
		for (int i = 0; i < array.length(); i++) {
			JSONObject work = array.getJSONObject(i);
			HomeworkInfo homeworkInfo = new HomeworkInfo();
			homeworkInfo.setStatus(work.optInt("work_status"));
			homeworkInfo.setShareUrl(work.optString("work_intro"));
			homeworkInfo.setSubmitTime(work.optInt("issue_time"));
			homeworkInfo.setUrl(work.optString("issue_url"));
			homeworkInfo.setGradeTime(work.optInt("finish_time"));
			homeworkInfo.setPicUrl(work.optString("finish_url"));
			homeworkInfo.setCheckTime(work.optInt("check_time"));
			homeworkInfo.setVideoUrl(work.optString("check_url"));
			// score is read as a string, so a numeric score such as 95 arrives as "95" rather than
			// through optInt.
			homeworkInfo.setScore(work.optString("score"));
			workList.add(homeworkInfo);

		}
		return workList;
	}

}
