package app.settings;

public class AppConfig extends CompressedStringData {
	
	/**
	 * Takes no arguments, so every instance passes identical fixed values to the superclass.
	 */
	public AppConfig() {
		super("", 0x6510);
	}
	
}
