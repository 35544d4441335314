/*
 * A lesson client that never connects. start reports onCallSuicide through the base callback at
 * once and returns true, while every other operation does nothing or returns false. One shared
 * instance is created on first use by getInstance.
 */
package org.fenvavia.ngn;

import com.nordabex.android.util.Logger;

public class LessonClientFake extends LessonClientBase {

    private static LessonClientFake sInstance = null;

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static LessonClientFake getInstance() {
        if (sInstance == null) {
            sInstance = new LessonClientFake();
        }
        return sInstance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private LessonClientFake() {
    }

    @Override
    public boolean start(String sipUserName, String key, String tags, String conferenceUri,
                      int teacherId, int consultantId, boolean personal, boolean smallVideo,
                      boolean useCamera) {
        // Reports onCallSuicide to the registered callback before returning; with no callback
        // registered, only the log line remains.
        Logger.log("fake helper onCallSuicide");
        onCallSuicide();
        return true;
    }

    @Override
    public void leaveCall() {

    }

    @Override
    public void register(String displayName, String username, boolean forceCleanupRegistration) {

    }

    @Override
    public boolean isSendingVideo() {
        // No video is ever sent, so this returns false.
        return false;
    }

    @Override
    public void muteLocalAudioStream(boolean mute) {

    }

    @Override
    public void setSpeakerphoneOn(boolean on) {

    }

    @Override
    public void switchSpeakerphoneOn() {

    }

    @Override
    public boolean isSpeakerphoneOn() {
        return false;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void release() {

    }

    @Override
    public void toggleVideoVisibility(boolean show) {

    }

    @Override
    public void muteLocalVideoStream(boolean mute) {

    }
}
