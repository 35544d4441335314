/*
 * Reads download_url from a JSON response text. Malformed text or a missing key is logged along
 * with the text, and the method returns null.
 */
package http;

import com.nordabex.android.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadUrlParser {
	
	public static String parseDownloadUrl(String jsonText){
		String url = null;
		try {
			JSONObject jsonObj = new JSONObject(jsonText);
			url = jsonObj.getString("download_url");
		} catch (JSONException e) {
			Logger.error("DownloadUrlParser-" + jsonText,e);
		}
		return url;
	}
	
}
