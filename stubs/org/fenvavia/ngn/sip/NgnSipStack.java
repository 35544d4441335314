// Stand-in for the Doubango NGN SIP stack: keeps the registered identity and sends the stack's events as broadcasts. There is no SIP network here: registration is kept locally and calls go to an in-process conference bridge (see NgnAVSession).
package org.fenvavia.ngn.sip;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

public class NgnSipStack {
    private final Context context;
    private final String impu;
    private boolean registered;

    public NgnSipStack(Context context, String impu) {
        this.context = context.getApplicationContext();
        this.impu = impu;
    }

    public String getIdentity() {
        return impu;
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public void broadcast(String action, String extra, Parcelable args) {
        context.sendBroadcast(new Intent(action).putExtra(extra, args));
    }

    /** No ENUM (NAPTR) resolver is reachable from here, so no number maps to a SIP URI. */
    public String dnsENUM(String service, String number, String domain) {
        return null;
    }
}
