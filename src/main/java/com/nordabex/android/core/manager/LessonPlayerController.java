/*
 * Base class that plays a media source and runs a progress loop for subclasses. mHandler reposts
 * message 0 to itself every 200 ms and calls updateProgress each time, so play, the delayed start
 * and the completion listener start or stop the same loop by sending or removing that message.
 * Seeks reach the source at once but are reported to onSeekComplete through a separate handler 100
 * ms later. release clears pending messages on all three handlers before releasing the source.
 */
package com.nordabex.android.core.manager;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nordabex.android.core.ui.widget.MediaPlayerController;
import com.nordabex.android.util.Logger;

/**
 * @describe 直播 播放器 逻辑 基类
 */
public abstract class LessonPlayerController {
    
    // 播放源
    private MediaPlayerController.MediaSource mMediaSource;
    
    /**
     * Fires once per scheduleStart call; it reads mHandler when the message is handled, so it
     * starts whichever progress handler the constructor left in place, then begins playback.
     */
    private Handler mStartHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // 开始循环刷新进度
            mHandler.sendEmptyMessage(0);
            startPlay();
        }
        
    };
    
    private Handler seekHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // arg2 carries the playing state captured when the seek was requested, 1 for playing
            // and 0 otherwise.
            onSeekComplete(msg.arg1, msg.arg2 > 0);
        }
        
    };
    
    /**
     * 统一跳转后操作
     * @param position
     */
    protected abstract void onSeekComplete(int position, boolean isPlaying);
    
    /**
     * The no-argument Handler constructor binds it to the looper of the thread that builds the
     * controller, unless the constructor replaces it.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            updateProgress();

            mHandler.sendEmptyMessageDelayed(0, 200L);
        }
    };
    
    public LessonPlayerController(MediaPlayerController.MediaSource mediaSource) {
        this(mediaSource, true);
    }
    
    public LessonPlayerController(MediaPlayerController.MediaSource mediaSource, boolean rtmp) {
        
        // For non-rtmp sources the looping handler moves to the main looper.
        if (!rtmp) {
            mHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    updateProgress();
                    mHandler.sendEmptyMessageDelayed(0, 200L);
                }
            };
        }
        
        mMediaSource = mediaSource;
        
        mMediaSource.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Stopping the loop before ending the source means no periodic update follows; the
                // single direct updateProgress call then reports the final state.
                mHandler.removeMessages(0);
                mMediaSource.end();
                updateProgress();
            }
        });
        
        mMediaSource.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return LessonPlayerController.this.mMediaSource.onError(mp, what, extra);
            }
        });
    }
    
    /**
     * 延时异步开始播放
     * @param delay
     */
    public void scheduleStart(long delay) {
        mStartHandler.sendEmptyMessageDelayed(0, delay);
    }
    
    /**
     * 开始
     */
    public void play() {
        // Clearing first keeps repeated play calls from stacking several 200 ms loops on the same
        // handler.
        mHandler.removeMessages(0);
        
        mMediaSource.start();
        
        mHandler.sendEmptyMessage(0);
    }
    
    /**
     * 暂停
     */
    public void pause() {
        mMediaSource.pause();
        mHandler.removeMessages(0);
    }
    
    /**
     * 跳转
     * @param position
     */
    public void seekTo(int position) {
        mMediaSource.seekTo(position);
        // Drops an earlier seek report still waiting, so of two seeks within 100 ms only the last
        // is delivered, e.g. onSeekComplete(5000, true) after seekTo(5000) while playing.
        seekHandler.removeMessages(0);
        seekHandler.sendMessageDelayed(seekHandler.obtainMessage(0, position, mMediaSource.isPlaying() ? 1 : 0), 100L);
    }
    
    /**
     * 时长
     * @return
     */
    public int getDuration() {
        return mMediaSource.getDuration();
    }
    
    /**
     * 释放资源
     */
    public void release() {
        mHandler.removeMessages(0);
        mStartHandler.removeMessages(0);
        seekHandler.removeMessages(0);
        
        if (mMediaSource != null) {
            mMediaSource.release();
        }
    }
    
    /**
     * 更新进度, 由子类实现
     */
    protected void updateProgress() {
        Logger.debug("LessonPlayerController updateProgress ");
    }
    
    /**
     * 开始播放
     */
    protected void startPlay() {
        // Exceptions from startPlayback are logged and swallowed so they do not escape the handler
        // callback.
        try {
            mMediaSource.startPlayback();
        } catch (Exception e) {
            Logger.error("LessonPlayerController startPlay", e);
        }
    }
    
    
}
