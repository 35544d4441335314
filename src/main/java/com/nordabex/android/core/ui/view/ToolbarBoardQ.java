/*
 * Whiteboard toolbar for the toolbar_top_q layout that trims the base tool set after inflation,
 * shows like counts through a score board or a badge, and reconfigures its buttons and icons for
 * the open, answer and small modes. Because the base class keeps its timer, badge helper and
 * hand-up view private, this class declares its own fields of the same names and overrides every
 * method that uses them. asAnswer sets mHandupImageView, which updateHandupCount binds its badge
 * helper to on first use. hideTools and setToolEnabled pick buttons by child position inside
 * mToolConatiner rather than by id.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.resource.ResourceIds.AnimIds;
import app.resource.ResourceIds.DimenIds;
import app.resource.ResourceIds.Drawable2;
import app.resource.ResourceIds.Id;
import app.resource.ResourceIds.Layout2;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.manager.BadgeHelper;
import com.nordabex.android.core.ui.widget.AnimPopupEx;
import com.nordabex.android.core.ui.widget.PopupBase;
import com.nordabex.android.core.ui.widget.ScoreBoard;
import com.nordabex.android.util.CountdownTimer;
import com.nordabex.android.util.Logger;

public class ToolbarBoardQ extends ToolbarBoardBase {

    private SeekBar mSeekBar;
    private TextView mLikeTextView;
    private ImageView mLikeImageView;
    private Animation mLikeAnimation;
    /**
     * Separate from the base field of the same name; built once on the first updateHandupCount
     * with whatever view mHandupImageView holds at that moment.
     */
    private BadgeHelper mBadgeHelper;
    private VoiceStateView mVoiceStateView;
    private View mHandupImageView;
    private CountdownTimer mTimerHelper;
    private ScoreBoard mScoreBoard;
    private NetworkQualityView mNetworkQualityView;
    private static final int PROGRESS_BASE = 10;
    private static final int LIGHT_MIN = 230;
    private static final int LIGHT_MAX = 245;
    private BadgeHelper mLikeBadgeHelper;
    /**
     * Chooses how setLikeCount shows the count: false writes it to the like text and score board,
     * true puts it in a badge on the like image.
     */
    private boolean mLikeBadge = false;
    /**
     * Number of leading children of mToolConatiner that hideTools leaves untouched.
     */
    private static final int AHEAD_CHILD_COUNT = 6;

    public ToolbarBoardQ(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return Layout2.toolbar_top_q;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == Id.tb_light) {
        } else if (id == Id.tb_file) {
        } else if (id == Id.tb_camera) {
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Each of these ids must exist in the inflated layout, since the lookup result is used
        // without a null check.
        findViewById(Id.tb_file).setVisibility(GONE);
        findViewById(Id.tb_pan).setVisibility(GONE);
        findViewById(Id.tb_submit).setVisibility(GONE);
        findViewById(Id.tb_submit_shadow).setVisibility(GONE);
        findViewById(Id.tb_undo).setVisibility(GONE);
        findViewById(Id.tb_redo).setVisibility(GONE);
        findViewById(Id.tb_clear).setVisibility(GONE);

        mLikeTextView = (TextView) findViewById(Id.tb_like);
        mLikeImageView = (ImageView) findViewById(Id.tb_like_img);
        mLikeAnimation = AnimationUtils.loadAnimation(getContext(), AnimIds.scale_like);

        // May be null; the like paths check it before use.
        mScoreBoard = (ScoreBoard) findViewById(Id.score_board);
    }

    @Override
    public void updateLike(final int count, ViewGroup parent) {
        int width = getResources().getDimensionPixelSize(DimenIds.like_anim_size);
        // Unlike the base version, the end callback only sets the score board target and does not
        // call setLikeCount, so the like text or badge keeps its old value.
        PopupBase popup = new AnimPopupEx(getContext(), width / 2, 0, 0, new AnimPopupEx.AnimExEndCallback() {

            @Override
            public void onAnimationEnd() {
                if (mScoreBoard != null) {
                    mScoreBoard.setTargetNumber(count);
                }
            }

        });
        popup.setAnchorView(parent);
        popup.show();
    }

    @Override
    public void setLikeCount(int count) {
        // The mode is whatever setLikeBadge last stored; the text path also moves the score board,
        // the badge path does not.
        if (mLikeBadge) {
            if (mLikeBadgeHelper == null) {
                // Bound to mLikeImageView on first use in badge mode; later calls reuse it.
                mLikeBadgeHelper = new BadgeHelper(getContext(), mLikeImageView);
            }
            mLikeBadgeHelper.update(count);
        } else {
            mLikeTextView.setText(count + "");
            if (mScoreBoard != null) {
                mScoreBoard.setTargetNumber(count);
            }
        }
    }

    @Override
    public void setLikeBadge(boolean value) {
        mLikeBadge = value;
        // INVISIBLE rather than GONE keeps the text's layout space, so switching modes does not
        // shift neighbouring views.
        mLikeTextView.setVisibility(value ? INVISIBLE : VISIBLE);
    }

    @Override
    public void updateVoiceState(int volumn) {
        if (mVoiceStateView != null) {
            mVoiceStateView.updateVoiceState(volumn);
        }
    }

    @Override
    public void hideVoiceState() {
        if (mVoiceStateView != null) {
            mVoiceStateView.setVisibility(GONE);
        }
    }

    @Override
    public void showNetworkQuality(int value) {
        if (mNetworkQualityView != null) {
            mNetworkQualityView.setVisibility(VISIBLE);
            mNetworkQualityView.setMode(value);
        }
    }

    @Override
    public void updateNetworkQuality(int value) {
        if (AppConstants.DEBUG) {
            Logger.debug("updateNetworkQuality " + value);
        }
        if (mNetworkQualityView != null) {
            mNetworkQualityView.updateNetworkQuality(value);
        }
    }

    @Override
    public void hideTools() {
        // Children from index AHEAD_CHILD_COUNT onward are hidden; with 10 children, indices 6 to
        // 9 go and 0 to 5 stay. like_container and tb_hide are then found on the whole toolbar,
        // not only the container.
        for (int index = AHEAD_CHILD_COUNT; index < mToolConatiner.getChildCount(); index++) {
            mToolConatiner.getChildAt(index).setVisibility(GONE);
        }
        findViewById(Id.like_container).setVisibility(GONE);
        findViewById(Id.tb_hide).setVisibility(VISIBLE);
    }

    @Override
    public void asOpen() {
        // Open mode hides likes, pen size and shape choice, shows help, then swaps icons; tb_show
        // goes through setToolImage2 because it is looked up on the toolbar, not in the container.
        mToolConatiner.findViewById(Id.like_container).setVisibility(GONE);
        mToolConatiner.findViewById(Id.tb_pen_size).setVisibility(GONE);
        mToolConatiner.findViewById(Id.tb_shape_select).setVisibility(GONE);
        mToolConatiner.findViewById(Id.tb_help).setVisibility(VISIBLE);

        setToolImage(Id.nav_back, Drawable2.ic_lesson_open_close);
        setToolImage(Id.tb_image, Drawable2.ic_wb_image_lo);
        setToolImage(Id.tb_camera, Drawable2.ic_wb_camera_lo);
        setToolImage(Id.tb_free_hand, Drawable2.ic_wb_free_hand_lo);
        setToolImage(Id.tb_eraser, Drawable2.ic_wb_eraser_lo);
        setToolImage(Id.tb_help, Drawable2.ic_wb_help_lesson_open);
        setToolImage(Id.tb_hide, Drawable2.ic_lesson_open_tool_toogle_hide);
        setToolImage2(Id.tb_show, Drawable2.ic_lesson_open_tool_toogle_show);
    }

    @Override
    public void asAnswer() {
        mToolConatiner.findViewById(Id.like_container).setVisibility(GONE);
        mToolConatiner.findViewById(Id.tb_handup).setVisibility(VISIBLE);
        // This is the only place this class sets mHandupImageView, so asAnswer must run before the
        // first updateHandupCount for the badge to attach to the hand-up shadow image.
        mHandupImageView = mToolConatiner.findViewById(Id.tb_handup_image_shadow);
    }

    @Override
    public void asSmall() {
        mToolConatiner.findViewById(Id.like_container).setVisibility(GONE);
        mToolConatiner.findViewById(Id.tb_light).setVisibility(GONE);
        mToolConatiner.findViewById(Id.tb_pen_size).setVisibility(GONE);
        mToolConatiner.findViewById(Id.tb_shape_select).setVisibility(GONE);
        mToolConatiner.findViewById(Id.tb_help).setVisibility(VISIBLE);
        setToolImage(Id.nav_back, Drawable2.ic_lesson_smallq_close);
        setToolImage(Id.tb_image, Drawable2.ic_wb_image_ls);
        setToolImage(Id.tb_camera, Drawable2.ic_wb_camera_ls);
        setToolImage(Id.tb_free_hand, Drawable2.ic_lesson_smallq_pen);
        setToolImage(Id.tb_eraser, Drawable2.ic_lesson_smallq_eraser);
        setToolImage(Id.tb_hide, Drawable2.ic_lesson_small_tool_toogle_hide);
        setToolImage2(Id.tb_show, Drawable2.ic_lesson_small_tool_toogle_show);
        setToolImage(Id.tb_help, Drawable2.ic_lesson_smallq_help);

        // tb_hide receives its small-mode icon above and is then hidden, so that icon shows only
        // if the button is made visible again later.
        mToolConatiner.findViewById(Id.tb_hide).setVisibility(GONE);
        mToolConatiner.findViewById(Id.tb_image).setVisibility(GONE);
    }

    /**
     * Casts without a check: the id must name an ImageView inside mToolConatiner, otherwise a
     * ClassCastException or NullPointerException follows.
     */
    private void setToolImage(int id, int resId) {
        ((ImageView)mToolConatiner.findViewById(id)).setImageResource(resId);
    }
    /**
     * Same as setToolImage but searches the whole toolbar instead of the container.
     */
    private void setToolImage2(int id, int resId) {
        ((ImageView)findViewById(id)).setImageResource(resId);
    }

    @Override
    public void startCountdown(int seconds) {
        super.startCountdown(seconds);
        // The base countdown still runs; only its text view is hidden in this toolbar.
        mCountdownTextView.setVisibility(GONE);
    }

    @Override
    public void startHandupTimer() {
        if (mTimerHelper == null) {
        }
    }

    @Override
    public void stopHandupTimer() {
        if (mTimerHelper != null) {
            mTimerHelper.stop();
        }
    }

    @Override
    public void updateHandupCount(int count) {
        if (mBadgeHelper == null) {
            mBadgeHelper = new BadgeHelper(getContext(), mHandupImageView);
        }
        mBadgeHelper.update(count);
    }

    @Override
    public void setToolEnabled(boolean enabled) {
        // Toggles children from index 2 up to childCount - 4, leaving the first two and last three
        // alone; with 12 children, indices 2 to 8 change. With 5 or fewer children nothing
        // changes.
        for (int index = 2; index < mToolConatiner.getChildCount() - 3 ; index++) {
            View child = mToolConatiner.getChildAt(index);
            // Light, flower and rank stay usable whatever the enabled state.
            if ((child.getId() == Id.tb_light) || (child.getId() == Id.tb_flower) || (child.getId() == Id.tb_rank)) {
                continue;
            }

            child.setEnabled(enabled);
        }
    }

    @Override
    public void setToolVisible(boolean visible) {
        // INVISIBLE keeps the pen and eraser slots so the other buttons do not move; a missing
        // view is skipped.
        View v = mToolConatiner.findViewById(Id.tb_free_hand);
        if (v != null) {
            v.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
        v = mToolConatiner.findViewById(Id.tb_eraser);
        if (v != null) {
            v.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public void release() {
        // super.release calls stopHandupTimer through dynamic dispatch, so this class's version
        // also runs there before the call below.
        super.release();
        stopHandupTimer();
    }

    @Override
    public int getHelpDialogLayoutId() {
        // The small-q variants of the help and confirm dialog layouts replace the base ones.
        return Layout2.dialog_lesson_help_smallq;
    }

    @Override
    public int getConfirmDialogLayoutId() {
        return Layout2.dialog_confirm_smallq;
    }
}
