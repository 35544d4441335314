package app.draw;

import com.nordabex.android.student.R;

/**
 * The question an "exam" element of a slide image asks: choice, race or spot check.
 */
public class QuestionType {
	public static final int choiceType = 1;
	public static final int raceType = 2;
	public static final int checkType = 3;

	int type;

	public int getType() {
		return type;
	}

	/**
	 * @return the string id of this question's title
	 */
	public int getExamType() {
		return type == raceType ? R.string.exam_type_race : type == checkType ? R.string.exam_type_check : R.string.exam_type_choice;
	}

	/**
	 * 1-based: 1 gives "A", 2 gives "B"; zero or less gives "?".
	 */
	public static String toOptionLabel(int index) {
		return index <= 0 ? "?" : String.valueOf((char) ('A' + index - 1));
	}
}
