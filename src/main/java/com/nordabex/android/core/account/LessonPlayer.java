/*
 * Prepares and plays a recorded lesson made of an audio file and a drawing file kept in the
 * lesson's directory. play parses at once when both files exist and nothing is pending; otherwise
 * it queues the downloads. Combined download progress goes to the listener, and reaching 100
 * triggers parsing. Parsing builds a PlaybackTimer over the drawing file, and its callback hands
 * the listener a media source that keeps that timer in step with the audio.
 */
package com.nordabex.android.core.account;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.ui.view.BWebView;
import com.nordabex.android.core.ui.view.PenView;
import com.nordabex.android.core.ui.widget.MediaPlayerController;
import com.nordabex.android.download.DownloadManager;
import com.nordabex.android.download.Logger;
import com.nordabex.android.draw.DrawParser;
import com.nordabex.android.draw.PageManager;
import com.nordabex.android.draw.PlaybackTimer;

import java.io.File;
import java.io.IOException;

public final class LessonPlayer {

	/**
	 * Media source that drives the drawing timer alongside the audio. Starting resumes the timer
	 * at the current audio position, prepare starts it from zero, and restart stops and then
	 * resumes it.
	 */
	static final class LessonMediaPlayer extends MediaPlayerController.FileMediaSource {
		private PlaybackTimer parser;

		public LessonMediaPlayer(MediaPlayer player, File mediaFile, PlaybackTimer timer) {
			super(player, mediaFile);
			parser = timer;
		}

		@Override
		public void start() {
			super.start();
			parser.startTimer(getCurrentPosition());
		}

		@Override
		public void prepare() throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
			super.prepare();
			parser.startTimer(0);
		}

		@Override
		public void restart() {
			super.restart();
			parser.stop();
			parser.resume();
		}

