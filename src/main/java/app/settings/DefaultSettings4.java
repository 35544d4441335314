/*
 * Subclass whose no-argument constructor passes fixed constants to CompressedStringData; adds
 * nothing else.
 */
package app.settings;

public class DefaultSettings4 extends CompressedStringData {

	public DefaultSettings4() {
		super("",27072);
	}
}
