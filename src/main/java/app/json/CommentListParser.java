/*
 * Turns a response's comment_info array into one StudyStat per entry. Each entry's student and
 * teacher ratings and comment texts go into the model's count and title setters as written, and
 * the list keeps the array's order.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import app.json.parser.AbstractParser;
import app.lesson.model.StudyStat;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 星评
 */
public class CommentListParser extends AbstractParser<StudyStat> {


	@Override
	public List<StudyStat> parseList(String json) throws JSONException {
		List<StudyStat> list = new ArrayList<StudyStat>();

		JSONObject oParser = new JSONObject(json);

		// comment_info must be present and must be an array, or JSONException is thrown. An empty
		// array gives an empty list.
		JSONArray jArray = oParser.getJSONArray("comment_info");
		for( int i = 0, c = jArray.length(); i < c; i++ ) {
			JSONObject iNode = jArray.getJSONObject(i);
      	  StudyStat studyStat = new StudyStat();
    	  // optInt and optString give 0 and an empty string for absent or unconvertible keys, so a
    	  // partial entry still produces a StudyStat rather than failing.
    	  studyStat.setReviewCount(iNode.optInt("stu_attitude"));
    	  studyStat.setMasteredCount(iNode.optInt("stu_ability"));
    	  studyStat.setBestStreak(iNode.optInt("stu_attention"));
    	  studyStat.setStatSubtitle(iNode.optString("stu_comment"));
    	  studyStat.setTotalCount(iNode.optInt("teacher_score"));
    	  studyStat.setStreakCount(iNode.optInt("stu_score"));
    	  studyStat.setDoneCount(iNode.optInt("audio"));
    	  studyStat.setWrongAnswers(iNode.optInt("teacher_quality"));
    	  studyStat.setRightAnswers(iNode.optInt("teacher_effect"));
    	  studyStat.setStatTitle(iNode.optString("teacher_comment"));
    	  list.add(studyStat);
    	}
	
		return list;
	}

}
