/*
 * Lists paged data through a PullToRefreshHelper, with the fragment itself acting as the page data
 * source. onCreateView inflates the layout and binds the helper to the pull-to-refresh view. It
 * then sets load-more from isReloadEnabled, installs the click listener and a transparent
 * selector, and starts a load. initView does the same wiring without starting a load. Instead it
 * sets replace-on-refresh off and pending reload on. The helper-backed methods require one of
 * these two to have run first, since mPtrHelper is null until then.
 */
package com.nordabex.android.core.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.nordabex.android.core.R;

import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.core.ui.widget.PullToRefreshHelper;
import com.nordabex.android.core.ui.widget.ptr.PullToRefreshAdapterViewBase;
import com.nordabex.android.download.ImageLoader;

import java.util.List;

public abstract class PullRefreshFragment<T> extends BaseFragment implements
        PullToRefreshHelper.PageDataSource<T> {

    public PullToRefreshHelper<T> mPtrHelper;

    protected PullToRefreshAdapterViewBase<?> mAdapterViewBase;

    protected ImageLoader mImageLoader;

    /**
     * Holds the size of the last non-empty data list; it is not reset when an empty or null list
     * arrives.
     */
    protected int mListCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mImageLoader = new ImageLoader(getActivity());
        View view = inflater.inflate(getLayoutId(), container, false);
        mAdapterViewBase = (PullToRefreshAdapterViewBase<?>) view.findViewById(getPtrViewId());
        mPtrHelper = PullToRefreshHelper.create(mAdapterViewBase, this);
        mPtrHelper.setLoadMoreEnabled(isReloadEnabled());
        mAdapterViewBase.setOnItemClickListener(getOnItemClickListener());

        ((AbsListView) mAdapterViewBase.getRefreshableView())
                .setSelector(new ColorDrawable(Color.TRANSPARENT));

        // Passing false starts the first load as soon as the view is built.
        mPtrHelper.refresh(false);

        return view;
    }

    /**
     * Returns the view without triggering a load. Callers start it later through load.
     */
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        mImageLoader = new ImageLoader(getActivity());
        View view = inflater.inflate(getLayoutId(), container, false);
        mAdapterViewBase = (PullToRefreshAdapterViewBase<?>) view.findViewById(getPtrViewId());
        mPtrHelper = PullToRefreshHelper.create(mAdapterViewBase, this);
        mPtrHelper.setLoadMoreEnabled(isReloadEnabled());
        mAdapterViewBase.setOnItemClickListener(getOnItemClickListener());

        ((AbsListView) mAdapterViewBase.getRefreshableView())
                .setSelector(new ColorDrawable(Color.TRANSPARENT));

        setClearOnReload(false);
        setShowFirstLoading(true);

        return view;
    }
    
    protected final void add(T item) {
        mPtrHelper.addItem(item);
    }

    protected final T getLast() {
        return mPtrHelper.getLastItem();
    }

    protected final void scrollToBottom() {
        mPtrHelper.scrollToBottom();
    }

    /**
     * Only redraws the adapter with its current items; it fetches no new data.
     */
    protected final void refresh() {
        mPtrHelper.getAdapter().notifyDataSetChanged();
    }

    public final void load(boolean ready) {
        mPtrHelper.refresh(ready);
    }

    public final void setClearOnReload(boolean clearOnReload) {
        mPtrHelper.setReplaceOnRefresh(clearOnReload);
    }

    public final void setShowFirstLoading(boolean showFirstLoading) {
        mPtrHelper.setPendingReload(showFirstLoading);
    }

    @Override
    public void onResponse(String response) {

    }

    @Override
    public void onDataLoaded(List<T> data, List<T> newData) {
        // A null or empty list, such as a first page with no results, hands the helper's empty
        // view to onInitEmptyView for the subclass to fill.
        if (data == null || data.size() == 0) {
            onInitEmptyView(mPtrHelper.getEmptyView());
        } else {
            mListCount = data.size();
        }
    }

    /**
     * Default false disables load-more; subclasses return true to page further.
     */
    protected boolean isReloadEnabled() {
        return false;
    }

    // 空view
    protected void onInitEmptyView(final EmptyView emptyView) {

    }

    protected abstract AdapterView.OnItemClickListener getOnItemClickListener();

    protected int getPtrViewId() {
        return R.id.grid;
    }

    protected abstract int getLayoutId();

}
