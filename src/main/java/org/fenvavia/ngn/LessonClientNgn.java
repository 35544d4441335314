/*
 * Drives one call through the Ngn stack. start stores the caller, the remote and the flags, builds
 * a sip: URI and registers through an ImsHelper, which reports back as broadcasts to mReceiver. A
 * REGISTRATION_OK broadcast triggers call, which creates a fresh CallHelper to place the call.
 * CallHelper then reports progress through mCallHelperCallback, which updates mCurrentView and
 * adds the local preview or a face-detection view to the overlay. Audio controls and lifecycle
 * calls go to the CallHelper only while one exists, and onDestroy releases the overlay at once but
 * posts a message so both helpers are torn down later on the handler's looper.
 */
package org.fenvavia.ngn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.nordabex.android.app.receiver.FaceDetectReceiver;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.manager.FaceDetectHandler;
import com.nordabex.android.core.manager.OverlayViewHelper;
import com.nordabex.android.core.ui.view.FaceDetectView;
import com.nordabex.android.util.Logger;

import app.resource.ResourceIds;

import java.util.Date;

import org.fenvavia.ngn.events.NgnInviteEventArgs;
import org.fenvavia.ngn.events.NgnInviteEventTypes;
import org.fenvavia.ngn.events.NgnMediaPluginEventArgs;
import org.fenvavia.ngn.events.NgnMediaPluginEventTypes;
import org.fenvavia.ngn.events.NgnRegistrationEventArgs;
import org.fenvavia.ngn.events.NgnRegistrationEventTypes;
import org.fenvavia.ngn.media.NgnMediaType;

public class LessonClientNgn extends LessonClientBase {
    /**
     * Overlay that receives the local preview and the face-detection view; it is released in
     * onDestroy, and its errors are only logged.
     */
    private OverlayViewHelper mViewHelper;
    private Context mContext;
    private ImsHelper mImsHelper;
    private boolean mVideoEnabled;
    private boolean mFaceDetectionEnabled;
    /**
     * The call stage last loaded; set by the load*View methods and read by loadInCallView to skip
     * a repeated audio load.
     */
    protected enum ViewType {
        ViewNone,
        ViewTrying,
        ViewInCall,
        ViewProxSensor,
        ViewTermwait,
    }
    private ViewType mCurrentView;
    /**
     * Full sip: target built in start and used by call; mRemote keeps the bare remote name, which
     * FaceDetectHandler receives together with mUserName.
     */
    private String mRemoteUri;
    private String mUserName;
    private String mRemote;

    /**
     * Only creates the overlay helper; no registration or call happens until start.
     */
    public LessonClientNgn(Context context) {
        mContext = context;
        mViewHelper = new OverlayViewHelper(mContext, new OverlayViewHelper.ErrorListener() {
            @Override
            public void onError(String s) {
                log("ViewHelper onError");
            }
        });
    }

    @Override
    public void release() {

    }

    /**
     * Null until a registration succeeds and call runs; every forwarding method checks it, and the
     * destroy handler sets it back to null.
     */
    private CallHelper mCallHelper;

    @Override
    public void onCreate() {
        log("onCreate");
    }

    /**
     * Precondition: mCallHelper is null, which call ensures by destroying and clearing any earlier
     * helper first; the Java assert only checks this when assertions are enabled at runtime.
     */
    private void init() {
        assert(mCallHelper == null);

        mCurrentView = ViewType.ViewNone;
        mCallHelper = new CallHelper(mContext, mCallHelperCallback);
    }

    /**
     * Returns true as soon as registration is requested; success arrives later as a broadcast, and
     * failure either as a broadcast or as onRegisterError when ImsHelper.register refuses at once.
     * Example: remote "room7" with domain "lessons" gives mRemoteUri "sip:room7@lessons". The
     * fields are set before register because register reads mUserName, and the later call reads
     * mRemoteUri and mVideoEnabled.
     */
    @Override
    public boolean start(String userName, String remote, String domain, String password, int localPort, int remotePort, boolean secure, boolean videoEnabled, boolean faceDetectionEnabled) {
        log("start " + userName + " " + remote + " " + domain + " " + secure + " " + videoEnabled);
        mUserName = userName;
        mRemote = remote;
        mRemoteUri = "sip:" + remote + "@" + domain;
        mVideoEnabled = videoEnabled;
        mFaceDetectionEnabled = faceDetectionEnabled;
        register(domain, password, secure);
        return true;
    }

