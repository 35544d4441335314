/*
 * An ImageView that shows an audio-quality icon chosen by level from a fixed seven-entry drawable
 * table.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nordabex.android.core.ResourceIds.Drawable2;

public class AudioQualityView extends ImageView {
	/**
	 * Index 0 is the unknown icon, and indices 1 to 6 follow the order listed below.
	 */
	private static final int[] sImages;

	private int mMode = 0;
	private int[] mImages = sImages;

	static {
		sImages = new int[] { Drawable2.ic_quality_unkown_audio,
				Drawable2.ic_quality_excellent_audio,
				Drawable2.ic_quality_good_audio, Drawable2.ic_quality_poor_audio,
				Drawable2.ic_quality_bad_audio, Drawable2.ic_quality_vbad_audio,
				Drawable2.ic_quality_down_audio };
	}

	public AudioQualityView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Changing the mode records it, but the image table stays sImages whatever the mode is.
	 */
	public void setMode(int mode) {
		if (mMode != mode) {
			this.mMode = mode;
			this.mImages = sImages;
		}
	}

	public void updateAudioQuality(int level) {

		// Levels past the end show the last image
		int target = level;
		// With seven images, level 10 becomes index 6 and level 2 stays 2.
		if (level >= mImages.length) {
			target = mImages.length - 1;
		}
		setImageResource(mImages[target]);
	}
}
