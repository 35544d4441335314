/*
 * Holds one calendar grid cell: its day number, date, an enabled flag and an arbitrary data
 * object, passed to the cell click and select listeners. Each setter returns this, so calls can be
 * chained.
 */
package com.nordabex.android.core.ui.view.schedule;

import java.util.Calendar;

//聚合Object信息
public class CalendarCell {
    /**
     * A cell stays enabled until setEnabled(false) is called.
     */
    private boolean enabled = true;

    /**
     * Boxed, so a cell can carry no day number at all.
     */
    private Integer dayNumber;

    //日期
    private Calendar date;

    //封装的扩展属性
    private Object data;

    public CalendarCell(Integer dayNumber) {
        setDayNumber(dayNumber);
    }

    public Integer getDayNumber() {
        return dayNumber;
    }

    public CalendarCell setDayNumber(Integer dayNumber) {
        this.dayNumber = dayNumber;
        return this;
    }

    public Object getData() {
        return data;
    }

    public CalendarCell setData(Object data) {
        this.data = data;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public CalendarCell setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public Calendar getDate() {
        return date;
    }

    public CalendarCell setDate(Calendar date) {
        this.date = date;
        return this;
    }
}
