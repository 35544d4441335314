package app.text;

/**
 * A point in user or text space.
 */
class Point2 {
    float x, y;

    Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
