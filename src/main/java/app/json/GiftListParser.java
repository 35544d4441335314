/*
 * Converts gift_list into Gift objects in array order. Each Gift gets an id, type, praise counts,
 * flag, status, picture, intro and name, plus an optional array of description picture URLs.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import app.json.parser.AbstractParser;
import com.nordabex.android.student.ui.model.api.Gift;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 礼品列表
 */
public class GiftListParser extends AbstractParser<Gift> {

	@Override
	public List<Gift> parseList(String json) throws JSONException {
		List<Gift> list = new ArrayList<Gift>();
		JSONObject jObject = new JSONObject(json);
		// gift_list is required. Scalar fields missing from an entry fall back to 0 or an empty
		// string through optInt and optString.
		JSONArray jArray = jObject.getJSONArray("gift_list");
		for( int i = 0; i < jArray.length(); i++ ) {
			JSONObject iNode = jArray.getJSONObject(i);
			Gift gift = new Gift();
			gift.setId(iNode.optInt("giftid"));
			gift.setType(iNode.optInt("gift_type"));
			gift.setPrimaryPraise(iNode.optInt("primary_praise"));
			gift.setPraiseCount(iNode.optInt("current_praise"));
			gift.setFlag(iNode.optInt("gift_flag"));
			gift.setStatus(iNode.optInt("gift_status"));
			gift.setPicUrl(iNode.optString("gift_pic"));
			gift.setIntroduce(iNode.optString("gift_intro"));
			gift.setName(iNode.optString("gift_name"));

			// gift_desc is optional. optJSONArray gives null when it is absent or not an array,
			// and the description URLs are then never set, so the Gift keeps its default.
			JSONArray jDesc = iNode.optJSONArray("gift_desc");
			if( jDesc != null ) {
              String[] iDescriptions = new String[jDesc.length()];
              // The array is handed to the Gift before it is filled, and it is filled by index
              // afterwards; a two-element gift_desc gives a two-slot array in the same order.
              gift.setDescPicUrls(iDescriptions);
              for( int j = 0; j < jDesc.length(); j++ ) {
            	  iDescriptions[j] = jDesc.optString(j);
              }	
			}

			list.add(gift);
		}
		return list;
	}

}
