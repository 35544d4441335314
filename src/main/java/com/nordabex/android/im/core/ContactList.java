package com.nordabex.android.im.core;

import com.nordabex.android.app.model.Contact;

import java.util.Vector;

/** A named list of contacts, keyed by their bare address. */
public class ContactList {
	String name;
	private boolean isDefault;
	private final Vector<Contact> contacts = new Vector<Contact>();

	public ContactList(String name, boolean isDefault) {
		this.name = name;
		this.isDefault = isDefault;
	}

	public String getName() {
		return name;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public Contact findContact(String address) {
		for (Contact c : contacts) {
			if (c.getPeer().getKey().equals(address)) {
				return c;
			}
		}
		return null;
	}

	public void updateContact(Contact contact) {
		contacts.remove(contact);
		contacts.add(contact);
	}

	public void removeContact(Contact contact) {
		contacts.remove(contact);
	}
}
