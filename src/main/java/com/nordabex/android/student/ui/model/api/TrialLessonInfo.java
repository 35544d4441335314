/*
 * Describes one trial lesson: id, course and teacher names, subject, grade, a date string, current
 * and total student counts, a status and a picture, with accessors named after the underscored
 * fields.
 */
package com.nordabex.android.student.ui.model.api;

import com.nordabex.android.common.util.Keep;

@Keep 
public class TrialLessonInfo {
	/**
	 * The STATUS constants name codes 0 to 2 for status, but setStatus accepts any int.
	 */
	public final static int STATUS_DEFAULT = 0;
	public final static int STATUS_APPOINTED = 1;
	public final static int STATUS_ENTER_LESSON = 2;

	private int lessonid;
	private String course_name;
	private String teacher_nick;
	private String subject;
	private String grade;
	/**
	 * time_date is kept as a String and is not parsed here.
	 */
	private String time_date;
	/**
	 * stu_current and stu_total are set independently; nothing here keeps the current count at or
	 * below the total.
	 */
	private int stu_current;
	private int stu_total;
	private int status;
	private String pic;

	public void setLessonid(int lessonid) {
		this.lessonid = lessonid;
	}

	public int getLessonid() {
		return lessonid;
	}

	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}

	public String getCourse_name() {
		return course_name;
	}

	public void setTeacher_nick(String teacher_nick) {
		this.teacher_nick = teacher_nick;
	}

	public String getTeacher_nick() {
		return teacher_nick;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getSubject() {
		return subject;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getGrade() {
		return grade;
	}

	public void setTime_date(String time_date) {
		this.time_date = time_date;
	}

	public String getTime_date() {
		return time_date;
	}

	public void setStu_current(int stu_current) {
		this.stu_current = stu_current;
	}

	public int getStu_current() {
		return stu_current;
	}

	public void setStu_total(int stu_total) {
		this.stu_total = stu_total;
	}

	public int getStu_total() {
		return stu_total;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getPic() {
		return pic;
	}
}
