package com.nordabex.android.common.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays a short sound from the assets, once or looping.
 */
public class BeepManager {
    private final Context context;
    private final String asset;
    private final boolean loop;
    private MediaPlayer player;

    public BeepManager(Context context, String asset, boolean loop) {
        this.context = context.getApplicationContext();
        this.asset = asset;
        this.loop = loop;
    }

    public void play() {
        play(asset, loop);
    }

    /**
     * Starts the named asset from the beginning, stopping whatever played before.
     */
    public void play(String name, boolean looping) {
        stop();
        try {
            AssetFileDescriptor fd = context.getAssets().openFd(name);
            player = new MediaPlayer();
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            player.setLooping(looping);
            player.prepare();
            player.start();
        } catch (IOException e) {
            LogUtil.e("beep " + name, e);
            stop();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
