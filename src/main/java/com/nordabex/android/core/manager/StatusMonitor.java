/*
 * Collects a status snapshot for a lesson: memory use, camera and microphone permission, media
 * volume, battery level, and download and upload speed measured against a test server. start reads
 * memory, permissions and volume, registers a battery receiver and downloads a test file. When the
 * download ends, the same file is uploaded and timed. Battery updates and the end of the upload
 * both call reportIfReady, which proceeds only once the battery, download and upload texts are all
 * set. It then sends the values to the lesson API, logs analytics events and calls onReport.
 */
package com.nordabex.android.core.manager;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.umeng.analytics.MobclickAgent;
import com.nordabex.android.core.ApiUrls;
import com.nordabex.android.util.DeviceUtil;
import com.nordabex.android.util.DownloadManager;
import com.nordabex.android.util.HttpClient2;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import app.http.UploadProgressListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class StatusMonitor {

	static final String TAG = "StatusMonitor";

	private Context mContext;
	private BatteryReceiver batteryReceiver;
	private StatusListener statusListener;

	/**
	 * These are public so the listener can read them in onReport. Speed percentages treat 128 KB/s
	 * as 100 and are not capped.
	 */
	public String uploadRate, batteryLevelText, downloadRate, memoryUsage;
	public int volumePercent, uploadPercent, downloadPercent;

	private String testFileUrl, uploadUrl;
	private int mLessonId;

	/**
	 * memory used percentage
	 */
	public int memoryUsedPercent;
	/**
	 * battery level percentage
	 */
	public int batteryLevel;

	/**
	 * download rate at kb/s
	 */
	private long downloadSpeedKb;
	/**
	 * upload rate at kb/s
	 */
	private long uploadSpeedKb;
	/**
	 * free memory
	 */
	private long freeMemoryMb;

	/**
	 * has camera permission or not
	 */
	public boolean cameraAvailable = false;

	/**
	 * has microphone permission or not
	 */
	public boolean microphoneAvailable = false;

	/**
	 * Set by start and cleared by stop. Download updates that arrive after stop are ignored
	 * because of it.
	 */
	private boolean mRegistered;

	class BatteryReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent data) {
			if (Intent.ACTION_BATTERY_CHANGED.equals(data.getAction())) {
				// For example, level 45 on a scale of 50 gives batteryLevel 90 and the text "90%".
				// A missing scale extra defaults to 100.
				int level = data.getIntExtra("level", 0);
				int scale = data.getIntExtra("scale", 100);

				batteryLevel = (level * 100) / scale;
				batteryLevelText = batteryLevel + "%";

				reportIfReady();
			}

		}

	}

	private com.nordabex.android.util.DownloadManager.DownloadListener mDownloadListener = new com.nordabex.android.util.DownloadManager.DownloadListener() {

		@Override
		public void onUpdate(String key, int status, String rate,
				long currentSpeed) {
			if (!mRegistered) {
				return;
			}
			Logger.i(TAG, "onProgress key " + key + " progress " + status
					+ " speed " + rate + " speedLong " + currentSpeed);
			downloadRate = rate;

			// currentSpeed is divided into KB per second: 262144 gives 256 KB and a percentage of
			// 200, because 128 KB/s maps to 100.
			downloadSpeedKb = currentSpeed / 1024;

			downloadPercent = (int) downloadSpeedKb * 100 / 128;
			// Status 100 ends the download and starts the upload test. A status below -1 counts as
			// failure: it sets a zero rate but still starts the upload test. Every other value,
			// including -1, only reports progress.
			if (status == 100) {
				runUploadTest();

			} else if(status<-1){
				downloadRate ="0"+"KB/s";
				runUploadTest();
			} else {
				statusListener.onDownloadProgress(downloadPercent,
						"" + downloadRate);
			}
			Logger.i(TAG, "IDownloadListener mDownloadSpeedPercentage "
					+ downloadPercent + " mDownloadSpeed " + downloadRate);

		}

	};

	public StatusMonitor(Context ctx, int lessonId, String uploadUrl,
			String testFileUrl, StatusListener statusListener) {
		Logger.i(TAG, "StatusMonitor lessonId " + lessonId + " server " + uploadUrl
				+ " port " + testFileUrl);

		mContext = ctx;
		mLessonId = lessonId;
		this.statusListener = statusListener;

		String url = "http://"
				+ uploadUrl.substring(0, uploadUrl.indexOf(":")) + ":"
				+ testFileUrl;
		Logger.debug("status monitor url " + url);

		this.testFileUrl = url + "/test.data";
		this.uploadUrl = url + "/upload.php";
	}

	public void start() {
		memoryUsage = readMemoryInfo(mContext);
		refreshDeviceState();

		// Passing true lets checkVolume raise a muted stream before measuring it.
		checkVolume(true);

		IntentFilter intentFilter = new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED);
		batteryReceiver = new BatteryReceiver();
		// Battery-changed broadcasts are sticky, so the receiver gets the current level right
		// after registering and then gets every later change.
		mContext.registerReceiver(batteryReceiver, intentFilter);
		mRegistered = true;

		// The test file is downloaded into the temp dir, where runUploadTest later looks it up by
		// the hash code of testFileUrl.
		DownloadManager.getInstance().submit(
				com.nordabex.android.core.AppConstants.getTempDir(), testFileUrl,
				false, mDownloadListener);
	}

	/**
	 * get permission states
	 */
	public void refreshDeviceState() {
		cameraAvailable = DeviceUtil.hasCameraPermission(mContext);
		microphoneAvailable = DeviceUtil.hasRecordAudioPermission(mContext);
		if (statusListener != null) {
			statusListener.onDeviceState(cameraAvailable, microphoneAvailable);
		}
	}

	public void updateVolumeLevel() {
		checkVolume(false);
	}

	public void checkVolume(boolean adjust) {
		AudioManager audioManager = (AudioManager) mContext
				.getSystemService(Context.AUDIO_SERVICE);

		int maxVolume = audioManager.getStreamMaxVolume(0);
		int currentVolume = audioManager.getStreamVolume(0);

		Logger.log("status monitor audio " + currentVolume + "/" + maxVolume);

		// For example, 3 of 15 gives 20, and 0 of 15 gives 0, which is raised to the floor of 5.
		volumePercent = currentVolume * 100 / maxVolume;
		if (volumePercent < 5) {
			volumePercent = 5;
		}

		// When the stream starts muted, its volume is set to the maximum minus 2, but at least 3
		// (a maximum of 7 gives 5, a maximum of 4 gives 3). It is then measured again with adjust
		// false, so this happens only once.
		if (adjust && currentVolume == 0) {
			maxVolume -= 2;
			audioManager.setStreamVolume(0, Math.max(3, maxVolume), 0);
			checkVolume(false);
		}

	}

	/**
	 * 上传测速
	 */
	private void runUploadTest() {
		// The task runs under TASK_CODE_3, which is the code stop cancels.
		TaskRunner.runTaskIdReplacing(mContext,
				TaskRunner.TASK_CODE_3,
				new TaskRunner.EmptyTaskCallback() {

					@Override
					public void onDone() {
						Logger.i(TAG, "testUpload onDone");
						reportIfReady();
					}

					@Override
					public boolean doWork() {
						Logger.i(TAG, "testUpload doWork");
						Map<String, File> files = new HashMap<String, File>();
						// This name must match the file that the download in start produced from
						// the same URL.
						File file = new File(
								com.nordabex.android.core.AppConstants.getTempDir(),
								String.valueOf(testFileUrl.hashCode()));
						files.put("file", file);
						Logger.i(TAG,
								"testUpload doWork mUploadUrl "
										+ uploadUrl.toString());
						Logger.i(TAG, "testUpload doWork Name " + file.getName()
								+ " " + file.length() + " "
								+ file.getAbsolutePath());

						try {
							long startTime = System.currentTimeMillis();

							Logger.i(TAG, "testUpload doWork mUploadUrl "
									+ uploadUrl.toString());
							Logger.i(TAG, "testUpload doWork files " + files.toString() );
							
							// Each progress event recomputes the rate from the bytes written so
							// far and the time since startTime, then passes it to the listener.
							String response = HttpClient2.postMultipartWithProgress(uploadUrl, null, files,
									new UploadProgressListener() {

										@Override
										public void onProgress(
												long bytesWritten,
												long contentLength, boolean done) {
											Logger.i(TAG,
													"onRequestProgress bytesWritten "
															+ bytesWritten
															+ " contentLength "
															+ contentLength
															+ " done " + done);
											computeUploadRate(bytesWritten,
													System.currentTimeMillis(),
													startTime);
											statusListener.onUploadProgress(
													uploadPercent, uploadRate);
											Logger.i(
													TAG,
													"ProgressRequestI mUploadSpeedPercentage "
															+ uploadPercent
															+ " mUploadSpeed "
															+ uploadRate);
										}
									});
							// The final rate uses the whole file length over the total elapsed
							// time and overwrites the last progress value.
							computeUploadRate(file.length(),
									System.currentTimeMillis(), startTime);
							Logger.i(TAG, "testUpload doWork response "
									+ response);
							Logger.debug("status monitor upload " + response);
							// Any non-empty response counts as success. An exception or an empty
							// body returns false.
							return !TextUtils.isEmpty(response);
						} catch (Exception e) {
							if (com.nordabex.android.core.AppConstants.DEBUG) {
								e.printStackTrace();
							}
						}

						return false;
					}

					@Override
					public void onError() {
						super.onError();
						// Sets a zero upload text so that a later reportIfReady call, such as one
						// from the next battery broadcast, can still proceed.
						uploadRate = "0"+"KB/s";
					}
				});
	}

	private void computeUploadRate(long bytesWritten, long currentTime,
			long trafficTime) {
		// Divides bytes by elapsed seconds: 262144 bytes in 2000 ms gives 131072 B/s, which is 128
		// KB/s and an uploadPercent of 100.
		double uploadSpeed = 1.0 * bytesWritten
				/ ((currentTime - trafficTime) / 1000.0);
		uploadSpeedKb = (long) uploadSpeed / 1024;
		uploadPercent = (int) uploadSpeedKb * 100 / 128;
		uploadRate = Logger.formatFileSize(uploadSpeed) + "/s";
	}

	public void stop() {
		// A second stop, or a stop without start, does nothing.
		if (mRegistered) {
			mRegistered = false;
			mContext.unregisterReceiver(batteryReceiver);

			TaskRunner.cancel(TaskRunner.TASK_CODE_3);
		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private String readMemoryInfo(Context ctx) {
		ActivityManager mActivityManager = (ActivityManager) ctx
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		mActivityManager.getMemoryInfo(memInfo);
		long availableMemory = memInfo.availMem;

		freeMemoryMb = availableMemory / 1024 / 1024;

		String memoryUsage;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// Computes the used share of total memory: a total of 4096 MB with 1024 MB available
			// gives 75.
			memoryUsedPercent = (int) ((memInfo.totalMem - memInfo.availMem)
					* 100 / memInfo.totalMem);

			memoryUsage = android.text.format.Formatter.formatFileSize(ctx,
					memInfo.totalMem - memInfo.availMem)
					+ "/"
					+ android.text.format.Formatter.formatFileSize(ctx,
							memInfo.totalMem);
		} else {
			// totalMem is not available before JELLY_BEAN, so a fixed 60 and an empty usage text
			// are used instead.
			memoryUsedPercent = 60;
			memoryUsage = "";
		}

		return memoryUsage;
	}

	private void reportIfReady() {
		Logger.i(TAG, "notifyIfReady start BatteryFree " + batteryLevelText
				+ " DownloadRate " + downloadRate + " MemoryUsed "
				+ memoryUsage + " UploadRate " + uploadRate);

		// memoryUsage is not checked here; start sets it before the receiver is registered.
		if (!TextUtils.isEmpty(batteryLevelText)
				&& !TextUtils.isEmpty(downloadRate)
				&& !TextUtils.isEmpty(uploadRate)) {

			Logger.i(TAG, "notifyIfReady mLessonId " + mLessonId);
			// Only a positive lesson id sends the server report; the analytics events and onReport
			// happen either way. Once all three texts are set, every later battery broadcast
			// repeats the whole report.
			if (mLessonId > 0) {
				TaskRunner.runTaskWithoutDialog(mContext,
						new TaskRunner.EmptyTaskCallback() {

							@Override
							public boolean doWork() {
								Logger.i(TAG, "notifyIfReady doWork ");

								Map<String, String> params = new HashMap<String, String>();
								params.put("lessonid", "" + mLessonId);
								params.put("upload_speed", "" + uploadSpeedKb);
								params.put("download_speed", ""
										+ downloadSpeedKb);
								params.put("free_memory", "" + freeMemoryMb);
								// This volume comes from DeviceUtil, not from volumePercent.
								params.put("volume",
										""
												+ DeviceUtil
														.getSystemVolume(mContext));
								params.put("camera", cameraAvailable ? "1"
										: "0");
								params.put("microphone", microphoneAvailable ? "1"
										: "0");

								String response = com.nordabex.android.util.HttpClient2
										.get(ApiUrls.hostApiUrl("lesson_manage/set_user_situation"),
												params);
								Logger.debug("lesson monitor response: "
										+ response);
								return true;
							}

							@Override
							public void onDone() {
								Logger.i(TAG, "notifyIfReady onDone ");
							}

						});

			}

			MobclickAgent.onEvent(mContext, "BatteryFree", batteryLevelText);
			MobclickAgent.onEvent(mContext, "DownloadRate", downloadRate);
			MobclickAgent.onEvent(mContext, "MemoryUsed", memoryUsage);
			MobclickAgent.onEvent(mContext, "UploadRate", uploadRate);

			Logger.i(TAG, "notifyIfReady BatteryFree " + batteryLevelText
					+ " DownloadRate " + downloadRate + " MemoryUsed "
					+ memoryUsage + " UploadRate " + uploadRate);

			if (statusListener != null) {
				statusListener.onReport(this);
			}
		}
		Logger.i(TAG, "notifyIfReady end BatteryFree " + batteryLevelText
				+ " DownloadRate " + downloadRate + " MemoryUsed "
				+ memoryUsage + " UploadRate " + uploadRate);
	}

	public interface StatusListener {
		public void onReport(StatusMonitor monitor);

		public void onUploadProgress(int uploadPercentage, String mUploadSpeed);

		public void onDownloadProgress(int downloadPercentage,
				String downloadSpeed);

		public void onDeviceState(boolean camera, boolean microphone);
	}

	/**
	 * Tests the microphone by actually opening a 44.1 kHz stereo 16-bit recording. It returns true
	 * only if recording starts, and false on any exception, and it stops and releases the recorder
	 * before returning.
	 */
	public static boolean hasMicrophone(Context context) {

		int sampleRate = 44100;
		boolean isRecording = true;
		AudioRecord recorder = null;
		try {
			int minBuffer = AudioRecord.getMinBufferSize(sampleRate,
					AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
			recorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
					sampleRate, AudioFormat.CHANNEL_IN_STEREO,
					AudioFormat.ENCODING_PCM_16BIT, minBuffer);
			try {
				recorder.startRecording();

			} catch (IllegalStateException e) {
				// The recorder is released here because the early return skips the release below.
				if (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
					recorder.stop();
				}
				recorder.release();
				return false;
			}
			isRecording = recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING ? true
					: false;

			recorder.stop();
			recorder.release();
		} catch (Exception e) {
			isRecording = false;
		}

		return isRecording;
	}

}
