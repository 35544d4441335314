/*
 * Image view showing a voice state: a silent icon without data, a talking icon with data, and a
 * three-frame progress animation driven by a Handler when data and progress are both on.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.resource.ResourceIds;

public class VoiceStateView extends ImageView {

    public VoiceStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static final int[] sProgressImages = new int[] {
        ResourceIds.Drawable2.ic_voice_progress_1,
        ResourceIds.Drawable2.ic_voice_progress_2,
        ResourceIds.Drawable2.ic_voice_progress_3
    };

    private int mVoiceState = 0;

    private boolean mHasData = false;

    private boolean mProgress = false;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mHasData && mProgress) {
                // Each tick shows the next frame and schedules another in 200 ms, stopping once
                // either flag is cleared; frames run 1, 2, 3, 1 and so on.
                setImageResource(sProgressImages[mIndex++ % sProgressImages.length]);
                mHandler.sendEmptyMessageDelayed(0, 200);
            }
        }
    };

    private int mIndex = 0;

    public void updateVoiceState(int voiceState) {
        // A repeated state returns early, so a running animation is not restarted from its first
        // frame.
        if (mVoiceState == voiceState) {
            return;
        }

        mVoiceState = voiceState;

        // 0/1 toggle whether voice data is present, 3/2 toggle the progress animation
        if (mVoiceState == 0) {
            mHasData = false;
        } else if (mVoiceState == 1) {
            mHasData = true;
        } else if (mVoiceState == 3) {
            mProgress = false;
        } else if (mVoiceState == 2) {
            mProgress = true;
        }

        // Pending ticks are dropped before redrawing so at most one animation loop runs.
        mHandler.removeMessages(0);

        if (mHasData) {
            if (mProgress) {
                mIndex = 0;
                mHandler.sendEmptyMessage(0);
            } else {
                setImageResource(ResourceIds.Drawable2.ic_voice_state_talking);
            }
        } else {
            setImageResource(ResourceIds.Drawable2.ic_voice_state_silent);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the tick loop once the view leaves the window.
        mHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }

}
