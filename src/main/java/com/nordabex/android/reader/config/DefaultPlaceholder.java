package com.nordabex.android.reader.config;

/** Default placeholder image, stored as compressed data. */
public final class DefaultPlaceholder extends CompressedData {

	private final static String encoded = "";
	private final static int  ERROR_IMAGE_ORIGINAL_SIZE = 23592;
	
	public DefaultPlaceholder() {
		super(encoded, ERROR_IMAGE_ORIGINAL_SIZE);
	}
	
}
