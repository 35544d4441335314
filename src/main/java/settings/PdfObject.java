/*
 * Extends LessonElementAdapter with two private constants and no methods of its own.
 */
package settings;

public class PdfObject extends LessonElementAdapter {

    private static final int LD = 25872;

    private static final String string = "";

}
