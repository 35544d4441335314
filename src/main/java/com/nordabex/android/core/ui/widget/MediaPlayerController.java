/*
 * Wraps a media source in a bottom control panel with a play/pause button, a seek bar and
 * elapsed/total time labels, and slides the panel in and out. initAndStart stores the source and
 * sets up a LessonPlayerController subclass whose startPlay, updateProgress and onSeekComplete
 * hooks route back into this view and into the given LessonPlaybackController. A hide timer closes
 * the panel five seconds after the last show or interaction. A duration poller fills in the total
 * time once the source reports it. Two MediaSource adapters, one over a VideoView and one over a
 * file-backed MediaPlayer, give both kinds of player one interface.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.manager.LessonPlaybackController;
import com.nordabex.android.core.manager.LessonPlayerController;
import com.nordabex.android.core.ui.view.AnimationHelper;
import com.nordabex.android.student.R;

import java.io.File;
import java.io.IOException;

public class MediaPlayerController extends LinearLayout implements View.OnClickListener{
	/**
	 * Every time value passed through this source is in milliseconds, so the seek bar's progress
	 * and max are in milliseconds too.
	 */
	private MediaSource mMediaSource;
	
	private LessonPlayerController mLessonPlayerController;
	private AnimationHelper mAnimationHelper;
	private PlayerControlListener mCallback;
	
	/**
	 * Message 0 is the auto-hide timer that prepareHide arms; toogle and release remove it so a
	 * pending hide cannot fire after a manual hide.
	 */
	private Handler mHideHandler = new Handler(){
		public void handleMessage(Message msg) {
			
			// With AppConstants.DEBUG set, the panel never auto-hides and onAutoHide is never
			// sent.
			if(!AppConstants.DEBUG){
				mAnimationHelper.startHideAnimation();
				if(mCallback != null){
					mCallback.onAutoHide();
				}
			}
		};
	};
	
	/**
	 * 等待获取并显示总时间
	 */
	private Handler mDurationHandler = new Handler(){
		public void handleMessage(Message msg) {
			// A negative duration means the source cannot report it yet, so this polls every 100
			// ms until it can; release removes the pending poll.
			int duration = mMediaSource.getDuration();
			if(duration < 0){
				mDurationHandler.sendEmptyMessageDelayed(0, 100);
			}else{
				mTotalTextView.setText(getTimeString(duration));
				// Setting max to the duration in ms lets updateProgress pass getCurrentPosition
				// straight to setProgress.
				mSeekBar.setMax(duration);
			}
		};
	};
	
	private SeekBar mSeekBar;
	private TextView mCurrentTextView,mTotalTextView;
	private ImageView mStartStopImageView;
	
	/**
	 * 顶部或底部的控制面板
	 * @param context
	 * @param attrs
	 */
	public MediaPlayerController(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Must run after inflation, because the callbacks use the child views found in
	 * onFinishInflate.
	 */
	public void initAndStart(MediaSource mediaSource,LessonPlaybackController lpc){
		mMediaSource = mediaSource;
		
        mLessonPlayerController = new LessonPlayerController(mediaSource){
			@Override
			protected void updateProgress() {
				MediaPlayerController.this.updateProgress();
			}
			@Override
			protected void startPlay() {
				MediaPlayerController.this.startPlay();
			}
			@Override
			protected void onSeekComplete(int position,boolean playbackStarted) {
                lpc.seek(position,playbackStarted);
			}
        };
        mLessonPlayerController.scheduleStart(300);
        
        // show uses mAnimationHelper without a null check, so show may only be called after this
        // method; toogle checks for null and does nothing before it.
        mAnimationHelper = new AnimationHelper(getContext(), this, 
        		ResourceIds.AnimIds.slide_in_from_bottom, ResourceIds.AnimIds.slide_out_to_bottom);
	}
	
	public void setCallback(PlayerControlListener callback) {
		mCallback = callback;
	}

	/**
	 * 播放
	 */
	public void play(){
		mLessonPlayerController.play();
	}

	/**
	 * 暂停
	 */
	public void pause(){
		mLessonPlayerController.pause();
	}
	
	/**
	 * While the panel is visible this hides it at once and cancels the pending auto-hide;
	 * otherwise it shows the panel and restarts the timer.
	 */
	public void toogle(){
		if(mAnimationHelper != null){
			if(mAnimationHelper.isShowing()){
				mHideHandler.removeMessages(0);
				mAnimationHelper.hide();
				if(mCallback != null){
					mCallback.onHide();
				}
			}else{
				show();
			}
		}
	}
	
	public void show(){
		if(mCallback != null){
			mCallback.onShow();
		}
		prepareHide();
		mAnimationHelper.show();
	}
	
	/**
	 * Removing the old message first means each interaction restarts the full five seconds instead
	 * of stacking timers.
	 */
	private void prepareHide(){
		mHideHandler.removeMessages(0);
		mHideHandler.sendEmptyMessageDelayed(0, 5000);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == ResourceIds.Id.btn_start_stop){
			if(mMediaSource.isPlaying()){
				pause();
			}else{
				play();
			}
			// Refreshes the button icon from isPlaying right after the toggle, and restarts the
			// hide timer because the user has just interacted.
			updateProgress();
			prepareHide();
		}
	}

	/**
	 * 启动播放
	 */
	private void startPlay() {
		// The button and seek bar listeners are attached only after startPlayback succeeds; if it
		// throws, the exception is printed and the controls stay inert.
		try {
			mMediaSource.startPlayback();
			mDurationHandler.sendEmptyMessage(0);
			
			findViewById(ResourceIds.Id.btn_start_stop).setOnClickListener(this);
			mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					// Only the final position on release of the thumb goes through
					// LessonPlayerController, which reports it back through onSeekComplete to the
					// playback controller.
					notifyProgress(seekBar);
				}
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					// Drags seek the source directly as they happen; programmatic setProgress
					// calls from updateProgress have fromUser false and cause no seek.
					if(fromUser){
						mMediaSource.seekTo(progress);
						updateProgress();
						prepareHide();
					}
				}
			});

			prepareHide();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void notifyProgress(SeekBar seekBar){
		mLessonPlayerController.seekTo(seekBar.getProgress());
	}
	
	/**
	 * 更新控制面板数据
	 */
	private void updateProgress(){
		// Reads the position once for the label and once for the bar, and picks the pause icon
		// while playing and the play icon otherwise.
		mCurrentTextView.setText(getTimeString(mMediaSource.getCurrentPosition()));
		mSeekBar.setProgress(mMediaSource.getCurrentPosition());
		mStartStopImageView.setImageResource(mMediaSource.isPlaying()?ResourceIds.Drawable2.ic_pause:ResourceIds.Drawable2.ic_play);
	}
	
	/**
	 * 得到时间串
	 * @param ms 毫秒
	 * @return
	 */
	 private String getTimeString(int ms){
		 // For example, 3,725,000 ms gives 3725 s, so h=1, m=2, s=5 and the result is "01:02:05".
		 // For 65,000 ms, h=0, so only "01:05" is shown.
		 int s = (ms/1000)%3600%60;
		 int m = (ms/1000)%3600/60;
		 int h = (ms/1000)/3600;
		 return h>0?String.format("%02d:%02d:%02d", h,m,s):String.format("%02d:%02d",m,s);
	 }

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mStartStopImageView = (ImageView)findViewById(ResourceIds.Id.btn_start_stop);
		mSeekBar = (SeekBar)findViewById(ResourceIds.Id.progress);
		mCurrentTextView = (TextView)findViewById(R.id.current);
		mTotalTextView = (TextView)findViewById(ResourceIds.Id.total);
	}

	/**
	 * Stops the delegate first, then clears both handlers so no hide or duration message reaches a
	 * released source, and only then releases the source.
	 */
	public void release() {
		if(mLessonPlayerController != null){
			mLessonPlayerController.release();
		}
        mDurationHandler.removeMessages(0);
        mHideHandler.removeMessages(0);
        
        if(mMediaSource != null){
        	mMediaSource.release();
        }
	}

	
	/**
	 * The VideoView must already have its video set; startPlayback here only starts it.
	 */
	public static class VideoViewMediaSource implements MediaSource {
		private VideoView mVideoView;
		
		public VideoViewMediaSource(VideoView videoView) {
			mVideoView = videoView;
		}
		
		@Override
		public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
			mVideoView.setOnCompletionListener(listener);
		}

		@Override
		public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
			mVideoView.setOnErrorListener(listener);
		}

		@Override
		public void seekTo(int msec) {
			mVideoView.seekTo(msec);
		}

		@Override
		public void start() {
			mVideoView.start();
		}

		@Override
		public void pause() {
			mVideoView.pause();
		}

		@Override
		public boolean isPlaying() {
			return mVideoView.isPlaying();
		}

		@Override
		public void startPlayback() throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
			mVideoView.start();
		}

		@Override
		public int getDuration() {
			return mVideoView.getDuration();
		}

		@Override
		public int getCurrentPosition() {
			return mVideoView.getCurrentPosition();
		}

		@Override
		public void release() {
		}

		@Override
		public void end() {
			// Rewinds to the start without pausing.
			mVideoView.seekTo(0);
		}

		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			return false;
		}
	}

	/**
	 * Plays a local file through a caller-supplied MediaPlayer that must still be idle, because
	 * startPlayback sets the data source.
	 */
	public static class MediaPlayerSource implements MediaSource {
		private MediaPlayer player;
		private File file;

		public MediaPlayerSource(MediaPlayer player, File file) {
			this.player = player;
			this.file = file;
		}

		@Override
		public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
			player.setOnCompletionListener(listener);
		}

		@Override
		public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
			player.setOnErrorListener(listener);
		}

		@Override
		public void seekTo(int msec) {
			player.seekTo(msec);
		}

		@Override
		public void start() {
			player.start();
		}

		@Override
		public void pause() {
			player.pause();
		}

		@Override
		public boolean isPlaying() {
			return player.isPlaying();
		}

		@Override
		public void startPlayback() throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
			// The file path is set and the player prepared synchronously on the calling thread
			// before start, so a second startPlayback on the same player would fail.
			player.setDataSource(file.getPath());
			player.prepare();
			player.start();
		}

		@Override
		public int getDuration() {
			return player.getDuration();
		}

		@Override
		public int getCurrentPosition() {
			return player.getCurrentPosition();
		}

		@Override
		public void release() {
			if (player != null) {
				try {
					player.stop();
				} catch (IllegalStateException e) {
					// stop is not valid in the idle or error state; the player is still released below
				}
				player.release();
				// Clearing the field makes a repeated release a no-op; no other method may be
				// called after release.
				player = null;
			}
		}


		@Override
		public void end() {
			player.seekTo(0);
		}

		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			return false;
		}

	}
	
	/**
	 * Common control surface over both player types; startPlayback starts playback for the first
	 * time, while start and pause resume and suspend it.
	 */
	public interface MediaSource{
		void setOnCompletionListener(MediaPlayer.OnCompletionListener listener);
		void setOnErrorListener(MediaPlayer.OnErrorListener listener);
		
		void seekTo(int msec);
		void start();
		void pause();
		boolean isPlaying();
		
		int getDuration();
		int getCurrentPosition();
		
		void startPlayback() throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;
		void release();
		void end();
		boolean onError(MediaPlayer mp, int what, int extra);
		
	}
	
	public interface ProgressChangeListener{
		/**
		 * 当进度改变时，这个方法被调用
		 * @param progress
		 * @param max
		 * @param fromUser
		 */
		void onProgressChanged(int progress,int max, boolean fromUser);
	}
	
	/**
	 * onHide follows a manual hide through toogle, onShow follows every show, and onAutoHide
	 * follows the five-second timer.
	 */
	public interface PlayerControlListener{
		public void onHide();
		public void onShow();
		public void onAutoHide();
	}
}
