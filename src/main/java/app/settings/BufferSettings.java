/*
 * Defines a CompressedStringData subclass that adds two private static constants and no methods.
 */
package app.settings;

public class BufferSettings extends CompressedStringData {
    private static final int LD = 36580;

    private static final String string = "";
}
