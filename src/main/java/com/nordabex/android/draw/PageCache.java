/*
 * Keeps a page's drawing layers as bitmaps keyed by layer name: "b" holds shapes and text, and "i"
 * holds the soft keyboard overlay. Each layer is held through a SoftReference, with a Canvas that
 * draws into it. getPageBitmap creates a layer on first use or after the collector clears it,
 * loading basePath + "_" + name from disk if that file exists and otherwise making a blank
 * page-sized bitmap. addShape, addText and drawOverlay draw into the layers, drawBackground clears
 * them, and drawPage composites them onto a target canvas. Page size and zoom are static, so every
 * instance shares them.
 */
package com.nordabex.android.draw;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.nordabex.android.common.util.ThreadPools;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.download.Logger;
import com.nordabex.android.download.StopWatch;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * 页面缓存，存储绘图图层
 */

public final class PageCache {

    /**
     * Size in pixels of newly created blank layers and of the area drawBackground clears.
     */
    public static float pageWidth = 1024;
    public static float pageHeight = 768;
    
    /** 屏幕尺寸 */
    public static float screenWidth = 1024;
    public static float screenHeight = 768;
    
    /** x轴偏移 */
    public static float offsetX = 0;
    /** y轴偏移 */
    public static float offsetY = 0;
    
    /** 放大的比例 */
    public static float scale = 1;
    
    /**
     * 设置页面尺寸
     */
    public static void setPageSize(float pageWidth, float pageHeight) {
        // Only layers created after this call get the new size; bitmaps already cached keep
        // theirs.
        PageCache.pageWidth = pageWidth;
        PageCache.pageHeight = pageHeight;
    }
    
    /**
     * 设置屏幕长宽
     */
    public static void setScreenConfig(float screenWidth, float screenHeight, float scale, float offsetX, float offsetY) {
        // Of these values, only scale is read in this class, by addText.
        PageCache.screenWidth = screenWidth;
        PageCache.screenHeight = screenHeight;
        PageCache.scale = scale;
        PageCache.offsetX = offsetX;
        PageCache.offsetY = offsetY;
    }

    /**
     * Prefix of layer files: for example, "/x/p1" gives "/x/p1_b" for the base layer.
     */
    private String basePath;

    /**
     * The collector may clear these references under memory pressure; getPageBitmap then rebuilds
     * the layer, reloading it from its file if one was written.
     */
    private Map<String, SoftReference<Bitmap>> bitmapCache;
    private Map<String, Canvas> canvasMap;

    /**
     * Set once drawOverlay gets a usable bitmap and never reset here; it decides whether layer "i"
     * is drawn, checked and cleared.
     */
    private boolean hasOverlay;

    /**
     * Static, so one pool serves all instances; it is created lazily and discarded by
     * shutdownExecutor.
     */
    private static ExecutorService executor;

    /**
     * Writes one layer to basePath + "_" + name, the same file createPageBitmap decodes.
     */
    final class SaveTask implements Runnable {
        private PageCache owner = PageCache.this;
        private String name;

        SaveTask(String name) {
            this.name = name;
        }

        public void run() {
            // The layer is read when the task runs, not when it is queued; if its reference has
            // been cleared, nothing is written.
            SoftReference<Bitmap> reference = owner.bitmapCache.get(name);
            if (reference != null) {
                Bitmap bitmap = reference.get();
                if (bitmap != null) {
                    try {
                        StopWatch saveWatch = new StopWatch("page save");
                        String bPageName = owner.basePath + "_" + name;
                        File bf = new File(bPageName);
                        FileOutputStream fos = new FileOutputStream(bf);
                        // PNG is lossless, so the quality argument has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                        fos.close();
                        saveWatch.lap();
                    } catch (FileNotFoundException e) {
                        Logger.log("page save", e);
                    } catch (IOException e) {
                        Logger.log("page save", e);
                    }
                }
            }
        }
    }

    /**
     * A no-argument Handler binds to the calling thread's Looper, so this constructor must run on
     * a thread that has one.
     */
    public PageCache(String filepath) {
        // 将保存任务提交到线程池
        new Handler() {

            @Override
            public void handleMessage(Message msg) {
                SaveTask task = (SaveTask) msg.obj;
                // Created on the first message, with three worker threads.
                if (executor == null) {
                    executor = ThreadPools.newFixedThreadPool(3);
                }

                executor.submit(task);
            }

        };
        this.basePath = filepath;
        this.bitmapCache = new HashMap<String, SoftReference<Bitmap>>();
        this.canvasMap = new HashMap<String, Canvas>();
        this.hasOverlay = false;
    }

