/*
 * Abstract list page that builds a PullToRefreshHelper over the given view, passes itself as the
 * data source, and forwards row adding, last-row reads, scrolling and change notices to that
 * helper. initLoader must run before any forwarding call, because the helper is created there.
 */
package com.nordabex.android.core.ui.widget;

import android.view.View;

import com.nordabex.android.core.ui.widget.ptr.PullToRefreshAdapterViewBase;

import java.util.List;
import java.util.Map;

public abstract class PullRefreshPage<T> implements PullToRefreshHelper.PageDataSource<T> {

    private PullToRefreshAdapterViewBase<?> pullView;
    private PullToRefreshHelper<T> loader;

    public PullRefreshPage(View root, boolean showModeOne) {
        // The root must be a PullToRefreshAdapterViewBase, or this cast throws ClassCastException.
        pullView = (PullToRefreshAdapterViewBase<?>) root;
    }

    protected final void initLoader() {
        loader = PullToRefreshHelper.create(pullView, this);
        loader.setLoadMoreEnabled(false);
        // Posts an appending load after 100 ms rather than a clearing refresh.
        loader.refresh(false);
    }

    public final void addItem(T item) {
        loader.addItem(item);
    }

    public final T getLastItem() {
        return loader.getLastItem();
    }

    public final void scrollToBottom() {
        loader.scrollToBottom();
    }

    public final void notifyDataChanged() {
        loader.getAdapter().notifyDataSetChanged();
    }

    @Override
    public String getMethod() {
        // A null method makes the helper skip the HTTP request and parse the list from null.
        return null;
    }

    @Override
    public void updateParams(Map<String, String> params) {

    }

    @Override
    public void onDataLoaded(List<T> items, List<T> loaded) {
        if (items != null && items.size() != 0) {
            items.size();
        } else {
            // On an empty load this inflates and caches the helper's empty view if none was set.
            loader.getEmptyView();
        }
    }

    @Override
    public void onResponse(String content) {
    }

}
