/*
 * Provides default settings as a CompressedStringData whose constructor gets fixed arguments: an
 * empty string and 25224.
 */
package app.settings;

public class DefaultSettings2 extends CompressedStringData {

    private static final int LD = 25224;
    private static final String string = "";

	/**
	 * Constructs a new default settings.
	 */
	public DefaultSettings2() {
		super("",
			25224);
	}
}
