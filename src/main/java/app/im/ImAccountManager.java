/*
 * Manages one instant-messaging account over a bound chat service. It finds or creates a provider
 * record, writes the server settings and the account row, then signs in through SignInHelper,
 * moving down a list of servers while a sign-in attempt reports state 0. Chat sessions are opened
 * on first use per remote address and cached in two maps. Their listener events are posted to a
 * Handler and passed on to the caller's ImCallback, with the session name as the address. A
 * constructor must run before signIn, and initServices needs an Activity context; stopAccount
 * detaches the callback, closes sessions and logs out.
 */
package app.im;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import com.nordabex.android.app.Room;
import com.nordabex.android.app.model.Command;
import com.nordabex.android.app.model.Contact;
import com.nordabex.android.app.model.Message;
import com.nordabex.android.app.model.Presence;
import com.nordabex.android.app.model.TmErrorInfo;
import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.im.app.AccountStore;
import com.nordabex.android.im.app.SignInHelper;
import com.nordabex.android.im.app.SimpleAlertHandler;
import com.nordabex.android.im.core.remote.IChatSession;
import com.nordabex.android.im.core.remote.IChatSessionManager;
import com.nordabex.android.im.core.remote.IImConnection;
import com.nordabex.android.im.core.remote.impl.ChatListenerAdapter;
import com.nordabex.android.util.Logger;

