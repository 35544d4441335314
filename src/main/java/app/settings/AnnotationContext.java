/*
 * Subclass of LessonElementAdapter that adds only two private static constants and no methods of
 * its own.
 */
package app.settings;

public class AnnotationContext extends LessonElementAdapter {
  
  private final static int LIMIT = 27104;
  private final static String string="";
  
}
