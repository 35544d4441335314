/*
 * Carries everything one drawing pass needs: the target canvas, paint and bitmap, and the
 * page-to-screen transform. The transform is a zoom ratio zoomNum/zoomDenom plus a pixel offset,
 * set in one call by setTransform. The two canvas constructors allocate a Matrix and Path that
 * PathShape rewrites per shape instead of allocating its own; the no-argument constructor leaves
 * them null. recycle releases the bitmap and drops the canvas and paint.
 */
package com.nordabex.android.reader.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

public final class RenderState {

    /**
     * Colour override handed to shapes; PathShape reads its fillColor, with -1 meaning no
     * override.
     */
    public ColorPair attributes;
    public Rect2 scaledBounds;
    public Rect2 clipBounds;
    public int zoomNum;
    public int zoomDenom;
    public int offsetX;
    public int offsetY;

    public Canvas canvas;
    public Paint paint;
    public Bitmap bitmap;

    public Matrix matrix;
    public Path path;

    public PageRenderer2 renderer;

    public RenderState() {
    }

    public RenderState(Canvas canvas, Paint paint, Bitmap bitmap) {
        this.canvas = canvas;
        this.paint = paint;
        this.bitmap = bitmap;

        matrix = new Matrix();
        path = new Path();
    }

    public RenderState(Canvas canvas, Paint paint, Bitmap bitmap, PageRenderer2 renderer) {
        this.canvas = canvas;
        this.paint = paint;
        this.bitmap = bitmap;

        matrix = new Matrix();
        path = new Path();
        this.renderer = renderer;
    }

    /**
     * Only the bitmap is recycled; matrix, path and renderer are kept.
     */
    public final void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
        }
        bitmap = null;
        canvas = null;
        paint = null;
    }

    public final void setTransform(int zoomNum, int zoomDenom, int offsetX,
            int offsetY, Rect2 bounds, ColorPair attributes) {
        this.zoomNum = zoomNum;
        this.zoomDenom = zoomDenom;
        this.offsetX = offsetX;
        this.offsetY = offsetY;

        this.clipBounds = new Rect2(bounds.left, bounds.top, bounds.width, bounds.height);
        // Inverts the screen mapping back to page units so shapes can be culled against it, using
        // integer division that truncates; zoomNum must be non-zero. Example: left 100, offsetX
        // 20, zoom 2/1 gives (100-20)*1/2 = 40.
        this.scaledBounds = new Rect2((bounds.left - offsetX) * zoomDenom
                / this.zoomNum, (bounds.top - offsetY) * zoomDenom / this.zoomNum,
                bounds.width * zoomDenom / this.zoomNum, bounds.height * zoomDenom
                        / this.zoomNum);

        this.attributes = attributes;
    }
}
