package app.text;

class StringConstants {
    private static final String emptyText2 = "";
    private static final String emptyLabel = "";
    private static final String emptyValue = "";
}
