/*
 * Carries one exercise's data: prompt, media and options, scoring counters, ordering indexes and
 * an attached ScoreRecord, each behind a plain getter and setter. The only computed value is
 * getStarCount, which adds one star for each condition met on difficulty, level, markFlag and
 * bonusType. It implements Validatable but accepts every instance.
 */
package com.nordabex.android.student.ui.model.api;

import app.lesson.model.ScoreRecord;

import com.nordabex.android.core.model.Validatable;

public class ExerciseItem implements Validatable {
	/**
	 * bonusType, difficulty, level and markFlag also feed getStarCount, so changing how they are
	 * set changes the star total.
	 */
	private int bonusType;
	private int correctCount;
	private String draw;
	private String audio;
	private String title;
	private int difficulty;
	private int id;
	private int duration;
	private int level;
	private int rank;
	private int type;
	private int pageIndex;
	private int markFlag;
	private int sequence;
	private String optionA;
	private String optionB;
	private String optionC;
	private String remark;
	private int lessonIndex;
	private int finishCount;
	private int retryCount;
	private String score;
	
	/**
	 * Stored as given; no method here reads it.
	 */
	private ScoreRecord question;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	public int getWrongCount() {
		return wrongCount;
	}

	public void setWrongCount(int wrongCount) {
		this.wrongCount = wrongCount;
	}



	private int wrongCount; // 错误次数

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	public int getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(int difficulty) {
		this.difficulty = difficulty;
	}

	public int getMarkFlag() {
		return markFlag;
	}

	public void setMarkFlag(int markFlag) {
		this.markFlag = markFlag;
	}

	public int getCorrectCount() {
		return correctCount;
	}

	public void setCorrectCount(int correctCount) {
		this.correctCount = correctCount;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getBonusType() {
		return bonusType;
	}

	public void setBonusType(int bonusType) {
		this.bonusType = bonusType;
	}

	public String getAudio() {
		return audio;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public String getDraw() {
		return draw;
	}

	public void setDraw(String draw) {
		this.draw = draw;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getOptionA() {
		return optionA;
	}

	public void setOptionA(String optionA) {
		this.optionA = optionA;
	}

	public String getOptionB() {
		return optionB;
	}

	public void setOptionB(String optionB) {
		this.optionB = optionB;
	}

	public String getOptionC() {
		return optionC;
	}

	public void setOptionC(String optionC) {
		this.optionC = optionC;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Adds one for each of four independent checks, so the result is 0 to 4: difficulty exactly 1,
	 * level above 2, markFlag exactly 1, bonusType exactly 2. For difficulty 1, level 3, markFlag
	 * 0 and bonusType 2 the result is 3; level 2 would not count, since the test is strictly
	 * greater.
	 */
	public int getStarCount() {
		int count = 0;
		if (this.difficulty == 1) {
			count++;
		}
		if (this.level > 2) {
			count++;
		}
		if (this.markFlag == 1) {
			count++;
		}
		if (this.bonusType == 2) {
			count++;
		}
		return count;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	/**
	 * Always true, so the Validatable check never rejects an exercise whatever its fields hold.
	 */
	@Override
	public boolean isValid() {
		return true;
	}

	public ScoreRecord getQuestion() {
		return question;
	}

	public void setQuestion(ScoreRecord question) {
		this.question = question;
	}

	public int getLessonIndex() {
		return lessonIndex;
	}

	public void setLessonIndex(int lessonIndex) {
		this.lessonIndex = lessonIndex;
	}

	public int getFinishCount() {
		return finishCount;
	}

	public void setFinishCount(int finishCount) {
		this.finishCount = finishCount;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	/**
	 * The score is kept as a String, unlike the int counters around it.
	 */
	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

}
