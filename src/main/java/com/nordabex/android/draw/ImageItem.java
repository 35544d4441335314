/*
 * Describes an image placed on the drawing pages and fetches its bitmap asynchronously.
 * loadImageDetailed works on a private copy of the item and passes its URL with a callback to
 * com.edmodo.cropper.a.a_2.a. On success, the callback sends the bitmap through a_2.a with the
 * copy's size, places it with placeBitmap and notifies every registered listener. On failure, it
 * retries with the same URL when UploadRateLimiter allows, otherwise once more through the image
 * proxy, and finally places a drawable placeholder.
 */
package com.nordabex.android.draw;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.account.UploadRateLimiter;
import com.nordabex.android.download.Logger;
import com.nordabex.android.util.image.ImageLoadCallback;

import java.util.ArrayList;
import java.util.List;
import com.nordabex.android.student.R;

public final class ImageItem {
	public interface ImageListener {
		public void onImageLoaded(String key);
	}
	
	/**
	 * Static and shared by every ImageItem, with no locking: add, remove and the notify loop in
	 * onSuccess all touch the same ArrayList.
	 */
	private static final List<ImageListener> listeners;
	
	static {
		listeners = new ArrayList<ImageListener>();
	}
	
	public float left;
	public float top;
	public float width;
	public float height;
	public String url;
	
	/**
	 * Guards scale() so the coordinates are divided only once per item.
	 */
	private boolean scaled = false;
	
	public ImageItem() { }
	
	public ImageItem(float left, float top, float width, float height, String url) {
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		this.url = url;
	}
	
	/**
	 * With PageCache.scale 2, left 100 becomes 50 on the first call, and any later call leaves it
	 * at 50.
	 */
	public final void scale() {
		if (!scaled) {
			scaled = true;
			left /= PageCache.scale;
			top /= PageCache.scale;
			width /= PageCache.scale;
			height /= PageCache.scale;
		}
	}
	
	private ImageItem(ImageItem other) {
		this(other.left, other.top, other.width, other.height, other.url);
	}
	
	public static void addListener(ImageListener listener) {
		listeners.add(listener);
	}
	
	public static void removeListener(ImageListener listener) {
		listeners.remove(listener);
	}
	
	public static void loadImage(ImageItem image, float scale, boolean switchPage) {
		loadImageDetailed(image, scale, switchPage, false);
	}

	public static void loadImageDetailed(ImageItem image, final float scale,
			final boolean switchPage, final boolean alt) {
		if (AppConstants.debug) {
			Logger.debug("bimage onImageParsed " + image.url + " ["
					+ image.width + " " + image.height);
		}
		
		// The copy is what the error path mutates, so the caller's ImageItem keeps its original
		// url when the proxy URL is swapped in.
		final ImageItem copy = new ImageItem(image);
		com.edmodo.cropper.a.a_2.a(copy.url, new ImageLoadCallback() {
			@Override
			public final void onStart() {
				if (false) {
					placeBitmap(copy.left, copy.top, scale, com.edmodo.cropper.a.a_2.a(
							R.drawable.ic_board_image_downloading_src, copy.width, copy.height), switchPage);
				}
			}
			
			@Override
			public final void onSuccess(String key, Bitmap bmp) {
				Logger.debug("bimage onImageLoaded " + copy.url);
				bmp = com.edmodo.cropper.a.a_2.a(bmp, copy.width, copy.height);
				placeBitmap(copy.left, copy.top, scale, bmp, false);
				
				// Listeners receive copy.url, which after a proxy retry is the rewritten URL
				// rather than the one the caller passed.
				for (ImageItem.ImageListener listener : listeners) {
					listener.onImageLoaded(copy.url);
				}
			}
			
			@Override
			public final void onError(Throwable t) {
				Logger.error("bimage onImageFailed " + copy.url, t);
				
				// Retries with the unchanged URL whenever the limiter agrees; this code keeps no
				// retry count of its own.
				if (UploadRateLimiter.getInstance().allowUpload(copy.url, t)) {
					loadImageDetailed(copy, scale, switchPage, false);
				} else {
					String url = copy.url;
					boolean proxied = false;
					
					// proxied is true only for a non-empty URL that already starts with the proxy
					// prefix, so an empty URL is treated as unproxied and goes to toPicBackUrl.
					if (!((TextUtils.isEmpty(url))
							|| (!url.startsWith("http://pic-back.example/?url=")))) {
						proxied = true;
					}
					
					// retry once through the image proxy, then fall back to a placeholder
					if (!proxied) {
						copy.url = com.nordabex.android.core.ApiUrls.toPicBackUrl(copy.url);
						loadImageDetailed(copy, scale, switchPage, false);
					} else {
						// Debug builds draw ic_launcher instead of the downloading drawable as the
						// placeholder.
						int size = R.drawable.ic_board_image_downloading_src;
						
						if (AppConstants.debug) {
							size = R.drawable.ic_launcher;
						}
						placeBitmap(copy.left, copy.top, scale, com.edmodo.cropper.a.a_2.a(size, copy.width, copy.height), false);
					}
				}
			}
		});
	}
	
	/**
	 * The third argument is passed to DrawDataManager.pageFromY to choose the page index; when
	 * page is true that page is switched to before adding. A null bitmap or missing PageManager is
	 * only logged.
	 */
	public static void placeBitmap(float x, float y, float yref, Bitmap bmp, boolean page) {
		if (bmp == null) {
			Logger.debug("bimage addImage bitmap null");
		} else {
			PageManager pman = PageManager.getInstance();
			
			if (pman != null) {
				int index = DrawDataManager.pageFromY(yref);
				
				if (page) {
					pman.switchToPage(index);
				}
				if (pman.addImage(bmp, x, y, index) && bmp != null) {
					bmp.recycle();
				}
				pman.scheduleInvalidate();
			} else {
				Logger.debug("bimage pageManager != null");
			}
		}
	}
}
