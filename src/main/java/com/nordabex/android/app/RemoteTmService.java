package com.nordabex.android.app;

import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import com.nordabex.android.app.model.TmPluginInfo;
import com.nordabex.android.download.Logger;
import com.nordabex.android.im.service.ProviderAccountStore;
import com.nordabex.android.im.service.StatusBarNotifier;
import com.nordabex.android.im.provider.AccountUtils;
import com.nordabex.android.im.provider.ImProviderContract;
import com.nordabex.android.im.provider.SettingsContract;
import com.nordabex.android.im.util.TrailLogger;
import com.nordabex.android.im.core.ImConnection;
import com.nordabex.android.im.core.ImConnectionFactory;
import com.nordabex.android.im.core.ImException;
import com.nordabex.android.im.core.remote.IConnectionCreationListener;
import com.nordabex.android.im.core.remote.IImConnection;
import com.nordabex.android.im.core.remote.IRemoteTmService;
import com.nordabex.android.im.core.remote.impl.ImConnectionAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keep every ACCOUNT_*_COLUMN index equal to the position of its name in ACCOUNT_PROJECTION, or
 * cursor reads return the wrong column.
 */
public class RemoteTmService extends Service {

    private static final String TAG = "RemoteTmService";
    private static final String[] ACCOUNT_PROJECTION = { "_id", "provider",
            "username", "pw" };

    private static final int ACCOUNT_ID_COLUMN = 0;
    private static final int ACCOUNT_PROVIDER_COLUMN = 1;
    private static final int ACCOUNT_USERNAME_COLUMN = 2;
    private static final int ACCOUNT_PASSOWRD_COLUMN = 3;

    private static final int EVENT_SHOW_TOAST = 100;

    private static final String CONNECTIONS_TRAIL_TAG = "connections";
    private static final String LAST_SWIPE_TRAIL_TAG = "last_swipe";
    private static final String PREV_CONNECTIONS_TRAIL_TAG = "prev_connections";
    private static final String PREV_SERVICE_CREATE_TRAIL_TAG = "prev_service_create";
    private static final String SERVICE_CREATE_TRAIL_KEY = "service_create";
    private static final String SERVICE_DESTROY_TRAIL_TAG = "service_destroy";

    private StatusBarNotifier mStatusBarNotifier;

    /*
     * Implementation of IRemoteTmService. This stub is returned in onBind()
     * to allow callers to talk to the service.
     */
    private final IRemoteTmService.Stub mBinder = new IRemoteTmService.Stub() {

        @Override
        public final List<TmPluginInfo> getConnections() {
            // Returns a new list, so callers cannot change the plugin list held by the store.
            return new ArrayList<TmPluginInfo>(mPluginHelper.getPlugins());
        }

        @Override
        public final void addConnectionListener(IConnectionCreationListener listener) {
            // Null listeners are ignored for both registration and removal.
            if (listener != null) {
                mRemoteListeners.register(listener);
            }
        }

        @Override
        public final void removeConnectionListener(IConnectionCreationListener listener) {
            if (listener != null) {
                mRemoteListeners.unregister(listener);
            }
        }

        @Override
        public final IImConnection openConnection(long accountId, long providerId) {
            return createConnection(accountId, providerId);
        }

        @Override
        public final List getContactList() {
            // Returns the binders of all live connections, in map iteration order.
            final ArrayList<IBinder> conns = new ArrayList<IBinder>(mConnections.size());
            Iterator<?> iterator = mConnections.values().iterator();
            while (iterator.hasNext()) {
                IImConnection imconn = (IImConnection) iterator.next();
                conns.add(imconn.asBinder());
            }

            return conns;
        }

        @Override
        public final void unsubscribe(long themPluginId) {
            mStatusBarNotifier.clearNotification(themPluginId);
        }

        @Override
        public final void sendMessage(long themPluginId, String message) {
            mStatusBarNotifier.showNotification(message);
        }

        @Override
        public final boolean isAccountValid(String name) {
            return true;
        }

        @Override
        public final void setOnline(boolean online) {
            mKillProcessOnStop = online;
        }

        @Override
        public final void setVisible(boolean visible) {
            TrailLogger.enabled = visible;
        }

        @Override
        public final void disconnect() throws RemoteException {
            updateOtrPolicy();
        }
    };

    private void updateOtrPolicy() {
    }

    private boolean mKillProcessOnStop = false;

    public long mHeartbeatInterval;

    private NetworkInfo.State mNetworkState;

    private int mNetworkType;

    private PowerManager.WakeLock mWakeLock;

    public long getHeartbeatInterval() {
        return mHeartbeatInterval;
    }

    public StatusBarNotifier getStatusBarNotifier() {
        return mStatusBarNotifier;
    }

