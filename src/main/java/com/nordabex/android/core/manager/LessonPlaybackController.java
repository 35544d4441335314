/*
 * Drives a lesson made of an audio file and a whiteboard drawing file. prepare either parses files
 * already present in the lesson directory or downloads both through DownloadManager, reporting
 * their combined progress, and parses once both reach 100. Parsing waits until PageManager exists,
 * then builds a PlaybackController over the drawing file. Its callbacks tell the listener when the
 * whiteboard starts and hand over a media source that ties the audio player to the drawing
 * playback. Both handlers run on the creating thread's looper, and release drops their pending
 * messages and stops the board.
 */
package com.nordabex.android.core.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.ui.view.BWebView;
import com.nordabex.android.core.ui.view.DrawBoardView;
import com.nordabex.android.core.ui.widget.MediaPlayerController;
import com.nordabex.android.util.DownloadManager;
import com.nordabex.android.util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import app.draw.DrawView;
import app.draw.LessonLoader;
import app.draw.PageManager;
import app.draw.PlaybackCommand;
import app.draw.PlaybackController;

public class LessonPlaybackController {
	private PlaybackListener listener;
    private File mDir;

    /**
     * Last reported percentage for each file; the overall progress is their integer mean.
     */
    private int audioProgress = 0;
    private int drawProgress = 0;

    public interface PlaybackListener {
        void onPlayerReady(MediaPlayerController.MediaSource ms);
        void onParsed();
        void onDownloadProgress(int progress);
    }

    private DrawBoardView mBoardView;
	private String drawUrl;
	private String audioUrl;
	private int mLessonId;
    private DownloadManager mDownloadManager;
    private String audioFileName;
	private String drawFileName;
	private long mStartTime;
    private PlaybackController lessonParser;
	
	/**
	 * Moves each update onto mHandler's thread, with progress in what and the url argument in obj.
	 */
	private DownloadManager.DownloadListener mDownloadListener = new DownloadManager.DownloadListener() {
        @Override
        public void onUpdate(String url, int progress, String fileName, long totalBytes) {
            mHandler.obtainMessage(progress, url).sendToTarget();
        }
    };
    
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String url = (String) msg.obj;
            int progress = msg.what;

            // Negative progress skips the averaging and is forwarded unchanged. Example: draw at
            // 100 and audio at 40 give (100 + 40) / 2 = 70; parse runs only when the mean is
            // exactly 100, which needs both files at 100.
            if (progress >= 0) {
                if (drawFileName.equals(url)) {
                    drawProgress = progress;
                } else if (audioFileName.equals(url)) {
                    audioProgress = progress;
                }
                progress = (audioProgress + drawProgress) / 2;
            }
            
            if (listener != null) {
                listener.onDownloadProgress(progress);
            }

