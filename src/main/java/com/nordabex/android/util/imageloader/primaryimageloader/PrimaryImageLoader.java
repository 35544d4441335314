/*
 * Loads images by url from a static memory cache, a disk cache directory or the network, and
 * reshapes them for ImageViews. display() and load() check the shared memory cache first. On a
 * miss, a task on the instance's five-thread pool reads the cache file, downloading it if absent,
 * decodes it subsampled against the screen width stored by init(), and caches the plain bitmap.
 * Results go back through AppContext's handler, either to a view guarded by its url tag or to a
 * LoadCallback. Each transform draws into a new ARGB_8888 bitmap and returns null if that cannot
 * be allocated.
 */
package com.nordabex.android.util.imageloader.primaryimageloader;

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
import com.nordabex.android.common.util.AssetReader;
import com.nordabex.android.common.util.BitmapCache;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.util.ImageUtil;
import com.nordabex.android.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 *         图片加载工具类
 */
public class PrimaryImageLoader {

    /**
     * display() matches modes by number: 0 circle, 1 180 px snapshot, 2 rounded corner, 3 border,
     * 4 special circle; any other value, such as -1, leaves the bitmap as loaded.
     */
    public static final int MODE_RECT_BORDER           = 3;
    public static final int MODE_CIRCLE_SPECIAL     = 4;
    public static final int MODE_ROUNDED_CORNER     = 2;
    public static final int MODE_FIT_VIEW     = 5;

    private Context mContext;
    /**
     * Static, so every loader instance, including each one from PrimaryImageWrapper.newLoader,
     * reads and fills the same cache of untransformed bitmaps keyed by url.
     */
    private static BitmapCache memoryCache = new BitmapCache();
    private File cacheDir;

    /**
     * Each instance owns its own pool; see ThreadPriorityExecutor for its size and queue.
     */
    private ExecutorService executorService =  new ThreadPriorityExecutor(5);

    /**
     * Set only by init(). Until then it is 0, and a maxWidth of 0 turns off subsampling in
     * decodeFile, so images decode at full size.
     */
    private static int screenWidth;

    public PrimaryImageLoader(Context context){
        this.mContext = context;
        this.cacheDir = AppConstants.getImageCacheDir(context);
    }

    public PrimaryImageLoader(Context context, File cacheDir){
        this.mContext = context;
        this.cacheDir = cacheDir;
    }

    /**
     * Call before loading so the background tasks have a width to subsample against.
     */
    public static void init(Context context) {
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
    }

    public void displayImage(String url, ImageView imageView) {
        display(url, imageView, -1, false);
    }

    public void displayRound(String url, ImageView imageView) {
        display(url, imageView, 0, false);
    }

    public void displaySpecial(String url, ImageView imageView) {
        display(url, imageView, MODE_CIRCLE_SPECIAL, false);
    }

    public void displayRectBorder(String url, ImageView imageView) {
        display(url, imageView, MODE_RECT_BORDER, false);
    }

    public void displayRoundedCorner(String url, ImageView imageView) {
        display(url, imageView, MODE_ROUNDED_CORNER, false);
    }

    /**
     * On a memory hit the transform runs on the calling thread. On a miss the work goes to
     * ImageTask, and the plain bitmap, before the transform, is cached under the url.
     */
    public void display(String url, final ImageView imageView, int mode, boolean showLoading) {
        // Clears the old picture first, so a reused view does not show a stale image while the new
        // one loads.
        if(showLoading) {
            imageView.setImageResource(android.R.color.transparent);
        }
        Bitmap bitmap = memoryCache.get(url);
        if(bitmap != null) {
            if(mode == 0) {
                bitmap = toRoundBitmap(bitmap);
            }
            if(mode == 1) {
                // makeSnapshot recycles its input, so it gets a copy and the cached bitmap stays
                // usable.
                bitmap = makeSnapshot(bitmap.copy(Bitmap.Config.ARGB_8888, false));
            }
            if(mode == 2) {
                bitmap = makeRoundedCorner(bitmap);
            }
            if(mode == 3) {
                bitmap = makeRectBorder(bitmap);
            }
            if(mode == 4) {
                bitmap = makeSpecialCircle(bitmap);
            }
            // The url tag lets SetImageTask and displayAsync tell whether the view was pointed at
            // another url before a late result arrived.
            imageView.setTag(url);
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setTag(url);
            ViewRequest imgRequest = new ViewRequest(url, imageView, mode);
            executorService.submit(new ImageTask(imgRequest));
        }
    }


