package app.draw;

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
	 * 1-based: 1 gives "A", 2 gives "B"; zero or less gives "?".
	 */
	public static String toOptionLabel(int index) {
		return index <= 0 ? "?" : String.valueOf((char) ('A' + index - 1));
	}
}
