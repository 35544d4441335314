package com.nordabex.android.core.ui.view.swipelist;

/**
 * Told when the front of a row (not its revealed back) is tapped.
 */
public interface SwipeListener {
    void onClickFrontView(int position);
}
