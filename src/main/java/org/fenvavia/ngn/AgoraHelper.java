/*
 * Adapts an RtcEngine audio session to the lesson client base class. The constructor adds mHandler
 * to the handler manager, then creates the engine with that manager as its event receiver. Engine
 * callbacks reach MediaHandlerMgrImpl, which logs them, sets mSuccess, and sends voice,
 * network-quality and microphone-error broadcasts. start joins the channel with local audio muted,
 * and the other overrides pass mute, speakerphone and leave calls straight to the engine.
 */
package org.fenvavia.ngn;

import android.content.Context;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.app.receiver.AudioRecordReceiver;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.download.Logger;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

public class AgoraHelper extends ILessonClientBase {
    private static final boolean DEBUG_AUDIO = false;

    private static final String KEY = "YOUR_AGORA_APP_ID";

    /**
     * Set true by a join or rejoin success, or at once when DEBUG_AUDIO skips joining; cleared by
     * start, by onLeaveChannel and, only when AppConstants.debug is set, by onError.
     * isSendingVideo returns it.
     */
    private boolean mSuccess = false;
    //是否已经弹出来麦克风错误信息
    private boolean mShowedAudioRecordErr = false;
    //老师id
    private int mTeacherId;

    private MediaHandler mHandler = new MediaHandler() {

        @MessageHandler(message = 1000)
        public void onJoinRes() {
        }

        @MessageHandler(message = 1001)
        public void onWriteLog(String logStr) {
            log(logStr);
        }

        @MessageHandler(message = 1002)
        public void onDebugLog(String str) {
            Logger.debug("lesson-agora: " + str);
        }
    };
    private MediaHandlerMgr mHandlerMgr = new MediaHandlerMgrImpl();

    class MediaHandlerMgrImpl extends MediaHandlerMgr {
        /**
         * Starts at -1, so the first reported quality is broadcast; later reports go out only when
         * the value changes, so 3, 3, 4 broadcasts 3 and then 4.
         */
        private int mLastQuality = -1;

        private MediaHandlerMgrImpl() {
        }

        @Override
        public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);
            // broadcast.
            if (speakers != null) {
                for (IRtcEngineEventHandler.AudioVolumeInfo info : speakers) {
                    // A speaker above volume 20 is reported as state 2, otherwise as state 3;
                    // volume 35 gives 2, and volume 20 gives 3.
                    VoiceStateDetector.broadcastLocalVoiceState(info.uid, info.volume > 20 ? 2 : 3);
                }
            }
        }

        @Override
        public void onAudioQuality(int uid, int quality, short delay, short lost) {
            super.onAudioQuality(uid, quality, delay, lost);

        }

        @Override
        public void onLastmileQuality(int quality) {
            super.onLastmileQuality(quality);
            if (mLastQuality != quality) {
                mLastQuality = quality;
                NetworkQualityDetector.broadcast(quality);
            }
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            log("onConnectionLost");
        }

        @Override
        public void onError(int err) {
            super.onError(err);
            log("onError " + err);
            if (AppConstants.debug) {
                mSuccess = false;
            }
            // The flag limits the detection broadcast to the first 1002 or 1018 error until
            // onDestroy clears it.
            if ((err == 1002 || err == 1018) && !mShowedAudioRecordErr) {
                mShowedAudioRecordErr = true;
                AudioRecordReceiver.sendDetectBroadcast(AppContext.getContext());
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            log("onJoinChannelSuccess");
            mSuccess = true;
            // When DEBUG_AUDIO is off, onCallSuccess fires here, after start has already called
            // onRegistered.
            onCallSuccess();
        }

        @Override
        public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
            super.onLeaveChannel(stats);
            log("onLeaveChannel");
            mSuccess = false;
        }

        @Override
        public void onPeerConnected(int uid) {
            super.onPeerConnected(uid);
            log("onPeerConnected");
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onRejoinChannelSuccess(channel, uid, elapsed);
            log("onRejoinChannelSuccess");
            mSuccess = true;
        }
    }

    private RtcEngine mAudioNative;

    public AgoraHelper(Context context) {
        mHandlerMgr.add(mHandler);
        // The manager already holds mHandler when it is passed in, so the handler is registered
        // before the engine is created.
        mAudioNative = RtcEngine.create(context, KEY, mHandlerMgr);
        mAudioNative.monitorHeadsetEvent(true);
        mAudioNative.monitorConnectionEvent(true);
        mAudioNative.monitorBluetoothHeadsetEvent(true);
        mAudioNative.enableHighPerfWifiMode(true);
        // Requests speaker volume reports every 2500 ms with smoothing 3; these reports drive
        // onAudioVolumeIndication.
        mAudioNative.enableAudioVolumeIndication(2500, 3);
        mAudioNative.setLogFile(AppConstants.getRtcLogFile().getAbsolutePath());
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
        log("onDestroy");
        // Cleared so that the microphone-error broadcast can fire again in a later session.
        mShowedAudioRecordErr = false;
        // 音频调试模式下没有加入频道
        if (!DEBUG_AUDIO) {
            mAudioNative.leaveChannel();
        }
    }

    private static void log(String logStr) {
        Logger.info("lesson-agora: " + logStr);
    }

    private static void log(String logStr, Exception e) {
        Logger.error("lesson-agora error: " + logStr, e);
    }

    @Override
    public boolean start(String username, String password, String group, String group_gw, int teacherId, boolean iscam, boolean isgranted, boolean isgroup) {
        log("start");
        mSuccess = false;
        mTeacherId = teacherId;
        int userId = 0;
        // Takes the text after the first underscore as the numeric user id, so "stu_42" gives 42.
        // With no underscore, or one at index 0, the id stays 0. Text that is not a number, such
        // as "a_b_3", throws NumberFormatException.
        int lastIndex = username.indexOf("_");
        if (lastIndex > 0) {
            String userIdStr = username.substring(lastIndex + 1);
            userId = Integer.parseInt(userIdStr);
            log("userId " + userId);
        }

        // start call/join
        setMute(true);
        if (DEBUG_AUDIO) {
            onRegistered();
            mSuccess = true;
            onCallSuccess();
        } else {
            log("joinChannel");
            // KEY goes in the first argument and password in the channel-name position. The result
            // code is only logged, and start returns true whatever the code is.
            int code = mAudioNative.joinChannel(KEY, password, "", userId);
            log("joinChannel code=" + code);
            onRegistered();
        }
        log("start end");
        return true;
    }

    @Override
    public void register(String username, String password, boolean subscribe) {
    }

    @Override
    public void leaveCall() {
        // mSuccess is not changed here; it becomes false when the engine reports onLeaveChannel.
        mAudioNative.leaveChannel();
    }

    @Override
    public boolean isSendingVideo() {
        return mSuccess;
    }

    @Override
    public void setMute(boolean mute) {
        log("setMute " + mute);
        mAudioNative.muteLocalAudioStream(mute);
        log("setMute end " + mute);
    }

    @Override
    public void setSpeakerphoneOn(boolean speakerphone) {
        log("setSpeakerphoneOn " + speakerphone);
        mAudioNative.setEnableSpeakerphone(speakerphone);
    }

    @Override
    public void switchSpeakerphoneOn() {
        log("switchSpeakerphoneOn " + mAudioNative.isSpeakerphoneEnabled());
        // Toggles by reading the engine's current state, so no local copy of the speakerphone
        // setting is kept.
        mAudioNative.setEnableSpeakerphone(!mAudioNative.isSpeakerphoneEnabled());
    }

    @Override
    public boolean isSpeakerphoneOn() {
        return mAudioNative.isSpeakerphoneEnabled();
    }
}
