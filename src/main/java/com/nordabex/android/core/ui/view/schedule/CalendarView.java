package com.nordabex.android.core.ui.view.schedule;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * View that stores callbacks for event click, long press, month change and first-visible-day
 * change. Each callback is null until it is set.
 */
public class CalendarView extends View {
    private EventClickListener eventClickListener;

    private MonthChangeListener monthChangeListener;

    private EventLongPressListener eventLongPressListener;

    private FirstVisibleDayChangedListener firstVisibleDayChangedListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public void setOnEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    public void update() {
    }

    public void refresh() {
    }

    public EventClickListener getEventClickListener() {
        return eventClickListener;
    }

    /**
     * Implementations return the events to show for the given year and month.
     */
    public interface MonthChangeListener {
        List<CalendarEvent> getEvents(int year, int month);
    }

    /**
     * Receives the tapped event together with its rectangle on screen.
     */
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

    /**
     * Receives a Calendar for the day that is now first visible.
     */
    public interface FirstVisibleDayChangedListener {
        public void onFirstVisibleDayChanged(Calendar newFirstVisibleDay);
    }

    public EventLongPressListener getEventLongPressListener() {
        return eventLongPressListener;
    }

    public void setEventLongPressListener(EventLongPressListener eventLongPressListener) {
        this.eventLongPressListener = eventLongPressListener;
    }

    /**
     * Receives the long-pressed event together with its rectangle on screen.
     */
    public interface EventLongPressListener {
        public void onEventLongPress(CalendarEvent event, RectF eventRect);
    }

    public void update(Map<Integer, String> remarkMap) {
    }

}
