/*
 * Shows the face-detection layout and gives its FaceDetectView a FaceDetectCallback built with
 * this activity, which receives the view's results.
 */
package com.nordabex.android.student.ui.demo;

import android.app.Activity;
import android.os.Bundle;

import com.nordabex.android.core.ui.view.FaceDetectView;
import com.nordabex.android.core.ui.view.FaceDetectView.FaceDetectCallback;
import com.nordabex.android.student.R;

public class DemoFaceDetectActivity extends Activity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.face_detect_view);

        FaceDetectView faceDetectView = (FaceDetectView) findViewById(R.id.face_detect_view);
        faceDetectView.setFaceCallback(new FaceDetectCallback(this));
    }
}
