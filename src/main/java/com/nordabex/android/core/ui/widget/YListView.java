/*
 * A vertical pull-to-refresh list whose loading, filtering and list data go through a helper made
 * in setPtrCallbackable; load, refresh and setListFilter need that call first, while clearData
 * does nothing without it.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.nordabex.android.core.ui.widget.ptr.PullToRefreshListView;

public class YListView extends PullToRefreshListView {
    private PtrHelper mPtrHelper;

    public YListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public <T extends Object> void setPtrCallbackable(PtrHelper.Callback<T> ptrCallback) {
        mPtrHelper = PtrHelper.create(this, ptrCallback);
    }

    public void load(boolean reload) {
        mPtrHelper.load(reload);
    }

    /**
     * 刷新列表 
     */
    public void refresh() {
        // Only tells the adapter its data changed; nothing is reloaded.
        mPtrHelper.getAdapter().notifyDataSetChanged();
    }

    public <T extends Object> void setListFilter(final PtrHelper.ListFilter<T> filter) {
        mPtrHelper.setListFilter(filter);
        // The new filter is applied straight away to the current list.
        mPtrHelper.applyFilter();
    }

    @SuppressWarnings("rawtypes")
    public PtrHelper getPtrHelper() {
        return mPtrHelper;
    }

    public void clearData() {
        if (mPtrHelper != null) {
            mPtrHelper.clearList();
        }
    }
    
}
