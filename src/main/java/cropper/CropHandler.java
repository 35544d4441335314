package cropper;

import android.graphics.Rect;

import edge.Edge;
import edge.EdgePair;
import geometry.Geometry;

/**
 * CropHandler contains the logic for how to update the crop window upon touch events. The crop
 * window can be updated via corner-drag, edge-drag, or center-drag.
 *
 */
abstract class CropHandler {

    // Private Constants ///////////////////////////////////////////////////////////////////////////

    private static final float DEFAULT_ASPECT_RATIO = 1;

    // Member Variables ////////////////////////////////////////////////////////////////////////////

    private Edge horizontalEdge;
    private Edge verticalEdge;
    private EdgePair pair;

    // Constructor /////////////////////////////////////////////////////////////////////////////////

    CropHandler(Edge horizontalEdge, Edge verticalEdge) {

        this.horizontalEdge = horizontalEdge;
        this.verticalEdge = verticalEdge;
        // This pair is created once and reused; pickEdges reorders it in place.
        pair = new EdgePair(this.horizontalEdge, verticalEdge);
    }

    // Protected Methods ///////////////////////////////////////////////////////////////////////////

    /**
     * Updates the crop window by processing a touch movement.
     */
    void updateCropWindow(float x, float y, Rect imageRect, float snapMargin) {

        EdgePair activeEdges = getPair();
        Edge primaryEdge = activeEdges.first;
        Edge secondaryEdge = activeEdges.second;

        // Adjust this dimension's edge.
        if (primaryEdge != null) {
            // Without a fixed ratio, 1 is passed; null edges, as in the edge handlers, are
            // skipped.
            primaryEdge.adjustCoordinate(x, y, imageRect, snapMargin, 1);
        }
        if (secondaryEdge != null) {
            secondaryEdge.adjustCoordinate(x, y, imageRect, snapMargin, 1);
        }
    }

    /**
     * Updates the crop window by processing a touch movement, respecting the given fixed aspect
     * ratio.
     */
    abstract void updateCropWindow(float x, float y, float targetAspectRatio,
                                        Rect imageRect, float snapRadius);

    EdgePair getPair() {
        return pair;
    }

    /**
     * Orders the pair's edges: the vertical edge comes first when the value computed for (x,y)
     * exceeds the target aspect ratio, otherwise the horizontal edge does.
     */
    EdgePair pickEdges(float x, float y, float targetAspectRatio) {

        // The shared pair is mutated and returned, so getPair reflects the latest ordering.
        if (computeDistance(x, y) > targetAspectRatio) {
            pair.first = verticalEdge;
            pair.second = horizontalEdge;
        } else {
            pair.first = horizontalEdge;
            pair.second = verticalEdge;
        }

        return pair;
    }

    private float computeDistance(float xPt, float yPt) {
        // The handler's own edges take the touch coordinate; the other edges keep their current
        // position.
        float l = (verticalEdge == Edge.LEFT) ? xPt : Edge.LEFT.getCoordinate();
        float t = (horizontalEdge == Edge.TOP) ? yPt : Edge.TOP.getCoordinate();
        float r = (verticalEdge == Edge.RIGHT) ? xPt : Edge.RIGHT.getCoordinate();
        float b = (horizontalEdge == Edge.BOTTOM) ? yPt : Edge.BOTTOM.getCoordinate();
        return (r - l) / (b - t);
    }
}
