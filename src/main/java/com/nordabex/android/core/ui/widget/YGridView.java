/*
 * A pull-to-refresh grid whose loading and data go through a helper made by setPtrCallbackable,
 * which must be called before load or sort.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.nordabex.android.core.ui.widget.ptr.PullToRefreshGridView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class YGridView extends PullToRefreshGridView {
    private PtrHelper<?> mPtrHelper;
    
    public YGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public <T extends Object> void setPtrCallbackable(PtrHelper.Callback<T> ptrCallback) {
        mPtrHelper = PtrHelper.create(this, ptrCallback);
    }
    
    public void setNumColumns(int numColumns) {
        getRefreshableView().setNumColumns(numColumns);
    }

    public void load(boolean reload) {
        mPtrHelper.load(reload);
    }
    
    @SuppressWarnings("unchecked")
    public <T extends Object> void sort(Comparator<T> c) {
        // The unchecked cast means the comparator must match the list's element type or sorting
        // throws ClassCastException. Sorting is in place and the adapter is notified, so nothing
        // reloads.
        List<T> list = (List<T>) mPtrHelper.getList();
        if(list != null && list.size() > 1) {
            Collections.sort(list, c);
            mPtrHelper.getAdapter().notifyDataSetChanged();
        }
    }

    @SuppressWarnings("rawtypes")
    public PtrHelper getPtrHelper() {
        return mPtrHelper;
    }
}
