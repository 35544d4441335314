package com.nordabex.android.core.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A LinearLayout that works as a radio group for CompoundButtons at any depth inside nested
 * layouts, not only direct children. It tracks the single selection by view id and lays out
 * horizontally by default.
 */
public class NestRadioGroup extends LinearLayout {
	// holds the checked id; the selection is empty by default
	private int mCheckedId = View.NO_ID;
	// tracks children radio buttons checked state
	private CompoundButton.OnCheckedChangeListener mChildOnCheckedChangeListener;
	// when true, mChildOnCheckedChangeListener discards events
	private boolean mProtectFromCheckedChange = false;
	private CheckedChangeListener mOnCheckedChangeListener;
	private PassThroughListener mPassThroughListener;

	/**
	 * {@inheritDoc}
	 */
	public NestRadioGroup(Context context) {
		super(context);
		init();
	}

	/**
	 * {@inheritDoc}
	 */
	public NestRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Uses super's setter here because the override below only stores a delegate. Without this
	 * call, child buttons would never get the group's checked listener.
	 */
	private void init() {
		mCheckedId = View.NO_ID;
		setOrientation(HORIZONTAL);
		mChildOnCheckedChangeListener = new ChildCheckedListener();
		mPassThroughListener = new PassThroughListener();
		super.setOnHierarchyChangeListener(mPassThroughListener);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
		// the user listener is delegated to our pass-through listener
		mPassThroughListener.delegate = listener;
	}

