/*
 * Integer rectangle stored as a top-left corner plus width and height, used for overlap,
 * containment and adjacency tests, for clipping, growing and moving in place, and for conversion
 * to Android Rect and RectF edge form. Edge tests take the right and bottom edges as x+width and
 * y+height and include them, so rectangles that only touch still count as intersecting.
 */
package app.text2;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * generic 2D rectangle class
 *
 */
public class Rect2 {

    public int x, y, width, height;

    public Rect2() {
    }

    /**
     * The third and fourth arguments are stored as width and height, not as a far corner; set()
     * uses the same order.
     */
    public Rect2(int x1, int y1, int x2, int y2) {
        x = x1;
        y = y1;
        width = x2;
        height = y2;
    }

    public Rect2(Rect2 rect) {
        x = rect.x;
        y = rect.y;
        width = rect.width;
        height = rect.height;
    }

    public static boolean intersects(Rect2 rect1, Rect2 rect2) {

        // For example, (0,0,10,10) and (10,0,5,5) pass, because 10 <= 0+10.
        return (rect2.x <= rect1.x + rect1.width && rect2.y <= rect1.y + rect1.height
                && rect2.x + rect2.width >= rect1.x && rect2.y + rect2.height >= rect1.y);
    }

    public boolean isAdjacent(Rect2 nextRect) {

        boolean result = false;

        //Check to see if styles are adjacent 
        //and if directly following

        if ((nextRect.y == y) && (nextRect.height == height)) {
            int h = x + width + 1;
            if (nextRect.x <= h && nextRect.x + nextRect.width >= h)
                result = true;
        } else if ((nextRect.x == x) && (nextRect.width == width)) {
            int h = y + height + 1;
            if (nextRect.y <= h && nextRect.y + nextRect.height >= h)

                result = true;
        }

        return result;
    }

    public RectF toRectF() {

        RectF bounds = new RectF();

        bounds.left = x;
        bounds.top = y;
        bounds.right = x + width;
        bounds.bottom = y + height;

        return bounds;
    }

    public boolean contains(Rect2 rect) {

        return rect.x >= x && rect.y >= y && rect.x + rect.width <= x + width
                && rect.y + rect.height <= y + height;
    }

    public boolean equalsRect(Rect2 rect) {
        return rect.x == x && rect.width == width &&
                rect.y == y && rect.height == height;
    }

    public boolean contains(int px, int py) {
        return px >= x && px <= x + width && py >= y && py <= y + height;
    }

    public Rect getRect() {

        Rect rect = new Rect();
        rect.left = x;
        rect.top = y;
        rect.right = x + width;
        rect.bottom = y + height;

        return rect;
    }

    /**
     * Clips this rectangle in place against r. A left or top edge moves only when r's edge starts
     * at or past it, and a right or bottom edge is pulled in when r's ends before it. For example,
     * (0,0,10,10) with (5,5,10,10) becomes (5,5,5,5).
     */
    public void intersect(Rect2 r) {

        int newX, newY, newR, newB;

        if (r.x >= x) {
            newX = r.x;
            newR = x + width;

            // Keeps the new left edge from passing the right edge, so the width never goes
            // negative.
            newX = Math.min(newX, newR);
            newR = newR - newX;

            x = newX;
            width = newR;
        }

        if (r.y >= y) {
            newY = r.y;
            newB = y + height;

            newY = Math.min(newY, newB);
            newB = newB - newY;

            y = newY;
            height = newB;
        }

        if (r.x + r.width <= x + width) {
            newR = r.x + r.width;
            width = Math.max(0, newR - x);
        }

        if (r.y + r.height <= y + height) {
            newB = r.y + r.height;
            height = Math.max(0, newB - y);
        }
    }

    public void merge(Rect2 r) {
        int newX, newY, newR, newB;

        // Grows this rectangle to the bounding box of both rectangles; union(int, int, int, int)
        // does the same.
        newX = Math.min(x, r.x);
        newY = Math.min(y, r.y);
        newR = Math.max(x + width, r.x + r.width);
        newB = Math.max(y + height, r.y + r.height);

        x = newX;
        y = newY;
        width = newR - newX;
        height = newB - newY;
    }

    public void set(int x1, int y1, int x2, int y2) {
        x = x1;
        y = y1;
        width = x2;
        height = y2;
    }

    public void translate(int x1, int y1) {
        x = x + x1;
        y = y + y1;
    }

    public void union(Rect2 r) {
        union(r.x, r.y, r.width, r.height);
    }

    public void union(int left, int top, int w, int h) {
        int newLeft = Math.min(x, left);
        int newTop = Math.min(y, top);
        int newRight = Math.max(x + width, left + w);
        int newBottom = Math.max(y + height, top + h);

        int newWidth = newRight - newLeft;
        int newHeight = newBottom - newTop;

        x = newLeft;
        y = newTop;
        width = newWidth;
        height = newHeight;
    }

}
