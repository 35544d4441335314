/*
 * Implements an overlay for placing a bitmap on the page inside a DragScaleView, with OK and
 * cancel buttons that follow the image. setImage halves the bitmap until it fits the page and
 * shows the overlay. It then starts a two-step chain of handler messages. The first step relayouts
 * and repositions the buttons. The second, 100 ms later, sends a short synthetic gesture to the
 * image view and reveals the buttons. OK passes the bitmap and the image's inner rectangle to the
 * CropCallback.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.draw.PageLayers;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.ui.widget.DragScaleView;
import com.nordabex.android.util.ImageUtil;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.StatsReporter;

public class PicLocateView extends RelativeLayout implements View.OnClickListener {

	public interface CropCallback {
		void onCrop(Bitmap image, int x, int y, int w, int h);
	}

	private DragScaleView mImageView;
	private View mBtnContainer;
	private Bitmap mBitmap;

	private CropCallback mCallback;

	public PicLocateView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCallback(CropCallback callback) {
		mCallback = callback;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		mBtnContainer = findViewById(ResourceIds.Id.btn_container);
		mImageView = (DragScaleView) findViewById(ResourceIds.Id.img);
		mImageView.setCallback(mScaleCallback);

		findViewById(ResourceIds.Id.btn_cancel).setOnClickListener(this);
		findViewById(ResourceIds.Id.btn_ok).setOnClickListener(this);
	}

	/**
	 * Each drag update moves the button container along with the image.
	 */
	private DragScaleView.DragCallback mScaleCallback = new DragScaleView.DragCallback() {

		@Override
		public void onDragChanged(DragScaleView v) {
			updateBtnContainerLayout(v);
		}

	};

	// places the buttons below the image, or above it when they would leave the page
	private void updateBtnContainerLayout(DragScaleView v) {
		// The container is right-aligned with the image. For example, with the image bottom at
		// 700, a container height of 80 and pageHeight 750, 700 + 80 exceeds 750, so t becomes the
		// image top minus 80.
		int t = v.getBottom();
		int r = v.getRight();
		if (t + mBtnContainer.getHeight() > PageLayers.pageHeight) {
			t = v.getTop() - mBtnContainer.getHeight();
		}
		// layout() sets the container's bounds directly, outside RelativeLayout's rules, so the
		// position holds only until this group lays out its children again.
		mBtnContainer.layout(r - mBtnContainer.getWidth(), t, r, t + mBtnContainer.getHeight());
	}

	/**
	 * Step one of the chain runs 100 ms after setImage. It keeps the buttons hidden while the
	 * image relayouts, then queues step two.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			Logger.debug("pic locate relayout");
			mBtnContainer.setVisibility(View.INVISIBLE);
			mImageView.requestLayout();
			updateBtnContainerLayout(mImageView);
			mTouchHandler.sendEmptyMessageDelayed(0, 100);
		}

	};

	/**
	 * Step two drives the image view through the synthetic gesture and only then shows the
	 * buttons.
	 */
	private Handler mTouchHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			emulateTouch();
			mBtnContainer.setVisibility(View.VISIBLE);
		}

	};

	public void setImage(Bitmap bitmap) {
		// Halves both sides until the bitmap fits. For example, 3000x2000 on a 1280x800 page goes
		// to 1500x1000, then 750x500. Every oversized intermediate, including the caller's
		// original bitmap, is recycled, so the caller must not use it afterwards.
		while (bitmap.getHeight() > PageLayers.pageHeight || bitmap.getWidth() > PageLayers.pageWidth) {
			Bitmap tmpMap = bitmap;
			bitmap = ImageUtil.scaleBitmap(tmpMap, tmpMap.getWidth() / 2, tmpMap.getHeight() / 2);
			tmpMap.recycle();
		}
		if (AppConstants.DEBUG) {
			Logger.debug("piclocate bitmap " + bitmap.getWidth() + " " + bitmap.getHeight());
		}
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		mBitmap = bitmap;
		mImageView.setImageBitmap(mBitmap);
		show();
		mHandler.sendEmptyMessageDelayed(0, 100);
	}

	private void emulateTouch() {
		// Runs a down, moves out to (3,3) and back, then an up, so the gesture ends where it began
		// and goes through the image view's own touch handling.
		emulateTouch(MotionEvent.ACTION_DOWN, 1, 1);
		emulateTouch(MotionEvent.ACTION_MOVE, 2, 2);
		emulateTouch(MotionEvent.ACTION_MOVE, 3, 3);
		emulateTouch(MotionEvent.ACTION_MOVE, 2, 2);
		emulateTouch(MotionEvent.ACTION_MOVE, 1, 1);
		emulateTouch(MotionEvent.ACTION_UP, 1, 1);
	}

	private void emulateTouch(int action, int x, int y) {
		// Each event gets a fresh down time, and its event time is 100 ms later. The event is
		// recycled right after dispatch because obtain takes it from a shared pool.
		MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100, action, x, y,
				0);
		mImageView.dispatchTouchEvent(event);
		event.recycle();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds.Id.btn_ok) {
			StatsReporter.getInstance().reportWhiteboardButton("传图");
			if (mCallback != null) {
				// Insets the image's bounds by the view's offset on every side. For example, left
				// 100, top 50, 400x300 with an offset of 10 gives x 110, y 60, w 380, h 280.
				int margin = mImageView.getOffset();
				mCallback.onCrop(mBitmap, mImageView.getLeft() + margin, mImageView.getTop() + margin, mImageView.getWidth()
						- margin * 2, mImageView.getHeight() - margin * 2);
			}
			hide();
		} else if (id == ResourceIds.Id.btn_cancel) {
			hide();
		}
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		// The container stays GONE even after show() until step two of the handler chain makes it
		// visible.
		mBtnContainer.setVisibility(View.GONE);
		setVisibility(View.GONE);
	}
}
