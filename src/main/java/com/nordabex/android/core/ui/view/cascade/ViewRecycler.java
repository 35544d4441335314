package com.nordabex.android.core.ui.view.cascade;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * Recycle stores wheel items to reuse.
 */
public class ViewRecycler {
	// references to attached wheel view
	private WheelView wheelView;

	// Cached items
	private List<View> items;

	// Cached empty items
	private List<View> unusedViews;

	/**
	 * Constructor
	 * 
	 * @param wheelView
	 *            the reference to attached wheel view
	 */
	public ViewRecycler(WheelView wheelView) {
		this.wheelView = wheelView;
	}

	/**
	 * Recycles items from specified layout.<br>
	 * Clears all old items and recycles the new ones from layout to be reused
	 * later.
	 * 
	 * @param layout
	 *            the layout containing items to be cached
	 * @param firstItem
	 *            the number of view from left to be cached
	 * @param testable
	 *            tells which item indexes are to be kept
	 * @return the new value of first item number
	 */
	public int recycleItems(LinearLayout layout, int firstItem, // old
																// first
																// item
																// number
			ItemsRange testable) {
		// index is the adapter index of child i. It advances on every pass, but i advances only
		// when a child is kept, because a removal shifts the next child into slot i.
		int index = firstItem;
		for (int i = 0; i < layout.getChildCount();) {
			if (!testable.contains(index)) {
				recycleView(layout.getChildAt(i), index);
				layout.removeViewAt(i);
				// Only removals from the front move the first item. For example, firstItem 3 with
				// items 3 and 4 dropped returns 5.
				if (i == 0) {
					firstItem++;
				}
			} else {
				i++;
			}
			index++;
		}
		return firstItem;
	}

	/**
	 * Gets item view
	 * 
	 * @return the cached view
	 */
	public View getItemView() {
		return pollFirst(items);
	}

	/**
	 * Gets empty item view
	 * 
	 * @return the cached empty view
	 */
	public View getUnusedView() {
		return pollFirst(unusedViews);
	}

	/**
	 * Clears all views
	 */
	public void clearAll() {
		if (items != null) {
			items.clear();
		}
		if (unusedViews != null) {
			unusedViews.clear();
		}
	}

	/**
	 * Add view to specified cache. Creates a cache list if it is null.
	 * 
	 * @param view
	 *            the view to be cached
	 * @param cache
	 *            the cache list
	 * @return the cache list
	 */
	private List<View> addToList(View view, List<View> cache) {
		if (cache == null) {
			cache = new LinkedList<View>();
		}
		cache.add(view);
		return cache;
	}

	/**
	 * Adds view to cache. Determines view type (item view or empty one) by
	 * index.
	 * 
	 * @param view
	 *            the view to be cached
	 * @param index
	 *            the index of view
	 */
	private void recycleView(View view, int index) {
		int count = wheelView.getViewAdapter().getItemsCount();

		// On a non-cyclic wheel, out-of-range indexes are empty padding views and go to their own
		// cache.
		if ((index < 0 || index >= count) && !wheelView.isCyclic()) {
			// empty view
			unusedViews = addToList(view, unusedViews);
		} else {
			// Wraps negative indexes into range. For example, -1 with count 5 becomes 4.
			while (index < 0) {
				index = count + index;
			}
			index %= count;
			items = addToList(view, items);
		}
	}

	/**
	 * Gets view from specified cache.
	 * 
	 * @param cache
	 *            the cache
	 * @return the first view from cache.
	 */
	private View pollFirst(List<View> cache) {
		View result = null;
		// Views are handed back oldest first. Returns null when the cache is empty or was never
		// created.
		if (cache != null && cache.size() > 0) {
			result = cache.get(0);
			cache.remove(0);
		}
		return result;
	}
}
