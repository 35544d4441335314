/*
 * Reads the cw_info array into UploadItem objects, one per entry in array order, carrying upload
 * time, preview status and download URL.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import app.json.parser.AbstractParser;
import app.lesson.model.UploadItem;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课件详情
 */
public class CoursewareInfoParser extends AbstractParser<UploadItem> {

	@Override
	public List<UploadItem> parseList(String json) throws JSONException {
		List<UploadItem> list = new ArrayList<UploadItem>();
		JSONObject jObject = new JSONObject(json);
		// A missing cw_info throws JSONException. Missing fields inside an entry become 0 or an
		// empty string.
		JSONArray jArray = jObject.getJSONArray("cw_info");
		for( int i = 0; i < jArray.length(); i++ ) {
			JSONObject iNode = jArray.getJSONObject(i);
			UploadItem iCw = new UploadItem();
			iCw.setUploadId(iNode.optInt("cw_upload_time"));
			iCw.setProgress(iNode.optInt("preview_status"));
			iCw.setUrl(iNode.optString("cw_download_url"));
			list.add(iCw);
		}
		return list;
	}

}
