/*
 * Runs a call screen on BaseCallActivity with its own layout and a SensorController that runs only
 * while the activity is in the foreground. onStart creates the controller once, unless
 * TnApplication reports a buggy proximity sensor. onPause stops it, and onResume starts it again.
 */
package com.nordabex.android.student.ui.demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.nordabex.android.app.TnApplication;
import com.nordabex.android.core.ui.BaseCallActivity;
import com.nordabex.android.student.R;

import java.text.SimpleDateFormat;

public class DemoLessonActivity extends BaseCallActivity {
	
    static final String TAG = DemoLessonActivity.class.getCanonicalName();
    
    private static SimpleDateFormat SDF_TIME = new SimpleDateFormat("");
	
	private SensorController sensorController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_demo_lesson);
		
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View avtivityView = findViewById(R.id.screen_av_relativeLayout);
	}
	
	@Override
	protected void onStart(){
	    super.onStart();
        // onStart comes before every onResume, so the controller exists by the first resume; the
        // null check keeps the same controller when the activity starts again.
        if(sensorController == null && !TnApplication.isBuggyProximitySensor()){
            sensorController = new SensorController(this, this);
        }
	}
	
	@Override
	protected void onPause() {
		super.onPause();
        // The controller stays null on devices flagged as having a buggy sensor, so pause and
        // resume have to check before using it.
        if(sensorController != null){
            sensorController.stop();
        }
	}
	
	@Override
	protected void onResume() {
		super.onResume();
        
        if(sensorController != null){
            sensorController.start();
        }
	}
}
