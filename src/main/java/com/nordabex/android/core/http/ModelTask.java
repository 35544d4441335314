/*
 * Parses a successful response into one model during doWork and calls onModelParsed from within
 * parse. On onDone it passes the same model once to onModelDone and clears it. A null model is
 * only logged, and neither hook runs.
 */
package com.nordabex.android.core.http;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.download.Logger;

import org.json.JSONException;

public abstract class ModelTask<T> extends ProviderTask<T> {
	private T model;

	public ModelTask(JsonParser<T> parser) {
		super(parser);
	}

	@Override
	protected final void parse(JsonParser<T> parser, String response) throws JSONException {
		model = parser.parse(response);
		if (model != null) {
			onModelParsed(model);
		} else {
			Logger.log("model on parse null");
		}
	}

	protected void onModelParsed(T model) {
	}

	@Override
	protected void onDone(String response) throws JSONException {
		super.onDone(response);
		if (model != null) {
			onModelDone(model);
			model = null;
		}
	}

	protected void onModelDone(T model) {
	}
}
