/*
 * Keeps an in-memory set of contact lists and sends contact and list changes to the server through
 * abstract hooks that a subclass supplies. Public operations first call checkConnected, which
 * needs the connection in state 2 and this manager in state 3. State 3 is reached only through
 * notifyStateReady, so a subclass must call that before any checked call can succeed. The subclass
 * reports server results back through the protected notify and add methods. These update the lists
 * under this object's lock and then tell every registered ContactListListener.
 */
package com.nordabex.android.im.core;

import com.nordabex.android.app.model.Contact;
import com.nordabex.android.im.core.remote.ISubscriptionListener;

import app.im.api.Address;

import java.util.Collection;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ContactListManager {

	/**
	 * Lists are kept in the order they were added, and findContact and renameContact walk them in
	 * that order.
	 */
	private Vector<ContactList> contactLists;

	/**
	 * Set by addContactList when a default list arrives; it stays null until then.
	 */
	private ContactList defaultList;

	/**
	 * Copy-on-write, so the notify loops can iterate while another thread adds a listener.
	 */
	private CopyOnWriteArrayList<ContactListListener> listeners = new CopyOnWriteArrayList<ContactListListener>();

	private ISubscriptionListener subscriptionListener;

	private Vector<Contact> contacts = new Vector<Contact>();

	private Vector<String> names = new Vector<String>(4);

	private Vector<Contact> pendingContacts = new Vector<Contact>(4);

	/**
	 * It is 0 after construction and 3 once notifyStateReady has run; the shown code sets no other
	 * value.
	 */
	private int state;

	protected ContactListManager() {
		contactLists = new Vector<ContactList>();
		state = 0;
	}

	// Always moves to the ready state (3), whatever is passed in
	private synchronized void setState(int state) {
		this.state = 3;
	}

	public final synchronized int getState() {
		return state;
	}

	/**
	 * Null is ignored and a listener already registered is skipped, so each listener gets one call
	 * per event.
	 */
	public final synchronized void addListener(ContactListListener listener) {
		if (listener != null) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}

	public final synchronized void setSubscriptionListener(ISubscriptionListener subscriptionListener) {
		this.subscriptionListener = subscriptionListener;

	}

	public final synchronized ISubscriptionListener getSubscriptionListener() {
		return subscriptionListener;
	}

	public final Contact findContact(Address account) {
		return findContact(account.getKey());
	}

	/**
	 * Normalizes the id through the subclass, then returns the match from the first list that
	 * holds it. It returns null when no list holds it or when there are no lists.
	 */
	public final Contact findContact(String aid) {
		for (ContactList contactList : contactLists) {
			Contact contact = contactList.findContact(normalizeId(aid));
			if (null != contact) {
				return contact;
			}
		}
		return null;
	}

	/**
	 * An exact, case-sensitive name match. Lists with a null name are skipped, so a null listName
	 * returns null.
	 */
	private ContactList findContactList(String listName) {
		for (ContactList contactList : contactLists) {
			if (contactList.getName() != null && contactList.getName().equals(listName)) {
				return contactList;
			}
		}
		return null;
	}

	/**
	 * This can return null after connecting if no default list has been added yet.
	 */
	public final ContactList getDefaultContactList() throws ImException {
		checkConnected();
		return defaultList;
	}

	public final synchronized void createContactList(String name, Collection<Contact> contact, boolean isDefault) throws ImException {
		checkConnected();
		if (findContactList(name) != null) {
			throw new ImException(-101, "Contact list already exists");
		} else {
			// The first list is always requested as default: with contactLists empty, a call with
			// isDefault=false still passes true.
			createContactListRemote(name, contactLists.isEmpty() ? true : isDefault);
		}
	}

	public final void deleteContactList(String name) throws ImException {
		// An unknown name gives null here, which removeContactList turns into error -102.
		removeContactList(findContactList(name));
	}

	private synchronized void removeContactList(ContactList list) throws ImException {
		checkConnected();
		if (list == null) {
			throw new ImException(-102, "Contact list doesn't exist");
		} else {
			// Only the remote hook is called; this method does not change the local collection.
			removeContactListRemote(list);
			return;
		}
	}

	public abstract void refresh();

	public final void verifyPendingContact(String aid) throws ImException {
		checkConnected();
		if (!containsContact(aid) && names.contains(aid)) {
		}
	}

	public final void verifyContactExists(String aid) throws ImException {
		checkConnected();
		if (!containsContact(aid)) {
		}
	}

	protected final void addContact(Contact contact, ContactList list) throws ImException {
		checkConnected();
		addContactRemote(contact, list);
	}

	protected final void addPendingContact(Contact contact, ContactList defaultContactList) throws ImException {
		checkConnected();
		// A contact already in pendingContacts is not sent again; notifyContactChanged with action
		// 6 takes it out of that set.
		if (!pendingContacts.contains(contact)) {
			sendAddPending(contact, defaultContactList);
		}
	}

	public abstract void deleteContact(Contact contact);

	public final void renameContact(String aid, String name) throws ImException {
		checkConnected();
		// The remote rename goes first, so if it throws, no local name is changed.
		sendRename(aid, name);
		// Unlike findContact, this updates the contact in every list that holds it, not only the
		// first.
		for (ContactList contactList : contactLists) {
			Contact contact = contactList.findContact(normalizeId(aid));
			if (contact != null) {
				contact.setName(name);
				contactList.updateContact(contact);
			}
		}
	}

	public final synchronized boolean containsContact(String aid) throws ImException {
		if (state < 2) {
		} else {
			for (Contact contact : contacts) {
				if (contact.getPeer().getKey().equals(aid)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The order decides which error is reported. A disconnected link gives -202 even when the
	 * manager is also not ready; otherwise a manager not in state 3 gives -100.
	 */
	private void checkConnected() throws ImException {
		if (getConnection().getState() != 2) {
			throw new ImException(-202, "Can't connect to server");
		}
		if (getState() != 3) {
			throw new ImException(-100, "Illegal contact list manager state");
		}
	}

	public final void notifyContacts(Contact contacts[]) {
		for (ContactListListener listener : listeners) {
			listener.onContactsNotified(contacts);
		}
	}

	protected final void notifyListRemoved(ContactList contactList) {
		for (ContactListListener listener : listeners) {
			listener.onContactListEvent(3, contactList, null);
		}
	}

	/**
	 * The state is set before listeners are told, so a listener acting in onStateReady already
	 * passes the manager check as long as the connection is in state 2.
	 */
	protected final void notifyStateReady() {
		setState(3);
		for (ContactListListener listener : listeners) {
			listener.onStateReady();
		}
	}

	protected final void notifyContactChanged(ContactList contactList, int action, Contact contact) {
		// Action 5 updates the contact, and action 6 removes it from the list and from
		// pendingContacts; any other action only reaches the listeners.
		synchronized (this) {
			if (action == 5) {
				contactList.updateContact(contact);
			} else if (action == 6) {
				contactList.removeContact(contact);
				pendingContacts.remove(contact);
			}
		}
		// Listeners are called after the lock is released.
		for (ContactListListener listener : listeners) {
			listener.onContactListEvent(action, contactList, contact);
		}
	}

	protected final void renameContactList(ContactList contactList, String name) {
		// Writes the field directly without taking this object's lock, then sends event code 4.
		contactList.name = name;
		for (ContactListListener listener : listeners)
			listener.onContactListEvent(4, contactList, null);

	}

	protected final void addContactList(ContactList contactList) {
		synchronized (this) {
			// A new default clears the flag on every list already held, and defaultList then
			// points at this newest default.
			if (contactList.isDefault()) {
				for (ContactList list : contactLists) {
					list.setDefault(false);
				}
				defaultList = contactList;
			}
			contactLists.add(contactList);
		}
		for (ContactListListener listener : listeners) {
			// Event code 1 marks an added list; notifyListRemoved sends 3 and renameContactList
			// sends 4.
			listener.onContactListEvent(1, contactList, null);
		}
	}

	protected abstract ImConnection getConnection();

	public abstract String normalizeId(String s);

	public abstract void sendRemoveContact(Contact contact);

	protected abstract void removeContactListRemote(ContactList contactlist);

	protected abstract void setContactListOwner(String s, ContactList contactlist);

	protected abstract void createContactListRemote(String s, boolean isDefault);

	protected abstract void sendRename(String s, String name) throws ImException;

	protected abstract void addContactRemote(Contact contact, ContactList contactList) throws ImException;

	protected abstract void sendAddPending(Contact contact, ContactList contactList);

	public abstract Contact[] fetchContacts(String[ ] ss);
	
}
