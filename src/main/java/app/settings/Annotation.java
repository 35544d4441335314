/*
 * Subclass of CompressedStringData whose no-argument constructor passes an empty string and a
 * fixed number to the superclass.
 */
package app.settings;

public class Annotation extends CompressedStringData {

    public Annotation() {
        super("",
                26024);
    }
}
