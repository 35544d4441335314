package app.text;

/**
 * A point in device pixels.
 */
class IntPoint {
    int x, y;

    IntPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
