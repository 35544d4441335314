package com.nordabex.android.student.ui.model.api;

/**
 * One lesson of a course group: title and date.
 */
public class CourseLesson {

	private String title;
	private String date;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
