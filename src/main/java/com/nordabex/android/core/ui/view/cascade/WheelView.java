package com.nordabex.android.core.ui.view.cascade;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * A vertical wheel of adapter rows: drag or fling to turn it, the row in the middle is the
 * current item.
 */
public class WheelView extends View {

	private int currentItem = 0;
	private int visibleItems = 5;
	private int itemHeight = 0;
	private boolean cyclic = false;

	private WheelScroller scroller;
	private boolean scrollingPerformed;
	private int scrollingOffset;

	private LinearLayout itemsLayout;
	private int firstItem;
	private WheelViewAdapter viewAdapter;
	private ViewRecycler recycle = new ViewRecycler(this);
	private Paint linePaint = new Paint();

	private List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();

	private DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			invalidateWheel(false);
		}

		@Override
		public void onInvalidated() {
			invalidateWheel(true);
		}
	};

	private WheelScroller.ScrollListener scrollingListener = new WheelScroller.ScrollListener() {
		public void onStarted() {
			scrollingPerformed = true;
		}

		public void onScroll(int distance) {
			doScroll(distance);
			int height = getHeight();
			if (scrollingOffset > height || scrollingOffset < -height) {
				scrollingOffset = scrollingOffset > 0 ? height : -height;
				scroller.stopScroll();
			}
		}

		public void onScrollFinished() {
			scrollingPerformed = false;
			scrollingOffset = 0;
			invalidate();
		}

		public void onJustify() {
			if (Math.abs(scrollingOffset) > 1) {
				scroller.startScroll(scrollingOffset, 0);
			}
		}
	};

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new WheelScroller(getContext(), scrollingListener);
		linePaint.setColor(Color.LTGRAY);
	}

	public WheelView(Context context) {
		this(context, null);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
	}

	public WheelViewAdapter getViewAdapter() {
		return viewAdapter;
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		if (viewAdapter != null) {
			viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		viewAdapter = adapter;
		if (viewAdapter != null) {
			viewAdapter.registerDataSetObserver(dataObserver);
		}
		invalidateWheel(true);
	}

	public void addChangedListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void removeChangedListener(OnWheelChangedListener listener) {
		changingListeners.remove(listener);
	}

	protected void notifyChangingListeners(int oldValue, int newValue) {
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, oldValue, newValue);
		}
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Out-of-range indexes wrap on a cyclic wheel and are ignored otherwise. */
	public void setCurrentItem(int index) {
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		int count = viewAdapter.getItemsCount();
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			while (index < 0) {
				index += count;
			}
			index %= count;
		}
		if (index != currentItem) {
			scrollingOffset = 0;
			int old = currentItem;
			currentItem = index;
			notifyChangingListeners(old, currentItem);
			invalidate();
		}
	}

	public boolean isCyclic() {
		return cyclic;
	}

	public void setCyclic(boolean isCyclic) {
		cyclic = isCyclic;
		invalidateWheel(false);
	}

	public void invalidateWheel(boolean clearCaches) {
		if (clearCaches) {
			recycle.clearAll();
			if (itemsLayout != null) {
				itemsLayout.removeAllViews();
			}
			scrollingOffset = 0;
		} else if (itemsLayout != null) {
			recycle.recycleItems(itemsLayout, firstItem, new ItemsRange(0, 0));
		}
		invalidate();
	}

	private int getItemHeight() {
		if (itemHeight != 0) {
			return itemHeight;
		}
		if (itemsLayout != null && itemsLayout.getChildAt(0) != null) {
			itemHeight = itemsLayout.getChildAt(0).getHeight();
			return itemHeight;
		}
		return getHeight() / visibleItems;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		buildViewForMeasuring();
		int width = MeasureSpec.getSize(widthMeasureSpec);
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
			itemsLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			width = Math.max(itemsLayout.getMeasuredWidth(), getSuggestedMinimumWidth());
			if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
				width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
			}
		}
		itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			View first = itemsLayout.getChildAt(0);
			if (first != null) {
				itemHeight = first.getMeasuredHeight();
			}
			int desired = Math.max(itemHeight * visibleItems, getSuggestedMinimumHeight());
			height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(desired, height) : desired;
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		itemsLayout.layout(0, 0, r - l, b - t);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
			updateView();
			int top = (currentItem - firstItem) * getItemHeight() + (getItemHeight() - getHeight()) / 2;
			canvas.save();
			canvas.translate(0, -top + scrollingOffset);
			itemsLayout.draw(canvas);
			canvas.restore();
			int center = getHeight() / 2;
			int half = getItemHeight() / 2;
			canvas.drawLine(0, center - half, getWidth(), center - half, linePaint);
			canvas.drawLine(0, center + half, getWidth(), center + half, linePaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || viewAdapter == null) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		if (event.getAction() == MotionEvent.ACTION_UP && !scrollingPerformed) {
			// a tap above or below the middle turns the wheel to the tapped row
			int distance = (int) event.getY() - getHeight() / 2;
			int items = (distance > 0 ? distance + getItemHeight() / 2 : distance - getItemHeight() / 2) / getItemHeight();
			if (items != 0 && isValidItemIndex(currentItem + items)) {
				scroller.startScroll(-items * getItemHeight(), 0);
			}
		}
		return scroller.onTouchEvent(event);
	}

	/** Moves the wheel by delta pixels, turning the current item over each whole row passed. */
	private void doScroll(int delta) {
		scrollingOffset += delta;
		int itemHeight = getItemHeight();
		int count = scrollingOffset / itemHeight;
		int pos = currentItem - count;
		int itemCount = viewAdapter.getItemsCount();
		int fixPos = scrollingOffset % itemHeight;
		if (Math.abs(fixPos) <= itemHeight / 2) {
			fixPos = 0;
		}
		if (cyclic && itemCount > 0) {
			if (fixPos > 0) {
				pos--;
				count++;
			} else if (fixPos < 0) {
				pos++;
				count--;
			}
			while (pos < 0) {
				pos += itemCount;
			}
			pos %= itemCount;
		} else if (pos < 0) {
			count = currentItem;
			pos = 0;
		} else if (pos >= itemCount) {
			count = currentItem - itemCount + 1;
			pos = itemCount - 1;
		} else if (pos > 0 && fixPos > 0) {
			pos--;
			count++;
		} else if (pos < itemCount - 1 && fixPos < 0) {
			pos++;
			count--;
		}
		int offset = scrollingOffset;
		if (pos != currentItem) {
			setCurrentItem(pos);
		} else {
			invalidate();
		}
		scrollingOffset = offset - count * itemHeight;
		if (scrollingOffset > getHeight()) {
			scrollingOffset = scrollingOffset % getHeight() + getHeight();
		}
	}

	private ItemsRange getItemsRange() {
		if (getItemHeight() == 0) {
			return null;
		}
		int first = currentItem;
		int count = 1;
		while (count * getItemHeight() < getHeight()) {
			first--;
			count += 2;
		}
		if (scrollingOffset != 0) {
			if (scrollingOffset > 0) {
				first--;
			}
			count++;
			first -= scrollingOffset / getItemHeight();
		}
		return new ItemsRange(first, count);
	}

	/** Lays out the visible rows around the current item, for measuring. */
	private void buildViewForMeasuring() {
		if (itemsLayout != null) {
			recycle.recycleItems(itemsLayout, firstItem, new ItemsRange(0, 0));
		} else {
			itemsLayout = new LinearLayout(getContext());
			itemsLayout.setOrientation(LinearLayout.VERTICAL);
		}
		for (int i = currentItem + visibleItems / 2; i >= currentItem - visibleItems / 2; i--) {
			if (addViewItem(i, true)) {
				firstItem = i;
			}
		}
	}

	/** Refills the row layout with the rows that can be seen; false when nothing changed. */
	private boolean rebuildItems() {
		ItemsRange range = getItemsRange();
		if (range == null) {
			return false;
		}
		int first = recycle.recycleItems(itemsLayout, firstItem, range);
		boolean updated = firstItem != first;
		firstItem = first;
		if (!updated) {
			updated = firstItem != range.getFirst() || itemsLayout.getChildCount() != range.getCount();
		}
		if (firstItem > range.getFirst() && firstItem <= range.getLast()) {
			for (int i = firstItem - 1; i >= range.getFirst(); i--) {
				if (!addViewItem(i, true)) {
					break;
				}
				firstItem = i;
			}
		} else {
			firstItem = range.getFirst();
		}
		int newFirst = firstItem;
		for (int i = itemsLayout.getChildCount(); i < range.getCount(); i++) {
			if (!addViewItem(firstItem + i, false) && itemsLayout.getChildCount() == 0) {
				newFirst++;
			}
		}
		firstItem = newFirst;
		return updated;
	}

	private void updateView() {
		if (rebuildItems()) {
			itemsLayout.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			itemsLayout.layout(0, 0, getWidth(), itemsLayout.getMeasuredHeight());
		}
	}

	private boolean addViewItem(int index, boolean first) {
		View view = getItemView(index);
		if (view == null) {
			return false;
		}
		if (view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		itemsLayout.addView(view, first ? 0 : itemsLayout.getChildCount(),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return true;
	}

	private boolean isValidItemIndex(int index) {
		return viewAdapter != null && viewAdapter.getItemsCount() > 0
				&& (cyclic || index >= 0 && index < viewAdapter.getItemsCount());
	}

	private View getItemView(int index) {
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return null;
		}
		int count = viewAdapter.getItemsCount();
		if (!isValidItemIndex(index)) {
			return viewAdapter.getEmptyItemView(recycle.getUnusedView(), itemsLayout);
		}
		while (index < 0) {
			index += count;
		}
		index %= count;
		return viewAdapter.getItemView(index, recycle.getItemView(), itemsLayout);
	}
}
