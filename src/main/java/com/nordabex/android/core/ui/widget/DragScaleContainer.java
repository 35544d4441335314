package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The frame a lesson video is shown in: placed at a box of the board, with a border of
 * getOffset() pixels around the video, and moved by dragging it with one finger.
 */
public class DragScaleContainer extends FrameLayout {

	public interface DragCallback {
		void onLayoutChanged(DragScaleContainer viewGroup, boolean scaling);
	}

	private DragCallback mCallback;
	private float mLastX, mLastY;

	public DragScaleContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCallback(DragCallback callback) {
		mCallback = callback;
	}

	public int getOffset() {
		return (int) (4 * getResources().getDisplayMetrics().density);
	}

	public int getCutWidth() {
		return getWidth() - 2 * getOffset();
	}

	public int getCutHeight() {
		return getHeight() - 2 * getOffset();
	}

	public void setLayout(int x, int y, int width, int height) {
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
		lp.leftMargin = x;
		lp.topMargin = y;
		lp.width = width;
		lp.height = height;
		setLayoutParams(lp);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed && mCallback != null) {
			mCallback.onLayoutChanged(this, false);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
			setLayout(lp.leftMargin + (int) (event.getRawX() - mLastX), lp.topMargin + (int) (event.getRawY() - mLastY),
					lp.width, lp.height);
		}
		mLastX = event.getRawX();
		mLastY = event.getRawY();
		return true;
	}
}
