/*
 * A frame that holds a HorizontalListView and an optional empty view, showing one or the other.
 * Adapter changes reach it through a data set observer registered on the adapter, which reveals
 * the list once the adapter reports items.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

public class FHorizontalListView extends FrameLayout {

    private View mEmptyView;
    private BaseAdapter mAdapter;
    private HorizontalListView mHorizontalListView;
    private DataSetObserver mDataSetObserver = new DataSetObserver() {

        @Override
        public final void onChanged() {
            // Only a change that leaves items in the adapter shows the list; a change to zero
            // items leaves visibility as it is.
            if (mAdapter.getCount() > 0) {
                mHorizontalListView.setVisibility(View.VISIBLE);
                if (mEmptyView != null) {
                    mEmptyView.setVisibility(View.INVISIBLE);
                }
            }
        }

    };

    public FHorizontalListView(Context context, AttributeSet attrs, HorizontalListView parent) {
        super(context, attrs);
        mHorizontalListView = parent;
        addView(mHorizontalListView);
    }

    public void setEmptyView(View emptyView) {
        // Removing the previous empty view keeps at most one empty view as a child; while one is
        // set, the list stays hidden until the adapter notifies a change with items.
        if (mEmptyView != null) {
            removeView(mEmptyView);
        }
        mEmptyView = emptyView;
        if (mEmptyView != null) {
            mHorizontalListView.setVisibility(View.INVISIBLE);
            addView(mEmptyView);
        } else {
            mHorizontalListView.setVisibility(View.VISIBLE);
        }
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregistering first stops a replaced adapter from changing visibility here.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        mHorizontalListView.setAdapter(mAdapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mHorizontalListView.setOnItemClickListener(listener);
    }

    public ListAdapter getAdapter() {
        return mHorizontalListView.getAdapter();
    }

}
