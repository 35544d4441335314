/*
 * Checked exception that EmbeddedFontFile reads throw when the requested bytes cannot be buffered.
 */
package app.settings;

class OutOfRangeException extends Exception {
	private static final long serialVersionUID = 1L;
}
