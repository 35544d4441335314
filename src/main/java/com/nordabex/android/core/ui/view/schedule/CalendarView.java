/*
 * Two pieces of state drive every drawing and every hit test. firstDay is the Monday of the shown
 * week at midnight, and scrollY is the pixel offset of the hour grid. Drags clamp scrollY.
 * Horizontal flings move firstDay by seven days and call update, which rebuilds the events list
 * from the month listener. onDraw and touch hit tests both map events through rectOf, so a block
 * is hit where it is painted. Events stay empty until update runs after setMonthChangeListener.
 */
package com.nordabex.android.core.ui.view.schedule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.nordabex.android.util.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Week calendar: a header row of days (with festival names), a column of hours and the events of
 * the week as coloured blocks. Drag up and down to see other hours, fling sideways for the next or
 * previous week, tap a block to open its event. Each callback is null until it is set.
 */
public class CalendarView extends View {
    /**
     * Indexed by column; this matches the weekdays only because firstDay is a Monday and flings
     * move it by whole weeks.
     */
    private static final String[] DAY_NAMES = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    private Calendar firstDay;
    private List<CalendarEvent> events = new ArrayList<CalendarEvent>();
    /**
     * Replaced wholesale by update(Map). Lookups use Logger.calendarToInt of each shown day as the
     * key.
     */
    private Map<Integer, String> festivals = new HashMap<Integer, String>();
    private float density;
    private float scrollY;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GestureDetector gestureDetector;

    private EventClickListener eventClickListener;

    private MonthChangeListener monthChangeListener;

    private EventLongPressListener eventLongPressListener;

