/*
 * Reads the video_info object into an AudioInfo. Two upload times are stored through setHeight and
 * setWidth, and the audio, drawing and thumbnail URLs through the string setters.
 */
package app.json;

import app.json.parser.AbstractParser;
import app.lesson.model.AudioInfo;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课堂视频
 */
public class VideoInfoParser extends AbstractParser {

	@Override
	public Object parseSingle(String json) throws JSONException {
		return parseVideoInfo(json);
	}
	
	public AudioInfo parseVideoInfo( String json ) throws JSONException {
		AudioInfo model = new AudioInfo();
		JSONObject jObject = new JSONObject(json);
		// video_info is required and must be an object, otherwise JSONException is thrown. Keys
		// missing inside it default to 0 or an empty string.
		JSONObject iNode = jObject.getJSONObject("video_info");
		model.setHeight(iNode.optInt("thumb_upload_time"));
		model.setWidth(iNode.optInt("lesson_upload_time"));
		model.setAudioUrl(iNode.optString("audio"));
		model.setCoverUrl(iNode.optString("draw"));
		model.setPicUrl(iNode.optString("thumbnail"));
		return model;
	}

}
