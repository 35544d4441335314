/*
 * Wraps one chat account. The constructor splits the account string into user, domain and port,
 * registers for the controller's event 100, and builds a ChatManager whose listener tracks sign-in
 * state. signIn then finds or creates the provider row, writes its host settings and the account
 * row, and logs in. Chat sessions are opened lazily by address and cached in two maps. The shared
 * chatListener posts every incoming event to messageHandler, which forwards it to the ImCallback.
 * stopAccount drops the callback, detaches the sessions, shuts the manager down and logs the
 * connection out.
 */
package com.nordabex.android.im;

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

import com.nordabex.android.app.model.Command;
import com.nordabex.android.app.model.Contact;
import com.nordabex.android.app.model.Message;
import com.nordabex.android.app.model.Presence;
import com.nordabex.android.app.model.TmErrorInfo;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.download.Logger;
import com.nordabex.android.im.client.ChatManager;
import com.nordabex.android.im.client.ConnectionHandler;
import com.nordabex.android.im.client.ProviderAccountStore;
import com.nordabex.android.im.provider.AccountIdContract;
import com.nordabex.android.im.provider.AccountsContract;
import com.nordabex.android.im.provider.SettingsContract;
import com.nordabex.android.im.core.Account;
import com.nordabex.android.im.core.remote.IChatSession;
import com.nordabex.android.im.core.remote.IChatSessionManager;
import com.nordabex.android.im.core.remote.IImConnection;
import com.nordabex.android.im.core.remote.impl.ChatListenerAdapter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class ImManager {
    /**
     * Static, so it serializes provider creation in signIn across every ImManager instance, not
     * just this one.
     */
    private static final Object LOCK = new Object();

    /**
     * Held weakly so this object does not keep the Activity alive; each use re-reads it and skips
     * the work when it has been cleared.
     */
    private WeakReference<Context> contextRef;
    private ImController imService = null;
    /**
     * stopAccount sets this to null, and each forward checks for null, so events that arrive
     * during teardown are dropped.
     */
    private ImCallback callback;

    private String userName = "";
    private String domain = "";
    /**
     * Filled by signIn, from the existing provider row or a newly inserted one; until then it is
     * 0, and any getConnection call uses that value.
     */
    private long providerId = 0;
    private long accountId = 0;
    /**
     * Default port, which parseAccount restores whenever the account string has no port or one
     * that can't be parsed.
     */
    private int port = 5222;
    /**
     * The ChatManager listener sets this true on state 1 or 2 and false on state 3; other states
     * leave it as it was.
     */
    private boolean signedIn = false;
    private String account;
    private String password;
    private AsyncTask<String, Void, String> loginTask = null;

    private ProviderAccountStore accountStore;
    private Uri accountUri;
    private ConnectionHandler providerHandler;
    /**
     * Two-way index of open sessions. getChatSession adds to both maps and a state-3 event clears
     * both, so they stay in step.
     */
    private Map<String, IChatSession> sessionsByAddress;
    private Map<IChatSession, String> addressBySession;
    private ChatManager chatManager;

    /**
     * Shared by every session. None of these four methods calls the ImCallback itself; each only
     * posts to messageHandler.
     */
    private ChatListenerAdapter chatListener = new ChatListenerAdapter() {
        @Override
        public boolean onIncomingMessage(IChatSession ses, Message msg) {
            // The what codes are 0 message, 1 command, 2 contact changed and 3 contact removed;
            // handleMessage switches on the same values and casts pair.second to match.
            messageHandler.obtainMessage(0, new Pair<IChatSession, Message>(ses, msg)).sendToTarget();
            return true;
        }

        @Override
        public void onIncomingCommand(IChatSession ses, Command cmd) throws RemoteException {
            messageHandler.obtainMessage(1, new Pair<IChatSession, Command>(ses, cmd)).sendToTarget();
        }

        @Override
        public void onContactChanged(IChatSession ses, Contact contact) {
            messageHandler.obtainMessage(2, new Pair<IChatSession, Contact>(ses, contact)).sendToTarget();
        }

        @Override
        public void onContactRemoved(IChatSession ses, Contact contact) {
            messageHandler.obtainMessage(3, new Pair<IChatSession, Contact>(ses, contact)).sendToTarget();
        }
    };

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs this ImManager, and that thread must have one.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            Logger.debug("immanager mMessageHandler " + msg.what);
            @SuppressWarnings("rawtypes")
            Pair pair = (Pair) msg.obj;
            IChatSession session = (IChatSession) pair.first;
            // If the peer id can't be read, the callback still fires, with an empty address.
            String remoteAddress = "";
            try {
                remoteAddress = session.getPeerId();
            } catch (RemoteException e) {
                Logger.debug("im manager mMessageHandler getName", e);
            }
            switch (msg.what) {
                case 0:// message
                    Message message = (Message) pair.second;
                    if (callback != null) {
                        Logger.debug("immanager mCallback onIncomingMessage");
                        callback.onIncomingMessage(remoteAddress, message);
                    }
                    break;
                case 1:// command
                    Command cmd = (Command) pair.second;
                    if (callback != null) {
                        Logger.debug("immanager mCallback onIncomingCommand " + cmd.getNode());
                        callback.onIncomingCommand(remoteAddress, cmd);
                    }
                    break;
                case 2:// contact changed
                // Both contact cases share one branch; the remove flag is true only for code 3.
                case 3:// contact removed
                    Contact contact = (Contact) pair.second;
                    if (callback != null) {
                        Logger.debug("immanager mCallback onContactChanged");
                        callback.onContactChanged(remoteAddress, contact, msg.what == 3);
                    }
                    break;
            }
        }
    };

    public interface ImCallback {
        public void onStateChanged(int state, TmErrorInfo error);

        public void onIncomingMessage(String address, Message message);

        public void onIncomingCommand(String address, Command cmd);

        public void onContactChanged(String address, Contact contact, boolean remove);

        public void onServiceMessage(Message msg);

        public void onSessionError(String remoteAddress, String errorMessage, int code);
    }

    static public String formatIdAddress(int shortUserId, String domain) {
        return shortUserId + "@" + domain;
    }

    /** the full address */
    static public String formatAddress(String user, String domain) {
        return user + "@" + domain;
    }

    /**
     * If context is null, the constructor returns before it creates providerHandler and
     * chatManager. A non-null context must be an Activity because of the cast at the end.
     */
    public ImManager(Context context, String account, String password, ImCallback callback) {
        this.account = account;
        this.password = password;
        this.callback = callback;

        sessionsByAddress = new HashMap<String, IChatSession>();
        addressBySession = new HashMap<IChatSession, String>();

        // A bad port is only logged; construction goes on with the default port.
        if (!parseAccount(account)) {
            Logger.info("parseAccount error: " + account);
        }

        if (AppConstants.debug) {
            Logger.debug("immanager account:" + account);
        } else {
            Logger.info("immanager account:" + account);
        }

        imService = ImController.getInstance();
        accountStore = ProviderAccountStore.getInstance(com.nordabex.android.common.util.AppContext.getContext());

        contextRef = new WeakReference<Context>(context);
        Context con = contextRef.get();
        if (null == con)
            return;

        Uri query =
                AccountsContract.CONTENT_URI.buildUpon()
                        .appendQueryParameter("pkey", "").build();
        // The query's rows are never read; the cursor is closed at once.
        Cursor cursor = con.getContentResolver().query(query, null, null, null, null);
        if (null != cursor)
            cursor.close();

        // On event 100 it asks the controller for this provider's connection; every other event
        // goes to the base handler.
        providerHandler = new ConnectionHandler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                switch (msg.what) {
                    case 100:// service connected
                        try {
                            imService.getConnection(providerId);
                        } catch (Exception e) {
                            Logger.debug("immanager setupProvider EVENT_SERVICE_CONNECTED", e);
                        }
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };

        // stopAccount removes this handler with the same three arguments.
        imService.eventBus.addHandler(100, providerHandler, 100);

        ChatManager.ChatManagerListener managerListener = new ChatManager.ChatManagerListener() {

            @Override
            public void onServiceMessage(Message msg) {
                if (ImManager.this.callback != null) {
                    ImManager.this.callback.onServiceMessage(msg);
                }
            }

            @Override
            public void onStateChanged(int state, long time, TmErrorInfo error) {
                switch (state) {
                    case 1:
                    case 2:
                        signedIn = true;
                        break;
                    // State 3 empties both session maps, so the next getChatSession opens fresh
                    // sessions instead of reusing old ones.
                    case 3:
                        signedIn = false;
                        sessionsByAddress.clear();
                        addressBySession.clear();
                        break;
                }
                if (ImManager.this.callback != null) {
                    ImManager.this.callback.onStateChanged(state, error);
                }
            }

            @Override
            public void onSessionError(String remoteAddress, String message, int code) {
                if (ImManager.this.callback != null) {
                    ImManager.this.callback.onSessionError(remoteAddress, message, code);
                }
            }
        };

        chatManager = new ChatManager((Activity) con, managerListener);
    }

    /**
     * Needs chatManager from the constructor. Order matters: providerId must be known before the
     * settings and account rows are written, and accountId must be known before login is called.
     */
    public void signIn() {
        String pwd = password;
        Context con = contextRef.get();
        if (con == null) {
            return;
        }
        ContentResolver resolver = con.getContentResolver();

        // Column 1 of this cursor is read below as the provider id for this user, domain and port
        // string.
        Cursor c =
                com.edmodo.cropper.a.a_2.a_42(userName, domain, "" + port);
        boolean hasAccount = (c != null && c.moveToFirst());

        if (hasAccount) {
            providerId = c.getLong(1);
            Logger.debug("immanager old mProviderId = " + providerId);
        } else {
            // For a new provider it uses the first provider name and clears the controller's
            // cached connection before the id is taken.
            synchronized (LOCK) {
                long newProviderId = accountStore.insertProvider((String) accountStore.getProviderNames().get(0));
                imService.cachedConnection = null;
                // Appending the id and parsing it back gives the same number; for example 7
                // becomes .../7 and then 7 again.
                providerId = ContentUris.parseId(ContentUris.withAppendedId(AccountsContract.ACCOUNTS_URI, newProviderId));
                Logger.debug("immanager new mProviderId = " + providerId);
            }
        }

        if (c != null) {
            c.close();
        }

        String hostPort = domain + ":" + port;
        String accountDomain = domain;
        int accountPort = port;

        Context context = contextRef.get();
        if (context != null) {
            ContentResolver cr = context.getContentResolver();
            Cursor cursor =
                    cr.query(SettingsContract.SETTINGS_URI, new String[] { "name", "value" }, "provider=?",
                            new String[] { Long.toString(providerId) },
                            null);
            SettingsContract.SettingsEditor setting =
                    new SettingsContract.SettingsEditor(cursor, cr, providerId, false, null);
            // Update and insert are turned off and removeMissing turned on before any value is
            // set.
            setting.setUpdateEnabled(false);
            setting.setInsertEnabled(false);
            setting.setRemoveMissing(true);

            setting.setDomain(accountDomain);
            setting.setPort(accountPort);
            // A new row gets the domain when its value is empty; an existing row with an empty
            // value is marked new and given an empty value.
            if (setting.isNewRow()) {
                setting.setNewRow(false);

                if ((setting.getValue() == null) || (setting.getValue().length() == 0)) {
                    setting.setValue(accountDomain);
                }
            } else {
                if ((null == setting.getValue()) || (setting.getValue().length() == 0)) {
                    setting.setNewRow(true);

                    setting.setValue("");
                }
            }

            // Every path ends with the value set to host:port, for example "example.com:5222",
            // before the requery and close.
            setting.setValue(hostPort);
            setting.requery();
            setting.close();
        }

        // insert or update the account row for this provider
        accountId = ImController.insertAccount(resolver, providerId, userName, pwd);
        accountUri = ContentUris.withAppendedId(AccountIdContract.CONTENT_URI, accountId);

        Logger.info(String.format("immanager sign in for %s" + " providerId=%s" + " accountId=%s",
                account, providerId, accountId));

        Context ctx = contextRef.get();
        if (ctx != null) {
            ContentValues values = new ContentValues();
            // Marks the account to stay signed in before login starts.
            values.put("keep_signed_in", 1);
            ctx.getContentResolver().update(accountUri, values, null, null);
        }
        // Uses the stored password, the same value held in pwd.
        chatManager.login(password, providerId, accountId, false);
    }

    private boolean parseAccount(String account) {
        boolean noErrors = true;
        String[] parts = account.trim().split("@");
        userName = parts[0];
        domain = "";

        port = 5222;
        if (parts.length > 1) {
            domain = parts[1].toLowerCase();
            String[] pre = domain.split(":");
            domain = pre[0];
            if (pre.length > 1) {
                try {
                    port = Integer.parseInt(pre[1]);
                } catch (NumberFormatException e) {
                    noErrors = false;
                    Logger.debug("The port value '" + pre[1] + "' after the : could not be parsed as a number!");
                }
            }
        }
        return noErrors;
    }

    /**
     * The callback is dropped first so teardown events are not forwarded. Then the sessions are
     * detached, the manager is shut down, the event handler is removed and the connection is
     * logged out. The session maps are left as they are.
     */
    public void stopAccount() {
        Logger.debug("stop account");
        callback = null;
        for (String address : sessionsByAddress.keySet()) {
            stopSession(address);
        }
        if (chatManager != null) {
            chatManager.shutdown();
        }

        if (providerHandler != null) {
            imService.eventBus.removeHandler(100, providerHandler, 100);
        }

        // Looked up by providerId, so an account that never signed in asks for provider 0.
        IImConnection imc = imService.getConnection(providerId);
        if (null != imc) {
            try {
                imc.logout();
            } catch (RemoteException e) {
                Logger.debug("immanager stopAccount", e);
            }
        }
    }

    /**
     * Only sessions in sessionsByAddress are reached. The listener is removed before history is
     * synced, and a RemoteException from either call is logged and skipped.
     */
    private void stopSession(String remoteAddress) {
        IChatSession ses = sessionsByAddress.get(remoteAddress);
        if (ses != null) {
            try {
                ses.removeChatListener(chatListener);
                ses.syncHistory();
                Logger.debug("stopSession " + remoteAddress);
            } catch (RemoteException e) {
                Logger.debug("stopSession error " + remoteAddress);
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false for null or empty text, and for any exception while getting or using the
     * session, including a null session from getChatSession. Returns true only once
     * sendMessageOfType has returned.
     */
    public boolean sendText(String remoteAddress, String msg) {
        boolean success = false;

        if (TextUtils.isEmpty(msg)) {
            Logger.debug("im send text empty !!!");
        } else {
            IChatSession ses = getChatSession(remoteAddress);
            try {
                Logger.debug("sendText 1");
                ses.sendMessageOfType(msg, 0);
                Logger.debug("sendText 2");
                success = true;
            } catch (Exception e) {
                Logger.debug("sendText 3 ex: " + e.getMessage());
                if (e.getMessage() == null) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }

    public boolean sendTextToAddress(String chatAddress, String msg) {
        String address = toFullAddress(chatAddress);
        return sendText(address, msg);
    }

    /**
     * Unlike sendTextToAddress, this uses the address as given. Failures are only logged, and no
     * result is returned.
     */
    public void sendCommand(String chatAddress, Command cmd) {
        String address = chatAddress;
        IChatSession ses = getChatSession(address);

        Logger.debug("sendCommand 1");
        try {
            ses.sendCommand(cmd);
            Logger.debug("sendCommand 2");
        } catch (Exception e) {
            Logger.debug("sendCommand 3 ex: " + e.getMessage());
            if (e.getMessage() == null) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false on every path, whether or not the update was sent; if there is no connection,
     * the update is skipped without a log entry.
     */
    public boolean updatePresence(int status, String message) {
        IImConnection imc = imService.getConnection(providerId);
        if (null != imc) {
            try {
                Presence p = new Presence(status, null, 1);
                p.setStatusText(message);
                imc.updatePresence(p);
            } catch (RemoteException e) {
                Logger.debug("immanager updatePresence", e);
            }
        }
        return false;
    }

    /**
     * Opens or reuses the session only for its side effects, attaching the listener and filling
     * both maps; the session itself is discarded.
     */
    public void openSession(String address) {
        getChatSession(address);
    }

    public void openSessionForAccount(String shortUserId) {
        String full = toFullAddress(shortUserId);
        getChatSession(full);
    }

    private String toFullAddress(String name) {
        return name + "@" + domain;
    }

    /**
     * Checks the cache first. On a miss it asks the connection's session manager for an existing
     * session, then finds or opens one. A missing connection or manager, or any exception, returns
     * null and caches nothing.
     */
    private IChatSession getChatSession(String remoteAddress) {
        String address = remoteAddress;
        IChatSession ses = sessionsByAddress.get(address);
        if (ses == null) {
            try {
                IImConnection imc = imService.getConnection(providerId);
                if (null != imc) {
                    IChatSessionManager manager = imc.getChatSessionManager();
                    if (null != manager) {

                        Logger.info("immanager getChatSession remoteAddress:" + remoteAddress);
                        ses = manager.getSession(Account.parse(remoteAddress));

                        if (ses == null) {

                            if (remoteAddress.indexOf("@") == remoteAddress.indexOf("@conference"))// group
                                // chat
                                ses = manager.findSession(Account.parse(remoteAddress), userName);
                            else
                                ses = manager.openSession(Account.parse(remoteAddress), true);

                            Logger.info("immanager getChatSession create remoteAddress:" + remoteAddress);
                        }

                        // A found session (one a peer started) gets the listener and goes into
                        // both maps as a new one does, so stopSession reaches it.
                        ses.addChatListener(chatListener);
                        sessionsByAddress.put(address, ses);
                        addressBySession.put(ses, address);
                        return ses;
                    }
                }
            } catch (Exception e) {
                Logger.error("immanger error getting chat session " + address, e);
            }
            ses = null;
        }
        return ses;
    }

    /**
     * Reflects the last state event from the ChatManager listener; false until one arrives.
     */
    public boolean isSignedIn() {
        return signedIn;
    }
}
