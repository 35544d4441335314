// Stand-in for the Doubango NGN engine: starts and stops the stand-in stack and hands out its SIP, configuration and sound services. Registration needs a public identity (IDENTITY_IMPU) and a realm, and is kept locally (there is no registrar here).
package org.fenvavia.ngn;

import android.content.Context;

import org.fenvavia.ngn.events.NgnRegistrationEventArgs;
import org.fenvavia.ngn.events.NgnRegistrationEventTypes;
import org.fenvavia.ngn.services.INgnConfigurationService;
import org.fenvavia.ngn.services.INgnSipService;
import org.fenvavia.ngn.services.INgnSoundService;
import org.fenvavia.ngn.sip.NgnSipStack;
import org.fenvavia.ngn.utils.NgnConfigurationEntry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NgnEngine {
    private static NgnEngine sInstance;
    private boolean started;
    private final Configuration configuration = new Configuration();
    private final SipService sipService = new SipService();
    private final INgnSoundService soundService = new INgnSoundService() {
        private boolean ringing;

        public void startRingTone() {
            ringing = true;
        }

        public void stopRingTone() {
            ringing = false;
        }
    };

    public static synchronized NgnEngine getInstance() {
        if (sInstance == null) {
            sInstance = new NgnEngine();
        }
        return sInstance;
    }

    public synchronized boolean start() {
        started = true;
        return true;
    }

    public synchronized boolean stop() {
        sipService.unregister();
        started = false;
        return true;
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public INgnSipService getSipService() {
        return sipService;
    }

    public INgnConfigurationService getConfigurationService() {
        return configuration;
    }

    public INgnSoundService getSoundService() {
        return soundService;
    }

    private static class Configuration implements INgnConfigurationService {
        private final Map<String, String> values = new ConcurrentHashMap<String, String>();

        public String getString(String entry, String defaultValue) {
            String v = values.get(entry);
            return v == null ? defaultValue : v;
        }

        public boolean getBoolean(String entry, boolean defaultValue) {
            String v = values.get(entry);
            return v == null ? defaultValue : Boolean.parseBoolean(v);
        }

        public boolean putString(String entry, String value) {
            values.put(entry, value);
            return true;
        }

        public boolean putBoolean(String entry, boolean value) {
            values.put(entry, String.valueOf(value));
            return true;
        }

        public boolean commit() {
            return true;
        }
    }

    private class SipService implements INgnSipService {
        private NgnSipStack stack;

        public NgnSipStack getSipStack() {
            return stack;
        }

        public synchronized boolean register(Context context) {
            String impu = configuration.getString(NgnConfigurationEntry.IDENTITY_IMPU, null);
            String realm = configuration.getString(NgnConfigurationEntry.NETWORK_REALM, null);
            if (!isStarted() || impu == null || !impu.startsWith("sip:") || realm == null || realm.length() == 0) {
                return false;
            }
            stack = new NgnSipStack(context, impu);
            stack.broadcast(NgnRegistrationEventArgs.ACTION_REGISTRATION_EVENT, NgnRegistrationEventArgs.EXTRA_EMBEDDED,
                    new NgnRegistrationEventArgs(NgnRegistrationEventTypes.REGISTRATION_INPROGRESS, (short) 100, "Trying"));
            stack.setRegistered(true);
            stack.broadcast(NgnRegistrationEventArgs.ACTION_REGISTRATION_EVENT, NgnRegistrationEventArgs.EXTRA_EMBEDDED,
                    new NgnRegistrationEventArgs(NgnRegistrationEventTypes.REGISTRATION_OK, (short) 200, "OK"));
            return true;
        }

        public synchronized boolean unregister() {
            if (stack == null || !stack.isRegistered()) {
                return false;
            }
            stack.setRegistered(false);
            stack.broadcast(NgnRegistrationEventArgs.ACTION_REGISTRATION_EVENT, NgnRegistrationEventArgs.EXTRA_EMBEDDED,
                    new NgnRegistrationEventArgs(NgnRegistrationEventTypes.UNREGISTRATION_OK, (short) 200, "OK"));
            return true;
        }

        public boolean isRegistered() {
            return stack != null && stack.isRegistered();
        }
    }
}
