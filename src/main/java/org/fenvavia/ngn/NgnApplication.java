package org.fenvavia.ngn;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.PowerManager;

/**
 * Base Application of the call stack: keeps the running instance and hands out the system
 * services the call screens use.
 */
public class NgnApplication extends Application {
	private static NgnApplication sInstance;

	public NgnApplication() {
		sInstance = this;
	}

	public static NgnApplication getInstance() {
		return sInstance;
	}

	public AudioManager getAudioManager() {
		return (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	}

	public static KeyguardManager getKeyguardManager() {
		return sInstance == null ? null : (KeyguardManager) sInstance.getSystemService(Context.KEYGUARD_SERVICE);
	}

	public static PowerManager getPowerManager() {
		return sInstance == null ? null : (PowerManager) sInstance.getSystemService(Context.POWER_SERVICE);
	}
}
