/*
 * Abstract base fragment that inflates a layout holding a pull-to-refresh list, registers itself
 * as that list's data callback, and gives subclasses helpers that forward loading, refreshing and
 * item removal to the list's PtrHelper. Subclasses change its behaviour by overriding the layout,
 * click-listener, reload and empty-view hooks. onCreateView must have run before any helper is
 * called, because mListView is only assigned there.
 */
package com.nordabex.android.core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.nordabex.android.core.ResourceIds.ColorIds;
import com.nordabex.android.core.ResourceIds.Id;
import com.nordabex.android.core.ResourceIds.Layout2;
import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.core.ui.widget.PtrHelper;
import com.nordabex.android.core.ui.widget.YListView;

import java.util.List;

abstract public class ListFragment<T> extends BaseInnerFragment implements
        PtrHelper.Callback<T> {

	protected int mListCount;
	protected YListView mListView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(getLayoutId(), null);

		TextView txt = (TextView) view.findViewById(Id.txt);
		if (txt != null) {
			// The optional title text is this fragment's toString(), so a subclass can label the
			// screen by overriding toString.
			txt.setText(toString());
		}

		mListView = (YListView) view.findViewById(Id.list);
		mListView.setOnItemClickListener(getOnItemClickListener());
		mListView.setPtrCallbackable(this);
		// Reload support comes from the isReloadEnabled hook, which returns false unless a
		// subclass overrides it.
		mListView.getPtrHelper().setReloadEnabled(isReloadEnabled());
		mListView.getRefreshableView().setSelector(
				ColorIds.transparent);
		mListView.getRefreshableView().setDividerHeight(0);

		return view;
	}

	protected boolean isReloadEnabled() {
		return false;
	}

	protected int getLayoutId() {
		return Layout2.fragment_list;
	}

	protected AdapterView.OnItemClickListener getOnItemClickListener() {
		return null;
	}

	@Override
	public void onDataLoaded(List<T> result, List<T> all) {
		// A null or empty result leaves mListCount at its previous value and hands the helper's
		// empty view to onInitEmptyView. A result of 3 items sets mListCount to 3.
		if (result == null || result.size() == 0) {
			onInitEmptyView(mListView.getPtrHelper().getEmptyView());
		} else {
			mListCount = result.size();
		}
	}

	@Override
	public void onResponse(String msg) {
	}

	protected void onInitEmptyView(EmptyView mEmptyView) {

	}

	final protected void load(boolean force) {
		mListView.load(force);
	}

	final protected void refresh() {
		mListView.refresh();
	}

	final protected void setClearOnReload(boolean clearOnReload) {
		mListView.getPtrHelper().setClearOnReload(clearOnReload);
	}

	final protected void remove(T item) {
		PtrHelper helper = mListView.getPtrHelper();
		// The adapter is only notified when the list actually contained the item, as judged by
		// List.remove's equals check.
		if (helper.getList().remove(item)) {
			helper.getAdapter().notifyDataSetChanged();
		}
	}

}
