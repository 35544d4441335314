package app.text;

class TextConstants {
    private static final String emptyKeyPrefix = "";
    private static final String emptyKeySuffix = "";
}
