/*
 * Implements the four-method a_2.a_3 interface for one AnimPopup, where b dismisses the popup and
 * then calls its callback's onAnimationEnd, and the other three methods do nothing. Static helpers
 * read a view's width, margins, padding-adjusted edges and layout direction, and all of them
 * except isRtl return 0 for a null view.
 */
package com.nordabex.android.core.ui.widget;

import android.support.v4.view.MarginLayoutParamsCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.a_2;

class AnimPopupAnimListener  implements a_2.a_3{
	final AnimPopup popup;
    AnimPopupAnimListener(AnimPopup popup){
    	this.popup = popup;
    }

    @Override
    public void c(a_2 animator)
    {
    }

    @Override
    public void b(a_2 animator)
    {
        // Dismissing before onAnimationEnd lets the callback open another popup without this one still
        // on screen.
        popup.dismiss();
        if (popup.mCallback != null) {
            popup.mCallback.onAnimationEnd();
        }
    }

    @Override
    public void d(a_2 animator)
    {
    }

    @Override
    public void a(a_2 animator)
    {
    }
    
    static int getViewWidth(View view) {
        return view == null ? 0 : view.getWidth();
    }

    /**
     * Adds the start and end margins to the width, so a width of 100 with margins of 8 and 12
     * gives 120.
     */
    static int getOuterWidth(View view) {
        return getViewWidth(view) + getHorizontalMargins(view);
    }
    
    /**
     * In left-to-right layout this is the left edge, plus the left padding when withPadding is
     * set, so left 10 with padding 4 gives 14; right-to-left without padding gives the right edge.
     */
    static int getStartEdge(View view, boolean withPadding) {
        return view == null ? 0 : isRtl(view) ? !withPadding ? view.getRight()
                : view.getRight() - getLeftPadding(view) : !withPadding ? view.getLeft()
                : view.getLeft() + getLeftPadding(view);
    }

    /**
     * In left-to-right layout this is the right edge, minus the right padding when withPadding is
     * set; right-to-left without padding gives the left edge.
     */
    static int getEndEdge(View view, boolean withPadding) {
        return view == null ? 0 : isRtl(view) ? !withPadding ? view.getLeft()
                : view.getLeft() + getRightPadding(view) : !withPadding ? view.getRight()
                : view.getRight() - getRightPadding(view);
    }

    static int getLeftPadding(View view) {
        return view == null ? 0 : view.getPaddingLeft();
    }

    static int getRightPadding(View view) {
        return view == null ? 0 : view.getPaddingRight();
    }

    /**
     * The layout params are cast to MarginLayoutParams, so a view with any other params type
     * throws ClassCastException; getMarginEnd and getHorizontalMargins do the same.
     */
    static int getMarginStart(View view) {
        return view == null ? 0
                : MarginLayoutParamsCompat
                        .getMarginStart((ViewGroup.MarginLayoutParams) view.getLayoutParams());
    }

    static int getMarginEnd(View view) {
        return view == null ? 0
                : MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) view.getLayoutParams());
    }

    static int getHorizontalMargins(View view) {
        if (view == null) {
            return 0;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return MarginLayoutParamsCompat.getMarginStart(lp) + MarginLayoutParamsCompat.getMarginEnd(lp);
    }

    /**
     * Unlike the other helpers, this passes a null view straight to ViewCompat.
     */
    static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

}
