package com.nordabex.android.student;

import com.nordabex.android.core.ApiUrls;

/**
 * Full addresses of the student API's pages and methods, on the host the app is pointed at.
 */
public class StudentApi {

	public static String apiUrl(String path) {
		return ApiUrls.hostApiUrl(path);
	}

	public static String getApiUrl(String path) {
		return ApiUrls.hostApiUrl(path);
	}

	public static String hostApiUrl(String path) {
		return ApiUrls.hostApiUrl(path);
	}
}
