/*
 * Carries the per-draw state shared by vector nodes: the target canvas, paint and bitmap, an
 * integer scale ratio with a pixel translation, and the view box. It also holds a scratch `Matrix`
 * and `Path`. `configure` must run before drawing; it also derives `scaledBox`, the view box
 * mapped back into node coordinates. The two-argument-plus constructors create the scratch
 * objects, and the empty constructor leaves them null.
 */
package app.text2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * RenderContext passed to draw methods.
 * Used to pass specific values during rendering.
 */

public class RenderContext {
    public Canvas canvas;
    public Bitmap bitmap;
    public PageRenderer2 helper;
    public Paint paint;
    public int scaleNumerator;
    public int scaleDenominator;
    public Rect2 viewBox, scaledBox;
    public ColorPair style;
    public int translateX, translateY;

    public static final int DEFAULT_LIMIT = 10000;
    
    public Matrix matrix;
    public Path path;

    /**
     * Leaves the canvas, paint, scratch matrix and path null; fields must be set before any `draw`
     * call.
     */
    public RenderContext() {
    }

    public RenderContext(Canvas canvas, Paint paint, Bitmap bitmap) {
        this.canvas = canvas;
        this.paint = paint;
        this.bitmap = bitmap;
        matrix = new Matrix();
        path = new Path();
    }

    public RenderContext(Canvas canvas, Paint paint, Bitmap bitmap, PageRenderer2 helper) {
        this.canvas = canvas;
        this.paint = paint;
        this.bitmap = bitmap;
        matrix = new Matrix();
        path = new Path();
        this.helper = helper;
    }

    public void configure(int scaleNumerator, int scaleDenominator, int translateX, int translateY, final Rect2 viewBox, final ColorPair style) {
        this.scaleNumerator = scaleNumerator;
        this.scaleDenominator = scaleDenominator;
        this.translateX = translateX;
        this.translateY = translateY;
        this.viewBox = new Rect2(viewBox.x, viewBox.y, viewBox.width, viewBox.height);
        // Inverts device = node * num / den + translate, with integer division truncating. For
        // example, view x 100, translate 20, scale 3/2 gives (80 * 2) / 3 = 53, and a width of 300
        // gives 200.
        this.scaledBox = new Rect2(
                (viewBox.x - translateX) * scaleDenominator / scaleNumerator,
                (viewBox.y - translateY) * scaleDenominator / scaleNumerator,
                viewBox.width * scaleDenominator / scaleNumerator,
                viewBox.height * scaleDenominator / scaleNumerator);
        this.style = style;
    }

    /**
     * Recycles the owned bitmap and drops the canvas and paint; the context cannot draw
     * afterwards.
     */
    public void release() {
        if(bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        canvas = null;
        paint = null;
    }
}
