/*
 * Base for HTTP tasks that hand a successful response to a Parser. doWork fetches the body through
 * doHttpWork. Only a non-empty body that Logger.isSuccess accepts reaches parseResponse, which
 * subclasses implement to store the result for onDone.
 */
package http;

import android.text.TextUtils;

import app.json.parser.Parser;

import com.nordabex.android.util.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public abstract class HttpProviderTask<T> extends HttpSimpleTask {

	private Parser<T> parser;

	public HttpProviderTask(Parser<T> parser) {
		super();
		this.parser = parser;
	}

	/**
	 * Left empty because subclasses call super and then deliver their stored result themselves.
	 */
	@Override
	protected void onDone(String strResponse) throws JSONException {
	}

	@Override
	public boolean doWork() {
		mResponse = doHttpWork();
		boolean ok = !TextUtils.isEmpty(mResponse) && Logger.isSuccess(mResponse);
		if (ok) {
			try {
				parseResponse(parser, mResponse);
			} catch (JSONException e) {
				// Parse errors are logged and fail the task.
				Logger.error("HttpProviderTask " + mMethodDebug, e);
				Logger.debug("HttpProviderTask  xxxxxxx" + mMethodDebug + " "
						+ mResponse);
				ok = false;
			}
		}
		return ok;
	}

	/**
	 * The varargs alternate key then value, so buildParams("a","1","b","2") gives {a=1, b=2}. An
	 * odd count throws ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps
	 * its last value.
	 */
	protected static Map<String, String> buildParams(String key0, String value0,
			String... keyValuePairs) {
		Map<String, String> map = new HashMap<String, String>();
		map.put(key0, value0);
		if (keyValuePairs != null) {
			for (int i = 0; i < keyValuePairs.length; i += 2) {
				map.put(keyValuePairs[i], keyValuePairs[i + 1]);
			}
		}
		return map;
	}

	protected abstract void parseResponse(Parser<T> parser, String strResponse)
			throws JSONException;
}
