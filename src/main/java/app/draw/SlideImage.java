package app.draw;

import android.graphics.Bitmap;

import app.progress.ProgressListener;

import com.nordabex.android.util.ImageLoader;
import com.nordabex.android.util.ImageUtil;
import com.nordabex.android.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * An image placed on a board page: its box in page units and the url it loads from.
 */
public class SlideImage {
	public interface ImageLoadListener {
		void onPrepare(String imageName);

		void onProgress(String imageName, int percent, boolean load);

		void onLoaded(String imageName);
	}

	/**
	 * Shared by all images; listeners hear of every image by its url.
	 */
	private static final List<ImageLoadListener> listeners = new ArrayList<ImageLoadListener>();

	public float x;
	public float y;
	public float width;
	public float height;
	public String url;
	int slideIndex;
	private boolean normalized;

	public SlideImage() {
	}

	public SlideImage(float x, float y, float width, float height, String url) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Divides the box by PageLayers.scale, at most once per instance.
	 */
	public void normalizeCoordinates() {
		if (!normalized) {
			normalized = true;
			x /= PageLayers.scale;
			y /= PageLayers.scale;
			width /= PageLayers.scale;
			height /= PageLayers.scale;
		}
	}

	public static void addListener(ImageLoadListener listener) {
		listeners.add(listener);
	}

	public static void removeListener(ImageLoadListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Loads the image and draws it, scaled to its box, on the page that pageY falls on; with
	 * switchPage that page is brought into view first.
	 */
	public static void loadImage(final SlideImage image, final float pageY, final boolean switchPage,
			final ImageLoader.ImageLoadListener callback) {
		for (ImageLoadListener l : listeners) {
			l.onPrepare(image.url);
		}
		ImageUtil.loadImageWithOptions(image.url, new ImageLoader.ImageLoadListener() {
			@Override
			public void onLoadFinished() {
				callback.onLoadFinished();
			}

			@Override
			public void onBitmapLoaded(String uri, Bitmap bitmap) {
				PageManager pman = PageManager.getInstance();
				if (pman != null && bitmap != null) {
					int page = DrawDataManager.toPageIndex(pageY);
					pman.movePageTo(page, switchPage);
					pman.addImage(ImageUtil.scaleBitmap(bitmap, image.width, image.height), image.x, image.y, page);
					pman.invalidate();
				}
				for (ImageLoadListener l : listeners) {
					l.onLoaded(image.url);
				}
				callback.onBitmapLoaded(uri, bitmap);
			}

			@Override
			public void onLoadFailed(Throwable e) {
				Logger.error("bimage onImageFailed " + image.url, e);
				callback.onLoadFailed(e);
			}
		}, new ProgressListener() {
			@Override
			public void onProgress(int progress, boolean isDone) {
				for (ImageLoadListener l : listeners) {
					l.onProgress(image.url, progress, isDone);
				}
			}

			@Override
			public void onEnd() {
			}

			@Override
			public void onStart() {
			}
		});
	}
}
