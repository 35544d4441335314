package app.text;

class TextConstants {
    private static final String placeholderI = "";
    private static final String placeholderJ = "";
    private static final String placeholderK = "";
    private static final String placeholderL = "";
}
