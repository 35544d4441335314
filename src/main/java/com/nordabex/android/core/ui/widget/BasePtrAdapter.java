/*
 * Adapts a pull-to-refresh list view to PtrHelper by acting as the helper's callback. The
 * constructor keeps the view, init creates the helper and starts the first load, and the public
 * methods forward to that helper. Subclasses supply parsing and row views, and may override the
 * request hooks.
 */
package com.nordabex.android.core.ui.widget;

import android.view.View;

import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.core.ui.widget.ptr.PullToRefreshAdapterViewBase;

import java.util.List;
import java.util.Map;

public abstract class BasePtrAdapter<T> implements PtrHelper.Callback<T> {
    private PullToRefreshAdapterViewBase<?> mAdapterViewBase;
    private PtrHelper<T> mPtrHelper;
    private int mListCount;

    /**
     * The view must be a PullToRefreshAdapterViewBase or the cast throws. With isInit false, init
     * must run before any other method, since each one uses the helper it creates.
     */
    public BasePtrAdapter(View listView, boolean isInit) {
        mAdapterViewBase = (PullToRefreshAdapterViewBase<?>) listView;
        if (isInit) {
            init();
        }
    }

    protected final void init() {
        mPtrHelper = PtrHelper.create(mAdapterViewBase, this);
        mPtrHelper.setReloadEnabled(isReloadEnabled());
        // Passing false schedules a non-reset load after the helper's 100 ms delay.
        mPtrHelper.load(false);
    }

    public final void add(T t) {
        mPtrHelper.add(t);
    }

    public final T getLast() {
        return mPtrHelper.getLast();
    }

    public final void scrollToBottom() {
        mPtrHelper.scrollToBottom();
    }

    public final void refresh() {
        mPtrHelper.getAdapter().notifyDataSetChanged();
    }

    public final void load(boolean isFirst) {
        mPtrHelper.load(isFirst);
    }

    public final void setClearOnReload(boolean clear) {
        mPtrHelper.setClearOnReload(clear);
    }

    /**
     * 可见区域是否可以下拉加载
     */
    protected boolean isReloadEnabled() {
        return false;
    }

    public final void notifyDataSetChanged() {
        mPtrHelper.getAdapter().notifyDataSetChanged();
    }

    @Override
    public String getMethod() {
        return null;
    }

    @Override
    public void updateParams(Map<String, String> params) {

    }

    @Override
    public void onDataLoaded(List<T> oldList, List<T> newList) {
        if (oldList == null || oldList.size() == 0) {
            onInitEmptyView(mPtrHelper.getEmptyView());
        } else {
            mListCount = oldList.size();
        }
    }

    protected void onInitEmptyView(EmptyView emptyView) {
    }

    @Override
    public void onResponse(String response) {

    }

}
