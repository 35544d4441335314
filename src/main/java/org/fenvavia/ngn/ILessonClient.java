package org.fenvavia.ngn;

/** One audio/video client of LessonHost (Agora, NGN SIP, or the fake one with no media). */
public interface ILessonClient {

    void registerCallback(ILessonCallback callback);

    void unregisterCallback(ILessonCallback callback);

    boolean start(String userName, String remote, String domain, String password, int localPort, int remotePort,
                  boolean secure, boolean videoEnabled, boolean faceDetectionEnabled);

    void leaveCall();

    void register(String domain, String password, boolean secure);

    boolean isSendingVideo();

    void muteLocalAudioStream(boolean mute);

    void setSpeakerphoneOn(boolean on);

    void switchSpeakerphoneOn();

    boolean isSpeakerphoneOn();

    void toggleVideoVisibility(boolean visibility);

    void muteLocalVideoStream(boolean mute);

    void onCreate();

    void onStart();

    void onPause();

    void onResume();

    void onStop();

    void onDestroy();

    void release();
}
