/*
 * Describes a media attachment through its URLs, pixel size and an optional local file.
 */
package com.nordabex.android.core.model;

import java.io.File;

public interface Attachment {

	String getUrl();

	String getThumbUrl();

	int getWidth();

	int getHeight();

	boolean isLocal();

	File getFile();
}
