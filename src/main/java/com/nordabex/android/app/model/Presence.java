package com.nordabex.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.Map;

/** Current state of the user represented by this object. */
public final class Presence implements Parcelable
{
    /**
     * Status indicating that the user is offline.
     */
    public static final int OFFLINE = 0;

    /**
     * Status indicating that the user is available.
     */
    public static final int AVAILABLE = 4;

    /**
     * Status indicating that the user is away.
     */
    public static final int AWAY = 2;

    /**
     * Status indicating that the user is idle.
     */
    public static final int IDLE = 3;

    /**
     * Status indicating that the user does not wish to be disturbed.
     */
    public static final int DO_NOT_DISTURB = 1;

    /**
     * INVISIBLE shares the value 0 with OFFLINE, and BUSY shares 1 with DO_NOT_DISTURB. getStatus
     * cannot tell these pairs apart, and an INVISIBLE presence reports isOnline() as false.
     */
    public static final int EXTENDED_AWAY = 5;

    public static final int FREE_FOR_CHAT = 6;

    public static final int INVISIBLE = 0;

    public static final int BUSY = 1;

    public static final int NORMAL = 7;

    /**
     * The status of the user. Must be one of the integer constants
     * representing user statuses
     */
    private int mStatus;

    /**
     * A custom status (text message)
     */
    private String statusText;

    /**
     * An image to visually describe the presence Might be null.
     */
    private byte[] imageBytes = null;

    private String imageHash = null;

    private int priority;

    private Map<String, String> properties;

    /**
     * The 'from' address
     * Might be null
     */
    private String from;

    /**
     * The 'to' address
     * Might be null
     */
    private String to;

    /**
     * The default is offline, with no text, no image, priority 0 and no properties.
     */
    public Presence()
    {
        this(OFFLINE, null, null, null, 0, null, null);
    }

    /**
     * Creates a new presence object with the specified status and no custom extensions.
     */
    public Presence(final int status, final String statusText, final int priority)
    {
        this(status, statusText, null, null, priority);
    }

    /**
     * Creates a new presence object with the specified status (no custom
     * extensions).
     */
    public Presence(final int status, final String statusText, final byte[] imageBytes, final String imageHash,
            final int priority)
    {
        this(status, statusText, imageBytes, imageHash, priority, null, null);
    }

    /**
     * Creates a new presence object with the specified state.
     */
    public Presence(int status, String statusText, byte[] imageBytes, String imageHash, int priority, Map<String, String> properties, String from)
    {
        // Status goes through setStatus, so a negative status is rejected here as well. setImage
        // copies the bytes.
        setStatus(status);
        this.statusText = statusText;
        setImage(imageBytes, imageHash);
        this.priority = priority;
        // The properties map is kept by reference, not copied.
        this.properties = properties;
        this.from = from;
    }

    /**
     * Copy constructor.
     * @param source Source object to be copied.
     */
    public Presence(final Presence source)
    {
        // The image bytes are copied through setImage, but the properties map is shared with the
        // source. The to address is not among the copied fields and stays null.
        this(source.mStatus, source.statusText, source.imageBytes, source.imageHash, source.priority, source.properties, source.from);
    }

    /**
     * The field order mirrors writeToParcel. The reads of from and to are guarded by dataAvail, so
     * a parcel that ends after properties still parses and leaves them null.
     */
    public Presence(Parcel parcel)
    {
        mStatus = parcel.readInt();
        statusText = parcel.readString();

        imageBytes = parcel.createByteArray();
        imageHash = parcel.readString();

        priority = parcel.readInt();
        // Keys and values are Strings, so no class loader is passed.
        properties = parcel.readHashMap(null);

        if (parcel.dataAvail() > 0)
            from = parcel.readString();

        if (parcel.dataAvail() > 0)
            to = parcel.readString();
    }
    /**
     * Get the presence image.
     * @return null if no image has been set.
     */
    public byte[] getImageBytes()
    {
        if (imageBytes == null)
            return null;

        // Returns a copy, so changes made by the caller do not reach the stored image.
        final byte[] imageBytesCopy = new byte[imageBytes.length];
        System.arraycopy(imageBytes, 0, imageBytesCopy, 0, imageBytes.length);
        return imageBytesCopy;
    }

    /**
     * Return the image hash.
     * @return image hash.
     */
    public String getImageHash()
    {
        return imageHash;
    }

    /**
     * Return the priority level of this presence.
     */
    public int getPriority()
    {
        return priority;
    }

    public Map<String, String> getProperties()
    {
        // Returns a read-only view. Later changes to the underlying map still show through it.
        return properties == null ? null :  Collections.unmodifiableMap(properties);
    }
    
    /**
     * Return true if the contact is online.
     * 
     * @return true if the contact is online.
     */
    public boolean isOnline()
    {
        return mStatus != OFFLINE;
    }

    /**
     * Return the presence status of the user.
     * @return status.
     */
    public int getStatus()
    {
        return mStatus;
    }

    /**
     * Set the presence mStatuscode
     * @param status presence status.
     */
    public void setStatus(final int status)
    {
        // Only negative values are rejected. Any non-negative int is accepted, including values
        // that match none of the constants.
        if (status < 0 || status > Integer.MAX_VALUE)
            throw new IllegalArgumentException("invalid presence status value");

        mStatus = status;
    }

    /**
     * Return the status text.
     * @return Status text
     */
    public String getStatusText()
    {
        return statusText;
    }


    /**
     * Set the image of the status.
     * @param image presence image.
     */
    public void setImage(final byte[] image, final String imageHash)
    {
        // Keeps a private copy of the bytes, and null clears the image. The hash is stored either
        // way.
        if (image != null)
        {
            imageBytes = new byte[image.length];
            System.arraycopy(image, 0, imageBytes, 0, image.length);
        }
        else
            imageBytes = null;
        
        this.imageHash = imageHash;
    }

    /**
     * Set the presence status text
     * @param statusText status text
     */
    public void setStatusText(final String statusText)
    {
        this.statusText = statusText;
    }

    /**
     * Set the presence priority level
     * @param priority presence priority.
     */
    public void setPriority(final int priority)
    {
        this.priority = priority;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeInt(mStatus);
        parcel.writeString(statusText);

        parcel.writeByteArray(imageBytes);
        parcel.writeString(imageHash);

        parcel.writeInt(priority);
        parcel.writeMap(properties);

        // from and to are written last, because the Parcel constructor treats them as optional
        // trailing fields.
        parcel.writeString(from);
        parcel.writeString(to);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getFrom()
    {
        return from;
    }

    public void setFrom(String from)
    {
        this.from = from;
    }

    public String getTo()
    {
        return to;
    }

    public void setTo(String to)
    {
        this.to = to;
    }

    public static final Parcelable.Creator<Presence> CREATOR = new Parcelable.Creator<Presence>()
    {
        @Override
        public Presence createFromParcel(Parcel parcel)
        {
            return new Presence(parcel);
        }

        @Override
        public Presence[] newArray(int size)
        {
            return new Presence[size];
        }
    };
}
