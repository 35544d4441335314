/*
 * Forwards a thumbnail request to the ThumbnailManager exposed by a Context that implements
 * ReaderProvider.
 */
package com.nordabex.android.core.manager;

import android.content.Context;
import android.view.View;

import com.nordabex.android.reader.app.FileEntry;
import com.nordabex.android.reader.app.ThumbnailManager;
import com.nordabex.android.util.Logger;

public class ThumbnailLoader {
	
	public interface ReaderProvider {

		public ThumbnailManager getReader();
	}
	
	public static void load(Context context, FileEntry file, int pageIndex, View imageView, ThumbnailManager.ThumbnailListener listener) {
		// For any other context, or a provider that returns no manager, the request only produces
		// a debug log; the listener is not called.
		if (context instanceof ReaderProvider) {
			final ReaderProvider provider = (ReaderProvider) context;
			if (provider != null) {
				Logger.debug("thumbnailManager start load " + file.getPath());
				ThumbnailManager thumbnailManager = provider.getReader();
				if (thumbnailManager != null) {
					thumbnailManager.loadThumbnail(file, pageIndex, imageView, listener);
				} else {
					Logger.debug("thumbnailManager==null !!!");
				}
			}
		} else {
			Logger.debug("loadThumbnail error with context " + context.toString());
		}
	}

}
