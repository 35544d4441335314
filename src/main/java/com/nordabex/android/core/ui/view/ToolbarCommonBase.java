/*
 * Builds a drawing toolbar with a tool row and two popup pickers, one for shapes and one for pen
 * sizes, and remembers which entry in each picker is current. It also runs a per-second countdown
 * shown in a text view. Taps reach onClick, which highlights the tapped tool or opens a picker; a
 * pick goes through onShapeSelected or onPenSizeSelected, which subclasses extend to act on the
 * render view of type T. The countdown is decremented on a Timer thread, and each tick is handed
 * to a main-thread Handler that redraws the text and tells the CountdownCallback when the count
 * runs out.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.util.CountdownTimer;
import com.nordabex.android.util.StatsReporter;

import java.util.Timer;
import java.util.TimerTask;

public abstract class ToolbarCommonBase<T> extends FrameLayout implements View.OnClickListener {

    /**
     * Indexed by a pen-size entry's position from initContainer, so valid indices are 0 to 5; the
     * default index 2 gives 4.0f.
     */
    protected final static float[] sPenSizes = {2.0f, 3.0f, 4.0f, 6.0f, 8.0f, 10.0f};

    protected T mRenderView;

    public static final int[] PEN_COLORS = {0xff70da65, 0xffFF0000};

    private View mUndoView, mRedoView, mClearView;
    protected TextView mCountdownTextView;
    private View mPenColorView;

    private AnimationHelper mAnimationHelper;
    private Timer mTimer;
    private TimerTask mCountDownTimerTask;
    private int mCountdownTime;
    private ImageView mShapeSelectView;

    private ViewGroup mShapeContainer, mPenSizeContainer;
    private PopupWindow mShapePopupWindow, mPenSizePopupWindow;

    /**
     * These hold the positions of the last picked entries in the shape and pen-size popups;
     * onShapeSelected and onPenSizeSelected keep them up to date.
     */
    private int mShapeSelectionIndex = 0;
    private int mPenSizeSelectionIndex = 2;
    private ImageView mPenSizeSelectView;

    protected boolean mAvoidClickSound;

    private CountdownCallback mCallback;
    protected ViewGroup mToolConatiner;

    public ToolbarCommonBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view here, so the children already exist when
        // onFinishInflate runs after the toolbar's own XML inflation.
        LayoutInflater.from(context).inflate(getLayoutId(), this);

        // This runs on the Timer thread, so it posts messages instead of touching views: what 0
        // for a tick and what 1 once the count drops below zero. Starting at 2, the ticks show 1
        // and then 0. The third tick reaches -1, which is clamped to 0, fires the finish message
        // and cancels the timer.
        mCountDownTimerTask = new TimerTask() {
            @Override
            public void run() {
                mCountdownTime--;
                if (mCountdownTime >= 0) {
                    mCountDownHandler.sendEmptyMessage(0);
                } else {
                    mCountdownTime = 0;
                    mCountDownHandler.sendEmptyMessage(1);

                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                }
            }
        };

        View view = LayoutInflater.from(getContext()).inflate(ResourceIds.Layout2.toolbar_popup_shapes, null);

        mShapeContainer = initContainer(view, mOnShapeClickListener);
        mShapePopupWindow = createPopupWindow(view);

        // This hook runs inside this constructor, so a subclass override executes before that
        // subclass's field initializers and should touch only the container it is given.
        onShapeContainerCreated(mShapeContainer);

        view = LayoutInflater.from(getContext()).inflate(ResourceIds.Layout2.toolbar_popup_pen_sizes, null);

        mPenSizeContainer = initContainer(view, mOnPenSizeClickListener);
        mPenSizePopupWindow = createPopupWindow(view);
    }

    protected int getLayoutId() {
        return ResourceIds.Layout2.toolbar_top;
    }

    protected void onShapeContainerCreated(ViewGroup shapeContainer) {
    }

    /**
     * Field initializers run before the constructor body, so this handler exists before the task
     * above can post to it. Any positive what also reports completion.
     */
    private Handler mCountDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mCountdownTextView.setText(CountdownTimer.formatClock(mCountdownTime));

            if (msg.what > 0 && mCallback != null) {
                mCallback.onCountdownFinished();
            }
        }
    };

    public void setRenderView(T view) {
        this.mRenderView = view;
    }

    public interface CountdownCallback {
        void onCountdownFinished();
    }

    public void setCallback(CountdownCallback callback) {
        this.mCallback = callback;
    }

    protected final void updateUndo(boolean canUndo, boolean canRedo) {
        mUndoView.setEnabled(canUndo);
        mRedoView.setEnabled(canRedo);

        mClearView.setEnabled(canUndo);
    }

    public void clickDefault() {
        doDefault();
    }

    /**
     * Reapplies the remembered pen-size entry, so subclasses can push its width again.
     */
    protected final void doDefault() {
        onPenSizeSelected(mPenSizeContainer.getChildAt(mPenSizeSelectionIndex));
    }

    /**
     * The flag silences playSoundEffect for this programmatic click and is cleared afterwards.
     * resId must name a view in this toolbar, or onClick receives null.
     */
    protected final void clickView(int resId) {
        mAvoidClickSound = true;
        onClick(findViewById(resId));
        mAvoidClickSound = false;
    }

    @Override
    public void playSoundEffect(int soundConstant) {
        if (!mAvoidClickSound) {
            super.playSoundEffect(soundConstant);
        }
    }

    /**
     * Every call resets the count, but a timer is created only when none exists, so a repeat call
     * while the countdown runs just changes the value the next tick decrements.
     */
    public void startCountdown(int minute) {
        mCountdownTextView.setVisibility(VISIBLE);

        this.mCountdownTime = minute;
        if (mTimer == null) {
            mTimer = new Timer();

            mCountDownHandler.sendEmptyMessage(0);
            // A fresh wrapper is scheduled because a TimerTask can be scheduled only once; the
            // shared task is just called through it.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mCountDownTimerTask.run();
                }
            }, 1000, 1000);
        }
    }

    public int getCountdown() {
        return mCountdownTime;
    }

    /**
     * Drops queued what 0 redraws only; a queued what 1 finish message stays.
     */
    public void release() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        mCountDownHandler.removeMessages(0);
    }

    public void setTitle(String title) {
        TextView textView = (TextView) findViewById(ResourceIds.Id.title);
        textView.setText(title);
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mUndoView = findViewById(ResourceIds.Id.tb_undo);
        mRedoView = findViewById(ResourceIds.Id.tb_redo);
        mClearView = findViewById(ResourceIds.Id.tb_clear);
        mCountdownTextView = (TextView) findViewById(ResourceIds.Id.tb_countdown);

        mPenColorView = findViewById(ResourceIds.Id.tb_pen_color);
        mPenColorView.setVisibility(GONE);

        mShapeSelectView = (ImageView) findViewById(ResourceIds.Id.tb_shape_select);

        mPenSizeSelectView = (ImageView) findViewById(ResourceIds.Id.tb_pen_size);

        mToolConatiner = (ViewGroup) findViewById(ResourceIds.Id.toolbar_container);

        for (int i = 0; i < mToolConatiner.getChildCount(); i++) {
            mToolConatiner.getChildAt(i).setOnClickListener(this);
        }

        findViewById(ResourceIds.Id.tb_show).setOnClickListener(this);

        mAnimationHelper = new AnimationHelper(getContext(), findViewById(ResourceIds.Id.external_container),
                ResourceIds.AnimIds.slide_in_from_top, ResourceIds.AnimIds.slide_out_to_top);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The base class does nothing for these ids, and they skip updateSelection, so the current
        // tool highlight is kept.
        if (id == ResourceIds.Id.tb_countdown
                || id == ResourceIds.Id.like_container
                || id == ResourceIds.Id.tb_submit
                || id == ResourceIds.Id.tb_undo
                || id == ResourceIds.Id.tb_redo
                || id == ResourceIds.Id.tb_clear
                || id == ResourceIds.Id.tb_light
                || id == ResourceIds.Id.tb_help) {
        } else if (id == ResourceIds.Id.tb_hide) {
            StatsReporter.getInstance().reportWhiteboardButton("收放");

            hide();
        } else if (id == ResourceIds.Id.tb_show) {
            StatsReporter.getInstance().reportWhiteboardButton("收放");

            show();
        } else if (id == ResourceIds.Id.tb_pen_color) {
            view.setSelected(!view.isSelected());

            onSwitchPenColor();
        } else if (id == ResourceIds.Id.tb_shape_select) {
            StatsReporter.getInstance().reportWhiteboardButton("形状");

            // Opens the picker shifted 200 pixels left, then marks and reapplies the remembered
            // entry, so tapping the button reselects the last shape.
            mShapePopupWindow.showAsDropDown(view, -200, 0);

            updatePopupSelection(mShapePopupWindow, mShapeSelectionIndex);

            onShapeSelected(mShapeContainer.getChildAt(mShapeSelectionIndex));

            updateSelection(view);
        } else if (id == ResourceIds.Id.tb_pen_size) {
            StatsReporter.getInstance().reportWhiteboardButton("粗细");

            // Unlike the shape button, this skips updateSelection, so the highlighted tool does
            // not change.
            mPenSizePopupWindow.showAsDropDown(view, -200, 0);

            updatePopupSelection(mPenSizePopupWindow, mPenSizeSelectionIndex);

            onPenSizeSelected(mPenSizeContainer.getChildAt(mPenSizeSelectionIndex));
        } else {
            updateSelection(view);
        }
    }

    public void show() {
        mAnimationHelper.show();
    }

    public void hide() {
        mAnimationHelper.startHideAnimation();
    }

    protected void onShapeSelected(View view) {
        ImageView child = (ImageView) view;
        mShapeSelectView.setImageDrawable(child.getDrawable());

        mShapeSelectionIndex = (Integer) view.getTag();
    }

    protected void onPenSizeSelected(View view) {
        ImageView child = (ImageView) view;
        mPenSizeSelectView.setImageDrawable(child.getDrawable());

        mPenSizeSelectionIndex = (Integer) view.getTag();
    }

    protected abstract void onSwitchPenColor();

    private void updatePopupSelection(PopupWindow popupWindow, int selectionIndex) {
        ViewGroup container = (ViewGroup) popupWindow.getContentView().findViewById(ResourceIds.Id.container);

        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setSelected(false);
        }

        container.getChildAt(selectionIndex).setSelected(true);
    }

    /**
     * The pen color view's selected state is saved before the reset and restored after it, so its
     * toggle survives if it is one of the cleared children.
     */
    private void updateSelection(View view) {
        boolean oldColorSelected = mPenColorView.isSelected();

        for (int i = 0; i < mToolConatiner.getChildCount(); i++) {
            mToolConatiner.getChildAt(i).setSelected(false);
        }

        view.setSelected(true);

        mPenColorView.setSelected(oldColorSelected);
    }

    private View.OnClickListener mOnShapeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            onShapeSelected(view);
            mShapePopupWindow.dismiss();
        }
    };

    private View.OnClickListener mOnPenSizeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            onPenSizeSelected(view);
            mPenSizePopupWindow.dismiss();
        }
    };

    /**
     * Setting a non-null background is what lets a tap outside close the window on older platform
     * versions.
     */
    protected final PopupWindow createPopupWindow(View view) {
        PopupWindow result = new PopupWindow(view, FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, true);

        result.setTouchable(true);
        result.setOutsideTouchable(true);
        result.setBackgroundDrawable(new ColorDrawable(0));

        return result;
    }

    /**
     * Each child is tagged with its position, which becomes the selection index cast back to
     * Integer in onShapeSelected and onPenSizeSelected.
     */
    private ViewGroup initContainer(View view, View.OnClickListener onClickListener) {
        ViewGroup container = (ViewGroup) view.findViewById(ResourceIds.Id.container);
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            child.setTag(i);
            child.setOnClickListener(onClickListener);
        }

        return container;
    }
}
