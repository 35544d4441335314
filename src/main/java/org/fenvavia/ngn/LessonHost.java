/*
 * Serves the lesson service's binder interface by forwarding each call to one chosen lesson
 * client. An Ngn client and an Agora client are built up front; the Agora one is null if its
 * constructor throws. start picks which client the other calls reach, and a shared fake client is
 * used whenever that pick is null or no start has happened yet. The callback is handed to every
 * candidate client, so whichever client is picked can report events.
 */
package org.fenvavia.ngn;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;
import com.nordabex.android.app.receiver.FaceDetectReceiver;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.util.Logger;

public class LessonHost extends ILessonService.Stub {

    private Context mContext;
    private ILessonCallback mLessonCallback;
    /**
     * The client picked by the latest start; null before any start, and it may change between
     * starts.
     */
    private ILessonClient mLessonClient;
    private ILessonClient mLessonClientNgn;
    private ILessonClient mLessonClientAgora;
    private String mUserName;
    private boolean mVideoEnabled;
    private String mRemoteUri;
    private boolean mFaceDetectionEnabled;
    private String mVoiceServiceType;

    public LessonHost(Context context) {
        mContext = context;
        mLessonClientNgn = new LessonClientNgn(mContext);
        // A failure to build the Agora client is logged and sent to the crash reporter without
        // stopping construction, which leaves the field null.
        try {
            mLessonClientAgora = new LessonClientAgora(mContext);
        } catch (Exception e) {
            mLessonClientAgora = null;
            log("agora init error", e);
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Example: voice "agora" with a failed Agora constructor picks the null field, so the fake
     * client is used; any other voice, including null, picks the Ngn client.
     */
    private void setupLessonClient() {
        if ("agora".equals(mVoiceServiceType)) {
            mLessonClient = mLessonClientAgora;
        } else {
            mLessonClient = mLessonClientNgn;
        }
        if (null == mLessonClient) {
            mLessonClient = LessonClientFake.getInstance();
        }
    }

    /**
     * Null before the first start, so only start uses it, after setupLessonClient has run.
     */
    private ILessonClient getLessonClient() {
        return mLessonClient;
    }

    /**
     * Used by every forwarding method except start, so calls made before the first start go to the
     * fake client instead of failing.
     */
    private ILessonClient getLessonClientNonEmpty() {
        return null == mLessonClient ? LessonClientFake.getInstance() : mLessonClient;
    }

    public void release() {
        getLessonClientNonEmpty().release();
    }

    /**
     * Registering on all three clients up front means the client picked later already holds the
     * callback.
     */
    @Override
    public void registerCallback(ILessonCallback lessonCallback) {
        mLessonCallback = lessonCallback;
        mLessonClientNgn.registerCallback(lessonCallback);
        if (mLessonClientAgora != null) {
            mLessonClientAgora.registerCallback(lessonCallback);
        }
        LessonClientFake.getInstance().registerCallback(lessonCallback);
    }

    /**
     * The passed callback is not compared with the stored one; every client is cleared by passing
     * null.
     */
    @Override
    public void unregisterCallback(ILessonCallback lessonCallback) {
        mLessonCallback = null;
        mLessonClientNgn.unregisterCallback(null);
        if (mLessonClientAgora != null) {
            mLessonClientAgora.unregisterCallback(null);
        }
        LessonClientFake.getInstance().unregisterCallback(null);
    }

    @Override
    public void onCreate() {
        log("onCreate");
    }

    /**
     * The client is chosen again on each start before delegating, so the voice argument decides
     * where all later calls go. The return value is the chosen client's own start result, and the
     * user name, URI and flags are also stored here.
     */
    @Override
    public boolean start(String voice, String userName, String remote, String domain, String password, int localPort, int remotePort, boolean secure, boolean videoEnabled, boolean faceDetectionEnabled) {
        log("start " + voice + " " + userName + " " + remote + " " + domain + " " + secure + " " + videoEnabled);
        mVoiceServiceType = voice;
        setupLessonClient();
        mUserName = userName;
        mRemoteUri = "sip:" + remote + "@" + domain;
        mVideoEnabled = videoEnabled;
        mFaceDetectionEnabled = faceDetectionEnabled;
        return getLessonClient().start(userName, remote, domain, password, localPort, remotePort, secure, videoEnabled, faceDetectionEnabled);
    }

    @Override
    public void leaveCall() {
        log("leaveCall");
        getLessonClientNonEmpty().leaveCall();
    }

    @Override
    public void register(String domain, String password, boolean secure) {
        getLessonClientNonEmpty().register(domain, password, secure);
    }

    @Override
    public boolean isSendingVideo() {
        return getLessonClientNonEmpty().isSendingVideo();
    }

    @Override
    public void muteLocalAudioStream(boolean mute) {
        getLessonClientNonEmpty().muteLocalAudioStream(mute);
    }

    @Override
    public void setSpeakerphoneOn(boolean on) {
        getLessonClientNonEmpty().setSpeakerphoneOn(on);
    }

    @Override
    public void switchSpeakerphoneOn() {
        getLessonClientNonEmpty().switchSpeakerphoneOn();
    }

    @Override
    public boolean isSpeakerphoneOn() {
        return getLessonClientNonEmpty().isSpeakerphoneOn();
    }

    @Override
    public void toggleVideoVisibility(boolean visibility) {
        getLessonClientNonEmpty().toggleVideoVisibility(visibility);
    }

    @Override
    public void muteLocalVideoStream(boolean mute) {
        getLessonClientNonEmpty().muteLocalVideoStream(mute);
    }

    private boolean decideAddingFaceDetectView() {
        return mFaceDetectionEnabled && FaceDetectReceiver.enabled();
    }

    private boolean decideAddingVideoView() {
        return mVideoEnabled && AppConstants.DEBUG;
    }

    @Override
    public void onStart() {
        log("onStart");
        getLessonClientNonEmpty().onStart();
    }

    @Override
    public void onPause() {
        log("onPause");
        getLessonClientNonEmpty().onPause();
    }

    @Override
    public void onResume() {
        log("onResume");
        getLessonClientNonEmpty().onResume();
    }

    @Override
    public void onStop() {
        log("onStop");
        getLessonClientNonEmpty().onStop();
    }

    /**
     * Only the current client is destroyed; the other clients stay as built.
     */
    @Override
    public void onDestroy() {
        log("onDestroy");
        getLessonClientNonEmpty().onDestroy();
    }

    private static void log(String str) {
        Logger.log("lesson-host: " + str);
    }

    private static void log(String str, Throwable throwable){
        Logger.log("lesson-host error: " + str, throwable);
    }
}
