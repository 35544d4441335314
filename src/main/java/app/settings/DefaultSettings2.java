package app.settings;

public class DefaultSettings2 extends LessonElementAdapter {

    private static final int LD = 25224;
    private static final String string = "";
}
