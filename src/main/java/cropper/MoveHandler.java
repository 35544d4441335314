/*
 * Drags the whole crop window so that its center lands on the touch point, by offsetting all four
 * shared Edge coordinates by the same amount. If an edge then passes the snap margin of the image
 * rectangle, that edge is snapped to it and its opposite edge is offset by the returned value. The
 * aspect-ratio overload simply delegates, so a fixed ratio has no effect on moving.
 */
package cropper;

import android.graphics.Rect;

import edge.Edge;

/**
 * MoveHandler extends {@link CropHandler} to handle move (one-finger screen drag) events. See
 * {@link CropHandler} for more documentation.
 *
 */
class MoveHandler extends CropHandler {
    MoveHandler() {
        // No edges are passed because this handler works on the static Edge values directly
        // instead of the base class's pair.
        super(null, null);
    }

    @Override
    void updateCropWindow(float x, float y, Rect imageRect, float snapMargin) {
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();

        float currentCenterX = (left + right) / 2;
        float currentCenterY = (top + bottom) / 2;
        // Example: with left 0 and right 100 the center is 50, so a touch at x 70 gives 20 and all
        // horizontal edges shift by 20.
        float adjustedX = x - currentCenterX;
        float adjustedY = y - currentCenterY;

        Edge.LEFT.offset(adjustedX);
        Edge.TOP.offset(adjustedY);
        Edge.RIGHT.offset(adjustedX);
        Edge.BOTTOM.offset(adjustedY);

        // Ensure we're not out of the image rect.
        if (Edge.LEFT.isOutsideMargin(imageRect, snapMargin)) {
            float offset = Edge.LEFT.snapToRect(imageRect);
            Edge.RIGHT.offset(offset);
        } else if (Edge.RIGHT.isOutsideMargin(imageRect, snapMargin)) {
            float offset = Edge.RIGHT.snapToRect(imageRect);
            Edge.LEFT.offset(offset);
        }

        if (Edge.TOP.isOutsideMargin(imageRect, snapMargin)) {
            float offset = Edge.TOP.snapToRect(imageRect);
            Edge.BOTTOM.offset(offset);
        } else if (Edge.BOTTOM.isOutsideMargin(imageRect, snapMargin)) {
            float offset = Edge.BOTTOM.snapToRect(imageRect);
            Edge.TOP.offset(offset);
        }
    }

    @Override
    void updateCropWindow(float x, float y, float targetAspectRatio, Rect imageRect,
                          float snapMargin) {
        // Moving ignores the aspect ratio.
        updateCropWindow(x, y, imageRect, snapMargin);
    }

}
