package app.settings;

public class DrawContext extends LessonElementAdapter {

    public DrawContext(){
        super("",
                21344);
    }
}
