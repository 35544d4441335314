package app.settings;

public class DrawContext extends LessonElementAdapter {
    private static final int LD = 0x5360;
    private static final String string = "";
}
