package com.nordabex.android.core.ui.view.cascade;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

/**
 * Abstract wheel adapter provides common functionality for adapters.
 */
public abstract class CascadeAdapter implements WheelViewAdapter {

	// Observers
	private List<DataSetObserver> observers;

	/**
	 * Constructor
	 */
	public CascadeAdapter() {
	}

	/**
	 * Register an observer that is called when changes happen to the data used
	 * by this adapter.
	 * 
	 * @param observer
	 *            the observer.
	 */
	public void registerDataSetObserver(DataSetObserver observer) {
		// The list is created on first registration; unregistering before that does nothing.
		if (observers == null)
			observers = new LinkedList<DataSetObserver>();

		// Duplicates are not checked. An observer registered twice is stored twice, and one
		// unregister removes only one copy.
		observers.add(observer);
	}

	/**
	 * Unregister an observer.
	 * 
	 * @param observer
	 *            the observer to unregister.
	 */
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observers != null)
			observers.remove(observer);
	}

	/**
	 * Gets items count
	 * 
	 * @return the count of wheel items
	 */
	public abstract int getItemsCount();

	/**
	 * Gets a View that displays the wheel item in the specified position
	 * 
	 * @param index
	 *            the item index
	 * @param cachedView
	 *            the old view for reusing if possible
	 * @param parent
	 *            the parent that this view is attached to
	 * @return the wheel item View
	 */
	public abstract View getItemView(int index, View cachedView, ViewGroup parent);

	/**
	 * Gets a View that displays an empty wheel item placed before the first or
	 * after the last wheel item.
	 * 
	 * @param cachedView
	 *            the old view for reusing if possible
	 * @param parent
	 *            the parent that this view is attached to
	 * @return the empty item View, or null if empty items are not needed.
	 */
	public View getEmptyItemView(View cachedView, ViewGroup parent) {
		// Null here means no empty items are placed before or after the list.
		return null;
	}
}
