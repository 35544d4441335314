/*
 * Holds at most one ILessonCallback and turns each protected on* method into a call on it, so
 * subclasses can report call and engine events without checking for a callback. Each forwarder
 * does nothing when no callback is set. A RemoteException from the callback is logged instead of
 * thrown, so the caller's flow carries on. Subclasses implement the rest of ILessonClient.
 */
package org.fenvavia.ngn;

import android.os.RemoteException;
import android.view.View;

import com.nordabex.android.util.Logger;

import org.fenvavia.ngn.events.NgnInviteEventTypes;

public abstract class LessonClientBase implements ILessonClient {

    /**
     * The single receiver of events: registerCallback replaces it and unregisterCallback clears
     * it.
     */
    private ILessonCallback mLessonCallback;

    @Override
    public void registerCallback(ILessonCallback callback) {
        mLessonCallback = callback;
    }

    @Override
    public void unregisterCallback(ILessonCallback callback) {
        // Clears the held callback, whichever callback is passed.
        mLessonCallback = null;
    }

    /**
     * Each method from here down follows the same pattern. It logs, forwards to the callback if
     * one is set, and catches RemoteException, so the event is dropped rather than thrown back
     * into the engine callback or caller.
     */
    protected void onRegistered() {
        log("onRegistered");
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onRegistered();
            } catch (RemoteException e) {
                error("onRegistered", e);
            }
        }
    }

    protected void onRegisterError() {
        log("onRegisterError");
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onRegisterError();
            } catch (RemoteException e) {
                error("onRegisterError", e);
            }
        }
    }

    protected void onCallError() {
        log("onCallError");
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onCallError();
            } catch (RemoteException e) {
                error("onCallError", e);
            }
        }
    }

    protected void onCalled() {
        log("onCalled");
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onCalled();
            } catch (RemoteException e) {
                error("onCalled", e);
            }
        }
    }

    protected void onCallSuccess() {
        log("onCallSuccess");
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onCallSuccess();
            } catch (RemoteException e) {
                error("onCallSuccess", e);
            }
        }
    }

    protected void onCallOffline() {
        log("onCallOffline");
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onCallOffline();
            } catch (RemoteException e) {
                error("onCallOffline", e);
            }
        }
    }

    protected void onCallSuicide() {
        log("onCallSuicide");
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onCallSuicide();
            } catch (RemoteException e) {
                error("onCallSuicide", e);
            }
        }
    }

    protected void onCallTransfer(NgnInviteEventTypes state) {
        log("onCallTransfer");
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onCallTransfer();
            } catch (RemoteException e) {
                error("onCallTransfer", e);
            }
        }
    }

    protected void onLocalPreviewStarted(View preview) {
        log("onLocalPreviewStarted");
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onLocalPreviewStarted();
            } catch (RemoteException e) {
                error("onLocalPreviewStarted", e);
            }
        }
    }

    /**
     * Also logs with the onAudioQuality tag, the same tag LessonClientAgora uses for its
     * user-event logs.
     */
    protected void onVideoStatusChanged(int uid, boolean online, boolean muted) {
        Logger.i("onAudioQuality", "LessonClientBase onVideoStatusChanged uid " + uid + " online " + online + " muted " + muted);
        log("onVideoStatusChanged");
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onVideoStatusChanged(uid, online, muted);
            } catch (RemoteException e) {
                error("onVideoStatusChanged", e);
            }
        }
    }

    /**
     * Unlike most forwarders, this one and the two quality forwarders below do not log; they are
     * called on every engine report.
     */
    protected void onAudioVolumeIndication(int uid, int level) {
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onAudioVolumeIndication(uid, level);
            } catch (RemoteException e) {
                error("onAudioVolumeIndication", e);
            }
        }
    }

    protected void onAudioQuality(int uid, int quality, short delay, short lost) {
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onAudioQuality(uid, quality, delay, lost);
            } catch (RemoteException e) {
                error("onAudioQuality", e);
            }
        }
    }

    protected void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onNetworkQuality(uid, txQuality, rxQuality);
            } catch (RemoteException e) {
                error("onNetworkQuality", e);
            }
        }
    }

    protected void onError(int error) {
        log("onError");
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onError(error);
            } catch (RemoteException e) {
                error("onError", e);
            }
        }
    }

    /**
     * Reached when the overlay helper in LessonClientAgora reports an error.
     */
    protected void onVideoFloatWindowPermissionError(String error) {
        log("onVideoFloatWindowPermissionError");
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onVideoFloatWindowPermissionError(error);
            } catch (RemoteException e) {
                error("onVideoFloatWindowPermissionError", e);
            }
        }
    }

    /**
     * Fired by LessonClientAgora when the engine reports leaving the channel.
     */
    protected void onLeaveChannel() {
        log("onLeaveChannel");
        if (mLessonCallback != null) {
            try {
                mLessonCallback.onLeaveChannel();
            } catch (RemoteException e) {
                // The failure is logged under the name onError.
                error("onError", e);
            }
        }
    }

    /**
     * The prefix keeps these logs apart from the subclass's own.
     */
    private static void log(String msg) {
        Logger.log("lessonclientbase: " + msg);
    }

    /**
     * Logs the exception with a message naming the forwarder whose callback failed.
     */
    private static void error(String msg, Exception e) {
        Logger.log("lessonclientbase error: " + msg, e);
    }
}
