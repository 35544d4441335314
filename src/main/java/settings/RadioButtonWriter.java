/*
 * Defines a LessonElementAdapter subclass whose only constructor passes fixed arguments to the
 * superclass.
 */
package settings;

public class RadioButtonWriter extends LessonElementAdapter {

    public RadioButtonWriter() {
        super("",
                47112);
    }
}
