/*
 * Binder-side implementation of ILessonService that drives one SIP lesson call. start() stores the
 * user and builds the remote URI, then register() creates an ImsHelper that reports to mReceiver.
 * A REGISTRATION_OK broadcast triggers call(), which builds a fresh CallHelper and places the
 * call; call events come back through mCallHelperCallback, which updates mCurrentView and the
 * overlay views. Outcomes go to the single registered ILessonCallback. onDestroy() clears that
 * callback and posts to mHandler, which tears down the CallHelper and then the ImsHelper.
 */
package org.fenvavia.ngn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.nordabex.android.core.ViewResources;
import com.nordabex.android.core.manager.FaceDetectReceiver;
import com.nordabex.android.core.manager.OverlayViewHelper;
import com.nordabex.android.core.ui.view.FaceDetectCallback;
import com.nordabex.android.core.ui.view.FaceDetectView;
import com.nordabex.android.util.AppLog;

import java.util.Date;

import org.fenvavia.ngn.events.NgnInviteEventArgs;
import org.fenvavia.ngn.events.NgnInviteEventTypes;
import org.fenvavia.ngn.events.NgnMediaPluginEventArgs;
import org.fenvavia.ngn.events.NgnMediaPluginEventTypes;
import org.fenvavia.ngn.events.NgnRegistrationEventArgs;
import org.fenvavia.ngn.events.NgnRegistrationEventTypes;
import org.fenvavia.ngn.media.NgnMediaType;

/**
 * @description 管理注册、呼叫、通话状态、界面显示
 */
public class LessonHelper extends ILessonService.Stub {

    /**
     * Stage of the call UI; this class assigns ViewNone, ViewTrying, ViewInCall and ViewTermwait.
     */
    public enum ViewType {
        ViewNone, ViewTrying, ViewInCall, ViewProxSensor, ViewTermwait
    }

    /**
     * Rebuilt by init() on every call(); null before the first call and after teardown, which is
     * why the setters and lifecycle methods check it.
     */
    CallHelper mCallHelper;
    ViewType mCurrentView;

    /**
     * Owns registration; created in register() and released on a repeated register() or in the
     * destroy handler.
     */
    ImsHelper mImsHelper;
    private Context mContext;
    private String mUserName;
    private String mRemoteUri;
    private boolean mVideoEnabled;
    private boolean mFaceDetectionEnabled;
    /**
     * Holds the overlay views added during a call; all of them are removed in onDestroy().
     */
    private OverlayViewHelper mViewHelper;

    public LessonHelper(Context context) {
        super();
        mContext = context;
        mViewHelper = new OverlayViewHelper(mContext);
    }

    /**
     * Only one callback is held: registering replaces the previous one, and unregistering clears
     * it whatever argument is passed.
     */
    private ILessonCallback mLessonCallback;

    @Override
    public void registerCallback(ILessonCallback callback) {
        mLessonCallback = callback;
    }

    @Override
    public void unregisterCallback(ILessonCallback callback) {
        mLessonCallback = null;
    }

    @Override
    public void onCreate() {
        LessonHelper.log("onCreate");
    }

    /**
     * Requires mCallHelper to be null; call() destroys any previous helper first so this holds.
     * The assert only fires when assertions are enabled.
     */
    private void init() {
        assert mCallHelper == null;

        mCurrentView = ViewType.ViewNone;
        mCallHelper = new CallHelper(mContext, mCallHelperCallback);
    }

    @Override
    public void start(String userName, String callee, String domain,
            String password, boolean multiDevice, boolean videoEnabled,
            boolean faceDetectEnabled) {
        LessonHelper.log("start " + userName + " " + callee + " " + domain
                + " " + multiDevice + " " + videoEnabled);

        mUserName = userName;
        // Example: callee "teacher" and domain "host" give "sip:teacher@host".
        mRemoteUri = "sip:" + callee + "@" + domain;
        mVideoEnabled = videoEnabled;
        mFaceDetectionEnabled = faceDetectEnabled;

        // Registration completes asynchronously; the call is placed later by mReceiver, so these
        // fields must be set before registering.
        register(domain, password, multiDevice);
    }

