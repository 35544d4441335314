/*
 * Attaches a count badge or a plain dot to a target view, and creates the BadgeView lazily on the
 * first setCount call.
 */
package com.nordabex.android.core.account;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.nordabex.android.core.ui.widget.BadgeView;
import com.nordabex.android.download.Logger;

public final class BadgeHelper {

	private Context context;
	private View targetView;
	private boolean dot;
	
	private BadgeView badgeView;

	public BadgeHelper(Context context, View target) {
		this(context, target, false);
	}
	
	public BadgeHelper(Context context, View target, boolean point) {
		this.context = context;
		targetView = target;
		dot = point;
	}

	public final void setCount(int i) {
		if (badgeView == null) {
			badgeView = new BadgeView(context);
			
			// Dot mode centers the badge with a small right margin. Count mode pins it top-right
			// with 5dp by 2dp padding.
			if (dot) {
				badgeView.setBadgeGravity(Gravity.CENTER);
				badgeView.setBadgeMargin(0, 0, 3, 0);
				badgeView.setBackground(1, 0x00);
			} else {
				badgeView.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);

				final int p1 = Logger.dipToPx(context, 5);
				final int p2 = Logger.dipToPx(context, 2);
				badgeView.setPadding(p1, p2, p1, p2);

				badgeView.setBadgeMargin(0, 3, 0, 0);
			}
			
			badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		} 
		
		// Dot mode always shows the badge, even for zero. In count mode a count of zero or less
		// detaches the badge from the target.
		if (i > 0 || dot) {
			badgeView.setBadgeCount(i);
			badgeView.setTargetView(targetView);
		} else {
			badgeView.setTargetView(null);
		}
	}
}
