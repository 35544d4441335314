package app.lesson.model;

import android.content.Context;

import com.nordabex.android.student.R;

/**
 * The student's own profile as the user info reply gives it (the common fields are UserProfile's), with its
 * teacher and assistant.
 */
public class Student extends UserProfile {

	private int addressCode;
	private String hostCode;
	private long praiseNum;
	private int birthFlag;
	private int hasDecorate;
	private int giftSendStatus;
	private int payStatus;
	private int quizStatus;
	private Teacher teacher;
	private UserProfile assistant;

	public int getAddressCode() {
		return addressCode;
	}

	public void setAddressCode(int addressCode) {
		this.addressCode = addressCode;
	}

	public String getHostCode() {
		return hostCode;
	}

	public void setHostCode(String hostCode) {
		this.hostCode = hostCode;
	}

	public long getPraiseNum() {
		return praiseNum;
	}

	public void setPraiseNum(long praiseNum) {
		this.praiseNum = praiseNum;
	}

	public int getBirthFlag() {
		return birthFlag;
	}

	public void setBirthFlag(int birthFlag) {
		this.birthFlag = birthFlag;
	}

	public int getHasDecorate() {
		return hasDecorate;
	}

	public void setHasDecorate(int hasDecorate) {
		this.hasDecorate = hasDecorate;
	}

	public void setGiftSendStatus(int giftSendStatus) {
		this.giftSendStatus = giftSendStatus;
	}

	public void setPayStatus(int payStatus) {
		this.payStatus = payStatus;
	}

	public void setQuizStatus(int quizStatus) {
		this.quizStatus = quizStatus;
	}

	public void setTeacher(Teacher teacher) {
		this.teacher = teacher;
	}

	public void setAssistant(UserProfile assistant) {
		this.assistant = assistant;
	}

	/** The grade codes, in the order of R.array.grades. */
	public static final int[] GRADE_CODES = {101, 102, 103, 104, 105, 106, 201, 202, 203, 301, 302, 303};

	/** The name of a grade code from R.array.grades, or "" for a code not listed. */
	public static String getGradeText(Context context, int gradeCode) {
		String[] names = context.getResources().getStringArray(R.array.grades);
		for (int i = 0; i < GRADE_CODES.length && i < names.length; i++) {
			if (GRADE_CODES[i] == gradeCode) {
				return names[i];
			}
		}
		return "";
	}

}
