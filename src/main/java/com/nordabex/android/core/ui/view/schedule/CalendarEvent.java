/*
 * Holds one lesson shown by CalendarView: id, name, start and end Calendars, and lesson details.
 * CalendarView places the block from the start and end times. It fills the block with attendance
 * when that is nonzero and draws the name in textColor when that is nonzero. The remaining fields
 * are only carried for callers.
 */
package com.nordabex.android.core.ui.view.schedule;

import java.util.Calendar;

//课程实体
public class CalendarEvent {

    /**
     * Leaves both times null. Set them before the event reaches CalendarView, whose layout reads
     * getStartTime and getEndTime.
     */
    public CalendarEvent() {

    }

    /**
     * Months are 1-based here: startMonth 3 is stored as Calendar.MONTH 2, which is March. Seconds
     * and milliseconds are not set, so they keep the values Calendar.getInstance took at
     * construction.
     */
    public CalendarEvent(int id, String name, int startYear, int startMonth, int startDay, int startHour,
            int startMinute, int endYear, int endMonth, int endDay, int endHour, int endMinute) {
        mId = id;

        startTime = Calendar.getInstance();
        startTime.set(Calendar.YEAR, startYear);
        startTime.set(Calendar.MONTH, startMonth - 1);
        startTime.set(Calendar.DAY_OF_MONTH, startDay);
        startTime.set(Calendar.HOUR_OF_DAY, startHour);
        startTime.set(Calendar.MINUTE, startMinute);

        endTime = Calendar.getInstance();
        endTime.set(Calendar.YEAR, endYear);
        endTime.set(Calendar.MONTH, endMonth - 1);
        endTime.set(Calendar.DAY_OF_MONTH, endDay);
        endTime.set(Calendar.HOUR_OF_DAY, endHour);
        endTime.set(Calendar.MINUTE, endMinute);

        mName = name;
    }

    /**
     * Keeps the given Calendar objects themselves, so later changes to them move the event.
     */
    public CalendarEvent(int id, String name, Calendar startTime, Calendar endTime) {
        mId = id;
        mName = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    // 开始时间
    private Calendar startTime;

    // 结束时间
    private Calendar endTime;

    // 标题
    private String mName;

    // 课程描述
    private String mDescription;

    // 教室
    private String classroom;

    // 备注
    private String remark;

    // 课程状态
    private int attendance;

    /**
     * Colour int for the block's text in CalendarView. A value of 0 means white is used instead.
     */
    private int mTextColor;

    // 课程ID
    private int mId;

    /**
     * Lesson count, lesson type and teacher id are only carried; CalendarView reads none of them.
     */
    private int lessonCount;

    private int mLessonType;

    private int mTeacherId;

    public Calendar getStartTime() {
        return startTime;
    }

    public void setStartTime(Calendar startTime) {
        this.startTime = startTime;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public void setEndTime(Calendar endTime) {
        this.endTime = endTime;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    /**
     * CalendarView uses a nonzero value as the block's fill colour and a default blue for 0.
     */
    public int getAttendance() {
        return attendance;
    }

    public void setAttendance(int attendance) {
        this.attendance = attendance;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getLessonCount() {
        return lessonCount;
    }

    public void setLessonCount(int lessonCount) {
        this.lessonCount = lessonCount;
    }

    public int getLessonType() {
        return mLessonType;
    }

    public void setLessonType(int lessonType) {
        this.mLessonType = lessonType;
    }

    public int getTeacherId() {
        return mTeacherId;
    }

    public void setTeacherId(int teacherId) {
        this.mTeacherId = teacherId;
    }

    public String getClassroom() {
        return classroom;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
