package app.text2;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import app.text.BitmapDecoder;

import java.util.Vector;

public class BitmapWidget extends VectorNode {

  // align horizontally
  public final static int ALIGN_NONE = 0;
  public final static int ALIGN_CENTER = 3;
  public final static int ALIGN_RIGHT = 4;
  // align vertically
  public final static int ALIGN_BOTTOM = 4;
  // scaling
  public final static int SCALE_NONE = 1;
  public final static int SCALE_TILE = 2;
  public final static int SCALE_FIT = 5;

  public final static int FLAG_TILED = 2;
  public final static int FLAG_EMPTY = 1;

  public float[] transform = new float[6];

  public byte flags;

  public float offsetX;
  public float offsetY;

  public BitmapDecoder imageSource;

  public BitmapWidget(Rect2 bounds, float offsetX, float offsetY, BitmapDecoder imageSource, int[] transform, Rect2 clipBounds, Path[] clipPaths, Vector<VectorNode> overlays) {
    super(bounds, Color.RED, clipBounds, clipPaths, overlays);

    this.offsetX = offsetX;
    this.offsetY = offsetY;
    this.imageSource = imageSource;
    this.transform[0] = transform[0];
    this.transform[1] = transform[1];
    this.transform[2] = -transform[2];
    this.transform[3] = -transform[3];
    this.transform[4] = transform[4];
    this.transform[5] = transform[5];
  }

  private void applyColorFilter(Paint paint, float[] filter) {
    if (filter != null) {
      paint.setColorFilter(new ColorMatrixColorFilter(filter));
    } else {
      paint.setColorFilter(null);
    }
  }

  private void computeMatrix(BitmapDecoder source, RectF targetRect, float[] transform, RenderContext rt, Matrix matrix) {
    float scale = (float) rt.scaleNumerator / rt.scaleDenominator;
    Matrix orientation = new Matrix();
    if (source.cacheKeyA == 5) {
      matrix.setValues(new float[] { transform[0] / 100.0f / source.getFrameY() * scale, transform[2] / 100.0f / source.getFrameX() * scale, offsetX * scale + rt.translateX,
              transform[1] / 100.0f / source.getFrameY() * scale, transform[3] / 100.0f / source.getFrameX() * scale, offsetY * scale + rt.translateY, 0, 0, 1 });
    } else {
      if (source.cacheKeyA == 1) {
        orientation.setRotate(90);
      } else if (source.cacheKeyA == 2) {
        orientation.setRotate(270);
      } else if (source.cacheKeyA == 3) {
        orientation.setScale(1, -1);
      } else if (source.cacheKeyA == 4) {
        orientation.setScale(-1, 1);
      }

      RectF orientationSource = new RectF(0, 0, source.getFrameY(), source.getFrameX());
      orientation.mapRect(orientationSource);
      Size target = getSize();
      if (target != null) {
        matrix.setRectToRect(orientationSource, new RectF(targetRect.left, targetRect.top, targetRect.left + target.width * scale, targetRect.top + target.height * scale), Matrix.ScaleToFit.FILL);
      } else {
        matrix.setRectToRect(orientationSource, targetRect, Matrix.ScaleToFit.FILL);
      }

      matrix.preConcat(orientation);
    }
  }

