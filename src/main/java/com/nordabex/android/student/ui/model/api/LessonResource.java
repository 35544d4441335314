/*
 * Plain bean for one lesson resource: owning student and teacher, lesson type and status, ranking
 * and difficulty, reply and correct counts, media strings and URLs, each with a getter and setter.
 * No method computes or checks anything, so every value is exactly what the last setter stored.
 */
package com.nordabex.android.student.ui.model.api;

public class LessonResource {
	private int studentId;
	private int teacherId;
	private int lessonType;
	private int lessonStatus;
	/**
	 * rank, difficulty, markFlag, correctCount, duration, audio, draw and sequence share names
	 * with ExerciseItem fields, but this class has no star count or other logic over them.
	 */
	private int rank;
	private int difficulty;
	private int sortIndex;
	/**
	 * replyCount is an int set from outside and never incremented here.
	 */
	private int replyCount;
	private int markFlag;
	private String title;
	private String subtitle;
	private int duration;
	private int correctCount;
	private String audio;
	private String draw;
	/**
	 * thumbUrl and thumbnail are separate fields with their own accessors; setting one does not
	 * change the other.
	 */
	private String thumbUrl;

	/**
	 * resourceUrl is kept as a String and is not parsed or checked.
	 */
	private String resourceUrl;
	private String thumbnail;
	/**
	 * sequence and sortIndex are separate ints; nothing here orders resources by either.
	 */
	private int sequence;

	public int getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(int teacherId) {
		this.teacherId = teacherId;
	}

	public int getLessonStatus() {
		return lessonStatus;
	}

	public void setLessonStatus(int lessonStatus) {
		this.lessonStatus = lessonStatus;
	}

	public int getLessonType() {
		return lessonType;
	}

	public void setLessonType(int lessonType) {
		this.lessonType = lessonType;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getSortIndex() {
		return sortIndex;
	}

	public void setSortIndex(int sortIndex) {
		this.sortIndex = sortIndex;
	}

	public int getCorrectCount() {
		return correctCount;
	}

	public void setCorrectCount(int correctCount) {
		this.correctCount = correctCount;
	}

	public int getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}

	public int getMarkFlag() {
		return markFlag;
	}

	public void setMarkFlag(int markFlag) {
		this.markFlag = markFlag;
	}

	public int getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(int difficulty) {
		this.difficulty = difficulty;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public int getStudentId() {
		return studentId;
	}

	public void setStudentId(int studentId) {
		this.studentId = studentId;
	}

	public String getResourceUrl() {
		return resourceUrl;
	}

	public void setResourceUrl(String resourceUrl) {
		this.resourceUrl = resourceUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getDraw() {
		return draw;
	}

	public void setDraw(String draw) {
		this.draw = draw;
	}

	public String getAudio() {
		return audio;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

}
