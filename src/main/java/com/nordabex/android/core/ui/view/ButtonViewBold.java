/*
 * Button whose text paint is switched to fake bold in the constructor, so every label it shows
 * renders with a synthetic heavier weight.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 功能：设置自定义字体字重的Button
 */
public class ButtonViewBold extends Button {

	public ButtonViewBold(Context context, AttributeSet attrs) {
		super(context, attrs);
		TextPaint tp = getPaint();
		tp.setFakeBoldText(true);
	}
	
}
