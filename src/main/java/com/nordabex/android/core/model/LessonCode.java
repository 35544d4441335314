package com.nordabex.android.core.model;

/**
 * The lesson code last entered (by meeting link or scan), with the lesson's start and end times in
 * milliseconds.
 */
public class LessonCode extends PrefModel<LessonCode> {

	private String code;

	private long startTime;

	private long endTime;

	public LessonCode() {
		super("pref_lesson_code");
	}

	/**
	 * Records the start time of the room that was actually opened for the stored code.
	 */
	public static void update(long startTime) {
		LessonCode lessonCode = new LessonCode();
		lessonCode.setStartTime(startTime);
		lessonCode.save();
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
}
