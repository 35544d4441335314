package cropper;

import android.graphics.Rect;

import edge.Edge;
import geometry.Geometry;

/**
 * VerticalEdgeHandler extends {@link CropHandler} to handle resizing of the crop window via left or
 * right edge. See {@link CropHandler} for more documentation.
 *
 */
class VerticalEdgeHandler extends CropHandler {

    private Edge edge;

    VerticalEdgeHandler(Edge edge) {
        super(null, edge);
        this.edge = edge;
    }

    @Override
    void updateCropWindow(float x, float y, float targetAspectRatio, Rect imageRect,
                               float snapMargin) {

        // Adjust this dimension's edge.
        edge.adjustCoordinate(x, y, imageRect, snapMargin, targetAspectRatio);

        // Resize the height symmetrically to keep the aspect ratio.
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();

        // The height change is split evenly, e.g. height 100 needing 60 gives offset -20, moving
        // top down and bottom up by 20.
        float newHeight = Geometry.heightForWidth(left, right, targetAspectRatio);
        float offset = (newHeight - (bottom - top)) / 2; // Offset to make it symmetrical

        Edge.TOP.setCoordinate(top - offset);
        Edge.BOTTOM.setCoordinate(bottom + offset);


        // Snap top only if the rectangle at the ratio would still fit; bottom then moves the
        // opposite way to keep it centered.
        if (Edge.TOP.isOutsideMargin(imageRect, snapMargin)
                && !edge.isNewRectangleOutOfBounds(Edge.TOP, imageRect, targetAspectRatio)) {

            offset = Edge.TOP.snapToRect(imageRect);
            Edge.BOTTOM.offset(-offset);
            // The dragged edge is recomputed so the reduced height and width keep the ratio.
            edge.adjustCoordinate(targetAspectRatio);
        }

        // Mirror of the top-edge case for the bottom edge.
        if (Edge.BOTTOM.isOutsideMargin(imageRect, snapMargin)
                && !edge.isNewRectangleOutOfBounds(Edge.BOTTOM, imageRect, targetAspectRatio)) {

            offset = Edge.BOTTOM.snapToRect(imageRect);
            Edge.TOP.offset(-offset);
            edge.adjustCoordinate(targetAspectRatio);
        }
    }
}
