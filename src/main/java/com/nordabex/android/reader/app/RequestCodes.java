/*
 * Shared constants for activity request codes, the error result code and the error extra key.
 */
package com.nordabex.android.reader.app;

public class RequestCodes {

	public static final String EXTRA_ERROR = "error";

	public static final int REQUEST_CODE_PRIMARY = 10001;
	public static final int REQUEST_CODE_SECONDARY = 10002;

	public static final int RESULT_ERROR = 1;
	
}
