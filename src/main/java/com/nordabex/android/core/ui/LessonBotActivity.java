/*
 * Plays back a recorded lesson in place of a live call. startAudio requests the lesson's video
 * info under TASK_ID. handleLessonVideoInfo builds and prepares a LessonPlaybackController. When
 * that player is ready, the listener creates a LessonPlayerController, works out how far into the
 * lesson to start from the toolbar countdown, and schedules the start. The player's seek
 * completions are passed back to the playback controller.
 */
package com.nordabex.android.core.ui;

import android.media.AudioManager;
import android.os.Bundle;

import com.nordabex.android.common.util.Keep;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.manager.LessonPlaybackController;
import com.nordabex.android.core.manager.LessonPlayerController;
import com.nordabex.android.core.ui.widget.MediaPlayerController;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import http.HttpUiModelTask;
import http.LoginManager;

import com.nordabex.android.student.R;

import java.util.Map;

public class LessonBotActivity extends LessonOpenActivity {
	private static final int TASK_ID = 20000;

	private LessonPlaybackController mLessonPlayer;
	private LessonPlayerController mLessonPlayerController;
	private LessonVideoInfo mVideoInfo;
	
	private LessonPlaybackController.PlaybackListener mLessonPlayerCallback = new LessonPlaybackController.PlaybackListener() {
		@Override
		public void onPlayerReady(final MediaPlayerController.MediaSource source) {
			mLessonPlayerController = new LessonPlayerController(source, false) {
				@Override
				protected void startPlay() {
					super.startPlay();
					// Elapsed time is the lesson length minus the remaining countdown, in seconds,
					// times 1000. For example, lesson_start 1000, lesson_end 4600 and countdown
					// 3000 give 600000 ms.
					int seekTo = (mVideoInfo.lesson_end - mVideoInfo.lesson_start
							- mBoardToolbar.getCountdown()) * 1000;
					// When the lesson starts later than the video, that gap is added. A video
					// lesson_start of 940 adds 60000 ms, for 660000 ms in total.
					long skipLeft = (mVideoInfo.lesson_start - mVideoInfo.video_info.lesson_start) * 1000L;
					if (skipLeft > 0)
						seekTo += skipLeft;
					Logger.debug("lessonbot startPlay " + seekTo);
					if (seekTo > 0)
						seekTo(seekTo);
					play();
				}

				@Override
				protected void onSeekComplete(int position, boolean isScrolled) {
					mLessonPlayer.seek(position, isScrolled);
				}

			};
			// The same offset is computed as a long to choose the start delay.
			long offset = (mVideoInfo.lesson_end - mVideoInfo.lesson_start
					- mBoardToolbar.getCountdown()) * 1000L;
			long skipLeft = (mVideoInfo.lesson_start - mVideoInfo.video_info.lesson_start) * 1000L;
			if (skipLeft > 0)
				offset += skipLeft;
			long delay;
			// A negative offset means the countdown exceeds the lesson length. A length of 3600
			// with a countdown of 3700 waits 100000 ms and shows the waiting message; otherwise
			// playback starts after 300 ms.
			if (offset < 0) {
				delay = -offset;
				mMessageBanner.addMessage(getString(R.string.message_wait_teacher), false);
			} else {
				delay = 300L;
			}
			mLessonPlayerController.scheduleStart(delay);
			onCallSuccess();
		}

		@Override
		public void onParsed() {
			
		}

		@Override
		public void onDownloadProgress(int percent) {
			// A progress value of -58 is handled as a login failure: a toast, a new login, and the
			// screen closes.
			if (percent == -58) {
				Logger.showToast(R.string.account_not_login_tip);
				LoginManager.getInstance().execute();
				finish();
			}
		}
	};

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	@Override
	protected void startAudio() {
		if (AppConstants.DEBUG) {
			
		}
		// startAudio is called again every 2 s by the base retry loop while mLastStartSuccess is
		// false. This override only sends a request while no info has arrived, and
		// handleLessonVideoInfo ends the loop.
		if (mVideoInfo == null) {
			TaskRunner.runTaskIdIfIdle(getApplicationContext(), TASK_ID,
					new LessonInfoRequest(this, mRoom.getRoomIndex()));
		}
	}

	@Override
	protected boolean isSendingVideo() {
		return true;
	}

	private void handleLessonVideoInfo(final LessonVideoInfo lessonVideoInfo) {
		mVideoInfo = lessonVideoInfo;
		// The playback controller is created only once; later responses only replace mVideoInfo.
		if (mLessonPlayer == null) {
			final LessonVideoInfo.Video_info info = lessonVideoInfo.video_info;
			mLessonPlayer = new LessonPlaybackController(mBoardView, mRoom.getRoomIndex(),
					info.audio, info.draw, 
					info.lesson_start, mLessonPlayerCallback);
			mLessonPlayer.prepare();
			// 标记为成功，停止重复请求
			mLastStartSuccess = true;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The pending info request is cancelled and both players are released.
		TaskRunner.cancel(TASK_ID);
		if (mLessonPlayerController != null) {
			mLessonPlayerController.release();
		}
		if (mLessonPlayer != null) {
			mLessonPlayer.release();
		}
	}

	/**
	 * Its fields are filled by LessonInfoRequest. The times are in seconds, since the code
	 * multiplies them by 1000 to get milliseconds.
	 */
	@Keep
	private static class LessonVideoInfo {
		public int lesson_start;
		public int lesson_end;
		public Video_info video_info;

		@Keep
		public static class Video_info {
			public String audio;
			public String draw;
			public String thumbnail;
			public int lesson_start;
			public int lesson_end;
			@SuppressWarnings("unused")
			public int pause_start_time;
			@SuppressWarnings("unused")
			public int pause_end_time;
		}
	}

	private static class LessonInfoRequest extends HttpUiModelTask<LessonBotActivity, LessonVideoInfo> {
		int lessonid;

		public LessonInfoRequest(final LessonBotActivity activity,
				final int lessonid) {
			super(activity, "lesson_manage/get_lesson_video_info",
					LessonVideoInfo.class);
			this.lessonid = lessonid;
		}

		@Override
		protected Map<String, String> buildHeaders() {
			// The lesson id is sent through the request headers as a single lessonid entry.
			return buildParams("lessonid", "" + lessonid);
		}

		@Override
		protected void applyModel(final LessonBotActivity activity, final LessonVideoInfo response) {
			applyVideoInfo(activity, response);
		}

		protected void applyVideoInfo(final LessonBotActivity activity,
				final LessonVideoInfo response) {
			activity.handleLessonVideoInfo(response);
		}
	}
}
