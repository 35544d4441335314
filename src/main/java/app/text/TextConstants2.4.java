package app.text;

class TextConstants2 {
    private static final String blankFirst = "";
    private static final String blankSecond = "";
    private static final String blankThird = "";
    private static final String blankFourth = "";
    private static final String blankFifth = "";
}
