package com.nordabex.android.core.ui.view.swipelist;

public class SwipeListItem
{
    public void setPosition(int position)
    {

    }
}
