/*
 * Week schedule calendar: supplies only its layout and keeps the base class's month-by-month
 * loading.
 */
package com.nordabex.android.student.ui.fragment;

import com.nordabex.android.student.R;

public class ScheduleCalendarWeekFragment extends ScheduleCalendarBaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_week;
    }

}
