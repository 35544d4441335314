/*
 * Base activity for a pull-to-refresh grid: onCreate inflates the layout, finds the YGridView and
 * registers this activity as its PtrHelper callback. After that, load and sort go to the grid and
 * results come back through onDataLoaded, and subclasses adjust it through hooks for layout,
 * clicks, reload and the empty view.
 */
package com.nordabex.android.core.ui;

import android.os.Bundle;
import android.widget.AdapterView;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.core.ui.widget.PtrHelper;
import com.nordabex.android.core.ui.widget.YGridView;

import java.util.Comparator;
import java.util.List;

public abstract class BaseGridActivity<T> extends BaseActivity implements
		PtrHelper.Callback<T> {

	protected YGridView mYGridView;
	protected int mListCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before findViewById; the layout from getLayoutId must contain a YGridView with
		// id grid, or the cast and the calls below fail.
		setContentView(getLayoutId());

		mYGridView = (YGridView) findViewById(ResourceIds.Id.grid);
		mYGridView.setOnItemClickListener(getOnItemClickListener());
		mYGridView.setPtrCallbackable(this);
		mYGridView.getPtrHelper().setReloadEnabled(isReloadEnabled());
		mYGridView.getRefreshableView().setSelector(ResourceIds.Color.transparent);

	}

	protected boolean isReloadEnabled() {
		return false;
	}

	protected int getLayoutId() {
		return ResourceIds.Layout2.fragment_grid;
	}

	protected AdapterView.OnItemClickListener getOnItemClickListener() {
		return null;
	}

	@Override
	public void onDataLoaded(List<T> data, List<T> filterData) {
		// For null or empty data, mListCount keeps its previous value; for 5 items it becomes 5.
		if (data == null || data.size() == 0) {
			onInitEmptyView(mYGridView.getPtrHelper().getEmptyView());
		} else {
			this.mListCount = data.size();
		}
	}

	@Override
	public void onResponse(String response) {
	}

	protected final void load(boolean clearCache) {
		mYGridView.load(clearCache);
	}

	protected final void sort(Comparator<T> c) {
		mYGridView.sort(c);
	}

	protected void onInitEmptyView(EmptyView emptyView) {
	}

}
