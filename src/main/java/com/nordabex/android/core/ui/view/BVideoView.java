/*
 * Shows a muted, looping video in a draggable, scalable container, driven by playback commands
 * that carry a URL, an action and a position. applyVideo records the newest command, prepares or
 * relocates the view at once, then starts a download through PlaybackCommand.fetchFile. Download
 * progress and completion return through WeakVideoCallback and are posted to mVideoHandler, so the
 * views are always changed on the handler's thread. On completion the handler loads the file and
 * applies the last command's play, pause or seek, with a seek target worked out from the server
 * time that ActivityContext supplies. The host sets the context before play handling can run and
 * calls release to unregister pending listeners and drop the context.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.ui.widget.DragScaleContainer;
import com.nordabex.android.core.ui.widget.FixedSizeVideoView;
import com.nordabex.android.util.DownloadManager;
import com.nordabex.android.util.Logger;

import app.draw.PageLayers;
import app.draw.PlaybackCommand;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class BVideoView extends RelativeLayout implements PlaybackCommand.PlaybackControl {

    DragScaleContainer mDragScaleContainer;
    FixedSizeVideoView mVideoView;
    TextView mProgressTextView;

    /**
     * Download listeners keyed by video URL; an entry is added when a download reports ready and
     * removed when it completes, so release only sees downloads still running.
     */
    private Map<String, DownloadManager.DownloadListener> mListeners = new HashMap();

    /**
     * Newest command of any action; a finished download is applied only when its URL equals this
     * command's url, and stopping clears it.
     */
    private PlaybackCommand mLastVideo = null;
    /**
     * Last play, pause or seek command; togglePlay changes the video only while this holds a play
     * action.
     */
    private PlaybackCommand mLastVideoPlay = null;
    /**
     * Listener handed to downloads; it holds this view only through a WeakReference.
     */
    private PlaybackCommand.PlaybackListener mVideoCallback;
    private ActivityContext mActivityContext = null;
    /**
     * Set by a prepare command until its file arrives, so the completion handler still loads the
     * file even if a newer command for the same URL replaced the prepare.
     */
    private boolean mPendingPrepare = false;
    /**
     * Last state passed to togglePlay; it picks start or pause for play commands and decides
     * whether local delay is added to the seek target.
     */
    private boolean mPlaybackPlaying = false;

    public BVideoView(Context context) {
        super(context);
    }

    public BVideoView(Context context, AttributeSet atts) {
        super(context, atts);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each child must exist in the inflated layout; the lookups are cast without null checks.
        mVideoView = (FixedSizeVideoView) findViewById(ResourceIds.Id.video_view);
        mVideoView.setZOrderOnTop(true);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Every prepared video is silent and loops, which is why the handler wraps seek
                // targets that run past the end.
                mp.setVolume(0, 0);
                mp.setLooping(true);
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // The error is handed to the handler, which deletes the failing file and shows an
                // error label; returning true tells the player the error was handled.
                mVideoHandler.obtainMessage(MSG_VIDEO_ERROR, what, extra).sendToTarget();
                return true;
            }
        });
        mDragScaleContainer = (DragScaleContainer) findViewById(ResourceIds.Id.video_container);
        mDragScaleContainer.setCallback(new DragScaleContainer.DragCallback() {
            @Override
            public void onLayoutChanged(DragScaleContainer viewGroup, boolean scaling) {
                Logger.debugFormat("bvideoview dragscalecallback %d %d %d %d", viewGroup.getLeft(), viewGroup.getTop(), viewGroup.getCutWidth(), viewGroup.getCutHeight());
                int offset = viewGroup.getOffset();
                // Keeps the video inset by the container's offset on every side: a container 400
                // wide with offset 10 gives left 10 and right 390, a video 380 wide.
                mVideoView.layout(offset, offset, viewGroup.getWidth() - offset, viewGroup.getHeight() - offset);
                // While scaling, only the layout follows the container; the surface's fixed size
                // is set to the cut size once scaling is false.
                if (!scaling) {
                    mVideoView.setFixedSize(viewGroup.getCutWidth(), viewGroup.getCutHeight());
                }
            }
        });
        mProgressTextView = (TextView) findViewById(ResourceIds.Id.txt_progress);
        mVideoCallback = new WeakVideoCallback(this);
    }

    /**
     * Created with the no-argument constructor, so it uses the constructing thread's looper;
     * download callbacks, stop requests and player errors all reach the views through it.
     */
    private Handler mVideoHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_VIDEO_DOWNLOADING) {
                Pair<String, Integer> pair = (Pair<String, Integer>)msg.obj;
                Logger.debugFormat("bviewview videohandler downloading %d %s", pair.second, pair.first);
                String path = pair.first;
                // Progress for any URL other than the current command's is ignored, so a
                // superseded download cannot overwrite the label.
                if (mLastVideo != null && path.equals(mLastVideo.url)) {
                    mProgressTextView.setText("视频同步中" + pair.second + "%");
                }
            } else if (msg.what == MSG_VIDEO_DOWNLOADED) {
                Pair<String, File> pair = (Pair<String, File>)msg.obj;
                Logger.debugFormat("bvideoview videohandler downloaded %s", pair.first);
                String path = pair.first;
                if (mLastVideo != null && path.equals(mLastVideo.url)) {
                    mProgressTextView.setText("");
                    PlaybackCommand cmd = mLastVideo;
                    // erase turns on both reloading and relocating; prepare forces a reload, and
                    // play, pause and seek enable the timing logic below. Unlike applyVideo,
                    // locate adds nothing here, since relocateMode stays at cmd.erase.
                    boolean prepareMode = cmd.erase;
                    boolean relocateMode = cmd.erase;
                    boolean playMode = false;
                    String durationMeta = null;
                    switch (cmd.action) {
                        case "prepare": prepareMode = true; break;
                        case "play":
                        case "pause":
                        case "seek": playMode = true; break;
                        case "locate":
                        case "stop":
                        default:break;
                    }

                    if (prepareMode || mPendingPrepare) {
                        Logger.debugFormat("bvideoview videohandler prepare %s", pair.second.getAbsolutePath());
                        mVideoView.setVisibility(View.VISIBLE);
                        mVideoView.setVideoURI(Uri.fromFile(pair.second));
                        mVideoView.seekTo(0);
                        // The absolute path is kept as the tag so the error branch knows which
                        // file to delete.
                        mVideoView.setTag(pair.second.getAbsolutePath());
                        try {
                            MediaMetadataRetriever retr = new MediaMetadataRetriever();
                            retr.setDataSource(pair.second.getAbsolutePath());
                            // A frame at 1 microsecond becomes the background until playback
                            // draws, and the duration metadata is kept in case the player reports
                            // no duration yet.
                            Bitmap bmp = retr.getFrameAtTime(1);
                            durationMeta = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            mVideoView.setBackgroundDrawable(new BitmapDrawable(bmp));
                        } catch (Exception ex) {
                            Logger.error("bvideoview videohandler prepare error", ex);
                        }
                        if (mPendingPrepare) {
                            mPendingPrepare = false;
                        }
                    }

                    if (relocateMode) {
                        locate(cmd.x, cmd.y, cmd.width, cmd.height);
                    }

                    if (playMode) {
                        // Play handling runs only with a context that is valid, or in debug builds
                        // with any non-null context.
                        if (mActivityContext != null && (mActivityContext.isValid() || AppConstants.DEBUG)) {
                            if ("play".equals(cmd.action)) {
                                // When playback is allowed a play command follows the last
                                // togglePlay state; otherwise it always starts the video.
                                if (mActivityContext.isPlaybackAllowed()) {
                                    if (mPlaybackPlaying) {
                                        mVideoView.start();
                                    } else {
                                        mVideoView.pause();
                                    }
                                } else {
                                    mVideoView.start();
                                }
                            } else if ("pause".equals(cmd.action)) {
                                mVideoView.pause();
                            }

                            // Default target is cmd.endMs, used unchanged when the server time is
                            // 10 seconds or less.
                            long progress = cmd.endMs;
                            long elapsedMs = 0;
                            long serverTime = mActivityContext.getServerTime(cmd, mPlaybackPlaying);
                            if (serverTime > 10 * 1000) {
                                final long PlaybackDuration = 3 * 1000;
                                // Delay since applyVideo stamped cmd.elapsedMs, which includes the
                                // download time.
                                elapsedMs = System.currentTimeMillis() - cmd.elapsedMs;
                                // Server time since cmd.startMs, plus the local delay only when
                                // playback is allowed, playing and the delay is under 3 seconds.
                                // Example: serverTime 50000, startMs 20000, endMs 1000, delay 2000
                                // gives startTime 32000 and progress 33000 when all three hold,
                                // otherwise 30000 and 31000.
                                long startTime = (mActivityContext.isPlaybackAllowed()
                                        && mPlaybackPlaying && elapsedMs < PlaybackDuration) ?  serverTime - cmd.startMs + elapsedMs : serverTime - cmd.startMs;
                                progress = cmd.endMs + startTime;
                                long duration = mVideoView.getDuration();
                                Logger.debugFormat("bvideoview videohandler seek serverTime=%d progress=%d diff=%d offset=%d duration=%d durationMeta=%s", serverTime, progress, startTime, elapsedMs, duration, durationMeta);
                                // If the player knows no duration yet, the metadata string is
                                // parsed; text that does not parse leaves 0, which skips wrapping.
                                if (duration <= 0 && !TextUtils.isEmpty(durationMeta)) {
                                    try {
                                        duration = Long.parseLong(durationMeta);
                                    } catch (Exception ignore) {
                                        duration = 0;
                                    }
                                }
                                if (duration > 0) {
                                    // Wraps the target into the looping video: with duration
                                    // 10000, progress 33000 becomes 3000. Negative targets are
                                    // clamped to 0, but only when a duration is known.
                                    while (progress > duration) {
                                        progress -= duration;
                                    }
                                    if (progress < 0) {
                                        progress = 0;
                                    }
                                }
                            }
                            mVideoView.seekTo((int)progress);
                        }
                    }
                    // The context hears that the video is ready after any erase or prepare
                    // download completes, even when play handling was skipped.
                    if (cmd.erase || "prepare".equals(cmd.action)) {
                        if (mActivityContext != null) {
                            mActivityContext.onVideoReady();
                        }
                    }
                } else {
                    if (mLastVideo != null) {
                        Logger.debugFormat("bvideoview videohandler error: %s != %s", mLastVideo.url, path);
                    } else {
                        Logger.debug("bvideoview videohandler error without last video");
                    }
                }
            } else if (msg.what == MSG_VIDEO_STOP) {
                // Clearing both commands makes later completions for the old URL be ignored and
                // stops togglePlay from touching the video.
                mLastVideo = null;
                mLastVideoPlay = null;
                mVideoView.stopPlayback();
                mVideoView.setVisibility(View.INVISIBLE);
                BVideoView.this.setVisibility(View.INVISIBLE);
            } else if (msg.what == MSG_VIDEO_ERROR) {
                Logger.debugFormat("bvideoview onerror %d %d", msg.arg1, msg.arg2);
                // The file recorded in the tag during prepare is deleted when it still exists.
                File videoFile = new File((String)mVideoView.getTag());
                if (videoFile.exists()) {
                    videoFile.delete();
                }
                mProgressTextView.setText("播放错误");
            }

        }
    };

    public void setActivityContext(ActivityContext activityContext) {
        mActivityContext = activityContext;
    }

    /**
     * Unregisters each listener kept for an unfinished download, keyed by the hash of its URL, and
     * drops the context so later completions skip play handling and the ready notice.
     */
    public void release() {
        for (Map.Entry<String, DownloadManager.DownloadListener> listener : mListeners.entrySet()) {
            DownloadManager.getInstance().removeListener(String.valueOf(listener.getKey().hashCode()), listener.getValue());
        }
        mActivityContext = null;
    }

    @Override
    public void togglePlay(boolean playing) {
        Logger.debugFormat("bvideoview togglePlay %s", playing);
        if (mLastVideoPlay != null && "play".equals(mLastVideoPlay.action)) {
            if (playing) {
                mVideoView.start();
            } else {
                mVideoView.pause();
            }
        }
        mPlaybackPlaying = playing;
    }

    @Override
    public void applyVideo(PlaybackCommand cmd) {
        Logger.debugFormat("bvideoview applyvideo %s %s", cmd.action, cmd.url);
        // A different URL stops the current video at once; the same URL keeps playing while the
        // command is reapplied.
        if (mLastVideo != null && !mLastVideo.url.equals(cmd.url)) {
            mVideoView.stopPlayback();
        }
        mLastVideo = cmd;
        boolean prepareMode = cmd.erase;
        boolean relocateMode = cmd.erase;
        // prepare falls through into locate, so a prepare also relocates; erase turns on both
        // modes whatever the action.
        switch (cmd.action) {
            case "prepare": prepareMode = true;
            case "locate": relocateMode = true; break;
            case "play":
            case "pause":
            case "seek": mLastVideoPlay = cmd; break;
            // stop returns before any download and hides the view through the handler.
            case "stop": {
                mLastVideoPlay = null;
                stop();
                return;
            }
            default: break;
        }
        if (prepareMode) {
            mProgressTextView.setText("");
            mVideoView.stopPlayback();
            mVideoView.setBackgroundColor(Color.BLACK);
            // With erase or a hidden video the surface is shown; an already visible one is hidden
            // until the downloaded file is loaded.
            if (cmd.erase || mVideoView.getVisibility() != View.VISIBLE) {
                mVideoView.setVisibility(View.VISIBLE);
            } else {
                mVideoView.setVisibility(View.INVISIBLE);
            }
            BVideoView.this.setVisibility(View.VISIBLE);
            mVideoView.seekTo(0);
            // The file itself is loaded by the completion handler, which checks this flag.
            mPendingPrepare = true;
        }
        if (relocateMode) {
            locate(cmd.x, cmd.y, cmd.width, cmd.height);
        }
        // Local timestamp later used to measure the download delay in the seek calculation.
        cmd.elapsedMs = System.currentTimeMillis();
        PlaybackCommand.fetchFile(cmd, new WeakReference(mVideoCallback));
    }

    /**
     * Converts page coordinates to screen coordinates: divide by PageLayers.scale, add the page
     * offset, then grow the box by the container offset on every side so the inset video keeps the
     * requested size. Example: scale 2, offsetX 100, offset 10, x 400, width 300 gives x 290 and
     * width 170.
     */
    private void locate(int x, int y, int width, int height) {
        Logger.debugFormat("bvideoview locate measure %d %d %d %d", x, y, width, height);

        float scale = PageLayers.scale;
        int offset = mDragScaleContainer.getOffset();
        x = (int)(x / scale + PageLayers.offsetX) - offset;
        y = (int)(y / scale + PageLayers.offsetY) - offset;
        width = (int)(width / scale) + 2 * offset;
        height = (int)(height / scale) + 2 * offset;

        Logger.debugFormat("bvideoview locate real %d %d %d %d", x, y, width, height);

        mDragScaleContainer.setLayout(x, y, width, height);
    }

    public void stop() {
        // Posted rather than run directly, so it runs after messages already queued.
        mVideoHandler.sendEmptyMessage(MSG_VIDEO_STOP);
    }

    private static final int MSG_VIDEO_DOWNLOADING = 0;
    private static final int MSG_VIDEO_DOWNLOADED = 1;
    private static final int MSG_VIDEO_STOP = 2;
    private static final int MSG_VIDEO_ERROR = 3;

    /**
     * Forwards download events only while the view still exists; progress and completion are
     * posted to the view's handler so the views change on its thread.
     */
    private static class WeakVideoCallback implements PlaybackCommand.PlaybackListener {
        private WeakReference<BVideoView> viewRef;

        public WeakVideoCallback(BVideoView view) {
            viewRef = new WeakReference(view);
        }

        @Override
        public void onReady(String path, DownloadManager.DownloadListener listener) {
            BVideoView view = viewRef.get();
            if (view != null) {
                view.mListeners.put(path, listener);
            }
        }

        @Override
        public void onProgress(String path, int progress) {
            BVideoView view = viewRef.get();
            if (view != null) {
                view.mVideoHandler.obtainMessage(MSG_VIDEO_DOWNLOADING, new Pair(path, progress)).sendToTarget();
            }
        }

        @Override
        public void onComplete(String path, File file, String error) {
            BVideoView view = viewRef.get();
            if (view != null) {
                // The listener is forgotten before the completion is handled, so release only
                // unregisters downloads still in progress.
                view.mListeners.remove(path);
                view.mVideoHandler.obtainMessage(MSG_VIDEO_DOWNLOADED, new Pair(path, file)).sendToTarget();
            }
        }
    }

    /**
     * Host hooks: validity and permission gate play handling, getServerTime supplies the clock for
     * seeking, and onVideoReady follows erase or prepare downloads.
     */
    public interface ActivityContext {
        public boolean isValid();
        public boolean isPlaybackAllowed();
        public long getServerTime(PlaybackCommand cmd, boolean isPlaying);
        public void onVideoReady();
    }
}
