/*
 * Shows a three-column grid for a fragment nested in a container and lets the grid drive loading
 * through this fragment as its PtrHelper callback. The response and data hooks do nothing here, so
 * subclasses handle results by overriding them.
 */
package com.nordabex.android.core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.ui.widget.YGridView;
import com.nordabex.android.core.ui.widget.PtrHelper;

import java.util.List;

public abstract class GridFragment<T> extends BaseInnerFragment implements PtrHelper.Callback<T> {

    private YGridView mYGridView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(getLayoutId(), null);
        TextView txt = (TextView) contentView.findViewById(ResourceIds.Id.txt);
        // The layout must contain the txt id, which shows the fragment's toString.
        txt.setText(this.toString());

        mYGridView = (YGridView) contentView.findViewById(ResourceIds.Id.grid);
        mYGridView.setNumColumns(3);
        // The grid receives this fragment as its callback.
        mYGridView.setPtrCallbackable(this);
        return contentView;
    }

    protected int getLayoutId() {
        return ResourceIds.Layout2.fragment_grid;
    }

    protected final void load(boolean reload) {
        // Delegates to the grid, so it needs onCreateView to have run first.
        mYGridView.load(reload);
    }

    @Override
    public void onResponse(String json) {

    }

    @Override
    public void onDataLoaded(List<T> first, List<T> more) {

    }
}
