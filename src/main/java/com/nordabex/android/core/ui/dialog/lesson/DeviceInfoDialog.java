/*
 * Runs a pre-lesson device check. Seven circular gauges cover memory, upload, download,
 * microphone, camera, volume and battery; they fill while a StatusMonitor measures the device, and
 * a confirm control then lets the user enter the lesson. Control is chained through mHandler: 200
 * ms after creation the gauges are laid out on a circle, and 800 ms later start() launches the
 * sweeps, the monitor and a countdown. Whichever comes first, the monitor's report or the end of
 * the countdown, calls onTestReady. That shows the final values and lets the READY message unlock
 * confirm. Confirm also needs a volume of at least 5 percent.
 */
package com.nordabex.android.core.ui.dialog.lesson;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordabex.android.app.Room;
import com.nordabex.android.core.manager.StatusMonitor;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;
import com.nordabex.android.core.ui.dialog.MessageDialogBase;
import com.nordabex.android.core.ui.fragment.BlurDialogFragment;
import com.nordabex.android.core.ui.widget.CircleLayout;
import com.nordabex.android.core.ui.widget.CircularView;
import com.nordabex.android.core.ui.widget.TipPopup;
import com.nordabex.android.util.Logger;

import com.nordabex.android.student.R;

import permission.PermissionHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class DeviceInfoDialog extends MessageDialogBase {

	static final String TAG = "DeviceInfoDialog";

	/**
	 * Message codes mHandler dispatches on: ANIM lays out the circle, START begins the test, READY
	 * unlocks confirm once the test has reported, and VOLUME re-reads the volume after a volume
	 * key.
	 */
	private final static int HANDLER_MSG_ANIM = 0;
	private final static int HANDLER_MSG_START = 1;
	private final static int HANDLER_MSG_READY = 2;
	private final static int HANDLER_MSG_VOLUME = 3;

	private int mLessonId;
	private Room mRoom;
	private StatusMonitor mStatusMonitor;

	/**
	 * mTestReady is set by onTestReady once final values are shown. mEnterReady is set only when
	 * the READY handler sees mTestReady, and it alone lets a confirm click proceed.
	 */
	private boolean mTestReady = false;
	private boolean mEnterReady = false;

	private View mMemoryView;
	private View mUploadView;
	private View mDownloadView;
	private View mMicroView;
	private View mCameraView;
	private View mAudioView;
	private View mBatteryView;
	private View mConfirmView;
	private TextView mConfirmTextView;
	/**
	 * Countdown subscription. Disposing it, on READY or in dismiss, stops the label ticking and
	 * prevents its completion from calling onTestReady.
	 */
	private Disposable mdDisposable;
	private Callback mCallback;

	/**
	 * DialogFragment.
	 */
	public static class DeviceInfoFragment extends BlurDialogFragment {

		private int mLessonId;
		private Room mRoom;
		private Callback mCallback;

		private DeviceInfoDialog mDeviceInfoDialog;

		/**
		 * Only stores the values; onCreateDialog builds the dialog from them when the fragment
		 * first needs it.
		 */
		public static DeviceInfoFragment create(int lessonId, Room room, Callback listener) {
			DeviceInfoFragment fragment = new DeviceInfoFragment();
			fragment.mLessonId = lessonId;
			fragment.mRoom = room;
			fragment.mCallback = listener;
			return fragment;
		}

		/**
		 * Wraps an already built dialog, which onCreateDialog returns as is.
		 */
		public static DeviceInfoFragment create(DeviceInfoDialog dialog) {
			DeviceInfoFragment fragment = new DeviceInfoFragment();
			fragment.mDeviceInfoDialog = dialog;
			return fragment;
		}

		/**
		 * The lesson, room and listener factory gets its dialog built here. A fragment the system
		 * recreated has neither dialog nor room, so it closes instead of showing.
		 */
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			if (mDeviceInfoDialog == null && mRoom != null) {
				mDeviceInfoDialog = new DeviceInfoDialog(getActivity(), mLessonId, mRoom, mCallback);
			} else if (mDeviceInfoDialog == null) {
				// Turning off showsDialog before dismissing keeps the fragment from trying to show
				// the null dialog returned below.
				setShowsDialog(false);
				dismiss();
			}
			return mDeviceInfoDialog;
		}
	}

	/**
	 * Device callback.
	 */
	public interface Callback {
		void onConfirm();

		void onCancel();
	}

	/**
	 * Not cancelable, so back or an outside touch cannot skip the check; only the close button or
	 * confirm leave it.
	 */
	public DeviceInfoDialog(Context context, int lessonId, Room room, Callback listener) {
		super(context, R.style.DialogThemeLight);
		setCancelable(false);
		mLessonId = lessonId;
		mRoom = room;
		mCallback = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_device_info);
		// While the dialog has focus, volume keys change the voice-call stream; onKeyDown then
		// schedules a refresh of the audio gauge.
		setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
		setCancelable(false);

		mMemoryView = findViewById(R.id.memory_rl);
		mUploadView = findViewById(R.id.upload_rl);
		mDownloadView = findViewById(R.id.download_rl);

		mMicroView = findViewById(R.id.mic_rl);
		mCameraView = findViewById(R.id.camera_rl);

		mAudioView = findViewById(R.id.audio_rl);
		mBatteryView = findViewById(R.id.battery_rl);

		// First step of the handler chain; ANIM in turn posts START 800 ms later, so start() runs
		// about one second after creation.
		mHandler.sendEmptyMessageDelayed(HANDLER_MSG_ANIM, 200);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The default key handling still runs and its result is returned unchanged. The volume
		// re-read is queued 100 ms later, after that handling has taken place.
		boolean retValue = super.onKeyDown(keyCode, event);
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			mHandler.sendEmptyMessageDelayed(HANDLER_MSG_VOLUME, 100);
			break;
		}
		return retValue;
	}

	/**
	 * Lets a caller re-query camera and microphone state, for example after returning from the
	 * permission settings that onClick opens. Before start() there is no monitor, and this does
	 * nothing.
	 */
	public void handleActivityStart() {
		if (mStatusMonitor != null) {
			mStatusMonitor.refreshDeviceState();
		}
	}

	/**
	 * Memory, network, volume and battery sweep over 5 s, and microphone and camera over 2 s.
	 * READY is queued at the same 2 s, but it only acts if the test has reported by then.
	 */
	private void start() {
		start(mMemoryView, 5000L);
		start(mUploadView, 5000L);
		start(mDownloadView, 5000L);

		start(mAudioView, 5000L, 36);
		start(mBatteryView, 5000L);

		start(mMicroView, 2000L);
		start(mCameraView, 2000L);

		mHandler.sendEmptyMessageDelayed(HANDLER_MSG_READY, 2000L);

		// The confirm views are first looked up here. ready(), the READY handler and countDown all
		// use them, and each is reached only from this method or later.
		mConfirmView = findViewById(R.id.confirm_rl);
		mConfirmView.setOnClickListener(this);
		mConfirmTextView = (TextView) findViewById(R.id.confirm_tv);

		mStatusMonitor = new StatusMonitor(mContext, mLessonId, mRoom.getDrawServer(), mRoom.getNotes(),
				new StatusMonitor.StatusListener() {

					@Override
					public void onReport(StatusMonitor monitor) {
						onTestReady(monitor);
					}

					@Override
					public void onDownloadProgress(final int percent, final String hint) {
						// Progress arrives through the listener and is posted through mHandler, so
						// the views change on the handler's thread. With a threshold of 20, a
						// figure below 20 percent shows in red.
						mHandler.post(new Runnable() {

							@Override
							public void run() {
								update(mDownloadView, percent, hint, 20, true);
							}
						});
					}

					@Override
					public void onUploadProgress(final int percent, final String hint) {
						mHandler.post(new Runnable() {

							@Override
							public void run() {
								update(mUploadView, percent, hint, 20, true);
							}
						});
					}

					@Override
					public void onDeviceState(final boolean hasCameraEnable,
							final boolean hasRecordEnable) {
						mHandler.post(new Runnable() {

							@Override
							public void run() {
								// A granted camera or microphone shows a full ring with "open"
								// text; a missing one shows a red full ring.
								updateSetting(mCameraView, hasCameraEnable);
								updateSetting(mMicroView, hasRecordEnable);
							}
						});
					}
				});
		mStatusMonitor.start();

		// The countdown starts after the monitor, so its completion always finds mStatusMonitor
		// set.
		countDown();

		findViewById(R.id.btn_close).setOnClickListener(this);
	}

	/**
	 * Can run twice, once from the report and once when the countdown ends, and the null check
	 * covers the countdown path. It stops the monitor, shows its last values, and makes sure a
	 * READY message is pending.
	 */
	private void onTestReady(StatusMonitor monitor) {
		if (monitor != null) {
			StringBuilder builder = new StringBuilder();
			builder.append(monitor.memoryUsage);
			builder.append("\n");
			builder.append(monitor.batteryLevelText);
			builder.append("\n");
			builder.append("d").append(monitor.downloadRate);
			builder.append("\n");
			builder.append("u").append(monitor.uploadRate);
			Logger.debug("status monitor " + builder.toString().replace("\n", " "));

			monitor.stop();

			update(monitor);
			mTestReady = true;

			// If the 2 s READY queued by start() is still pending, that message will handle
			// readiness; otherwise readiness is signalled now. This keeps at most one READY in the
			// queue.
			if (!mHandler.hasMessages(HANDLER_MSG_READY)) {
				mHandler.sendEmptyMessage(HANDLER_MSG_READY);
			}
		}
	}

	private void countDown() {
		// Emits 17 ticks, 0 through 16, one second apart starting at once, and observed on the
		// main thread. The label shows 15 minus the tick, so tick 0 reads "(15s)" and tick 3 reads
		// "(12s)". On completion the test is forced ready with whatever the monitor holds.
		mdDisposable = Flowable.intervalRange(0, 17, 0, 1, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<Long>() {

					@Override
					public void accept(Long time) throws Exception {
						int second = 15 - time.intValue();
						StringBuffer buffer = new StringBuffer();
						buffer.append(getContext().getString(R.string.device_wait)).append("(")
								.append(second).append("s)");
						mConfirmTextView.setText(buffer.toString());
					}
				})
				.doOnComplete(new Action() {

					@Override
					public void run() throws Exception {
						onTestReady(mStatusMonitor);
					}
				})
				.subscribe();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Drops every pending step, so a delayed ANIM, START, READY or VOLUME message cannot touch
		// views after the window is gone.
		mHandler.removeMessages(HANDLER_MSG_ANIM);
		mHandler.removeMessages(HANDLER_MSG_START);
		mHandler.removeMessages(HANDLER_MSG_READY);
		mHandler.removeMessages(HANDLER_MSG_VOLUME);
	}

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			Logger.i(TAG, "mHandler msg.what " + msg.what);
			if (msg.what == HANDLER_MSG_ANIM) {
				// The gauges are placed on a circle of radius 175 dp over 800 ms, and START is
				// queued for when that layout animation ends.
				CircleLayout circleLayout = new CircleLayout(
						(ViewGroup) findViewById(R.id.info_container),
						Logger.dip2px(mContext, 175));
				circleLayout.layoutCircle(800);
				mHandler.sendEmptyMessageDelayed(HANDLER_MSG_START, 800);
			} else if (msg.what == HANDLER_MSG_START) {
				start();
			} else if (msg.what == HANDLER_MSG_READY) {
				// A READY that arrives before the test is ready is ignored; onTestReady sends
				// another once it is.
				if (mTestReady) {
					mEnterReady = true;
					if (mdDisposable != null)
						mdDisposable.dispose();
					mConfirmTextView.setText(R.string.device_confirm);
					ready();
				}
			} else if (msg.what == HANDLER_MSG_VOLUME) {
				// Before start() there is no monitor, so a volume key pressed early changes
				// nothing here.
				if (mStatusMonitor != null) {
					mStatusMonitor.updateVolumeLevel();
					update(mAudioView, mStatusMonitor.volumePercent, 10, true);
					ready();
				}
			}
		};
	};

	private void start(View circleView, long moveCost) {
		// The default divider angle is 72; only the audio gauge passes 36.
		start(circleView, moveCost, 72);
	}

	/**
	 * Expects the gauge's first child to be a CircularView, which sweeps a full 360 degrees over
	 * moveCost ms. It also makes the gauge clickable, so onClick can show its tip.
	 */
	private void start(View circleView, long moveCost, int splitterAngle) {
		ViewGroup circleViewGroup = (ViewGroup) circleView;
		CircularView area = (CircularView) circleViewGroup.getChildAt(0);
		area.animateTo(360, moveCost);
		area.setSplitterAngle(splitterAngle);
		circleView.setOnClickListener(this);
	}

	private void update(StatusMonitor monitor) {
		// Thresholds: memory turns red above 90 percent used, battery below 60, volume below 10,
		// and upload and download below 20.
		update(mMemoryView, monitor.memoryUsedPercent, 90, false);
		update(mBatteryView, monitor.batteryLevel, 60, true);
		update(mAudioView, monitor.volumePercent, 10, true);
		update(mUploadView, monitor.uploadPercent, monitor.uploadRate, 20, true);
		update(mDownloadView, monitor.downloadPercent, monitor.downloadRate, 20, true);
	}

	/**
	 * Uses the number itself as the label, for example 45 becomes "45%".
	 */
	private void update(View circleView, int percent, int textThreshold, boolean lowIsBad) {
		update(circleView, percent, percent + "%", textThreshold, lowIsBad);
	}

	private void updateSetting(View circleView, boolean enable) {
		update(circleView, 100, getString(enable ? R.string.device_has_open
				: R.string.device_not_open), 20, enable);
		// The listener is cleared once access is granted, so only a missing camera or microphone
		// still opens the settings when tapped.
		circleView.setOnClickListener(enable ? null : this);
	}

	/**
	 * Expects child 0 to be the CircularView and child 1 a group whose child 1 is the label.
	 * Percent is capped at 100 but not floored, and the angle is 360 * percent / 100 in integer
	 * math, so 45 gives 162 degrees.
	 */
	private void update(View circleView, int percent, String text, int textThreshold, boolean lowIsBad) {
		final int _100PERCENT = 100;
		final int FULLANGLE = 360;

		if (percent > _100PERCENT) {
			percent = _100PERCENT;
		}
		ViewGroup circleViewGroup = (ViewGroup) circleView;
		CircularView area = (CircularView) circleViewGroup.getChildAt(0);
		int angle = FULLANGLE * percent / _100PERCENT;
		area.animateTo(angle, 500);

		// Text turns red when the value is on the bad side of the threshold.
		boolean quality = true;
		// A value exactly at the threshold counts as good. With lowIsBad and a threshold of 20, 15
		// turns red; for memory, with a threshold of 90, 95 turns red.
		if (lowIsBad) {
			quality = percent >= textThreshold;
		} else {
			quality = percent <= textThreshold;
		}

		ViewGroup textGroup = (ViewGroup) circleViewGroup.getChildAt(1);
		TextView textView = (TextView) textGroup.getChildAt(1);
		textView.setText(text);
		int color = quality ? R.color.text_color_gray : R.color.text_color_red;
		textView.setTextColor(mContext.getResources().getColor(color));
	}

	/**
	 * Uses the same 5 percent volume limit that onClick checks. Below it, the confirm background
	 * is disabled and its text turns black.
	 */
	private void ready() {
		boolean ready = mStatusMonitor.volumePercent >= 5;
		ViewGroup confirmViewGroup = (ViewGroup) mConfirmView;
		confirmViewGroup.getChildAt(0).setEnabled(ready);

		int color = ready ? R.color.text_color_white : R.color.black;
		mConfirmTextView.setTextColor(mContext.getResources().getColor(color));
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		int id = view.getId();
		if (id == R.id.btn_close) {
			dismiss();
			if (mCallback != null) {
				mCallback.onCancel();
			}
		} else if (id == R.id.confirm_rl) {
			if (mEnterReady) {
				if (mStatusMonitor.volumePercent >= 5) {
					dismiss();
					if (mCallback != null) {
						mCallback.onConfirm();
					}
				} else {
					if (mConfirmDialog == null) {
						mConfirmDialog = new ConfirmDialog(mContext);
						mConfirmDialog.setMessgae(getString(R.string.device_audio_alert));
						mConfirmDialog.setOkText(getString(R.string.confirm_ok));
						mConfirmDialog.setSingleButton(true);
						mConfirmDialog.clearDim();
					}
					mConfirmDialog.show();
				}
			}
		} else if (view == mMicroView || view == mCameraView) {
			PermissionHelper.openPermissionSettings(mContext);
		} else {
			showTip(view);
		}
	}

	private ConfirmDialog mConfirmDialog;

	private TipPopup mTipPopup;

	/**
	 * A single popup is reused for every gauge. Each gauge sets its text, an arrow image and an
	 * anchor offset worked out from the view size; memory, for example, sits half its width across
	 * and one height above the gauge.
	 */
	private void showTip(View view) {
		if (mTipPopup == null) {
			mTipPopup = new TipPopup(getContext());
		}
		int id = view.getId();
		if (id == R.id.memory_rl) {
			mTipPopup.setText(R.string.device_memory_tip, R.drawable.ic_device_info_popup_top);
			mTipPopup.setX(view.getWidth() / 2);
			mTipPopup.setY(-view.getHeight());
			mTipPopup.setOffsetMode(9);
		} else if (id == R.id.upload_rl) {
			mTipPopup.setText(R.string.device_upload_tip, R.drawable.ic_device_info_popup_left);
			mTipPopup.setX(0);
			mTipPopup.setY(-view.getHeight() / 2);
			mTipPopup.setOffsetMode(6);
		} else if (id == R.id.download_rl) {
			mTipPopup.setText(R.string.device_download_tip, R.drawable.ic_device_info_popup_left);
			mTipPopup.setX(0);
			mTipPopup.setY(-view.getHeight() / 2);
			mTipPopup.setOffsetMode(6);
		} else if (id == R.id.mic_rl) {
			mTipPopup.setText(R.string.device_mic_tip, R.drawable.ic_device_info_popup_bottom);
			mTipPopup.setX(view.getWidth() / 2);
			mTipPopup.setY(0);
			mTipPopup.setOffsetMode(1);
		} else if (id == R.id.camera_rl) {
			mTipPopup.setText(R.string.device_camera_tip, R.drawable.ic_device_info_popup_bottom);
			mTipPopup.setX(view.getWidth() / 2);
			mTipPopup.setY(0);
			mTipPopup.setOffsetMode(1);
		} else if (id == R.id.audio_rl) {
			mTipPopup.setText(R.string.device_audio_tip, R.drawable.ic_device_info_popup_right);
			mTipPopup.setX(view.getWidth());
			mTipPopup.setY(-view.getHeight() / 2);
			mTipPopup.setOffsetMode(2);
		} else if (id == R.id.battery_rl) {
			mTipPopup.setText(R.string.device_battery_tip, R.drawable.ic_device_info_popup_right);
			mTipPopup.setX(view.getWidth());
			mTipPopup.setY(-view.getHeight() / 2);
			mTipPopup.setOffsetMode(2);
		}
		mTipPopup.setAnchorView(view);
		mTipPopup.show();
	}

	@Override
	public void dismiss() {
		if (mStatusMonitor != null) {
			mStatusMonitor.stop();
		}
		if (mdDisposable != null) {
			mdDisposable.dispose();
		}
		super.dismiss();
	}
}
