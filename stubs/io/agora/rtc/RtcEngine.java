// Stand-in for the Agora RTC SDK's engine: channels are kept in this process instead of on Agora's servers. Engines that join the same channel see each other join, leave and mute; every volume interval each member is told the levels of the unmuted members (a member's level is what adjustRecordingSignalVolume set, 0 by default: nothing is captured or played here).
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class RtcEngine {
    private static final ScheduledExecutorService EVENTS = Executors.newSingleThreadScheduledExecutor();
    private static final Map<String, List<RtcEngine>> CHANNELS = new ConcurrentHashMap<String, List<RtcEngine>>();
    private static RtcEngine sInstance;

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private long joinedAt;
    private boolean audioMuted;
    private boolean videoMuted;
    private boolean videoEnabled;
    private boolean speakerphone;
    private int level;
    private ScheduledFuture<?> volumeTask;

    protected RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** The engine of this app; one at a time, as in the SDK. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.length() == 0) {
            throw new IllegalArgumentException("no app id");
        }
        sInstance = new RtcEngine(handler);
        return sInstance;
    }

    /** Another member of a channel in this process (the teacher's side). */
    public static RtcEngine createPeer(IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    public static synchronized void destroy() {
        if (sInstance != null) {
            sInstance.leaveChannel();
            sInstance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    private List<RtcEngine> others() {
        List<RtcEngine> list = new ArrayList<RtcEngine>(channel == null || !CHANNELS.containsKey(channel)
                ? new ArrayList<RtcEngine>() : CHANNELS.get(channel));
        list.remove(this);
        return list;
    }

    public synchronized int joinChannel(String key, final String channelName, String info, int optionalUid) {
        if (channel != null) {
            return -5;
        }
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : new Random().nextInt(Integer.MAX_VALUE) + 1;
        joinedAt = System.currentTimeMillis();
        List<RtcEngine> members = CHANNELS.get(channelName);
        if (members == null) {
            members = new CopyOnWriteArrayList<RtcEngine>();
            CHANNELS.put(channelName, members);
        }
        final List<RtcEngine> others = others();
        members.add(this);
        EVENTS.execute(new Runnable() {
            public void run() {
                handler.onJoinChannelSuccess(channelName, uid, 0);
                for (RtcEngine o : others) {
                    handler.onUserJoined(o.uid, 0);
                    o.handler.onUserJoined(uid, 0);
                }
            }
        });
        return 0;
    }

    public synchronized int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        final List<RtcEngine> others = others();
        CHANNELS.get(channel).remove(this);
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
        stats.users = others.size() + 1;
        final int leaving = uid;
        channel = null;
        EVENTS.execute(new Runnable() {
            public void run() {
                handler.onLeaveChannel(stats);
                for (RtcEngine o : others) {
                    o.handler.onUserOffline(leaving, 0);
                }
            }
        });
        return 0;
    }

    public synchronized int muteLocalAudioStream(final boolean muted) {
        audioMuted = muted;
        for (final RtcEngine o : others()) {
            EVENTS.execute(new Runnable() {
                public void run() {
                    o.handler.onUserMuteAudio(uid, muted);
                }
            });
        }
        return 0;
    }

    public synchronized int muteLocalVideoStream(final boolean muted) {
        videoMuted = muted;
        for (final RtcEngine o : others()) {
            EVENTS.execute(new Runnable() {
                public void run() {
                    o.handler.onUserMuteVideo(uid, muted);
                }
            });
        }
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        level = volume;
        return 0;
    }

    /** Every interval ms the handler gets the levels of the channel's unmuted members. */
    public synchronized int enableAudioVolumeIndication(int interval, int smooth) {
        if (volumeTask != null) {
            volumeTask.cancel(false);
        }
        if (interval > 0) {
            volumeTask = EVENTS.scheduleAtFixedRate(new Runnable() {
                public void run() {
                    if (channel == null || !CHANNELS.containsKey(channel)) {
                        return;
                    }
                    List<IRtcEngineEventHandler.AudioVolumeInfo> speakers = new ArrayList<IRtcEngineEventHandler.AudioVolumeInfo>();
                    int total = 0;
                    for (RtcEngine m : CHANNELS.get(channel)) {
                        if (!m.audioMuted && m.level > 0) {
                            IRtcEngineEventHandler.AudioVolumeInfo info = new IRtcEngineEventHandler.AudioVolumeInfo();
                            info.uid = m == RtcEngine.this ? 0 : m.uid;
                            info.volume = Math.min(255, m.level);
                            total = Math.max(total, info.volume);
                            speakers.add(info);
                        }
                    }
                    handler.onAudioVolumeIndication(speakers.toArray(new IRtcEngineEventHandler.AudioVolumeInfo[0]), total);
                }
            }, interval, interval, TimeUnit.MILLISECONDS);
        }
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        return videoEnabled ? 0 : -7;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return canvas == null ? -2 : 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return canvas == null ? -2 : 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int getUid() {
        return uid;
    }

    public int monitorHeadsetEvent(boolean monitor) {
        return 0;
    }

    public int monitorConnectionEvent(boolean monitor) {
        return 0;
    }

    public int monitorBluetoothHeadsetEvent(boolean monitor) {
        return 0;
    }

    public int enableHighPerfWifiMode(boolean enable) {
        return 0;
    }

    public int setLocalRenderMode(int mode) {
        return 0;
    }

    public int setLogFilter(int filter) {
        return 0;
    }

    public int setLogFile(String file) {
        return 0;
    }
}
