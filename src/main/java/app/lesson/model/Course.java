/*
 * Holds one course record as plain fields with accessors, plus constant groups and a few threshold
 * checks. The checks compare numbers against fixed bounds, and subjectStringId turns a subject
 * code into a string resource id. Nothing validates values on set, so the checks see whatever was
 * stored.
 */
package app.lesson.model;

import com.nordabex.android.core.R;

public class Course {

	/**
	 * None of the TYPE, LEVEL or MODE constants is read in this class. TYPE_NONE, LEVEL_NONE and
	 * MODE_NONE share the value 0 with an unset int field.
	 */
	public static final int TYPE_VIP = 3000;
	public static final int TYPE_PAID = 2000;
	public static final int TYPE_OPEN = 1000;
	public static final int TYPE_NONE = 0;

	public static final int LEVEL_NINE = 9;
	public static final int LEVEL_EIGHT = 8;
	public static final int LEVEL_SEVEN = 7;
	public static final int LEVEL_SIX = 6;
	public static final int LEVEL_FIVE = 5;
	public static final int LEVEL_FOUR = 4;
	public static final int LEVEL_THREE = 3;
	public static final int LEVEL_TWO = 2;
	public static final int LEVEL_ONE = 1;
	public static final int LEVEL_NONE = 0;

	public static final int MODE_NONE = 0;
	public static final int MODE_ONE = 1;
	public static final int MODE_TWO = 2;
	private String code;
	private String name;
	private int grade;
	private int sortOrder;
	private int stage;
	private int flagA;
	private int flagB;
	private String shortName;
	private int flagC;
	private int flagD;
	private int status;
	private int typeCode;
	private String iconUrl;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public int getStage() {
		return stage;
	}

	public void setStage(int stage) {
		this.stage = stage;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getFlagA() {
		return flagA;
	}

	public void setFlagA(int flagA) {
		this.flagA = flagA;
	}

	public int getFlagB() {
		return flagB;
	}

	public void setFlagB(int flagB) {
		this.flagB = flagB;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public int getFlagC() {
		return flagC;
	}

	public void setFlagC(int flagC) {
		this.flagC = flagC;
	}

	public int getFlagD() {
		return flagD;
	}

	public void setFlagD(int flagD) {
		this.flagD = flagD;
	}

	/**
	 * Static, so it takes any grade. Values below 4 are low, so 3 gives true and 4 gives false;
	 * zero and negatives also count as low.
	 */
	public static boolean isLowGrade(int grade) {
		return grade < 4;
	}

	/**
	 * Uses the same threshold as isLowGrade but on this course's status, so an unset status of 0
	 * counts as low.
	 */
	public boolean isLowStatus() {
		return status < 4;
	}

	public boolean isSpecialStatus() {
		// True only for exactly 3001; 3000 and 3002 both give false.
		return status == 3001;
	}

	/**
	 * Both bounds are exclusive, so only 1001 to 2001 pass: 1000 gives false, 1001 and 2001 give
	 * true, and 2002 gives false.
	 */
	public boolean isInRange() {
		return status > 1000 && status < 2002;
	}

	/**
	 * Codes 0 to 9 each pick their own resource. Any other code, negatives included, matches no
	 * case and keeps the subject_null default set before the switch.
	 */
	public static int subjectStringId(int subjectCode) {
		int subjectId = R.string.subject_null;
		switch (subjectCode) {
		case 0:
			subjectId = R.string.subject_null;
			break;
		case 1:
			subjectId = R.string.subject_yuwen;
			break;
		case 2:
			subjectId = R.string.subject_math;
			break;
		case 3:
			subjectId = R.string.subject_english;
			break;
		case 4:
			subjectId = R.string.subject_huaxue;
			break;
		case 5:
			subjectId = R.string.subject_wuli;
			break;
		case 6:
			subjectId = R.string.subject_sw;
			break;
		case 7:
			subjectId = R.string.subject_zz;
			break;
		case 8:
			subjectId = R.string.subject_ls;
			break;
		case 9:
			subjectId = R.string.subject_dl;
			break;
		}
		return subjectId;
	}
	
	public int getTypeCode(){
		return typeCode;
	}
	
	public void setTypeCode(int code){
		typeCode = code;
	}
	
	public String getIconUrl(){
		return iconUrl;
	}
	
	public void setIconUrl(String url){
		iconUrl = url;
	}
}
