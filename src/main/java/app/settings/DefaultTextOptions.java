package app.settings;

public class DefaultTextOptions extends LessonElementAdapter {

    private final static int LD = 23592;
    private static final String string = "";

}
