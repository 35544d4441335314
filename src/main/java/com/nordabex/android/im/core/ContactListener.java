/*
 * Callbacks for a changed contact, or for a contact event within a chat session.
 */
package com.nordabex.android.im.core;

import com.nordabex.android.app.model.Contact;

public interface ContactListener
{

	void onContactChanged(Contact contact);

	void onContactEvent(ChatSession session,Contact contact);
}
