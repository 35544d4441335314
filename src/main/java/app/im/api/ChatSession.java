/*
 * An abstract chat session that returns its peer address. Subclasses may override isGroup, which
 * returns false here.
 */
package app.im.api;

public abstract class ChatSession {

	public abstract Address getPeer();

	public boolean isGroup() {
		return false;
	}
}
