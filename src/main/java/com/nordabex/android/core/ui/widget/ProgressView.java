/*
 * A row whose measured width is forced to its measured height plus 5 px, with a text child that
 * shows either a percentage or a free message.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.core.ResourceIds;

/**
 * 显示百分比进度的视图。
 */
public class ProgressView extends LinearLayout {
	private TextView mTextView;
	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int size = getMeasuredHeight();
		// For example, a measured height of 40 gives a 45x40 view, whatever width the children
		// asked for.
		setMeasuredDimension(size + 5, size);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mTextView = (TextView) findViewById(ResourceIds.Id.txt);
	}
	
	/**
	 * 设置当前进度
	 * @param progress
	 */
	public void setProgress(int progress) {
		// An input of 37 shows "37%"; the value is not clamped, so values outside 0..100 appear as
		// they are.
		mTextView.setText(progress + "%");
	}

	public void setProgress(CharSequence message){
		mTextView.setText(message);
	}
}
