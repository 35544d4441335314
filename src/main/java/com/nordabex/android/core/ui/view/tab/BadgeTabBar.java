/*
 * A TabBar whose cells are BadgeTabWidgetItem views. It adds badge toggling for each tab, plus a
 * second tab-change listener kept apart from the one that setOnTabChangedListener installs.
 */
package com.nordabex.android.core.ui.view.tab;

import android.content.Context;
import android.util.AttributeSet;

public class BadgeTabBar extends TabBar {

    public BadgeTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected TabWidgetItem createTabWidgetItem() {
        return new BadgeTabWidgetItem(getContext());
    }

    /**
     * @param tabIndex the logical tab index
     * @param visible true to show the badge, false to hide it
     */
    public void updateBadge(int tabIndex, boolean visible) {
        // The logical index skips the divider: with the divider at 2, tab 2 is child 3. An
        // out-of-range child index gives null, and nothing happens.
        BadgeTabWidgetItem viewItem = (BadgeTabWidgetItem) getChildAt(tabIndexToViewIndex(tabIndex));
        if (viewItem != null) {
            viewItem.showBadge(visible);
        }
    }

    private OnTabChangedListener mOnTabChangedListener;

    public void setBadgeOnTabChangedListener(OnTabChangedListener callbacks) {
        mOnTabChangedListener = callbacks;
    }

    @Override
    protected void onSwitchTab(int self) {
        // TabBar calls this after notifying its own listener, so this listener hears of the switch
        // second.
        super.onSwitchTab(self);
        if (mOnTabChangedListener != null) {
            mOnTabChangedListener.onTabChanged(self);
        }
    }
}
