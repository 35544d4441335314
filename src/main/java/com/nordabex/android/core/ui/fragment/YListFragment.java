/*
 * Shows a pull-to-refresh YListView, with the fragment registered as its PtrHelper callback.
 * onCreateView inflates the layout and uses the fragment's toString() as the title when a title
 * view exists. It turns reload off on the list's helper and strips the selector and dividers.
 * Loading only starts when a subclass calls loadData. Empty results go to initEmptyView.
 */
package com.nordabex.android.core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.core.ui.widget.PtrHelper;
import com.nordabex.android.core.ui.widget.YListView;

import java.util.List;
import com.nordabex.android.student.R;

public abstract class YListFragment<T> extends PagerChildFragment implements
        PtrHelper.Callback<T> {

    protected YListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), null);
        TextView title = (TextView) view.findViewById(R.id.title_txt);
        if (title != null) {
            title.setText(toString());
        }
        // The layout must contain a YListView with id list; later calls such as loadData use this
        // field and need onCreateView to have run.
        listView = (YListView) view.findViewById(R.id.list);
        listView.setOnItemClickListener(null);
        listView.setPtrCallbackable(this);
        listView.getPtrHelper().setReloadEnabled(false);
        listView.getRefreshableView().setSelector(R.color.transparent);
        listView.getRefreshableView().setDividerHeight(0);
        return view;
    }

    @Override
    public void onResponse(String response) {

    }

    @Override
    public void onDataLoaded(List<T> data, List<T> newData) {
        // A null or empty result lets subclasses fill the helper's empty view through
        // initEmptyView.
        if (data == null || data.size() == 0) {
            initEmptyView(listView.getPtrHelper().getEmptyView());
        } else {
            data.size();
        }
    }

    protected void initEmptyView(EmptyView emptyView) {

    }

    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    /**
     * Starts a load through the list view's own helper, which reports back through onDataLoaded.
     */
    protected final void loadData(boolean showDialog) {
        listView.load(true);
    }
}
