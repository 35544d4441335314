package com.nordabex.android.reader.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.nordabex.android.reader.pdf.BitmapRenderer;

import java.util.Vector;

public class PathShape extends Shape {
    public Path path;
    public short flags;
    public float strokeWidth;
    public short pointCount;
    public float strokeMiter;

    public PathShape(Rect2 bounds, int color, float strokeWidth, Path path,
            int flags, int pointCount, Rect2 clip, Path[] clipPaths,
            Vector<Shape> children) {
        super(bounds, color, clip, clipPaths, children);

        this.path = path;
        this.flags = (short) flags;
        this.strokeWidth = strokeWidth;
        this.pointCount = (short) pointCount;
        strokeMiter = 10;
    }

    private void renderLayer(RenderState state, Path path, RectF clip,
            boolean fill, boolean stroke, Vector<Shape> children) {

        RectF pageRect = toScreenRect(bounds, state);
        RectF bitmapRect = new RectF(pageRect);
        bitmapRect.intersect(state.clipBounds.toRectF());

        if (clip != null) {
            bitmapRect.intersect(clip);
        }

        Rect iBitmapRect = new Rect();
        bitmapRect.roundOut(iBitmapRect);

        if (iBitmapRect.right > iBitmapRect.left
                && iBitmapRect.bottom > iBitmapRect.top) {
            int width = iBitmapRect.right - iBitmapRect.left;
            int height = iBitmapRect.bottom - iBitmapRect.top;

            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            Canvas tempCanvas = new Canvas(bitmap);

            Paint tempPaint = new Paint();
            RenderState bitmapState = new RenderState(tempCanvas, tempPaint,
                    bitmap);
            bitmapState.setTransform(state.zoomNum, state.zoomDenom, state.offsetX, state.offsetY,
                    state.clipBounds, state.attributes);
            tempCanvas.translate(-iBitmapRect.left, -iBitmapRect.top);

            int len = children.size();
            for (int ii = 0; ii < len; ii++) {
                Shape mark = children.elementAt(ii);

                if (mark instanceof ImageElement) {
                    ImageElement img = (ImageElement) mark;

                    BitmapRenderer imageRenderer = img.image;

                    if (imageRenderer != null && imageRenderer.getBitmap() != null) {
                        RectF imageRect = toScreenRect(img.bounds, state);

                        RectF src = new RectF(0, 0, imageRenderer
                                .getBitmapWidth(),
                                imageRenderer.getBitmapHeight());
                        Matrix matrix = new Matrix();
                        matrix.setRectToRect(src, imageRect, Matrix.ScaleToFit.FILL);
                        tempCanvas.drawBitmap(imageRenderer.getBitmap(), matrix, tempPaint);
                    }
                }

                else if (mark instanceof PathShape) {
                    ((PathShape) mark).render(bitmapState);
                }
            }

            Bitmap mask = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(mask);
            Paint maskPaint = new Paint();

            maskCanvas.translate(-iBitmapRect.left, -iBitmapRect.top);
            maskPaint.setColor(0xFF << 24 | color);

            if (!stroke) {
                maskPaint.setStyle(Paint.Style.FILL);
            } else {
                float sw = (float) state.zoomNum / state.zoomDenom
                        * strokeWidth;
                maskPaint.setStrokeWidth(sw < 1 ? 1 : sw);

                if (!fill) {
                    maskPaint.setStyle(Paint.Style.STROKE);
                } else {
                    maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                }
            }

            maskCanvas.drawPath(path, maskPaint);

            int[] bitmapPixels = new int[width];
            int[] maskPixels = new int[width];

            for (int y = 0; y < height; y++) {
                bitmap.getPixels(bitmapPixels, 0, width, 0, y, width, 1);
                mask.getPixels(maskPixels, 0, width, 0, y, width, 1);

                // the green channel of the rendered children becomes the
                // alpha of every painted pixel of the shape
                for (int x = 0; x < width; x++) {
                    int maskAlpha = bitmapPixels[x] & 0xFF00;
                    if (maskAlpha != 0xFF00 && (maskPixels[x] & 0xFF << 24) != 0) {
                        maskPixels[x] = (maskPixels[x] & 0xFFFFFF)
                                | (maskAlpha << 16);
                    }
                }
                mask.setPixels(maskPixels, 0, width, 0, y, width, 1);
            }

            state.canvas.drawBitmap(mask, null, iBitmapRect, state.paint);

            bitmap.recycle();
            mask.recycle();
        }

    }

    @Override
    public final int estimateSize() {
        int size = super.estimateSize();
        size += 8;

        if (path != null) {
            int len = 16;
            len += pointCount * 4;
            size += len;
        }
        return size;
    }

    @Override
    public final void render(RenderState state) {

        if (!Rect2.intersects(bounds, state.scaledBounds)) {
            return;
        }

        Canvas canvas = state.canvas;
        Paint paint = state.paint;

        paint.setXfermode(null);
        paint.setPathEffect(null);
        paint.setAlpha(255);
        paint.setAntiAlias(true);
        paint.setColor(0xFF << 24 | color);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeMiter(strokeMiter);

        boolean fill = (flags & 1) != 0;
        boolean stroke = (flags & 2) != 0;

        boolean alpha = hasAlpha();
        if ((flags & 8) != 0) {
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
        } else {
            paint.setStrokeJoin(Paint.Join.MITER);
            paint.setStrokeCap(Paint.Cap.BUTT);
        }

        if (attrs != null) {
            applyPaint(paint, state);
            // attribute flags 0x4 and 0x8 suppress the fill and the stroke
            if ((!fill || hasFlag('\u0004'))
                    && (!stroke || hasFlag('\b'))) {
                return;
            }
        }

        canvas.save();

        float scale = (float) state.zoomNum / state.zoomDenom;
        float x = state.offsetX;
        float y = state.offsetY;

        Path path = state.path;
        path.rewind();

        Matrix m = state.matrix;
        m.reset();
        m.setScale(scale, scale);
        m.postTranslate(x, y);
        this.path.transform(m, path);

        RectF clipR = null;
        if (clip != null) {
            clipR = clip.toRectF();
            clipR.left = x + clipR.left * scale;
            clipR.top = y + clipR.top * scale;
            clipR.right = x + clipR.right * scale;
            clipR.bottom = y + clipR.bottom * scale;
            canvas.clipRect(clipR);
        }

        if (clipPaths != null) {
            Path p = new Path();
            int pathLen = clipPaths.length;
            for (int i = 0; i < pathLen; i++) {
                Path clipPath = clipPaths[i];
                clipPath.transform(m, p);
                canvas.clipPath(p);
            }
        }

        try {
            Vector<Shape> v = getChildren();
            if (v != null) {
                renderLayer(state, path, clipR, fill, stroke, v);
            } else {
                if (state.attributes.fillColor != -1 && color == 0xFFFFFF) {
                    paint.setColor(state.attributes.fillColor);
                }

                if (fill) {
                    if (alpha) {
                        paint.setAlpha(attrs.alpha);
                    }
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawPath(path, paint);
                }

                if (stroke) {
                    float sw = scale * strokeWidth;
                    paint.setStrokeWidth(sw < 1 ? 1 : sw);
                    if (alpha) {
                        paint.setAlpha(attrs.strokeAlpha);
                    }
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawPath(path, paint);
                }
            }
        } catch (Error e) {
            System.err.println("Error rendering path");
        } catch (Exception e) {
            System.err.println("Exception rendering path");
        }

        canvas.restore();
    }
}
