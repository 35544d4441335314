/*
 * Shows the result of a race-style question in a dialog. While no answer exists, updateWait shows
 * a waiting header with a default head image and a disabled OK button. Callers pass the answer
 * with updateAnswer, which stores the winner flag, winner name, winner face and tick before
 * handing the answer to the base class. The overridden updateUI runs the base update first and
 * then reads those stored fields. It sets the like count, the time and the chosen option, picks
 * one of three status images (winner, correct or wrong) and re-enables the OK button.
 */
package com.nordabex.android.core.ui.dialog.lesson;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.draw.QuestionType;
import com.nordabex.android.student.R;

import com.nordabex.android.core.ui.widget.ShiftSpan;
import com.nordabex.android.util.CountdownTimer;
import com.nordabex.android.util.ImageUtil;

import java.util.HashMap;
import java.util.Map;

public class QuestionRaceDialog extends QuestionBaseDialog {

    /**
     * Keyed by layout id so updateValue can find a value view by its id; init registers only three
     * ids, and any other id would give a null view and fail at setText.
     */
    private Map<Integer, TextView> mValueViewMap;
    private View mTopView;
    private View mStatusWaitView;
    private ViewGroup mStatusViewGroup;
    private ViewGroup mDetailViewGroup;
    private ImageView mHeadImageView;
    private int mWinnerPraiseCount;
    private int mNormalPraiseCount;
    private boolean mIsWinner;
    private String mWinnerName;
    private String mWinnerFace;
    private int mTick;

    public QuestionRaceDialog(Context context, int normalPraiseCount, int winnerPraiseCount, LikeListener likeListener) {
        super(context, likeListener);
        // default value if not positive
        mNormalPraiseCount = normalPraiseCount <= 0 ? 3 : normalPraiseCount;
        mWinnerPraiseCount = winnerPraiseCount <= 0 ? 13 : winnerPraiseCount;
        // Runs after both counts are set, so any code reached from init already sees the final
        // values.
        init();
    }

