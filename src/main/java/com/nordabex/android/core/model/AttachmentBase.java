/*
 * Gives Attachment implementations defaults: not local, zero width and height, and a null
 * thumbnail URL. It leaves getUrl and getFile to subclasses.
 */
package com.nordabex.android.core.model;

/**
 * 附件
 */
public abstract class AttachmentBase implements Attachment {

	@Override
	public boolean isLocal() {
		return false;
	}

	@Override
	public int getWidth() {
		return 0;
	}

	@Override
	public int getHeight() {
		return 0;
	}

	@Override
	public String getThumbUrl() {
		return null;
	}
}
