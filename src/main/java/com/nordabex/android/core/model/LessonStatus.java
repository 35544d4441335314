/*
 * Per-lesson state kept in its own preference file named from the lesson id, so lessons never
 * share values. It is loaded during construction and persisted with save.
 */
package com.nordabex.android.core.model;

public class LessonStatus extends PrefModel<LessonStatus> {

	/**
	 * These package-private fields have no initializers because the base constructor fills them.
	 * An initializer would run after the load and replace the stored value.
	 */
	int breakCountdown;

	int likeCount;

	String node;

	boolean flowerInited;

	int flowerRemain;

	String lastPptUrl;

	public LessonStatus(int lessonId) {
		super(getPrefName(lessonId));
	}

	/**
	 * Lesson 42 maps to pref_lesson_42. Two instances for the same id read and write one file, so
	 * the later save wins.
	 */
	private static String getPrefName(int lessonId) {
		return "pref_lesson_" + lessonId;
	}

	public String getNode() {
		return node;
	}

	public void setNode(String node) {
		this.node = node;
	}

	public int getBreakCountdown() {
		return breakCountdown;
	}

	public void setBreakCountdown(int breakCountdown) {
		this.breakCountdown = breakCountdown;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public boolean isFlowerInited() {
		return flowerInited;
	}

	public void setFlowerInited(boolean flowerInited) {
		this.flowerInited = flowerInited;
	}

	public int getFlowerRemain() {
		return flowerRemain;
	}

	public void setFlowerRemain(int flowerRemain) {
		this.flowerRemain = flowerRemain;
	}

	public String getLastPptUrl() {
		return lastPptUrl;
	}

	public void setLastPptUrl(String lastPptUrl) {
		this.lastPptUrl = lastPptUrl;
	}

	@Override
	public String toString() {
		return "LessonStatus{" +
				"breakCountdown=" + breakCountdown +
				", likeCount=" + likeCount +
				", node='" + node + '\'' +
				", flowerInited=" + flowerInited +
				", flowerRemain=" + flowerRemain +
				", lastPptUrl='" + lastPptUrl + '\'' +
				'}';
	}
}
