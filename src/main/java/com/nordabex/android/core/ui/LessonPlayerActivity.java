/*
 * Plays back a recorded lesson. The URI form of start parses query parameters into a lesson id,
 * audio and draw URLs, a title and a start time, and the typed start packs these into Intent
 * extras. onCreate reads the extras and quits when neither media URL is usable. Otherwise it
 * builds a LessonPlaybackController over the container, webview and video view, then calls
 * prepare. The controller reports back through mLessonPlayerCallback: parsing hides the progress,
 * download progress updates the downloading view, and readiness hands the media source to
 * MediaPlayerController. onDestroy releases both controllers.
 */
package com.nordabex.android.core.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.nordabex.android.core.R;
import com.nordabex.android.core.manager.LessonPlaybackController;
import com.nordabex.android.core.ui.view.BVideoView;
import com.nordabex.android.core.ui.view.DownloadingView;
import com.nordabex.android.core.ui.view.PlayerHeaderHelper;
import com.nordabex.android.core.ui.widget.MediaPlayerController;
import com.nordabex.android.util.Logger;

import app.draw.PlaybackCommand;

import http.LoginManager;

import java.util.Map;

public class LessonPlayerActivity extends BaseActivity{
	private static final String EXTRA_ID = "extra_id";
	private static final String EXTRA_DRAW = "extra_draw";
	private static final String EXTRA_AUDIO = "extra_audio";
	private static final String EXTRA_START_TIME = "extra_start_time";
	private static final String EXTRA_TITLE = "extra_title";

	private LessonPlaybackController mLessonPlayer;
	private MediaPlayerController mPlayerController;

	private int mLessonId;
	private String mTitle;
	private DownloadingView mDownloadingView;

	/**
	 * 通过回放链接启动
	 * @param uri
	 */
	public static void start(Context context, String uri){
		Map<String, String> params = Logger.parseQueryParams(uri);
		String title = params.get("title");
		String val;
		int lessonId;
		// The lesson id is tried in order: the "lessonId" parameter, then "lessonid", then a title
		// prefixed "lessonid:" or "lessonid : ", and finally -1001. A missing parameter makes
		// parseInt throw NumberFormatException, so it falls to the next option. For example, the
		// title "lessonid : 42" yields 42.
		try {
			val = params.get("lessonId");
			lessonId = Integer.parseInt(val);
		} catch (Exception e) {
			try {
				val = params.get("lessonid");
				lessonId = Integer.parseInt(val);
			} catch (Exception e1) {
				Logger.logError("lessonplayer start code", e);
				try {
					if (!TextUtils.isEmpty(title) && title.startsWith("lessonid:")) {
						val = title.substring("lessonid:".length());
						lessonId = Integer.parseInt(val);
					} else if(!TextUtils.isEmpty(title) && title.startsWith("lessonid : ")){
						val = title.substring("lessonid : ".length());
						lessonId = Integer.parseInt(val);
					} else {
						lessonId = -1001;
					}
				} catch (Exception e2) {
					Logger.logError("lessonplayer start code2", e);
					lessonId = -1001;
				}
			}
		}

		String userId = params.get("userId");
		String shareCode = params.get("shareCode");
		
		String audioUrl = params.get("audioUrl");
		String drawUrl = params.get("drawUrl");
		
		String beginTime = params.get("beginTime");

		long startTime;
		try {
			// A missing or non-numeric beginTime makes parseLong throw NumberFormatException, so
			// playback starts at 0.
			startTime = Long.parseLong(beginTime);
		} catch (NumberFormatException e) {
			startTime = 0;
		}
		start(context, lessonId, audioUrl, drawUrl, title, startTime);
	}