    /**
     * The overlay is drawn first and the base layer over it. Both are shifted down by offset, and
     * save/restore keeps that translation off the caller's canvas.
     */
    public final void drawPage(Canvas canvas, Matrix matrix, Paint overlayPaint, Paint textPaint, float offset) {

        canvas.save();

        canvas.translate(0, offset);

        if (this.hasOverlay) {
            Bitmap bitmap = getPageBitmap("i");
            try {
                // drawBitmap throws NullPointerException when the layer could not be created; it
                // is logged so the other layer still draws.
                canvas.drawBitmap(bitmap, matrix, overlayPaint);
            } catch (NullPointerException e) {
                Logger.log("bpage draw keyboard error i", e);
            }
        }
        Bitmap bitmap = getPageBitmap("b");
        try {
            canvas.drawBitmap(bitmap, matrix, textPaint);
        } catch (NullPointerException e) {
            Logger.log("bpage draw keyboard error b", e);
        }

        canvas.restore();
    }

    public final void addShape(Stroke draw, Matrix matrix) {
        if (AppConstants.debug) {
            String message = "bpage addShape " + System.currentTimeMillis();
        }
        try {
            // Called for its side effect: it ensures the layer and its Canvas exist before
            // canvasMap is read.
            getPageBitmap("b");
            Canvas canvas = canvasMap.get("b");
            draw.draw(canvas, matrix, false);
        } catch (Exception e) {
            Logger.log("addShape", e);
        }
    }

    public final void addText(PointData point, Matrix matrix, Paint textPaint) {
        if (AppConstants.debug) {
            String message = "bpage addText " + System.currentTimeMillis();
        }
        try {
            getPageBitmap("b");
            Canvas canvas = canvasMap.get("b");
            canvas.save();
            // Undoes the zoom: with scale 2, point coordinates in zoomed units are halved to page
            // units.
            canvas.scale(1/PageCache.scale, 1/PageCache.scale);
            String label = point.label;
            Logger.log("btext draw scale " + PageCache.scale);
            if (!TextUtils.isEmpty(label)) {
                float para = textPaint.getTextSize();
                // The caller's paint is switched to this point's size and restored below, so the
                // caller sees no change.
                textPaint.setTextSize(point.size);
                if (label.contains("\n")) {
                    TextPaint textpaint = new TextPaint();
                    textpaint.set(textPaint);
                    // The whole label, newlines included, is measured, so the layout width is at
                    // least that of any single line and StaticLayout does not wrap lines further.
                    float length = textpaint.measureText(label) + 0.5f;
                    StaticLayout sl = new StaticLayout(label, textpaint, (int) length, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
                    canvas.translate(point.x, point.y);
                    sl.draw(canvas);
                } else {
                    // The 10 / scale shift is in scaled canvas units: with scale 2, it is 5 units,
                    // or 2.5 page pixels.
                    canvas.drawText(point.label, point.x,
                            point.y + 10 / PageCache.scale, textPaint);
                }
                textPaint.setTextSize(para);
            }
            // Undoes both the scale and the multi-line translate.
            canvas.restore();
        } catch (Exception e) {
            Logger.log("addShape", e);
        }
    }

    /**
     * 把软键盘绘制到缓存
     * 
     * @param cache
     * @param paint
     */
    public final void drawOverlay(Bitmap cache, float x, float y, Paint paint) {
        // A null or recycled source is ignored, and hasOverlay stays unchanged.
        if (cache != null && !cache.isRecycled()) {
            this.hasOverlay = true;

            // Creates layer "i" and its Canvas if they are missing, so the lookup below finds it.
            this.getPageBitmap("i");

            Canvas canvas = canvasMap.get("i");
            if (canvas != null) {
                canvas.drawBitmap(cache, x, y, paint);
            }
        }
    }

    public final void checkPages() {
        this.checkPage("b");
        if (this.hasOverlay) {
            this.checkPage("i");
        }
    }

    /**
     * shutdown lets queued saves finish; clearing the field makes the next save create a new pool.
     */
    public static void shutdownExecutor() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    public final void drawBackground() {
        Paint clearPaint = new Paint();
        clearPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setColor(BackgroundColor.get());
        clearPaint.setStyle(Paint.Style.FILL);
        // DST_OUT removes the destination wherever the source is drawn, in proportion to the
        // source's alpha, so an opaque colour leaves the layer fully transparent.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        try {
            // getCachedBitmap never creates a layer, so a layer that was never made, or was
            // collected, is left alone.
            if (this.getCachedBitmap("b") != null) {
                Canvas canvas = this.canvasMap.get("b");
                // The extra pixel covers rounding in createPageBitmap: a width of 1024.6 becomes a
                // 1025-pixel bitmap.
                canvas.drawRect(0, 0, pageWidth + 1, pageHeight + 1, clearPaint);
                Logger.log("page drawBackground " + "b");
            }
        } catch (Exception e) {
            Logger.log("drawBackground", e);
        }

        if (this.hasOverlay && this.getCachedBitmap("i") != null) {
            Canvas canvas = this.canvasMap.get("i");
            canvas.drawRect(0, 0, pageWidth + 1, pageHeight + 1, clearPaint);
            Logger.log("page drawBackground " + "i");
        }
    }