    private Hashtable<String, ImConnectionAdapter> mConnections;

    private ProviderAccountStore mPluginHelper;

    private Handler mHandler;

    private SettingsContract.SettingsEditor mGlobalSettings;

    public static void debug(String msg) {
        Log.d("RemoteTmService1", msg);
    }

    public static void debug(String msg, Exception e) {
        Log.e("RemoteTmService", msg, e);
    }

    final RemoteCallbackList<IConnectionCreationListener> mRemoteListeners = new RemoteCallbackList<IConnectionCreationListener>();

    /**
     * Lazily opens the global settings once and caches them. If the query returns null, nothing is
     * cached and null is returned, so the next call queries again.
     */
    private synchronized SettingsContract.SettingsEditor getGlobalSettings() {
        if (mGlobalSettings == null) {
            ContentResolver contentResolver = getContentResolver();
            // global settings are stored under provider id 1
            Cursor c = contentResolver.query(SettingsContract.CONTENT_URI, new String[] { "name", "value" }, "provider=?",
                new String[] { Long.toString(1L) }, null);

            if (c == null) {
                return null;
            }

            mGlobalSettings = new SettingsContract.SettingsEditor(c, contentResolver,
                1L, true, mHandler);
        }

        return mGlobalSettings;
    }

    @Override
    public void onCreate() {
        debug("ImService started");
        com.nordabex.android.common.util.AppContext.init(this);
        com.nordabex.android.im.xmpp.XmppClient.setResource("a" + Logger.sha1(Logger.getDeviceId(this)));

        // The previous create time and connection count are moved to the prev_ keys before being
        // overwritten, so the last run's values survive one restart.
        String trail = TrailLogger.getTrail(this,
            SERVICE_CREATE_TRAIL_KEY);
        if (trail != null) {
            TrailLogger.putTrail(this, PREV_SERVICE_CREATE_TRAIL_TAG,
                trail);
        }
        TrailLogger.putTrail(this, SERVICE_CREATE_TRAIL_KEY,
            new Date());

        String connectionCount = TrailLogger.getTrail(this,
            CONNECTIONS_TRAIL_TAG);
        if (connectionCount != null) {
            TrailLogger.putTrail(this, PREV_CONNECTIONS_TRAIL_TAG,
                connectionCount);
        }
        // The connection count restarts at "0" for this service instance and is rewritten whenever
        // a connection is added.
        TrailLogger.putTrail(this, CONNECTIONS_TRAIL_TAG, "0");

        mConnections = new Hashtable<String, ImConnectionAdapter>();
        mHandler = new Handler();

        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
            "IM_WAKELOCK");

        // Runs before any connection exists, so every account starts with presence and connection
        // status 0.
        clearConnectionStatii();

        mStatusBarNotifier = new StatusBarNotifier(RemoteTmService.this);

        mServiceHandler = new ServiceHandler();

        mPluginHelper = ProviderAccountStore.getInstance(RemoteTmService.this);
        mPluginHelper.loadPlugins();