    /**
     * Runs the same pause, stop, destroy order as the end of a screen lifecycle, so helper
     * teardown happens through onDestroy's posted message.
     */
    @Override
    public void leaveCall() {
        onPause();
        onStop();
        onDestroy();
    }

    /**
     * Needs mUserName, which start sets.
     */
    @Override
    public void register(String domain, String password, boolean secure) {
        assert !TextUtils.isEmpty(mUserName);
        // If an ImsHelper already exists, it is hung up, unregistered and released, and
        // onRegisterError is reported; no new registration is made in this call, so the next
        // register starts from a null helper.
        if (null != mImsHelper) {
            log("register again");
            mImsHelper.hangUp();
            mImsHelper.unregister();
            mImsHelper.release();
            mImsHelper = null;

            onRegisterError();
        } else {
            if (null == mImsHelper) {
                mImsHelper = new ImsHelper(mContext, mReceiver);
            }
            // The helper is started before register. A false return means the request failed
            // synchronously, while success is reported only through mReceiver.
            mImsHelper.start();
            if (!mImsHelper.register(mUserName, domain, password, secure)) {
                onRegisterError();
            }
        }
    }

    /**
     * False whenever no call is in progress, since the helper exists only after call.
     */
    @Override
    public boolean isSendingVideo() {
        return null != mCallHelper && mCallHelper.isSendingVideo();
    }

    @Override
    public void muteLocalAudioStream(boolean mute) {
        // Before a call exists, the mute request is only logged and is not remembered for the next
        // call.
        if (null != mCallHelper) {
            mCallHelper.setMute(mute);
        } else {
            log("setMute null " + mute);
        }
    }

    @Override
    public void setSpeakerphoneOn(boolean on) {
        if (null != mCallHelper) {
            mCallHelper.setSpeakerphoneOn(on);
        } else {
            log("setSpeakerphoneOn null " + on);
        }
    }

    @Override
    public void switchSpeakerphoneOn() {
        if (null != mCallHelper) {
            mCallHelper.switchSpeakerphoneOn();
        } else {
            log("switchSpeakerphoneOn null ");
        }
    }

    @Override
    public boolean isSpeakerphoneOn() {
        // With no call helper, the speakerphone is reported off.
        if (null != mCallHelper) {
            return mCallHelper.isSpeakerphoneOn();
        } else {
            log("isSpeakerphoneOn null ");
            return false;
        }
    }

    @Override
    public void toggleVideoVisibility(boolean visible) {

    }

    @Override
    public void muteLocalVideoStream(boolean mute) {

    }

