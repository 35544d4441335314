/*
 * Maps each cw_list entry to an UploadItem in array order. Lesson and course ids, lesson number,
 * preview status, upload time, and the intro, download URL, file name and lesson name strings are
 * stored through the setters as written.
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
 * 课件列表
 */
public class CoursewareListParser extends AbstractParser<UploadItem> {

	@Override
	public List<UploadItem> parseList(String json) throws JSONException {
		List<UploadItem> list = new ArrayList<UploadItem>();
		JSONObject jObject = new JSONObject(json);
		// cw_list is required. An element that is not an object makes getJSONObject throw, which
		// aborts the whole list rather than skipping that entry.
		JSONArray jArray = jObject.getJSONArray("cw_list");
		for( int i = 0; i < jArray.length(); i++ ) {
			JSONObject iNode = jArray.getJSONObject(i);
			UploadItem iCw = new UploadItem();
			iCw.setUploadState(iNode.optInt("lessonid"));
			iCw.setTypeCode(iNode.optInt("courseid"));
			iCw.setSizeKb(iNode.optInt("lesson_num"));
			iCw.setProgress(iNode.optInt("preview_status"));
			iCw.setUploadId(iNode.optInt("upload_time"));
			iCw.setDownloadUrl(iNode.optString("lesson_intro"));
			iCw.setUrl(iNode.optString("download_url"));
			iCw.setName(iNode.optString("file_name"));
			iCw.setLocalPath(iNode.optString("lesson_name"));
			list.add(iCw);
		}
		return list;
	}

}
