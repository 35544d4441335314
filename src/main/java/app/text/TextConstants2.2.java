package app.text;

class TextConstants2 {
  private static final String EMPTY2 = "";
}
