/*
 * Base for screens that play a media source. It prepares the source after a delay, polls
 * updateProgress every 200 ms while playing, restarts the source on completion, and debounces
 * seeks before calling the subclass's onSeek. Three handlers hold this timing: seekHandler and
 * startHandler use the constructing thread's looper, while updateHandler can be moved to the main
 * looper.
 */
package com.nordabex.android.core.account;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nordabex.android.core.ui.widget.MediaPlayerController;
import com.nordabex.android.download.Logger;

public abstract class PlayerController {
    private MediaPlayerController.MediaSource player;
    private Handler seekHandler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            onSeek(msg.arg1, msg.arg2 > 0);
        }
    };
    private Handler startHandler = new Handler() {
        public final void handleMessage(Message message) {
            updateHandler.sendEmptyMessage(0);
            startPlay();
        }

    };
    private Handler updateHandler = new Handler() {
        public final void handleMessage(Message message) {
            updateProgress();
            updateHandler.sendEmptyMessageDelayed(0, 200);
        }
    };

    public PlayerController(MediaPlayerController.MediaSource player) {
        this(player, true);
    }

    /**
     * Passing false replaces updateHandler with one bound to the main looper. The loop reschedules
     * through the field, so it keeps using the replacement.
     */
    public PlayerController(MediaPlayerController.MediaSource player, boolean useDefaultLooper) {
        if (!useDefaultLooper) {
            updateHandler = new Handler(Looper.getMainLooper()) {
                public final void handleMessage(Message message) {
                    updateProgress();
                    updateHandler.sendEmptyMessageDelayed(0, 200);
                }
            };
        }
        this.player = player;
        this.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public final void onCompletion(MediaPlayer arg0) {
                updateHandler.removeMessages(0);
                PlayerController.this.player.restart();
                updateProgress();
            }
        });
        this.player.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public final boolean onError(MediaPlayer mp, int what, int extra) {
                // Error handling is left to the source; a true result tells MediaPlayer the error
                // was handled.
                return PlayerController.this.player.handleError(mp, what, extra);
            }
        });
    }

    public void startPlayDelayed(long delay) {
        startHandler.sendEmptyMessageDelayed(0, delay);
    }

    protected void startPlay() {
        try {
            player.prepare();
        } catch (Exception e) {
            Logger.debug("LessonPlayerController startPlay", e);
        }
    }

    protected void updateProgress() {
        Logger.debug("LessonPlayerController updateProgress ");
    }

    protected abstract void onSeek(int progress, boolean isPaused);

    public void start() {
        // Removing queued updates first keeps a second start from running two polling loops.
        updateHandler.removeMessages(0);
        player.start();
        updateHandler.sendEmptyMessage(0);
    }

    public void stop() {
        player.pause2();
        updateHandler.removeMessages(0);
    }

    public void release() {
        updateHandler.removeMessages(0);
        startHandler.removeMessages(0);
        seekHandler.removeMessages(0);

        if (player != null) {
            player.release2();
        }
    }

    public void seek(int progress) {
        player.seekTo(progress);
        seekHandler.removeMessages(0);
        // A seek made within 100 ms of the previous one cancels that one's pending onSeek, so only
        // the last position is reported. arg2 is 1 when the source was playing at the time of the
        // seek.
        seekHandler.sendMessageDelayed(seekHandler.obtainMessage(0, progress, player.isPlaying() ? 1 : 0), 100);
    }

}
