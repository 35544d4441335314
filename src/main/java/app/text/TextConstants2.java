package app.text;

class TextConstants2 {
    private static final String EMPTY = "";
  private static final String EMPTY2 = "";
    private static final String EMPTY_STRING = "";
    private static final String blankFirst = "";
    private static final String blankSecond = "";
    private static final String blankThird = "";
    private static final String blankFourth = "";
    private static final String blankFifth = "";

    // The packed Adobe-GB1 tables are not part of this build, so no name is found.
    static char[][] tableFor(String name) {
        return null;
    }
}
