/*
 * Renders vector page content into one reused RGB_565 bitmap. prepare must run first: it sizes the
 * bitmap from a pixel budget, replaces the render context only when the size changes or no bitmap
 * exists, and fills the bitmap with the collector's background color. renderAll or renderRange
 * then draw nodes onto that context, and drawPage can stretch another renderer's bitmap over it.
 * The scale from computeSize is kept and reused whenever the context is configured for drawing.
 */
package app.text2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Vector;

public class PageRenderer {

  private RenderContext renderTarget;
  private int width;
  private int height;
  private int scale;
  private int pageNum;

  private boolean finished;

  private ColorPair collector = new ColorPair();

  public static int[] computeSize(int maxW, int maxH, int maxPixelSize) {
    int[] result = new int[3];

    // The scale is 300 times the square root of the pixel budget over the size in hundreds,
    // clamped to 1..200. For example, maxW 60000, maxH 80000 and budget 120000 give
    // sqrt(120000/480000)=0.5, so the scale is 150 and the size is 300x400. A dimension under 100
    // makes the product zero, the double division gives infinity, and the scale clamps to 200.
    result[0] = Math.max(1, Math.min(200, (int) (300.0 * Math.sqrt((double) maxPixelSize / ((maxW / 100) * (maxH / 100))))));

    result[1] = (result[0] * maxW / 30000);
    result[2] = (result[0] * maxH / 30000);

    return result;
  }

  public ColorPair getCollector() {
    return collector;
  }

  public RenderContext getRenderTarget() {
    return renderTarget;
  }

  public void prepare(int pageNum, int maxPixelSize, int maxW, int maxH, ColorPair collector) {
    this.pageNum = pageNum;
    int ctr = 0;
    boolean retry = true;
    // There are up to five attempts. An OutOfMemoryError cuts the budget to three quarters and
    // tries again, while any other exception ends the loop and keeps whatever target existed
    // before.
    while (retry && ctr < 5) {
      retry = false;
      try {
        int[] result = computeSize(maxW, maxH, maxPixelSize);
        scale = result[0];
        int nw = result[1];
        int nh = result[2];

        // The old context is kept when the dimensions match and a bitmap exists; otherwise it is
        // released before being replaced.
        if (renderTarget == null || renderTarget.bitmap == null || nw != width || nh != height) {
          if (renderTarget != null) {
            renderTarget.release();
          }
          width = nw;
          height = nh;
          Bitmap bmp = Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.RGB_565);
          renderTarget = new RenderContext(new Canvas(bmp), new Paint(), bmp);
        }
      } catch (Exception e) {

      } catch (OutOfMemoryError e) {
        retry = true;
        ctr++;
        maxPixelSize = (maxPixelSize * 3) / 4;
      }
    }

    // The collector is assigned after the loop, so fillBackground paints with the new fill color.
    this.collector = collector;
    fillBackground();
  }

  public void setCollector(ColorPair collector) {
    this.collector = collector;
  }

  /**
   * Stretches the secondary renderer's bitmap to this target's full width and height with FILL, so
   * the aspect ratio is not kept. Save and restore leave the canvas state unchanged for later
   * drawing.
   */
  public void drawPage(PageRenderer secondary) {
    renderTarget.canvas.save();

    renderTarget.paint.setFilterBitmap(true);
    renderTarget.paint.setAntiAlias(true);

    Bitmap bmp = secondary.getBitmap();

    RectF a = new RectF(0, 0, bmp.getWidth(), bmp.getHeight());
    RectF b = new RectF(0, 0, width, height);

    Matrix mat = new Matrix();
    mat.setRectToRect(a, b, Matrix.ScaleToFit.FILL);

    renderTarget.canvas.drawBitmap(bmp, mat, renderTarget.paint);

    renderTarget.canvas.restore();
  }

  public void renderRange(Vector<VectorNode> content, int firstAnnot, int lastAnnot, boolean preventCaching, CommandSink iface) {
    try {
      Rect2 page = new Rect2(0, 0, renderTarget.bitmap.getWidth(), renderTarget.bitmap.getHeight());
      // The second argument is width*300/scale; with a 300-pixel width and scale 150 it is 600.
      renderTarget.configure(page.width, page.width * 300 / scale, 0, 0, page, collector);

      // Both ends of the range are inclusive. Any exception, such as an index outside content,
      // silently stops the rest of the range.
      for (int j = firstAnnot; j <= lastAnnot; j++) {
        VectorNode annot = content.elementAt(j);
        if (annot instanceof BitmapWidget) {
          BitmapWidget ff = (BitmapWidget) annot;
          if (ff.imageSource != null) {
            // Missing bitmaps are decoded here only in non-caching mode. A null result marks the
            // widget FLAG_EMPTY, and a decode exception is swallowed.
            if (ff.imageSource.getBitmap() == null && preventCaching) {
              try {
                ScaledBitmap result = null;

                result = ff.imageSource.decodeByType(iface, ff.bounds.width, ff.bounds.height, 1, 1, 0, 0);

                ff.imageSource.setResult(result);
                if (result == null) {
                  ff.flags |= BitmapWidget.FLAG_EMPTY;
                }
              } catch (Exception e) {
              }
            }

            // Bitmap widgets that still lack a bitmap are skipped rather than drawn.
            if (ff.imageSource.getBitmap() != null) {
              annot.draw(renderTarget);

              // In non-caching mode, each node's images are released right after it is drawn, so
              // decoded images are not held between calls.
              if (preventCaching) {
                annot.releaseImages();
              }
            }
          }
        } else {
          annot.draw(renderTarget);

          if (preventCaching) {
            annot.releaseImages();
          }
        }
      }
    } catch (Exception e) {
    }
  }

  public void setFinished(boolean finished) {
    this.finished = finished;
  }

  public int getHeight() {
    return height;
  }

  public int getPageNum() {
    return pageNum;
  }

  public int getWidth() {
    return width;
  }

  public boolean isFinished() {
    return finished;
  }

  public int getScale() {
    return scale;
  }

  public Bitmap getBitmap() {
    return renderTarget != null ? renderTarget.bitmap : null;
  }

  public void renderAll(Vector<VectorNode> content) {
    try {
      Rect2 page = new Rect2(0, 0, renderTarget.bitmap.getWidth(), renderTarget.bitmap.getHeight());
      renderTarget.configure(page.width, page.width * 300 / scale, 0, 0, page, collector);
      // Unlike renderRange, this draws every node without decoding or releasing images.
      for (int i = 0, s = content.size(); i < s; i++) {
        VectorNode widget = content.elementAt(i);
        widget.draw(renderTarget);
      }
    } catch (Exception e) {
    }
  }

  public void fillBackground() {
    // Does nothing until a render target exists.
    if (renderTarget != null && renderTarget.canvas != null) {
      renderTarget.canvas.drawColor(collector.fillColor);
    }
  }
}
