/*
 * Holds a room's name, description, owner, URL, creation time, password and token as plain mutable
 * properties, and flattens them to and from an Android Parcel. writeToParcel and the private
 * Parcel constructor are the two halves of one format. The package-private constructor with an
 * extra byte forwards to the private one, so code in the same package can rebuild a Room from a
 * Parcel.
 */
package com.nordabex.android.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Room implements Parcelable {

    /**
     * Raw-typed creator required by the Parcelable contract; unparcelling goes through RoomCreator
     * rather than a creator written inline here.
     */
    public static final Parcelable.Creator CREATOR = new RoomCreator();

    private String name;

    private String description;

    private String owner;

    private String url;

    private Date createdAt;

    private String password;

    private String token;

    /**
     * The byte argument is ignored; it only gives this constructor a signature distinct from the
     * private one.
     */
    Room(final Parcel in, final byte unused) {
        this(in);
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getOwner() {
        return owner;
    }

    public final void setOwner(String owner) {
        this.owner = owner;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final Date getCreatedAt() {
        return createdAt;
    }

    public final void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public final String getPassword() {
        return password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }


    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in Room(Parcel) exactly. createdAt may be null;
     * a presence byte precedes its value.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flag) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(owner);
        dest.writeString(url);
        dest.writeByte((byte) (createdAt != null ? 1 : 0));
        if (createdAt != null) {
            dest.writeLong(createdAt.getTime());
        }
        dest.writeString(password);
        dest.writeString(token);
    }

    private Room(final Parcel in) {
        name = in.readString();
        description = in.readString();
        owner = in.readString();
        url = in.readString();
        // The presence byte is read first; zero means the writer had a null date and wrote no
        // long, so no extra read happens.
        createdAt = in.readByte() != 0 ? new Date(in.readLong()) : null;
        password = in.readString();
        token = in.readString();
    }

    public Room() {
    }

}
