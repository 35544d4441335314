/*
 * Loads images by url for callbacks and ImageViews. It checks a shared memory cache first, then a
 * file in the image cache directory, then downloads over HTTP into that file, decoding with a
 * sample size derived from the screen width. Work runs on a five-thread pool: LoadTask feeds
 * ImageListener callbacks and DecodeTask feeds ImageViews, and both post their result through
 * AppContext's handler. Views are tagged with their url before work is queued, so a late result
 * for a reused view is dropped. readScreenWidth should run first, because until then screenWidth
 * is 0, every width limit is 0 and images decode at full size.
 */
package com.nordabex.android.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.util.ImageUtil;
import com.nordabex.android.common.util.BitmapCache;
import com.nordabex.android.core.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Comparator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * All instances share memoryCache and screenWidth, while each instance has its own pool, context
 * and cacheDir.
 */
public final class ImageLoader {
	/**
	 * Keyed by url alone and shared by all loaders. LoadTask and DecodeTask both store the plain
	 * decoded bitmap, before any shape transform.
	 */
	private static BitmapCache	memoryCache	= new BitmapCache();

	/**
	 * Set only by readScreenWidth and read at run time by worker threads to derive decode width
	 * limits.
	 */
	private static int			screenWidth;

	/** 异步加载图片具体实现 */
	final class LoadTask implements Runnable {

		private LoadRequest		request;
		private ImageLoader		tthis	= ImageLoader.this;

		public LoadTask(LoadRequest _request) {
			request = _request;
		}

		@Override
		public void run() {
			// Tries full screen width, then half, then quarter, and each retry runs only when the
			// previous attempt threw, for example an OutOfMemoryError rethrown by
			// decodeSampledBitmap; with screenWidth 1080 the limits are 1080, 540 and 270.
			Bitmap bitmap = null;
			// 优先加载原始质量
			try {
				bitmap = tthis.readCachedFile(request.url, screenWidth);
				if (bitmap == null) {
					bitmap = tthis.downloadAndDecode(request.url,
							screenWidth);
				}

			} catch (Throwable e) {
				try {
					bitmap = tthis.readCachedFile(request.url,
							screenWidth / 2);
					if (bitmap == null) {
						bitmap = tthis.downloadAndDecode(request.url,
								screenWidth / 2);
					}

				} catch (Throwable tx) {
					try {
						bitmap = tthis.readCachedFile(request.url,
								screenWidth / 4);
						if (bitmap == null) {
							bitmap = tthis.downloadAndDecode(request.url,
									screenWidth / 4);
						}

					} catch (Throwable x) {
						// Only the last failure is kept. A decode that returns null without
						// throwing skips the retries and reaches onError with error still null.
						request.error = x;
					}
				}
			}

			// Caching before delivery means a later loadImage for the same url is answered
			// synchronously from memory.
			if (bitmap != null) {
				memoryCache.put(request.url, bitmap);
			}
			// Posted whether or not a bitmap was obtained, so the listener always runs on the
			// handler's thread.
			AppContext.getHandler().post(
					tthis.new BitmapDeliveryTask(bitmap, request));
		}
	}

	final class BitmapDeliveryTask implements Runnable {
		private Bitmap	bitmap;
		private LoadRequest	request;

		public BitmapDeliveryTask(Bitmap _bitmap, LoadRequest _request) {
			bitmap = _bitmap;
			request = _request;
		}

		@Override
		public void run() {

			if (bitmap != null) {
				request.listener.onSuccess(request.url, bitmap);
			} else {
				request.listener.onError(request.error);
			}
		}

	}

	private ExecutorService	executor;
	/**
	 * Supplies colors and display density to the shape methods that draw borders and tinted
	 * circles.
	 */
	private Context			context;

	public ImageLoader(Context context) {
		this.context = context;
		cacheDir = AppConstants.getImageCacheDir(context);
		executor = new PriorityThreadPool(5);
	}

	/**
	 * Call before loading so screenWidth holds the default display's width in pixels; tasks read
	 * the value when they run, not when they are queued.
	 */
	public static void readScreenWidth(Context context) {
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
	}

	/**
	 * Directory that getCacheFile resolves hash-derived file names against; downloads are written
	 * here.
	 */
	private File	cacheDir;

