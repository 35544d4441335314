package cropper;

import android.graphics.Rect;

import edge.Edge;
import geometry.Geometry;

/**
 * HorizontalEdgeHandler extends {@link CropHandler} to handle resizing of the crop window via top
 * or bottom edge. See {@link CropHandler} for more documentation.
 *
 */
class HorizontalEdgeHandler extends CropHandler {

    private Edge edge;

    HorizontalEdgeHandler(Edge edge) {
        super(edge, null);
        this.edge = edge;
    }

    @Override
    void updateCropWindow(float x, float y, float targetAspectRatio, Rect imageRect,
                               float snapMargin) {

        // Adjust this dimension's edge.
        edge.adjustCoordinate(x, y, imageRect, snapMargin, targetAspectRatio);

        // Resize the width symmetrically to keep the aspect ratio.
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();

        // The width change is split evenly, e.g. width 100 needing 140 gives offset 20, moving
        // left by -20 and right by +20.
        float newWidth = Geometry.widthForHeight(top, bottom, targetAspectRatio);
        float offset = (newWidth - (right - left)) / 2; // Offset to make it symmetrical

        Edge.LEFT.setCoordinate(left - offset);
        Edge.RIGHT.setCoordinate(right + offset);

        // Snap left only if the rectangle at the ratio would still fit; right then moves the
        // opposite way to keep it centered.
        if (Edge.LEFT.isOutsideMargin(imageRect, snapMargin) && !edge.isNewRectangleOutOfBounds
                (Edge.LEFT, imageRect, targetAspectRatio)) {

            offset = Edge.LEFT.snapToRect(imageRect);
            Edge.RIGHT.offset(-offset);
            // The dragged edge is recomputed so the narrowed width and height keep the ratio.
            edge.adjustCoordinate(targetAspectRatio);
        }

        // Mirror of the left-edge case for the right edge.
        if (Edge.RIGHT.isOutsideMargin(imageRect, snapMargin) && !edge.isNewRectangleOutOfBounds
                (Edge.RIGHT, imageRect, targetAspectRatio)) {

            offset = Edge.RIGHT.snapToRect(imageRect);
            Edge.LEFT.offset(-offset);
            edge.adjustCoordinate(targetAspectRatio);
        }
    }
}