            if (progress == 100) {
                parse();
            }
        };
    };

    /**
     * Its only messages are the delayed retries posted by parseWhenReady.
     */
    private Handler parseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            parseWhenReady();
        }
    };
    private LessonLoader.LessonListener parserCallback = new LessonLoader.LessonListener() {

        // Builds a new MediaPlayer over the audio file each time the whiteboard end is reported,
        // wrapping lessonParser so that player controls also drive the drawing.
        @Override
        public void onWhiteboardEnd() {
            if (listener != null) {
                listener.onPlayerReady(
                        new LessonMediaPlayer(
                                new MediaPlayer(),
                                new File(mDir, audioFileName),
                                lessonParser));
            }
        }

        @Override
        public void onWhiteboardStart() {
        	if (listener != null) {
        		listener.onParsed();
        	}
        }
    };
    
    /**
     * Creates its own board view and inserts it into rootView, which must be a ViewGroup, filling
     * the parent at index 1 when a web view exists and at index 0 otherwise; a non-null webView
     * must be a BWebView.
     */
    public LessonPlaybackController(Context context, View rootView, View webView, View videoControl,
            int lessonId, String audioUrl,
            String drawUrl, long skipPeriod, PlaybackListener listener) {
        mLessonId = lessonId;
        this.audioUrl = audioUrl;
        this.drawUrl = drawUrl;
        mStartTime = skipPeriod;
        this.listener = listener;
        
        mDir = AppConstants.getLessonDir(mLessonId);
        // A null or empty URL gives an empty name, so the matching File resolves to the lesson
        // directory itself.
        audioFileName = TextUtils.isEmpty(this.audioUrl) ? "" : String.valueOf(this.audioUrl.hashCode());
        drawFileName = TextUtils.isEmpty(this.drawUrl) ? "" : String.valueOf(this.drawUrl.hashCode());
        
        mBoardView = new DrawBoardView(context, "playback");
        mBoardView.init();
        Logger.debugFormat("lesson play setPlayerCallback %s %s",
        		videoControl instanceof PlaybackCommand.PlaybackControl, videoControl);
        // Playback commands from the board are bridged to videoControl only when it implements
        // PlaybackCommand.PlaybackControl.
        if (videoControl != null && videoControl instanceof PlaybackCommand.PlaybackControl) {
            mBoardView.setCallback(new DrawView.VideoCallbackBridge((PlaybackCommand.PlaybackControl)videoControl));
        }
        ((ViewGroup)rootView).addView(mBoardView, webView != null ? 1 : 0, new RelativeLayout.LayoutParams(-1, -1));
        PageManager.getInstance().setWebView((BWebView) webView);

        mDownloadManager = DownloadManager.getInstance();
    }

	/**
	 * Uses a board view supplied by the caller and leaves PageManager's web view untouched.
	 */
	public LessonPlaybackController(DrawBoardView drawBoardView,
            int courseId, String audioUrl, String drawUrl, long skipPeriod, PlaybackListener listener) {
        mLessonId = courseId;
        this.audioUrl = audioUrl;
        this.drawUrl = drawUrl;
        audioFileName = TextUtils.isEmpty(this.audioUrl) ? "" : String.valueOf(this.audioUrl.hashCode());
        drawFileName = TextUtils.isEmpty(this.drawUrl) ? "" : String.valueOf(this.drawUrl.hashCode());
        mStartTime = skipPeriod;
        this.listener = listener;
        
        mDir = AppConstants.getLessonDir(mLessonId);
        mBoardView = drawBoardView;
        mBoardView.init();

        mDownloadManager = DownloadManager.getInstance();
	}
	
	/**
	 * Returns true when either URL is null or empty.
	 */
	public static boolean bothEmpty(String url1, String url2) {
		return TextUtils.isEmpty(url1) || TextUtils.isEmpty(url2);
	}

    public void prepare() {
        File audioFile = new File(mDir, audioFileName);
        File drawFile = new File(mDir, drawFileName);

        if (AppConstants.DEBUG) {
        	Logger.debug("lesson play audio file: " + audioFile.getPath());
        	Logger.debug("lesson play draw file: " + drawFile.getPath());
        	Logger.debug("lesson play mStartTime: " + mStartTime);
        }
        
        // An active download of either file is rejoined before the disk is checked; with both
        // files present and nothing downloading, parsing starts at once, and otherwise the
        // downloads are started.
        if (mDownloadManager.isDownloading(audioFileName) ||
        		mDownloadManager.isDownloading(drawFileName)) {
            tryDownload();
        } else if (audioFile.exists() && drawFile.exists()) {
        	parse();
        } else {
        	tryDownload();
        }
    }
    
    /**
     * Needs lessonParser, which exists only after doParse has run.
     */
    public void seek(int millis, boolean shouldContinuePlayer) {
    	lessonParser.seekTo(millis, shouldContinuePlayer);
    }

    public Set<String> getPendingFiles() {
    	return lessonParser.getDrawnKeys();
    }

    private void tryDownload() {
    	Logger.debug("lesson play tryDownload");
        // Each file is submitted only when it is not already downloading; tryParse then parses
        // only if neither file is downloading.
        if (!mDownloadManager.isDownloading(drawFileName)) {
            mDownloadManager.submit(mDir, drawUrl, mDownloadListener);
        }
        if (!mDownloadManager.isDownloading(audioFileName)) {
            mDownloadManager.submit(mDir, audioUrl, mDownloadListener);
        }
        tryParse();
    }

    private void tryParse() {
    	Logger.debug("lesson play tryParse");
        if (!mDownloadManager.isDownloading(audioFileName) &&
        		!mDownloadManager.isDownloading(drawFileName)) {
            parse();
        }
    }

    public void parse() {
    	Logger.debug("lesson play parse");
        parseWhenReady();
    }

    // Retries every 300 ms until the page manager exists.
    private void parseWhenReady() {
        PageManager pageManager = PageManager.getInstance();
        if (pageManager == null) {
            parseHandler.sendEmptyMessageDelayed(0, 300);
        } else {
            doParse();
        }
    }

    private void doParse() {
    	Logger.debug("lesson play doParse");
        // The drawing starts at mStartTime, the skip period passed to the constructor.
        lessonParser = new PlaybackController(new File(mDir, drawFileName),
                PageManager.getInstance(), mStartTime, parserCallback);
        
        lessonParser.pumpBatch();
    }

    public void release() {
        // Removing what 0 cancels any pending parse retry; in mHandler it removes only progress
        // messages whose value is 0.
        parseHandler.removeMessages(0);
        mHandler.removeMessages(0);

        if (lessonParser != null) {
            lessonParser.release();
        }

        if (mBoardView != null) {
        	mBoardView.stop();
        }
    }

    /**
     * Keeps the drawing in step with the audio: start resumes the drawing at the player's
     * position, startPlayback starts both from 0, pause pauses both, and end also clears the
     * drawing.
     */
    private static class LessonMediaPlayer extends MediaPlayerController.MediaPlayerSource {

        private PlaybackController parser;

        public LessonMediaPlayer(MediaPlayer mediaPlayer, File audioFile, PlaybackController parser) {
            super(mediaPlayer, audioFile);
            this.parser = parser;
        }

        @Override
		public void start() {
			super.start();
			parser.startPlayback(getCurrentPosition());
		}
        
        @Override
		public void pause() {
			super.pause();
			parser.pause();
		}
        
        @Override
        public void startPlayback() throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
			super.startPlayback();
			parser.startPlayback(0);
        }
        
        @Override
		public void end() {
			super.end();
			parser.pause();
			parser.clearAll();
		}
        
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
        	Logger.debug("player on error " + what + " " + extra);
        	return true;
        }
    }
}