	public final void displayImage(String url, ImageView imageView) {
		displayImageMode(url, imageView, IMAGE_RECT, false);
	}

	public final void displayCircleImage(String url, ImageView imageView) {
		displayImageMode(url, imageView, IMAGE_CIRCLE, false);
	}

	public final void displayRoundedImage(String url, ImageView imageView) {
		displayImageMode(url, imageView, IMAGE_ROUNDED, false);
	}

	/**
	 * Modes are matched with ==, so any other value, IMAGE_RECT included, shows the bitmap
	 * unchanged; IMAGE_CROP is acted on only by DecodeTask.
	 */
	public static final int	IMAGE_CIRCLE	= 0;
	public static final int	IMAGE_SNAPSHOT	= 1;
	public static final int	IMAGE_ROUNDED	= 2;
	public static final int	IMAGE_BORDER	= 3;
	public static final int	IMAGE_SPECIAL	= 4;
	public static final int	IMAGE_CROP		= 5;
	public static final int	IMAGE_RECT		= -1;

	/**
	 * On a memory-cache hit the shape transform runs synchronously on the calling thread and the
	 * view is set at once; otherwise a DecodeTask does the same work on the pool.
	 */
	public final void displayImageMode(String url, ImageView imageView,
			int mode, boolean isCrop) {

		Bitmap bitmap = memoryCache.get(url);

		if (bitmap != null) {

			if (mode == IMAGE_CIRCLE) {
				Bitmap circleBitmap = toCircleBitmap(bitmap);
				bitmap = circleBitmap;
			}
			if (mode == IMAGE_SNAPSHOT) {
				// toSnapshotBitmap recycles its argument, so it is handed a copy and the cached
				// bitmap stays usable.
				Bitmap circleBitmap = toSnapshotBitmap(bitmap.copy(
						Bitmap.Config.ARGB_8888, false));
				bitmap = circleBitmap;
			}
			if (mode == IMAGE_ROUNDED) {
				Bitmap circleBitmap = toRoundedCornerBitmap(bitmap);
				bitmap = circleBitmap;
			}
			if (mode == IMAGE_BORDER) {
				bitmap = toRectBorderBitmap(bitmap);
			}
			if (mode == IMAGE_SPECIAL) {
				bitmap = toSpecialCircleBitmap(bitmap);
			}

			// Retagging here also makes any pending SetBitmapTask for an older url on this view
			// discard its result.
			imageView.setTag(url);
			imageView.setImageBitmap(bitmap);
			return;
		}

		// The tag must be set before submitting so SetBitmapTask can tell whether the view was
		// reused for another url in the meantime.
		imageView.setTag(url);
		ImageHolder holder = new ImageHolder(url, imageView, mode);

		executor.submit(new DecodeTask(holder));
	}

	/** 直接显示图片，防止图片重复指向 */
	public final void displayImageTagged(final String url,
			final ImageView imageView) {
		// The tag lets onSuccess ignore a result that arrives after the view was retagged; on a
		// cache hit onSuccess runs immediately and the tag still matches.
		imageView.setTag(url);
		loadImage(url, new ImageListener() {

			@Override
			public final void onStart() {

			}

			@Override
			public final void onSuccess(String url, Bitmap bitmap) {
				Object tag = imageView.getTag();
				if (tag != null && !url.equals(tag)) {
					Logger.error("imageloader SetImgResourceTask return");
					return;
				}
				imageView.setImageBitmap(bitmap);
			}

			@Override
			public final void onError(Throwable error) {

			}
		});
	}