    @Override
    protected int getQuestType() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_question_race;
    }

    @Override
    protected void init() {
        super.init();

        mTopView = findViewById(R.id.top);

        mStatusWaitView = findViewById(R.id.status_wait);
        // Stays hidden until updateWait shows it; updateUI hides it again.
        mStatusWaitView.setVisibility(View.GONE);

        mStatusViewGroup = (ViewGroup) findViewById(R.id.status_container);
        mDetailViewGroup = (ViewGroup) findViewById(R.id.detail_container);

        mHeadImageView = (ImageView) findViewById(R.id.head);

        mValueViewMap = new HashMap<Integer, TextView>();
        mValueViewMap.put(R.id.h_like_value, (TextView) findViewById(R.id.h_like_value));
        mValueViewMap.put(R.id.h_time_value, (TextView) findViewById(R.id.h_time_value));
        mValueViewMap.put(R.id.h_choice_value, (TextView) findViewById(R.id.h_choice_value));
    }

    /**
     * Writes the text and colours it orange for the champion and black otherwise, so all three
     * header values share one highlight rule.
     */
    private void updateValue(int id, String value, boolean champion) {
        TextView tv = mValueViewMap.get(id);
        tv.setText(value);
        int color = R.color.text_color_black;
        if (champion) {
            color = R.color.text_color_orange;
        }
        tv.setTextColor(getContext().getResources().getColor(color));
    }

    /**
     * The race details are stored before the base call, so updateUI always reads the values of
     * this answer and not those of the previous one.
     */
    public void updateAnswer(int answer, boolean isWinner, String winner, String winnerFace, int tick) {
        mIsWinner = isWinner;
        mWinnerName = winner;
        mWinnerFace = winnerFace;
        mTick = tick;
        super.updateAnswer(answer);
    }

    @Override
    protected void updateUI() {
        super.updateUI();
        // The base update runs first, so the race-specific visibility and texts set afterwards
        // take precedence.
        updateUI(mIsWinner, mWinnerName, mWinnerFace, mTick);
    }

    @Override
    protected void updateWait() {
        mTopView.setVisibility(View.VISIBLE);

        mImageView.setImageResource(R.drawable.ic_lesson_small_race_status_wait);

        mStatusWaitView.setVisibility(View.VISIBLE);
        mHeadImageView.setImageResource(R.drawable.wd_picture_head_2x);

        // The attribute, status and detail groups stay hidden while waiting, and the OK button is
        // disabled so the dialog cannot be confirmed early.
        mAttrViewGroup.setVisibility(View.GONE);
        mStatusViewGroup.setVisibility(View.GONE);
        mDetailViewGroup.setVisibility(View.GONE);

        mOkButton.setEnabled(false);
        mOkButton.setText(R.string.wait);
    }

    private void updateUI(boolean isWinner, String winner, String winnerFace, int tick) {
        // Treats a null name, an empty name and the literal text "no winner" alike as no winner.
        boolean noWinner = "no winner".equals(winner) || TextUtils.isEmpty(winner);

        mTopView.setVisibility(View.GONE);

        updateAttr("winner", getString(R.string.lesson_small_champion) + " ", winner);

        // Example with the default counts: the winner gets 13 likes, a non-winner whose choice
        // matches the answer gets 3, and a wrong choice gets 0.
        int likeValue = 0;
        if (isWinner) {
            likeValue = mWinnerPraiseCount;
        } else {
            if (mChoice == mAnswer) {
                likeValue = mNormalPraiseCount;
            } else {
                likeValue = 0;
            }
        }

        updateAttr("like", getString(R.string.exam_attr_like, " "), getString(R.string.exam_attr_like_value, likeValue));
        // Reported even when the value is 0, so the listener also hears about answers that earn no
        // likes.
        notifyLikeUpdate(likeValue);

        updateAttr("time", getString(R.string.exam_attr_time, " "), CountdownTimer.formatSeconds(tick));

        updateValue(R.id.h_like_value, getString(R.string.exam_attr_like_value, likeValue), isWinner);
        updateValue(R.id.h_time_value, CountdownTimer.formatSeconds(tick), isWinner);
        // Two trailing spaces follow the option label in the header.
        updateValue(R.id.h_choice_value, QuestionType.toOptionLabel(mChoice) + "  ", isWinner);

        // Loaded even when nobody won, in which case winnerFace may be empty.
        ImageUtil.displayImage(winnerFace, mHeadImageView);

        if (isWinner) {
            mImageView.setImageResource(R.drawable.ic_lesson_small_race_status_winner);
            mStatusTextView.setText(R.string.lesson_small_race_champion);
        } else {
            if (mChoice == mAnswer) {
                mImageView.setImageResource(R.drawable.ic_lesson_small_race_status_correct);
                mStatusTextView.setText(R.string.lesson_small_race_correct);
            } else {
                mImageView.setImageResource(R.drawable.ic_lesson_small_race_status_error);
                // A wrong answer shows the error text followed by the correct option's label,
                // which is coloured green.
                mStatusTextView.setText(ShiftSpan
                        .buildText(getString(R.string.lesson_small_race_error), "  " + QuestionType.toOptionLabel(mAnswer),
                                R.color.text_color_green));
            }
        }

        mStatusWaitView.setVisibility(View.GONE);

        // The attribute group is shown only when someone else won; it is hidden for the winner and
        // when there is no winner.
        mAttrViewGroup.setVisibility(isWinner || noWinner ? View.GONE : View.VISIBLE);
        mStatusViewGroup.setVisibility(View.VISIBLE);
        mDetailViewGroup.setVisibility(View.VISIBLE);

        mOkButton.setEnabled(true);
        mOkButton.setText(R.string.lesson_small_choice_ok);
    }

}
