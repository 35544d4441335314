/*
 * Builds Teacher summaries from teacher_list, one per entry in array order. Id, head image, level,
 * nick, title and work year are each set only when their key is present, so absent keys leave the
 * Teacher defaults in place.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import app.json.parser.AbstractParser;
import app.lesson.model.Teacher;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherListParser 	extends AbstractParser<Teacher> {
	@Override
	public List<Teacher> parseList( String json ) throws JSONException {
		List<Teacher> list = new ArrayList<Teacher>();
		
		JSONObject oParser = new JSONObject(json);
		// teacher_list is required, and each element must be a JSON object, or JSONException
		// aborts the whole list.
		JSONArray jArray = oParser.getJSONArray("teacher_list");
		for( int i = 0, c = jArray.length(); i < c; i++ ) {
			JSONObject iNode = jArray.getJSONObject(i);
			Teacher teacher = new Teacher();
			// The has check guards every read, so getString only runs for keys that exist, while
			// optInt turns a present but non-numeric value into 0.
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
			if( iNode.has("title") ) {
				teacher.setTitle(iNode.getString("title"));
			}
			if( iNode.has("work_year") ) {
				teacher.setRating(iNode.optInt("work_year"));
			}
			list.add(teacher);
		}
		
		return list;
	}
}
