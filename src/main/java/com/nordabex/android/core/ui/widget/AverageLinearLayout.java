/*
 * Gives every child the same size along the orientation axis and places them in a row or column,
 * with mGapWidth before the first child and after each one. onMeasure works out that size from the
 * available length, the gap and the child count. onLayout then positions children from their
 * measured sizes, so it depends on a measure pass having run first. In horizontal mode,
 * mHeightFixed chooses between full-height children and square ones.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class AverageLinearLayout extends LinearLayout{
	/**
	 * Gap in pixels placed before the first child and after each child; it starts at 0.
	 */
	private int mGapWidth;
	/**
	 * Used only in horizontal mode: true, which both constructors set, gives children the parent's
	 * height, and false makes them square.
	 */
	private boolean mHeightFixed;
	
	public AverageLinearLayout(Context context) {
		super(context);
		mHeightFixed = true;
	}

	public AverageLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHeightFixed = true;
	}
    
	/**
	 * Negative values are ignored and the previous gap is kept.
	 */
	public void setGapWidth(int gapWidth) {
		if(gapWidth >= 0) {
			mGapWidth = gapWidth;
		}
	}
	
	public void setHeightFixed(boolean heightFixed) {
		mHeightFixed = heightFixed;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if(getOrientation() == LinearLayout.VERTICAL) {
			measureVertical(widthMeasureSpec, heightMeasureSpec);
		}
		else {
			measureHorizontal(widthMeasureSpec, heightMeasureSpec);
		}
	}
	
	/**
	 * Children become squares of the computed size; the width spec is ignored, and the layout's
	 * own width becomes the padding plus that size.
	 */
	void measureVertical(int widthMeasureSpec, int heightMeasureSpec) {
		int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
		int count = getChildCount();
		int contentHeight = parentHeight - getPaddingTop() - getPaddingBottom();
		// With no children the size is 0; otherwise the space is divided by count. With content 300,
		// gap 10 and 4 children, the size is (300 - 50) / 4 = 62.
		int squareSize = count == 0 ? 0 : (contentHeight - mGapWidth * (count + 1)) / count;
		int childSpec = MeasureSpec.makeMeasureSpec(squareSize, MeasureSpec.EXACTLY);
		for(int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			child.measure(childSpec, childSpec);
		}
		setMeasuredDimension(getPaddingLeft() + squareSize + getPaddingRight() , parentHeight);
	}
	
	void measureHorizontal(int widthMeasureSpec, int heightMeasureSpec) {
		int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
		int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
		
		// The count includes GONE children, so their share is still deducted even though layout
		// skips them.
		int count = getChildCount();
		int contentWidth = parentWidth - getPaddingLeft() - getPaddingRight();
		int squareSize = count == 0 ? 0 : (contentWidth - mGapWidth * (count + 1)) / count;
		
		int childSpec = MeasureSpec.makeMeasureSpec(squareSize, MeasureSpec.EXACTLY);
		int childSpecHeight = MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY);
		for(int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if(mHeightFixed){
				child.measure(childSpec, childSpecHeight);
			} else {
				child.measure(childSpec, childSpec);
			}
		}
		if(mHeightFixed){
			// The measured height adds padding to the full height from the spec, so it can be
			// larger than what the parent offered.
			setMeasuredDimension(parentWidth, getPaddingTop() + parentHeight + getPaddingBottom());
		}else{
			setMeasuredDimension(parentWidth, getPaddingTop() + squareSize + getPaddingBottom());
		}
		
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if(getOrientation() == LinearLayout.VERTICAL) {
			layoutVertical();
		}
		else {
			layoutHorizontal();
		}
	}
	
	private void layoutVertical() {
		final int parentHeight = getHeight();
		int childTop = getPaddingTop();
		int childLeft = getPaddingLeft();
		
		final int count = getChildCount();
		int gap = mGapWidth;
		// The gap also comes before the first child, so with gap 10 and squares of 62 the child
		// tops are 10, 82 and 154 past the top padding.
		childTop += gap;
		for(int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if(child.getVisibility() != View.GONE) {
				final int width = child.getMeasuredWidth();
				final int height = child.getMeasuredHeight();
				setChildFrame(child, childLeft, childTop, width, height);
				childTop += height + gap;
			}
		}
	}
	
	private void layoutHorizontal() {
		int childLeft = getPaddingLeft();
		int childTop = getPaddingTop();
		final int count = getChildCount();
		int gap = mGapWidth;
		childLeft += gap;
		for(int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if(child.getVisibility() != View.GONE) {
				final int width = child.getMeasuredWidth();
				final int height = child.getMeasuredHeight();
				setChildFrame(child, childLeft, childTop, width, height);
				childLeft += width + gap;
			}
		}
	}
	
	private void setChildFrame(View child, int left, int top, int width, int height) {
		child.layout(left, top, left + width, top + height);
	}

}
