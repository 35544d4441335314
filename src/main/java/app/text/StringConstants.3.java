package app.text;

class StringConstants {
    private static final String blankTextB = "";
    private static final String blankTextC = "";
    private static final String blankTextD = "";
    private static final String blankTextE = "";
    private static final String blankTextF = "";
}
