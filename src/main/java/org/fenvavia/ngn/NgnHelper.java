/*
 * Runs one SIP call session on Android: it registers an account, places a call once registration
 * succeeds, tracks which call screen is showing, and tears everything down again. start stores the
 * caller name and remote URI and calls register, which creates an ImsHelper wired to mReceiver.
 * When the receiver sees REGISTRATION_OK, it calls call(), which builds a fresh CallHelper whose
 * callbacks update mCurrentView and add floating views through FloatingViewHelper. leaveCall runs
 * onPause, onStop and onDestroy in that order. onDestroy removes the floating view and posts a
 * message to mHandler, which releases the CallHelper and then the ImsHelper.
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

import com.app.ui.res.LayoutIds;
import com.nordabex.android.app.receiver.FaceDetectReceiver;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.account.FloatingViewHelper;
import com.nordabex.android.core.ui.view.FaceDetectView;
import com.nordabex.android.download.Logger;

import java.util.Date;

import org.fenvavia.ngn.events.NgnInviteEventArgs;
import org.fenvavia.ngn.events.NgnInviteEventTypes;
import org.fenvavia.ngn.events.NgnMediaPluginEventArgs;
import org.fenvavia.ngn.events.NgnRegistrationEventArgs;
import org.fenvavia.ngn.events.NgnRegistrationEventTypes;
import org.fenvavia.ngn.media.NgnMediaType;

public class NgnHelper extends ILessonClientBase {

    /**
     * Call screen stages set by the CallHelper callbacks; of these, only ViewInCall is read back,
     * in loadInCallView, to skip reloading.
     */
    public static enum ViewType {
        ViewNone, ViewTrying, ViewInCall, ViewProxSensor, ViewTermwait,
    }

    private ImsHelper mImsHelper;
    private FloatingViewHelper mViewHelper;
    private Context mContext;

    private String mUserName;
    private String mRemoteUri;

    /**
     * Reset to ViewNone by init each time a new CallHelper is built.
     */
    private ViewType mCurrentView;
    /**
     * Null until call() runs and again after teardown, which is why every public media method
     * checks it before delegating.
     */
    private CallHelper mCallHelper;
    private boolean mVideoEnabled;

    private boolean mFaceDetectionEnabled;

    /**
     * Passed to ImsHelper, which delivers registration, invite and media plugin events here;
     * dispatch is by intent action.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.debug("intent:" + intent);
            if (NgnRegistrationEventArgs.ACTION_REGISTRATION_EVENT.equals(intent.getAction())) {
                NgnRegistrationEventArgs args = intent.getParcelableExtra(NgnRegistrationEventArgs.EXTRA_EMBEDDED);
                // A call is placed only from here, so it always follows a successful registration.
                if (args.getEventType() == NgnRegistrationEventTypes.REGISTRATION_OK) {
                    onRegistered();
                    call();
                } else if (args.getEventType() == NgnRegistrationEventTypes.REGISTRATION_NOK) {
                    onRegisterError();
                } else if (args.getEventType() == NgnRegistrationEventTypes.UNREGISTRATION_OK) {
                    // Unregistration with SIP code 903 is reported as offline; any other code is
                    // reported as a call error.
                    if (args.getSipCode() == 903) {
                        onCallOffline();
                    } else {
                        onCallError();
                    }
                }
            } else if (NgnInviteEventArgs.ACTION_INVITE_EVENT.equals(intent.getAction())) {
                NgnInviteEventArgs args = intent.getParcelableExtra(NgnInviteEventArgs.EXTRA_EMBEDDED);
                NgnMediaType mediaType = (args.getMediaType() != NgnMediaType.AudioVideo &&
                        args.getMediaType() != NgnMediaType.Audio) ?
                        NgnMediaType.Audio : args.getMediaType();
                // Only the CONNECTED invite event is acted on; every other invite event type is
                // ignored here.
                if (args.getEventType() == NgnInviteEventTypes.CONNECTED) {
                    onCallSuccess();
                }
            } else if (NgnMediaPluginEventArgs.ACTION_MEDIA_PLUGIN_EVENT.equals(intent.getAction())) {

                NgnMediaPluginEventArgs args = intent.getParcelableExtra(NgnInviteEventArgs.EXTRA_EMBEDDED);

                args.getEventType();
            }
        }
    };

    /**
     * A Handler built with the no-arg constructor is bound to the Looper of the thread that
     * creates NgnHelper. Posting to it makes teardown run after onDestroy returns, and any
     * message, whatever its contents, triggers the full teardown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            log("onDestroy handleMessage");

            // The call is destroyed and hung up before the IMS layer is touched, so the session
            // ends before the account is unregistered and released.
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
                // Clearing the field lets the next register build a new ImsHelper instead of
                // taking the re-register path.
                mImsHelper = null;
                log("onDestroy mImsHelper 5");
            }
            log("onDestroyed");
        }
    };

    private final static void log(String text) {
        Logger.info("lesson-ngnhelper: " + text);
    }

    private final static void error(String text, Exception excepton) {
        Logger.error("lesson-ngnhelper error: " + text, excepton);
    }


    /**
     * The context is kept for building ImsHelper and CallHelper and for inflating the face
     * detection view.
     */
    public NgnHelper(Context context) {
        mContext = context;
        mViewHelper = new FloatingViewHelper(mContext);
    }

    @Override
    public void onCreate() {
        log("onCreate");
    }

    /**
     * Builds a new CallHelper bound to mCallHelperCallback and resets the view stage; call()
     * clears any previous helper before calling this.
     */
    private void init() {
        assert mCallHelper != null;
        mCurrentView = ViewType.ViewNone;
        mCallHelper = new CallHelper(mContext, mCallHelperCallback);
    }

    @Override
    public boolean start(String myId, String userId, String ipAddress, String password, int port, boolean isServer, boolean videoEnable, boolean fds) {

        log("start " + myId + " " + userId + " " + ipAddress + " " + isServer + " " + videoEnable);

        mUserName = myId;
        mRemoteUri = "sip:" + userId + "@" + ipAddress;
        mVideoEnabled = videoEnable;
        mFaceDetectionEnabled = fds;
        register(ipAddress, password, isServer);
        return true;
    }

    @Override
    public void leaveCall() {
        // Mirrors the activity lifecycle order, so the CallHelper is paused and stopped before
        // onDestroy schedules its release.
        onPause();
        onStop();
        onDestroy();
    }

    @Override
    public void register(String ipAddress, String password, boolean isServer) {
        assert !TextUtils.isEmpty(mUserName);
        // If a helper already exists, it is torn down and onRegisterError is reported, and no new
        // registration is made in this call. A following register call then takes the else branch
        // and builds a fresh helper.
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
            mImsHelper.start();
            // Only an immediate failure is reported here; a successful registration arrives later
            // as a REGISTRATION_OK intent in mReceiver.
            if (!mImsHelper.register(mUserName, ipAddress, password, isServer)) {
                onRegisterError();
            }
        }
    }

    @Override
    public boolean isSendingVideo() {
        // Returns false while no call exists.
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
    public void setSpeakerphoneOn(boolean enable) {
        if (mCallHelper != null) {
            mCallHelper.setSpeakerphoneOn(enable);
        } else {
            log("setSpeakerphoneOn null " + enable);
        }
    }

    @Override
    public void switchSpeakerphoneOn() {
        if (mCallHelper != null) {
            mCallHelper.switchSpeakerphoneOn();
        } else {
            log("switchSpeakerphoneOn null ");
        }
    }

    @Override
    public boolean isSpeakerphoneOn() {
        if (mCallHelper != null) {
            return mCallHelper.isSpeakerphoneOn();
        }
        log("isSpeakerphoneOn null ");
        return false;
    }

    /**
     * Forwards CallHelper events to this class's view-stage methods and call hooks, one method per
     * event.
     */
    private CallHelper.ICallback mCallHelperCallback = new CallHelper.ICallback() {

        @Override
        public void onTrying() {
            loadTryingView();
        }

        @Override
        public void onTransfer(NgnInviteEventTypes eventType) {
            onCallTransfer(eventType);
        }

        @Override
        public void onTimer(Date date) {
            onCallTimer(date);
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
        public void onInCall(boolean postive) {
            loadInCallView(postive);
        }
    };


    /**
     * Any earlier CallHelper is destroyed before a new one is created. onCalled and loadView run
     * only when CallHelper.call returns true.
     */
    private void call() {
        assert !TextUtils.isEmpty(mRemoteUri);
        log("call " + mRemoteUri);
        if (mCallHelper != null) {
            mCallHelper.onDestroy();
            mCallHelper = null;
        }
        init();
        if (mCallHelper.call(mRemoteUri, mVideoEnabled)) {
            onCalled();
            mCallHelper.loadView();
        }
    }

    private void loadTryingView() {
        mCurrentView = ViewType.ViewTrying;
    }

    private void onCallTimer(Date date) {
    }

    private void loadTermView(String reason) {
        log("loadTermView " + reason);
        mCurrentView = ViewType.ViewTermwait;
    }

    /**
     * Starts or stops the local preview to match the current sending state and passes the
     * resulting view, or null, to onLocalPreviewStarted.
     */
    private void loadInCallVideoView() {
        log("loadInCallVideoView");
        onLocalPreviewStarted(startStopVideo(mCallHelper.isSendingVideo()));
        mCurrentView = ViewType.ViewInCall;
    }

    private void loadInCallAudioView() {
        log("loadInCallAudioView");
        mCurrentView = ViewType.ViewInCall;

        // Adds a 1x1 floating face detection view only when face detection was requested in start
        // and FaceDetectReceiver lists the device model.
        if (decideAddingFaceDetectView()) {
            //add detect face view;
            FaceDetectView fdv = (FaceDetectView) LayoutInflater.from(mContext).inflate(LayoutIds.face_detect_view, null);
            if (fdv != null) {
                fdv.setFaceCallback(new FaceDetectView.FaceDetectCallback(mContext));
            }
            if (AppConstants.debug) {
                mViewHelper.addView(fdv, 1, 1);
            } else {
                mViewHelper.addView(fdv, 1, 1);
            }
        }
    }

    private boolean decideAddingFaceDetectView() {
        return mFaceDetectionEnabled && FaceDetectReceiver.isListedModel();
    }

    /**
     * With force false, a repeated in-call event is ignored. For example, a second onInCall(false)
     * after the first has set ViewInCall returns here, while onInCall(true) rebuilds the view.
     */
    private void loadInCallView(boolean force) {
        log("loadInCallView " + force);
        if (mCurrentView == ViewType.ViewInCall && !force) {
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
     * Returns null for a non-video call, when stopping, or when no preview view is produced;
     * otherwise it returns the producer preview, ready to be added elsewhere.
     */
    private View startStopVideo(boolean start) {
        Logger.debug("startStopVideo(" + start + ")");
        log("startStopVideo");
        if (!mCallHelper.isVideoCall()) {
            log("startStopVideo null");
            return null;
        }

        mCallHelper.setSendingVideo(start);
        log("setSendingVideo " + start);
        if (start) {
            mCallHelper.cancelBlankPacket();
            View preview = mCallHelper.startVideoProducerPreview();
            if (preview != null) {
                // A view can have only one parent, so the preview is detached from its old parent
                // before FloatingViewHelper adds it.
                ViewParent parent = preview.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(preview);
                }
                // Placing the SurfaceView's surface on top keeps the preview drawn above other
                // windows' surfaces.
                if (preview instanceof SurfaceView) {
                    ((SurfaceView) preview).setZOrderOnTop(true);
                }
                return preview;
            }
        }
        return null;
    }

    /**
     * The local preview is shown only when video was enabled in start and the debug flag is set.
     */
    private boolean decideAddingVideoView() {
        return mVideoEnabled && AppConstants.debug;
    }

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
    protected void onLocalPreviewStarted(View view) {
        super.onLocalPreviewStarted(view);
        // The superclass is told about the preview even when it is null; only the floating 200x200
        // view depends on the checks.
        if (view != null && decideAddingVideoView()) {
            mViewHelper.addView(view, 200, 200);
        }
    }

    @Override
    public void onDestroy() {
        log("onDestroy");
        // The floating view is removed at once, while the call and IMS teardown wait for the
        // handler message.
        mViewHelper.removeView();

        mHandler.sendEmptyMessage(0);
    }
}
