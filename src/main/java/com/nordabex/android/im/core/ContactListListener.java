package com.nordabex.android.im.core;

import com.nordabex.android.app.model.Contact;

/** Events of a ContactListManager; the int is the action (1 added list, 3 removed, 4 renamed, 5 contact updated, 6 contact removed). */
public interface ContactListListener {

	void onContactListEvent(int action, ContactList list, Contact contact);

	void onContactsNotified(Contact[] contacts);

	void onStateReady();
}
