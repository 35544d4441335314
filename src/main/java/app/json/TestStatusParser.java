/*
 * Reads status, has_quiz and test_type from the top level of the response into an ExerciseStats,
 * which is returned through parseSingle.
 */
package app.json;

import app.json.parser.AbstractParser;
import com.nordabex.android.student.ui.model.api.ExerciseStats;
import org.json.JSONException;
import org.json.JSONObject;

public class TestStatusParser extends AbstractParser {

	@Override
	public Object parseSingle(String json) throws JSONException {
		return parseTestStatus(json);
	}
	
	public ExerciseStats parseTestStatus( String json ) throws JSONException {
		// No nested object is required, so any valid JSON object parses, and keys it lacks become
		// 0.
		JSONObject oParser = new JSONObject(json);
		
		ExerciseStats stats = new ExerciseStats();
		
		stats.setStatus(oParser.optInt("status"));
		stats.setCorrectCount(oParser.optInt("has_quiz"));
		stats.setWrongCount(oParser.optInt("test_type"));
		
		return stats;
	}
}
