// Stand-in for the Doubango NGN stack's audio/video call. Calls go to an in-process conference bridge that answers every call of a registered stack: INPROGRESS, then CONNECTED (INCALL) with its media started; hangUpCall ends it (TERMINATED). No media flows here.
package org.fenvavia.ngn.sip;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import org.fenvavia.ngn.events.NgnInviteEventArgs;
import org.fenvavia.ngn.events.NgnInviteEventTypes;
import org.fenvavia.ngn.events.NgnMediaPluginEventArgs;
import org.fenvavia.ngn.events.NgnMediaPluginEventTypes;
import org.fenvavia.ngn.media.NgnMediaType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class NgnAVSession extends NgnInviteSession {
    private static final Map<Long, NgnAVSession> SESSIONS = new ConcurrentHashMap<Long, NgnAVSession>();
    private static final AtomicLong IDS = new AtomicLong();

    public static class RemoteDeviceInfo {
        public String getOrientation() {
            return "portrait";
        }
    }

    private final NgnSipStack stack;
    private final NgnMediaType mediaType;
    private Context context;
    private int refs;
    private long startTime;
    private boolean mute;
    private boolean speaker;
    private boolean localHeld;
    private boolean sendingVideo;
    private int rotation;
    private int volume = 5;

    private NgnAVSession(NgnSipStack stack, NgnMediaType mediaType) {
        super(IDS.incrementAndGet());
        this.stack = stack;
        this.mediaType = mediaType;
        SESSIONS.put(getId(), this);
    }

    public static NgnAVSession createOutgoingSession(NgnSipStack stack, NgnMediaType mediaType) {
        return new NgnAVSession(stack, mediaType);
    }

    public static NgnAVSession getSession(long id) {
        return SESSIONS.get(id);
    }

    public static NgnAVSession getFirstActiveCallAndNot(long id) {
        for (NgnAVSession s : SESSIONS.values()) {
            if (s.getId() != id && (s.state == InviteState.INCALL || s.state == InviteState.EARLY_MEDIA)) {
                return s;
            }
        }
        return null;
    }

    private void event(NgnInviteEventTypes type, String phrase) {
        stack.broadcast(NgnInviteEventArgs.ACTION_INVITE_EVENT, NgnInviteEventArgs.EXTRA_EMBEDDED,
                new NgnInviteEventArgs(getId(), type, mediaType, phrase));
    }

    public boolean makeCall(String uri) {
        if (stack == null || !stack.isRegistered() || state != InviteState.NONE) {
            return false;
        }
        setRemotePartyUri(uri);
        state = InviteState.INPROGRESS;
        event(NgnInviteEventTypes.INPROGRESS, "Trying");
        new Thread(new Runnable() {
            public void run() {
                if (state == InviteState.INPROGRESS) {
                    startTime = System.currentTimeMillis();
                    state = InviteState.INCALL;
                    event(NgnInviteEventTypes.CONNECTED, "OK");
                    stack.broadcast(NgnMediaPluginEventArgs.ACTION_MEDIA_PLUGIN_EVENT, NgnMediaPluginEventArgs.EXTRA_EMBEDDED,
                            new NgnMediaPluginEventArgs(getId(), NgnMediaPluginEventTypes.STARTED_OK));
                }
            }
        }).start();
        return true;
    }

    public boolean hangUpCall() {
        if (state == InviteState.TERMINATED || state == InviteState.NONE) {
            return false;
        }
        state = InviteState.TERMINATED;
        event(NgnInviteEventTypes.TERMINATED, "Call Terminated");
        return true;
    }

    public boolean acceptCall() {
        if (state != InviteState.INCOMING) {
            return false;
        }
        startTime = System.currentTimeMillis();
        state = InviteState.INCALL;
        event(NgnInviteEventTypes.CONNECTED, "OK");
        return true;
    }

    public boolean holdCall() {
        localHeld = state == InviteState.INCALL;
        return localHeld;
    }

    public boolean resumeCall() {
        boolean was = localHeld;
        localHeld = false;
        return was;
    }

    public boolean isLocalHeld() {
        return localHeld;
    }

    public synchronized void incRef() {
        refs++;
    }

    public synchronized void decRef() {
        if (--refs <= 0) {
            SESSIONS.remove(getId());
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public NgnMediaType getMediaType() {
        return mediaType;
    }

    public long getStartTime() {
        return startTime;
    }

    private boolean isVideo() {
        return mediaType == NgnMediaType.Video || mediaType == NgnMediaType.AudioVideo;
    }

    /** A blank video frame goes out only in a video call. */
    public boolean pushBlankPacket() {
        return isVideo() && state == InviteState.INCALL;
    }

    public int compensCamRotation(boolean preview) {
        return rotation;
    }

    public boolean setRotation(int rotation) {
        this.rotation = rotation;
        return true;
    }

    /** An INFO request goes out only during the call. */
    public boolean sendInfo(String content, String contentType) {
        return state == InviteState.INCALL && content != null;
    }

    public boolean isOnMute() {
        return mute;
    }

    public boolean setOnMute(boolean mute) {
        this.mute = mute;
        return true;
    }

    /** One step of the call volume (0..10); false at either end. */
    public boolean onVolumeChanged(boolean up) {
        int next = volume + (up ? 1 : -1);
        if (next < 0 || next > 10) {
            return false;
        }
        volume = next;
        return true;
    }

    public void setSpeakerphoneOn(boolean on) {
        speaker = on;
    }

    public boolean isSpeakerOn() {
        return speaker;
    }

    public RemoteDeviceInfo getRemoteDeviceInfo() {
        return new RemoteDeviceInfo();
    }

    public View startVideoConsumerPreview() {
        return isVideo() && context != null ? new SurfaceView(context) : null;
    }

    public View startVideoProducerPreview() {
        return isVideo() && context != null ? new SurfaceView(context) : null;
    }

    public boolean isSendingVideo() {
        return sendingVideo;
    }

    public void setSendingVideo(boolean sendingVideo) {
        this.sendingVideo = isVideo() && sendingVideo;
    }
}
