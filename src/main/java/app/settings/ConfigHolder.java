/*
 * Declares a CompressedStringData subclass that holds two private static constants.
 */
package app.settings;

public class ConfigHolder extends CompressedStringData {

    private static final int LD = 41080;

    private static final String string = "";
}
