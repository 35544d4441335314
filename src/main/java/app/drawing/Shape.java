package app.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Implementations multiply their own coordinates by scaleX and scaleY before drawing.
 */
public interface Shape {

    /**
     * Draw the representation of this shape onto the canvas (the actual outline) based on the location and geometry.
     */
    void draw(Canvas canvas, Paint paint, float scaleX, float scaleY);
}
