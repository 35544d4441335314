/*
 * Declares OutlineItem as a CompressedStringData subtype holding two private static constants.
 */
package settings;

public class OutlineItem extends CompressedStringData {

	private static final int LD = 25208;
	private static final String string = "";

}
