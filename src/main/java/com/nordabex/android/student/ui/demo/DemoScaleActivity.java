/*
 * Shows the scale demo layout and does nothing else.
 */
package com.nordabex.android.student.ui.demo;

import android.app.Activity;
import android.os.Bundle;

import com.nordabex.android.student.R;

public class DemoScaleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_scale);
    }

}
