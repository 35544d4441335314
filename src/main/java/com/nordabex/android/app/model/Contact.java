package com.nordabex.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.im.api.Address;
import app.im.api.AddressParcels;
import app.im.api.ChatSession;

/**
 * Contact is a roster entry made of an address, a nickname and a presence, and it can be passed as
 * a Parcelable.
 */
public class Contact extends ChatSession implements Parcelable {

    private Address jid;

    /**
     * Nickname
     */
    private String mName;
    
    /**
     * Presence of this contact.
     */
    private Presence presence;

    /**
     * Create a new contact instance.
     * 
     * @param address
     *            the XMPP address
     * @param nickname
     *            the nickname of this contact
     */
    public Contact(Address address, String nickname) {
    		jid = address;
        mName = nickname;
        presence = new Presence();
    }

    /**
     * The presence must be read last, because its constructor reads from and to only while data
     * remains in the parcel. Anything written after it would be taken as those fields.
     */
    public Contact(Parcel parcel) {
    		jid = AddressParcels.read(parcel);
    		mName = parcel.readString();
        presence = new Presence(parcel);
    }
    
    @Override
    public Address getPeer() {
        return jid;
    }

    
    public String getName() {
        return mName;
    }
    
    public void setName(String name) {
    		mName = name;
    }
    
    /**
     * Return the presence of this contact.
     * 
     * @return the presence of this contact.
     */
    public Presence getPresence() {
        return presence;
    }

    /**
     * Equality compares only the address keys. The name and presence are ignored.
     */
    @Override
    public boolean equals(Object object) {
        if (object instanceof Contact) {
            Contact that = (Contact) object;

            return (this.jid.getKey().equals(that.getPeer().getKey()));
        }

        return false;
    }

    @Override
    public int hashCode() {
    	return this.jid.hashCode();
    }

    /**
     * Set the presence of this contact.
     * 
     * @param presence
     *            the new presence of this contact.
     */
    public void setPresence(Presence presence) {
        this.presence = presence;
    }

	/**
	 * The order address, name, presence must mirror the Parcel constructor, with the presence kept
	 * last.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		AddressParcels.write(parcel, jid);
		parcel.writeString(mName);
		presence.writeToParcel(parcel, 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
		@Override
		public Contact createFromParcel(Parcel parcel) {
			return new Contact(parcel);
		}
		
		@Override
		public Contact[] newArray(int size) {
			return new Contact[size];
		}
	};

}
