/*
 * Stores the background color as a preference model named "bgcolor".
 */
package com.nordabex.android.draw;

import com.nordabex.android.core.prefs.PrefModel;

public final class BackgroundColor extends PrefModel<BackgroundColor> {

	private int color;

	private BackgroundColor() {
		super("bgcolor");
	}

	public static int get() {
		int color = new BackgroundColor().color;
		// A read of 0 yields light gray, so set(0) cannot be read back as 0.
		return color == 0 ? 0xFFf5f5f5 : color;
	}

	public static void set(int color) {
		BackgroundColor model = new BackgroundColor();
		model.color = color;
		model.save();
	}

}
