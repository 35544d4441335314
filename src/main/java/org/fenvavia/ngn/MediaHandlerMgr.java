/*
 * Relays Agora RTC engine callbacks to any number of registered MediaHandler objects as Message
 * instances. Handlers join and leave the shared set through add and remove. Some callbacks are
 * turned into a readable status string and passed to notify2UIThread, which sends a Message to
 * each handler whose canHandleMessage accepts the code. Other callbacks are only logged or handed
 * to the superclass. Status text always uses code 1001, and audio quality reports use code 1002
 * only when AppConstants.DEBUG is set.
 */
package org.fenvavia.ngn;

import android.os.Message;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.util.Logger;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.concurrent.CopyOnWriteArraySet;

public class MediaHandlerMgr extends IRtcEngineEventHandler {
    /**
     * A copy-on-write set lets notify2UIThread iterate over a snapshot, so adding or removing a
     * handler during a dispatch does not throw; adding an equal handler twice keeps a single
     * entry.
     */
    private CopyOnWriteArraySet<MediaHandler> mHandlers;

    public MediaHandlerMgr() {
        mHandlers = new CopyOnWriteArraySet<MediaHandler>();
    }

    public void add(MediaHandler handler){
        mHandlers.add(handler);
    }

    public void remove(MediaHandler handler){
        mHandlers.remove(handler);
    }

    public boolean notify2UIThread(int code) {
        // The cast passes null as the varargs array itself rather than as an array holding one
        // null element, so message.obj ends up null.
        return notify2UIThread(code, (Object[]) null);
    }

    public boolean notify2UIThread(int code, Object... obj) {
        // Each accepting handler gets its own Message, but all of them share the same obj array;
        // the result is true even when no handler accepted the code.
        for (MediaHandler handler : mHandlers) {
            if (handler.canHandleMessage(code)) {
                Message message = handler.obtainMessage();
                message.what = code;
                message.obj = obj;
                handler.sendMessage(message);
            }
        }
        return true;
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Masking with 0xFFFFFFFFL widens uid to an unsigned long for display, so a uid of -1
        // prints as 4294967295.
        this.notify2UIThread(1001, "Channel joined: sid " + channel + " uid " + (uid & 0xFFFFFFFFL) + " elapsed " + elapsed + " ms");
    }

    // rejoin channel callback
    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        this.notify2UIThread(1001, "Channel rejoined: sid " + channel + " uid " + (uid & 0xFFFFFFFFL) + " elapsed " + elapsed + " ms");
    }

    // leave channel
    @Override
    public void onLeaveChannel(RtcStats stats) {
        super.onLeaveChannel(stats);
        Logger.i("MediaHandlerMgr", "MediaHandlerMgr onLeaveChannel RtcStats " + stats);
        this.notify2UIThread(1001, "end of call: duration " + stats.totalDuration + " secs, total " + stats.rxBytes + " bytes");
    }

    @Override
    public void onAudioQuality(int uid, int quality, short delay, short lost) {
        super.onAudioQuality(uid, quality, delay, lost);
        // Quality reports are forwarded only in debug builds; otherwise they go no further than
        // the superclass.
        if (AppConstants.DEBUG) {
            this.notify2UIThread(1002, "onAudioQuality uid=" + (uid & 0xFFFFFFFFL) + ", delay=" + delay + ", lost=" + lost);
        }
    }


    // onUserJoined
    @Override
    public void onUserJoined(int uid, int elapsed) {
        super.onUserJoined(uid, elapsed);
        // Joins, mutes and video toggles are only logged and are never sent to handlers.
        Logger.i("onAudioQuality", "MediaHandlerMgr onUserJoined uid " + uid + " elapsed " + elapsed);
    }

    // onUserOffline
    @Override
    public void onUserOffline(int uid, int reason) {
        this.notify2UIThread(1001, "user " + (uid & 0xFFFFFFFFL) + " is offline for " + reason);
    }

    // onUserMuteAudio
    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        Logger.i("onAudioQuality", "MediaHandlerMgr onUserMuteAudio uid " + uid + " muted " + muted);
    }


    // onUserMuteVideo
    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        Logger.i("onAudioQuality", "MediaHandlerMgr onUserMuteVideo uid " + uid + " muted " + muted);
    }

    // onUserEnableLocalVideo
    @Override
    public void onUserEnableLocalVideo(int uid, boolean enabled) {
        super.onUserEnableLocalVideo(uid, enabled);
        Logger.i("onAudioQuality", "MediaHandlerMgr onUserEnableLocalVideo uid " + uid + " enabled " + enabled);
    }


    // onUserEnableVideo
    @Override
    public void onUserEnableVideo(int uid, boolean enabled) {
        super.onUserEnableVideo(uid, enabled);
        Logger.i("onAudioQuality", "MediaHandlerMgr onUserEnableVideo uid " + uid + " enabled " + enabled);
    }

    /**
     * Network quality is passed to the superclass only and is not forwarded to handlers.
     */
    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        super.onNetworkQuality(uid, txQuality, rxQuality);
    }

    // onError
    @Override
    public void onError(int err) {
        super.onError(err);
        // The raw SDK error number is put into the text unchanged, and the error is logged after
        // the handlers have been sent their messages.
        this.notify2UIThread(1001, "Agora Media SDK report error: " + err);
        Logger.i("onError", "onError code " + err);
    }

    public void onPeerConnected(int setupTime) {
        this.notify2UIThread(1001, String.format("peer connected, call setup time %d ms", setupTime));
    }

}