    /**
     * Receives the broadcasts for the ImsHelper created in register; it dispatches on the intent
     * action and reads the event from the EXTRA_EMBEDDED parcelable.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.debug("intent:" + intent);
            if(NgnRegistrationEventArgs.ACTION_REGISTRATION_EVENT.equals(intent.getAction())){
                NgnRegistrationEventArgs args = intent.getParcelableExtra(NgnRegistrationEventArgs.EXTRA_EMBEDDED);
                // A successful registration immediately places the call, so each REGISTRATION_OK
                // leads to call.
                if(args.getEventType() == NgnRegistrationEventTypes.REGISTRATION_OK){
                    onRegistered();
                    call();
                }else if (args.getEventType() == NgnRegistrationEventTypes.REGISTRATION_NOK) {
                    onRegisterError();
                }else if (args.getEventType() == NgnRegistrationEventTypes.UNREGISTRATION_OK) {
                    // An unregistration with SIP code 903 goes to onCallOffline; any other code
                    // goes to onCallError.
                    if (args.getSipCode() == 903) {
                        onCallOffline();
                    } else {
                        onCallError();
                    }
                }
            }
            else if(NgnInviteEventArgs.ACTION_INVITE_EVENT.equals(intent.getAction())){
                NgnInviteEventArgs args = intent.getParcelableExtra(NgnInviteEventArgs.EXTRA_EMBEDDED);
                if (args.getMediaType() == NgnMediaType.AudioVideo
                        || args.getMediaType() != NgnMediaType.Audio) {
                }
                // Only CONNECTED invite events are reported upward, as onCallSuccess.
                if (args.getEventType() == NgnInviteEventTypes.CONNECTED) {
                    onCallSuccess();
                }
            }
            else if(NgnMediaPluginEventArgs.ACTION_MEDIA_PLUGIN_EVENT.equals(intent.getAction())){
                NgnMediaPluginEventArgs args = intent.getParcelableExtra(NgnInviteEventArgs.EXTRA_EMBEDDED);
                if (args.getEventType() == NgnMediaPluginEventTypes.STARTED_OK) {
                }
            }
        }
    };

    /**
     * Any message runs the full teardown, whatever its what value. The no-argument Handler is
     * bound to the looper of the thread that built it, so the teardown runs there after onDestroy
     * has returned.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            log("onDestroy handleMessage");
            if (null != mCallHelper) {
                log("onDestroy mCallHelper");
                // CallHelper is destroyed before its call is hung up, then cleared so that the
                // forwarding methods only log.
                mCallHelper.onDestroy();
                mCallHelper.hangUpCall();
                mCallHelper = null;
                log("onDestroy mCallHelper 2");
            }
            if (null != mImsHelper) {
                log("onDestroy mImsHelper");
                // ImsHelper is hung up, unregistered and released in the same order register uses
                // for a repeat registration; clearing it lets the next register create a new
                // helper.
                mImsHelper.hangUp();
                log("onDestroy mImsHelper 2");
                mImsHelper.unregister();
                log("onDestroy mImsHelper 3");
                mImsHelper.release();
                log("onDestroy mImsHelper 4");
                mImsHelper = null;
                log("onDestroy mImsHelper 5");
            }
            log("onDestroyed");
        }
    };

    /**
     * Precondition: start has set mRemoteUri.
     */
    private void call() {
        assert !TextUtils.isEmpty(mRemoteUri);
        log("call " + mRemoteUri);

        // Any helper left from an earlier call is destroyed and cleared first, so init's null
        // precondition holds.
        if (null != mCallHelper) {
            mCallHelper.onDestroy();
            mCallHelper = null;
        }
        init();
        // onCalled is reported and the view loaded only when CallHelper accepts the call; on
        // refusal the new helper stays in place with no notification.
        if (mCallHelper.call(mRemoteUri, mVideoEnabled)) {
            onCalled();
            mCallHelper.loadView();
        }
    }

    /**
     * Bridges CallHelper events: view-related ones go to the load*View methods, and the rest go
     * straight to the base-class notifications.
     */
    private CallHelper.ICallback mCallHelperCallback = new CallHelper.ICallback() {
        @Override
        public void onTrying() {
            loadTryingView();
        }

        @Override
        public void onTransfer(NgnInviteEventTypes inviteEventTypes) {
            onCallTransfer(inviteEventTypes);
        }

        @Override
        public void onTimer(Date date) {
            onCallTimer(date);
        }

        @Override
        public void onTerminated(String errorMessage) {
            loadTermView(errorMessage);
        }

        @Override
        public void onSuicide() {
            onCallSuicide();
        }

        @Override
        public void onInCallVideo() {
            loadInCallVideoView();
        }

        @Override
        public void onInCallAudio() {
            loadInCallAudioView();
        }

        @Override
        public void onInCall(boolean videoCall) {
            loadInCallView(videoCall);
        }
    };

    private void onCallTimer(Date date) {

    }

    private void loadTryingView() {
        mCurrentView = ViewType.ViewTrying;
    }

    /**
     * Records that the call ended; the error text is only logged here.
     */
    private void loadTermView(String errorMessage) {
        log("loadTermView " + errorMessage);
        mCurrentView = ViewType.ViewTermwait;
    }

    /**
     * The local preview is started only if CallHelper is already sending video, and the result,
     * possibly null, goes to onLocalPreviewStarted.
     */
    private void loadInCallVideoView() {
        log("loadInCallVideoView");
        onLocalPreviewStarted(startStopVideo(mCallHelper.isSendingVideo()));
        mCurrentView = ViewType.ViewInCall;
    }