    @Override
    public void register(String domain, String password, boolean multiDevice) {
        // Relies on start() having set mUserName.
        assert !TextUtils.isEmpty(mUserName);
        // When a helper already exists, it is torn down (hang up, unregister, release) and
        // onRegisterError is reported without registering again; a second register() then takes
        // the else branch and starts a new helper.
        if (mImsHelper != null) {
            log("register again");
            mImsHelper.hangUp();
            mImsHelper.unregister();
            mImsHelper.release();
            mImsHelper = null;
            onRegisterError();
        } else {
            if (mImsHelper == null) {
                mImsHelper = new ImsHelper(mContext, mReceiver);
            }
            // The stack is started before registering. A false return is reported at once as a
            // register error; success is confirmed later by a broadcast.
            mImsHelper.start();
            if (!mImsHelper.register(mUserName, domain, password, multiDevice)) {
                onRegisterError();
            }
        }
    }

    @Override
    public boolean isSendingVideo() {
        return mCallHelper != null && mCallHelper.isSendingVideo();
    }

    @Override
    public void setMute(boolean mute) {
        if (mCallHelper != null) {
            mCallHelper.setMute(mute);
        } else {
            log("setMute null " + mute);
        }
    }

    @Override
    public void setSpeakerphoneOn(boolean on) {
        if (mCallHelper != null) {
            mCallHelper.setSpeakerphoneOn(on);
        } else {
            log("speakerOn null " + on);
        }
    }

    final void call() {
        assert !TextUtils.isEmpty(mRemoteUri);
        LessonHelper.log("call " + mRemoteUri);

        // Destroying and nulling the old helper keeps init()'s precondition true on repeated
        // calls.
        if (mCallHelper != null) {
            mCallHelper.onDestroy();
            mCallHelper = null;
        }

        init();
        // onCalled and loadView run only when the call is placed; on false nothing is reported
        // from here.
        if (mCallHelper.call(mRemoteUri, mVideoEnabled)) {
            onCalled();
            mCallHelper.loadView();
        }
    }

