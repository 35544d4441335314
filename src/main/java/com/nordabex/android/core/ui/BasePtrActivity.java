/*
 * Base for a list or grid screen driven by PtrHelper. onCreate inflates the subclass layout, finds
 * the pull-to-refresh view and wraps it in a PtrHelper with this activity as its callback. The
 * final helpers forward to that PtrHelper, and onDataLoaded either records the item count or hands
 * the empty view to subclasses.
 */
package com.nordabex.android.core.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.core.ui.widget.PtrHelper;
import com.nordabex.android.core.ui.widget.ptr.PullToRefreshAdapterViewBase;
import com.nordabex.android.util.ImageLoader;

import java.util.List;

public abstract class BasePtrActivity<T> extends BaseActivity implements PtrHelper.Callback<T> {
	protected PtrHelper<T> mPtrHelper;
	protected ImageLoader mImageLoader;
	protected int mListCount;

	protected Activity mActivity;
	protected PullToRefreshAdapterViewBase<?> mAdapterViewBase;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		mImageLoader = new ImageLoader(this);
		mActivity = this;
		// The view with id getPtrViewId, grid by default, must be a PullToRefreshAdapterViewBase
		// or this cast throws.
		mAdapterViewBase = (PullToRefreshAdapterViewBase<?>) findViewById(getPtrViewId());
		mPtrHelper = PtrHelper.create(mAdapterViewBase, this);
		mPtrHelper.setReloadEnabled(isReloadEnabled());
		mAdapterViewBase.setOnItemClickListener(getOnItemClickListener());

        ((AbsListView) mAdapterViewBase.getRefreshableView()).setSelector(new ColorDrawable(Color.TRANSPARENT));

        // Defaults keep items on reload and show loading on the first load; subclasses can change
        // both after super.onCreate.
        setClearOnReload(false);
		setShowFirstLoading(true);
	}

	protected abstract int getLayoutId();

	protected abstract AdapterView.OnItemClickListener getOnItemClickListener();

	protected final void add(T item) {
		mPtrHelper.add(item);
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

    public final void load(boolean showLoading) {
        mPtrHelper.load(showLoading);
    }

    public final void setClearOnReload(boolean clearOnReload) {
        mPtrHelper.setClearOnReload(clearOnReload);
    }

	public final void setShowFirstLoading(boolean showFirstLoading) {
		mPtrHelper.setShowFirstLoading(showFirstLoading);
	}

	protected boolean isReloadEnabled() {
		return false;
	}

	@Override
	public void onResponse(String url) {
	}

	@Override
	public void onDataLoaded(List<T> list, List<T> newList) {
		// A null or empty list leaves mListCount at its previous value and passes the helper's
		// empty view to onInitEmptyView.
		if (list == null || list.size() == 0) {
			onInitEmptyView(mPtrHelper.getEmptyView());
		} else {
			mListCount = list.size();
		}
	}

	protected void onInitEmptyView(EmptyView emptyView) {
	}

	protected int getPtrViewId() {
		return ResourceIds.Id.grid;
	}
}
