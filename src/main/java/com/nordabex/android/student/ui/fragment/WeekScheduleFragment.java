/*
 * Schedule page whose loads always fetch the week schedule endpoint.
 */
package com.nordabex.android.student.ui.fragment;

public class WeekScheduleFragment extends BaseScheduleFragment {

	public WeekScheduleFragment() {
	}

	@Override
	protected final boolean isWeekMode() {
		return true;
	}

}
