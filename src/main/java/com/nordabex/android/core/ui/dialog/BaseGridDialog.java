/*
 * A pull-to-refresh grid dialog. It supplies the grid layout and view id to BasePtrDialog, sets
 * the grid to three columns and gives subclasses one ImageLoader per dialog, built in either
 * constructor.
 */
package com.nordabex.android.core.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.GridView;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.util.ImageLoader;

public abstract class BaseGridDialog<T> extends BasePtrDialog<T> {
    protected final ImageLoader mImageLoader;

    public BaseGridDialog(Context context) {
        super(context);
        mImageLoader = new ImageLoader(context);
    }

    public BaseGridDialog(Context context, int theme) {
        super(context, theme);
        mImageLoader = new ImageLoader(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The column count must be set after super.onCreate. That call runs setContentView, which
        // is the step that assigns mAdapterViewBase.
        super.onCreate(savedInstanceState);
        ((GridView) mAdapterViewBase.getRefreshableView()).setNumColumns(3);
    }

    @Override
    protected AdapterView.OnItemClickListener getOnItemClickListener() {
        // Returning null means no item click listener is registered on the grid.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.Layout2.dialog_grid;
    }

    @Override
    protected int getPtrViewId() {
        return ResourceIds.Id.grid;
    }
}
