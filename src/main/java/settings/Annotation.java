/*
 * Subclasses LessonElementAdapter with two private constants, inheriting all behavior unchanged.
 */
package settings;

public class Annotation extends LessonElementAdapter {
    private static final int LD = 26024;
    private static final String string = "";
}
