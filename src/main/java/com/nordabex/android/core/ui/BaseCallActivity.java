/*
 * Base activity for lesson calls: it owns a LessonManager, wraps its call controls in protected
 * and public methods, and passes each lifecycle step on to it. The manager reports events through
 * CallbackForwarder, which turns each callback into a Message tagged with a MESSAGE_ code and
 * posts it to mHandler. handleMessage then unpacks arg1, arg2 and obj and calls the matching on...
 * hook. Subclasses override those hooks, most of which only log, to react to events on the
 * handler's thread rather than on the callback's thread.
 */
package com.nordabex.android.core.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.util.Logger;

import java.lang.ref.WeakReference;

import org.fenvavia.ngn.ILessonCallback;
import org.fenvavia.ngn.LessonManager;

public abstract class BaseCallActivity extends BaseRootActivity {

	/**
	 * Built in onCreate and used by every control and lifecycle method, so none of them may run
	 * before onCreate.
	 */
	private LessonManager mLessonManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The forwarder holds this activity only weakly, and the manager is created before
		// super.onCreate, so it already exists while the superclass's onCreate runs.
		mLessonManager = new LessonManager(this, new CallbackForwarder(this));
		super.onCreate(savedInstanceState);
	}

	/**
	 * Forwards every argument unchanged except speakerOn, which is forced off when videoOnly is
	 * set: videoOnly=true with speakerOn=true reaches the manager as false. Returns the manager's
	 * result.
	 */
	protected final boolean start(String domain, String username, String password, String channel, String instance,
			int videoWidth, int videoHeight, boolean audioOnly, boolean videoOnly, boolean speakerOn) {
		return mLessonManager.start(domain, username, password, channel, instance, videoWidth, videoHeight, audioOnly, videoOnly,
				videoOnly ? false : speakerOn);
	}

	protected void leaveCall() {
		mLessonManager.leaveCall();
	}

	protected boolean isSendingVideo() {
		return mLessonManager.isSendingVideo();
	}

	protected final void muteLocalAudioStream(boolean mute) {
		mLessonManager.muteLocalAudioStream(mute);
	}

	public final void setSpeakerphoneOn(boolean on) {
		mLessonManager.setSpeakerphoneOn(on);
	}

	public final void switchSpeakerphoneOn() {
		mLessonManager.switchSpeakerphoneOn();
	}

	public final boolean isSpeakerphoneOn() {
		return mLessonManager.isSpeakerphoneOn();
	}

	public void toggleVideoVisibility(boolean visibility) {
		mLessonManager.toggleVideoVisibility(visibility);
	}

	public void muteLocalVideoStream(boolean mute) {
		mLessonManager.muteLocalVideoStream(mute);
	}

	// called by handler

	protected void onRegistered() {
		Logger.log("basecall: onRegistered");
	}

	protected void onRegisterError() {
		Logger.log("basecall: onRegisterError");
	}

	protected void onCallError() {
		Logger.log("basecall: onCallError");
	}

	protected void onCalled() {
		Logger.log("basecall: onCalled");
	}

	protected void onCallSuccess() {
		Logger.log("basecall: onCallSuccess");
	}

	protected void onCallOffline() {
		Logger.log("basecall: onCallOffline");
	}

	protected void loadTryingView() {
	}

	protected void onCallTransfer() {
		Logger.log("basecall: onCallTransfer");
	}

	protected void onCallSuicide() {
		Logger.log("basecall: onCallSuicide");
	}

	protected void onLocalPreviewStarted() {
		Logger.log("basecall: onLocalPreviewStarted");
	}

	protected void onVideoStatusChanged(int uid, boolean online, boolean muted) {
		Logger.debug("basecall: onVideoStatusChanged " + uid + " " + online + " " + muted);
		// The message always goes to Logger.debug, and goes to Logger.log as well only when
		// AppConstants.DEBUG is set.
		if (AppConstants.DEBUG) {
			Logger.log("basecall: onVideoStatusChanged " + uid + " " + online + " " + muted);
		}
	}

	protected void onAudioVolumeIndication(int uid, int totalVolume) {

	}

	protected void onAudioQuality(int uid, int quality, short delay, short lost) {

	}

	protected void onNetworkQuality(int uid, int txQuality, int rxQuality) {

	}

	protected void onLeaveChannel() {
		Logger.debug("BaseCallActivity protected onLeaveChannel ");
		if (AppConstants.DEBUG) {
			Logger.log("BaseCallActivity protected onLeaveChannel ");
		}
	}

	protected void onError(int code) {
		Logger.debug("BaseCallActivity protected onError code " + code);
		if (AppConstants.DEBUG) {
			Logger.log("basecall: onError code " + code);
		}
	}

	protected void onVideoFloatWindowPermissionError(String extraInfo) {
		Logger.debug("BaseCallActivity protected onVideoFloatWindowPermissionError error " + extraInfo);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.log("basecall: onStart");
		mLessonManager.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.log("basecall: onPause");
		mLessonManager.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.log("basecall: onResume");
		mLessonManager.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		Logger.log("basecall: onStop");
		mLessonManager.onStop();
	}

	@Override
	protected void onDestroy() {
		// The manager is torn down and unbound from this activity before the superclass's
		// onDestroy, which is the reverse of onCreate, where it was built before super.onCreate.
		Logger.log("basecall: onDestroy");
		mLessonManager.onDestroy();
		mLessonManager.unbind(this);
		super.onDestroy();
	}

	/**
	 * Created as a field with the no-argument Handler constructor, so it is tied to the looper of
	 * the thread that constructs the activity, and every hook below runs on that thread.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Decodes each message back into hook arguments, reversing the packing in
			// CallbackForwarder; any code not listed here is dropped silently.
			switch (msg.what) {
			case MESSAGE_REGISTERED:
				onRegistered();
				break;
			case MESSAGE_REGISTER_ERROR:
				onRegisterError();
				break;
			case MESSAGE_CALLED:
				onCalled();
				break;
			case MESSAGE_LOCAL_PREVIEW:
				onLocalPreviewStarted();
				break;
			case MESSAGE_CALL_SUCCESS:
				onCallSuccess();
				break;
			case MESSAGE_CALL_TRANSFERRING:
				onCallTransfer();
				break;
			case MESSAGE_CALL_OFFLINE:
				onCallOffline();
				break;
			case MESSAGE_CALL_ERROR:
				onCallError();
				break;
			case MESSAGE_CALL_SUICIDE:
				onCallSuicide();
				break;
			case MESSAGE_VIDEO_CHANGED:
				// uid arrives boxed in obj, while arg1 and arg2 carry online and muted as 1 or 0,
				// so any value above zero means true.
				onVideoStatusChanged((Integer) msg.obj, msg.arg1 > 0, msg.arg2 > 0);
				break;
			case MESSAGE_AUDIO_VOLUME:
				onAudioVolumeIndication(msg.arg1, msg.arg2);
				break;
			case MESSAGE_AUDIO_QUALITY:
				// Only uid and quality travel in arg1 and arg2, so delay and lost always reach the
				// hook as zero.
				onAudioQuality(msg.arg1, msg.arg2, (short) 0, (short) 0);
				break;
			case MESSAGE_NETWORK_QUALITY:
				// arg1 is the uid, arg2 is txQuality, and rxQuality arrives boxed in obj.
				onNetworkQuality(msg.arg1, msg.arg2, (Integer) msg.obj);
				break;
			case MESSAGE_ERROR:
				onError(msg.arg1);
				break;
			case MESSAGE_LEAVE_CHANNEL:
				onLeaveChannel();
				break;
			case MESSAGE_VIDEO_FLOATWINDOWPERMISSION_ERROR:
				onVideoFloatWindowPermissionError((String) msg.obj);
				break;
			}
		}

	};

	/**
	 * Message codes shared by CallbackForwarder and mHandler; each must stay unique, because
	 * handleMessage switches on them.
	 */
	private static final int MESSAGE_REGISTERED = 0;
	private static final int MESSAGE_REGISTER_ERROR = 1;
	private static final int MESSAGE_LOCAL_PREVIEW = 2;
	private static final int MESSAGE_CALLED = 3;
	private static final int MESSAGE_CALL_TRANSFERRING = 4;
	private static final int MESSAGE_CALL_SUCCESS = 5;
	private static final int MESSAGE_CALL_OFFLINE = 6;
	private static final int MESSAGE_CALL_ERROR = 7;
	private static final int MESSAGE_CALL_SUICIDE = 8;
	private static final int MESSAGE_VIDEO_CHANGED = 9;
	private static final int MESSAGE_AUDIO_VOLUME = 10;
	private static final int MESSAGE_AUDIO_QUALITY = 11;
	private static final int MESSAGE_NETWORK_QUALITY = 12;
	private static final int MESSAGE_ERROR = 13;
	private static final int MESSAGE_LEAVE_CHANNEL = 14;
	private static final int MESSAGE_VIDEO_FLOATWINDOWPERMISSION_ERROR = 15;

	/**
	 * Binder callback that relays events into the activity's handler. It is static and keeps only
	 * a WeakReference, so a live callback does not keep a destroyed activity reachable; once the
	 * activity has been collected, its events are dropped.
	 */
	private static class CallbackForwarder extends ILessonCallback.Stub {

		WeakReference<BaseCallActivity> activityRef;

		public CallbackForwarder(BaseCallActivity activity) {
			activityRef = new WeakReference<BaseCallActivity>(activity);
		}

		@Override
		public void onRegistered() throws RemoteException {
			dispatchEmptyMessage(MESSAGE_REGISTERED);
		}

		@Override
		public void onRegisterError() throws RemoteException {
			dispatchEmptyMessage(MESSAGE_REGISTER_ERROR);
		}

		@Override
		public void onLocalPreviewStarted() throws RemoteException {
			dispatchEmptyMessage(MESSAGE_LOCAL_PREVIEW);
		}

		@Override
		public void onCalled() throws RemoteException {
			dispatchEmptyMessage(MESSAGE_CALLED);
		}

		@Override
		public void onCallTransfer() throws RemoteException {
			dispatchEmptyMessage(MESSAGE_CALL_TRANSFERRING);
		}

		@Override
		public void onCallSuccess() throws RemoteException {
			dispatchEmptyMessage(MESSAGE_CALL_SUCCESS);
		}

		@Override
		public void onCallOffline() throws RemoteException {
			dispatchEmptyMessage(MESSAGE_CALL_OFFLINE);
		}

		@Override
		public void onCallError() throws RemoteException {
			dispatchEmptyMessage(MESSAGE_CALL_ERROR);
		}

		@Override
		public void onCallSuicide() throws RemoteException {
			dispatchEmptyMessage(MESSAGE_CALL_SUICIDE);
		}

		@Override
		public void onVideoStatusChanged(int uid, boolean online, boolean mute) throws RemoteException {
			Logger.i("onAudioQuality", "BaseCallActivity onVideoStatusChanged uid " + uid + " online " + online + " muted " + mute);
			// Packs the booleans as 1 or 0 into arg1 and arg2 and boxes uid into obj, matching the
			// decoding in handleMessage.
			dispatchMessage(MESSAGE_VIDEO_CHANGED, online ? 1 : 0, mute ? 1 : 0, uid);
		}

		@Override
		public void onAudioVolumeIndication(int uid, int totalVolume) throws RemoteException {
			dispatchMessage(MESSAGE_AUDIO_VOLUME, uid, totalVolume, null);
		}

		@Override
		public void onAudioQuality(int uid, int quality, int delay, int lost) throws RemoteException {
			Logger.debug("BaseCallActivity onAudioQuality quality " + quality + " uid " + uid + " delay " + delay);
			// Only uid and quality are packed into the message.
			dispatchMessage(MESSAGE_AUDIO_QUALITY, uid, quality, null);
		}

		@Override
		public void onNetworkQuality(int uid, int txQuality, int rxQuality) throws RemoteException {
			// With both int slots taken by uid and txQuality, rxQuality is autoboxed into obj.
			dispatchMessage(MESSAGE_NETWORK_QUALITY, uid, txQuality, rxQuality);
		}

		@Override
		public void onError(int code) throws RemoteException {
			Logger.debug("BaseCallActivity onError code " + code);
			dispatchMessage(MESSAGE_ERROR, code, 0, null);
		}

		@Override
		public void onLeaveChannel() throws RemoteException {
			Logger.debug("BaseCallActivity onLeaveChannel ");
			dispatchEmptyMessage(MESSAGE_LEAVE_CHANNEL);
		}

		@Override
		public void onVideoFloatWindowPermissionError(String extraInfo) throws RemoteException {
			Logger.debug("BaseCallActivity onVideoFloatWindowPermissionError error " + extraInfo);
			// The text goes in obj, and both int slots are zero.
			dispatchMessage(MESSAGE_VIDEO_FLOATWINDOWPERMISSION_ERROR, 0, 0, extraInfo);
		}

		private void dispatchMessage(int what, int arg1, int arg2, Object obj) {
			// Looks up the activity on each call and skips the message if it has been
			// garbage-collected. obtainMessage takes a Message from the pool, and sendToTarget
			// queues it on mHandler.
			BaseCallActivity activity = activityRef.get();
			if (activity != null) {
				activity.mHandler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
			}
		}

		private void dispatchEmptyMessage(int what) {
			// Same weak lookup as dispatchMessage, for codes that carry no payload.
			BaseCallActivity activity = activityRef.get();
			if (activity != null) {
				activity.mHandler.sendEmptyMessage(what);
			}
		}
	}
}