	/** 加载图片方法 */
	public final void loadImage(String url, ImageListener listener) {
		if (AppConstants.DEBUG) {
			Logger.error("imageloader load url: " + url);
		}
		// onStart always runs synchronously first; a cache hit then calls onSuccess on the
		// caller's thread, otherwise the result comes later through LoadTask.
		listener.onStart();

		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			listener.onSuccess(url, bitmap);
		} else {
			loadImageAsync(url, listener);
		}

	}

	/**
	 * Skips the memory cache and onStart; the LoadTask still tries the cached file before
	 * downloading.
	 */
	public final void loadImageAsync(String url, ImageListener listener) {
		LoadRequest request = new LoadRequest(url, listener);
		executor.submit(new LoadTask(request));
	}

	/**
	 * maxWidth 0 disables sampling, so an existing cached file is decoded at full size; without a
	 * file the result is null.
	 */
	public final Bitmap loadCachedBitmap(String url) {
		return readCachedFile(url, 0);
	}

	/** 读取缓存文件 */
	private Bitmap readCachedFile(String url, int maxWidth) {
		File cachedFile = getCacheFile(url);
		if (cachedFile.exists()) {
			return decodeSampledBitmap(cachedFile.getAbsolutePath(), maxWidth);
		}
		return null;
	}

	/**
	 * Full-size download; an IOException becomes null, while an OutOfMemoryError from decoding
	 * propagates.
	 */
	public final Bitmap downloadBitmap(String url) {
		try {
			return downloadAndDecode(url, 0);
		} catch (IOException e) {
			return null;
		}
	}

	/** 下载图片，存储文件 */
	private Bitmap downloadAndDecode(String url, int maxWidth)
			throws IOException {
		File f = getCacheFile(url);

		URL u = new URL(url);

		HttpURLConnection conn = (HttpURLConnection) u.openConnection();
		// Connecting and reading each time out after 30 seconds, which surfaces as an IOException.
		conn.setConnectTimeout(30000);
		conn.setReadTimeout(30000);
		conn.setInstanceFollowRedirects(true);
		InputStream is = null;
		try {
			is = conn.getInputStream();

			// The body streams straight into the cache file, and if the copy fails the partial
			// file is deleted, so readCachedFile never decodes a truncated image.
			OutputStream os = new FileOutputStream(f);
			boolean complete = false;
			try {
				copyStream(is, os);
				complete = true;
			} catch (RuntimeException e) {
				// copyStream reports every failure as a RuntimeException; rewrapping it keeps the
				// declared IOException for callers such as downloadBitmap.
				IOException ioe = new IOException("image download failed");
				ioe.initCause(e);
				throw ioe;
			} finally {
				os.close();
				if (!complete) {
					f.delete();
				}
			}
		} finally {
			if (is != null) {
				is.close();
			}
			// Stream and connection are released even when getInputStream or the copy throws.
			conn.disconnect();
		}

		// Decoding reads back the file just written rather than the network stream.
		return decodeSampledBitmap(getCacheFile(url).getAbsolutePath(),
				maxWidth);
	}

	/**
	 * Copies in 1 KB chunks until read returns -1 and rethrows any exception wrapped in a
	 * RuntimeException; neither stream is closed here.
	 */
	private static void copyStream(InputStream is, OutputStream os) {
		try {
			byte[] buffer = new byte[1024];
			int cnt = 0;
			while ((cnt = is.read(buffer, 0, buffer.length)) != -1) {
				os.write(buffer, 0, cnt);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Masks the top-left square of side min(w, h) to a circle: the filled circle is drawn first,
	 * then SRC_IN keeps bitmap pixels only where it is opaque. For a 300x200 source the output is
	 * 200x200 with radius 100, covering source columns 0 to 199. Returns null when the output
	 * cannot be allocated.
	 */
	public static Bitmap toCircleBitmap(Bitmap bitmap) {

		final int w = bitmap.getWidth();
		final int h = bitmap.getHeight();

		final int inscribedEdge = (w >= h) ? h : w;
		Bitmap output = null;
		try {
			output = Bitmap.createBitmap(inscribedEdge, inscribedEdge,
					Bitmap.Config.ARGB_8888);
		} catch (Throwable ex) {
			Logger.error("imageloader toRoundBitmap", ex);
			return null;
		}
		Canvas canvas = new Canvas(output);

		final Paint paint = new Paint();

		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);

		canvas.drawCircle((float) inscribedEdge / 2, (float) inscribedEdge / 2,
				(float) inscribedEdge / 2, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		canvas.drawBitmap(bitmap, new Matrix(), paint);

		return output;
	}

	/**
	 * The output keeps the full w x h size, but only the circle of diameter min(w, h) at the
	 * top-left is opaque. Before clipping, a second circle of the same radius in the
	 * circle_special color is drawn 3/4 of a diameter lower; for a 200 edge the visible circle
	 * spans y 0 to 200 and the colored one y 150 to 350, tinting the bottom 50 rows.
	 */
	public Bitmap toSpecialCircleBitmap(Bitmap bitmap) {

		final int w = bitmap.getWidth();
		final int h = bitmap.getHeight();

		final int inscribedEdge = (w >= h) ? h : w;
		Bitmap output = null;
		try {
			output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		} catch (Throwable ex) {
			Logger.error("imageloader toRoundBitmapSpecial", ex);
			return null;
		}
		Canvas canvas = new Canvas(output);

		// Drawing on a mutable copy leaves the caller's bitmap, possibly the cached one,
		// untouched; the copy is recycled before returning.
		Bitmap orginBitmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		Canvas orginBitmapCanvas = new Canvas(orginBitmp);
		Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		orginBitmapCanvas.drawBitmap(bitmap, new Matrix(), mPaint);
		Paint paint2 = new Paint();
		paint2.setAntiAlias(true);
		paint2.setColor(context.getResources().getColor(
				ResourceIds.ColorIds.circle_special));
		paint2.setStyle(Paint.Style.FILL);
		orginBitmapCanvas.drawCircle((float) inscribedEdge / 2,
				(float) inscribedEdge * 5 / 4, (float) inscribedEdge / 2, paint2);

		// Drawn before SRC_IN is set, so it serves as the mask for the tinted copy.
		canvas.drawCircle((float) inscribedEdge / 2, (float) inscribedEdge / 2,
				(float) inscribedEdge / 2, mPaint);

		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		canvas.drawBitmap(orginBitmp, new Matrix(), mPaint);

		orginBitmp.recycle();
		return output;
	}

	/**
	 * Clips to a rounded rect of radius 8 inset by 1 px, then strokes a border in the spliter
	 * color. Stroke width is 0.5 plus density, for example 2.5 px at density 2, and the border
	 * rect is inset by half of that so the whole stroke lands inside the bitmap.
	 */
	public Bitmap toRoundedCornerBitmap(Bitmap bitmap) {
		Bitmap output = null;
		try {
			output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
					Bitmap.Config.ARGB_8888);

		} catch (Throwable ex) {
			Logger.error("imageloader getRoundedCornerBitmap", ex);
			return null;
		}

		Canvas canvas = new Canvas(output);

		final Paint paint = new Paint();
		final RectF rectF = new RectF(1, 1, bitmap.getWidth() - 1,
				bitmap.getHeight() - 1);

		paint.setAntiAlias(true);
		canvas.drawRoundRect(rectF, 8, 8, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, new Matrix(), paint);

		Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(context.getResources().getColor(
				ResourceIds.ColorIds.spliter));
		final float scale = context.getResources().getDisplayMetrics().density;
		float strokeWidth = 0.5f + scale;
		mPaint.setStrokeWidth(strokeWidth);

		canvas.drawRoundRect(new RectF(strokeWidth / 2, strokeWidth / 2,
				bitmap.getWidth() - strokeWidth / 2, bitmap.getHeight()
						- strokeWidth / 2), 8, 8, mPaint);

		return output;
	}

	/**
	 * Copies the bitmap unchanged and strokes a 1 dp rectangle in the spliter color along its
	 * bounds; the stroke is centered on the edges, so roughly half of it falls outside and is
	 * clipped.
	 */
	public Bitmap toRectBorderBitmap(Bitmap bitmap) {
		Bitmap output = null;
		try {
			output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
					Bitmap.Config.ARGB_8888);

		} catch (Throwable ex) {
			Logger.error("imageloader getRectBorderBitmap", ex);
			return null;
		}

		Canvas canvas = new Canvas(output);

		final int color = context.getResources().getColor(
				ResourceIds.ColorIds.spliter);
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawBitmap(bitmap, rect, rect, paint);

		paint.setColor(color);
		paint.setStrokeWidth(Logger.dpToPx(1.0F, context.getResources()));
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(rectF, paint);

		return output;
	}

	/**
	 * Produces a fixed 180x180 image: on each axis a smaller source is centered and a larger one
	 * gives its central 180 pixels. For a 400x100 source, columns 110 to 289 fill x 0 to 179, and
	 * all 100 rows land at y 40 to 139. The argument is recycled, so callers pass a copy.
	 */
	private static Bitmap toSnapshotBitmap(Bitmap bitmap) {

		final int w = bitmap.getWidth();
		final int h = bitmap.getHeight();
		int dw = 180;
		int dh = 180;

		int x0 = 0;
		int y0 = 0;
		int w0 = 0;
		int h0 = 0;
		int cropW = 0;
		int cropH = 0;

		Bitmap output = null;
		try {
			output = Bitmap.createBitmap(dw, dh, Bitmap.Config.ARGB_8888);

		} catch (Throwable ex) {
			Logger.error("imageloader getSnapShot", ex);
			return null;
		}

		Canvas canvas = new Canvas(output);

		if (dw >= w) {
			x0 = (dw - w) / 2;
			cropW = w;
		} else {
			x0 = 0;
			cropW = dw;
			w0 = (w - dw) / 2;
		}

		if (dh >= h) {
			y0 = (dh - h) / 2;
			cropH = h;
		} else {
			y0 = 0;
			cropH = dh;
			h0 = (h - dh) / 2;
		}

		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(x0, y0, x0 + cropW, y0 + cropH);
		final RectF rectF = new RectF(rect);
		final Rect rect2 = new Rect(w0, h0, w0 + cropW, h0 + cropH);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);

		paint.setColor(color);
		// The gray rounded rect only serves as the SRC_IN mask; its color does not show in the
		// result.
		canvas.drawRoundRect(rectF, 1, 1, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		canvas.drawBitmap(bitmap, rect2, rect, paint);
		bitmap.recycle();

		return output;
	}

	/**
	 * An existing local path is used as is; otherwise the file is url.hashCode() inside cacheDir,
	 * with .jpg appended when DEBUG is set.
	 */
	private File getCacheFile(String url) {
		File cachedFile = new File(url);
		if (!cachedFile.exists()) {
			String fileName = String.valueOf(url.hashCode());
			if (AppConstants.DEBUG) {
				fileName = fileName + ".jpg";
			}
			cachedFile = new File(cacheDir, fileName);
		}
		return cachedFile;
	}

	/**
	 * Reads bounds only first, then decodes with inSampleSize = outWidth / maxWidth + 1 when
	 * maxWidth is positive: 4000 px against 1080 gives 4, and 1000 px gives 1. The decoder rounds
	 * the sample size down to a power of two.
	 */
	private static Bitmap decodeSampledBitmap(String path, int maxWidth) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inTempStorage = new byte[16 * 1024];
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inJustDecodeBounds = false;
		if (maxWidth > 0) {
			options.inSampleSize = options.outWidth / maxWidth + 1;
		}
		try {
			return BitmapFactory.decodeFile(path, options);
		} catch (OutOfMemoryError ex) {
			Logger.error("ImageUtil decodeFile exception: " + ex.getMessage());
			throw ex;
		} catch (Throwable ex) {
			Logger.error("ImageUtil decodeFile exception: " + ex.getMessage());
			return null;
		}
	}

	/** 自定义线程池 */
	final static class PriorityThreadPool extends ThreadPoolExecutor {
		/**
		 * Core and maximum are both 5, so idle threads stay alive; the queue is an unbounded
		 * PriorityBlockingQueue ordered by TaskComparator with initial capacity 5.
		 */
		public PriorityThreadPool(int size) {
			super(5, 5, 0L, TimeUnit.MILLISECONDS,
					(BlockingQueue<Runnable>) new PriorityBlockingQueue(5,
							new ImageLoader.TaskComparator()));
		}
	}

	/** 后提交的解码任务优先执行 */
	final static class TaskComparator implements Comparator {
		/**
		 * When both arguments are DecodeTasks the later createTime sorts first; equal times or any
		 * other pair compare as 0.
		 */
		private static int compareTasks(Runnable runnable, Runnable runnable2) {
			try {
				ImageLoader.DecodeTask task1 = (ImageLoader.DecodeTask) runnable;
				ImageLoader.DecodeTask task2 = (ImageLoader.DecodeTask) runnable2;
				long res = task1.createTime - task2.createTime;
				if (res > 0) {
					return -1;
				}
				if (res < 0) {
					return 1;
				}
			} catch (ClassCastException e) {

			}
			return 0;
		}

		@Override
		public int compare(Object x0, Object x1) {
			return compareTasks((Runnable) x0, (Runnable) x1);
		}
	}

	/**
	 * Decodes at a quarter of screen width, caches the plain bitmap, applies the holder's mode and
	 * posts a SetBitmapTask; any failure is swallowed and the view keeps its current image.
	 */
	final class DecodeTask implements Runnable {
		private ImageHolder	holder;
		private ImageLoader	tthis	= ImageLoader.this;
		long				createTime;

		DecodeTask(ImageHolder _holder) {
			holder = _holder;
			// TaskComparator orders on this timestamp.
			createTime = System.currentTimeMillis();
		}

		@Override
		public final void run() {

			try {
				int maxWidth = ImageLoader.screenWidth / 4;

				Bitmap bitmap = tthis.readCachedFile(holder.url, maxWidth);
				if (bitmap == null) {
					bitmap = tthis.downloadAndDecode(holder.url, maxWidth);
				}
				// Cached before the shape transform so a later displayImageMode hit can apply
				// whatever mode it is asked for.
				memoryCache.put(holder.url, bitmap);

				if (holder.mode == IMAGE_CIRCLE) {
					Bitmap circleBitmap = toCircleBitmap(bitmap);
					bitmap = circleBitmap;
				}
				if (holder.mode == IMAGE_SNAPSHOT) {
					// Copied for the same reason as in displayImageMode: toSnapshotBitmap recycles
					// its input, which here is also the cached bitmap.
					Bitmap circleBitmap = toSnapshotBitmap(bitmap.copy(
							Bitmap.Config.ARGB_8888, false));
					bitmap = circleBitmap;
				}
				if (holder.mode == IMAGE_ROUNDED) {
					bitmap = tthis.toRoundedCornerBitmap(bitmap);
				}
				if (holder.mode == IMAGE_BORDER) {
					bitmap = tthis.toRectBorderBitmap(bitmap);
				}
				if (holder.mode == IMAGE_SPECIAL) {
					bitmap = tthis.toSpecialCircleBitmap(bitmap);
				}
				if (holder.mode == ImageLoader.IMAGE_CROP) {
					// Uses the view's measured size as read from this worker thread at that
					// moment.
					bitmap = ImageUtil.scaleBitmap(bitmap,
							holder.view.getMeasuredWidth(),
							holder.view.getMeasuredHeight());
				}

				AppContext.getHandler().post(
						tthis.new SetBitmapTask(bitmap, holder));
			} catch (Throwable e) {

			}
		}
	}

	/**
	 * Runs on AppContext's handler; does nothing for a null bitmap and drops the result when the
	 * view's tag now names a different url.
	 */
	final class SetBitmapTask implements Runnable {
		private Bitmap		bitmap;
		private ImageHolder	holder;

		public SetBitmapTask(Bitmap _bitmap, ImageHolder _holder) {
			bitmap = _bitmap;
			holder = _holder;
		}

		@Override
		public void run() {
			if (bitmap != null) {
				Object tag = holder.view.getTag();
				if (tag != null && !holder.url.equals(tag)) {
					Logger.error("imageloader SetImgResourceTask return");
					return;
				}
				holder.view.setImageBitmap(bitmap);
			}
		}

	}

	/**
	 * Per-request data that DecodeTask and SetBitmapTask read; mode holds one of the IMAGE_
	 * constants.
	 */
	static final class ImageHolder {
		public String	url;
		public ImageView	view;
		public int mode;

		public ImageHolder(String _url, ImageView _view, int _mode) {
			url = _url;
			view = _view;
			mode = _mode;
		}
	}

	static final class LoadRequest {
		public String			url;
		public ImageListener	listener;
		/**
		 * Written by LoadTask on a pool thread and read by BitmapDeliveryTask after the handler
		 * post.
		 */
		public Throwable		error;

		public LoadRequest(String _url, ImageListener _listener) {
			url = _url;
			listener = _listener;
		}
	}

	/**
	 * onSuccess arrives either synchronously on a cache hit or through AppContext's handler;
	 * onError only arrives through the handler.
	 */
	public static interface ImageListener {
		void onStart();

		void onSuccess(String url, Bitmap bitmap);

		void onError(Throwable error);
	}
}
