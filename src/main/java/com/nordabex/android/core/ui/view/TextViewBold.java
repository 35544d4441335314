/*
 * A TextView drawn with synthetic bold strokes, switched on once on its paint in the constructor
 * used for XML inflation.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewBold extends TextView {
	public TextViewBold(Context context, AttributeSet attrs) {
		super(context, attrs);
		TextPaint tp = getPaint();
		tp.setFakeBoldText(true);
	}
}