import app.im.api.Address;
import provider.ImContract;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ImAccountManager {
    /**
     * Static lock shared by every instance, so two managers cannot create provider records at the
     * same time.
     */
    private static final Object sSync = new Object();
    private CoreModule serviceConnector = null;
    private SignInHelper xmppConnector;
    private String mUserName = "";
    private String mPassword;
    private String mHost = "";
    /**
     * Starts at 5222; parseAccount or selectServer overwrites it before signIn stores it.
     */
    private int port = DEFAULT_PORT;
    private AccountStore accountStore;
    private static final int DEFAULT_PORT = 5222;
    private Uri accountUri;
    private String domain = "";
    /**
     * sessionsByAddress and addressBySession map in both directions between a remote address and
     * its session; both are filled together in getChatSession and cleared together when the
     * connection reports state 3.
     */
    private Map<String, IChatSession> sessionsByAddress;
    private Map<IChatSession, String> addressBySession;
    private SimpleAlertHandler handler;
    /**
     * Set by signIn; saveServerConfig, insertOrUpdateAccount and every getConnection call key on
     * this value, so signIn must run before they mean anything.
     */
    private long providerId = 0;
    private long accountId = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this manager, so
     * callback methods run on that thread rather than on the listener's calling thread.
     */
    private Handler mMessageHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            Logger.debug("immanager mMessageHandler " + msg.what);
            // The message object is always a Pair whose first element is the session, as built by
            // chatListener.
            Pair<IChatSession, Object> pair = (Pair<IChatSession, Object>) msg.obj;
            IChatSession session = pair.first;
            String address;
            try {
                // The address passed on is the session's own name, not the key in
                // sessionsByAddress; a remote failure passes an empty string instead.
                address = session.getName();
            } catch (RemoteException e) {
                Logger.error("im manager mMessageHandler getName", e);
                address = "";
            }
            switch (msg.what) {
                case INCOMING_MESSAGE:
                    Message message = (Message) pair.second;
                    if (callback != null) {
                        Logger.debug("immanager mCallback onIncomingMessage");
                        callback.onIncomingMessage(address, message);
                    }
                    break;
                case 1: //command
                    Command command = (Command) pair.second;
                    if (callback != null) {
                        Logger.debug("immanager mCallback onIncomingCommand " + command.getNode());
                        callback.onIncomingCommand(address, command);
                    }
                    break;
                case 2: //contact-added
                case 3: //contact-removed
                    Contact contact = (Contact) pair.second;
                    if (callback != null) {
                        Logger.debug("immanager mCallback onContactChanged");
                        // The same branch serves both what codes; isRemoved is true only for 3,
                        // which chatListener posts from onParticipantLeft.
                        callback.onContactChanged(address, contact, msg.what == 3);
                    }
                    break;
            }
        }
    };
    /**
     * Index into servers of the server currently in use; failoverToNextServer advances it.
     */
    private int serverIndex = 0;
    private Room.DrawServer[] servers;
    /**
     * Cleared for good once the connection reports state 2, so later state-0 reports go to the
     * callback instead of trying another server.
     */
    private boolean failoverEnabled = true;
    private boolean connected = false;
	private ImCallback callback;
	/**
	 * Held weakly so the manager does not keep the context alive; signIn, saveServerConfig and
	 * updateKeepSignedIn do nothing if it has been collected.
	 */
	private WeakReference<Context> contextRef;
    /**
     * Builds a manager from a single account string. servers stays null here, so failover never
     * runs for this form.
     */
    public ImAccountManager(Context context, String account, String password, ImCallback callback) {
        // A bad port only logs; the manager is still built with the default port.
        if (!parseAccount(account)) {
            Logger.log("parseAccount error: " + account);
        }
        if (AppConstants.DEBUG) {
            Logger.debug("immanager account:" + account + " - " + mPassword);
        } else {
            Logger.log("immanager account:" + account);
        }
        this.mPassword = password;
        this.callback = callback;
        contextRef = new WeakReference<Context>(context);
        initServices();
    }

    /**
     * Builds a manager for a known list of servers, starting from the first. servers must be
     * non-empty, because selectServer(0) reads index 0.
     */
    public ImAccountManager(Context context,
                            String recipientId, String imKey,
                            String domain, Room.DrawServer[] servers,
                            ImCallback callback) {
        mUserName = recipientId;
        mPassword = imKey;
        this.callback = callback;
        contextRef = new WeakReference<Context>(context);
        this.domain = domain;

        this.servers = servers;
        serverIndex = 0;
        failoverEnabled = true;

        Logger.log(String.format("immanager construct domain=%s servers=%s", domain, Arrays.toString(servers)));

        selectServer(serverIndex);

        initServices();
    }

    /**
     * Copies host and port of the given entry into the fields signIn uses. The index must be
     * within servers; no bounds check is made.
     */
    private void selectServer(int serverIndex) {
        Room.DrawServer server = this.servers[serverIndex];

        this.mHost = server.ip;
        this.port = server.port;

        Logger.log(String.format("immanager resetImServer %d %s %s %d",
                serverIndex, domain, mHost, port));
    }

    /**
     * Switches to the next server and signs in again, if one is left.
     *
     * @return whether another server was selected
     */
    private boolean failoverToNextServer() {
        // The index is advanced even when no server is left. For three servers, index 0 becomes 1
        // and servers[1] is tried; from 2 it becomes 3, 3 < 3 fails and false is returned.
        this.serverIndex++;
        boolean shouldSignIn = servers != null && failoverEnabled && this.serverIndex < servers.length && this.serverIndex > 0;
        if (shouldSignIn) {
            selectServer(serverIndex);
            signIn();
        }

        return shouldSignIn;
    }

    public static String composeIdAddress(int recipientId, String domain) {
        return recipientId + "@" + domain;
    }

    public static String composeAddress(String username, String domain) {
        return username + "@" + domain;
    }

    /**
     * Order matters: providerId must be known before saveServerConfig and insertOrUpdateAccount
     * use it, and accountUri must be set before updateKeepSignedIn writes to it.
     */
    public void signIn() {
        String passwd = mPassword;
        Context ctx = this.contextRef.get();
        if (ctx == null) {
            Logger.log("immanager sign in error: context is null !!!");
            return;
        }

        ContentResolver resolver = ctx.getContentResolver();
        // Looks for an existing provider matching user, host and port; the port is passed as a
        // string.
        Cursor cursor = ProviderIds.queryAccountProviders(mUserName, mHost, port + "");
        boolean accountExists = cursor != null && cursor.moveToFirst();
        if (accountExists) {
            // Column 1 of the returned row holds the provider id that is reused.
            providerId = cursor.getLong(1);
            Logger.debug("immanager old mProviderId = " + providerId);
        } else {
            synchronized (sSync) {
                // A new provider is created under the first provider name, and the connector is
                // refreshed so it sees the new record.
                long newId = accountStore.createProvider(accountStore.getProviderNames().get(0));
                serviceConnector.refreshProviders();
                Uri input = ContentUris.withAppendedId(ImContract.Provider.CONTENT_URI, newId);
                // Appending newId to the provider URI and parsing it back yields newId itself.
                providerId = ContentUris.parseId(input);
                Logger.debug("immanager new mProviderId = " + providerId);
            }
        }

        if (cursor != null) {
            cursor.close();
        }

        // Writes the settings for the server currently selected, so each failover attempt stores
        // its own host and port first.
        saveServerConfig(domain, mHost, port);

        // The account row is inserted or updated under the provider, and its id builds accountUri.
        accountId = CoreModule.insertOrUpdateAccount(resolver, providerId,
                mUserName, passwd);
        accountUri = ContentUris.withAppendedId(ImContract.Account.CONTENT_URI, accountId);

        Logger.log(String.format("immanager sign in for %s providerId=%s accountId=%s pwd=%s doamin=%s host=%s port=%s",
                mUserName, providerId, accountId, "", domain, mHost, port));

        updateKeepSignedIn(true);

        // Passes the stored key as the password together with the ids just resolved.
        xmppConnector.signIn(passwd, providerId, accountId, false);
    }

    private boolean parseAccount(String account) {
        boolean valid = true;
        String[] tokens = account.trim().split("@");
        mUserName = tokens[0];
        domain = "";
        port = DEFAULT_PORT;
        if (tokens.length > 1) {
            domain = tokens[1].toLowerCase();
            tokens = domain.split(":");
            domain = tokens[0];
            if (tokens.length > 1) {
                try {
                    port = Integer.parseInt(tokens[1]);
                } catch (NumberFormatException nfe) {
                    Logger.debug("The port value '" + tokens[1] + "' after the : could not be parsed as a number!");
                    valid = false;
                }
            }
        }
        mHost = domain;
        return valid;
    }

    /**
     * Resets both session maps and wires up the service handler and the sign-in listener. The
     * context must be an Activity, because of the cast for SignInHelper; if it has already been
     * collected, xmppConnector stays null.
     */
    private void initServices() {
        sessionsByAddress = new HashMap<String, IChatSession>();
        addressBySession = new HashMap<IChatSession, String>();

        serviceConnector = CoreModule.getInstance();
        accountStore = AccountStore.getInstance(AppContext.getContext());

        Context c = this.contextRef.get();
        if (c != null) {
            ImContract.init(c, false);

            handler = new SimpleAlertHandler(c) {
                @Override
                public void handleMessage(android.os.Message msg) {
                    switch (msg.what) {
                        // When the service binds, the connection for providerId is requested; the
                        // result is not kept here.
                        case CoreModule.EVENT_SERVICE_CONNECTED:
                            try {
                                serviceConnector.getConnection(providerId);
                            } catch (Exception e) {
                                Logger.error("immanager setupProvider EVENT_SERVICE_CONNECTED", e);
                            }
                            break;
                        default:
                            super.handleMessage(msg);
                    }
                }
            };

            // Must be matched by the unregisterHandler call in stopAccount.
            serviceConnector.registerHandler(CoreModule.EVENT_SERVICE_CONNECTED, handler);

            SignInHelper.SignInListener connCallback = new SignInHelper.SignInListener() {
                @Override
                public void onStarted() {
                }

                @Override
                public void onStateChanged(int connectionState, long accountId, TmErrorInfo error) {
                    // try the next server while one is left
                    boolean shouldFailover = connectionState == 0 && failoverEnabled;
                    if (shouldFailover) {
                        boolean isSignedIn = failoverToNextServer();
                        if (isSignedIn) {
                            if (callback != null) {
                                // The retry info carries the index of the server now being tried.
                                TmErrorInfo retyingInfo = new TmErrorInfo(serverIndex, "");
                                // 1001: retrying with the next server
                                callback.onConnectionStatus(1001, accountId, retyingInfo);
                            }
                            return;
                        }
                    }

                    if (connectionState == 2) {
                        failoverEnabled = false;
                    }

                    // States 1 and 2 mark the manager connected. State 3 marks it disconnected and
                    // empties both maps, so the next send opens fresh sessions.
                    if (connectionState == 2 || connectionState == 1) {
                        connected = true;
                    } else if (connectionState == 3) {
                        connected = false;
                        sessionsByAddress.clear();
                        addressBySession.clear();
                    }

                    if (callback != null)
                        callback.onConnectionStatus(connectionState, accountId, error);
                }

                @Override
                public void onUserPresenceUpdated(String contact,
                                                  String name,
                                                  int presence) {
                    if (callback != null) {
                        callback.onUserPresenceUpdated(contact, name, presence);
                    }
                }

                @Override
                public void onServerMessage(Message msg) {
                    if (callback != null) {
                        callback.onServerMessage(msg);
                    }
                }
            };

            xmppConnector = new SignInHelper((Activity) c, connCallback);
        }
    }

    /**
     * Loads the settings for providerId only, fills them in and closes the map when done.
     */
    private void saveServerConfig(String domain, String host, int port) {
        Context c = this.contextRef.get();
        if (c != null) {
            ContentResolver resolver = c.getContentResolver();
            Cursor cursor = resolver.query(ImContract.ProviderSettings.CONTENT_URI, new String[]{
                            "name", "value"},
                    "provider=?",
                    new String[]{Long.toString(providerId)},
                    null);
            ImContract.ProviderSettings.SettingsMap settings = new ImContract.ProviderSettings.SettingsMap(cursor, resolver,
                    providerId, false, null);

            fillServerConfig(domain, host, port, settings);

            settings.close();
        }
    }

    /**
     * Always turns off TLS and DNS SRV and allows plain authentication. Failover is allowed only
     * while a later server exists: with three servers, index 1 allows it and index 2 does not.
     */
    private void fillServerConfig(String domain, String host, int port, ImContract.ProviderSettings.SettingsMap settings) {
        settings.setTlsRequired(false);
        settings.setDnsSrvEnabled(false);
        settings.setPlainAuthAllowed(true);

        boolean hasFailover = servers != null && servers.length > 1 && serverIndex < servers.length - 1;
        settings.setFailoverAllowed(hasFailover);

        settings.setDomain(domain);
        settings.setPort(port);
        settings.setServer(host);
        settings.requery();
    }

    /**
     * The callback is cleared first, so nothing reaches the caller while sessions close and the
     * connection logs out.
     */
    public void stopAccount() {
        Logger.debug("stop account");
        this.callback = null;
        stopAllSessions();
        if (mPendingTask != null && !mPendingTask.isCancelled())
            mPendingTask.cancel(true);
        if (xmppConnector != null) {
            xmppConnector.stop();
        }
        if (handler != null) {
            serviceConnector.unregisterHandler(CoreModule.EVENT_SERVICE_CONNECTED, handler);
        }
        // Logs out only if the connector still holds a connection for this provider.
        IImConnection conn = serviceConnector.getConnection(providerId);
        if (conn != null) {
            try {
                conn.logout();
            } catch (RemoteException e) {
                Logger.error("immanager stopAccount", e);
            }
        }
    }

    /**
     * Returns 0 when there is no connection or the remote call fails.
     */
    public long getServerTime() {
        long serverTime = 0;
        IImConnection conn = serviceConnector.getConnection(providerId);
        if (conn != null) {
            try {
                serverTime = conn.getServerTime();
            } catch (RemoteException e) {
                Logger.error("immanager getServerTime", e);
            }
        }
        return serverTime;
    }

    public void stopAllSessions() {
        // stopSession never removes entries, so iterating the key set while it runs is fine; the
        // maps keep the closed sessions until a state-3 report clears them.
        for (String address : sessionsByAddress.keySet()) {
            stopSession(address);
        }
    }

    /**
     * Unregisters the shared listener before closing, so no events arrive from the closing
     * session; unknown addresses are ignored.
     */
    public void stopSession(String address) {
        IChatSession session = sessionsByAddress.get(address);
        if (session != null) {
            try {
                session.unregisterChatListener(chatListener);
                session.closeSession();
                Logger.debug("stopSession " + address);
            } catch (RemoteException e) {
                Logger.debug("stopSession error " + address);
                e.printStackTrace();
            }
        }
    }

    private void updateKeepSignedIn(boolean value) {
        Context c = this.contextRef.get();
        if (c != null) {
            ContentValues values = new ContentValues();
            values.put("keep_signed_in", value ? 1 : 0);
            ContentResolver resolver = c.getContentResolver();
            resolver.update(accountUri, values, null, null);
        }
    }

    /**
     * Returns false for empty text or any failure. getChatSession returns null when it cannot get
     * a session, and the resulting exception is caught by the generic catch.
     */
    public boolean sendText(String address, String text) {
        boolean success = false;
        if (TextUtils.isEmpty(text)) {
            Logger.debug("im send text empty !!!");
        } else {
            IChatSession session = getChatSession(address);
            Logger.debug("sendText start");
            try {
                session.inviteParticipant(text, 0);
                Logger.debug("sendText success");
                success = true;
            } catch (Exception e) {
                Logger.debug("sendText error: " + e.getMessage());
                // The stack trace is printed only when the exception has no message.
                if (e.getMessage() == null) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }

    /**
     * Appends this manager's domain, so "bob" becomes "bob@" plus the domain.
     */
    public boolean sendTextToUser(String username, String text) {
        return sendText(toFullAddress(username), text);
    }

    /**
     * Failures, including a missing session, are only logged; the caller is not told.
     */
    public void sendCommand(String address, Command command) {
        final IChatSession session = getChatSession(address);
        Logger.debug("sendCommand 1");
        try {
            session.sendCommand(command);
            Logger.debug("sendCommand 2");
        } catch (Exception e) {
            Logger.debug("sendCommand 3 ex: " + e.getMessage());
            if (e.getMessage() == null) {
                e.printStackTrace();
            }
        }
    }

    public boolean updatePresence(int presenceType, String status) {
        IImConnection conn = serviceConnector.getConnection(providerId);
        if (conn != null) {
            try {
                Presence presence = new Presence(presenceType, null, 1);
                presence.setStatusText(status);
                conn.updatePresence(presence);
            } catch (RemoteException e) {
                Logger.error("immanager updatePresence", e);
            }
        }
        return false;
    }

    /**
     * Opens or reuses the session early, so the first send does not pay the setup cost.
     */
    public void openSession(String address) {
        getChatSession(address);
    }

    public void openSessionForUser(String username) {
        getChatSession(toFullAddress(username));
    }

    private String toFullAddress(String username) {
        return username + "@" + domain;
    }

    /**
     * Returns the cached session or gets one from the session manager. It returns null when there
     * is no connection or session manager, or when any step throws.
     */
    private IChatSession getChatSession(String remoteAddress) {
        IChatSession session = sessionsByAddress.get(remoteAddress);
        if (session == null) {
            try {
                IImConnection conn = serviceConnector.getConnection(providerId);
                if (conn != null) {
                    IChatSessionManager manager = conn.getChatSessionManager();
                    if (manager != null) {
                        Logger.log("immanager getChatSession remoteAddress:" + remoteAddress);
                        session = manager.getSession(Address.parseAddress(remoteAddress));
                        if (session == null) {
                            if (remoteAddress.indexOf("@") == remoteAddress.indexOf("@conference"))
                                session = manager.createSession(Address.parseAddress(remoteAddress), mUserName);
                            else
                                session = manager.openSessionWithFlag(Address.parseAddress(remoteAddress), true);
                            Logger.log("immanager getChatSession create remoteAddress:" + remoteAddress);
                        }
                        // Each session gets the one shared listener before caching, so events from
                        // it reach mMessageHandler.
                        session.registerChatListener(chatListener);
                        sessionsByAddress.put(remoteAddress, session);
                        addressBySession.put(session, remoteAddress);
                    }
                }
            } catch (Exception e) {
                Logger.log("immanger error getting chat session " + remoteAddress, e);
                session = null;
            }
        }
        return session;
    }

    /**
     * Every event is posted to mMessageHandler with the session attached, using what codes 0 to 3
     * that handleMessage maps back to callback methods.
     */
    private ChatListenerAdapter chatListener = new ChatListenerAdapter() {
        @Override
        public boolean onIncomingMessage(IChatSession session, Message msg) {
            mMessageHandler.obtainMessage(INCOMING_MESSAGE, new Pair(session, msg)).sendToTarget();
            return true;
        }

        @Override
        public void onParticipantJoined(IChatSession session, Contact contact) {
            mMessageHandler.obtainMessage(2,
                    new Pair(session, contact)).sendToTarget();
        }

        @Override
        public void onParticipantLeft(IChatSession session, Contact contact) {
            mMessageHandler.obtainMessage(3,
                    new Pair(session, contact)).sendToTarget();
        }

        @Override
        public void onIncomingCommand(IChatSession session, Command command) throws RemoteException {
            mMessageHandler.obtainMessage(1,
                    new Pair(session, command)).sendToTarget();
        }
    };

    /**
     * what code for incoming messages; codes 1 to 3 are used as literals in the listener and in
     * handleMessage.
     */
    private static final int INCOMING_MESSAGE = 0;
    private AsyncTask<String, Void, String> mPendingTask = null;

    /**
     * Receives events on the thread that owns mMessageHandler, except connection, presence and
     * server-message events, which are passed on directly from the SignInHelper listener.
     */
    public interface ImCallback {
        void onConnectionStatus(int connStat, long accountId, TmErrorInfo error);

        void onServerMessage(Message msg);


        void onIncomingCommand(String address, Command command);

        void onContactChanged(String address, Contact contact, boolean isRemoved);

        void onIncomingMessage(String address, Message message);

        void onUserPresenceUpdated(String contact, String name, int presence);
    }

    /**
     * Reflects only the last state report: true after state 1 or 2, false after state 3.
     */
    public boolean isConnected() {
        return connected;
    }
}
