/*
 * Holds the two bitmap layers of one drawing page, a back layer and an ink layer, and draws
 * shapes, text and images onto them. Each layer is built lazily by getLayer, either decoded from a
 * PNG at basePath + "_" + key or created blank at the shared page size. It is kept behind a
 * SoftReference, with a matching Canvas in canvasMap that the add methods draw into. drawLayers
 * composites the layers onto a view canvas. save writes a layer back to its file, and SaveTask
 * runs it on a static thread pool shared by every page.
 */
package app.draw;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Message;

import com.nordabex.android.common.util.ThreadPools;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.StopWatch;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * 画板中的每页包含的基本图层，背层和墨层
 */
public class PageLayers {

  /**
   * Default page size, used until setPageSize is called; blank layers take their pixel size from
   * pageWidth and pageHeight.
   */
  public static final float defaultWidth = 1024;
  public static final float defaultHeight = 768;

  /**
   * Static, so shared by every PageLayers; a change only affects layers created afterwards, not
   * bitmaps already cached.
   */
  public static float pageWidth = defaultWidth;
  public static float pageHeight = defaultHeight;

  /**
   * view信息
   */
  public static float baseWidth = defaultWidth;
  public static float baseHeight = defaultHeight;
  
  public static float offsetX = 0;
  public static float offsetY = 0;
  /**
   * 缩放
   */
  public static float scale = 1;

  public static void setPageSize(float width, float height) {
    pageWidth = width;
    pageHeight = height;
  }

  public static void setViewParams(float width, float height, float s, float x, float y) {
    baseWidth = width;
    baseHeight = height;
    scale = s;
    offsetX = x;
    offsetY = y;
  }

  /**
   * Keys double as file suffixes, so basePath "/p/3" stores the back layer at "/p/3_b" and the ink
   * layer at "/p/3_i".
   */
  private static final String backLayerKey = "b";
  private static final String inkLayerKey = "i";

  private String basePath;
  /**
   * Soft references let the VM reclaim layer bitmaps under memory pressure; getLayer then reloads
   * or recreates them on the next access.
   */
  private Map<String, SoftReference<Bitmap>> bitmapCache;
  /**
   * Filled by createLayer, so callers call getLayer before looking a canvas up here.
   */
  private Map<String, Canvas> canvasMap;
  /**
   * Set by addImage; it gates drawing, clearing and releasing of the ink layer, so a page with no
   * images never allocates an ink bitmap.
   */
  private boolean hasInk;

  /**
   * Shared by all pages; created on demand in execute and dropped by shutdown.
   */
  private static ExecutorService executor;

  public PageLayers(String basePath) {
    this.basePath = basePath;
    this.bitmapCache = new HashMap<String, SoftReference<Bitmap>>();
    this.canvasMap = new HashMap<String, Canvas>();
    this.hasInk = false;
  }

  /**
   * The vertical offset is applied between save and restore so it does not leak into the caller's
   * canvas; ink is drawn first, so the back layer is painted over it.
   */
  public void drawLayers(Canvas canvas, Matrix matrix, Paint inkPaint, Paint backPaint, float offset) {
    /* 绘制墨层 */
    canvas.save();
    canvas.translate(0f, offset);
    if (this.hasInk) {
      Bitmap bitmap = getLayer(inkLayerKey);
      // getLayer returns null when both decoding and creation fail; the resulting
      // NullPointerException is logged so the other layer is still drawn.
      try {
        canvas.drawBitmap(bitmap, matrix, inkPaint);
      } catch (NullPointerException e) {
        Logger.error("bpage draw keyboard error i", e);
      }
    }
    /* 绘制背层 */
    Bitmap bitmap = getLayer(backLayerKey);
    try {
      canvas.drawBitmap(bitmap, matrix, backPaint);
    } catch (NullPointerException e) {
      Logger.error("bpage draw keyboard error b", e);
    }
    canvas.restore();
  }

  /**
   * 
   * 添加图形
   */
  public void addShape(EditablePath shape, Matrix matrix) {
    if (AppConstants.DEBUG) {
      Logger.debug("bpage addShape " + System.currentTimeMillis());
    }
    try {
      // Called only so the back bitmap and its canvas exist before canvasMap is read on the next
      // line.
      getLayer(backLayerKey);
      shape.drawPath(canvasMap.get(backLayerKey), matrix, false);
      notifyChanged(backLayerKey);
    } catch (Exception e) {
      Logger.error("addShape", e);
    }
  }

