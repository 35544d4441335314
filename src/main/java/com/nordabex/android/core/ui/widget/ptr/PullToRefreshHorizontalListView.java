package com.nordabex.android.core.ui.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.nordabex.android.core.ui.widget.HorizontalListView;
import com.nordabex.android.core.ui.widget.ptr.internal.EmptyViewHost;

public class PullToRefreshHorizontalListView extends PullToRefreshBase<HorizontalListView> implements EmptyViewHost {

    public PullToRefreshHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected HorizontalListView createRefreshableView(Context context, AttributeSet attrs) {
        HorizontalListView lv = new HorizontalListView(context, attrs);
        lv.setId(android.R.id.list);
        return lv;
    }

    @Override
    public void setEmptyView(View emptyView) {
        attachEmptyView(emptyView);
        setEmptyViewInternal(emptyView);
    }

    @Override
    public void setEmptyViewInternal(View emptyView) {
        mRefreshableView.setEmptyView(emptyView);
    }
}
