/*
 * Draws a rounded rectangle onto a Canvas with the caller's Paint, multiplying position, size and
 * corner arcs by the given per-axis scale factors.
 */
package app.drawing.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A shape that renders a rectangle with rounded corners.
 */
public final class RoundRectShape extends AbstractRenderable {

    /**
     * All fields stay 0, so drawing produces an empty rectangle.
     */
    public RoundRectShape() {
    }

    public RoundRectShape(float x, float y, float width, float height, float arcWidth,
                          float arcHeight) {
        super();
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.arcWidth = arcWidth;
        this.arcHeight = arcHeight;
    }

    private float x;
    private float y;
    private float width;
    private float height;
    private float arcWidth;
    private float arcHeight;

    @Override
    public final void draw(Canvas canvas, Paint paint, float scaleX, float scaleY) {
        RectF rect = new RectF(x * scaleX, y * scaleY, (x + width) * scaleX, (y + height) * scaleY);
        // The corner radii are half the arc sizes, scaled per axis: arcWidth 10 at scaleX 2 gives
        // a radius of 10.
        canvas.drawRoundRect(rect, arcWidth * scaleX / 2, arcHeight * scaleY / 2, paint);
    }
}
