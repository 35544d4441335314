package com.nordabex.android.core.ui.view.cascade;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows each array item's text in a centred row.
 */
public class ArrayWheelAdapter<T> extends CascadeAdapter {
	private final Context context;
	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public View getItemView(int index, View cachedView, ViewGroup parent) {
		if (index < 0 || index >= items.length) {
			return null;
		}
		TextView view = cachedView instanceof TextView ? (TextView) cachedView : new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.DKGRAY);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
		view.setPadding(0, pad, 0, pad);
		view.setLines(1);
		view.setText(String.valueOf(items[index]));
		return view;
	}
}
