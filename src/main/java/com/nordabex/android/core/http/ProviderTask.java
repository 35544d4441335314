/*
 * Adds a parsing step to SimpleHttpTask's doWork: a non-empty response that Logger.isSuccess
 * accepts is handed to the subclass's parse, and a JSONException there marks the task as failed.
 * onDone is empty here, so subclasses deliver parsed results through their own fields and hooks.
 */
package com.nordabex.android.core.http;

import android.text.TextUtils;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.download.Logger;

import org.json.JSONException;

/**
 * Base class for http based loader/provider. It defines a parser to parse the
 * http response into custom object.
 */
public abstract class ProviderTask<T> extends SimpleHttpTask {
	private JsonParser<T> parser;

	public ProviderTask(JsonParser<T> parser) {
		this.parser = parser;
	}

	@Override
	protected void onDone(String response) throws JSONException {
	}

	@Override
	public boolean doWork() {
		mResponse = doHttpWork();
		boolean success = !TextUtils.isEmpty(mResponse) && Logger.isSuccess(mResponse);
		if (success) {
			try {
				parse(parser, mResponse);
			} catch (JSONException e) {
				Logger.log("HttpProviderTask " + mMethodDebug, e);
				Logger.log("HttpProviderTask  xxxxxxx" + mMethodDebug + " " + mResponse);
				success = false;
			}
		}
		return success;
	}

	protected abstract void parse(JsonParser<T> parser, String response) throws JSONException;
}
