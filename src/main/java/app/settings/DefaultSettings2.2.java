package app.settings;

public class DefaultSettings2 extends CompressedStringData {

	/**
	 * Constructs a new default settings.
	 */
	public DefaultSettings2() {
		super("",
			25224);
	}
}