  /**
   * 添加文本
   */
  public void addText(TextItem text, Matrix matrix, Paint paint) {
    if (AppConstants.DEBUG) {
      Logger.debug("bpage addText " + System.currentTimeMillis());
    }
    try {
      getLayer(backLayerKey);
      text.draw(canvasMap.get(backLayerKey), matrix, paint);
      notifyChanged(backLayerKey);
    } catch (Exception e) {
      Logger.error("addShape", e);
    }
  }

  /**
   * 
   * 添加图片
   */
  public void addImage(Bitmap shape, float lt, float tt, Paint paint) {
    // Null or recycled images are rejected before hasInk is set, so a failed add does not bring an
    // ink layer into use.
    if (shape == null) {
      Logger.debug("bpage add image null");
      return;
    }
    if (shape.isRecycled()) {
      Logger.debug("bpage add image recycled");
      return;
    }
    this.hasInk = true;
    getLayer(inkLayerKey);
    Canvas canvas = canvasMap.get(inkLayerKey);
    // The canvas is null when the ink layer could not be decoded or created.
    if (canvas != null) {
      canvas.drawBitmap(shape, lt, tt, paint);
      notifyChanged(inkLayerKey);
      Logger.debug("bpage add image success");
    }

  }

  private void notifyChanged(String layerName) {
  }

  /**
   * Takes a SaveTask from msg.obj and passes it to the pool, so the PNG encoding runs off the
   * handler's thread.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      SaveTask saveTask = (SaveTask) msg.obj;
      execute(saveTask);
    }
  };

  private class SaveTask implements Runnable {

    private String layerName;

    public SaveTask(String layerName) {
      this.layerName = layerName;
    }

    @Override
    public void run() {
      save(layerName);
    }
  }

  /**
   * If the soft reference was already cleared, nothing is written and the file keeps its previous
   * contents.
   */
  private void save(String layerName) {
    SoftReference<Bitmap> srf = this.bitmapCache.get(layerName);
    if (srf != null) {
      Bitmap bitmap = srf.get();
      if (bitmap != null) {
        try {
          StopWatch sw = new StopWatch("page save");
          File file = new File(basePath + "_" + layerName);
          FileOutputStream fos = new FileOutputStream(file);
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
          fos.flush();
          fos.close();
          sw.end();
        } catch (FileNotFoundException e) {
          Logger.error("page save", e);
        } catch (IOException e) {
          Logger.error("page save", e);
        }
      }
    }
  }

  public void release() {
    checkLayer(backLayerKey);
    if (hasInk) {
      checkLayer(inkLayerKey);
    }
  }

  /**
   * Stops the pool shared by all pages; tasks already submitted still run, and the next execute
   * from any page builds a new pool.
   */
  public void shutdown() {
    if (executor != null) {
      executor.shutdown();
      executor = null;
    }
  }

  /**
   * DST_OUT keeps destination alpha times (1 - source alpha), so an opaque colour erases the layer
   * to transparent, whatever its RGB. peekLayer means only layers already in memory are cleared.
   * The extra pixel in the rect covers rounding: width 1024.5 gives a 1025 px bitmap and a rect
   * right edge of 1025.5.
   */
  public void drawBackground() {
    Paint paint = new Paint();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(BackgroundColorPref.get());
    paint.setStyle(android.graphics.Paint.Style.FILL);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    Bitmap bb = null;
    try {
      bb = this.peekLayer(backLayerKey);
      if (bb != null) {
        canvasMap.get(backLayerKey).drawRect(0, 0, pageWidth + 1, pageHeight + 1, paint);
        Logger.debug("page drawBackground " + backLayerKey);
        notifyChanged(backLayerKey);
      }
    } catch (Exception e) {
      Logger.error("drawBackground", e);
    }
    if (this.hasInk && this.peekLayer(inkLayerKey) != null) {
      canvasMap.get(inkLayerKey).drawRect(0, 0, pageWidth + 1, pageHeight + 1, paint);
      Logger.debug("page drawBackground " + inkLayerKey);
      notifyChanged(inkLayerKey);
    }
  }

