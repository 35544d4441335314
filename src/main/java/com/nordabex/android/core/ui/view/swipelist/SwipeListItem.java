/*
 * Implements SwipeListener by passing each front-view click's position on to setPosition.
 */
package com.nordabex.android.core.ui.view.swipelist;

public class SwipeListItem implements SwipeListener
{
    public void setPosition(int position)
    {

    }

    @Override
    public void onClickFrontView(int position)
    {
        setPosition(position);
    }
}
