/*
 * Reads gift exchange records into GiftInfo objects, either as a list from exchange_list or as a
 * single record from exchange_info through parseSingle. Both paths walk the keys of each JSON
 * object and send each recognised key to one GiftInfo setter, ignoring unknown keys. Values are
 * read with getInt and getString, so a recognised key whose value cannot be converted throws
 * JSONException instead of defaulting. gift_info and gift_intro both write the gift image field,
 * and gift_intro takes precedence.
 */
package app.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.json.parser.AbstractParser;
import com.nordabex.android.student.ui.model.api.GiftInfo;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class extends the raw AbstractParser type, so parseSingle is declared to return Object even
 * though the value it returns is a GiftInfo.
 */
public class ExchangeParser extends AbstractParser {

	@Override
	public Object parseSingle(String json) throws JSONException {
		// Delegates to parseExchange, which needs an exchange_info object at the top level of the
		// response.
		return parseExchange(json);
	}

	@Override
	public List<GiftInfo> parseList( String json ) throws JSONException {
		List<GiftInfo> list = new ArrayList<GiftInfo>();
		
		JSONObject oParser = new JSONObject(json);

		// exchange_list is required, and each of its elements must be a JSON object; otherwise
		// getJSONObject throws and the whole list fails.
		JSONArray jArray = oParser.getJSONArray("exchange_list");
		for( int i = 0, c = jArray.length(); i < c; i++ ) {
			JSONObject iNode = jArray.getJSONObject(i);
			GiftInfo g = new GiftInfo();
			
            // Keys are handled in whatever order keys() yields. A key that is absent never reaches
            // its setter, so that GiftInfo field keeps its default.
            Iterator<String> it = iNode.keys();
            String key;
            for (; it.hasNext();) {
				key = it.next();
				if ("exchangeid".equals(key))
				{
					g.setSendCount(iNode.getInt(key));
				}else if ("userid".equals(key)) {
					g.setUserId(iNode.getInt(key));
				}else if ("exchange_time".equals(key)) {
					g.setLockCount(iNode.getInt(key));
				}else if ("status".equals(key)) {
					g.setStatus(iNode.getInt(key));
				}else if ("praise".equals(key)) {
					g.setGiftId(iNode.getInt(key));
				}else if ("gift_info".equals(key)) {
					// Only stands in for the introduction text when gift_intro is absent.
					if (!iNode.has("gift_intro")) {
						g.setGiftImage(iNode.getString(key));
					}
				}else if ("consignee".equals(key)) {
					g.setReceiverName(iNode.getString(key));
				}else if ("address".equals(key)) {
					g.setAddress((iNode.getString(key)));
				}else if ("consignee_phone".equals(key)) {
					g.setExpressNo((iNode.getString(key)));
				}else if ("giftid".equals(key)) {
					g.setReceiveCount(iNode.getInt(key));
				}else if ("amount".equals(key)) {
					g.setAmount(iNode.getInt(key));
				}else if ("gift_name".equals(key)) {
					g.setGiftDesc(iNode.getString(key));
				}else if ("gift_intro".equals(key)) {
					// The gift image field holds the introduction text the detail page shows;
					// gift_intro wins over gift_info whatever the key order.
					g.setGiftImage(iNode.getString(key));
				}else if ("gift_pic".equals(key)) {
					g.setGiftName(iNode.getString(key));
				}else if ("gift_type".equals(key)) {
					g.setCancelCount(iNode.getInt(key));
				}
			}
			list.add(g);
		}
		
		return list;
	}
	
	public GiftInfo parseExchange(String json) throws JSONException {
		JSONObject oParser = new JSONObject(json);
		// exchange_info is required. A missing value throws JSONException before any field is
		// read.
		JSONObject jParser = oParser.getJSONObject("exchange_info");
        Iterator<String> it = jParser.keys();
        String key;
        GiftInfo g = new GiftInfo();
        // Uses the same key-to-setter mapping as parseList with the branches listed in a different
        // order. Each key matches at most one branch per pass, so the branch order does not change
        // the result.
        for (; it.hasNext();) {
			key = it.next();
			if ("exchangeid".equals(key))
			{
				g.setSendCount(jParser.getInt(key));
			}else if ("userid".equals(key)) {
				g.setUserId(jParser.getInt(key));
			}else if ("exchange_time".equals(key)) {
				g.setLockCount(jParser.getInt(key));
			}else if ("status".equals(key)) {
				g.setStatus(jParser.getInt(key));
			}else if ("gift_info".equals(key)) {
				// For example, an exchange_info holding gift_info "A" and gift_intro "B" ends with
				// "B" in the image field; with only gift_info "A", the field holds "A".
				if (!jParser.has("gift_intro")) {
					g.setGiftImage(jParser.getString(key));
				}
			}else if ("giftid".equals(key)) {
				g.setReceiveCount(jParser.getInt(key));
			}else if ("amount".equals(key)) {
				g.setAmount(jParser.getInt(key));
			}else if ("gift_name".equals(key)) {
				g.setGiftDesc(jParser.getString(key));
			}else if ("gift_intro".equals(key)) {
				// Shares the gift image setter with gift_info, which only counts when gift_intro
				// is absent.
				g.setGiftImage(jParser.getString(key));
			}else if ("gift_pic".equals(key)) {
				g.setGiftName(jParser.getString(key));
			}else if ("gift_type".equals(key)) {
				g.setCancelCount(jParser.getInt(key));
			}else if ("praise".equals(key)) {
				g.setGiftId(jParser.getInt(key));
			}else if ("consignee".equals(key)) {
				g.setReceiverName(jParser.getString(key));
			}else if ("address".equals(key)) {
				g.setAddress((jParser.getString(key)));
			}else if ("consignee_phone".equals(key)) {
				g.setExpressNo((jParser.getString(key)));
			}
		}
		return g;
	}
}
