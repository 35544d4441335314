/*
 * A popup that inflates the small lesson tip layout at wrap-content size in both directions, with
 * reshow turned on at construction.
 */
package com.nordabex.android.core.ui.popup;

import android.content.Context;
import android.view.ViewGroup;

import com.nordabex.android.core.ui.widget.PopupBase;

import app.resource.ResourceIds.Layout2;

public class LessonSmallTipPopup extends PopupBase {

	public LessonSmallTipPopup(Context context) {
		super(context, Layout2.popup_tip_lesson_small,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setReshow(true);
	}

}
