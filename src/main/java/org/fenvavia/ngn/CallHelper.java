/*
 * Drives one audio or video SIP call for a screen: call() normalizes the number, may resolve a
 * tel: URI through ENUM, places the call and then binds this helper to the new session by id. From
 * then on, invite and media-plugin broadcasts reach a receiver registered in initCall. They become
 * ICallback notifications, speaker routing, camera rotation, a short burst of blank packets and a
 * once-per-second duration tick. The owning screen must forward its lifecycle calls so the
 * keyguard, wake lock, orientation listener and receiver are taken and given back. Each session
 * held gets one incRef and one matching decRef.
 */
package org.fenvavia.ngn;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.os.PowerManager;
import android.view.OrientationEventListener;
import android.view.View;

import com.nordabex.android.app.TnApplication;
import com.nordabex.android.app.receiver.HeadsetReceiver;
import com.nordabex.android.download.Logger;

import java.util.Date;
import java.util.TimerTask;

import org.fenvavia.ngn.events.NgnInviteEventArgs;
import org.fenvavia.ngn.events.NgnInviteEventTypes;
import org.fenvavia.ngn.events.NgnMediaPluginEventArgs;
import org.fenvavia.ngn.media.NgnMediaType;
import org.fenvavia.ngn.services.INgnConfigurationService;
import org.fenvavia.ngn.services.INgnSipService;
import org.fenvavia.ngn.sip.NgnAVSession;
import org.fenvavia.ngn.sip.NgnInviteSession;
import org.fenvavia.ngn.sip.NgnSipStack;
import org.fenvavia.ngn.utils.NgnConfigurationEntry;
import org.fenvavia.ngn.utils.NgnStringUtils;
import org.fenvavia.ngn.utils.NgnTimer;
import org.fenvavia.ngn.utils.NgnUriUtils;

public class CallHelper {

    /**
     * When true, onTerminated receives the SIP reason phrase of the ending event; when false it
     * receives null.
     */
    private static boolean SHOW_SIP_PHRASE = true;
    /**
     * Static, so it is shared by every CallHelper; counts blank packets pushed in the current
     * burst and goes back to 0 when a burst ends, is cancelled or restarts.
     */
    private static int mCountBlankPacket;
    /**
     * Id of the session created by makeCall; initCall looks the session up by this id, so it must
     * be set first.
     */
    private long mId;
    private boolean mIsVideoCall;
    private boolean mSendDeviceInfo;
    private Context mContext;

    private NgnAVSession mAVSession;
    /**
     * Session named by a REMOTE_TRANSFER_INPROGESS event for another session id; it replaces
     * mAVSession on REMOTE_TRANSFER_COMPLETED and is cleared on REMOTE_TRANSFER_FAILED.
     */
    private NgnAVSession mAVTransfSession;

    private BroadcastReceiver mBroadCastRecv;

    private KeyguardManager.KeyguardLock mKeyguardLock;
    private PowerManager.WakeLock mWakeLock;
    /**
     * Static; last camera rotation handed to the session. -1 is never a computed rotation, so the
     * first rotation after initCall always differs and is applied.
     */
    private static int mLastRotation;
    /**
     * Last Configuration orientation sent as device info; -1 forces the first portrait or
     * landscape value to be sent.
     */
    private int mLastOrientation;
    private OrientationEventListener mListener;

    private AlertDialog mTransferDialog;
    private ICallback mCallback;


    /**
     * Three separate timers so the duration tick, the delayed suicide callback and the
     * blank-packet burst can each be cancelled alone; initCall recreates all three.
     */
    private NgnTimer mTimerInCall;
    private NgnTimer mTimerSuicide;
    private NgnTimer mTimerBlankPacket;
    private String mRemotePartyDisplayName;
    private Bitmap mRemotePartyPhoto;
    private TimerTask mScheduledInCall;
    private TimerTask mScheduledBlankPacket;
    private TimerTask mScheduledSuicide;

