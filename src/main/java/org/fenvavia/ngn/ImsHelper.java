package org.fenvavia.ngn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import org.fenvavia.ngn.events.NgnInviteEventArgs;
import org.fenvavia.ngn.events.NgnMediaPluginEventArgs;
import org.fenvavia.ngn.events.NgnRegistrationEventArgs;
import org.fenvavia.ngn.services.INgnConfigurationService;
import org.fenvavia.ngn.sip.NgnAVSession;
import org.fenvavia.ngn.utils.NgnConfigurationEntry;

/**
 * Registers the lesson's SIP account on the NGN stack. The stack's registration, call and media
 * events go to the receiver given, from start until release.
 */
public class ImsHelper {
    private final Context mContext;
    private final BroadcastReceiver mReceiver;
    private boolean mReceiving;

    public ImsHelper(Context context, BroadcastReceiver receiver) {
        mContext = context;
        mReceiver = receiver;
    }

    public void start() {
        if (!mReceiving) {
            IntentFilter filter = new IntentFilter(NgnRegistrationEventArgs.ACTION_REGISTRATION_EVENT);
            filter.addAction(NgnInviteEventArgs.ACTION_INVITE_EVENT);
            filter.addAction(NgnMediaPluginEventArgs.ACTION_MEDIA_PLUGIN_EVENT);
            mContext.registerReceiver(mReceiver, filter);
            mReceiving = true;
        }
        NgnEngine.getInstance().start();
    }

    /** Registers sip:userName@domain; false when the stack refuses at once. */
    public boolean register(String userName, String domain, String password, boolean secure) {
        INgnConfigurationService config = NgnEngine.getInstance().getConfigurationService();
        config.putString(NgnConfigurationEntry.IDENTITY_IMPI, userName);
        config.putString(NgnConfigurationEntry.IDENTITY_IMPU, "sip:" + userName + "@" + domain);
        config.putString(NgnConfigurationEntry.IDENTITY_PASSWORD, password);
        config.putString(NgnConfigurationEntry.NETWORK_REALM, domain);
        config.putString(NgnConfigurationEntry.NETWORK_PCSCF_HOST, domain);
        config.putString(NgnConfigurationEntry.NETWORK_TRANSPORT, secure ? "tls" : "udp");
        config.commit();
        return NgnEngine.getInstance().getSipService().register(mContext);
    }

    /** Ends every call in progress. */
    public void hangUp() {
        NgnAVSession session;
        while ((session = NgnAVSession.getFirstActiveCallAndNot(-1)) != null && session.hangUpCall()) {
            // the next active call, if any
        }
    }

    public void unregister() {
        NgnEngine.getInstance().getSipService().unregister();
    }

    public void release() {
        if (mReceiving) {
            mContext.unregisterReceiver(mReceiver);
            mReceiving = false;
        }
        NgnEngine.getInstance().stop();
    }
}
