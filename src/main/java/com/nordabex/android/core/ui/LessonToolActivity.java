/*
 * Runs a timed audio call screen: when the room is updated it inflates the layout, wires the
 * close, speaker and hang-up buttons, starts audio and builds a countdown that finishes the
 * activity when it ends. The countdown starts only once the call succeeds, with the local audio
 * stream muted. Error, offline and suicide callbacks stop it and show a failure message.
 */
package com.nordabex.android.core.ui;

import android.view.View;
import android.widget.TextView;

import com.nordabex.android.student.R;
import com.nordabex.android.download.CountdownTimer;

public class LessonToolActivity extends LessonEmptyActivity implements
        View.OnClickListener {

    private TextView mTextView;
    /**
     * Built only in onRoomUpdated, so it is null before then; error and onDestroy check for null
     * before stopping it.
     */
    private CountdownTimer mTimerHelper;

    @Override
    protected void onRoomUpdated() {
        setContentView(R.layout.activity_lesson_tool);
        mTextView = (TextView) findViewById(R.id.status_text);
        findViewById(R.id.close).setOnClickListener(this);
        // 扬声器
        findViewById(R.id.speaker).setOnClickListener(this);
        findViewById(R.id.hang_up).setOnClickListener(this);

        // 音频
        mLastStartSuccess = false;
        // The flag is cleared before audio is posted, so each room update starts from a
        // not-yet-started state.
        postStartAudio();

        // 定时
        mTimerHelper = new CountdownTimer(mTextView, 120, mTimerCallback);
    }

    private CountdownTimer.OnFinishListener mTimerCallback = new CountdownTimer.OnFinishListener() {

        @Override
        public void onFinish() {
            exit();
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close || id == R.id.hang_up) {
            exit();
        } else if (id == R.id.speaker) {
            // 切换
            switchSpeakerphoneOn();
        }
    }

    @Override
    protected void onCallSuccess() {
        super.onCallSuccess();
        muteLocalAudioStream(true);
        // Relies on onRoomUpdated having run before the call succeeds, since that is where the
        // countdown is built.
        mTimerHelper.start();
    }

    @Override
    protected void onCallError() {
        super.onCallError();
        error();
    }

    @Override
    protected void onCallOffline() {
        super.onCallOffline();
        error();
    }

    @Override
    protected void onCallSuicide() {
        super.onCallSuicide();
        error();
    }

    private void error() {
        if (mTimerHelper != null) {
            mTimerHelper.stop();
        }
        mTextView.setText(R.string.call_failed);
    }

    private void exit() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stopping here keeps the countdown from calling exit after the activity is destroyed.
        if (mTimerHelper != null) {
            mTimerHelper.stop();
        }
        super.onDestroy();
    }
}
