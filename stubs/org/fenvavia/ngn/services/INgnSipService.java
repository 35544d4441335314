// Stand-in for the Doubango NGN stack's SIP service.
package org.fenvavia.ngn.services;

import android.content.Context;

import org.fenvavia.ngn.sip.NgnSipStack;

public interface INgnSipService {
    NgnSipStack getSipStack();

    boolean register(Context context);

    boolean unregister();

    boolean isRegistered();
}
