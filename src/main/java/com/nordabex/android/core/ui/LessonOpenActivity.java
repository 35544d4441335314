/*
 * Sets up the lesson screen for an open lesson: its layout, background, hand-up button icons and
 * member button colours, with the discuss tab shown, flowers and interaction turned off, and local
 * draw data limited.
 */
package com.nordabex.android.core.ui;

import app.resource.ResourceIds;

public class LessonOpenActivity extends LessonSmallActivity {

	@Override
	protected int getButtonStatusFg(int status)
	{
		// Status 5 shows the pressed hand-up icon and status 6 the hand-off icon; status 7 and
		// every other value use the normal hand-up icon.
		if (status == 5) {
			return ResourceIds.Drawable2.ic_lesson_open_handup_pressed;
		} else if (status == 7) {
			return ResourceIds.Drawable2.ic_lesson_open_handup_normal;
		} else if (status == 6) {
			return ResourceIds.Drawable2.ic_lesson_open_handoff;
		} else {
			return ResourceIds.Drawable2.ic_lesson_open_handup_normal;
		}
	}

	@Override
	protected boolean limitLocalDrawData()
	{
		return true;
	}

	@Override
	protected int getInitialBg()
	{
		return ResourceIds.Drawable2.ic_lesson_open_bg;
	}

	@Override
	protected int getLayoutId()
	{
		return ResourceIds.Layout2.activity_lesson_open;
	}

	@Override
	protected boolean showDiscussTab()
	{
		return true;
	}

	@Override
	protected boolean enableFlower()
	{
		return false;
	}

	@Override
	protected boolean enableInteraction()
	{
		return false;
	}

	@Override
	protected int getMemberButtonTextColorId()
	{
		return ResourceIds.ColorIds.lesson_open_green;
	}

	@Override
	protected int getMemberButtonBackgroundId()
	{
		return ResourceIds.Drawable2.btn_lesson_open_green_stroke;
	}

}
