/*
 * Adds an optional badge to a tab item: showBadge creates a single BadgeView on first use, placed
 * top-centre with a left margin, then reuses it for every later call.
 */
package com.nordabex.android.core.ui.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.nordabex.android.core.ui.widget.BadgeView;

public class BadgeTabWidgetItem extends TabWidgetItem {
    public BadgeTabWidgetItem(Context context) {
        super(context);
    }

    public BadgeTabWidgetItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private BadgeView mBadgeView;

    public void showBadge(boolean b) {
        if (mBadgeView == null) {
            mBadgeView = new BadgeView(getContext());
            mBadgeView.setBadgeGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            mBadgeView.setBadgeMargin(20, 0, 0, 0);
        }
        // The item's text view is passed as the badge target when b is true, and null is passed
        // when it is false.
        mBadgeView.setTargetView(b ? getTextView() : null);
    }
}