    /**
     * The face-detection view is added at 1 by 1 only when both the start flag and
     * FaceDetectReceiver allow it.
     */
    private void loadInCallAudioView() {
        log("loadInCallAudioView");
        mCurrentView = ViewType.ViewInCall;
        if(decideAddingFaceDetectView()) {
            FaceDetectView faceDetectView = (FaceDetectView) LayoutInflater.from(mContext).inflate(ResourceIds.Layout.face_detect_view, null);
            if (faceDetectView != null) {
                faceDetectView.setFaceCallback(new FaceDetectHandler(mContext, mRemote, mUserName));
            }
            if(AppConstants.DEBUG) {
            }
            mViewHelper.setView(faceDetectView, 1, 1);
        }
    }

    private boolean decideAddingFaceDetectView() {
        return mFaceDetectionEnabled && FaceDetectReceiver.enabled();
    }

    /**
     * The view is chosen by mCallHelper.isVideoCall(), not by videoCall. Example: a first
     * onInCall(false) loads the audio view and sets ViewInCall; a second onInCall(false) returns
     * early, while onInCall(true) runs the load again.
     */
    private void loadInCallView(boolean videoCall) {
        log("loadInCallView " + videoCall);
        if (mCurrentView == ViewType.ViewInCall && !videoCall) {
            log("loadInCallView return");
            return;
        }
        Logger.debug("loadInCallView()");
        if (mCallHelper.isVideoCall()) {
            loadInCallVideoView();
        } else {
            loadInCallAudioView();
        }
    }

    /**
     * Returns null when the call is not a video call or visibility is false. Otherwise it tells
     * CallHelper to send video, cancels its blank packets and returns the producer preview, ready
     * for a new parent.
     */
    private View startStopVideo(boolean visibility) {
        Logger.debug("startStopVideo("+visibility+")");
        log("startStopVideo");
        if (!mCallHelper.isVideoCall()) {
            log("startStopVideo null");
            return null; // Only apply when video call is active
        }
        View preview = null;
        mCallHelper.setSendingVideo(visibility);
        log("setSendingVideo " + visibility);
        if(visibility){ // do you want to see yourself?
            mCallHelper.cancelBlankPacket();
            preview = mCallHelper.startVideoProducerPreview();
            if(preview != null){
                // Android lets a View have only one parent, so the preview is detached from any
                // earlier container before the overlay adds it.
                final ViewParent parent = preview.getParent();
                if(parent != null && parent instanceof ViewGroup){
                    final ViewGroup group = (ViewGroup)parent;
                    group.removeView(preview);
                }
                // Z-ordering the surface on top keeps the preview above the window it is shown in.
                if(preview instanceof SurfaceView){
                    ((SurfaceView)preview).setZOrderOnTop(true);
                }
            }
        }
        return preview;
    }

    /**
     * The local preview overlay is shown only in DEBUG builds with video enabled.
     */
    private boolean decideAddingVideoView() {
        return mVideoEnabled && AppConstants.DEBUG;
    }

    /**
     * This and the lifecycle methods below forward to CallHelper only while one exists; before a
     * call they only log.
     */
    @Override
    public void onStart() {
        log("onStart");
        if (null != mCallHelper) {
            mCallHelper.onStart();
        }
    }
    @Override
    public void onPause() {
        log("onPause");
        if (null != mCallHelper) {
            mCallHelper.onPause();
        }
    }

    @Override
    public void onResume() {
        log("onResume");
        if (null != mCallHelper) {
            mCallHelper.onResume();
        }
    }

    @Override
    public void onStop() {
        log("onStop");
        if (null != mCallHelper) {
            mCallHelper.onStop();
        }
    }

    /**
     * The base class is notified first, even for a null preview; the 200 by 200 overlay is added
     * only for a non-null preview in the debug video case.
     */
    @Override
    protected void onLocalPreviewStarted(View localPreview) {
        super.onLocalPreviewStarted(localPreview);

        if(localPreview != null && decideAddingVideoView()){
            mViewHelper.setView(localPreview, 200, 200);
        }
    }

    /**
     * The overlay is released synchronously, but helper teardown runs later through mHandler, so
     * the helpers are still set right after this returns.
     */
    @Override
    public void onDestroy() {
        log("onDestroy");
        mViewHelper.release();
        mHandler.sendEmptyMessage(0);
    }

    private static void log(String str) {
        Logger.log("lesson-ngnhelper: " + str);
    }

    private static void error(String str, Exception e){
        Logger.log("lesson-ngnhelper error: " + str, e);
    }
}
