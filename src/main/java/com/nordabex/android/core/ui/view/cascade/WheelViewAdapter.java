package com.nordabex.android.core.ui.view.cascade;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter for wheel view.
 */
public interface WheelViewAdapter {

	/**
	 * Creates a view for item with specified index.
	 * 
	 * @param position
	 *            Position of an item in adapter.
	 * @param convertView
	 *            View to be recycled.
	 * @param parent
	 *            Parent of this item.
	 * @return the view for item with specified position.
	 */
	View getItemView(int position, View convertView, ViewGroup parent);

	/**
	 * Returns an empty (unused) item view.
	 * 
	 * @param recycle
	 *            The old view which can be recycled.
	 * @param parent
	 *            The parent of the view.
	 * @return An empty view.
	 */
	View getEmptyItemView(View recycle, ViewGroup parent);

	/**
	 * Returns total number of items in adapter.
	 * 
	 * @return The number of items.
	 */
	int getItemsCount();

	/*
	 * Registers an observer of data set changes.
	 */
	void registerDataSetObserver(DataSetObserver observer);

	/*
	 * Unregisters an observer of data set changes.
	 */
	void unregisterDataSetObserver(DataSetObserver observer);
}