    /**
     * Shared body of the duration tick, run by the wrappers from scheduleInCallTimer. The duration
     * is a Date built from elapsed milliseconds: 65 000 ms after the start time gives a Date 65
     * 000 ms past the epoch, which the callback formats.
     */
    private final TimerTask mTimerTaskInCall = new TimerTask() {
        @Override
        public void run() {
            if (mAVSession != null && mCallback != null) {

                Date now = new Date();
                final Date duration = new Date(now.getTime() - mAVSession.getStartTime());
                mCallback.onTimer(duration);
            }
        }
    };

    /**
     * Shared body of the blank-packet burst, run every 250 ms by the wrapper from
     * scheduleBlankPacket. Trace: runs with the counter at 0, 1 and 2 push a packet and raise it
     * to 3; the fourth run, at 750 ms, takes the else branch and resets it to 0, which makes the
     * wrapper cancel itself. A burst is therefore three packets. The counter rises even when no
     * session is present.
     */
    private final TimerTask mTimerTaskBlankPacket = new TimerTask() {
        @Override
        public void run() {
            Logger.log("Resending Blank Packet " + String.valueOf(mCountBlankPacket));
            if (mCountBlankPacket < 3) {
                if (mAVSession != null) {
                    mAVSession.pushBlankPacket();
                }
                mCountBlankPacket++;
            } else {
                // Cancels this shared object, which is never scheduled itself; later wrappers
                // still call its run() directly, so ending the burst depends on the wrapper seeing
                // the counter back at 0.
                cancel();
                mCountBlankPacket = 0;
            }
        }
    };
    /**
     * Shared body of the end-of-call callback, scheduled 1500 ms after the session first reaches
     * TERMINATING or TERMINATED.
     */
    private final TimerTask mTimerTaskSuicide = new TimerTask() {
        @Override
        public void run() {

            if (mCallback != null) {
                mCallback.onSuicide();
            }

        }
    };
    /**
     * JSON bodies that setMute sends as application/json INFO messages to tell the remote side of
     * a mute change.
     */
    private static final String MUTE_DISABLED = "{\"action\":\"req_call_mute\",\"enabled\":false}";
    private static final String MUTE_ENABLED = "{\"action\":\"req_call_mute\",\"enabled\":true}";

    /**
     * Notifications to the call screen. onTrying covers incoming, outgoing and ringing states.
     * onInCall(true) marks a session swapped in by a completed transfer, and onInCall(false) marks
     * every other in-call or early-media event. onTimer carries elapsed call time, and onSuicide
     * fires once after termination.
     */
    public interface ICallback {
        void onTerminated(final String sipPhrase);
        void onInCall(boolean realTime);
        void onInCallVideo();
        void onInCallAudio();
        void onTransfer(final NgnInviteEventTypes eType);
        void onTrying();
        void onTimer(final Date duration);
        void onSuicide();
    }


    public CallHelper(Context mContext, ICallback mCallback) {

        this.mContext = mContext;
        this.mCallback = mCallback;
    }


    /**
     * Returns false when the URI cannot be normalized, the session fails to place the call, or the
     * new session cannot be found again by id; true means the helper is bound to the new session.
     */
    public boolean call(String number, boolean isVideo) {
        return makeCall(number, isVideo ? NgnMediaType.AudioVideo : NgnMediaType.Audio);
    }

