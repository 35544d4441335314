/*
 * Base for tasks that fetch a JSON body over HTTP and report the outcome. doWork stores the body
 * from doHttpWork in mResponse, and the later onDone or onError callbacks read that stored body.
 * The request helpers build a URL from a path through ApiUrls and record the path for messages.
 * onError turns a failure into a toast, and a ret of 6003 in the body triggers the shared
 * LoginManager.
 */
package http;

import android.text.TextUtils;

import app.http.HttpResult;
import app.http.OkHttpManager;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.common.util.ToastUtils;
import com.nordabex.android.core.ApiUrls;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.R;
import com.nordabex.android.util.HttpClient2;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HttpSimpleTask extends TaskRunner.EmptyTaskCallback {
	
	/**
	 * Set by the interceptor GET paths and by every POST, each of which replaces a null result
	 * with an empty HttpResult. Only the interceptor branch of onError reads it, and that branch
	 * shows nothing while it is still null.
	 */
	private HttpResult httpResult;
	/**
	 * Starts as an empty string, so onError before any request takes the empty-response branch
	 * instead of parsing.
	 */
	protected String mResponse = "";
	protected String mMethodDebug;

	protected abstract void onDone(String strResponse) throws JSONException;
	protected abstract String doHttpWork();

	/**
	 * Adapts the callback's onDone() to onDone(String); JSON errors are logged and go to onError.
	 */
	@Override
	public void onDone() {
		try {
			onDone(mResponse);
		} catch (JSONException e) {
			Logger.error("onDone",e);
			onError();
		}
	}

	/**
	 * With the interceptor, the HttpResult's response tag picks the message. A success tag means
	 * the server answered, so the body is parsed for its error info. The other known tags toast a
	 * fixed message with the code or exception, and an unmatched tag shows nothing. Without the
	 * interceptor, an empty body gets the generic network-error toast.
	 */
	@Override
	public void onError() {
		if (HttpClient2.hasNetworkInterceptor()) {
			if (httpResult != null) {
				Logger.debug("onError httpResult " + httpResult);
				switch (httpResult.getResponse())
				{
					case "success":
						handlerErrorRespone();
						break;
					case "null":
						Logger.toast("网络请求失败( Response null )");
						break;
					case "fail":
						Logger.toast("获取数据失败！（ " + httpResult.getResponseCode() + " ）");
						break;
					case "xception":
						Logger.toast("网络请求失败( " + httpResult.getException() + " )");
						break;
				}
			}
		} else {
			if (TextUtils.isEmpty(mResponse)) {
				Logger.debug("instanttoast empty response " + mMethodDebug);
				ToastUtils.show(AppContext.getContext(),
						R.string.error_tip_net_error);
			} else {
				handlerErrorRespone();
			}
		}
	}

	/**
	 * Toasts the body's info field, plus err in debug builds. info is read with getString, so a
	 * body without it throws before the ret check, and the exception is only logged.
	 */
	private void handlerErrorRespone() {
		if (!TextUtils.isEmpty(mResponse)) {
			try {
				JSONObject jsonObject = new JSONObject(mResponse);
				Logger.debug("HttpSimpleTask error " + mMethodDebug + " :"
						+ jsonObject.getString("info"));
				Logger.toast(jsonObject.getString("info"));
				if (AppConstants.DEBUG) {
					if (jsonObject.has("err")) {
						Logger.toast(mMethodDebug + " error: "
								+ jsonObject.getString("err"));
					}
				}
				// optInt gives 0 when ret is absent or not a number, so only an explicit 6003
				// starts the login flow.
				int un_login_flag = jsonObject.optInt("ret");
				if (un_login_flag == ERROR_CODE_REQUIRE_LOGIN) {
					onRequireLogin();
				}
			} catch (JSONException e) {
				Logger.error("HttpSimpleTask error " + mMethodDebug, e);
			}
		}
	}

	protected void onRequireLogin() {
		LoginManager.getInstance().execute();
	}

	private static final int ERROR_CODE_REQUIRE_LOGIN = 6003;

	/**
	 * No emptiness check comes first, unlike HttpProviderTask.doWork, so Logger.isSuccess alone
	 * decides the outcome for a null or empty body.
	 */
	@Override
	public boolean doWork() {
		mResponse = doHttpWork();
		return Logger.isSuccess(mResponse);
	}

	/**
	 * Targets the host API URL. With the interceptor the body comes from the HttpResult; otherwise
	 * it comes straight from HttpClient2.get, and httpResult keeps its previous value.
	 */
	protected String httpGet(String path2, Map<String, String> params) {
		// Kept for error logs and toasts; httpGet, httpGetCommon, httpPost and httpPostCommon all overwrite it.
		mMethodDebug = path2;
		String response = null;
		if (HttpClient2.hasNetworkInterceptor()) {
			String debugResponse;
			httpResult = HttpClient2.interceptGet(
					ApiUrls.hostApiUrl(path2), params);
			if (httpResult == null) {
				httpResult = new HttpResult();
			}
			debugResponse = httpResult.getResponseBody();
			Logger.debug(path2 + " from HttpSimpleTask: " + debugResponse);
			response = debugResponse;
		} else {
			response = HttpClient2.get(
					ApiUrls.hostApiUrl(path2), params);
			Logger.debug(path2 + " from HttpSimpleTask: " + response);
		}
		return response;
	}

	/**
	 * Identical to httpGet except that the URL is built with studentApiUrl.
	 */
	protected String httpGetCommon(String path2, Map<String, String> params) {
		mMethodDebug = path2;
		String response = null;
		if (HttpClient2.hasNetworkInterceptor()) {
			String debugResponse;
			httpResult = HttpClient2.interceptGet(
					ApiUrls.studentApiUrl(path2), params);
			if (httpResult == null) {
				httpResult = new HttpResult();
			}
			debugResponse = httpResult.getResponseBody();
			Logger.debug(path2 + " from HttpSimpleTask: " + debugResponse);
			response = debugResponse;
		} else {
			response = HttpClient2.get(
					ApiUrls.studentApiUrl(path2), params);
			Logger.debug(path2 + " from HttpSimpleTask: " + response);
		}
		return response;
	}

	protected final String httpGet(String path2) {
		return httpGet(path2, null);
	}
	
	protected String httpPost(String path2, Map<String, String> params) {
		return httpPost(path2, ApiUrls.hostApiUrl(path2), params);
	}

	/**
	 * Same flow as httpPost, but the URL is built with studentApiUrl.
	 */
	protected String httpPostCommon(String path2, Map<String, String> params) {
		return httpPost(path2, ApiUrls.studentApiUrl(path2), params);
	}

	/**
	 * The POST flow of httpPost and httpPostCommon, to the URL they build from path2.
	 */
	private String httpPost(String path2, String url, Map<String, String> params) {
		mMethodDebug = path2;
		// With or without the interceptor the form is posted through OkHttpManager: HttpClient2
		// has no plain post. onError reads httpResult only with the interceptor.
		httpResult = OkHttpManager.getInstance().request(
				url, params);
		if (httpResult == null) {
			httpResult = new HttpResult();
		}
		String response = httpResult.getResponseBody();
		Logger.debug(path2 + " from HttpSimpleTask: " + response);
		return response;
	}
}
