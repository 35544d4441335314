/*
 * Handles face-detection results. On every callback it passes whether any face is present to
 * FaceDetectReceiver.sendDetectionToggle. On the first callback that contains a face, it also
 * sends the raw frame together with the current preview width and height.
 */
package com.nordabex.android.core.manager;

import android.content.Context;
import android.hardware.Camera;

import com.nordabex.android.app.receiver.FaceDetectReceiver;
import com.nordabex.android.core.ui.view.FaceDetectView;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.StatsAggregator;

import java.util.Calendar;

public class FaceDetectHandler implements FaceDetectView.FaceCallback {

    private Context mContext;
    private boolean firstFrame;
    private StatsAggregator detectHelper;
    private String mUserId;
    private long lastFaceTime = 0;

    public FaceDetectHandler(Context context, String lessonId, String userId) {
        mContext = context;
        firstFrame = true;
        mUserId = userId;
    }

    @Override
    public void onFacesDetected(Camera.Face[] faces, Camera camera, byte[] data) {
        Logger.debug("FaceDetectCallback faces " + faces.length + " " + (data != null ? data.length : ""));
        boolean facesDetected = faces.length > 0;
        FaceDetectReceiver.sendDetectionToggle(mContext, facesDetected);
        updateFaceTime(facesDetected);
        // firstFrame is cleared only when a face is seen, so callbacks without faces never use up
        // the one-time image send.
        if (facesDetected && firstFrame) {
            firstFrame = false;
            Camera.Size size = camera.getParameters().getPreviewSize();
            FaceDetectReceiver.sendImageData(mContext, data, size.width, size.height);
        }

    }

    private void updateFaceTime(boolean facesDetected) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (lastFaceTime > 0) {
        }
        // lastFaceTime holds the time of the latest callback that had a face, and falls back to 0
        // on any callback without one.
        lastFaceTime = facesDetected ? currentTime : 0L;
    }

    @Override
    public void dispose() {
    }

}
