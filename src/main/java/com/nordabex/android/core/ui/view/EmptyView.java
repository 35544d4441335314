/*
 * Placeholder panel with an icon child and a text child, found by id in onFinishInflate. The
 * setters and hide methods act on those cached children, so they need the view inflated from a
 * layout that contains both ids.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordabex.android.core.R;

public class EmptyView extends FrameLayout {

	public EmptyView(Context context) {
		super(context);
		
	}

	public EmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	
	private ImageView mImageView;
	private TextView mTextView;
	
	

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mImageView = (ImageView) findViewById(R.id.icon);
		mTextView = (TextView) findViewById(R.id.text);
	}

	public void setIcon(int id) {
		mImageView.setImageResource(id);
	}
	
	public void setText(int id) {
		// Takes a string resource id; the String overload sets literal text.
		mTextView.setText(id);
	}
	
	public void setText(String text) {
		mTextView.setText(text);
	}
	
	public void hideIcon() {
		mImageView.setVisibility(View.GONE);
	}
	
	public void hideText() {
		mTextView.setVisibility(View.GONE);
	}
	
	public void setBackgroudWhite() {
		// Opaque white: alpha, red, green and blue are all 0xFF.
		setBackgroundColor(0xFFFFFFFF);
	}
	
	
}
