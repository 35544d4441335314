package app.drawing.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A rectangle described by its bounding box.
 */
public final class RectShape extends BoundedShape {

    public RectShape(float x, float y, float width, float height) {
        super();
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Draw the representation of this shape onto the canvas (the actual outline)
     * based on the location and geometry.
     */
    @Override
    public final void draw(Canvas canvas, Paint paint, float scaleX, float scaleY) {
        // Edges are scaled after adding the size, e.g. x=1, width=2 at scaleX 3 spans 3 to 9.
        canvas.drawRect(x * scaleX, y * scaleY, (x + width) * scaleX, (y + height) * scaleY,
            paint);
    }
}
