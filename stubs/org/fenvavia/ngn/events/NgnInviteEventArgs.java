// Stand-in for the Doubango NGN stack's call event, broadcast with action ACTION_INVITE_EVENT.
package org.fenvavia.ngn.events;

import android.os.Parcel;
import android.os.Parcelable;

import org.fenvavia.ngn.media.NgnMediaType;

public class NgnInviteEventArgs implements Parcelable {
    public static final String ACTION_INVITE_EVENT = "org.fenvavia.ngn.NgnInviteEventArgs.ACTION_INVITE_EVENT";
    public static final String EXTRA_EMBEDDED = "EXTRA_EMBEDDED";

    private final long sessionId;
    private final NgnInviteEventTypes eventType;
    private final NgnMediaType mediaType;
    private final String phrase;

    public NgnInviteEventArgs(long sessionId, NgnInviteEventTypes eventType, NgnMediaType mediaType, String phrase) {
        this.sessionId = sessionId;
        this.eventType = eventType;
        this.mediaType = mediaType;
        this.phrase = phrase;
    }

    public long getSessionId() {
        return sessionId;
    }

    public NgnInviteEventTypes getEventType() {
        return eventType;
    }

    public NgnMediaType getMediaType() {
        return mediaType;
    }

    public String getPhrase() {
        return phrase;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(sessionId);
        out.writeString(eventType.name());
        out.writeString(mediaType.name());
        out.writeString(phrase);
    }

    public static final Creator<NgnInviteEventArgs> CREATOR = new Creator<NgnInviteEventArgs>() {
        public NgnInviteEventArgs createFromParcel(Parcel in) {
            return new NgnInviteEventArgs(in.readLong(), NgnInviteEventTypes.valueOf(in.readString()),
                    NgnMediaType.valueOf(in.readString()), in.readString());
        }

        public NgnInviteEventArgs[] newArray(int size) {
            return new NgnInviteEventArgs[size];
        }
    };
}
