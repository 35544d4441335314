/*
 * Month schedule calendar: supplies only its layout, and all loading and clicks come from the base
 * class.
 */
package com.nordabex.android.student.ui.fragment;

import com.nordabex.android.student.R;

public class ScheduleCalendarMonthFragment extends ScheduleCalendarBaseFragment {
    @Override
    protected int getLayoutId() {
       return R.layout.fragment_schedule_month;
    }
}
