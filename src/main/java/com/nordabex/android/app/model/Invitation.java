package com.nordabex.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.im.api.Address;
import app.im.api.AddressParcels;

/**
 * An invitation holds an id, a sender address, a recipient address and a reason text, and it can
 * be passed as a Parcelable.
 */
public class Invitation implements Parcelable {

    /**
     * Id of this invitation.
     */
	private String mId;

    /**
     * From address.
     */
    private Address from;

    /**
     * To address.
     */
    private Address to;
    
    /**
     * Reason.
     */
    private String reason;

    /**
     * Create a new Invitation instance.
     */
    public Invitation(String id, Address from, Address to,String reason) {
        this.mId = id;
        this.from = from;
        this.to = to;
        this.reason = reason;
    }
    

	/**
	 * Create a new Invitation instance from a Parcel.
	 */
	public Invitation(Parcel parcel) {
		mId = parcel.readString();
		from = AddressParcels.read(parcel);
		to = AddressParcels.read(parcel);
		
		reason = parcel.readString();
	}
    /**
     * Return the id of this invitation.
     */
    public String getId() {
        return mId;
    }

    /**
     * Return the from ID.
     */
    public Address getFrom() {
        return from;
    }

	   /**
     * Return the to ID.
     */
    public Address getTo() {
        return to;
    }
    
    /**
     * Return the reason text for the invitation.
     */
    public String getReason() {
        return reason;
    }


	/**
	 * This order must stay in step with the Parcel constructor above.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(mId);
		AddressParcels.write(parcel, from);
		AddressParcels.write(parcel, to);
		parcel.writeString(reason);
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<Invitation> CREATOR = new Parcelable.Creator<Invitation>() {
		@Override
		public Invitation createFromParcel(Parcel parcel) {
			return new Invitation(parcel);
		}
		
		@Override
		public Invitation[] newArray(int size) {
			return new Invitation[size];
		}
	};

}
