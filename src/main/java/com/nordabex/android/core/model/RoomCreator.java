package com.nordabex.android.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Room from the parcel Room.writeToParcel wrote.
 */
final class RoomCreator implements Parcelable.Creator<Room> {

    @Override
    public Room createFromParcel(Parcel in) {
        return new Room(in, (byte) 0);
    }

    @Override
    public Room[] newArray(int size) {
        return new Room[size];
    }
}
