package app.settings;

public class DefaultTextOptions extends LessonElementAdapter {

    public DefaultTextOptions() {
        super("",23592);
    }
}