        mNeedCheckAutoLogin = true;
        HeartbeatService.startBeating(getApplicationContext());
    }

    private boolean mUseForeground = false;

    private void startForegroundCompat() {
    }

    private boolean mNeedCheckAutoLogin;

    public void sendHeartbeat() {

        TrailLogger.flush();
        try {
            // mNetworkState is null until the first network callback, and null is not
            // DISCONNECTED, so auto-login can run before any network state is known. The flag is
            // cleared first so it fires once per request.
            if (mNeedCheckAutoLogin && mNetworkState != NetworkInfo.State.DISCONNECTED) {
                debug("autoLogin from heartbeat");
                mNeedCheckAutoLogin = false;
                autoLogin();
            }

            // Any exception here, including from the settings lookup, is caught below and ends
            // this beat; connections after the failing one get no heartbeat this time.
            SettingsContract.SettingsEditor g = getGlobalSettings();
            mHeartbeatInterval = g.getHeartbeatInterval();
            debug("heartbeat interval: " + mHeartbeatInterval);

            for (ImConnectionAdapter conn : mConnections.values()) {
                conn.heartbeat();
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            final String action = intent.getAction();

            if ("com.nordabex.android.app.SERVICE.HEARTBEAT".equals(action)) {
                Log.d(TAG, "HEARTBEAT");
                // The partial wake lock keeps the CPU awake for the whole heartbeat and is always
                // released in finally. If the lock is already held, this heartbeat is skipped.
                if (!mWakeLock.isHeld()) {
                    try {
                        mWakeLock.acquire();
                        sendHeartbeat();
                    } finally {
                        mWakeLock.release();
                    }
                }

                return START_STICKY;
            } else if ("com.nordabex.android.app.SERVICE.NETWORK_STATE".equals(action)) {
                intent.getParcelableExtra("info");
                NetworkInfo.State.values();
                intent.getIntExtra("state", 0);

                if (!mWakeLock.isHeld()) {
                    try {
                        mWakeLock.acquire();
                    } finally {
                        mWakeLock.release();
                    }
                }

                return START_STICKY;
            } else if (intent.hasExtra("autologin")) {
                mNeedCheckAutoLogin = intent
                    .getBooleanExtra("autologin", false);
            }
        }

        debug("ImService.onStart, checkAutoLogin=" + mNeedCheckAutoLogin
            + " intent =" + intent + " startId =" + startId);
        // Same one-shot check as in sendHeartbeat; the flag is cleared before auto-login runs.
        if (mNeedCheckAutoLogin && mNetworkState != NetworkInfo.State.DISCONNECTED) {
            mNeedCheckAutoLogin = false;
            autoLogin();
        }

        return START_STICKY;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Resets presence and connection status of all accounts.
     */
    private void clearConnectionStatii() {
        ContentResolver resolver = getContentResolver();
        ContentValues values = new ContentValues(2);
        values.put("presenceStatus", 0);
        values.put("connStatus", 0);

        try {

            // A null selection updates every row. Failures are logged and ignored so startup
            // continues.
            resolver.update(ImProviderContract.CONTENT_URI, values, null, null);
        } catch (Exception ex) {
            debug("database is not unlocked yet. caught NPE from mDbHelper in ImpsProvider");
        }

    }

    private boolean autoLogin() {
        return false;
    }

    private Map<String, String> loadProviderSettings(long providerId) {
        return SettingsContract.loadSettings(getContentResolver(), providerId);
    }

    @Override
    public void onDestroy() {

        TrailLogger.putTrail(this, SERVICE_DESTROY_TRAIL_TAG,
            new Date());

        HeartbeatService.stopBeating(getApplicationContext());

        Log.w(TAG, "ImService stopped." + mConnections.size());

        // Each connection is logged out. Entries are not removed from the map here.
        for (ImConnectionAdapter conn : mConnections.values()) {
            debug("logout: " + conn.getLastSeenTime());
            conn.logout();
        }

        // stopForeground is called only if foreground mode was chosen when the first connection
        // was created.
        if (mUseForeground) {
            stopForeground(true);
        }

        // Closed only if getGlobalSettings ever succeeded.
        if (mGlobalSettings != null) {
            mGlobalSettings.close();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    private Handler mServiceHandler;

    public void showToast(CharSequence text, int duration) {
        // mServiceHandler is created in onCreate, which runs on the main thread, so the toast is
        // shown on the main looper. arg1 carries the toast duration.
        Message.obtain(mServiceHandler, EVENT_SHOW_TOAST, duration, 0, text)
            .sendToTarget();
    }

    final class ServiceHandler extends Handler {

        private RemoteTmService service;

        public ServiceHandler() {
            service = RemoteTmService.this;
        }

        @Override
        public final void handleMessage(Message message) {
            switch (message.what) {
            case EVENT_SHOW_TOAST:
                Toast.makeText(service, (CharSequence) message.obj,
                    message.arg1).show();
                break;
            }
        }
    }

    /**
     * Delay is in milliseconds. Nothing is scheduled unless the network is CONNECTED now;
     * reestablishConnections checks again when the task runs.
     */
    public void scheduleReconnect(final long delay) {
        if (isNetworkAvailable()) {
            mServiceHandler.postDelayed(new Runnable() {

                @Override
                public final void run() {
                    reestablishConnections();
                }
            }, delay);
        }
    }

    IImConnection createConnection(final long accountId, final long providerId) {
        // A one-element array lets the anonymous task store its result. The value returned is
        // whatever the task stored by the time postTask returns, and stays null if the task has
        // not run yet.
        final IImConnection[] imconn = new IImConnection[1];

        TrailLogger.postTask(new Runnable() {

            public final void run() {
                imconn[0] = do_createConnection(accountId, providerId);
            }
        });

        return imconn[0];
    }

    IImConnection do_createConnection(long accountId, long providerId) {
        SettingsContract.SettingsEditor g = getGlobalSettings();
        if (g == null) { // 获取配置数据库.
            return null;
        }

        // The foreground decision is made only when the first connection is created; later
        // connections reuse it.
        if (mConnections.size() == 0) { //连接数
            mUseForeground = g.isForegroundEnabled();
            if (mUseForeground) {
                startForegroundCompat();
            }
        }

        // Settings are looked up by the account id, the same id used as the provider filter in the
        // query below.
        Map<String, String> settings = loadProviderSettings(accountId);

        ImConnectionFactory.init(); //初始化连接工厂

        try {
            ImConnection conn = ImConnectionFactory.create(settings, this);
            conn.joinGroup(accountId, providerId);
            ImConnectionAdapter connection = new ImConnectionAdapter(accountId, providerId, conn, this);

            String userId;
            ContentResolver resolver;
            {
                resolver = this.getContentResolver();
                Cursor c = resolver.query(
                    SettingsContract.CONTENT_URI,
                    new String[] { "name", "value" },
                    "provider=?",
                    new String[] { java.lang.Long.toString(accountId) }, null);

                if (c == null) {
                    throw new ImException("unable to query the provider settings");
                }

                SettingsContract.SettingsEditor settingseditor = new SettingsContract.SettingsEditor(c, resolver, accountId, false, null);
                userId = AccountUtils.getAccountName(resolver, providerId);
                String domain = settingseditor.getDomain();
                settingseditor.close();
                userId = userId + "@" + domain;
            }

            mConnections.put(userId, connection);
            TrailLogger.putTrail(this, CONNECTIONS_TRAIL_TAG,
                mConnections.size() + "");
            // RemoteCallbackList allows only one broadcast at a time, so concurrent connection
            // creations are serialised here. finishBroadcast must run even after a failure, hence
            // the finally.
            synchronized (mRemoteListeners) {

                RemoteCallbackList<IConnectionCreationListener> callbacks = mRemoteListeners;
                try {
                    final int N = callbacks.beginBroadcast();
                    for (int i = 0; i < N; i++) {
                        IConnectionCreationListener broadcastItem = callbacks
                            .getBroadcastItem(i);
                        try {
                            // A RemoteException from one listener is ignored so the remaining
                            // listeners are still notified.
                            broadcastItem.onConnectionCreated(connection);
                        } catch (RemoteException e) {

                        }
                    }
                } finally {
                    callbacks.finishBroadcast();
                }
            }
            return connection;

        } catch (ImException e) {
            debug("Error creating connection", e);
        }

        return null;
    }

    public void removeConnection(ImConnectionAdapter connection) {
        debug("removeConnection: " + connection.getLastSeenTime());
        // the map is keyed by user id, so remove the entry by its value
        mConnections.values().remove(connection);

        if (mConnections.size() == 0 && getGlobalSettings().isForegroundEnabled()) {
            stopForeground(true);
        }
    }

    /**
     * False while no network state has been received yet, since it is still null.
     */
    boolean isNetworkAvailable() {
        return mNetworkState == NetworkInfo.State.CONNECTED;
    }

    void networkStateChanged(NetworkInfo info, NetworkInfo.State state) {
        final int oldNetworkType = mNetworkType;
        // With no NetworkInfo, type becomes -1 and the state is treated as DISCONNECTED.
        mNetworkType = info != null ? info.getType() : -1;
        mNetworkState = info != null ? info.getState() : NetworkInfo.State.DISCONNECTED;

        debug("networkStateChanged: type=" + mNetworkType + " state=" + mNetworkState);

        switch (mNetworkState) {

        case CONNECTED:
            // Reconnection of connections in state 1 or 2 happens only when the network type
            // differs from the previous one.
            if (mNetworkType != oldNetworkType) {
                for (ImConnectionAdapter conn : mConnections.values()) {
                    if (conn.getState() == 2
                        || conn.getState() == 1) {
                        conn.reconnect();
                    }
                }
            }

            // Auto-login runs only when there were no connections to re-establish and a login
            // check is still pending.
            if (!reestablishConnections() && mNeedCheckAutoLogin) {
                mNeedCheckAutoLogin = false;
                autoLogin();
            }
            break;
        case DISCONNECTED:
            suspendConnections();
            // do not reset mNetworkType here, since it will be used to compare
            // with the new network
            break;
        }
    }

    boolean reestablishConnections() {
        if (!isNetworkAvailable()) {
            return false;
        }

        for (ImConnectionAdapter conn : mConnections.values()) {
            if (conn.getState() == 5) {
                conn.retry();
            }
        }

        // True whenever any connection exists, even if none was in state 5.
        return mConnections.values().size() > 0;
    }

    private void suspendConnections() {
        Iterator<ImConnectionAdapter> iterator = mConnections.values()
            .iterator();

        while (iterator.hasNext()) {
            final ImConnectionAdapter conn = iterator.next();
            if (conn.getState() == 2
                || conn.getState() == 1) {
                conn.suspend();
            }
        }
    }

    public ImConnectionAdapter getConnection(String userId) {
        return mConnections.get(userId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        TrailLogger.putTrail(this, LAST_SWIPE_TRAIL_TAG,
            new Date());
        // after the task is swiped away, start a dummy activity
        Intent i = new Intent(this, TmDummyActivity.class);
        // NEW_TASK is required to start an activity from a service context, and CLEAR_TASK takes
        // effect only together with it.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

}