		@Override
		public boolean handleError(MediaPlayer mp, int what, int extra) {
			Logger.debug("player on error " + what + " " + extra);
			return true;
		}

	}

	public interface LessonPlayerListener {
		public void onProgress(int progress);

		public void onCompleted();

		public void onPlayerReady(MediaPlayerController.MediaSource player);
	}

	private File lessonDir;
	private int lessonId;
	private String audioFileName;
	private String drawFileName;
	/**
	 * Each holds the latest percentage, 0 to 100, for its file, and their average is what the
	 * listener sees.
	 */
	private int audioProgress = 0;
	private int drawProgress = 0;
	private LessonPlayerListener listener;

	private DownloadManager downloader;

	private long startTime;

	private PlaybackTimer lessonParser;

	private PenView playerView;

	private boolean released = false;

	private DownloadManager.ProgressListener2 downloadListener = new DownloadManager.ProgressListener2() {

		@Override
		public void onUpdate(String path, int percentage, String errMsg, long totalSize) {
			progressHandler.obtainMessage(percentage, path).sendToTarget();
		}

	};

	private Handler progressHandler = new Handler() {
		@Override
		public final void handleMessage(Message msg) {
			final String path = (String) msg.obj;
			int percentage = msg.what;
			// Negative values skip the averaging and reach the listener unchanged. Otherwise, with
			// audio at 60 and drawing at 100, the listener gets (60 + 100) / 2 = 80; only both at
			// 100 yield 100.
			if (percentage >= 0) {
				if (drawFileName.equals(path)) {
					drawProgress = percentage;
				} else if (audioFileName.equals(path)) {
					audioProgress = percentage;
				}
				percentage = (audioProgress + drawProgress) / 2;
			}
			if (listener != null) {
				listener.onProgress(percentage);
			}
			// The released check stops a late update from starting a parse after release.
			if (percentage == 100 && !released) {
				parseLesson();
			}
		};

	};

	private Handler parseHandler = new Handler() {
		@Override
		public final void handleMessage(Message msg) {
			startParse();
		};

	};

	private DrawParser.ParseCallback parseCallback = new DrawParser.ParseCallback() {

		@Override
		public final void onStart() {
			if (listener != null) {
				listener.onCompleted();
			}
		}

		@Override
		public final void onEnd() {
			if (listener != null) {
				// The new source shares lessonParser, so the audio and the drawing advance
				// together.
				listener.onPlayerReady(new LessonMediaPlayer(new MediaPlayer(), new File(lessonDir, audioFileName), lessonParser));
			}
		}

	};

	public LessonPlayer(Context context, View view, View webView, int lessonId, String audioFileName, String drawFileName, long startTime, LessonPlayerListener listener) {
		this.lessonId = lessonId;
		this.audioFileName = audioFileName;
		this.drawFileName = drawFileName;
		this.startTime = startTime;
		this.listener = listener;

		lessonDir = AppConstants.getLessonDir(this.lessonId);

		this.playerView = new PenView(context, "playback");
		// The view is then inserted at child index 1 when a web view is given, otherwise at index
		// 0, and it fills the parent in both directions.
		this.playerView.prepare();

		((ViewGroup) view).addView(playerView, webView != null ? 1 : 0, new RelativeLayout.LayoutParams(-1, -1));

		PageManager.getInstance().setWebView((BWebView) webView);

		downloader = DownloadManager.getInstance();
	}

	public LessonPlayer(PenView playerView, int lessonId, String audioFileName, String drawFileName, long startTime, LessonPlayerListener listener) {
		this.lessonId = lessonId;
		this.audioFileName = audioFileName;
		this.drawFileName = drawFileName;
		this.listener = listener;
		this.startTime = startTime;

		lessonDir = AppConstants.getLessonDir(this.lessonId);

		this.playerView = playerView;
		this.playerView.prepare();

		downloader = DownloadManager.getInstance();
	}

	public void play() {
		final File audioFile = new File(lessonDir, audioFileName);
		final File drawFile = new File(lessonDir, drawFileName);
		if (AppConstants.DEBUG) {
			Logger.debug("lesson play audio file: " + audioFile.getPath());
			Logger.debug("lesson play draw file: " + drawFile.getPath());
			Logger.debug("lesson play mStartTime: " + startTime);
		}
		// If either file is pending, play goes through downloadFiles, which queues only the files
		// not already pending.
		if (downloader.isPending(audioFileName) || downloader.isPending(drawFileName)) {
			downloadFiles();
		} else if (audioFile.exists() && drawFile.exists()) {
			parseLesson();
		} else {
			downloadFiles();
		}
	}

	public void seekTo(int percent, boolean force) {
		lessonParser.seek(percent);
	}

	private void downloadFiles() {
		Logger.debug("lesson play tryDownload");
		if (!downloader.isPending(drawFileName)) {
			downloader.enqueue(lessonDir, drawFileName, downloadListener);
		}
		if (!downloader.isPending(audioFileName)) {
			downloader.enqueue(lessonDir, audioFileName, downloadListener);
		}

		Logger.debug("lesson play tryParse");
		// Parses here only when neither file is pending after the enqueue calls; otherwise the
		// progress handler parses once progress reaches 100.
		if (!downloader.isPending(audioFileName) && !downloader.isPending(drawFileName)) {
			parseLesson();
		}
	}

	public void parseLesson() {
		Logger.debug("lesson play parse");
		startParse();
	}

	private void startParse() {
		// While there is no page manager yet, the parse is retried through parseHandler every 300
		// ms until one exists.
		if (PageManager.getInstance() == null) {
			parseHandler.sendEmptyMessageDelayed(0, 300);
		} else {
			Logger.debug("lesson play doParse");
			lessonParser = new PlaybackTimer(new File(lessonDir, drawFileName), PageManager.getInstance(), startTime, parseCallback);
			// The timer is left paused until the media source calls startTimer.
			lessonParser.pause();
		}
	}

	public void release() {
		// Setting released first keeps the 100 percent path from parsing again. Dropping queued
		// messages cancels pending retries and progress reports.
		released = true;
		parseHandler.removeMessages(0);
		progressHandler.removeCallbacksAndMessages(null);
		if (lessonParser != null) {
			lessonParser.release();
		}
		if (playerView != null) {
			playerView.release();
		}
	}

}