    /**
     * Each notifier of this kind does nothing without a callback and logs a RemoteException
     * instead of throwing it, so a dead client cannot break the SIP event flow.
     */
    final void onRegistered() {
        LessonHelper.log("onRegistered");
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onRegistered();
            } catch (RemoteException e) {
                error("onRegistered", e);
            }
        }
    }

    final void onRegisterError() {
        LessonHelper.log("onRegisterError");
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onRegisterError();
            } catch (RemoteException e) {
                error("onRegisterError", e);
            }
        }
    }

    final void onCallError() {
        LessonHelper.log("onCallError");
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onCallError();
            } catch (RemoteException e) {
                error("onCallError", e);
            }
        }
    }

    private void onCalled() {
        LessonHelper.log("onCalled");
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onCalled();
            } catch (RemoteException e) {
                error("onCalled", e);
            }
        }
    }

    final void onCallSuccess() {
        LessonHelper.log("onCallSuccess");
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onCallSuccess();
            } catch (RemoteException e) {
                error("onCallSuccess", e);
            }
        }
    }

    final void onCallOffline() {
        LessonHelper.log("onCallOffline");
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onCallOffline();
            } catch (RemoteException e) {
                error("onCallOffline", e);
            }
        }
    }

    private void loadTryingView() {
        mCurrentView = ViewType.ViewTrying;
    }

    /**
     * The event type is not forwarded; the client receives a call with no arguments.
     */
    final void onCallTransfer(NgnInviteEventTypes event) {
        LessonHelper.log("onCallTransfer");
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onCallTransfer();
            } catch (RemoteException e) {
                error("onCallTransfer", e);
            }
        }
    }

    private void onCallTimer(Date duration) {
    }

    /**
     * Only records the stage and logs the reason; the client is not notified here.
     */
    final void loadTermView(String reason) {
        LessonHelper.log("loadTermView " + reason);

        mCurrentView = ViewType.ViewTermwait;
    }

    final void onCallSuicide() {
        LessonHelper.log("onCallSuicide");
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onCallSuicide();
            } catch (RemoteException e) {
                error("onCallSuicide", e);
            }
        }
    }

    /**
     * Requires mCallHelper to be non-null. The preview is restarted with the current sending
     * state, and the resulting view (or null) goes to onLocalPreviewStarted, which notifies the
     * client.
     */
    final void loadInCallVideoView() {
        log("loadInCallVideoView");
        onLocalPreviewStarted(startStopVideo(mCallHelper.isSendingVideo()));

        mCurrentView = ViewType.ViewInCall;
    }

    final void loadInCallAudioView() {
        log("loadInCallAudioView");
        mCurrentView = ViewType.ViewInCall;

        // The face detection view is added to the overlay at a size of 1 by 1.
        if (decideAddingFaceDetectView()) {
            FaceDetectView fdView = (FaceDetectView) LayoutInflater
                    .from(mContext).inflate(ViewResources.face_detect_view,
                            null);
            if (fdView != null) {
                fdView.setCallback(new FaceDetectCallback(mContext));
            }
            mViewHelper.addView(fdView, 1, 1);
        }
    }

    // add FaceDetect view if needed
    private boolean decideAddingFaceDetectView() {
        // Needs both the flag given to start() and FaceDetectReceiver.isExcludedModel() to be
        // true.
        return mFaceDetectionEnabled
                && FaceDetectReceiver.isExcludedModel();
    }

    final void loadInCallView(boolean switchView) {
        log("loadInCallView " + switchView);

        // Avoids rebuilding views already shown. Example: onInCall(false) while in ViewInCall
        // returns here; onInCall(true) reloads the view.
        if (mCurrentView == ViewType.ViewInCall && !switchView) {
            LessonHelper.log("loadInCallView return");
            return;
        }

        AppLog.debug();

        // The video or audio loader is chosen from the current call's media type.
        if (mCallHelper.isVideoCall()) {
            loadInCallVideoView();
        } else {
            loadInCallAudioView();
        }
    }

    private View startStopVideo(boolean send) {
        View previewView = null;
        String message = "startStopVideo(" + send + ")";
        AppLog.debug();
        log("startStopVideo");

        // Non-video calls get null, so callers must accept a null view.
        if (!mCallHelper.isVideoCall()) {
            log("startStopVideo null");
            return null;
        }

        mCallHelper.setSendingVideo(send);
        log("setSendingVideo " + send);

        // Start/Stop camera preview
        if (send) {
            // Blank packets are cancelled before the camera preview starts.
            mCallHelper.cancelBlankPacket();
            previewView = mCallHelper.startVideoProducerPreview();

            if (previewView != null) {
                // An Android View can have only one parent, so the preview is detached first,
                // letting it be added to the overlay again.
                ViewParent parent = previewView.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(previewView);
                }
                // Puts the preview surface above its window so other content does not cover it.
                if ((previewView instanceof SurfaceView)) {
                    ((SurfaceView) previewView).setZOrderOnTop(true);
                }
            }
        }

        // Null when send is false, when the call is not video, or when no preview was produced.
        return previewView;
    }

    private void onLocalPreviewStarted(View view) {
        log("onLocalPreviewStarted");
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onLocalPreviewStarted();
            } catch (RemoteException e) {
                error("onLocalPreviewStarted", e);
            }
        }
        // The preview is added at 200 by 200 only when a view exists and decideAddingVideoView
        // allows it.
        if (view != null && decideAddingVideoView()) {
            mViewHelper.addView(view, 200, 200);
        }
    }

    // add video preview view if needed; currently always disabled
    private boolean decideAddingVideoView() {
        boolean enabled = mVideoEnabled && false;
        return enabled;
    }

    /**
     * This and the other lifecycle methods forward to the current CallHelper, if there is one.
     */
    @Override
    public void onStart() {
        log("onStart");
        if (mCallHelper != null) {
            mCallHelper.onStart();
        }
    }

    @Override
    public void onPause() {
        log("onPause");
        if (mCallHelper != null) {
            mCallHelper.onPause();
        }
    }

    @Override
    public void onResume() {
        log("onResume");
        if (mCallHelper != null) {
            mCallHelper.onResume();
        }
    }

    @Override
    public void onStop() {
        log("onStop");
        if (mCallHelper != null) {
            mCallHelper.onStop();
        }
    }

    @Override
    public void onDestroy() {
        log("onDestroy");

        // Views are removed and the callback cleared at once, so the client gets no more
        // notifications. The call and stack teardown runs later through mHandler.
        mViewHelper.removeAllViews();

        mLessonCallback = null;
        mHandler.sendEmptyMessage(0);
    }

    static void log(String info) {
        AppLog.info("lessonhelper: " + info);
    }

    private static void error(String message, Exception e) {
        AppLog.error("lessonhelper error: " + message, e);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates this object. Any
     * message triggers a full teardown: the call helper is destroyed and hung up, then the IMS
     * stack is hung up, unregistered and released, and both fields are set to null.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            log("onDestroy handleMessage");

            if (mCallHelper != null) {
                log("onDestroy mCallHelper");
                mCallHelper.onDestroy();
                mCallHelper.hangUpCall();
                mCallHelper = null;
                log("onDestroy mCallHelper 2");
            }

            if (mImsHelper != null) {
                log("onDestroy mImsHelper");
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
     * Maps CallHelper events onto the stage and notifier methods above.
     */
    private CallHelper.ICallback mCallHelperCallback = new CallHelper.ICallback() {

        @Override
        public void onTrying() {
            loadTryingView();
        }

        @Override
        public void onTransfer(NgnInviteEventTypes event) {
            onCallTransfer(event);
        }

        @Override
        public void onTimer(Date duration) {
            onCallTimer(duration);
        }

        @Override
        public void onTerminated(String reason) {
            loadTermView(reason);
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
        public void onInCall(boolean orientationChanged) {
            // The orientation flag becomes switchView, so a rotation forces the in-call view to
            // reload.
            loadInCallView(orientationChanged);
        }
    };

    /**
     * Receives the SIP stack's broadcasts through the ImsHelper created in register().
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            String datas = "intent:" + intent;
            AppLog.debug();

            // Registration Event
            if (NgnRegistrationEventArgs.ACTION_REGISTRATION_EVENT
                    .equals(action)) {
                NgnRegistrationEventArgs args = intent
                        .getParcelableExtra(NgnRegistrationEventArgs.EXTRA_EMBEDDED);

                // The client is told about registration before call() runs, so it sees
                // onRegistered ahead of onCalled.
                if (args.getEventType() == NgnRegistrationEventTypes.REGISTRATION_OK) {
                    onRegistered();
                    call();
                } else if (args.getEventType() == NgnRegistrationEventTypes.REGISTRATION_NOK) {
                    onRegisterError();
                } else if (args.getEventType() == NgnRegistrationEventTypes.UNREGISTRATION_OK) {
                    // SIP code 903 is reported as onCallOffline; any other code after
                    // unregistration is reported as onCallError.
                    if (args.getSipCode() == 903) {
                        onCallOffline();
                    } else {
                        onCallError();
                    }
                }
            }

            // Invite Event
            else if (NgnInviteEventArgs.ACTION_INVITE_EVENT.equals(action)) {
                NgnInviteEventArgs args = intent
                        .getParcelableExtra(NgnInviteEventArgs.EXTRA_EMBEDDED);

                boolean video = args.getMediaType() == NgnMediaType.AudioVideo;
                boolean audio = video || (args.getMediaType() == NgnMediaType.Audio);
                if (audio || video) {
                }

                // Of the invite events, this receiver acts only on CONNECTED, which it reports as
                // call success.
                if (args.getEventType() == NgnInviteEventTypes.CONNECTED) {
                    onCallSuccess();
                }
            } else if (NgnMediaPluginEventArgs.ACTION_MEDIA_PLUGIN_EVENT
                    .equals(action)) {
                NgnMediaPluginEventArgs args = intent
                        .getParcelableExtra(NgnInviteEventArgs.EXTRA_EMBEDDED);
                boolean started = args.getEventType() == NgnMediaPluginEventTypes.STARTED_OK;
                if (started) {

                }
            }
        }
    };

}
