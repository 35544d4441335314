/*
 * Declares one download into a directory that reports through both an image load listener and a
 * progress listener.
 */
package app.image;

import app.progress.ProgressListener;

import com.nordabex.android.util.ImageLoader;

public interface ImageDownloader {

	void download(String dir, final ImageLoader.ImageLoadListener listener, final ProgressListener loadingListener);
}
