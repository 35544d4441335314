package app.im.api;

import android.os.Parcel;

/** Writes an Address as its string (null as null) and reads it back. */
public class AddressParcels {
	public static void write(Parcel parcel, Address address) {
		parcel.writeString(address == null ? null : address.getAddress());
	}

	public static Address read(Parcel parcel) {
		String s = parcel.readString();
		return s == null ? null : new Address(s);
	}
}
