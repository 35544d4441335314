// Stand-in for the Doubango NGN stack's video producer: its choice of the camera preview size.
package org.fenvavia.ngn.media;

import android.hardware.Camera;

public class NgnProxyVideoProducer {

    /** The camera's supported preview size nearest to width x height (by area), or null. */
    public static Camera.Size getCameraBestPreviewSize(Camera camera, int width, int height) {
        Camera.Size best = null;
        for (Camera.Size s : camera.getParameters().getSupportedPreviewSizes()) {
            if (best == null || Math.abs(s.width * s.height - width * height) < Math.abs(best.width * best.height - width * height)) {
                best = s;
            }
        }
        return best;
    }
}
