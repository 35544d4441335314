/*
 * Plays a full-screen video from startPosition and shows a countdown label that also works as a
 * skip button. Once prepared, a Timer lowers the seconds counter every second, and mHandler writes
 * it to the label on the handler's thread. When playback completes or the label is tapped, a
 * dialog with a dismiss listener records the position in seconds and a status (2 for completion, 1
 * for skip), then reports them with an HTTP task whose onEnd releases the player and dismisses. A
 * dialog without a listener releases and dismisses at once, and any playback error always does so.
 */
package com.nordabex.android.core.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import http.HttpSimpleTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

public class VideoDialog extends BaseAppDialog {
    private VideoView videoView;
    private TextView jump_sec_txt;
    /**
     * Seconds left, as shown in the skip label.
     */
    private int mCount;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private int mLessonId;
    /**
     * Playback position in whole seconds, sent as play_end.
     */
    private int mPlayEnd;
    /**
     * Sent as play_status. It is 0 until completion sets 2 or a skip sets 1.
     */
    private int mPlayStatus;
    /**
     * The response is ignored. Only the end of the request matters, because onEnd closes the
     * dialog.
     */
    private TaskRunner.TaskCallback mTask = new HttpSimpleTask() {

        @Override
        protected String doHttpWork() {
            Map<String, String> map = new HashMap();
            map.put("lessonid", mLessonId + "");
            map.put("play_end", mPlayEnd + "");
            map.put("play_status", mPlayStatus + "");
            return httpGet("lesson_manage/set_intro_video_status", map);
        }

        @Override
        protected void onDone(String response) throws JSONException {
        }

        @Override
        public void onEnd() {
            super.onEnd();
            // Releasing and dismissing happen in onEnd, after the report ends.
            VideoDialog.this.release();
            VideoDialog.this.dismiss();
        }
    };

    public VideoDialog(final Context context, String path, final int startPosition, int lessonId, final DialogInterface.OnDismissListener onDismissListener) {
        super(context, ResourceIds.Style.DialogThemeFullScreen);
        mLessonId = lessonId;
        setContentView(ResourceIds.Layout2.dialog_video);
        videoView = (VideoView) findViewById(ResourceIds.Id.video_view);
        jump_sec_txt = (TextView) findViewById(ResourceIds.Id.jump_sec_txt);
        // The path argument is unused; the URI always comes from Logger.getResourceUri.
        videoView.setVideoURI(Logger.getResourceUri(context));
        videoView.seekTo(startPosition);
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Integer seconds left from the start point, plus one. A 95,500 ms video started
                // at 30,000 ms gives 95 + 1 - 30 = 66.
                mCount = videoView.getDuration() / 1000 + 1 - startPosition / 1000;
                mTimer = new Timer();
                mTimerTask = new TimerTask() {

                    @Override
                    public void run() {
                        // The count stops at 1 and never reaches 0. This runs on the Timer thread,
                        // so the label update goes through mHandler.
                        if (mCount != 1) {
                            mCount--;
                            mHandler.sendEmptyMessage(0);
                        }
                    }
                };
                // The first tick comes one second after prepare, and then one every second.
                mTimer.schedule(mTimerTask, 1000, 1000);
                findViewById(ResourceIds.Id.loading_txt).setVisibility(View.GONE);
                jump_sec_txt.setVisibility(View.VISIBLE);
                jump_sec_txt.setText(String.format(getContext().getString(ResourceIds.StringResources.jump_sec), mCount + ""));
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                VideoDialog.this.dismiss();
                // Returning true marks the error as handled, so no completion callback follows it.
                return true;
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (onDismissListener != null) {
                    if (videoView != null) {
                        // getCurrentPosition is in milliseconds, and dividing by 1000 drops the
                        // fraction.
                        mPlayEnd = videoView.getCurrentPosition() / 1000;
                        mPlayStatus = 2;
                        videoView.suspend();
                    }
                    TaskRunner.runTaskWithoutDialog(context, mTask);
                } else {
                    release();
                    VideoDialog.this.dismiss();
                }
            }
        });

        jump_sec_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDismissListener != null) {
                    if (videoView != null) {
                        mPlayEnd = videoView.getCurrentPosition() / 1000;
                        mPlayStatus = 1;
                        videoView.suspend();
                    }
                    TaskRunner.runTaskWithoutDialog(context, mTask);
                } else {
                    release();
                    VideoDialog.this.dismiss();
                }
            }
        });
        // The listener runs when the dialog closes. Whether it is null also decides, in the
        // handlers above, whether playback is reported.
        setOnDismissListener(onDismissListener);
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that builds the dialog, which is
     * where the label updates run.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            jump_sec_txt.setText(String.format(getContext().getString(ResourceIds.StringResources.jump_sec), mCount + ""));
        }
    };

    /**
     * Can be called more than once: the timer is cancelled and nulled only once, and the video is
     * suspended each time.
     */
    private void release() {
        if (mTimer != null) {
            mTimerTask = null;
            mTimer.cancel();
            mTimer = null;
        }
        if (videoView != null) {
            videoView.suspend();
        }
    }
}
