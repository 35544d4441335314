/*
 * A horizontal pull-to-refresh list that hands loading, filtering, the empty view and its adapter
 * to a helper made in setPtrCallbackable, which must be called before the methods that use the
 * helper.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.core.ui.widget.ptr.PullToRefreshHorizontalListView;

import java.util.List;

public class YHListView extends PullToRefreshHorizontalListView {
    
    private PtrHelper mPtrHelper;

    public YHListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public <T extends Object> void setPtrCallbackable(PtrHelper.Callback<T> ptrCallback) {
        mPtrHelper = PtrHelper.create(this, ptrCallback);
        // The helper keeps existing items on reload, and its adapter is attached to the inner list
        // view here.
        mPtrHelper.setClearOnReload(false);
        getRefreshableView().setAdapter(mPtrHelper.getAdapter());
    }
    
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }
    
    public EmptyView getEmtpyView() {
        return mPtrHelper.getEmptyView();
    }
    
    public void setEmtpyView(EmptyView emptyView) {
        mPtrHelper.setEmptyView2(emptyView);
    }
    
    public <T extends Object> void setListFilter(final PtrHelper.ListFilter<T> filter) {
        mPtrHelper.setListFilter(filter);
        // The filter takes effect at once, not on the next load.
        mPtrHelper.applyFilter();
    }
    
    @SuppressWarnings("unchecked")
    public <T extends Object> List<T> getList() {
        return mPtrHelper.getList();
    }
    
    /**
     * 刷新列表 
     */
    public void refresh() {
        // Only redraws items from the current list; nothing is loaded.
        mPtrHelper.getAdapter().notifyDataSetChanged();
    }
    
    public void load(boolean reload) {
        mPtrHelper.load(reload);
    }

    /**
     * The empty body makes requests to show the refreshing state do nothing on this view.
     */
    @Override public void setRefreshing() { }
}
