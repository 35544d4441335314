/*
 * Splits a number into tens and units and passes each to one of two ScoreItemView children found
 * after inflation, for both the shown and the target value; onFinishInflate must have run before
 * either setter is called.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.nordabex.android.core.R;
import com.nordabex.android.util.Logger;

public class ScoreBoard extends LinearLayout {
    public ScoreBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ScoreItemView mScoreItemViewLeft;
    private ScoreItemView mScoreItemViewRight;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mScoreItemViewLeft = (ScoreItemView) findViewById(R.id.score_left);
        mScoreItemViewRight = (ScoreItemView) findViewById(R.id.score_right);
    }

    public void setNumber(int number) {
        Logger.debug("ScoreBoard setNumber " + number);

        // 47 gives 4 and 7; values from 100 up pass a tens value above 9, e.g. 123 gives 12 and 3.
        int tenth = number / 10;
        mScoreItemViewLeft.setDigit(tenth);
        mScoreItemViewRight.setDigit(number % 10);
    }

    public void setTargetNumber(int number) {
        int tenth = number / 10;
        mScoreItemViewLeft.setTargetDigit(tenth);
        mScoreItemViewRight.setTargetDigit(number % 10);
    }
}
