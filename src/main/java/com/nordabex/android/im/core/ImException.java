/*
 * Checked error for the messaging layer, optionally carrying a TmErrorInfo with a numeric code and
 * message.
 */
package com.nordabex.android.im.core;

import com.nordabex.android.app.model.TmErrorInfo;

public final class ImException extends Exception
{

	/**
	 * This constructor leaves errorInfo null, so getErrorInfo returns null and printStackTrace
	 * prints "ImError: null".
	 */
	public ImException(String detailMessage) {
		super(detailMessage);
	}

	private ImException(TmErrorInfo errorInfo) {
		super(errorInfo.getMessage());
		this.errorInfo = errorInfo;
	}

	public ImException(int code, String message) {
		this(new TmErrorInfo(code, message));
	}

	public final TmErrorInfo getErrorInfo() {
		return errorInfo;
	}

	@Override
	public final void printStackTrace() {
		System.err.println((new StringBuilder()).append("ImError: ").append(errorInfo).toString());
		super.printStackTrace();
	}

	private TmErrorInfo errorInfo;
}
