package app.im;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.nordabex.android.app.RemoteTmService;
import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.im.core.remote.IConnectionCreationListener;
import com.nordabex.android.im.core.remote.IImConnection;
import com.nordabex.android.im.core.remote.IRemoteTmService;
import com.nordabex.android.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import provider.ImContract;

/**
 * The app's side of the IM service: binds RemoteTmService, keeps its connections by provider id,
 * tells registered handlers when the service is bound (message 100), and keeps the account rows.
 */
public class CoreModule {
    public static final int EVENT_SERVICE_CONNECTED = 100;
    private static CoreModule sInstance;

    private final Context mContext;
    private IRemoteTmService mService;
    private final Map<Long, IImConnection> mConnections = new ConcurrentHashMap<Long, IImConnection>();
    private final Map<Integer, List<Handler>> mHandlers = new ConcurrentHashMap<Integer, List<Handler>>();
    private final List<Object[]> mPending = new ArrayList<Object[]>();
    private final List<String> mProviderNames = new ArrayList<String>();

    private CoreModule(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = new CoreModule(context);
            sInstance.bind();
        }
    }

    public static synchronized void release() {
        if (sInstance != null) {
            sInstance.mContext.unbindService(sInstance.mServiceConnection);
            sInstance = null;
        }
    }

    public static synchronized CoreModule getInstance() {
        if (sInstance == null) {
            init(AppContext.getContext());
        }
        return sInstance;
    }

    private void bind() {
        Intent intent = new Intent(mContext, RemoteTmService.class);
        mContext.startService(intent);
        mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    public boolean isServiceConnected() {
        return mService != null;
    }

    /** Runs the task on the handler once the service is bound (now, if it is). */
    public synchronized void callWhenServiceConnected(Handler handler, Runnable task) {
        if (mService != null) {
            handler.post(task);
        } else {
            mPending.add(new Object[]{handler, task});
        }
    }

    public void registerHandler(int what, Handler handler) {
        List<Handler> list = mHandlers.get(what);
        if (list == null) {
            list = new ArrayList<Handler>();
            mHandlers.put(what, list);
        }
        list.add(handler);
    }

    public void unregisterHandler(int what, Handler handler) {
        List<Handler> list = mHandlers.get(what);
        if (list != null) {
            list.remove(handler);
        }
    }

    private void broadcast(int what) {
        List<Handler> list = mHandlers.get(what);
        if (list != null) {
            for (Handler h : new ArrayList<Handler>(list)) {
                h.sendMessage(Message.obtain(h, what));
            }
        }
    }

    public IImConnection getConnection(long providerId) {
        return mConnections.get(providerId);
    }

    public IImConnection createConnection(long providerId, long accountId) throws RemoteException {
        IImConnection conn = mService.openConnection(providerId, accountId);
        if (conn != null) {
            mConnections.put(providerId, conn);
        }
        return conn;
    }

    /** Reads the names of the providers in the store again. */
    public void refreshProviders() {
        Cursor c = mContext.getContentResolver().query(ImContract.Provider.CONTENT_URI, new String[]{"name"}, null, null, null);
        synchronized (mProviderNames) {
            mProviderNames.clear();
            while (c != null && c.moveToNext()) {
                mProviderNames.add(c.getString(0));
            }
        }
        if (c != null) {
            c.close();
        }
    }

    /** The id of the account row of that user on that provider, with the password stored. */
    public static long insertOrUpdateAccount(ContentResolver cr, long providerId, String userName, String password) {
        ContentValues values = new ContentValues();
        values.put("provider", providerId);
        values.put("username", userName);
        values.put("pw", password);
        Cursor c = cr.query(ImContract.Account.CONTENT_URI, new String[]{"_id"}, "provider=? AND username=?",
                new String[]{Long.toString(providerId), userName}, null);
        try {
            if (c != null && c.moveToFirst()) {
                long id = c.getLong(0);
                cr.update(ContentUris.withAppendedId(ImContract.Account.CONTENT_URI, id), values, null, null);
                return id;
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return ContentUris.parseId(cr.insert(ImContract.Account.CONTENT_URI, values));
    }

    /** The task was swiped away: the service is started again so the IM stays up. */
    public void onDummyActivityCreated(Activity activity) {
        mContext.startService(new Intent(mContext, RemoteTmService.class));
    }

    private final IConnectionCreationListener mCreationListener = new IConnectionCreationListener.Stub() {
        @Override
        public void onConnectionCreated(IImConnection connection) throws RemoteException {
            mConnections.put(connection.getProviderId(), connection);
        }
    };

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A service without a binder leaves the module unbound (Android reports it through
            // onNullBinding; a test host may report it here).
            if (binder == null) {
                return;
            }
            IRemoteTmService service = IRemoteTmService.Stub.asInterface(binder);
            try {
                service.addConnectionListener(mCreationListener);
                for (Object b : service.getContactList()) {
                    IImConnection conn = IImConnection.Stub.asInterface((IBinder) b);
                    mConnections.put(conn.getProviderId(), conn);
                }
            } catch (RemoteException e) {
                Logger.error("coremodule onServiceConnected", e);
            }
            synchronized (CoreModule.this) {
                mService = service;
                for (Object[] p : mPending) {
                    ((Handler) p[0]).post((Runnable) p[1]);
                }
                mPending.clear();
            }
            broadcast(EVENT_SERVICE_CONNECTED);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
            mConnections.clear();
        }
    };
}
