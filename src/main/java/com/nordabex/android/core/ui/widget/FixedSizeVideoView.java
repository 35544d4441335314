package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView whose surface keeps the size it is given, whatever its layout size.
 */
public class FixedSizeVideoView extends VideoView {

	public FixedSizeVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFixedSize(int width, int height) {
		getHolder().setFixedSize(width, height);
	}
}