    private void checkPage(String layerName) {
        SoftReference<Bitmap> re = this.bitmapCache.get(layerName);
        if (re == null) {
            return;
        }
        if (re.get() == null) {
        }
    }

    /**
     * @return 返回缓存图层,如果没有则创建
     */
    private Bitmap getPageBitmap(String layerName) {
        // Returns null only when createPageBitmap fails; otherwise it returns the cached or
        // freshly created bitmap.
        SoftReference<Bitmap> bitmapRef = this.bitmapCache.get(layerName);

        if (bitmapRef == null || bitmapRef.get() == null) {

            Bitmap bitmap = createPageBitmap(layerName);
            if (bitmap == null) {
                return null;
            }
            bitmapRef = new SoftReference<Bitmap>(bitmap);

            this.bitmapCache.put(layerName, bitmapRef);

        }

        return bitmapRef.get();
    }

    /**
     * Lookup only: returns null rather than creating the layer.
     */
    private Bitmap getCachedBitmap(String layerName) {
        SoftReference<Bitmap> bitmapRef = this.bitmapCache.get(layerName);

        if (bitmapRef != null && bitmapRef.get() != null) {
            return bitmapRef.get();
        }
        return null;
    }

    /**
     * 创建画布
     */
    private Bitmap createPageBitmap(String name) {
        String path = basePath + "_" + name;
        File bf = new File(path);

        Bitmap bitmap = null;

        StopWatch watch = new StopWatch("page createPageBitmap");

        // decodeFile returns null when it fails, so copy throws NullPointerException; both that
        // and OutOfMemoryError trigger a collection and another try, up to three in all. copy
        // makes the bitmap mutable, which Canvas requires.
        if (bf.exists()) {
            int retry = 3;
            while (retry > 0) {
                try {
                    bitmap = BitmapFactory.decodeFile(path).copy(Bitmap.Config.ARGB_8888, true);

                    break;
                } catch (OutOfMemoryError e) {
                    System.gc();
                    Logger.log("bpage createPageBitmap OutOfMemoryError");
                } catch (NullPointerException e) {
                    System.gc();
                    Logger.log("bpage createPageBitmap NullPointerException");
                }
                retry--;
            }
        }

        int retry = 2;
        while (bitmap == null && retry > 0) {
            try {
                // Blank fallback with the size rounded to the nearest pixel: 767.6 gives 768. It
                // is tried up to twice.
                bitmap = Bitmap.createBitmap((int) (pageWidth + 0.5), (int) (pageHeight + 0.5), Bitmap.Config.ARGB_8888);
                break;
            } catch (Throwable e) {
                System.gc();
                System.gc();
                Logger.log("bpage createPageBitmap2", e);
            }
            retry--;
        }

        watch.lap();

        if (bitmap != null) {
            // A Canvas is registered only on success, so after a failure canvasMap keeps whatever
            // entry it had before for this name.
            this.canvasMap.put(name, new Canvas(bitmap));
        }

        return bitmap;
    }

    @Override
    public final int hashCode() {
        // Instances with the same basePath hash alike; equals is not overridden, so the default
        // identity comparison still applies.
        return this.basePath.hashCode();
    }

}