    private boolean makeCall(final String remoteUri, final NgnMediaType callType) {

        final NgnEngine engine = NgnEngine.getInstance();
        final INgnSipService sipService = engine.getSipService();
        final INgnConfigurationService configurationService = engine.getConfigurationService();
        final String validUri = NgnUriUtils.makeValidSipUri(remoteUri);
        Logger.debug("callhelper makeCall " + callType);
        if (validUri == null) {
            Logger.log("failed to normalize sip uri '" + remoteUri + "'");
            return false;
        }
        final String uriToCall;
        // Only tel: URIs go through ENUM, asking for the E2U+SIP service under the configured ENUM
        // domain, default e164.org. A missing stack, a number that cannot be extracted, or a null
        // lookup result all fall back to the normalized URI.
        if (validUri.startsWith("tel:")) {
            final NgnSipStack stack = sipService.getSipStack();
            if (stack != null) {
                final String number = NgnUriUtils.getValidPhoneNumber(validUri);
                if (number != null) {
                    final String ENUM_TEST = "E2U+SIP";
                    final String dnsENUM = stack.dnsENUM(ENUM_TEST, number,
                            configurationService.getString(NgnConfigurationEntry.GENERAL_ENUM_DOMAIN, "e164.org"));
                    uriToCall = (dnsENUM == null) ? validUri : dnsENUM;
                } else {
                    uriToCall = validUri;
                }
            } else {
                uriToCall = validUri;
            }
        } else {
            uriToCall = validUri;
        }

        final NgnAVSession session = NgnAVSession.createOutgoingSession(sipService.getSipStack(), callType);
        session.setRemotePartyUri(uriToCall);
        // Recorded before initCall, which finds the session through this id.
        mId = session.getId();

        // hold the previous call
        NgnAVSession preSession = NgnAVSession.getFirstActiveCallAndNot(session.getId());
        // getFirstActiveCallAndNot skips the session just created, so only an earlier call is put
        // on hold.
        if (preSession != null) {
            preSession.holdCall();
        }

        // initCall runs only after the session has placed the call; a false from either step makes
        // makeCall return false.
        if (session.makeCall(uriToCall)) {
            if (!initCall()) {
                return false;
            }
        } else {
            return false;
        }

        return true;
    }


