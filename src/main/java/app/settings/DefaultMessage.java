/*
 * Subclass whose constructor passes an empty string and a fixed number to its superclass
 * constructor.
 */
package app.settings;

public class DefaultMessage extends CompressedStringData {

	private static final int LD = 42988;
	private static final String string = "";

    public DefaultMessage() {
        super("", 42988);
    }

}
