/*
 * Opens the first front-facing camera, or camera 0 when none exists, picks a preview size close to
 * 176x144, and runs preview with face detection, passing frames and face events to callbacks set
 * beforehand. setFaceDetectionListener must be called before init, which hands the listener to the
 * camera. setPreviewCallback must be called before startPreview. startPreview does nothing until
 * init has opened a camera. release stops everything and clears the camera so init can open it
 * again. The static helpers count faces in a bitmap and save an NV21 frame as a JPEG.
 */
package com.nordabex.android.core.manager;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.view.SurfaceHolder;

import com.nordabex.android.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.fenvavia.ngn.media.NgnProxyVideoProducer;

public class FaceDetectCamera {

    private Camera camera;
    private Camera.FaceDetectionListener faceListener;
    private Camera.PreviewCallback previewCallback;
    private boolean previewing = false;
    private int maxFaces = 0;

    /**
     * Looks for at most 3 faces and returns how many it found, from 0 to 3.
     */
    public static int countFaces(Bitmap bmp) {
        FaceDetector fd = new FaceDetector(bmp.getWidth(), bmp.getHeight(), 3);
        FaceDetector.Face[] faces = new FaceDetector.Face[3];
        int cntFace = fd.findFaces(bmp, faces);
        return cntFace;
    }

    /**
     * Treats data as an NV21 frame of the given size, compresses the whole frame to JPEG at
     * quality 100 in memory, then writes it to destFile; file errors are only logged, so the
     * caller gets no failure signal.
     */
    public static void saveFrame(byte[] data, int width, int height, File destFile) {
        try {
            YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            image.compressToJpeg(new Rect(0, 0, width, height), 100, os);
            FileOutputStream fo = new FileOutputStream(destFile);
            fo.write(os.toByteArray());
            fo.close();
        } catch (FileNotFoundException e) {
        	Logger.log("FaceDetector saveFrame FileNotFoundException");
        } catch (IOException e) {
        	Logger.log("FaceDetector saveFrame IOException");
        }
    }

    public void setFaceDetectionListener(Camera.FaceDetectionListener listener) {
        faceListener = listener;
    }
    
    public void setPreviewCallback(Camera.PreviewCallback cb) {
        previewCallback = cb;
    }
    

    public void init() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int i = 0;
        while (true) {
            // no front camera found: fall back to camera 0
            if (i >= Camera.getNumberOfCameras()) {
                i = 0;
                break;
            }
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                break;
            }
            ++i;
        }
        camera = Camera.open(i);
        camera.setFaceDetectionListener(faceListener);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = NgnProxyVideoProducer.getCameraBestPreviewSize(camera, 176, 144);
        parameters.setPreviewSize(size.width, size.height);
    
        camera.setParameters(parameters);
        // A value of 0 means this camera detects no faces, and isEnabled then reports false.
        maxFaces = camera.getParameters().getMaxNumDetectedFaces();
    }
    
    public void release() {
        if (camera != null) {
            // The preview callback is cleared first so that no frame is delivered while the camera
            // is being torn down.
            camera.setPreviewCallback(null);
            camera.stopFaceDetection();
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        previewing = false;
    }

    public boolean isEnabled() {
        return maxFaces > 0;
    }
    
    public void startPreview(SurfaceHolder holder) {
        // Calling this again with a new holder stops the running preview and detection before
        // restarting them.
        if (previewing) {
            camera.stopFaceDetection();
            camera.stopPreview();
            previewing = false;
        }
        
        if (camera != null){
            try {
                camera.setPreviewDisplay(holder);
                camera.setPreviewCallback(previewCallback);  
                camera.startPreview();
                camera.startFaceDetection();
                previewing = true;
          } catch (IOException e) {
                e.printStackTrace();
          }
        }
        
    }

}
