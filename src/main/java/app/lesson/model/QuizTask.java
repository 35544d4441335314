package app.lesson.model;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.model.Attachment;
import com.nordabex.android.core.model.StudentConf;
import com.nordabex.android.core.model.Validatable;

import java.io.File;

/**
 * One quiz of a lesson or of the quiz list; the parsers fill it from the quiz replies. As an attachment it opens like a
 * homework (HomeworkInfo): its file lives in the quiz folder, and finishing it reports to stu_quiz/syn_quiz_finish.
 */
public class QuizTask implements Attachment, Validatable {

	private int id;
	private int userId;
	private int timeLimit;
	private int elapsed;
	private int remaining;
	private int status;
	private int limit;
	private int score;
	private int totalScore;
	private int maxScore;
	private int rank;
	private int rightNum;
	private int doneNum;
	private int answered;
	private int checkTime;
	private int questionNum;
	private String quizSource;
	private String quizTag;
	private String quizName;
	private String quizUrl;
	private String quizNote;
	private String quizRemark;

	public void setId(int id) {
		this.id = id;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setTimeLimit(int timeLimit) {
		this.timeLimit = timeLimit;
	}

	public int getElapsed() {
		return elapsed;
	}

	public void setElapsed(int elapsed) {
		this.elapsed = elapsed;
	}

	public void setRemaining(int remaining) {
		this.remaining = remaining;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setTotalScore(int totalScore) {
		this.totalScore = totalScore;
	}

	public void setMaxScore(int maxScore) {
		this.maxScore = maxScore;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getRightNum() {
		return rightNum;
	}

	public void setRightNum(int rightNum) {
		this.rightNum = rightNum;
	}

	public void setDoneNum(int doneNum) {
		this.doneNum = doneNum;
	}

	public void setAnswered(int answered) {
		this.answered = answered;
	}

	public void setCheckTime(int checkTime) {
		this.checkTime = checkTime;
	}

	public void setQuestionNum(int questionNum) {
		this.questionNum = questionNum;
	}

	public String getQuizSource() {
		return quizSource;
	}

	public void setQuizSource(String quizSource) {
		this.quizSource = quizSource;
	}

	public String getQuizTag() {
		return quizTag;
	}

	public void setQuizTag(String quizTag) {
		this.quizTag = quizTag;
	}

	public void setQuizName(String quizName) {
		this.quizName = quizName;
	}

	public void setQuizUrl(String quizUrl) {
		this.quizUrl = quizUrl;
	}

	public void setQuizNote(String quizNote) {
		this.quizNote = quizNote;
	}

	public void setQuizRemark(String quizRemark) {
		this.quizRemark = quizRemark;
	}

	/** The time a quiz allows, from the common config's quiz length. */
	public static int getCountdown() {
		return new StudentConf().getQuizLen();
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public String getUrl() {
		return quizName;
	}

	@Override
	public String getThumbUrl() {
		return "stu_quiz/syn_quiz_finish";
	}

	@Override
	public int getWidth() {
		return getCountdown();
	}

	@Override
	public int getHeight() {
		return id;
	}

	/** Not yet handed in (status 0 or 1), as for a homework. */
	@Override
	public boolean isLocal() {
		return status < 2;
	}

	@Override
	public File getFile() {
		return AppConstants.getQuizDir();
	}
}
