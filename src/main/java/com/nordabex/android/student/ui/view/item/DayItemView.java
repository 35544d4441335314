/*
 * Shows one calendar day: the day number and up to three schedule rows. onFinishInflate gathers
 * the three row slots, and bind fills them from a CalendarCell and its ActivityItem list. Rows are
 * coloured by whether the day is later than today, today, or earlier. A tap on a row that holds an
 * item opens ScheduleInfoDialog for it, while disabled cells are hidden.
 */
package com.nordabex.android.student.ui.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.core.ui.view.schedule.CalendarCell;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.ScheduleInfoDialog;
import com.nordabex.android.student.ui.model.api.ActivityItem;
import com.nordabex.android.util.Logger;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日历上DayView中显示的自定义View
 */
public class DayItemView extends LinearLayout implements View.OnClickListener {
    
    private Context mContext;
    
    private TextView mDayTextView;
    
    /**
     * These four arrays each have three slots, and index i in all of them is one row. bind needs
     * onFinishInflate to have filled them.
     */
    private View[] mContainers;
    
    private View[] mDotViews;
    
    private TextView[] mTextViews;
    
    private TextView[] mTimeViews;
    
    public DayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mDayTextView = (TextView) findViewById(R.id.day);
        mContainers = new View[] { findViewById(R.id.container1), findViewById(R.id.container2),
                findViewById(R.id.container3) };
        mDotViews = new View[] { findViewById(R.id.dot1), findViewById(R.id.dot2), findViewById(R.id.dot3) };
        mTextViews = new TextView[] { (TextView) findViewById(R.id.text1), (TextView) findViewById(R.id.text2),
                (TextView) findViewById(R.id.text3) };
        mTimeViews = new TextView[] { (TextView) findViewById(R.id.time1), (TextView) findViewById(R.id.time2),
                (TextView) findViewById(R.id.time3) };
    }
    
    /**
     * 绑定Schedule数据列表
     */
    public void bind(CalendarCell cell, List<ActivityItem> schedules) {
        Logger.debug("DayItemView bind schedule size: " + schedules.size());
        if (cell.isEnabled()) {
            setVisibility(VISIBLE);
            int dayNum = cell.getDayNumber();
            // Single digits get a leading space, so 7 shows as " 7" beside two-digit days.
            if (dayNum >= 10) {
                mDayTextView.setText(dayNum + "");
            } else {
                mDayTextView.setText(" " + dayNum);
            }
            // Only equality and > are used on these values, and the code treats a larger value as
            // a later day.
            int calendarValue = Logger.calendarToInt(cell.getDate());
            int nowValue = Logger.calendarToInt(Calendar.getInstance());
            int nowHourValue = Logger.getHourValue(Calendar.getInstance());
            boolean isToday = calendarValue == nowValue;
            if (isToday) {
                mDayTextView.setTextColor(getResources().getColor(R.color.white));
                mDayTextView.setBackgroundResource(R.drawable.bg_circle_red);
            } else {
                mDayTextView.setTextColor(getResources().getColor(R.color.color_title));
                mDayTextView.setBackgroundResource(R.color.transparent);
            }
            
            // 区别日程时间颜色
            int count = Math.min(3, schedules.size());
            for (int i = 0; i < count; i++) {
                
                if (schedules.size() > i) {
                    // 特处理：超出显示区域，item条数只剩最后一条，不显示显示更多
                    boolean remaindOne = i == 2 && (schedules.size() == 3);
                    // True only at i == 2 with more than three schedules, because with fewer than
                    // three, count keeps i below 2. For example, five schedules give a count of 5
                    // - 3 + 1 = 3 in the "more" text, since items two to four are not shown.
                    boolean areaOverAdd = (i >= 2) && !remaindOne;
                    if (areaOverAdd) {
                        // Clearing the tag makes onClick ignore taps on the "more" row.
                        mContainers[i].setTag(null);
                        mTextViews[i].setText(String.format(
                                getResources().getString(R.string.schedule_month_lesson_more), schedules.size()
                                        - 3 + 1));
                        mTextViews[i].setTextColor(getResources().getColor(R.color.text_color_hint));
                        mTimeViews[i].setVisibility(View.INVISIBLE);
                        mDotViews[i].setVisibility(View.INVISIBLE);
                    } else {
                        ActivityItem item = schedules.get(i);
                        mTextViews[i].setText(item.getName());
                        Calendar calendar = Calendar.getInstance();
                        // Start and end are in seconds. Multiplying by 1000L gives milliseconds in
                        // long arithmetic without int overflow.
                        calendar.setTimeInMillis(item.getStart() * 1000L);
                        mTimeViews[i].setText(Logger.formatTime(calendar.getTime()) + "");
                        mContainers[i].setTag(item);
                        calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(item.getEnd() * 1000L);
                        // Today's colour depends on the lesson's end hour compared with the
                        // current hour value, not on its start.
                        int lessonHourValue = Logger.getHourValue(calendar);
                        // A later day shows blue. Today, with an end hour after now, shows red.
                        // Everything else shows gray.
                        if (calendarValue > nowValue) {
                            mTextViews[i].setTextColor(getResources().getColor(R.color.text_color_blue));
                            mDotViews[i].setBackgroundResource(R.drawable.bg_circle_blue);
                        } else {
                            if (isToday && lessonHourValue > nowHourValue) {
                                mTextViews[i].setTextColor(getResources().getColor(R.color.text_color_red));
                                mDotViews[i].setBackgroundResource(R.drawable.bg_circle_red);
                            } else {
                                mTextViews[i].setTextColor(getResources().getColor(R.color.text_color_gray));
                                mDotViews[i].setBackgroundResource(R.drawable.bg_circle_grey);
                            }
                        }
                        // The cell view is reused, so slot 2 may still have its time and dot
                        // hidden from an earlier "more" row; they are shown again here.
                        if (remaindOne) {
                            mTimeViews[i].setTextColor(getResources().getColor(R.color.text_color_gray));
                            mTimeViews[i].setVisibility(View.VISIBLE);
                            mDotViews[i].setVisibility(View.VISIBLE);
                        }
                    }
                    mContainers[i].setVisibility(View.VISIBLE);
                    mContainers[i].setOnClickListener(this);
                } else {
                    mContainers[i].setVisibility(View.INVISIBLE);
                    mContainers[i].setOnClickListener(null);
                }
            }
            // Slots past the schedule count are hidden and lose their click handler. For example,
            // one schedule hides slots 1 and 2.
            for (int i = count; i < 3; i++) {
                mContainers[i].setVisibility(View.INVISIBLE);
                mContainers[i].setOnClickListener(null);
            }
        } else {
            // INVISIBLE rather than GONE keeps the cell's space in the calendar grid.
            setVisibility(View.INVISIBLE);
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.container1:
            case R.id.container2:
            case R.id.container3:
                Object obj = v.getTag();
                if (obj != null) {
                    // Only rows bound to a schedule carry an ActivityItem tag; null tags were
                    // filtered above.
                    ActivityItem schedule = ((ActivityItem) obj);
                    ScheduleInfoDialog dialog = new ScheduleInfoDialog(mContext, schedule.getId(), new Date(
                            schedule.getStart() * 1000L), new Date(schedule.getEnd() * 1000L));
                    dialog.show();
                }
                break;
        }
    }
}
