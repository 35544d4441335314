/*
 * Holds one lesson's participants, course, type, status, times, sort index, attendance and note as
 * plain fields with getters and setters. The nested LessonState enum pairs named lesson states
 * with int codes 0 to 7, while lessonStatus stays a raw int that nothing here converts.
 */
package com.nordabex.android.student.ui.model.api;

public class LessonRecord {
	private int studentId;
	private int teacherId;
	private int courseId;
	private int lessonType;
	private int lessonStatus;
	/**
	 * startTime and endTime are ints stored as given; nothing checks that end follows start.
	 */
	private int startTime;
	private int endTime;
    private int sortIndex;
	private int attendance;// 点名情况
	private String note;

	public int getStudentId() {
		return studentId;
	}

	public void setStudentId(int studentId) {
		this.studentId = studentId;
	}

	public int getAttendance() {
		return attendance;
	}

	public void setAttendance(int attendance) {
		this.attendance = attendance;
	}

	public int getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(int teacherId) {
		this.teacherId = teacherId;
	}

	public int getCourseId() {
		return courseId;
	}

	public void setCourseId(int courseId) {
		this.courseId = courseId;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public int getLessonStatus() {
		return lessonStatus;
	}

	public void setLessonStatus(int lessonStatus) {
		this.lessonStatus = lessonStatus;
	}

	public int getStartTime() {
		return startTime;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public int getEndTime() {
		return endTime;
	}

	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}

	public int getSortIndex() {
		return sortIndex;
	}

	public void setSortIndex(int sortIndex) {
		this.sortIndex = sortIndex;
	}

	public int getLessonType() {
		return lessonType;
	}

	public void setLessonType(int lessonType) {
		this.lessonType = lessonType;
	}

	/**
	 * getValue returns the code given in the constructor, e.g. STUDENT_ABSENT yields 4; there is
	 * no lookup from an int back to a state.
	 */
	public enum LessonState {
		NOT_START(0), NOMAL_LESSON(1), CANCEL_LESSON(2), STUDENT_LATE(3), STUDENT_ABSENT(
				4), TEACHER_LATE(5), TEACHER_ABSENT(6), LESSON_FINAL(7);

		private int mValue;

		LessonState(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}
}
