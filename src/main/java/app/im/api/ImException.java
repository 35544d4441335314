/*
 * Checked exception for IM failures, which can carry a TmErrorInfo.
 */
package app.im.api;

import com.nordabex.android.app.model.TmErrorInfo;

public class ImException extends Exception {
	private TmErrorInfo mError;

	public ImException(TmErrorInfo err) {
		super(err.getDescription());
		mError = err;
	}

	public ImException(Throwable e) {
		super(e);
	}

	public ImException(String msg, Throwable e) {
		super(msg, e);
	}

	/**
	 * Builds a TmErrorInfo from the status code and description, and the message comes from its
	 * description. Only this constructor and the TmErrorInfo one set mError; every other
	 * constructor leaves getImError returning null.
	 */
	public ImException(int statusCode, String statusDescription) {
		this(new TmErrorInfo(statusCode, statusDescription));
	}

	public ImException(String msg) {
		super(msg);
	}

	public TmErrorInfo getImError() {
		return mError;
	}

	/**
	 * Prints the stored error, or "null", before the usual stack trace.
	 */
	@Override
	public void printStackTrace() {
		System.err.println("ImError: " + mError);
		super.printStackTrace();
	}

}
