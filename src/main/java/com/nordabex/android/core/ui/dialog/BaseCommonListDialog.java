/*
 * Template for dialogs built around a single list. Subclasses supply the row count, the row views
 * and the click handling, and this class wires them to a ListView. initListView creates an adapter
 * and a click listener that both just forward to those abstract methods. A subclass must therefore
 * call it after setting its content view and before using mAdapter, which is null until then.
 */
package com.nordabex.android.core.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * @function 基础列表对话框
 * 
 */
public abstract class BaseCommonListDialog extends BaseDialog {
	private ListView mListView;
	protected ListViewAdapter mAdapter;

	public BaseCommonListDialog(Context context) {
		super(context);
	}

	protected void initListView(final ListView listView) {
		mListView = listView;

		mAdapter = new ListViewAdapter();
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new ItemClickListener());
	}

	protected abstract int getCount();

	protected abstract View getView(final int position, View convertView,
			ViewGroup parent);

	protected abstract void onItemClick(AdapterView<?> parent, View view,
			int position, long id);

	public class ListViewAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return BaseCommonListDialog.this.getCount();
		}

		@Override
		public Object getItem(final int position) {
			return null;
		}

		@Override
		public long getItemId(final int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				final ViewGroup parent) {
			// Building the row is left to the subclass, including whether convertView is reused.
			return BaseCommonListDialog.this.getView(position, convertView,
					parent);
		}
	}

	final class ItemClickListener implements AdapterView.OnItemClickListener {
		private BaseCommonListDialog outer = BaseCommonListDialog.this;

		@Override
		public final void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Each click is forwarded unchanged to the subclass's onItemClick.
			outer.onItemClick(parent, view, position, id);
		}
	}
}
