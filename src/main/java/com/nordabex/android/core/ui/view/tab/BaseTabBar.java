/*
 * Lays out tabs, built by a subclass from FragmentTabSpecs, as equal-width children in a row and
 * turns a click on one into its child position. switchToTab notifies the listener first, then
 * clears selection on every child and marks the chosen one. There is no divider, so child index
 * and tab index are the same; TabPagerBinder passes that index straight on as a page number.
 */
package com.nordabex.android.core.ui.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class BaseTabBar extends LinearLayout implements View.OnClickListener {
	private OnTabChangedListener mOnTabChangedListener;
	private int mIndex = 0;

	public interface OnTabChangedListener {
		void onTabChanged(int self);
	}

	public BaseTabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addTab(FragmentTabSpec tabSpec) {
		FrameLayout view = createTabWidgetItem(tabSpec);
		LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
		lp.weight = 1;
		view.setOnClickListener(this);
		// mIndex counts the tabs added so far, so each new tab is appended after the previous
		// ones.
		addView(view, mIndex++, lp);
	}

	public abstract FrameLayout createTabWidgetItem(FragmentTabSpec tabSpec);

	/**
	 * Nothing checks against the current tab, so a repeat call notifies the listener again.
	 */
	public void switchToTab(int self) {
		if (mOnTabChangedListener != null) {
			mOnTabChangedListener.onTabChanged(self);
		}
		onSwitchTab(self);
	}

	private void onSwitchTab(int self) {
		for (int i = 0; i < getChildCount(); i++) {
			BaseTabWidgetItem tabWidgetItem = (BaseTabWidgetItem) getChildAt(i);
			tabWidgetItem.unSelected();
		}
		BaseTabWidgetItem tabWidgetItemSelected = (BaseTabWidgetItem) getChildAt(self);
		tabWidgetItemSelected.onSelected();
	}

	public void setOnTabChangedListener(OnTabChangedListener callbacks) {
		mOnTabChangedListener = callbacks;
	}

	@Override
	public void onClick(View v) {
		int self = indexOfChild(v);
		if (self != -1) {
			switchToTab(self);
		}
	}

}
