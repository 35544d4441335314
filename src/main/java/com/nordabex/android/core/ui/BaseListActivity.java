/*
 * Base activity for a pull-to-refresh list: onCreate inflates the layout, finds the YListView and
 * registers this activity as its PtrHelper callback. Loading, filtering and the helper are then
 * reached through the list, and results come back through onDataLoaded.
 */
package com.nordabex.android.core.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AdapterView;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.core.ui.widget.PtrHelper;
import com.nordabex.android.core.ui.widget.YListView;

import java.util.List;

public abstract class BaseListActivity<T>
		extends BaseActivity implements PtrHelper.Callback<T> {

	protected YListView mListView;
	protected Activity mActivity;
	protected int mListCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before findViewById; the layout must hold a YListView with id list.
		setContentView(getLayoutId());

		mActivity = this;

		mListView = (YListView) findViewById(ResourceIds.Id.list);
		mListView.setOnItemClickListener(getOnItemClickListener());
		mListView.setPtrCallbackable(this);
		mListView.getPtrHelper().setReloadEnabled(isReloadEnabled());

	}

	protected boolean isReloadEnabled() {
		return false;
	}

	protected int getLayoutId() {
		return ResourceIds.Layout2.fragment_list;
	}

	protected AdapterView.OnItemClickListener getOnItemClickListener() {
		return null;
	}

	@Override
	public void onDataLoaded(List<T> data, List<T> filterData) {
		// Null or empty data hands the helper's empty view to onInitEmptyView and leaves
		// mListCount unchanged; otherwise the size is recorded, so 12 items gives 12. filterData
		// is not read here.
		if (data == null || data.size() == 0) {
			onInitEmptyView(mListView.getPtrHelper().getEmptyView());
		} else {
			this.mListCount = data.size();
		}
	}

	@Override
	public void onResponse(String response) {
	}

	protected final void load(boolean clearCache) {
		mListView.load(clearCache);
	}

	public <T> void setListFilter(PtrHelper.ListFilter<T> itemFilter) {
		mListView.setListFilter(itemFilter);
	}

	public PtrHelper getPtrHelper() {
		return mListView.getPtrHelper();
	}

	protected void onInitEmptyView(EmptyView emptyView) {
	}

}