    /**
     * Shows the bitmap with no transform. On a memory hit the callback runs synchronously inside
     * load(); on a miss it runs later through DeliverBitmapTask.
     */
    public void displayAsync(String url, final ImageView imageView) {
        imageView.setTag(url);
        load(url, new LoadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoaded(String url, Bitmap bitmap) {
                Object tag = imageView.getTag();
                // A null tag still accepts the bitmap; only a different url drops it, as happens
                // when a list row is reused.
                if(tag != null && !url.equals(tag)) {
                    Logger.debug("imageloader SetImgResourceTask return");
                } else {
                    imageView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }


    public void load(String url,  LoadCallback callback) {
        if (AppConstants.DEBUG) {
            Logger.debug("imageloader load url: " + url);
        }
        // onStart always fires first, on the calling thread. On a hit onLoaded follows at once on
        // that same thread; on a miss LoadTask takes over.
        callback.onStart();
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null) {
            callback.onLoaded(url, bitmap);
        } else {
            loadRemote(url, callback);
        }
    }

    /**
     * Skips the memory cache and always reads from disk or network, then stores the result in the
     * memory cache.
     */
    public void loadRemote(String url, LoadCallback callback) {
        LoadRequest request = new LoadRequest(url, callback);
        executorService.submit(new LoadTask(request));
    }

    /**
     * Clears the memory cache shared by all instances and deletes this instance's cache directory.
     */
    public void clearCache() {
        memoryCache.clear();
        AssetReader.deleteDir(cacheDir);
    }

    public Bitmap loadBitmap(String url) {
        // maxWidth 0 decodes at full size; the result is null when no cache file exists.
        return loadFromDisk(url, 0);
    }

    private Bitmap loadFromDisk(String url, int maxWidth) {
        // Returns null without touching the network, so loadOrDownload can fall back to download.
        File file = getCacheFile(url);
        if (file != null && file.exists())
            return decodeFile(file.getAbsolutePath(), maxWidth);
        else
            return null;
    }

    public Bitmap fetchBitmap(String url) {
        Bitmap bitmap = null;
        try {
            // maxWidth 0 means no subsampling.
            bitmap = download(url, 0);
        } catch (IOException e) {
        }
        return bitmap;
    }


    /**
     * Streams the response into the cache file, replacing any earlier copy, then decodes that
     * file. Open, read and write errors reach the caller as IOException.
     */
    private Bitmap download(String url, int maxWidth) throws IOException {
        File file = getCacheFile(url);
        URL u = new URL(url);
        HttpURLConnection urlConnection = (HttpURLConnection) u.openConnection();
        // Connect and read each time out after 30 seconds.
        urlConnection.setConnectTimeout(30000);
        urlConnection.setReadTimeout(30000);
        urlConnection.setInstanceFollowRedirects(true);
        InputStream input = null;
        OutputStream output = null;
        boolean complete = false;
        try {
            input = urlConnection.getInputStream();
            output = new FileOutputStream(file);
            copyStream(input, output);
            complete = true;
        } finally {
            if (output != null)
                output.close();
            if (input != null)
                input.close();
            urlConnection.disconnect();
            // A broken copy is not kept as a cache file.
            if (!complete && output != null)
                file.delete();
        }
        file = getCacheFile(url);
        return decodeFile(file.getAbsolutePath(), maxWidth);
    }

    private Bitmap loadOrDownload(String url, int maxWidth) throws IOException {
        // Disk first; the network is used only when there is no cache file or the file decodes to
        // null.
        Bitmap bitmap = loadFromDisk(url, maxWidth);
        if (bitmap == null) {
            bitmap = download(url, maxWidth);
        }
        return bitmap;
    }

    /**
     * Copies in 1024-byte chunks until end of stream. A read or write error is thrown.
     */
    private void copyStream(InputStream input, OutputStream output) throws IOException {
        try {
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = input.read(buffer, 0, 1024)) != -1) {
                output.write(buffer, 0, bytesRead);
            }
        } catch (Exception ex) {
            throw new IOException(ex);
        }
    }

    /**
     * Crops to a circle of diameter min(width, height), taken from the top-left of the source.
     * Example: 200x100 gives r = 100, a circle of radius 50 centred at (50, 50) over the left 100
     * px.
     */
    public Bitmap toRoundBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int r;
        if (width < height) {
            r = width;
        } else {
            r = height;
        }
        Bitmap backgroundBm = null;
        try {
            backgroundBm = Bitmap.createBitmap(r, r, Bitmap.Config.ARGB_8888);
        } catch (Throwable e) {
            Logger.error("imageloader toRoundBitmap", e);
            return null;
        }
        Canvas canvas = new Canvas(backgroundBm);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

