/*
 * Keeps per-lesson state in a preference file of its own, named from the lesson id, so lesson 42
 * uses pref_lesson_42. The fields are filled from that file when the object is built and are
 * written back only when save is called.
 */
package com.nordabex.android.core.prefs;

public final class LessonPrefs extends PrefModel<LessonPrefs> {

	private static String getPrefName(int lessonId) {
		return "pref_lesson_" + lessonId;
	}

	/**
	 * The name has to be built in a static helper, because super must run first and PrefModel
	 * loads from that name inside its constructor.
	 */
	public LessonPrefs(int lessonId) {
		super(getPrefName(lessonId));
	}

	// 小节名称
	String node;
	// 课间倒计时
	int breakCountdown;
	// 累计好评
	int likeCount;
	// 花朵逻辑是否初始化过
	boolean flowerInited;
	// 花朵剩余个数
	int flowerRemain;

	public final String getNode() {
		return node;
	}

	public final void setNode(String node) {
		this.node = node;
	}

	public final int getBreakCountdown() {
		return breakCountdown;
	}

	public final void setBreakCountdown(int breakCountdown) {
		this.breakCountdown = breakCountdown;
	}

	public final int getLikeCount() {
		return likeCount;
	}

	public final void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public final boolean isFlowerInited() {
		return flowerInited;
	}

	public final void setFlowerInited(boolean flowerInited) {
		this.flowerInited = flowerInited;
	}

	public final int getFlowerRemain() {
		return flowerRemain;
	}

	public final void setFlowerRemain(int flowerRemain) {
		this.flowerRemain = flowerRemain;
	}
}