    /**
     * Binds the helper to the session with id mId. releaseInternal goes first so timers from a
     * previous call are cancelled and the previous session's reference is dropped before
     * mAVSession is overwritten.
     */
    private boolean initCall() {
        releaseInternal();

        // Fresh timers every time, since releaseInternal and the TERMINATED branch cancel the old
        // ones.
        mTimerInCall = new NgnTimer();
        mTimerSuicide = new NgnTimer();
        mTimerBlankPacket = new NgnTimer();

        mAVSession = NgnAVSession.getSession(mId);
        if (mAVSession == null) {
            Logger.log(String.format("callhelper Cannot find audio/video session with id=%s",
                    mId));
            return false;
        }

        // Paired with the decRef in releaseInternal or in the transfer swap.
        mAVSession.incRef();
        mAVSession.setContext(mContext);

        mRemotePartyDisplayName = NgnUriUtils.getDisplayName(mAVSession.getRemotePartyUri());
        if (NgnStringUtils.isNullOrEmpty(mRemotePartyDisplayName)) {
            mRemotePartyDisplayName = "Unknown";
        }

        mIsVideoCall = (mAVSession.getMediaType() == NgnMediaType.AudioVideo || mAVSession.getMediaType() == NgnMediaType.Video);
        mSendDeviceInfo = NgnEngine.getInstance().getConfigurationService().getBoolean(NgnConfigurationEntry.GENERAL_SEND_DEVICE_INFO, false);
        // Reset the burst counter and both sentinels for the new call.
        mCountBlankPacket = 0;
        mLastRotation = -1;
        mLastOrientation = -1;
        // Registered once per helper and kept until onDestroy unregisters it, so repeated initCall
        // calls add no second receiver.
        if (mBroadCastRecv == null) {
            mBroadCastRecv = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    final String action = intent.getAction();
                    // SIP Stack events
                    if (NgnInviteEventArgs.ACTION_INVITE_EVENT.equals(action)) {
                        handleSipEvent(intent);
                    } else if (NgnMediaPluginEventArgs.ACTION_MEDIA_PLUGIN_EVENT.equals(action)) {
                        handleMediaEvent(intent);
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(NgnInviteEventArgs.ACTION_INVITE_EVENT);
            intentFilter.addAction(NgnMediaPluginEventArgs.ACTION_MEDIA_PLUGIN_EVENT);
            mContext.registerReceiver(mBroadCastRecv, intentFilter);
        }

        // Exists only for video calls and is created once; it is enabled by onResume and disabled
        // by onPause, not here.
        if (mIsVideoCall) {
            if (mListener == null) {
                mListener = new OrientationEventListener(mContext, SensorManager.SENSOR_DELAY_NORMAL) {

                    @Override
                    public void onOrientationChanged(int angle) {
                        // Acts only within 15 degrees of 0, 90, 180 or 270: an angle of 100 falls
                        // in 75..105 and is handled, while 50 is ignored.
                        if (angle > 345 || angle < 15 || (angle > 75 && angle < 105) ||
                                (angle > 165 && angle < 195) || (angle > 255 && angle < 285)) {
                            try {
                                final int rot = mAVSession.compensCamRotation(true);
                                // Only a change of compensated rotation is applied, and only a
                                // change of Configuration orientation is sent, so repeated sensor
                                // events in one position send nothing.
                                if (rot != mLastRotation) {
                                    Logger.log("Received Screen Orientation Change setRotation["
                                            + String.valueOf(rot) + "]");
                                    applyCamRotation(rot);

                                    // Device info goes out only when GENERAL_SEND_DEVICE_INFO was
                                    // true at initCall; orientations other than portrait and
                                    // landscape send nothing.
                                    if (mSendDeviceInfo && mAVSession != null) {
                                        final Configuration c = mContext.getResources().getConfiguration();
                                        if (c.orientation != mLastOrientation) {
                                            mLastOrientation = c.orientation;
                                            switch (mLastOrientation) {
                                                case Configuration.ORIENTATION_PORTRAIT:
                                                    mAVSession.sendInfo(
                                                            "orientation:portrait\r\n"
                                                                    + "lang:fr-FR\r\n",
                                                            "fenvavia/device-info");
                                                    break;
                                                case Configuration.ORIENTATION_LANDSCAPE:
                                                    mAVSession.sendInfo(
                                                            "orientation:landscape\r\n"
                                                                    + "lang:fr-FR\r\n",
                                                            "fenvavia/device-info");
                                                    break;
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any failure in the callback, including a null session after
                                // release, is logged here instead of leaving the listener.
                                Logger.log("callhelper onOrientationChanged", e);
                            }
                        }
                    }
                };
                if (!mListener.canDetectOrientation()) {
                    Logger.log("canDetectOrientation() is equal to false");
                }
            }
        }
        return true;
    }

    /**
     * Changes the local mute state and informs the remote side only when the requested value
     * differs from the current one; a repeated value only logs.
     */
    public void setMute(boolean mute) {
        if (mAVSession != null) {
            if (mute != mAVSession.isOnMute()) {
                mAVSession.setOnMute(mute);
                final String msg = mute ? MUTE_ENABLED : MUTE_DISABLED;
                mAVSession.sendInfo(msg, "application/json");
            } else {
                Logger.log("callhelper setMute already set");
            }
        } else {
            Logger.log("callhelper setMute when mAVSession==null");
        }
    }

    /**
     * Disables the keyguard only while it is showing. The wake lock is created and acquired only
     * when mWakeLock is null; onPause and connected audio calls release it without clearing the
     * field, and onDestroy clears it.
     */
    public void onStart() {

        final KeyguardManager kgMgr = TnApplication.getKeyguardManager();
        if (kgMgr != null) {
            if (mKeyguardLock == null) {
                mKeyguardLock = kgMgr.newKeyguardLock("call");
            }
            if (kgMgr.inKeyguardRestrictedInputMode()) {
                mKeyguardLock.disableKeyguard();
            }
        }

        final PowerManager pm = TnApplication.getPowerManager();
        if (pm != null && mWakeLock == null) {
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                            | PowerManager.ACQUIRE_CAUSES_WAKEUP
                            | PowerManager.ON_AFTER_RELEASE
                    , "call");
            if (mWakeLock != null) {
                mWakeLock.acquire();
            }
        }

    }


    /**
     * onResume re-enables the orientation listener but does not reacquire the wake lock released
     * here.
     */
    public void onPause() {
        if (mWakeLock != null) {
            if (mWakeLock.isHeld()) {
                mWakeLock.release();
            }
        }

        if (mListener != null) {
            if (mListener.canDetectOrientation()) {
                mListener.disable();
            }
        }

    }

    /**
     * Restarts the tick only when already in call; before that, the INCALL event starts it.
     */
    public void onResume() {
        // inCall timer
        if (mAVSession != null) {
            if (mAVSession.getState() == NgnInviteSession.InviteState.INCALL) {
                scheduleInCallTimer();
            }
        }
        // Orientation Listener
        if (mListener != null) {
            if (mListener.canDetectOrientation()) {
                mListener.enable();
            }
        }
    }

    /**
     * Restores the keyguard that onStart disabled.
     */
    public void onStop() {
        if (mKeyguardLock != null) {
            mKeyguardLock.reenableKeyguard();
        }
    }

    /**
     * Unregistering first stops further SIP and media events from reaching this helper before the
     * wake lock and session are released.
     */
    public void onDestroy() {
        if (mBroadCastRecv != null) {
            mContext.unregisterReceiver(mBroadCastRecv);
            mBroadCastRecv = null;
        }

        if (mWakeLock != null) {
            if (mWakeLock.isHeld()) {
                mWakeLock.release();
            }
            mWakeLock = null;
        }

        releaseInternal();
    }

    /**
     * Cancels all three timers and any burst, and clears the pending suicide task so a later
     * termination can schedule a new one. It then detaches the held session and drops its
     * reference. A second call finds mAVSession null and skips the decRef.
     */
    private void releaseInternal() {

        if (mTimerInCall != null) {
            mTimerInCall.cancel();
        }
        if (mTimerSuicide != null) {
            mTimerSuicide.cancel();
        }
        if (mTimerBlankPacket != null) {
            mTimerBlankPacket.cancel();
        }
        cancelBlankPacket();
        mScheduledSuicide = null;

        if (mAVSession != null) {
            mAVSession.setContext(null);
            mAVSession.decRef();
            Logger.log("callhelper releaseInternal");
            mAVSession = null;
        }

    }


    /**
     * Returns false with no session; otherwise whatever the session reports.
     */
    public boolean onVolumeChanged(boolean bUp) {
        if (mAVSession != null) {
            return mAVSession.onVolumeChanged(bUp);
        }
        return false;
    }

    /**
     * Records the rotation only when a session exists, so mLastRotation always matches what a
     * session was last given.
     */
    private void applyCamRotation(int rot) {
        // check session validity
        if (mAVSession != null) {
            mLastRotation = rot;
            mAVSession.setRotation(rot);
        }
    }


    public boolean hangUpCall() {
        if (mAVSession != null) {
            return mAVSession.hangUpCall();
        }
        return false;
    }

    public boolean acceptCall() {
        if (mAVSession != null) {
            return mAVSession.acceptCall();
        }
        return false;
    }

    /**
     * Handles media plugin events.
     *
     * @param intent the received broadcast
     */
    private void handleMediaEvent(Intent intent) {
        final String action = intent.getAction();
        if (NgnMediaPluginEventArgs.ACTION_MEDIA_PLUGIN_EVENT.equals(action)) {
            final NgnMediaPluginEventArgs args = intent.getParcelableExtra(NgnMediaPluginEventArgs.EXTRA_EMBEDDED);
            if (args == null) {
                Logger.log("handleMediaEvent Invalid event args");
                return;
            }
            switch (args.getEventType()) {
                // A started or restarted media plugin may change the media type, so the video flag
                // is recomputed before loadView reports the current state.
                case STARTED_OK:// started or restarted
                    mIsVideoCall = (mAVSession.getMediaType() == NgnMediaType.AudioVideo || mAVSession.getMediaType() == NgnMediaType.Video);
                    loadView();
                    break;
            }
        }
    }

    /**
     * Handles invite events for the bound session only. Events for other sessions are dropped,
     * except REMOTE_TRANSFER_INPROGESS, which records the transfer target. The outer switch is on
     * the session's current state, not on the event type. Every event arriving while in call
     * therefore repeats the in-call setup before the inner switch looks at the event type.
     */
    private void handleSipEvent(Intent intent) {
        if (mAVSession == null) {
            Logger.log("handleSipEvent Invalid session object");
            return;
        }

        final String action = intent.getAction();

        if (NgnInviteEventArgs.ACTION_INVITE_EVENT.equals(action)) {
            final NgnInviteEventArgs args = intent.getParcelableExtra(NgnInviteEventArgs.EXTRA_EMBEDDED);
            if (args == null) {
                Logger.log("handleSipEvent Invalid event args");
                return;
            }

            if (args.getSessionId() != mAVSession.getId()) {
                if (args.getEventType() == NgnInviteEventTypes.REMOTE_TRANSFER_INPROGESS) {
                    mAVTransfSession = NgnAVSession.getSession(args.getSessionId());
                }

                return;
            }

            switch (mAVSession.getState()) {
                case INCOMING:
                case INPROGRESS:
                case REMOTE_RINGING:
                    if (mCallback != null) {
                        mCallback.onTrying();
                    }
                    break;

                // Each event in INCALL or EARLY_MEDIA reruns this block. It stops the ringtone,
                // routes audio and calls onInCall(false). It also applies rotation, starts a new
                // blank-packet burst and, for audio calls, restarts the duration tick.
                case INCALL:
                case EARLY_MEDIA:
                    getEngine().getSoundService().stopRingTone();
                    final boolean sipOnSpeaker;
                    final boolean headsetPlugOn = NgnApplication.getInstance().getAudioManager()
                            .isWiredHeadsetOn();
                    // Speaker is chosen unless a wired headset is plugged in; when
                    // HeadsetReceiver.needsSpeakerRouting() is false the earpiece is used
                    // regardless.
                    if (headsetPlugOn) {
                        sipOnSpeaker = false;
                    } else {
                        sipOnSpeaker = true;
                    }
                    Logger.log("callhelper isSpeakerphoneOn " + sipOnSpeaker);
                    if (HeadsetReceiver.needsSpeakerRouting()) {
                        mAVSession.setSpeakerphoneOn(sipOnSpeaker);
                    } else {
                        mAVSession.setSpeakerphoneOn(false);
                    }

                    if (mCallback != null) {
                        mCallback.onInCall(false);
                    }

                    // Start screen auto-rotation
                    if (mAVSession != null) {
                        applyCamRotation(mAVSession.compensCamRotation(true));
                        //start timer to send black blank packet
                        scheduleBlankPacket();
                        // Timer
                        if (!mIsVideoCall) {
                            // Video calls do not start the tick here; onResume starts it for any
                            // call already in INCALL.
                            scheduleInCallTimer();
                        }
                    }
                    // release wake lock if audio call
                    if (!mIsVideoCall) {
                        // Audio calls give up the screen wake lock once connected; video calls
                        // keep it.
                        if (mWakeLock != null) {
                            if (mWakeLock.isHeld()) {
                                mWakeLock.release();
                            }
                        }
                    }

                    switch (args.getEventType()) {
                        case REMOTE_DEVICE_INFO_CHANGED: {
                            Logger.log(String.format("Remote device info changed: orientation: %s",
                                    mAVSession.getRemoteDeviceInfo().getOrientation()));
                            break;
                        }

                        case MEDIA_UPDATED:
                            if (mAVSession != null) {
                                mIsVideoCall = (mAVSession.getMediaType() == NgnMediaType.AudioVideo || mAVSession.getMediaType() == NgnMediaType.Video);

                                if (mIsVideoCall) {
                                    if (mCallback != null) {
                                        mCallback.onInCallVideo();
                                    }
                                } else {
                                    if (mCallback != null) {
                                        mCallback.onInCallAudio();
                                    }
                                }
                            }
                            break;

                        case LOCAL_TRANSFER_TRYING:
                        case LOCAL_TRANSFER_FAILED:
                        case LOCAL_TRANSFER_ACCEPTED:
                        case LOCAL_TRANSFER_COMPLETED:
                            if (mCallback != null) {
                                mCallback.onTransfer(args.getEventType());
                            }
                            break;
                        case LOCAL_TRANSFER_NOTIFY:
                        case REMOTE_TRANSFER_NOTIFY: {
                            if (mAVSession != null) {
                                // The SIP status code comes as an intent extra, 0 when absent. A
                                // code of 300 or more, e.g. 486, means the transfer did not go
                                // through, so a call held locally is resumed; 202 or 0 leaves it
                                // held.
                                final short code = intent.getShortExtra("sipCode", (short) 0);

                                if (mCallback != null) {
                                    mCallback.onTransfer(args.getEventType());
                                }

                                if (code >= 300) {
                                    if (mAVSession.isLocalHeld()) {
                                        // unhold the call
                                        mAVSession.resumeCall();
                                    }
                                }
                            }
                            break;
                        }
                        case REMOTE_TRANSFER_REQUESTED:
                            final String referToUri = intent.getStringExtra("referto-uri");
                            if (!NgnStringUtils.isNullOrEmpty(referToUri)) {
                                String displayName = NgnUriUtils.getDisplayName(referToUri);
                                if (!NgnStringUtils.isNullOrEmpty(displayName)) {
                                }
                            }
                            break;

                        case REMOTE_TRANSFER_FAILED:
                            if (mTransferDialog != null) {
                                mTransferDialog.cancel();
                                mTransferDialog = null;
                            }
                            // Clearing the target stops a later completion event from swapping to
                            // it.
                            mAVTransfSession = null;
                            break;
                        case REMOTE_TRANSFER_COMPLETED:
                            if (mTransferDialog != null) {
                                mTransferDialog.cancel();
                                mTransferDialog = null;
                            }
                            // Moves this helper onto the transfer target: the context passes to
                            // the new session and the old session is detached and dereferenced.
                            // The new session gets a reference so releaseInternal later balances
                            // it. Without a recorded target nothing changes.
                            if (mAVTransfSession != null) {
                                mAVTransfSession.setContext(mAVSession.getContext());
                                mAVSession.setContext(null);
                                mAVSession.decRef();
                                mAVSession = mAVTransfSession;
                                mAVSession.incRef();
                                mAVTransfSession = null;
                                if (mCallback != null) {
                                    mCallback.onInCall(true);
                                }

                            }
                            break;
                        default:
                            break;
                    }

                    break;

                case TERMINATING:
                case TERMINATED: {
                    if (mTransferDialog != null) {
                        mTransferDialog.cancel();
                        mTransferDialog = null;
                    }
                    // Scheduled once, 1500 ms after the first terminating event; later TERMINATING
                    // or TERMINATED events find mScheduledSuicide set and skip this until
                    // releaseInternal clears it.
                    if (mScheduledSuicide == null) {
                        mScheduledSuicide = new TimerTask() {
                            @Override
                            public void run() {
                                mTimerTaskSuicide.run();
                            }
                        };
                        mTimerSuicide.schedule(mScheduledSuicide, new Date(
                                new Date().getTime() + 1500));
                    }
                    if (mScheduledInCall != null) {
                        mScheduledInCall.cancel();
                    }
                    // Stops the whole blank-packet timer, not only the current burst; initCall
                    // creates a new one for the next call.
                    mTimerBlankPacket.cancel();

                    if (mCallback != null) {
                        mCallback.onTerminated(SHOW_SIP_PHRASE ? args.getPhrase() : null);
                    }

                    // release wake lock
                    if (mWakeLock != null) {
                        if (mWakeLock.isHeld()) {
                            mWakeLock.release();
                        }
                    }
                    break;
                }
            }// END switch(state)

        }

    }

    private NgnEngine getEngine() {
        return NgnEngine.getInstance();
    }

    /**
     * Reports the session's current state without waiting for an event; states not listed,
     * including TERMINATING and TERMINATED, give onTerminated with no phrase. Needs a bound
     * session.
     */
    public void loadView() {
        switch (mAVSession.getState()) {
            case INCOMING:
            case INPROGRESS:
            case REMOTE_RINGING:
                if (mCallback != null) {
                    mCallback.onTrying();
                }
                break;

            case INCALL:
            case EARLY_MEDIA:

                if (mCallback != null) {
                    mCallback.onInCall(false);
                }

                break;

            case TERMINATING:
            case TERMINATED:
            default:

                if (mCallback != null) {
                    mCallback.onTerminated(null);
                }
                break;
        }
    }

    /**
     * Both previews dereference mAVSession directly, so they need a bound session.
     */
    public View startVideoConsumerPreview() {
        return mAVSession.startVideoConsumerPreview();
    }

    public View startVideoProducerPreview() {
        return mAVSession.startVideoProducerPreview();
    }

    /**
     * Cancels the previous wrapper first so at most one tick is scheduled. Each time a fresh
     * wrapper around the shared task runs at once and then every 1000 ms.
     */
    private void scheduleInCallTimer() {
        if (mScheduledInCall != null) {
            mScheduledInCall.cancel();
        }
        mScheduledInCall = new TimerTask() {
            @Override
            public void run() {
                mTimerTaskInCall.run();
            }
        };
        mTimerInCall.schedule(mScheduledInCall, 0, 1000);
    }

    /**
     * Starts a burst of three blank packets 250 ms apart; starting again cancels the old burst and
     * restarts the count from 0.
     */
    private void scheduleBlankPacket() {
        if (mScheduledBlankPacket != null) {
            mScheduledBlankPacket.cancel();
        }
        mCountBlankPacket = 0;
        mScheduledBlankPacket = new TimerTask() {
            @Override
            public void run() {
                mTimerTaskBlankPacket.run();
                // The shared task resets the counter to 0 once its last packet has gone out.
                if (mCountBlankPacket == 0) {
                    cancel();
                }
            }
        };
        mTimerBlankPacket.schedule(mScheduledBlankPacket, 0, 250);
    }

    /**
     * Resets the shared counter only when a burst has been started.
     */
    public void cancelBlankPacket() {
        if (mScheduledBlankPacket != null) {
            mScheduledBlankPacket.cancel();
            mCountBlankPacket = 0;
        }
    }


    public String getRemotePartyDisplayName() {
        return mRemotePartyDisplayName;
    }

    public Bitmap getRemotePartyPhoto() {
        return mRemotePartyPhoto;
    }

    public boolean isVideoCall() {
        return mIsVideoCall;
    }

    /**
     * True only while the session is in INCALL and sending video; false with no session.
     */
    public boolean isSendingVideo() {
        boolean sendingVideo = mAVSession != null && mAVSession.isSendingVideo() &&
                (mAVSession.getState() == NgnInviteSession.InviteState.INCALL);
        Logger.log("callhelper isSendingVideo: " + sendingVideo);
        return sendingVideo;
    }

    /**
     * Both setSendingVideo and getState dereference mAVSession directly, so they need a bound
     * session.
     */
    public void setSendingVideo(boolean sendingVideo) {
        mAVSession.setSendingVideo(sendingVideo);
    }

    public NgnInviteSession.InviteState getState() {
        return mAVSession.getState();
    }


    /**
     * 是否使用外部扬声器播放
     *
     * @param speaker
     */
    public void setSpeakerphoneOn(boolean speaker) {
        if (mAVSession != null) {
            mAVSession.setSpeakerphoneOn(speaker);
        }
    }

    /**
     * Toggles from the session's own speaker state, so it follows routing already set by SIP
     * events.
     */
    public void switchSpeakerphoneOn() {
        if (mAVSession != null) {
            mAVSession.setSpeakerphoneOn(!mAVSession.isSpeakerOn());
        }
    }

    public boolean isSpeakerphoneOn() {
        if (mAVSession != null) {
            return mAVSession.isSpeakerOn();
        }
        return false;
    }
}
