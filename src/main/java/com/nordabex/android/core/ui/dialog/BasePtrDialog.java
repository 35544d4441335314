/*
 * Pull-to-refresh list handling for dialogs. onCreate calls setContentView with getLayoutId().
 * After BaseDialog sets up the title bar, this code finds the view named by getPtrViewId(), builds
 * a PtrHelper with this dialog as its callback, and starts the first load. The final helper
 * methods forward to mPtrHelper, so they may only be called after that setup.
 */
package com.nordabex.android.core.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.AdapterView;

import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.core.ui.widget.PtrHelper;
import com.nordabex.android.core.ui.widget.ptr.PullToRefreshAdapterViewBase;

import java.util.List;

public abstract class BasePtrDialog<T> extends BaseDialog implements PtrHelper.Callback<T> {
    protected PullToRefreshAdapterViewBase<?> mAdapterViewBase;
    protected PtrHelper<T> mPtrHelper;
    protected int mListCount;

    public BasePtrDialog(Context context) {
        super(context);
    }

    public BasePtrDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        mAdapterViewBase = (PullToRefreshAdapterViewBase<?>) findViewById(getPtrViewId());
        mPtrHelper = PtrHelper.create(mAdapterViewBase, this);
        // isReloadEnabled is read once here. Changes after content setup have no effect.
        mPtrHelper.setReloadEnabled(isReloadEnabled());
        mAdapterViewBase.setOnItemClickListener(getOnItemClickListener());
        // The first load starts as soon as the content is set, with no mask shown.
        mPtrHelper.load(false);
    }

    protected final void add(T object) {
        mPtrHelper.add(object);
    }

    protected final T getLast() {
        return mPtrHelper.getLast();
    }

    protected final void scrollToBottom() {
        mPtrHelper.scrollToBottom();
    }

    protected final void refresh() {
        mPtrHelper.getAdapter().notifyDataSetChanged();
    }

    protected final void load(boolean showMask) {
        mPtrHelper.load(showMask);
    }

    /**
     * mPtrHelper is assigned in setContentView, so this must be called after onCreate.
     * ChatContactDialog calls it right after super.onCreate for this reason.
     */
    public final void setClearOnReload(boolean clearOnReload) {
        mPtrHelper.setClearOnReload(clearOnReload);
    }

    protected boolean isReloadEnabled() {
        return false;
    }

    protected abstract int getLayoutId();

    protected abstract int getPtrViewId();

    protected abstract AdapterView.OnItemClickListener getOnItemClickListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    @Override
    public void onDataLoaded(List<T> objects, List<T> queriedObjects) {
        // A null or empty result only triggers the empty-view hook. mListCount is updated only for
        // non-empty results, so after an empty load it keeps the previous count.
        if (objects == null || objects.size() == 0) {
            onInitEmptyView(mPtrHelper.getEmptyView());
        } else {
            mListCount = objects.size();
        }
    }

    protected void onInitEmptyView(EmptyView emptyView) {
    }

    @Override
    public void onResponse(String response) {

    }
}
