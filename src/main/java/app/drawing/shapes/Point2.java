package app.drawing.shapes;

/**
 * An instance of type, {@link PointBase}, specified to deal with 2D coordinates.
 */
public final class Point2 extends PointBase {

    public float x = 0;
    public float y = 0;

    public Point2() {}

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final String toString() {
        // Uses a fixed label rather than the class name, e.g. "Point2D.Float[1.0, 2.0]".
        return "Point2D.Float[" + x + ", " + y + "]";
    }
}
