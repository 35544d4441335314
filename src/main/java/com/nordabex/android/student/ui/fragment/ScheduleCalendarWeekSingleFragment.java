/*
 * Single-week schedule calendar: supplies its layout and switches the base loader to the week
 * request, which sends no date.
 */
package com.nordabex.android.student.ui.fragment;

import com.nordabex.android.student.R;

/**
 * 日程WeekView
 */
public class ScheduleCalendarWeekSingleFragment extends ScheduleCalendarBaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_week_single;
    }

    @Override
    protected boolean isSingleWeekMode() {
        return true;
    }
}
