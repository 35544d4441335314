/*
 * Manages a pair of previous/next page buttons found by id after inflation. A click asks the
 * registered callback whether turning is possible in that direction, and the answer sets that
 * button's visibility.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.nordabex.android.core.ResourceIds;

public class PageTurner extends LinearLayout implements View.OnClickListener {

	public interface TurnCallback {
		boolean canTurnPage(boolean next);
	}

	private TurnCallback mCallback;

	private View mPrevView;
	private View mNextView;

	public PageTurner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCallback(TurnCallback callback) {
		mCallback = callback;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		mPrevView = findViewById(ResourceIds.Id.btn_page_prev);
		// These lookups assume the inflated children include both button ids.
		mPrevView.setOnClickListener(this);
		mNextView = findViewById(ResourceIds.Id.btn_page_next);
		mNextView.setOnClickListener(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Dropping the callback on detach makes later clicks do nothing until setCallback is
		// called again.
		mCallback = null;
		super.onDetachedFromWindow();
	}

	@Override
	public void onClick(View v) {
		if (mCallback == null) {
			return;
		}

		int id = v.getId();
		if (id == ResourceIds.Id.btn_page_prev) {
			// INVISIBLE rather than GONE keeps the button's space, so the other button does not
			// shift. The opposite button is always shown again after a turn.
			mPrevView.setVisibility(mCallback.canTurnPage(false) ? View.VISIBLE : View.INVISIBLE);
			mNextView.setVisibility(View.VISIBLE);
		} else if (id == ResourceIds.Id.btn_page_next) {
			mPrevView.setVisibility(View.VISIBLE);
			mNextView.setVisibility(mCallback.canTurnPage(true) ? View.VISIBLE : View.INVISIBLE);
		}
	}
}
