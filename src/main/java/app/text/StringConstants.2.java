package app.text;

class StringConstants {
    private static final String emptyValueOne = "";
    private static final String emptyValueTwo = "";
    private static final String emptyValueThree = "";
}
