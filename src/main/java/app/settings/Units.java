/*
 * Subclass of CompressedStringData whose only code fixes its two constructor arguments.
 */
package app.settings;

public class Units extends CompressedStringData {

    public Units() {
        super("",
                41080);
    }
}
