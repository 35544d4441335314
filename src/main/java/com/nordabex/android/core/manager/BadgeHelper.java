/*
 * Shows a count badge on a given target view. The badge view is built on the first update call and
 * reused after that. A centered badge stays attached at any count. A corner badge is detached when
 * the count is zero or less.
 */
package com.nordabex.android.core.manager;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.nordabex.android.core.ui.widget.BadgeView;
import com.nordabex.android.util.Logger;

public class BadgeHelper {

	private Context mContext;
	private View mTargetView;
	private BadgeView mBadgeView;
	private boolean centered;

	public BadgeHelper(Context context, View view) {
		this(context, view, false);
	}

	public BadgeHelper(Context context, View view, boolean centered) {
		mContext = context;
		mTargetView = view;
		this.centered = centered;
	}

	/**
	 * The first call builds and styles the badge once. Later calls only change the count and
	 * whether the badge is attached.
	 */
	public void update(int count) {

		if (mBadgeView == null) {
			mBadgeView = new BadgeView(mContext);
			if (centered) {
				mBadgeView.setBadgeGravity(Gravity.CENTER);
				mBadgeView.setBadgeMargin(0, 0, 3, 0);
				mBadgeView.setBackground(1, 0);
			} else {
				mBadgeView.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);

				int padding1 = Logger.dip2px(mContext, 5);
				int padding2 = Logger.dip2px(mContext, 2);
				mBadgeView.setPadding(padding1, padding2, padding1, padding2);

				mBadgeView.setBadgeMargin(0, 3, 0, 0);
			}
			// Both layouts share an 11sp text size, set once when the badge is created.
			mBadgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (11));
		}

		// A non-centered badge is removed for a count of zero or less. A centered badge stays
		// attached even at 0 or a negative count.
		if (count <= 0 && !centered) {
			mBadgeView.setTargetView(null);
		} else {
			mBadgeView.setBadgeCount(count);
			mBadgeView.setTargetView(mTargetView);
		}

	}

}
