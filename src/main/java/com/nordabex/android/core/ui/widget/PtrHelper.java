/*
 * Drives a pull-to-refresh view from a paged loader. load posts a delayed message, loadHandler
 * resets or keeps the list and starts a LoadTask, the task fetches a page off the main thread and
 * merges it, and mHandler then ends the spinner and toggles the empty view. mLoading is shared by
 * these steps and makes any start request a no-op while a load runs. allItems holds the merged
 * rows and mList the rows shown; without a filter they become the same list after a load. A
 * Callback can be wrapped into a Loader that fetches each page with an HTTP GET and parses it.
 */
package com.nordabex.android.core.ui.widget;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.nordabex.android.core.ApiUrls;
import com.nordabex.android.core.R;
import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.core.ui.widget.ptr.PullToRefreshAdapterViewBase;
import com.nordabex.android.core.ui.widget.ptr.PullToRefreshBase;
import com.nordabex.android.core.ui.widget.ptr.internal.EmptyViewHost;
import com.nordabex.android.util.HttpClient2;
import com.nordabex.android.util.Logger;

import app.json.parser.Parser;
import http.LoginManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PtrHelper<T> {
    static final String TAG = "PtrHelper";
    private PullToRefreshBase<?> ptrBase;
    /**
     * Passed to loadPage as the page size; the loader built from a Callback does not use it.
     */
    private int mPageCount = 30;
    private BaseAdapter mAdapter;
    private List<T> mList;
    private List<T> allItems;
    private Loader<T> loader;
    /**
     * Set by startLoad and cleared by the completion handler, stop, or a clearing reload; while it
     * is set, startLoad does nothing.
     */
    private boolean mLoading;
    private PtrHelper<T>.LoadTask loadTask;
    private EmptyView emptyView;
    private boolean reloadEnabled = false;
    private boolean clearOnReload = true;
    private boolean showFirstLoading = false;
    /**
     * Holds the direction last passed to load, which a pull-down refresh reuses.
     */
    private boolean fromStart = true;
    /**
     * When set, row 0 shows the last list item.
     */
    private boolean reverseOrder = false;
    private ListFilter<T> listFilter;

    /**
     * Message 1 (from load(true)) starts a reset load, and message 0 starts an appending load with
     * the spinner shown.
     */
    private Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what > 0) {
                // On refresh the old rows and the empty view are hidden and a running load is
                // cancelled and replaced. Otherwise the spinner is shown only for the first load.
                if (clearOnReload) {
                    ptrBase.setRefreshing();
                    if (emptyView != null) {
                        applyEmptyView(null);
                        emptyView.setVisibility(View.GONE);
                    }
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    mLoading = false;
                } else if (showFirstLoading) {
                    showFirstLoading = false;
                    ptrBase.setRefreshing();
                }
                startLoad(true);
            } else {
                ptrBase.setRefreshing();
                startLoad(false);
            }
        }
    };

    /**
     * Completion handler, reached from LoadTask through notifyLoadCompleted after a 50 or 150 ms
     * delay.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mLoading = false;
            ptrBase.onRefreshComplete();
            // With reload disabled, the view can no longer be pulled once a load finishes; load
            // sets PULL_FROM_START again.
            if (reloadEnabled == false) {
                ptrBase.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            refreshEmptyState();
            if (mList.size() == 0) {
            }
        }
    };

    /**
     * Casts the refreshable view to ListView and selects the last row of the shown list.
     */
    private Handler scrollHandler = new Handler() {
        public void handleMessage(Message msg) {
            ((ListView) ptrBase.getRefreshableView()).setSelection(mList.size() - 1);
        }
    };

    public PtrHelper(PullToRefreshBase<?> base, Loader<T> loader) {
        ptrBase = base;
        this.loader = loader;
        mList = new ArrayList<T>();
        allItems = new ArrayList<T>();
        mAdapter = new ItemListAdapter();

        ptrBase.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ptrBase.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                // A pull-down reruns the last requested direction, so after load(false) it appends
                // instead of reloading.
                startLoad(fromStart);
            }

            @Override
            public void onLoadMore(PullToRefreshBase refreshView) {
                startLoad(false);
            }
        });

        // Only adapter-view bases receive the adapter here.
        if (ptrBase instanceof PullToRefreshAdapterViewBase) {
            ((PullToRefreshAdapterViewBase<?>) ptrBase).setAdapter(mAdapter);
        }
    }

    public static <T> PtrHelper<T> create(PullToRefreshBase<?> base, Callback<T> cb) {
        return new PtrHelper<T>(base, cb);
    }

    /**
     * Wraps the callback into a Loader whose page fetch is a blocking HTTP GET, so loadPage must
     * run on LoadTask's background thread.
     */
    public PtrHelper(PullToRefreshBase<?> base, final Callback<T> cb) {
        this(base, new Loader<T>() {
            private Map params;
            private Parser modelProvider;
            private Handler handler;

            {
                // The parser is created once and reused for every page.
                modelProvider = cb.createModelProvider();
                // Triggered when the server answers with ret 6003
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        LoginManager.getInstance().execute();
                    }
                };
            }

            @Override
            public Object prepareLoad(List<T> list, boolean fromStart) {
                return null;
            }

            @Override
            public List<T> loadPage(int pageCount, Object token, boolean fromStart) {
                // A new map is made for each page and filled only by updateParams; page size and
                // token are not added to it.
                params = new HashMap();
                cb.updateParams(params);

                String response = null;
                String method = cb.getMethod();
                // With no method, no request is sent and the parser is given null.
                if (TextUtils.isEmpty(method)) {
                    try {
                        return modelProvider.parseList(null);
                    } catch (JSONException e) {
                        Logger.error("PtrHelper load fake method ", e);
                    }
                } else {
                    try {
                        response = HttpClient2.get(ApiUrls.hostApiUrl(method), params);
                        // The raw body reaches the callback before parsing, even if parsing then
                        // fails.
                        cb.onResponse(response);
                        List<T> list = modelProvider.parseList(response);
                        Logger.debug(method + " from ptr size: " + list.size());
                        Logger.debug(method + " from ptr response: " + response);
                        if (new JSONObject(response).optInt("ret") == 6003) {
                            handler.sendEmptyMessage(0);
                        }
                        return list;
                    } catch (Exception e) {
                        Logger.error("PtrHelper load " + method, e);
                        Logger.debug("PtrHelper load xxxxx " + response);
                    }
                }
                return null;
            }

            @Override
            public View getView(int position, T t, View convertView, ViewGroup parent) {
                return cb.getView(position, t, convertView, parent);
            }

            @Override
            public void onDataLoaded(List<T> oldList, List<T> newList) {
                cb.onDataLoaded(oldList, newList);
            }
        });
    }

    /**
     * Posts the load to run 100 ms later instead of starting it now, and re-enables pulling from
     * the start after a finished load may have disabled it.
     */
    public void load(boolean start) {
        fromStart = start;
        if (start) {
            loadHandler.sendEmptyMessageDelayed(1, 100);
        } else {
            loadHandler.sendEmptyMessageDelayed(0, 100);
        }
        ptrBase.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    /**
     * A request made while mLoading is set is dropped, not queued.
     */
    private void startLoad(boolean fromStart) {
        if (!mLoading) {
            mLoading = true;
            cancelLoad();
            loadTask = new LoadTask(fromStart);
            loadTask.execute();
        }
    }

    /**
     * Clearing mLoading lets the next load start at once.
     */
    public void stop() {
        cancelLoad();
        mLoading = false;
    }

    private void cancelLoad() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    /**
     * The delay is in milliseconds before mHandler resets the loading state.
     */
    protected final void notifyLoadCompleted(long delay) {
        Logger.debug("ptr notifyLoadCompleted: " + delay);
        mHandler.sendEmptyMessageDelayed(0, delay);
    }

    /**
     * A null list counts as non-empty, so the empty view stays hidden.
     */
    private void refreshEmptyState() {
        if (mList == null || mList.size() != 0) {
            applyEmptyView(null);
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        } else {
            applyEmptyView(emptyView);
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only the shown list is cleared, and the empty view is hidden rather than shown.
     */
    public void clearList() {
        if (mList != null && mAdapter != null) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Passing null detaches any empty view from the host; a host of neither type is left alone.
     */
    private void applyEmptyView(View view) {
        if (ptrBase instanceof PullToRefreshAdapterViewBase) {
            ((PullToRefreshAdapterViewBase<?>) ptrBase).setEmptyView(view);
        } else if (ptrBase instanceof EmptyViewHost) {
            ((EmptyViewHost) ptrBase).setEmptyView(view);
        }
    }

    /**
     * The selection is set now and again at 100, 200 and 500 ms, so rows laid out after the first
     * call still end with the last row selected.
     */
    public void scrollToBottom() {
        scrollHandler.sendEmptyMessage(0);
        scrollHandler.sendEmptyMessageDelayed(0, 100);
        scrollHandler.sendEmptyMessageDelayed(0, 200);
        scrollHandler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * Appends to the shown list only; with a filter set, the row is not in allItems and is dropped
     * on the next applyFilter.
     */
    public void add(T t) {
        mList.add(t);
        mAdapter.notifyDataSetChanged();
        scrollToBottom();
    }

    /**
     * Returns null on an empty list.
     */
    public T getLast() {
        if (mList.size() > 0) {
            return mList.get(mList.size() - 1);
        }
        return null;
    }

    public void setListFilter(ListFilter<T> f) {
        listFilter = f;
    }

    /**
     * With no filter, mList becomes the same list object as allItems, so later adds and clears
     * change both. With a filter, mList is a new list of accepted items in allItems order: a, b, c
     * with b rejected gives a, c.
     */
    public void applyFilter() {
        ListFilter<T> f = this.listFilter;
        if (f == null) {
            mList = allItems;
        } else {
            List<T> ts = new ArrayList<T>();
            for (T t : allItems) {
                if (f.accept(t)) {
                    ts.add(t);
                }
            }
            mList = ts;
        }
        mAdapter.notifyDataSetInvalidated();
        refreshEmptyState();
    }

    /**
     * Positions map onto mList, mirrored when reverseOrder is set: with 5 items, position 0 reads
     * index 4.
     */
    class ItemListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public T getItem(int position) {
            if (reverseOrder) {
                position = mList.size() - 1 - position;
            }
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int index = position;
            if (reverseOrder) {
                index = mList.size() - 1 - position;
            }
            // The row comes from the mirrored index, while the loader receives the unmirrored
            // position.
            return loader.getView(position, mList.get(index), convertView, parent);
        }
    }

    /**
     * prepend is true for a reset load, where the result replaces the rows instead of following
     * them.
     */
    class LoadTask extends AsyncTask<Void, Void, List<T>> {
        private boolean prepend;

        public LoadTask(boolean prepend) {
            this.prepend = prepend;
        }

        @Override
        protected List<T> doInBackground(Void... params) {
            Logger.debug("LoadTask doInBackground");
            // prepareLoad and loadPage run off the main thread; the token from the first is handed
            // to the second.
            Object token = loader.prepareLoad(mList, prepend);
            int count = mPageCount;
            return loader.loadPage(count, token, prepend);
        }

        @Override
        protected void onPostExecute(List<T> result) {
            if (isCancelled()) {
                finish();
                return;
            }

            // A null result keeps the list and an empty appended page keeps it too. Any other
            // result is merged, so an empty reset page clears the list.
            if (result == null) {
                Logger.debug("ptr load task error");
            } else if (result.size() == 0 && !prepend) {
                Logger.debug("ptr load task result=0");
            } else {
                if (isCancelled()) {
                    finish();
                    return;
                }

                // Without a filter, allItems is pointed at the shown list, so the merge below
                // edits mList directly.
                if (listFilter == null) {
                    allItems = mList;
                }
                if (prepend) {
                    // A reset load drops every earlier row: 40 shown rows and a 30-row result
                    // leave 30.
                    allItems.clear();
                    allItems.addAll(0, result);
                } else {
                    allItems.addAll(result);
                }

                // The merged list is the filter source, and applyFilter rebuilds mList from
                // it.
                applyFilter();
                mAdapter.notifyDataSetChanged();
                Logger.debug("ptr notifyDataSetChanged");
            }
            // Runs for every uncancelled result, even an error. It gets the shown list after any
            // merge and the raw page, which is null on error.
            loader.onDataLoaded(mList, result);
            finish();
        }

        private void finish() {
            // Reset loads wait 150 ms before completion, and appends wait 50 ms.
            notifyLoadCompleted(prepend ? 150 : 50);
        }
    }

    /**
     * Replaces the empty view without attaching it; refreshEmptyState applies it when the next
     * load completes.
     */
    public void setEmptyView2(EmptyView v) {
        emptyView = v;
    }

    /**
     * Inflated without a parent on first use and kept; it is shown only when the host accepts it
     * through applyEmptyView.
     */
    public EmptyView getEmptyView() {
        if (emptyView == null) {
            emptyView = (EmptyView) LayoutInflater.from(ptrBase.getContext()).inflate(R.layout.empty_view, null);
        }
        return emptyView;
    }

    public int getPageCount() {
        return mPageCount;
    }

    public void setPageCount(int pageCount) {
        mPageCount = pageCount;
    }

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    public List<T> getList() {
        return mList;
    }

    /**
     * Sorts the shown rows in place without notifying the adapter; with no filter this also
     * reorders allItems.
     */
    public void sort(Comparator<T> comparator) {
        if (mList != null && mList.size() > 1) {
            Collections.sort(mList, comparator);
        }
    }

    public boolean isEmpty() {
        return mList.size() == 0;
    }

    public void setReloadEnabled(boolean b) {
        reloadEnabled = b;
    }

    public void setClearOnReload(boolean b) {
        clearOnReload = b;
    }

    public void setShowFirstLoading(boolean b) {
        showFirstLoading = b;
    }

    public void setReverseOrder(boolean b) {
        reverseOrder = b;
    }

    /**
     * Hooks for the HTTP loader: the method picks the endpoint, updateParams fills the query, and
     * the parser turns the body into rows.
     */
    public abstract static interface Callback<T> {
        Parser<T> createModelProvider();

        String getMethod();

        void updateParams(Map<String, String> params);

        View getView(int position, T t, View convertView, ViewGroup parent);

        void onResponse(String response);

        void onDataLoaded(List<T> oldList, List<T> newList);

    }

    /**
     * Leaves the parser, method, params and row view to subclasses.
     */
    public abstract static class DefaultCallback<T> implements Callback<T> {

        @Override
        public void onResponse(String response) {
        }

        @Override
        public void onDataLoaded(List<T> oldList, List<T> newList) {

        }
    }

    /**
     * prepareLoad and loadPage are called from LoadTask's background thread; getView is called by
     * the adapter and onDataLoaded from onPostExecute.
     */
    public static interface Loader<T> {
        Object prepareLoad(List<T> oldList, boolean fromStart);

        List<T> loadPage(int pageCount, Object token, boolean fromStart);

        View getView(int position, T t, View convertView, ViewGroup parent);

        void onDataLoaded(List<T> oldList, List<T> newList);
    }

    /**
     * Items for which accept returns false are hidden but stay in allItems.
     */
    public static interface ListFilter<T> {
        boolean accept(T t);
    }

}
