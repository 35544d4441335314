package cropper;

import android.graphics.Rect;

import edge.Edge;
import edge.EdgePair;

/**
 * CornerHandler extends {@link CropHandler} to handle corner events. See {@link CropHandler}
 * for more documentation.
 *
 */
class CornerHandler extends CropHandler {

    CornerHandler(Edge horizontalEdge, Edge verticalEdge) {
        super(horizontalEdge, verticalEdge);
    }

    @Override
    void updateCropWindow(float x, float y, float targetAspectRatio, Rect imageRect,
                          float snapMargin) {

        // Decide which of the corner's edges is primary.
        EdgePair pair = pickEdges(x, y, targetAspectRatio);
        Edge primaryEdge = pair.first;
        Edge secondaryEdge = pair.second;

        // Update this corner's edges and try to maintain the aspect ratio.
        primaryEdge.adjustCoordinate(x, y, imageRect, snapMargin, targetAspectRatio);
        // The secondary edge is recomputed from the ratio after the primary has moved to the touch
        // point.
        secondaryEdge.adjustCoordinate(targetAspectRatio);

        if (secondaryEdge.isOutsideMargin(imageRect, snapMargin)) {
            // Already outside the image rectangle, don't keep changing both edges.
            secondaryEdge.snapToRect(imageRect);
            // With the secondary held at the image border, the primary is recomputed so the aspect
            // ratio still holds.
            primaryEdge.adjustCoordinate(targetAspectRatio);
        }
    }
}
