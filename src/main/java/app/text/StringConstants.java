package app.text;

class StringConstants {
	//
	// ATTRIBUTES
	//
	
	private static final String emptyText = ""; // empty text
	private static final String emptyTextB = ""; // empty text
	private static final String emptyTextC = ""; // empty text
	
}
