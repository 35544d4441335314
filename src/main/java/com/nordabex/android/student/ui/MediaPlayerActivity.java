/*
 * Plays a video from a URL by caching it as a local file and playing it from disk. The file name
 * is the URL's hash code, so the same URL maps to the same file in the recommend directory. If a
 * download for that name is already running, this activity attaches its listener to it; otherwise
 * an existing file plays at once, or a new download starts. Progress callbacks are posted through
 * a Handler to update the downloading view, and 100 percent triggers playback. On playback errors
 * the file is deleted and downloaded again, up to two times.
 */
package com.nordabex.android.student.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.ui.BaseActivity;
import com.nordabex.android.core.ui.view.DownloadingView;
import com.nordabex.android.core.ui.view.PlayerHeaderHelper;
import com.nordabex.android.core.ui.widget.MediaPlayerController;
import com.nordabex.android.student.R;
import com.nordabex.android.util.DownloadManager;
import com.nordabex.android.util.Logger;

import java.io.File;

public class MediaPlayerActivity extends BaseActivity {
    private static final String EXTRA_MEDIA_URL = "media_url";
    private static final String EXTRA_NAME = "name";

    private VideoView mVideoView;
    private MediaPlayerController mPlayerController;
    private DownloadingView mDownloadingView;
    private String mUrl;
    private File mFile;
    private DownloadManager mDownloadManager;
    private DownloadManager.DownloadListener mDownloadListener = new DownloadManager.DownloadListener() {
        @Override
        public void onUpdate(String name, int percent, String path, long bytes) {
            // The percent travels in arg1 with what = 0, the code that onDestroy removes. Posting
            // through the Handler lets the view be updated on the thread that created it.
            mHandler.obtainMessage(0, percent, 0).sendToTarget();
        }
    };

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int percent = msg.arg1;
            mDownloadingView.setProgress(percent);
            // Playback starts only on an exact 100, so a download that never reports 100 leaves
            // the progress view showing.
            if (percent == 100) {
                play();
            }
        }
    };

    private int mErrorCount = 0;

    /***
     * 播放出错时删除文件并重新下载，mErrorCount用于控制重试次数
     */
    private MediaPlayer.OnErrorListener mOnErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            mErrorCount++;
            Logger.debug("MediaPlayer error " + mErrorCount);
            boolean isError = false;
            // Errors 1 and 2 delete the file, reset progress and download again, returning true to
            // mark the error handled. From the third error on, nothing is retried and false is
            // returned.
            if (mErrorCount < 3) {
                // 重试
                mFile.delete();
                mDownloadingView.setVisibility(View.VISIBLE);
                mDownloadingView.setProgress(0);
                mDownloadManager.submit(getMediaDir(), mUrl,
                        false, mDownloadListener);
                isError = true;
            }
            return isError;
        }
    };

    public static void start(Context context, String url, String name) {
        Intent intent = new Intent(context, MediaPlayerActivity.class);
        intent.putExtra(EXTRA_MEDIA_URL, url);
        intent.putExtra(EXTRA_NAME, name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);
        // A missing or empty URL closes the activity before any view or file is set up. That is
        // why onDestroy checks mFile and mPlayerController for null.
        String url = getIntent().getStringExtra(EXTRA_MEDIA_URL);
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        mVideoView = (VideoView) findViewById(R.id.player);
        mPlayerController = (MediaPlayerController) findViewById(R.id.media_player_controller);
        mDownloadingView = (DownloadingView) findViewById(R.id.downloading);
        mDownloadingView.setTitle(getIntent().getStringExtra(EXTRA_NAME));

        new PlayerHeaderHelper(this, mPlayerController, getIntent().getStringExtra(EXTRA_NAME), false, -1001, null);

        mUrl = url;
        mDownloadManager = DownloadManager.getInstance();
        openOrDownload();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lift toggles the controller. Returning true consumes every event, which
        // makes sure the matching ACTION_UP is delivered after ACTION_DOWN.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mPlayerController.toogle();
        }
        return true;
    }

    private void openOrDownload() {
        // For example, a URL whose hashCode is -1234 is stored as "-1234". That name is also the
        // key used with the download manager.
        String filename = String.valueOf(mUrl.hashCode());
        mFile = new File(getMediaDir(), filename);
        if (mDownloadManager.isDownloading(filename)) {
            mDownloadManager.addListener(filename, mDownloadListener);
        } else {
            if (mFile.exists()) {
                play();
            } else {
                mDownloadManager.submit(getMediaDir(), mUrl,
                        false, mDownloadListener);
            }
        }
    }

    private File getMediaDir() {
        return AppConstants.getRecommendDir();
    }

    @Override
    protected void onDestroy() {
        if (mFile != null) {
            // mFile.getName() equals the key from openOrDownload, so the listener registered there
            // is the one removed here.
            mDownloadManager.removeListener(mFile.getName(), mDownloadListener);
        }
        // Drops pending progress messages so that a late 100 percent cannot call play after
        // destroy.
        mHandler.removeMessages(0);
        if (mPlayerController != null) {
            mPlayerController.release();
        }
        super.onDestroy();
    }

    private void play() {
        mDownloadingView.setVisibility(View.GONE);
        mVideoView.setVideoURI(Uri.fromFile(mFile));

        mPlayerController.initAndStart(new MediaPlayerController.VideoViewMediaSource(mVideoView) {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Player errors are routed to mOnErrorListener, so the retry count applies to this
                // activity's playback.
                return mOnErrorListener.onError(mp, what, extra);
            }
        }, null);

    }
}
