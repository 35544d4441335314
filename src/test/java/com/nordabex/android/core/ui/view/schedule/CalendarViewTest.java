package com.nordabex.android.core.ui.view.schedule;

import static com.nordabex.android.testsupport.StartSupport.advance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.nordabex.android.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The schedule tab's week: it asks for the month's lessons, draws them on their day and hour, and a tap opens the lesson. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CalendarViewTest {

    @Test
    public void showsTheWeeksLessonsAndATapOpensOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.fragment_schedule_week_single);
        CalendarView calendar = (CalendarView) activity.findViewById(R.id.week_view);
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 9);
        start.set(Calendar.MINUTE, 0);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.HOUR_OF_DAY, 1);
        final CalendarEvent lesson = new CalendarEvent(7, "Maths", start, end);
        final List<Integer> asked = new ArrayList<Integer>();
        final List<CalendarEvent> opened = new ArrayList<CalendarEvent>();
        calendar.setMonthChangeListener(new CalendarView.MonthChangeListener() {
            @Override
            public List<CalendarEvent> getEvents(int year, int month) {
                asked.add(year * 100 + month);
                return Arrays.asList(lesson);
            }
        });
        calendar.setOnEventClickListener(new CalendarView.EventClickListener() {
            @Override
            public void onEventClick(CalendarEvent event, RectF eventRect) {
                opened.add(event);
            }
        });
        calendar.update();
        advance(100);
        assertTrue(asked.contains(start.get(Calendar.YEAR) * 100 + start.get(Calendar.MONTH) + 1));

        // day columns start on Monday; the hours scroll so that 8:00 is at the top
        float density = activity.getResources().getDisplayMetrics().density;
        int day = (start.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        float column = (calendar.getWidth() - 40 * density) / 7;
        float x = 40 * density + column * day + column / 2;
        float y = 40 * density + 50 * density * 1.5f;
        tap(calendar, x, 40 * density + 50 * density * 3.5f);
        assertEquals(0, opened.size());
        tap(calendar, x, y);
        assertEquals(1, opened.size());
        assertSame(lesson, opened.get(0));
    }

    private static void tap(CalendarView view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        advance(500);
    }
}
