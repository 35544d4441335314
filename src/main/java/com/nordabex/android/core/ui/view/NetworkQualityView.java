/*
 * Shows a network-quality icon as this image's picture. The icon comes from one of three colour
 * tables picked by setMode. updateNetworkQuality indexes the current table by quality and clamps
 * large values to the last entry.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nordabex.android.core.ResourceIds;

public class NetworkQualityView extends ImageView {

	/**
	 * All three tables share the same index layout. Indices 0, 5 and 6 use the same colourless
	 * icons in every table, so only indices 1 to 4 change with the mode.
	 */
	private static final int[] sImagesBlue = {
			ResourceIds.Drawable2.ic_quality_down, // 0
			ResourceIds.Drawable2.ic_quality_excellent_blue, // 1
			ResourceIds.Drawable2.ic_quality_good_blue, // 2
			ResourceIds.Drawable2.ic_quality_poor_blue, // 3
			ResourceIds.Drawable2.ic_quality_bad_blue, // 4
			ResourceIds.Drawable2.ic_quality_vbad, // 5
			ResourceIds.Drawable2.ic_quality_down // 6
	};

	private static final int[] sImagesGreen = {
			ResourceIds.Drawable2.ic_quality_down, // 0
			ResourceIds.Drawable2.ic_quality_excellent_green, // 1
			ResourceIds.Drawable2.ic_quality_good_green, // 2
			ResourceIds.Drawable2.ic_quality_poor_green, // 3
			ResourceIds.Drawable2.ic_quality_bad_green, // 4
			ResourceIds.Drawable2.ic_quality_vbad, // 5
			ResourceIds.Drawable2.ic_quality_down // 6
	};

	private static final int[] sImagesOrange = {
			ResourceIds.Drawable2.ic_quality_down, // 0
			ResourceIds.Drawable2.ic_quality_excellent_orange, // 1
			ResourceIds.Drawable2.ic_quality_good_orange, // 2
			ResourceIds.Drawable2.ic_quality_poor_orange, // 3
			ResourceIds.Drawable2.ic_quality_bad_orange, // 4
			ResourceIds.Drawable2.ic_quality_vbad, // 5
			ResourceIds.Drawable2.ic_quality_down // 6
	};

	// 0: blue, 1: green, 2: orange
	private int mMode = 0;
	/**
	 * Starts on the blue table to match the initial mMode of 0.
	 */
	private int[] mImages = sImagesBlue;

	public NetworkQualityView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMode(int mode) {
		// A mode other than 0, 1 or 2 is still stored in mMode, but mImages keeps the previously
		// chosen table.
		if (mMode != mode) {
			mMode = mode;
			if (mMode == 0) {
				mImages = sImagesBlue;
			} else if (mMode == 1) {
				mImages = sImagesGreen;
			} else if (mMode == 2) {
				mImages = sImagesOrange;
			}
		}
	}

	public void updateNetworkQuality(int quality) {
		// Clamps high values to the last index: with the 7-entry tables, quality 9 becomes 6 and
		// shows the down icon.
		if (quality >= mImages.length) {
			quality = mImages.length - 1;
		}
		setImageResource(mImages[quality]);
	}
}
