package com.nordabex.android.student;

import com.nordabex.android.core.ApiUrls;

/** The student app's name for the API addresses of core ApiUrls. */
public class StudentApi extends ApiUrls {

    public static String apiUrl(String path) {
        return hostApiUrl(path);
    }

    public static String getApiUrl(String path) {
        return hostApiUrl(path);
    }
}
