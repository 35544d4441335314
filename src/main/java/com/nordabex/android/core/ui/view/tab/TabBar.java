package com.nordabex.android.core.ui.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Tab bar with a divider at view index mDividerIndex. Pinned tabs sit before it, other tabs after
 * it. Logical tab indices skip the divider.
 */
public class TabBar extends LinearLayout implements View.OnClickListener {
    private OnTabChangedListener mOnTabChangedListener;
    private int mCurrentTabIndex = -1;
    /**
     * View index of the divider. This also equals the number of pinned tabs added so far.
     */
    protected int mDividerIndex = 0;

    public interface OnTabChangedListener {
        void onTabChanged(int tabIndex);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Add a tab to this tab bar
     *
     * @param tabItemSpec the metadata for the tab
     */
    public void addTab(TabItemSpec tabItemSpec) {
        TabWidgetItem tabWidget = createTabWidgetItem();
        tabWidget.setTabName(tabItemSpec.title);
        tabWidget.setTabIcon(tabItemSpec.icon);
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        tabWidget.setOnClickListener(this);
        // A pinned tab goes just before the divider and pushes it right. An unpinned tab goes just
        // after it, so the newest unpinned tab comes first. With two pinned tabs the divider is at
        // 2, and a new unpinned tab lands at view 3.
        if (tabItemSpec.pinned) {
            addView(tabWidget, mDividerIndex, lp);
            mDividerIndex++;
        } else {
            addView(tabWidget, mDividerIndex + 1, lp);
        }
    }

    protected TabWidgetItem createTabWidgetItem() {
        return new TabWidgetItem(getContext());
    }

    public int getDividerIndex() {
        return mDividerIndex;
    }

    public void switchToTab(int tabIndex) {
        if (mCurrentTabIndex != tabIndex) {
            int tabCount = getTabCount();
            for (int i = 0; i < tabCount; i++) {
                int viewIndex = tabIndexToViewIndex(i);
                getChildAt(viewIndex).setSelected(
                        i == tabIndex);
            }
            // The listener runs before onSwitchTab, so subclass hooks see the change after the
            // bound pager has been told.
            if (mOnTabChangedListener != null) {
                mOnTabChangedListener.onTabChanged(tabIndex);
            }
            onSwitchTab(tabIndex);
        }
    }

    /**
     * Hook for subclasses, called after the listener. It does nothing here.
     */
    protected void onSwitchTab(int self) {
    }

    private int getTabCount() {
        // The divider is a child too, so it is not counted as a tab.
        return getChildCount() - 1;
    }

    /**
     * Get the index of a view in this tab bar by the logical index of a tab
     *
     * @param tabIndex the logical tab index
     * @return the view index of the particular tab, skipping the divider view
     */
    protected final int tabIndexToViewIndex(int tabIndex) {
        // With mDividerIndex 2, tabs 0 and 1 stay at views 0 and 1, and tab 2 is view 3.
        return (tabIndex >= mDividerIndex) ? tabIndex + 1 : tabIndex;
    }

    /**
     * Get the index of a tab in this tab bar by the index of the view in this tab bar
     *
     * @param viewIndex child index in the view of this {@link TabBar}
     * @return the tab index of the particular tab excluding the divider view
     */
    private int viewIndexToTabIndex(int viewIndex) {
        // Inverse of tabIndexToViewIndex. With the divider at 2, view 3 maps back to tab 2.
        return (viewIndex >= mDividerIndex) ? viewIndex - 1 : viewIndex;
    }

    public void setOnTabChangedListener(OnTabChangedListener callbacks) {
        mOnTabChangedListener = callbacks;
    }

    @Override
    public void onClick(View v) {
        // This is a child index, converted to a logical index before switching. -1 means the view
        // is not a child.
        int tabIndex = indexOfChild(v);
        if (tabIndex != -1) {
            switchToTab(viewIndexToTabIndex(tabIndex));
        }
    }
}
