// Stand-in for the Doubango NGN stack's registration event, broadcast with action ACTION_REGISTRATION_EVENT.
package org.fenvavia.ngn.events;

import android.os.Parcel;
import android.os.Parcelable;

public class NgnRegistrationEventArgs implements Parcelable {
    public static final String ACTION_REGISTRATION_EVENT = "org.fenvavia.ngn.NgnRegistrationEventArgs.ACTION_REGISTRATION_EVENT";
    public static final String EXTRA_EMBEDDED = "EXTRA_EMBEDDED";

    private final NgnRegistrationEventTypes eventType;
    private final short sipCode;
    private final String phrase;

    public NgnRegistrationEventArgs(NgnRegistrationEventTypes eventType, short sipCode, String phrase) {
        this.eventType = eventType;
        this.sipCode = sipCode;
        this.phrase = phrase;
    }

    public NgnRegistrationEventTypes getEventType() {
        return eventType;
    }

    public short getSipCode() {
        return sipCode;
    }

    public String getPhrase() {
        return phrase;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(eventType.name());
        out.writeInt(sipCode);
        out.writeString(phrase);
    }

    public static final Creator<NgnRegistrationEventArgs> CREATOR = new Creator<NgnRegistrationEventArgs>() {
        public NgnRegistrationEventArgs createFromParcel(Parcel in) {
            return new NgnRegistrationEventArgs(NgnRegistrationEventTypes.valueOf(in.readString()), (short) in.readInt(), in.readString());
        }

        public NgnRegistrationEventArgs[] newArray(int size) {
            return new NgnRegistrationEventArgs[size];
        }
    };
}
