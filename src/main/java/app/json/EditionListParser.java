/*
 * Builds a two-level list from book_list. Each entry becomes an EditionInfo with a name and id,
 * and its edition_value array becomes that edition's EditionBook list of book names and picture
 * URLs, both levels in array order.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import app.json.parser.AbstractParser;
import com.nordabex.android.student.ui.model.api.EditionInfo;
import com.nordabex.android.student.ui.model.api.EditionInfo.EditionBook;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditionListParser extends AbstractParser<EditionInfo>
{
	@Override
	public List<EditionInfo> parseList( String json ) throws JSONException {
		List<EditionInfo> list = new ArrayList<EditionInfo>();
		
		JSONObject oParser = new JSONObject(json);
		JSONArray jArray = oParser.getJSONArray("book_list");
		for( int i = 0, c = jArray.length(); i < c; i++ ) {
			JSONObject iNode = jArray.getJSONObject(i);
			EditionInfo iEdition = new EditionInfo();
			iEdition.setName(iNode.optString("edition_name"));
			iEdition.setEditionId(iNode.optInt("editionid"));
			
			List<EditionBook> iBooks = new ArrayList<EditionBook>();
			// The book list is attached before it is filled, so the edition holds the same list
			// that the loop below adds to.
			iEdition.setList(iBooks);
			
			// edition_value is required in every edition. One edition without it makes the whole
			// parse throw JSONException rather than skipping that edition.
			JSONArray bArray = iNode.getJSONArray("edition_value");
			for( int j = 0, cc = bArray.length(); j < cc; j++ ) {
				JSONObject jNode = bArray.getJSONObject(j);
				EditionBook jBook = new EditionBook();
				jBook.setName(jNode.optString("book_name"));
				jBook.setPicUrl(jNode.optString("download_url"));
				iBooks.add(jBook);
			}
			
			list.add(iEdition);
		}
		
		return list;
	}

}