    private FirstVisibleDayChangedListener firstVisibleDayChangedListener;

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = getResources().getDisplayMetrics().density;
        // Opens at 8:00. At density 2 an hour is 100 px, so scrollY starts at 800.
        scrollY = 8 * hourHeight();
        firstDay = Calendar.getInstance();
        // Setting Monday as the first day of the week before DAY_OF_WEEK makes Calendar pick the
        // Monday of the current Monday-to-Sunday week. On a Sunday it therefore goes back six days
        // rather than forward one.
        firstDay.setFirstDayOfWeek(Calendar.MONDAY);
        firstDay.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        clearTime(firstDay);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector report the later scroll, fling and
                // tap.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // The upper bound lets the bottom of the 24-hour grid meet the view's bottom. At
                // density 2 and height 680 it is 4800 - 600 = 4200. A grid shorter than the view
                // gives 0.
                float max = Math.max(0, 24 * hourHeight() - (getHeight() - headerHeight()));
                scrollY = Math.max(0, Math.min(max, scrollY + dy));
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // Only flings faster than twice their vertical speed change the week. A leftward
                // fling, with negative vx, moves forward.
                if (Math.abs(vx) > Math.abs(vy) * 2) {
                    firstDay.add(Calendar.DAY_OF_YEAR, vx < 0 ? 7 : -7);
                    update();
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int i = eventAt(e);
                if (i >= 0 && eventClickListener != null) {
                    eventClickListener.onEventClick(events.get(i), rectOf(events.get(i)));
                }
                return i >= 0;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int i = eventAt(e);
                if (i >= 0 && eventLongPressListener != null) {
                    eventLongPressListener.onEventLongPress(events.get(i), rectOf(events.get(i)));
                }
            }
        });
    }

    private static void clearTime(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    private float hourHeight() {
        return 50 * density;
    }

    private float headerHeight() {
        return 40 * density;
    }

    private float timeWidth() {
        return 40 * density;
    }

    /**
     * Returns the index of the first event in list order whose block contains the touch, or -1.
     * Where blocks overlap, the lower index wins even though the later block is painted on top.
     */
    private int eventAt(MotionEvent e) {
        for (int i = 0; i < events.size(); i++) {
            RectF rect = rectOf(events.get(i));
            if (rect != null && rect.contains(e.getX(), e.getY())) {
                return i;
            }
        }
        return -1;
    }

    /** Where the event shows: its day's column, from its start to its end hour; null outside this week. */
    private RectF rectOf(CalendarEvent event) {
        // Counts whole days from firstDay to the start, floored. A Wednesday 10:00 start gives
        // about 2.42 days, so column 2; any start before Monday floors to a negative value.
        int day = (int) Math.floor((event.getStartTime().getTimeInMillis() - firstDay.getTimeInMillis()) / 86400000.0);
        if (day < 0 || day > 6) {
            return null;
        }
        float colWidth = (getWidth() - timeWidth()) / 7;
        float top = headerHeight() - scrollY + hourHeight() * minutesOf(event.getStartTime()) / 60f;
        // Only the time of day counts at both ends, and a block is at least 30 minutes tall. At
        // density 2, scrollY 800, 9:30 to 9:40: top is 80 - 800 + 950 = 230, and the bottom uses
        // 600 minutes, giving 280.
        float bottom = headerHeight() - scrollY + hourHeight() * Math.max(minutesOf(event.getEndTime()), minutesOf(event.getStartTime()) + 30) / 60f;
        return new RectF(timeWidth() + day * colWidth + 1, top, timeWidth() + (day + 1) * colWidth - 1, bottom);
    }

    public Calendar getFirstVisibleDay() {
        // Returns a copy, so callers cannot shift the view's week by changing it.
        return (Calendar) firstDay.clone();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height is taken as given. Otherwise the view asks for the header plus 12 hours,
        // which is 80 + 1200 = 1280 px at density 2.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (headerHeight() + 12 * hourHeight());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float colWidth = (getWidth() - timeWidth()) / 7;
        paint.setTextSize(12 * density);
        canvas.save();
        // The clip keeps hour lines and blocks scrolled upward from covering the day labels.
        // restore comes before the header is drawn, so the labels are not clipped.
        canvas.clipRect(0, headerHeight(), getWidth(), getHeight());
        paint.setColor(Color.LTGRAY);
        for (int h = 0; h < 24; h++) {
            float y = headerHeight() + h * hourHeight() - scrollY;
            canvas.drawLine(timeWidth(), y, getWidth(), y, paint);
            canvas.drawText(h + ":00", 4 * density, y + paint.getTextSize(), paint);
        }
        for (CalendarEvent event : events) {
            RectF rect = rectOf(event);
            if (rect == null) {
                continue;
            }
            // A nonzero attendance is used directly as the fill colour, and 0 falls back to the
            // default blue.
            paint.setColor(event.getAttendance() != 0 ? event.getAttendance() : Color.rgb(0x4a, 0x90, 0xe2));
            canvas.drawRect(rect, paint);
            paint.setColor(event.getTextColor() != 0 ? event.getTextColor() : Color.WHITE);
            String text = event.getName() + (event.getDescription() == null ? "" : event.getDescription());
            // Name and description are cut with an ellipsis to the block width minus 2 px of
            // padding on each side.
            canvas.drawText(TextUtils.ellipsize(text, new TextPaint(paint), rect.width() - 4, TextUtils.TruncateAt.END).toString(),
                    rect.left + 2, rect.top + paint.getTextSize(), paint);
        }
        canvas.restore();
        // A clone, so stepping through the week leaves firstDay unchanged.
        Calendar day = (Calendar) firstDay.clone();
        for (int i = 0; i < 7; i++) {
            float x = timeWidth() + i * colWidth + 2;
            String festival = festivals.get(Logger.calendarToInt(day));
            paint.setColor(Color.DKGRAY);
            canvas.drawText(DAY_NAMES[i] + " " + day.get(Calendar.DAY_OF_MONTH), x, paint.getTextSize() + 2, paint);
            if (festival != null) {
                paint.setColor(Color.RED);
                canvas.drawText(festival, x, 2 * paint.getTextSize() + 4, paint);
            }
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
    }

    private static int minutesOf(Calendar c) {
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    public void setOnEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    /** Asks the month listener again for the months the shown week touches, then redraws. */
    public void update() {
        // The week's Sunday decides whether a second month is needed.
        Calendar last = (Calendar) firstDay.clone();
        last.add(Calendar.DAY_OF_YEAR, 6);
        // Built fresh each time, so events from the previous week do not linger.
        events = new ArrayList<CalendarEvent>();
        if (monthChangeListener != null) {
            // Months are passed 1-based. A week whose Monday is in month 1 and Sunday in month 2
            // asks for (year, 1) and then (year, 2). Each end supplies its own year, so a week
            // crossing from December into January asks for both years.
            addEvents(monthChangeListener.getEvents(firstDay.get(Calendar.YEAR), firstDay.get(Calendar.MONTH) + 1));
            if (last.get(Calendar.MONTH) != firstDay.get(Calendar.MONTH)) {
                addEvents(monthChangeListener.getEvents(last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1));
            }
        }
        if (firstVisibleDayChangedListener != null) {
            firstVisibleDayChangedListener.onFirstVisibleDayChanged(getFirstVisibleDay());
        }
        invalidate();
    }

    private void addEvents(List<CalendarEvent> list) {
        if (list != null) {
            events.addAll(list);
        }
    }

    /**
     * Redraws the current events without asking the month listener again.
     */
    public void refresh() {
        invalidate();
    }

    public EventClickListener getEventClickListener() {
        return eventClickListener;
    }

    public interface MonthChangeListener {
        List<CalendarEvent> getEvents(int year, int month);
    }

    public interface EventClickListener {
        public void onEventClick(CalendarEvent event, RectF eventRect);
    }

    public MonthChangeListener getMonthChangeListener() {
        return monthChangeListener;
    }

    public void setMonthChangeListener(MonthChangeListener monthChangeListener) {
        this.monthChangeListener = monthChangeListener;
    }

    public void setFirstVisibleDayChangedListener(FirstVisibleDayChangedListener firstVisibleDayChangedListener) {
        this.firstVisibleDayChangedListener = firstVisibleDayChangedListener;
    }

    public interface FirstVisibleDayChangedListener {
        public void onFirstVisibleDayChanged(Calendar newFirstVisibleDay);
    }

    public EventLongPressListener getEventLongPressListener() {
        return eventLongPressListener;
    }

    public void setEventLongPressListener(EventLongPressListener eventLongPressListener) {
        this.eventLongPressListener = eventLongPressListener;
    }

    public interface EventLongPressListener {
        public void onEventLongPress(CalendarEvent event, RectF eventRect);
    }

    /** Festival names keyed by date as yyyyMMdd, shown under the day labels. */
    public void update(Map<Integer, String> remarkMap) {
        festivals = remarkMap;
        invalidate();
    }

}
