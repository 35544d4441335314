package app.text;

class TextConstants {
    private static final String EMPTY = "";
}
