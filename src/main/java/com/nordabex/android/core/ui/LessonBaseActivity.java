/*
 * Keeps the screen on during a lesson and, when the device has a proximity sensor, switches audio
 * between earpiece and speaker by proximity. The listener is built once in onCreate, registered in
 * onStart and unregistered in onStop, so it only works while the activity is visible.
 */
package com.nordabex.android.core.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.WindowManager;

import com.nordabex.android.util.Logger;

public abstract class LessonBaseActivity extends BaseCallActivity {
	/**
	 * Stays null on devices without a proximity sensor, which makes onStart and onStop skip
	 * registration.
	 */
	private SensorEventListener mSensorEventListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps the display awake for the whole lesson.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Hold proximity for call activity.
		SensorManager sm = (SensorManager) getSystemService(SENSOR_SERVICE);
		Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		Logger.debug("lessonbase sensor " + sensor);
        if (sensor != null) {
        	Logger.debug("lessonbase mSensorEventListener");
        	mSensorEventListener = new SensorEventListener() {
				@Override
				public void onSensorChanged(SensorEvent event) {
					Logger.debug("lessonbase onSensorChanged " + event.sensor.getType());
					float[] its = event.values;
					if (its != null && event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
						Logger.debug("lessonbase its[0]:" + its[0]);
						// A reading below the sensor's maximum range counts as near and moves audio to the
						// earpiece; a reading at maximum range turns the speaker on.
						if (its[0] < event.sensor.getMaximumRange()) {// near
							setSpeakerphoneOn(false);
						} else {// away from proximity
							setSpeakerphoneOn(true);
						}
					}
				}

				@Override
				public void onAccuracyChanged(final Sensor sensor,
						final int accuracy) {
				}
			};
        }
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (mSensorEventListener != null) {
			// The default proximity sensor is fetched again here because onCreate keeps only the
			// listener.
			SensorManager sm = (SensorManager) getSystemService(SENSOR_SERVICE);
			Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_PROXIMITY);
			sm.registerListener(mSensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		if (mSensorEventListener != null) {
			SensorManager sm = (SensorManager) getSystemService(SENSOR_SERVICE);
			sm.unregisterListener(mSensorEventListener);
		}
	}
}
