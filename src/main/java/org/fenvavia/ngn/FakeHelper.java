/*
 * Implements ILessonClientBase as a lazily created singleton whose lifecycle, registration, mute
 * and speaker methods do nothing and whose queries return false. start places no call.
 */
package org.fenvavia.ngn;

import com.nordabex.android.download.Logger;

public class FakeHelper extends ILessonClientBase {

    private FakeHelper() {

    }

    private static FakeHelper sInstance = null;

    /**
     * Creates the instance on the first call through the private constructor and returns that same
     * object afterwards.
     */
    public static FakeHelper getInstance() {
        if (sInstance == null) {
            sInstance = new FakeHelper();
        }
        return sInstance;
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

    /**
     * Ignores every argument, calls the inherited onCallSuicide before returning, and reports
     * true.
     */
    @Override
    public boolean start(final String username, final String password, final String toNumber, final String serverIpOrDomain, final int serverPort,
                         final boolean initViews, final boolean isVideoCall, boolean showShare) {
        Logger.debug("fake helper onCallSuicide");
        onCallSuicide();
        return true;
    }

    @Override
    public void leaveCall() {
    }

    @Override
    public void register(final String userName, String serverIpOrDomain, boolean sendCDRS) {
    }

    @Override
    public boolean isSendingVideo() {
        return false;
    }

    @Override
    public void setMute(boolean flag) {
    }

    @Override
    public void setSpeakerphoneOn(boolean flag) {
    }

    @Override
    public void switchSpeakerphoneOn() {
    }

    @Override
    public boolean isSpeakerphoneOn() {
        return false;
    }

}
