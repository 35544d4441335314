/*
 * Holds a course's category, subject, lesson counts and lesson list as a plain bean with a getter
 * and setter per field and no checks between them.
 */
package com.nordabex.android.student.ui.model.api;

import java.util.List;

public class CourseSummary {
	private String category;
	private String subject;

	/**
	 * Exposed as getLessonTotal and setLessonTotal; nothing ties it to the size of lessons or to
	 * finishedCount.
	 */
	private int lesson_total;
	
	private int finishedCount;
	private List<CourseLesson> lessons;

	public int getLessonTotal() {
		return lesson_total;
	}

	public void setLessonTotal(int lesson_total) {
		this.lesson_total = lesson_total;
	}

	public int getFinishedCount() {
		return finishedCount;
	}

	public void setFinishedCount(int finishedCount) {
		this.finishedCount = finishedCount;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public List<CourseLesson> getLessons() {
		return lessons;
	}

	public void setLessons(List<CourseLesson> lessons) {
		this.lessons = lessons;
	}
}
