/*
 * A tab cell that inflates the tabbar_item layout into itself and shows the tab name on a single
 * TextView, with the icon drawn above the text.
 */
package com.nordabex.android.core.ui.view.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nordabex.android.core.ResourceIds;

public class TabWidgetItem extends FrameLayout {

	private TextView mTabNameView;

	public TabWidgetItem(Context context) {
		super(context);
		initializeView(context);
	}

	public TabWidgetItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeView(context);

		// The XML constructor also applies the optional tabName and tabIcon attributes; unset ones
		// come back null.
		final TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.TabWidgetItem);
		setTabName(a.getString(ResourceIds.Styleable.TabWidgetItem_tabName));
		setTabIcon(a.getDrawable(ResourceIds.Styleable.TabWidgetItem_tabIcon));
	}

	private void initializeView(Context context) {
		LayoutInflater.from(context).inflate(ResourceIds.Layout.tabbar_item, this);
		// Both setters use this view, so initializeView must run first in each constructor.
		mTabNameView = (TextView) findViewById(ResourceIds.Id.tab_name_textview);
	}

	public void setTabName(String name) {
		mTabNameView.setText(name);
	}

	public void setTabIcon(Drawable icon) {
		// Intrinsic bounds size the icon to its natural dimensions; null removes it.
		mTabNameView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
	}

	protected final TextView getTextView() {
		return mTabNameView;
	}
}
