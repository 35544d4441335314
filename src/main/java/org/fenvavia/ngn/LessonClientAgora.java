/*
 * Drives a lesson call through the Agora RtcEngine and shows its video in a floating overlay. The
 * constructor creates and configures the engine, with MediaHandlerMgrImpl as its event receiver.
 * start then joins the channel. From there, engine callbacks arrive in MediaHandlerMgrImpl, which
 * reports them through the LessonClientBase callbacks and posts messages to mMainHandler. All view
 * work (building the VideoPanelBase, adding surfaces, showing, hiding and muting slots) runs in
 * mMainHandler on the main looper. Slots are picked by uid: teacher 0, local preview 1, consultant
 * 2. mSuccess tracks whether the channel is joined and backs isSendingVideo.
 */
package org.fenvavia.ngn;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.nordabex.android.app.receiver.AudioRecordReceiver;
import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.manager.OverlayViewHelper;
import com.nordabex.android.core.ui.view.VideoPanelBase;
import com.nordabex.android.util.Logger;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public class LessonClientAgora extends LessonClientBase {
    /**
     * Passed both as the app id to RtcEngine.create and as the first argument of joinChannel.
     */
    private static final String KEY = "YOUR_AGORA_APP_ID";

    /**
     * When true, start skips joinChannel and reports registration and call success at once,
     * without any channel.
     */
    private static final boolean DEBUG_AUDIO = false;

    private RtcEngine mRtcEngine;
    private MediaHandlerMgr mHandlerMgr;
    /**
     * Set true by onJoinChannelSuccess and onRejoinChannelSuccess. Set false by start, by
     * onLeaveChannel and, in debug builds, by any engine error.
     */
    private boolean mSuccess = false;
    /**
     * Limits the audio-record broadcast in onError to one send until onDestroy clears it.
     */
    private boolean mShowedAudioRecordErr = false;
    /**
     * Created only when start is called with video on. Otherwise it stays null, and remote, toggle
     * and mute messages then do nothing.
     */
    private VideoPanelBase mVideoPanel;

    /**
     * Set by start and compared with remote uids in mMainHandler to pick panel slot 0 (teacher) or
     * 2 (consultant).
     */
    private int mTeacherId;
    private int mConsultantId;

    private Context mContext;
    private OverlayViewHelper mViewHelper;

    /**
     * Message codes for mMainHandler. Callers pass the flag or uid in obj, except MUTE_VIDEO,
     * which carries muted in arg1 and the uid in arg2.
     */
    private static final int MSG_HANDLER_LOCAL_VIDEO = 0;
    private static final int MSG_HANDLER_REMOTE_VIDEO = 1;
    private static final int MSG_HANDLER_TOGGLE_VIDEO = 2;
    private static final int MSG_HANDLER_MUTE_VIDEO = 3;

    /**
     * Copied from the video argument of start; onStart and onStop show or hide the overlay only
     * when it is true.
     */
    private boolean mVideoEnabled;

    /**
     * Registered with mHandlerMgr in the constructor. Messages numbered 1001 and 1002 go to the
     * two loggers; 1000 does nothing.
     */
    private MediaHandler mMediaHandler = new MediaHandler() {
        @MessageHandler(message = 1000)
        public void onJoinRes() {

        }

        @MessageHandler(message = 1001)
        public void onWriteLog(String msg) {
            LessonClientAgora.log(msg);
        }

        @MessageHandler(message = 1002)
        public void onDebugLog(String msg) {
            Logger.debug("lesson-agora: " + msg);
        }
    };

    /**
     * Bound to the main looper, so every view change runs on the UI thread whichever thread posted
     * the message.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            log("mMainHandler " + msg.what);

            switch (msg.what) {
                case MSG_HANDLER_LOCAL_VIDEO:
                    boolean enabled = (Boolean) msg.obj;
                    if (enabled) {
                        // The local stream is muted right after video is enabled, so local video
                        // is not published until muteLocalVideoStream(false) is called.
                        mRtcEngine.enableVideo();
                        log("mMainHandler muteLocalVideoStream " + mRtcEngine.muteLocalVideoStream
                                (true));
                        mRtcEngine.setVideoProfile(20, false);

                        mVideoPanel = new VideoPanelBase(mContext);

                        SurfaceView surface = RtcEngine.CreateRendererView(mContext);
                        // slot 1 holds the local preview
                        mVideoPanel.addVideo(surface, 1);

                        // The preview slot starts hidden; a later MUTE_VIDEO message with uid 0
                        // and arg1 0 makes it visible.
                        mVideoPanel.toggleVideoVisibility(1, false);
                        mViewHelper.setView(mVideoPanel, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        // uid 0 in the canvas binds the local camera to this surface.
                        VideoCanvas localView = new VideoCanvas(surface, 1, 0);
                        int result = mRtcEngine.setupLocalVideo(localView);
                        log("mMainHandler setupLocalVideo " + result);

                    } else {
                        // With video off no panel is built, and the overlay helper is released.
                        mViewHelper.release();
                    }
                    break;
                case MSG_HANDLER_REMOTE_VIDEO: {
                    int uid = (Integer) msg.obj;
                    log("mMainHandler MSG_HANDLER_REMOTE_VIDEO " + uid);
                    // -1 means no slot, so any uid other than the teacher or consultant is left
                    // without a view.
                    int displayType = -1;

                    // slot 0 is the teacher, slot 2 the consultant
                    if (uid == mTeacherId) {
                        displayType = 0;
                    } else if (uid == mConsultantId) {
                        displayType = 2;
                    } else {
                        log("mMainHandler setupRemoteVideo ignore " + uid);
                    }

                    if (displayType > -1 && mVideoPanel != null) {
                        // A repeated first-frame event for a uid whose slot already holds a
                        // surface only makes that slot visible again, instead of adding a second
                        // surface.
                        if (mVideoPanel.hasVideoView(displayType)) {
                            mVideoPanel.toggleVideoVisibility(displayType, true);
                            log("mMainHandler setupRemoteVideo toggle");
                        } else {
                            SurfaceView surface = RtcEngine.CreateRendererView(mContext);
                            mVideoPanel.addVideo(surface, displayType);

                            // Binds the remote uid's stream to the new surface with render mode 1;
                            // the tag records which uid the surface shows.
                            VideoCanvas canvas = new VideoCanvas(surface, 1, uid);
                            int result = mRtcEngine.setupRemoteVideo(canvas);
                            surface.setTag(uid);
                            log("mMainHandler setupRemoteVideo " + result);
                        }
                    }
                    break;
                }
                case MSG_HANDLER_TOGGLE_VIDEO: {
                    boolean show = (Boolean) msg.obj;
                    log("mMainHandler toggle " + show);
                    // Ignored until the local-video message has built the panel, so a toggle
                    // handled before that has no effect.
                    if (mVideoPanel != null) {
                        if (show) {
                            mViewHelper.show();
                        } else {
                            mViewHelper.hide();
                        }
                    }
                    break;
                }
                case MSG_HANDLER_MUTE_VIDEO: {
                    // arg1 is 1 for muted and 0 for visible. For example,
                    // muteLocalVideoStream(true) sends arg1 1 and arg2 0, which maps to slot 1 and
                    // hides the local preview.
                    boolean muted = msg.arg1 > 0;
                    int uid = msg.arg2;
                    log("mMainHandler mute " + muted + " " + uid);
                    int displayType = -1;
                    // The teacher id is compared before 0, so the uid 0 sent for the local stream
                    // reaches slot 1 only when the teacher id is not 0.
                    if (uid == mTeacherId) {
                        displayType = 0;
                    } else if (uid == 0) {
                        displayType = 1;
                    } else if (uid == mConsultantId) {
                        displayType = 2;
                    }

                    if (displayType > -1 && mVideoPanel != null) {
                        mVideoPanel.toggleVideoVisibility(displayType, !muted);
                    }
                    break;
                }
            }
        }
    };

    /**
     * Throws whatever RtcEngine.create throws. The engine must exist before any other method runs,
     * since they use mRtcEngine without null checks.
     */
    public LessonClientAgora(Context context) throws Exception {
        Logger.debug("LessonClientAgora context " + context);
        // Sends 1000 to NetworkQualityDetector before any last-mile report; later values come from
        // onLastmileQuality.
        NetworkQualityDetector.broadcast(1000);
        mContext = context;
        mHandlerMgr = new MediaHandlerMgrImpl();
        mHandlerMgr.add(mMediaHandler);
        // mHandlerMgr receives the engine events, which MediaHandlerMgrImpl overrides below.
        mRtcEngine = RtcEngine.create(context, KEY, mHandlerMgr);
        mRtcEngine.monitorHeadsetEvent(true);
        mRtcEngine.monitorConnectionEvent(true);
        mRtcEngine.monitorBluetoothHeadsetEvent(true);
        mRtcEngine.enableHighPerfWifiMode(true);
        // Asks for volume reports every 1000 ms with smoothing 3; these drive
        // onAudioVolumeIndication in MediaHandlerMgrImpl.
        mRtcEngine.enableAudioVolumeIndication(1000,3);
        mRtcEngine.setLocalRenderMode(1);
        mRtcEngine.setLogFilter(15);
        mRtcEngine.setLogFile(AppConstants.getRtcLogFile().getAbsolutePath());

        // Permission errors from the overlay are passed on through
        // onVideoFloatWindowPermissionError.
        mViewHelper = new OverlayViewHelper(context, new OverlayViewHelper.ErrorListener() {
            @Override
            public void onError(String message) {
                LessonClientAgora.this.onVideoFloatWindowPermissionError(message);
            }
        });
    }

    @Override
    public void release() {
        // Destroys the engine. After this mRtcEngine is null, so any method that uses it throws
        // NullPointerException.
        RtcEngine.destroy();
        mRtcEngine = null;
        mMediaHandler = null;
        mVideoPanel = null;
    }

    @Override
    protected void onVideoStatusChanged(int uid, boolean online, boolean muted) {
        super.onVideoStatusChanged(uid, online, muted);
        // Folds online and muted into one flag: arg1 is 0 only when the user is online and not
        // muted. An offline user (online false) therefore gets 1, and its slot is hidden.
        mMainHandler.obtainMessage(MSG_HANDLER_MUTE_VIDEO,
                online && !muted ? 0 : 1, uid).sendToTarget();
    }

    @Override
    public boolean start(String sipUri, String number, String key, String password, int teacherId,
                         int consultantId, boolean personal, boolean video, boolean front) {
        log("start");
        mSuccess = false;
        mTeacherId = teacherId;
        mConsultantId = consultantId;
        // The local uid is the number after the first underscore of sipUri, e.g. "abc_42" gives
        // 42. With no underscore, or one at index 0, uid stays 0. A non-numeric suffix makes
        // Integer.parseInt throw NumberFormatException.
        int index = sipUri.indexOf("_");
        int uid = 0;
        if (index > 0) {
            uid = Integer.parseInt(sipUri.substring(index + 1));
            log("userId " + uid);
        }
        // The channel is joined with the microphone muted; callers unmute with
        // muteLocalAudioStream(false).
        muteLocalAudioStream(true);
        if (DEBUG_AUDIO) {
            onRegistered();
            mSuccess = true;
            onCallSuccess();
        } else {
            log("joinChannel");
            // The join result code is only logged. onRegistered fires whatever the code is, and
            // success is reported later by onJoinChannelSuccess.
            int code = mRtcEngine.joinChannel(KEY, number, "", uid);
            log("joinChannel code=" + code);
            onRegistered();
        }
        log("start end");

        mVideoEnabled = video;
        // Posted after the join call so the panel is built on the main thread; the flag travels as
        // a boxed Boolean in obj.
        mMainHandler.obtainMessage(MSG_HANDLER_LOCAL_VIDEO, video).sendToTarget();
        return true;
    }

    @Override
    public void toggleVideoVisibility(boolean show) {
        Logger.debug(" LessonClientAgora toggleVideoVisibility " + show);
        // Messages are posted only while the overlay helper exists, and the main handler also
        // needs a panel before it acts.
        if (mViewHelper != null) {
            mMainHandler.obtainMessage(MSG_HANDLER_TOGGLE_VIDEO, show).sendToTarget();
        }
    }

    @Override
    public void muteLocalVideoStream(boolean mute) {
        Logger.debug(" LessonClientAgora muteLocalVideoStream mute " + mute);
        // The engine is muted directly; the panel update is posted with uid 0, which maps to the
        // local preview slot.
        mRtcEngine.muteLocalVideoStream(mute);
        if (mViewHelper != null) {
            mMainHandler.obtainMessage(MSG_HANDLER_MUTE_VIDEO, mute ? 1 : 0, 0).sendToTarget();
        }
    }

    @Override
    public void leaveCall() {
        Logger.debug(" LessonClientAgora leaveCall ");
        mRtcEngine.leaveChannel();
    }

    @Override
    public void register(String displayName, String username, boolean forceCleanupRegistration) {

    }

    @Override
    public boolean isSendingVideo() {
        // True only between a join or rejoin success and the next leave, start or debug-build
        // error.
        return mSuccess;
    }

    @Override
    public void muteLocalAudioStream(boolean mute) {
        Logger.debug(" LessonClientAgora muteLocalAudioStream mute " + mute);
        log("muteLocalAudioStream " + mute);
        mRtcEngine.muteLocalAudioStream(mute);
        log("muteLocalAudioStream end " + mute);
    }

    @Override
    public void setSpeakerphoneOn(boolean on) {
        log("setSpeakerphoneOn " + on);
        mRtcEngine.setEnableSpeakerphone(on);
    }

    @Override
    public void switchSpeakerphoneOn() {
        log("switchSpeakerphoneOn " + mRtcEngine.isSpeakerphoneEnabled());
        // Flips the current speakerphone state.
        mRtcEngine.setEnableSpeakerphone(!mRtcEngine.isSpeakerphoneEnabled());
    }

    @Override
    public boolean isSpeakerphoneOn() {
        return mRtcEngine.isSpeakerphoneEnabled();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {
        if (mVideoEnabled) {
            log("mVideoEnabled show");
            toggleVideoVisibility(true);
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop()  {
        // Hides the overlay while stopped; onStart shows it again.
        if (mVideoEnabled) {
            log("mVideoEnabled hide");
            toggleVideoVisibility(false);
        }
    }

    @Override
    public void onDestroy()  {
        log("onDestroy");
        // Cleared so the audio-record warning can fire once more in the next session.
        mShowedAudioRecordErr = false;
        mViewHelper.release();
        mRtcEngine.leaveChannel();

        // Drops queued view messages so none of them runs against the released overlay after
        // teardown.
        mMainHandler.removeMessages(MSG_HANDLER_LOCAL_VIDEO);
        mMainHandler.removeMessages(MSG_HANDLER_REMOTE_VIDEO);
        mMainHandler.removeMessages(MSG_HANDLER_TOGGLE_VIDEO);
        mMainHandler.removeMessages(MSG_HANDLER_MUTE_VIDEO);
    }

    private class MediaHandlerMgrImpl extends MediaHandlerMgr {

        /**
         * Starts at -1, so the first last-mile report is broadcast.
         */
        private int mLastQuality = -1;

        @Override
        public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);
            if (speakers != null) {
                // Every reported speaker gets a voice state: 2 when its volume is above 10,
                // otherwise 3.
                for (IRtcEngineEventHandler.AudioVolumeInfo volumeInfo : speakers) {
                    VoiceStateDetector.broadcastLocalVoiceState(volumeInfo.uid, volumeInfo.volume > 10 ? 2 : 3);
                }

                // Per-speaker levels go to the callback only when the total is at least 30 and the
                // speaker's own volume is in [30, 256). For example, a total of 40 with speakers
                // at 25 and 35 forwards only the 35.
                if (totalVolume >= 30) {
                    for (IRtcEngineEventHandler.AudioVolumeInfo volumeInfo : speakers) {
                        if (volumeInfo.volume >= 30 && volumeInfo.volume < 256) {
                            LessonClientAgora.this.onAudioVolumeIndication(volumeInfo.uid, volumeInfo.volume);
                        }
                    }
                }
            }
        }

        @Override
        public void onAudioQuality(int uid, int quality, short delay, short lost) {
            LessonClientAgora.this.onAudioQuality(uid, quality, delay, lost);
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            LessonClientAgora.this.onNetworkQuality(uid, txQuality, rxQuality);
        }

        @Override
        public void onError(int code) {
            super.onError(code);
            LessonClientAgora.this.onError(code);
            Logger.debug("LessonClientAgora onError code " + code);
            log("onError " + code);
            // In debug builds any error marks the call as not connected.
            if (AppConstants.DEBUG) {
                mSuccess = false;
            }
            // audio recording errors are reported only once per session
            if ((code == 1002 || code == 1018)
                    && !mShowedAudioRecordErr) {
                mShowedAudioRecordErr = true;
                AudioRecordReceiver.sendDetectBroadcast(AppContext.getContext());
            }
        }

        @Override
        public void onLastmileQuality(int quality) {
            super.onLastmileQuality(quality);
            // Only changes are broadcast; repeated equal reports are dropped.
            if (mLastQuality != quality) {
                mLastQuality = quality;
                NetworkQualityDetector.broadcast(mLastQuality);
            }
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            log("onConnectionLost");
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            log("onJoinChannelSuccess");
            mSuccess = true;
            LessonClientAgora.this.onCallSuccess();
        }

        @Override
        public void onLeaveChannel(IRtcEngineEventHandler.RtcStats rtcStats) {
            super.onLeaveChannel(rtcStats);
            log("onLeaveChannel");
            mSuccess = false;
            LessonClientAgora.this.onLeaveChannel();
        }

        @Override
        public void onPeerConnected(int setupTime) {
            super.onPeerConnected(setupTime);
            log("onPeerConnected");
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onRejoinChannelSuccess(channel, uid, elapsed);
            log("onRejoinChannelSuccess");
            mSuccess = true;
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            log("onFirstRemoteVideoDecoded " + uid);
            // The first decoded frame of a remote user creates or shows its slot, then reports the
            // user as online and unmuted.
            mMainHandler.obtainMessage(MSG_HANDLER_REMOTE_VIDEO, uid).sendToTarget();
            LessonClientAgora.this.onVideoStatusChanged(uid, true, false);
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            Logger.i("onAudioQuality", "LessonClientAgora onUserMuteVideo uid " + uid + " muted " + muted);
            LessonClientAgora.this.onVideoStatusChanged(uid, true, muted);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            Logger.i("onAudioQuality", "LessonClientAgora onUserJoined uid " + uid + " elapsed " + elapsed);
            LessonClientAgora.this.onVideoStatusChanged(uid, true, false);
        }

        @Override
        public void onUserEnableVideo(int uid, boolean enabled) {
            Logger.i("onAudioQuality", "LessonClientAgora onUserEnableVideo uid " + uid + " enabled " + enabled);
            // A user turning video off is reported as online but muted, which hides its slot
            // through onVideoStatusChanged.
            LessonClientAgora.this.onVideoStatusChanged(uid, true, !enabled);
        }

        @Override
        public void onUserEnableLocalVideo(int uid, boolean enabled) {
            Logger.i("onAudioQuality", "LessonClientAgora onUserEnableLocalVideo uid " + uid + " enabled " + enabled);
            LessonClientAgora.this.onVideoStatusChanged(uid, true, !enabled);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            Logger.i("onAudioQuality", "LessonClientAgora onUserOffline uid " + uid + " reason " + reason);
            // An offline user is reported as offline and muted, which hides its slot.
            LessonClientAgora.this.onVideoStatusChanged(uid, false, true);
        }
    }

    /**
     * Prefixes every line from this class in the shared logger.
     */
    private static void log(String msg) {
        Logger.log("lesson-agora: " + msg);
    }

    private static void log(String msg, Exception e) {
        Logger.log("lesson-agora error: " + msg, e);
    }

}