  private void blendWithOverlay(RenderContext rt, RectF targetRect, RectF clipRect, Path path, BitmapWidget overlay) {
    BitmapDecoder source = overlay.imageSource;
    Matrix sourceMatrix = new Matrix();
    computeMatrix(imageSource, targetRect, transform, rt, sourceMatrix);
    Matrix maskMatrix = new Matrix();
    computeMatrix(source, targetRect, transform, rt, maskMatrix);
    RectF composeRect = new RectF(targetRect);
    composeRect.intersect(rt.viewBox.toRectF());
    if (clipRect == null || composeRect.intersect(clipRect)) {
      Rect rect = new Rect();
      composeRect.roundOut(rect);
      if (rect.right > rect.left && rect.bottom > rect.top) {
        int ow = rect.right - rect.left;
        int oh = rect.bottom - rect.top;
        int sliceHeight = Math.min(8, oh);
        Bitmap maskSlice = Bitmap.createBitmap(ow, sliceHeight, android.graphics.Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(maskSlice);
        maskCanvas.translate(-rect.left, -rect.top);
        Paint maskPaint = new Paint();
        if (overlay.imageSource.getDecode() != null) {
          applyColorFilter(maskPaint, overlay.imageSource.getDecode());
        }
        Bitmap renderedSlice = Bitmap.createBitmap(ow, sliceHeight, Bitmap.Config.ARGB_8888);
        Canvas renderedCanvas = new Canvas(renderedSlice);
        renderedCanvas.translate(-rect.left, -rect.top);
        Paint renderedPaint = new Paint();
        if (imageSource.getDecode() != null) {
          applyColorFilter(renderedPaint, imageSource.getDecode());
        }
        Rect slice = new Rect(rect);
        int[] slicePixels = new int[ow];
        int[] compositePixels = new int[ow];
        for (int y = 0, h = oh, th = sliceHeight, dh = 0; y < h; y += dh) {
          dh = Math.min(th, h - y);
          slice.top = rect.top + y;
          slice.bottom = slice.top + dh;
          if (th != dh) {
            maskSlice.recycle();
            maskSlice = Bitmap.createBitmap(ow, dh, Bitmap.Config.ARGB_8888);
            maskCanvas.setBitmap(maskSlice);
            renderedSlice.recycle();
            renderedSlice = Bitmap.createBitmap(ow, dh, Bitmap.Config.ARGB_8888);
            renderedCanvas.setBitmap(renderedSlice);
            th = dh;
          }
          maskSlice.eraseColor(0);
          maskCanvas.drawBitmap(source.getBitmap(), maskMatrix, maskPaint);
          renderedCanvas.drawBitmap(imageSource.getBitmap(), sourceMatrix, renderedPaint);
          for (int yy = 0; yy < dh; yy++) {
            maskSlice.getPixels(slicePixels, 0, ow, 0, yy, ow, 1);
            renderedSlice.getPixels(compositePixels, 0, ow, 0, yy, ow, 1);
            for (int xx = 0; xx < ow; xx++) {
              int maskPixel = slicePixels[xx];
              int alpha = maskPixel & 0xff00;
              if (alpha != 0xff00) {
                compositePixels[xx] = 0x00ffffff & compositePixels[xx] | alpha << 16;
              }
            }

            renderedSlice.setPixels(compositePixels, 0, ow, 0, yy, ow, 1);

            // cancellation
            if (rt.helper != null && rt.helper.isCancelled()) {
              break;
            }
          }

          rt.canvas.drawBitmap(renderedSlice, null, slice, rt.paint);

          maskCanvas.translate(0, -dh);
          renderedCanvas.translate(0, -dh);

          // cancellation
          if (rt.helper != null && rt.helper.isCancelled()) {
            break;
          }
        }

        maskSlice.recycle();
        renderedSlice.recycle();
      }
    }
  }

  @Override
  public void draw(RenderContext rt) {
    if (!Rect2.intersects(bounds, rt.scaledBox)) {
      return;
    }
    RectF targetRect = mapBounds(bounds, rt);
    Canvas canvas = rt.canvas;
    Paint paint = rt.paint;
    paint.setXfermode(null);
    paint.setPathEffect(null);
    paint.setAlpha(0xff);
    paint.setAntiAlias(true);
    // styling
    if (style != null) {
      applyStyle(paint, rt);
      if (hasFlag('\u0004')) {
        return;
      }
    }
    canvas.save();
    try {
      if (imageSource != null && imageSource.getBitmap() != null) {
        float scale = (float) rt.scaleNumerator / rt.scaleDenominator;
        RectF clipRect = null;
        if (clipBounds != null) {
          clipRect = clipBounds.toRectF();
          clipRect.left = clipRect.left * scale + rt.translateX;
          clipRect.top = clipRect.top * scale + rt.translateY;
          clipRect.right = clipRect.right * scale + rt.translateX;
          clipRect.bottom = clipRect.bottom * scale + rt.translateY;
        }
        Path path = null;
        if (clipPaths != null) {
          Matrix matrix = new Matrix();
          matrix.setScale(scale, scale);
          matrix.postTranslate(rt.translateX, rt.translateY);
          path = new Path();
          for (int i = 0, s = clipPaths.length; i < s; i++) {
            clipPaths[i].transform(matrix, path);
            canvas.clipPath(path);
          }
        }
        BitmapWidget overlay = getFirstImage();
        if (overlay == null || overlay.imageSource == null || overlay.imageSource == null || overlay.imageSource.getBitmap() == null) {
          Matrix matrix = new Matrix();
          computeMatrix(imageSource, targetRect, transform, rt, matrix);
          if (clipRect != null) {
            canvas.clipRect(clipRect);
          }
          if ((flags & FLAG_TILED) == FLAG_TILED) {
            Bitmap scaledBitmap;
            scaledBitmap = Bitmap.createBitmap(imageSource.getBitmap(), 0, 0, imageSource.getFrameY(), imageSource.getFrameX(), matrix, true);
            BitmapShader bitmapShader = new BitmapShader(scaledBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(bitmapShader);
            canvas.drawRect(targetRect, paint);
            paint.setShader(null);

            // cleanup
            scaledBitmap.recycle();
          } else {
            if (imageSource.getDecode() != null) {
              applyColorFilter(paint, imageSource.getDecode());
              canvas.drawBitmap(imageSource.getBitmap(), matrix, paint);
              applyColorFilter(paint, (float[]) null);
            } else {
              canvas.drawBitmap(imageSource.getBitmap(), matrix, paint);
            }
          }
        } else {
          blendWithOverlay(rt, targetRect, clipRect, path, overlay);
        }
      } else if (((flags) & FLAG_EMPTY) == 0) {
        paint.setColor(Color.LTGRAY);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(targetRect, paint);
      } else {
        // show X
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(targetRect, paint);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0f);
        canvas.drawRect(targetRect, paint);
        paint.setColor(Color.RED);
        canvas.drawLine(targetRect.left + 1.0f, targetRect.top + 1.0f, targetRect.right - 1.0f, targetRect.bottom - 1.0f, paint);
        canvas.drawLine(targetRect.left + 1.0f, targetRect.bottom - 1.0f, targetRect.right - 1.0f, targetRect.top + 1.0f, paint);
      }
    } catch (Exception e) {
      // ignore
    }
    canvas.restore();
  }

  @Override
  public int estimateSize() {
    int baseSize = super.estimateSize() + 89 + 5000;
    if (imageSource != null) {
      baseSize += imageSource.getSize();
    }
    return baseSize;
  }

  @Override
  public void releaseImages() {
    super.releaseImages();
    if (imageSource != null) {
      imageSource.release();
      imageSource.setResult(null);
    }
  }
}
