/*
 * Holds the study counters for one statistics entry, plus a title and subtitle. Each value is set
 * and read on its own through accessors, with no checks.
 */
package app.lesson.model;

public class StudyStat {
	
	/**
	 * No count is derived from another. Setting right and wrong answers leaves doneCount
	 * unchanged, and nothing keeps doneCount at or below totalCount or streakCount at or below
	 * bestStreak.
	 */
	private int masteredCount;
	private String title;
	private String subtitle;
	private int rightAnswers;
	private int wrongAnswers;
	private int doneCount;
	private int totalCount;
	private int streakCount;
	private int bestStreak;
	private int reviewCount;
	
	public int getRightAnswers() {
		return rightAnswers;
	}

	public void setRightAnswers(int rightAnswers) {
		this.rightAnswers = rightAnswers;
	}

	public int getWrongAnswers() {
		return wrongAnswers;
	}

	public void setWrongAnswers(int wrongAnswers) {
		this.wrongAnswers = wrongAnswers;
	}

	public int getDoneCount() {
		return doneCount;
	}

	public void setDoneCount(int doneCount) {
		this.doneCount = doneCount;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getStreakCount() {
		return streakCount;
	}

	public void setStreakCount(int streakCount) {
		this.streakCount = streakCount;
	}

	public int getBestStreak() {
		return bestStreak;
	}

	public void setBestStreak(int bestStreak) {
		this.bestStreak = bestStreak;
	}

	public int getReviewCount() {
		return reviewCount;
	}

	public void setReviewCount(int reviewCount) {
		this.reviewCount = reviewCount;
	}

	public int getMasteredCount(){
		return masteredCount;
	}
	
	public void setMasteredCount(int count){
		this.masteredCount = count;
	}
	
	/**
	 * The title and subtitle accessors carry a Stat prefix that the fields lack, so lookups by
	 * field name and by accessor name differ.
	 */
	public String getStatTitle(){
		return title;
	}
	
	public void setStatTitle(String title){
		this.title = title;
	}
	
	public String getStatSubtitle(){
		return subtitle;
	}
	
	public void setStatSubtitle(String subtitle){
		this.subtitle = subtitle;
	}
	
}
