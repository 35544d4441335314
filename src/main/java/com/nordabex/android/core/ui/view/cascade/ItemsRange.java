package com.nordabex.android.core.ui.view.cascade;

/**
 * A run of wheel item indexes: count items from first.
 */
public class ItemsRange {
	private final int first;
	private final int count;

	public ItemsRange(int first, int count) {
		this.first = first;
		this.count = count;
	}

	public int getFirst() {
		return first;
	}

	public int getLast() {
		return first + count - 1;
	}

	public int getCount() {
		return count;
	}

	public boolean contains(int index) {
		return index >= first && index <= getLast();
	}
}
