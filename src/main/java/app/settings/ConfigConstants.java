/*
 * Subclass of CompressedStringData holding two private static constants, unused here.
 */
package app.settings;

public class ConfigConstants extends CompressedStringData {

    private static final int LD = 47112;
    private static final String string = "";

}