	public static void start(Context context, int id, String audio, String draw, String title, long startTime){
		Intent intent = new Intent(context, LessonPlayerActivity.class);
		intent.putExtra(EXTRA_ID, id);
		intent.putExtra(EXTRA_AUDIO, audio);
		intent.putExtra(EXTRA_DRAW, draw);
		intent.putExtra(EXTRA_TITLE, title);
		intent.putExtra(EXTRA_START_TIME, startTime);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lesson_player);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		Intent intent = getIntent();
		// A launch without this extra gets id 0.
		mLessonId = intent.getIntExtra(EXTRA_ID, 0);
		mTitle = intent.getStringExtra(EXTRA_TITLE);
		String audio = intent.getStringExtra(EXTRA_AUDIO);
		String draw = intent.getStringExtra(EXTRA_DRAW);
		long startTime = intent.getLongExtra(EXTRA_START_TIME, 0);
		// The method returns before any view or controller is assigned, so the fields stay null on
		// this path.
		if (LessonPlaybackController.bothEmpty(audio, draw)) {
			Logger.showToast(R.string.lesson_play_error);
			finish();
			return;
		}
		
		mDownloadingView = (DownloadingView) findViewById(R.id.downloading);
		mDownloadingView.setTitle(mTitle);
		mPlayerController = (MediaPlayerController) findViewById(R.id.media_player_controller);

		BVideoView bVideoView = (BVideoView) findViewById(R.id.bvideo_view);
		bVideoView.setActivityContext(new VideoActivityContext());
		
		mLessonPlayer = new LessonPlaybackController(this, findViewById(R.id.container), findViewById(R.id.webview),
				bVideoView, mLessonId, audio,draw, startTime, mLessonPlayerCallback);
		// 准备播放
		mLessonPlayer.prepare();
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		// Only ACTION_UP toggles the controller. Returning true consumes every touch event that
		// reaches the activity.
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			mPlayerController.toogle();
			break;
		}
		return true;
	}

	@Override
	protected void onDestroy(){
		release();
		super.onDestroy();
	}

	private LessonPlaybackController.PlaybackListener mLessonPlayerCallback = new LessonPlaybackController.PlaybackListener() {

		@Override
		public void onParsed() {
			mDownloadingView.hideProgress();
		}

		@Override
		public void onPlayerReady(MediaPlayerController.MediaSource mediaSource) {
			mDownloadingView.setVisibility(View.GONE);
			mPlayerController.initAndStart(mediaSource, mLessonPlayer);
			// The header helper gets the controller, title, lesson id and the player's pending
			// files once playback is ready.
			new PlayerHeaderHelper(LessonPlayerActivity.this, mPlayerController, mTitle, true, mLessonId, mLessonPlayer.getPendingFiles());
		}
		
		@Override
		public void onDownloadProgress(int progress) {
			// A progress value of -58 is handled as a signal rather than a percentage. It shows
			// the not-logged-in toast, runs the login manager and closes the player. Every other
			// value goes to the progress view.
			if(progress==-58){
				Logger.showToast(R.string.account_not_login_tip);
				LoginManager.getInstance().execute();
				finish();
			}else
			{
				mDownloadingView.setProgress(progress);
			}
		}
	};

	/**
	 * Null checks are needed because onCreate can finish before either controller is created.
	 */
	private void release(){
		if(mPlayerController!=null){
			mPlayerController.release();
		}
		if (mLessonPlayer != null){
			mLessonPlayer.release();
		}
	}


	/**
	 * Gives the video view a context that always reports valid and playback allowed.
	 */
	private static class VideoActivityContext implements BVideoView.ActivityContext {

		@Override
		public boolean isValid() {
			return true;
		}

		@Override
		public boolean isPlaybackAllowed() {
			return true;
		}

		/**
		 * For "seek", the time is durationMs while seeking and timestamp otherwise. For "play", it
		 * is durationMs, and any other action returns timestamp.
		 */
		@Override
		public long getServerTime(PlaybackCommand command, boolean isSeeking) {
			long serverTime = command.timestamp;
			if("seek".equals(command.action)){
				if(isSeeking){
					serverTime = command.durationMs;
				}else{
					serverTime = command.timestamp;
				}
			}else if("play".equals(command.action)){
				serverTime = command.durationMs;
			}
			return serverTime;
		}

		@Override
		public void onVideoReady() {
		}

	}
}
