package app.lesson.model;

import java.util.List;

/**
 * The marking of a homework or quiz: score, counts of right and wrong answers, and the answers.
 */
public class ScoreRecord {

	private String score;
	private int status;
	private int total;
	private int rightCount;
	private int wrongCount;
	private List<AnswerDetail> answers;

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getRightCount() {
		return rightCount;
	}

	public void setRightCount(int rightCount) {
		this.rightCount = rightCount;
	}

	public int getWrongCount() {
		return wrongCount;
	}

	public void setWrongCount(int wrongCount) {
		this.wrongCount = wrongCount;
	}

	public List<AnswerDetail> getAnswers() {
		return answers;
	}

	public void setAnswers(List<AnswerDetail> answers) {
		this.answers = answers;
	}
}
