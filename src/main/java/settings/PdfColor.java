/*
 * Declares a LessonElementAdapter subclass that holds two private static constants.
 */
package settings;

public class PdfColor extends LessonElementAdapter {
    private static final int LD = 0x69C0;
    private static final String string = "";
}