  /**
   * Recycled bitmaps are removed from the cache, so the next getLayer reloads them from file;
   * their entries in canvasMap stay until createLayer replaces them.
   */
  public void clear() {
    recycleLayer(backLayerKey);
    if (hasInk) {
      recycleLayer(inkLayerKey);
    }
  }

  private class ClearTask implements Runnable {

    private String layerName;

    public ClearTask(String layerName) {
      this.layerName = layerName;
    }

    @Override
    public void run() {
      clearLayer(layerName);
    }
  }

  private void checkLayer(String layerName) {
    SoftReference<Bitmap> srf = this.bitmapCache.get(layerName);
    if (srf != null) {
      Bitmap bitmap = srf.get();
      if (bitmap == null) {
      }
    }
  }

  private void clearLayer(String layerName) {
    recycleLayer(layerName);
  }

  /**
   * The cache entry is removed only for a live bitmap; a cleared reference stays and is replaced
   * on the next getLayer.
   */
  private void recycleLayer(String layerName) {
    SoftReference<Bitmap> srf = this.bitmapCache.get(layerName);
    if (srf != null) {
      Bitmap bitmap = srf.get();
      if (bitmap != null) {
        bitmap.recycle();
        this.bitmapCache.remove(layerName);
      }
    }
  }

  private void execute(Runnable runnable) {
    if (executor == null) {
      executor = ThreadPools.newFixedThreadPool(3);
    }
    executor.submit(runnable);
  }

  /**
   * Returns the cached bitmap while the soft reference still holds it; otherwise it creates one
   * and caches it, or returns null without caching when creation fails.
   */
  private Bitmap getLayer(String layerName) {
    SoftReference<Bitmap> srf = this.bitmapCache.get(layerName);
    if (srf != null) {
      Bitmap bitmap = srf.get();
      if (bitmap != null) {
        return bitmap;
      }
    }
    Bitmap bmp = createLayer(layerName);
    if (bmp == null) {
      return null;
    }
    srf = new SoftReference<Bitmap>(bmp);
    this.bitmapCache.put(layerName, srf);
    return srf.get();
  }

  /**
   * Unlike getLayer, it never loads or creates a layer.
   */
  private Bitmap peekLayer(String layerName) {
    SoftReference<Bitmap> srf = this.bitmapCache.get(layerName);
    if (srf != null) {
      Bitmap bitmap = srf.get();
      if (bitmap != null) {
        return bitmap;
      }
    }
    return null;
  }

  /**
   * Decoding is tried up to three times, with a gc between tries. An unreadable file makes
   * decodeFile return null, and the NullPointerException from copy is caught. The mutable
   * ARGB_8888 copy is what lets a Canvas draw into it.
   */
  private Bitmap createLayer(String layerName) {
    String path = basePath + "_" + layerName;
    File file = new File(path);
    Bitmap bitmap = null;
    StopWatch sw = new StopWatch("page createPageBitmap");
    if (file.exists()) {
      for (int i = 3; i > 0; i--) {
        try {
          bitmap = BitmapFactory.decodeFile(path).copy(Bitmap.Config.ARGB_8888, true);
          break;
        } catch (OutOfMemoryError e) {
          System.gc();
          Logger.debug("bpage createPageBitmap OutOfMemoryError");
        } catch (NullPointerException e) {
          System.gc();
          Logger.debug("bpage createPageBitmap NullPointerException");
        }
      }
    }
    // This runs only when decoding produced no bitmap, and it allows up to two blank allocations.
    // Sizes round half up: a height of 767.6 gives (int)768.1 = 768.
    for (int i = 2; i > 0; i--) {
      if (bitmap != null) {
        break;
      }
      try {
        bitmap = Bitmap.createBitmap((int) (pageWidth + 0.5), (int) (pageHeight + 0.5), Bitmap.Config.ARGB_8888);
        break;
      } catch (Throwable e) {
        System.gc();
        System.gc();
        Logger.error("bpage createPageBitmap2", e);
      }
    }
    sw.end();
    if (bitmap != null) {
      // A canvas is registered only for a bitmap that exists, which is why the add methods can
      // find none.
      canvasMap.put(layerName, new Canvas(bitmap));
    }
    return bitmap;
  }

  /**
   * Pages with the same basePath get the same hash code.
   */
  @Override
  public int hashCode() {
    return this.basePath.hashCode();
  }

}
