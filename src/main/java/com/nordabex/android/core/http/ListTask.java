/*
 * Turns a successful response into a list through the parser during doWork and keeps it until
 * onDone. onDone then hands it once to onListReady and clears it. If the parser returns null, that
 * is only logged and onListReady is not called.
 */
package com.nordabex.android.core.http;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.download.Logger;

import java.util.List;

import org.json.JSONException;

public abstract class ListTask<T> extends ProviderTask<T> {
	private List<T> results;

	public ListTask(JsonParser<T> parser) {
		super(parser);
	}

	@Override
	protected final void parse(JsonParser<T> parser, String response) throws JSONException {
		List<T> list = parser.parseList(response);
		if (list != null) {
			results = list;
		} else {
			Logger.log("list on parse null");
		}
	}

	@Override
	protected void onDone(String response) throws JSONException {
		super.onDone(response);
		if (results != null) {
			onListReady(results);
			results = null;
		}
	}

	protected void onListReady(List<T> list) {
	}
}
