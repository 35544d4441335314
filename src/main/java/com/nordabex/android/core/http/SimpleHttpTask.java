/*
 * Base for background HTTP tasks. doWork stores the response from the subclass's doHttpWork and
 * reports success through Logger.isSuccess, and onDone and onError both read that stored response.
 * onDone passes it to the typed hook and falls back to onError if that throws JSONException.
 * onError toasts a generic network error for an empty response or the server's info text
 * otherwise, and starts re-login on the login-required code.
 */
package com.nordabex.android.core.http;

import android.text.TextUtils;

import com.nordabex.android.common.util.ToastUtil;
import com.nordabex.android.download.HttpUtils;
import com.nordabex.android.download.Logger;
import com.nordabex.android.download.TaskRunner;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.nordabex.android.student.R;

public abstract class SimpleHttpTask extends TaskRunner.TaskCallback {
	/**
	 * Value of the response's ret field that triggers onRequireLogin.
	 */
	private static final int ERROR_CODE_REQUIRE_LOGIN = 6003;

	protected String mMethodDebug;
	/**
	 * Starts empty, so onError treats a task that never received a response as a network error.
	 */
	protected String mResponse = "";

	@Override
	public void onDone() {
		try {
			onDone(mResponse);
		} catch (JSONException e) {
			Logger.log("onDone", e);
			onError();
		}
	}

	/**
	 * Called with the http response once the task is done.
	 * 
	 * @param input
	 *            the http response.
	 * @throws JSONException
	 *             if the response cannot be parsed.
	 */
	protected abstract void onDone(String input) throws JSONException;

	@Override
	public void onError() {
		if (TextUtils.isEmpty(mResponse)) {
			Logger.log("instanttoast empty response " + mMethodDebug);
			ToastUtil.show(com.nordabex.android.common.util.AppContext.getContext(), R.string.error_tip_net_error);
		} else {
			try {
				JSONObject json = new JSONObject(mResponse);
				// info is read with getString, so a response without it throws and skips both the
				// toast and the login check.
				Logger.log("HttpSimpleTask error " + mMethodDebug + " :" + json.getString("info"));
				Logger.showToast(json.getString("info"));
				// optInt gives 0 when ret is absent, which never matches the login code.
				int code = json.optInt("ret");
				if (code == ERROR_CODE_REQUIRE_LOGIN) {
					onRequireLogin();
				}
			} catch (JSONException e) {
				Logger.log("HttpSimpleTask error " + mMethodDebug, e);
			}
		}
	}

	protected void onRequireLogin() {
		http.LoginManager.getInstance().execute();
	}

	@Override
	public boolean doWork() {
		mResponse = doHttpWork();
		return Logger.isSuccess(mResponse);
	}

	protected String httpGet(String methodName, Map<String, String> headers) {
		mMethodDebug = methodName;
		// methodName is relative; ApiUrls builds the full address from it.
		String url = com.nordabex.android.core.ApiUrls.hostApiUrl(methodName);
		String result = HttpUtils.httpGet(url, headers);
		Logger.log(methodName + " from HttpSimpleTask: " + result);
		return result;
	}

	protected final String httpGet(String methodName) {
		return httpGet(methodName, null);
	}

	protected abstract String doHttpWork();
}
