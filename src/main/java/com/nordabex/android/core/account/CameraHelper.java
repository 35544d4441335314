/*
 * Opens a camera for preview with face detection: open picks the first front-facing camera, sets a
 * preview size chosen by a helper for a 176 by 144 request, and attaches the face listener.
 * startPreview then shows frames on a surface, and close releases everything. Both listeners are
 * read only when open and startPreview run, so set them first. startPreview does nothing until
 * open has succeeded.
 */
package com.nordabex.android.core.account;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

import org.fenvavia.ngn.media.NgnProxyVideoProducer;

public final class CameraHelper {
    private Camera camera;
    private Camera.FaceDetectionListener faceListener;
    private Camera.PreviewCallback previewCallback;
    private boolean previewing = false;

    public void setFaceListener(Camera.FaceDetectionListener listener) {
        this.faceListener = listener;
    }

    public void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        this.previewCallback = previewCallback;
    }

    public void open() {
        // If no front camera is found, camera 0 is opened.
        int cameraIndex = 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraIndex = i;
                break;
            }
        }
        // With two cameras where index 1 faces front, the loop stops at 1 and that camera is
        // opened.
        camera = Camera.open(cameraIndex);
        camera.setFaceDetectionListener(faceListener);

        Camera.Parameters parameters = camera.getParameters();
        Camera.Size bestSize = NgnProxyVideoProducer.getCameraBestPreviewSize(camera, 176, 144);

        parameters.setPreviewSize(bestSize.width, bestSize.height);

        camera.setParameters(parameters);

        camera.getParameters().getMaxNumDetectedFaces();
    }

    public void close() {
        if (camera != null) {
            // The frame callback is removed before stopping, so no frames arrive during release.
            // Nulling the field makes a second close do nothing.
            camera.setPreviewCallback(null);
            camera.stopFaceDetection();
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        previewing = false;
    }

    public void startPreview(SurfaceHolder surfaceHolder) {
        if (previewing) {
            camera.stopFaceDetection();
            camera.stopPreview();
            previewing = false;
        }
        if (camera != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.setPreviewCallback(previewCallback);
                camera.startPreview();
                // Face detection starts only when the camera reports it can detect at least one
                // face, because starting it on unsupported hardware throws.
                if (camera.getParameters().getMaxNumDetectedFaces() > 0) camera.startFaceDetection();

                previewing = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
