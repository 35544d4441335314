/*
 * Base whiteboard toolbar that turns taps on its tool buttons into tool changes on the
 * DrawBoardView held in mRenderView: free hand, eraser, shape and pen-size picks each call one
 * select or set method on it. The like popup defers the count update to setLikeCount until its
 * animation ends. The hand-up timer and badge helper are created lazily on first use, and release
 * stops the timer. The like, voice, network, tool and layout-mode methods are empty here so
 * subclasses override only the ones their layout supports.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resource.ResourceIds.DimenIds;
import app.resource.ResourceIds.Id;
import app.resource.ResourceIds.Layout2;

import com.nordabex.android.core.manager.BadgeHelper;
import com.nordabex.android.core.ui.widget.AnimPopup;
import com.nordabex.android.core.ui.widget.PopupBase;
import com.nordabex.android.util.CountdownTimer;
import com.nordabex.android.util.StatsReporter;

/**
 * Desc:白板上的工具条
 */

public class ToolbarBoardBase extends ToolbarCommonBase<DrawBoardView> {

    /**
     * Created on the first startHandupTimer and reused afterwards; it stays null until then, which
     * is why stopHandupTimer checks it.
     */
    private CountdownTimer mTimerHelper;
    private View mHandupImageView;
    private BadgeHelper mBadgeHelper;

    public ToolbarBoardBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == Id.tb_free_hand) {
            // The pen choice is reported only when mAvoidClickSound is false; the eraser report
            // has no such check.
            if (!mAvoidClickSound) {
                StatsReporter.getInstance().reportWhiteboardButton("画笔");
            }
            mRenderView.selectPenTool();
        }else if (id == Id.tb_eraser) {
            StatsReporter.getInstance().reportWhiteboardButton("橡皮");
            mRenderView.selectEraser();
        }
    }

    @Override
    public void clickDefault() {
        // Goes through clickView with the free hand id rather than calling selectPenTool directly,
        // then runs doDefault.
        clickView(Id.tb_free_hand);
        doDefault();
    }

    public void updateLike(final int count, ViewGroup parent) {
        int width = getResources().getDimensionPixelSize(DimenIds.like_anim_size);
        // The popup gets half the like_anim_size dimension and 0 as its numeric arguments; the
        // count is applied only in the end callback, so the shown number changes after the
        // animation, not when updateLike is called.
        PopupBase popup = new AnimPopup(getContext(), width / 2, 0, new AnimPopup.AnimEndCallback() {
            @Override
            public void onAnimationEnd() {
                setLikeCount(count);
            }
        });
        popup.setAnchorView(parent);
        popup.show();
    }

    public void setLikeCount(int count) {
    }

    public void setLikeBadge(boolean value) {

    }

    public void updateVoiceState(int volumn) {
    }

    public void hideVoiceState() {
    }

    public void showNetworkQuality(int value) {
    }

    public void updateNetworkQuality(int value) {
    }

    @Override
    protected void onShapeSelected(View v) {
        super.onShapeSelected(v);
        int id = v.getId();
        if (id == Id.shape_rectange) {
            mRenderView.selectRectangleTool();
        }else if (id == Id.shape_circle) {
            mRenderView.selectOvalTool();
        }else if (id == Id.shape_triangle) {
            mRenderView.selectTriangleTool();
        }else if (id == Id.shape_line) {
            mRenderView.selectLineTool();
        }else if (id == Id.shape_dotted_line) {
            mRenderView.selectDashedLineTool();
        }else if (id == Id.shape_arrow) {
            mRenderView.selectArrowTool();
        }
    }

    @Override
    protected void onPenSizeSelected(View v) {
        super.onPenSizeSelected(v);
        // The pen-size view must carry an Integer tag that indexes sPenSizes; a missing tag or an
        // out-of-range index throws.
        int index = (Integer) v.getTag();
        float value = sPenSizes[index];

        mRenderView.setBasePenSize(value);
    }

    @Override
    protected void onSwitchPenColor() {
        mRenderView.nextPenColor();
    }

    public void hideTools() {
    }

    public void asOpen() {

    }
    public void asAnswer() {
    }
    public void asSmall() {
    }

    public void startHandupTimer() {
        if (mTimerHelper == null) {
            // The time text is looked up inside mToolConatiner, so the container must already
            // exist when the timer is first started.
            mTimerHelper = new CountdownTimer((TextView) mToolConatiner.findViewById(Id.tb_handup_time));
        }
        mTimerHelper.start();
    }

    public void stopHandupTimer() {
        if (mTimerHelper != null) {
            mTimerHelper.stop();
        }
    }

    public void updateHandupCount(int count) {
        if (mBadgeHelper == null) {
            mBadgeHelper = new BadgeHelper(getContext(), mHandupImageView);
        }
        mBadgeHelper.update(count);
    }

    public void setToolEnabled(boolean enabled) {

    }

    public void setToolVisible(boolean visible) {
    }

    @Override
    public void release() {
        super.release();
        // Stops the hand-up timer, if one was started, as part of release.
        stopHandupTimer();
    }

    public int getHelpDialogLayoutId() {
        return Layout2.dialog_lesson_help;
    }

    public int getConfirmDialogLayoutId() {
        return Layout2.dialog_confirm;
    }
}
