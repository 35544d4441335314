/*
 * Holds one chat message and carries it between Android components as a Parcelable. The message
 * has an id, sender and recipient addresses, a body, a timestamp, a type, a priority and a delay.
 * The timestamp is kept private: setDate copies the incoming time and getDate returns a fresh
 * copy, so no outside Date object shares the stored one. writeToParcel and the Parcel constructor
 * share a fixed field order, with -1 standing in the stream for an absent date.
 */
package com.nordabex.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.im.api.Address;
import app.im.api.AddressParcels;

import java.util.Date;

public class Message implements Parcelable
{


	private String mId;
	
    /**
     * The message from address.
     */
    private Address from;

    /**
     * The message to address.
     */
    private Address to;

    /**
     * The message body.
     */
    private String mBody;

    /**
     * When the message was sent or received.
     */
    private Date mDate;

    private int mType;

    private int priority = 0;

    private int delay = 0;
	
	/**
	 * Create a new Message instance.
	 * 
	 * @param body
	 *            the message body.
	 */
	public Message(String body)
	{
        // Only this constructor rejects a null body. setBody, and a parcel that carries a null
        // string, can still leave the body null.
        if (body == null)
            throw new NullPointerException("null msg");

        mBody = body;
	}

	public String getID()
	{
		return mId;
	}

	public String getBody()
	{
		return mBody;
	}

	public Address getFrom()
	{
		return from;
	}

	public Address getTo()
	{
		return to;
	}

	public Date getDate()
	{
		// Returns a copy, so callers cannot change the stored timestamp through the returned
		// object.
		return mDate != null ? new Date(mDate.getTime()) : null;
	}
	
	public void setID(String xmppId)
	{
		mId = xmppId;
	}

	public void setBody(String body)
	{
		mBody = body;
	}

	public void setFrom(Address from)
	{
		this.from = from;
	}

	public void setTo(Address to)
	{
		this.to = to;
	}

	public void setDelay(int delay)
	{
		this.delay = delay;
	}

	public boolean isDelayed()
	{
		// Any positive delay counts as delayed; zero, the default, and negative values do not.
		return (delay > 0);
	}

	public void setDate(Date date)
	{
		// date must be non-null. Only its time value is kept, reusing the stored Date when one
		// exists, so the caller's object is never held.
		long time = date.getTime();

		if (mDate == null)
			mDate = new Date(time);
		else
			mDate.setTime(time);
	}

	/**
	 * Return a string representation of this Message.
	 * 
	 * @return the string representation of this Message.
	 */
	@Override
	public String toString()
	{
		// A missing address prints as null instead of throwing.
		return "From: " + (from != null ? from.getAddress() : null) + " To: "
				+ (to != null ? to.getAddress() : null) + " " + mBody;
	}
	
	/**
	 * Create a new Message instance from a Parcel.
	 */
	public Message(Parcel parcel)
	{
		mId = parcel.readString();
		from = AddressParcels.read(parcel);
        to = AddressParcels.read(parcel);

        mBody = parcel.readString();

        long time = parcel.readLong();
        // -1 is the value written for a null date, so in that case mDate stays null.
        if (time != -1)
            mDate = new Date(time);

        mType = parcel.readInt();

        priority = parcel.readInt();
        delay = parcel.readInt();
	}

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The order must match the Parcel constructor exactly: id, from, to, body, time, type,
        // priority, delay.
        parcel.writeString(mId);
        AddressParcels.write(parcel, from);
        AddressParcels.write(parcel, to);

        parcel.writeString(mBody);

        parcel.writeLong(mDate != null ? mDate.getTime() : -1);

        parcel.writeInt(mType);
        parcel.writeInt(priority);
        parcel.writeInt(delay);
    }

    @Override
    public int describeContents() {
        return 0;
    }

	/**
	 * Return the message type
	 */
	public int getType() {
		return mType;
	}

	/**
	 * Set the message type
	 */
	public void setType(int type) {
		mType = type;
	}

	public int getPriority()
	{
		return priority;
	}

	public void setPriority(int priority)
	{
		this.priority = priority;
	}


	public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
		@Override
		public Message createFromParcel(Parcel parcel) {
			return new Message(parcel);
		}

		@Override
		public Message[] newArray(int size) {
			return new Message[size];
		}
	};
}