	/**
	 * While children were added, a button inflated as checked may have set mCheckedId. Re-check it
	 * with the guard on so the child listener ignores the event, then notify the group listener
	 * once.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// re-applies the checked state of the currently checked radio button
		if (mCheckedId != -1) {
			mProtectFromCheckedChange = true;
			setCheckedStateForView(mCheckedId, true);
			mProtectFromCheckedChange = false;
			setCheckedId(mCheckedId);
		}
	}

	/**
	 * Returns every CompoundButton in the subtree, including child itself. Returns null rather
	 * than an empty list when there is none, so callers must null-check.
	 */
	private List<CompoundButton> findCheckedView(View child) {
		List<CompoundButton> result = null;
		if (child instanceof CompoundButton) {
			result = new ArrayList<CompoundButton>();
			result.add((CompoundButton) child);
		} else if (child instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) child;
			final int childCount = vg.getChildCount();
			for (int i = 0; i < childCount; i++) {
				List<CompoundButton> childs = findCheckedView(vg.getChildAt(i));
				if (childs != null) {
					if (result == null) {
						result = new ArrayList<CompoundButton>();
					}
					result.addAll(childs);
				}
			}
		}
		return result;
	}

	/**
	 * Runs before super.addView. A checked button in the incoming subtree becomes the selection
	 * and the previous one is unchecked. If the subtree holds several checked buttons, the last
	 * one found ends up in mCheckedId.
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		List<CompoundButton> rbs = findCheckedView(child);
		if (rbs != null) {
			for (CompoundButton rb : rbs) {
				if (rb != null && rb.isChecked()) {
					// The guard keeps the previous button's setChecked(false) from re-entering
					// ChildCheckedListener.
					mProtectFromCheckedChange = true;
					if (mCheckedId != -1) {
						setCheckedStateForView(mCheckedId, false);
					}
					mProtectFromCheckedChange = false;
					setCheckedId(rb.getId());
				}
			}
		}

		super.addView(child, index, params);
	}

	/**
	 * <p>
	 * Sets the selection to the radio button whose identifier is passed in parameter. Using -1 as the selection
	 * identifier clears the selection; such an operation is equivalent to invoking {@link #clearCheck()}.
	 * </p>
	 * 
	 * @param id
	 *            the unique id of the radio button to select in this group
	 * 
	 * @see #getCheckedRadioButtonId()
	 * @see #clearCheck()
	 */
	public void check(int id) {
		// don't even bother
		if (id != -1 && (id == mCheckedId)) {
			return;
		}

		if (mCheckedId != -1) {
			setCheckedStateForView(mCheckedId, false);
		}

		if (id != -1) {
			setCheckedStateForView(id, true);
		}

		// This also notifies the listener with -1 when an already empty selection is cleared.
		setCheckedId(id);
	}

	/**
	 * The only place mCheckedId changes. It notifies the listener even when the id is unchanged.
	 */
	private void setCheckedId(int id) {
		mCheckedId = id;
		if (mOnCheckedChangeListener != null) {
			mOnCheckedChangeListener.onCheckedChanged(this, mCheckedId);
		}
	}

	/**
	 * findViewById searches the whole subtree, so nested buttons are reached. Ids not under this
	 * group, or views that are not CompoundButtons, are ignored.
	 */
	private void setCheckedStateForView(int viewId, boolean checked) {
		View checkedView = findViewById(viewId);
		if (checkedView != null && checkedView instanceof CompoundButton) {
			((CompoundButton) checkedView).setChecked(checked);
		}
	}

	/**
	 * <p>
	 * Returns the identifier of the selected radio button in this group. Upon empty selection, the returned value is -1.
	 * </p>
	 * 
	 * @return the unique id of the selected radio button in this group
	 * 
	 * @see #check(int)
	 * @see #clearCheck()
	 */
	public int getCheckedRadioButtonId() {
		return mCheckedId;
	}

	/**
	 * <p>
	 * Clears the selection. When the selection is cleared, no radio button in this group is selected and
	 * {@link #getCheckedRadioButtonId()} returns -1.
	 * </p>
	 * 
	 * @see #check(int)
	 * @see #getCheckedRadioButtonId()
	 */
	public void clearCheck() {
		check(-1);
	}

	/**
	 * <p>
	 * Register a callback to be invoked when the checked radio button changes in this group.
	 * </p>
	 * 
	 * @param listener
	 *            the callback to call on checked state change
	 */
	public void setOnCheckedChangeListener(CheckedChangeListener listener) {
		mOnCheckedChangeListener = listener;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	/**
	 * Params of any other type, including a plain LinearLayout.LayoutParams, fail this check.
	 */
	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof NestRadioGroup.LayoutParams;
	}

	@Override
	protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	/**
	 * <p>
	 * This set of layout parameters defaults the width and the height of the children to {@link #WRAP_CONTENT} when
	 * they are not specified in the XML file. Otherwise, this class ueses the values read from the XML file.
	 * </p>
	 * 
	 * @see android.R.styleable#LinearLayout_Layout
	 */
	public static class LayoutParams extends LinearLayout.LayoutParams {
		public LayoutParams(Context context, AttributeSet set) {
			super(context, set);
		}

		public LayoutParams(int w, int h) {
			super(w, h);
		}

		public LayoutParams(int w, int h, float initWeight) {
			super(w, h, initWeight);
		}

		public LayoutParams(ViewGroup.LayoutParams p) {
			super(p);
		}

		public LayoutParams(MarginLayoutParams source) {
			super(source);
		}

		/**
		 * <p>
		 * Fixes the child's width and height if they are not specified in the XML file.
		 * </p>
		 * 
		 * @param a
		 *            the styled attributes set
		 * @param widthAttr
		 *            the width attribute to fetch
		 * @param heightAttr
		 *            the height attribute to fetch
		 */
		@Override
		protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {

			// Missing layout_width or layout_height fall back to WRAP_CONTENT. The base
			// implementation reads them with getLayoutDimension, which throws when they are
			// absent.
			if (a.hasValue(widthAttr)) {
				width = a.getLayoutDimension(widthAttr, "layout_width");
			} else {
				width = WRAP_CONTENT;
			}

			if (a.hasValue(heightAttr)) {
				height = a.getLayoutDimension(heightAttr, "layout_height");
			} else {
				height = WRAP_CONTENT;
			}
		}
	}

	/**
	 * <p>
	 * Interface definition for a callback to be invoked when the checked radio button changed in this group.
	 * </p>
	 */
	public interface CheckedChangeListener {
		/**
		 * <p>
		 * Called when the checked radio button has changed. When the selection is cleared, checkedId is
		 * {@value View#NO_ID}.
		 * </p>
		 * 
		 * @param group
		 *            the group in which the checked radio button has changed
		 * @param checkedId
		 *            the unique identifier of the newly checked radio button
		 */
		void onCheckedChanged(NestRadioGroup group, int checkedId);
	}

	/**
	 * Unchecking the selected button clears the selection; other uncheck events are ignored. On a
	 * check event buttonView's id becomes mCheckedId after the previous selection is unchecked.
	 */
	private class ChildCheckedListener implements CompoundButton.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// prevents from infinite recursion
			if (mProtectFromCheckedChange) {
				return;
			}

			if (!isChecked) {
				if (buttonView.getId() == mCheckedId) {
					setCheckedId(View.NO_ID);
				}
				return;
			}

			// Set so that unchecking the previous button does not call back into this method.
			mProtectFromCheckedChange = true;
			if (mCheckedId != -1) {
				setCheckedStateForView(mCheckedId, false);
			}
			mProtectFromCheckedChange = false;

			int id = buttonView.getId();
			setCheckedId(id);
		}
	}

	/**
	 * <p>
	 * A pass-through listener acts upon the events and dispatches them to another listener. This allows the group
	 * to set its own internal hierarchy change listener without preventing the user to setup his.
	 * </p>
	 */
	private class PassThroughListener implements ViewGroup.OnHierarchyChangeListener {
		private ViewGroup.OnHierarchyChangeListener delegate;

		/**
		 * {@inheritDoc}
		 */
		@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
		public void onChildViewAdded(View parent, View child) {
			// Only events for direct children are scanned, but their whole subtree is covered.
			// Buttons added deeper later are not seen here.
			if (parent == NestRadioGroup.this) {
				List<CompoundButton> rbs = findCheckedView(child);
				if (rbs != null) {
					for (CompoundButton rb : rbs) {
						if (rb != null) {
							// Selection is tracked by id, so id-less buttons get one. Before API
							// 17 they keep NO_ID.
							if ((rb.getId() == View.NO_ID) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
								rb.setId(View.generateViewId());
							}
							// This replaces any checked listener the button already had.
							rb.setOnCheckedChangeListener(mChildOnCheckedChangeListener);
						}
					}
				}
			}

			// The delegate receives every event, including those whose parent is not this group.
			if (delegate != null) {
				delegate.onChildViewAdded(parent, child);
			}
		}

		/**
		 * {@inheritDoc}
		 */
		public void onChildViewRemoved(View parent, View child) {
			if (parent == NestRadioGroup.this) {
				List<CompoundButton> rbs = findCheckedView(child);
				if (rbs != null) {
					for (CompoundButton rb : rbs) {
						if (rb != null) {
							// mCheckedId is left unchanged even if a removed button held it.
							rb.setOnCheckedChangeListener(null);
						}
					}
				}
			}

			if (delegate != null) {
				delegate.onChildViewRemoved(parent, child);
			}
		}
	}
}
