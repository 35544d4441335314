package com.nordabex.android.core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.core.ui.widget.PullToRefreshHelper;
import com.nordabex.android.core.ui.widget.YListView;

import java.util.List;

/**
 * Child list page of a PagerFragment, backed by YListView. Load-more is off and list dividers are
 * removed.
 */
public abstract class YListFragment<T> extends PagerChildFragment implements
        PullToRefreshHelper.PageDataSource<T> {

    protected YListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain a YListView under this id. The title view is optional.
        View view = inflater.inflate(getLayoutId(), null);
        TextView title = (TextView) view.findViewById(com.alipay.sdk.app.a.c_2.bP);
        if (title != null) {
            title.setText(toString());
        }
        listView = (YListView) view.findViewById(com.alipay.sdk.app.a.c_2.aw);
        // Rows have no click handler unless a subclass sets one later.
        listView.setOnItemClickListener(null);
        listView.setPtrCallbackable(this);
        listView.getPtrHelper().setLoadMoreEnabled(false);
        listView.getRefreshableView().setSelector(com.alipay.b.b.b_2.p);
        listView.getRefreshableView().setDividerHeight(0);
        return view;
    }

    @Override
    public void onResponse(String response) {

    }

    @Override
    public void onDataLoaded(List<T> data, List<T> newData) {
        // Null and empty lists both go to the empty-view hook.
        if (data == null || data.size() == 0) {
            initEmptyView(listView.getPtrHelper().getEmptyView());
        } else {
            data.size();
        }
    }

    protected void initEmptyView(EmptyView emptyView) {

    }

    protected int getLayoutId() {
        return com.alipay.sdk.a.a_2.B;
    }

    protected final void loadData(boolean showDialog) {
        listView.load(true);
    }
}
