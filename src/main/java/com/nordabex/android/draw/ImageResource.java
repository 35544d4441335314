/*
 * Holds an image resource's key, path and page index, derives name from the last path segment
 * without its extension, and fixes maxWidth at 1024.
 */
package com.nordabex.android.draw;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.download.Logger;

public final class ImageResource {
	int order;
	long timestamp;
	float scale;
	int pageIndex;
	String key;
	String path;
	String name;
	float maxWidth;
	
	public ImageResource() { }
	
	public ImageResource(String key, String path, int pageIndex) {
		this.key = key;
		this.path = path;
		
		int start = path.lastIndexOf("/") + 1;
		int end = path.lastIndexOf(".");
		
		// A missing dot, or a dot before the last slash as in "v1.0/slide", makes the name run to
		// the end ("slide"); "imgs/slide.png" also gives "slide".
		if (end <= start) {
			end = path.length();
		}
		
		if (AppConstants.debug) {
			Logger.debug("power getkey from " + path + " to " + path.substring(
					start, end));
		}
		name = path.substring(start, end);
		maxWidth = 1024.0F;
	}
}
