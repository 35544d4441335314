/*
 * Asks the host API for an upload token for a file name, choosing the public or private endpoint
 * by isPublic. Returns null on any failure.
 */
package http;

import com.nordabex.android.core.ApiUrls;
import com.nordabex.android.util.HttpClient2;
import com.nordabex.android.util.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadTokenFetcher {

	public static String fetchUploadToken(String filename, boolean isPublic) {
		String token = null;
		Map<String, String> params = new HashMap<String, String>();
		params.put("file_name", filename);
		String responseBody = HttpClient2
				.get(ApiUrls.hostApiUrl(isPublic ? "upload/get_pub_upload_token"
						: "upload/get_upload_token"),
						params);
		try {
			JSONObject jsonObject = new JSONObject(responseBody);
			int ret = jsonObject.optInt("ret");
			// optInt treats a missing ret as 0, so a body without ret still yields a token if
			// upload_token is present.
			if (ret == 0) {
				token = jsonObject.getString("upload_token");
			}
		} catch (JSONException e) {
			Logger.error("UploadToken get", e);
		}
		return token;
	}
}
