/*
 * Holds a fixed scale of 10000 and an identity function on int.
 */
package app.text2;

public class IntUtil {
	public static final int SCALE=10000;
	public static int identity(int i) { return i; } 
}
