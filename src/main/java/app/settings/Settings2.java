package app.settings;

public class Settings2 extends LessonElementAdapter {

    public Settings2() {
        super("",
                25208);

    }
}
