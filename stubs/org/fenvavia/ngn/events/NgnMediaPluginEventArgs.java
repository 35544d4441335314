// Stand-in for the Doubango NGN stack's media plugin event, broadcast with action ACTION_MEDIA_PLUGIN_EVENT.
package org.fenvavia.ngn.events;

import android.os.Parcel;
import android.os.Parcelable;

public class NgnMediaPluginEventArgs implements Parcelable {
    public static final String ACTION_MEDIA_PLUGIN_EVENT = "org.fenvavia.ngn.NgnMediaPluginEventArgs.ACTION_MEDIA_PLUGIN_EVENT";
    public static final String EXTRA_EMBEDDED = "EXTRA_EMBEDDED";

    private final long sessionId;
    private final NgnMediaPluginEventTypes eventType;

    public NgnMediaPluginEventArgs(long sessionId, NgnMediaPluginEventTypes eventType) {
        this.sessionId = sessionId;
        this.eventType = eventType;
    }

    public long getSessionId() {
        return sessionId;
    }

    public NgnMediaPluginEventTypes getEventType() {
        return eventType;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(sessionId);
        out.writeString(eventType.name());
    }

    public static final Creator<NgnMediaPluginEventArgs> CREATOR = new Creator<NgnMediaPluginEventArgs>() {
        public NgnMediaPluginEventArgs createFromParcel(Parcel in) {
            return new NgnMediaPluginEventArgs(in.readLong(), NgnMediaPluginEventTypes.valueOf(in.readString()));
        }

        public NgnMediaPluginEventArgs[] newArray(int size) {
            return new NgnMediaPluginEventArgs[size];
        }
    };
}
