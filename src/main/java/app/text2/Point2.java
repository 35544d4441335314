package app.text2;

/**
 * A point representing a location in (X,Y) coordinate space.
 *
 */
public class Point2 {

    /**
     * The X coordinate of this point.
     */
    public int x;
    /**
     * The Y coordinate of this point.
     */
    public int y;

    /**
     * Constructs and initializes a point at the origin (0,0) of the coordinate space.
     */
    public Point2() {
    }

    /**
     * Constructs and initializes a point with the specified coordinates.
     */
    public Point2(int x1, int y1) {
        this.x = x1;
        this.y = y1;
    }

    /**
     * Creates a new point that is a copy of the specified point.
     */
    public Point2(Point2 point) {
        // Copies the coordinates, so later moves of either point leave the other unchanged.
        x = point.x;
        y = point.y;
    }

    /**
     * A null point is never the same; otherwise both coordinates must match exactly.
     */
    public boolean isSame(Point2 p) {

        return p != null && (x == p.x) && (y == p.y);
    }
}