        paint.setAntiAlias(true);
        canvas.drawCircle((float) (r / 2.0), (float) (r / 2.0), (float) (r / 2.0), paint);
        // With SRC_IN, the bitmap drawn next keeps only the pixels where the circle was painted.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Matrix(), paint);
        return backgroundBm;
    }

    /**
     * Keeps the source size but shows only a circle of diameter min(width, height) at the
     * top-left, with its lower edge tinted in the circle_special colour. The source bitmap is left
     * unchanged.
     */
    public Bitmap makeSpecialCircle(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int r;
        if (width >= height) {
            r = height;
        } else {
            r = width;
        }
        Bitmap backgroundBm = null;
        try {
            backgroundBm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (Throwable e) {
            Logger.error("imageloader toRoundBitmapSpecial", e);
            return null;
        }
        Canvas canvas = new Canvas(backgroundBm);
        // The tint is painted onto a mutable copy, so the possibly cached source is not altered.
        Bitmap b = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas temp = new Canvas(b);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        temp.drawBitmap(bitmap, new Matrix(), paint);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(mContext.getResources().getColor(ResourceIds.ColorIds.circle_special));
        paint2.setStyle(Paint.Style.FILL);
        // A second circle sits lower by 3r/4. Example: r = 100 gives centre (50, 125) and radius
        // 50, covering y 75 to 175, so only the lens between y 75 and 100 shows inside the mask
        // circle.
        temp.drawCircle((float) ((r / 2.0)), (float) (r * 5 / 4.0), (float) ((r / 2.0)), paint2);
        canvas.drawCircle((float) (r / 2.0), (float) (r / 2.0), (float) (r / 2.0), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(b, new Matrix(), paint);
        // b is only an intermediate; its pixels are already drawn into backgroundBm.
        b.recycle();
        return backgroundBm;
    }

    /**
     * Masks the bitmap to a rectangle inset 1 px with 8 px corners, then strokes a border in the
     * spliter colour on top.
     */
    public Bitmap makeRoundedCorner(Bitmap bitmap) {
        Bitmap backgroundBm = null;
        try {
            backgroundBm = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (Throwable e) {
            Logger.error("imageloader getRoundedCornerBitmap", e);
            return null;
        }
        Canvas canvas = new Canvas(backgroundBm);
        Paint paint = new Paint();
        RectF rectF = new RectF(1, 1, bitmap.getWidth() - 1, bitmap.getHeight() - 1);
        float roundPx = 8;
        paint.setAntiAlias(true);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Matrix(), paint);
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setColor(mContext.getResources().getColor(ResourceIds.ColorIds.spliter));
        // About one dp. Example: density 2 gives a 2.5 px stroke, and the border rect is inset
        // 1.25 px so the whole stroke lands inside the bitmap.
        float strokeWidth = mContext.getResources().getDisplayMetrics().density + 0.5f;
        paint2.setStrokeWidth(strokeWidth);
        RectF rect2 = new RectF(strokeWidth / 2.0f, strokeWidth / 2.0f, bitmap.getWidth() - strokeWidth / 2.0f, bitmap.getHeight() - strokeWidth / 2.0f);
        canvas.drawRoundRect(rect2, roundPx, roundPx, paint2);
        return backgroundBm;
    }


    /**
     * Copies the bitmap unchanged, then strokes a 1 dp rectangle in the spliter colour along its
     * bounds.
     */
    public Bitmap makeRectBorder(Bitmap bitmap) {

        Bitmap output = null;
        try {
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (Throwable e) {
            Logger.error("imageloader getRectBorderBitmap", e);
            return null;
        }
        Canvas canvas = new Canvas(output);
        int borderColor = mContext.getResources().getColor(ResourceIds.ColorIds.spliter);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawBitmap(bitmap, rect, rect, paint);
        paint.setColor(borderColor);
        paint.setStrokeWidth(Logger.dpToPx(1.0f, mContext.getResources()));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(rectF, paint);
        return output;
    }

    /**
     * Fits the image into a 180x180 frame, centring a smaller side and cropping the middle of a
     * larger one. Example: 300x120 gives srcLeft 60, left 0, top 30, so source (60,0,240,120)
     * lands on (0,30,180,150). The input is recycled.
     */
    private Bitmap makeSnapshot(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int w = 180;
        int h = 180;
        int realWidth, left, srcLeft, realHeight, top, srcTop;
        Bitmap backgroundBm = null;
        try {
            backgroundBm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        } catch (Throwable e) {
            Logger.error("imageloader getSnapShot", e);
            return null;
        }
        Canvas canvas = new Canvas(backgroundBm);
        // center the image in the frame, cropping its middle where it is larger
        if (w >= width) {
            realWidth = width;
            left = (w - width) / 2;
            srcLeft = 0;
        } else {
            realWidth = w;
            srcLeft = (width - w) / 2;
            left = 0;
        }
        if (h >= height) {
            realHeight = height;
            top = (h - height) / 2;
            srcTop = 0;
        } else {
            realHeight = h;
            srcTop = (height - h) / 2;
            top = 0;
        }
        Paint paint = new Paint();

        final Rect rect = new Rect(left, top, realWidth + left, realHeight + top);
        final Rect rectbg = new Rect(srcLeft, srcTop, realWidth + srcLeft, realHeight + srcTop);
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, 1, 1, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rectbg, rect, paint);

        // This is why both callers pass bitmap.copy(...) rather than the cached bitmap.
        bitmap.recycle();

        return backgroundBm;

    }

    /**
     * A url that is already an existing local path is used as the file itself. Otherwise the name
     * is url.hashCode() in cacheDir, which can be negative, such as "-1234", with ".jpg" added
     * only in DEBUG builds.
     */
    private File getCacheFile(String url) {
        File file = new File(url);
        if(file.exists()){
            return file;
        }
        String fileName = String.valueOf(url.hashCode());
        if (AppConstants.DEBUG) {
            fileName += ".jpg";
        }
        file = new File(cacheDir, fileName);
        return file;
    }

    public static Bitmap decodeFile(File file) {
        // Subsamples against the width stored by init(), or decodes at full size if init() has not
        // run.
        return decodeFile(file, screenWidth);
    }

    public static Bitmap decodeFile(File file, int maxWidth) {
        return decodeFile(file.getAbsolutePath(), maxWidth);
    }

    public static Bitmap decodeFile(String path) {
        return decodeFile(path, screenWidth);
    }

    /**
     * The first pass reads only the bounds. outWidth 1000 with maxWidth 270 gives 1000/270 + 1 =
     * 4, so the bitmap decodes about 250 px wide. An unreadable file, or any Throwable other than
     * OutOfMemoryError, gives null.
     */
    public static Bitmap decodeFile(String path, int maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A 16 KB scratch buffer for the decoder.
        options.inTempStorage = new byte[16384];
        options.inJustDecodeBounds = true;
        // Bounds-only pass: fills outWidth and returns no pixels.
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        // subsample so the decoded width stays below maxWidth
        if (maxWidth > 0) {
            options.inSampleSize = options.outWidth / maxWidth + 1;
        }
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            // Thrown on, so LoadTask retries at a smaller width.
            Logger.debug("ImageUtil decodeFile exception: " + e.getMessage());
            throw e;
        } catch (Throwable e) {
            Logger.debug("ImageUtil decodeFile exception: " + e.getMessage());
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Background path for display(). It decodes at a quarter of the screen width, caches the
     * plain bitmap, applies the mode's transform and posts it to the main thread. Any failure is
     * dropped and the view keeps its current image.
     */
    private class ImageTask implements Runnable {
        ViewRequest request;
        /**
         * Read by TaskComparator.
         */
        long startTime;

        ImageTask(ViewRequest request) {
            this.request = request;
            this.startTime = System.currentTimeMillis();

        }

        public void run() {
            try {
                // A quarter of the screen width; for example 1080 gives 270, suited to small
                // views.
                Bitmap bitmap = loadOrDownload(request.url, screenWidth/4);
                // The plain bitmap is cached before the transform, so a later memory hit can apply
                // any mode.
                memoryCache.put(request.url, bitmap);
                if (request.mode == 0) {
                    bitmap = toRoundBitmap(bitmap);
                }
                if (request.mode == 1) {
                    bitmap = makeSnapshot(bitmap.copy(Bitmap.Config.ARGB_8888, false));
                }
                if (request.mode == 2) {
                    bitmap = makeRoundedCorner(bitmap);
                }
                if (request.mode == 3) {
                    bitmap = makeRectBorder(bitmap);
                }
                if(request.mode == MODE_CIRCLE_SPECIAL) {
                    bitmap = makeSpecialCircle(bitmap);
                }
                if(request.mode == MODE_FIT_VIEW) {
                    // The view's measured size is read on the worker thread when the task runs.
                    bitmap = ImageUtil.scaleBitmap(bitmap, request.imageView.getMeasuredWidth(), request.imageView.getMeasuredHeight());
                }
                // The view is updated through AppContext's handler rather than on this pool
                // thread.
                AppContext.getHandler().post(new SetImageTask(bitmap, request));
            } catch (Throwable e) {
            }
        }

    }

    /**
     * One display() request: the url, its target view and the transform mode.
     */
    private static class ViewRequest {
        public String url;
        public ImageView imageView;
        public int mode;

        public ViewRequest(String url, ImageView imageView, int mode) {
            this.url = url;
            this.imageView = imageView;
            this.mode = mode;
        }
    }

    private static class TaskComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareTasks((Runnable)o1, (Runnable)o2);
        }

        /**
         * For two ImageTasks, the one with the later startTime orders first; any other pair, or
         * equal times, compares as 0.
         */
        public int compareTasks(Runnable item1, Runnable item2) {
            try {
                ImageTask data1 = (ImageTask)item1;
                ImageTask data2 = (ImageTask)item2;

                long startTime1 = data1.startTime;
                long startTime2 = data2.startTime;

                long diff = startTime1 - startTime2;
                if (diff > 0) {
                    return -1;
                }else if (diff < 0) {
                    return 1;
                }
            } catch (ClassCastException ignored) {
            }
            return 0;
        }
    }

    private static class ThreadPriorityExecutor extends ThreadPoolExecutor {
        public ThreadPriorityExecutor(int threadCount) {
            // Core and maximum size are both threadCount, and the PriorityBlockingQueue is
            // unbounded, so extra tasks queue instead of adding threads. threadCount is only the
            // queue's initial capacity.
            super(threadCount, threadCount, 0, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(threadCount, new TaskComparator()));
        }
    }

    private class SetImageTask implements Runnable {
        private Bitmap mBitmap;
        private ViewRequest request;

        public SetImageTask(Bitmap bitmap,  ViewRequest request) {
            this.mBitmap = bitmap;
            this.request = request;
        }

        /**
         * A null bitmap leaves the view as it is; a view tagged with another url is skipped.
         */
        public void run() {
            if (mBitmap != null) {
                Object tag = request.imageView.getTag();
                if(tag != null && !request.url.equals(tag)) {
                    Logger.debug("imageloader SetImgResourceTask return");
                } else {
                    request.imageView.setImageBitmap(mBitmap);
                }
            }
        }
    }

    /**
     * Each load() gives onStart, then exactly one of onLoaded or onError.
     */
    public interface LoadCallback {

        void onLoaded(String url, Bitmap bitmap);

        void onStart();

        void onError(Throwable e);

    }

    private static class LoadRequest {
        public String url;
        public LoadCallback callback;
        /**
         * Set only when all three decode attempts in LoadTask throw.
         */
        public Throwable error;

        public LoadRequest(String url, LoadCallback callback) {
            this.url = url;
            this.callback = callback;
        }
    }

    private class DeliverBitmapTask implements Runnable {
        Bitmap bitmap;
        LoadRequest request;
        public DeliverBitmapTask(Bitmap bitmap, LoadRequest request) {
            this.bitmap = bitmap;
            this.request = request;
        }

        @Override
        public void run() {
            if(bitmap != null) {
                request.callback.onLoaded(request.url, bitmap);
            } else {
                // error can be null when loading returned null without throwing, for example when
                // a cache file fails to decode.
                request.callback.onError(request.error);
            }
        }
    }

    private class LoadTask implements Runnable {
        LoadRequest request;

        public LoadTask(LoadRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            Bitmap bitmap = null;
            try {
                // Each failure retries at a smaller width, repeating any download. Example:
                // screenWidth 1080 tries 1080, then 540, then 270; a 4000 px image at 1080 gives
                // inSampleSize 4000/1080 + 1 = 4.
                bitmap = loadOrDownload(request.url, screenWidth);
            } catch (Throwable warn) {
                try {
                    bitmap = loadOrDownload(request.url, screenWidth/2);
                } catch (Throwable ignore) {
                    try {
                        bitmap = loadOrDownload(request.url, screenWidth/4);
                    } catch (Throwable error) {
                        request.error = error;
                    }
                }
            }
            if(bitmap != null) {
                // Only successes are cached; the callback is told either way.
                memoryCache.put(request.url, bitmap);
            }
            AppContext.getHandler().post(new DeliverBitmapTask(bitmap, request));
        }
    }

}
