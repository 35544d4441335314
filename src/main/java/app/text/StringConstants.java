/*
 * Holds private string constants and a static lookup that turns a key into a newly built table of
 * character arrays by testing the key against a fixed chain of literals.
 */
package app.text;

/**
 * Package-private, so only code in app.text can call the lookup directly.
 */
class StringConstants {
	//
	// ATTRIBUTES
	//
	
	private static final String emptyText = ""; // empty text
	/**
	 * These constants are private, and toCharArrays compares against its own inline literals
	 * rather than reading them.
	 */
	private static final String emptyTextB = ""; // empty text
	private static final String emptyTextC = "";
    private static final String emptyValueOne = "";
    private static final String emptyValueTwo = "";
    private static final String emptyValueThree = "";
    private static final String blankTextB = "";
    private static final String blankTextC = "";
    private static final String blankTextD = "";
    private static final String blankTextE = "";
    private static final String blankTextF = "";
    private static final String emptyText2 = "";
    private static final String emptyLabel = "";
    private static final String emptyValue = "";

    // Maps a key to its table of character arrays; unknown keys give null.
    public static char[][] toCharArrays(String value) {
        // Branches are tested top to bottom and the first equal literal decides the result, so a
        // later branch with the same literal is never reached; calling equals on value means a
        // null key throws NullPointerException instead of reaching the null return.
        if (value.equals("")) {
            // Each call allocates new arrays, so a caller may change the returned table without
            // affecting later calls.
            return new char[][]{""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray()};
        } else if (value.equals("")) {
            // Some keys map to two arrays, so callers must not assume the table has length one.
            return new char[][]{""
                    .toCharArray(),
                    ""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray(),
                    ""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray(),
                    ""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray(),
                    ""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray(),
                    ""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray(),
                    ""
                    .toCharArray()};
        } else {
            // No matching literal yields null rather than an empty table, so callers need a null
            // check.
            return null;
        }
    } // empty text
	
}
