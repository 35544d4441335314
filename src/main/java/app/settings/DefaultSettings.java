package app.settings;

public class DefaultSettings extends LessonElementAdapter {

    private static final int LD = 23884;
    private static final String string = "";

}
