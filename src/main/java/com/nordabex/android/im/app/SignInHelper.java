package com.nordabex.android.im.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.nordabex.android.app.model.Message;
import com.nordabex.android.app.model.TmErrorInfo;
import com.nordabex.android.im.core.remote.IConnectionListener;
import com.nordabex.android.im.core.remote.IImConnection;

import app.im.CoreModule;

/**
 * Signs an account in through the IM service (waiting for the service to be bound) and reports
 * the connection's states, presence notices and server messages to its listener on the main
 * thread.
 */
public class SignInHelper {

    public interface SignInListener {
        void onStarted();

        void onStateChanged(int state, long accountId, TmErrorInfo error);

        void onUserPresenceUpdated(String contact, String name, int presence);

        void onServerMessage(Message msg);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private SignInListener mListener;
    private IImConnection mConnection;
    private long mAccountId;

    public SignInHelper(Activity activity, SignInListener listener) {
        mListener = listener;
    }

    public void signIn(final String password, final long providerId, final long accountId, final boolean isActive) {
        final CoreModule app = CoreModule.getInstance();
        if (!app.isServiceConnected()) {
            app.callWhenServiceConnected(mHandler, new Runnable() {
                @Override
                public void run() {
                    signIn(password, providerId, accountId, isActive);
                }
            });
            return;
        }
        mAccountId = accountId;
        if (mListener != null) {
            mListener.onStarted();
        }
        try {
            IImConnection conn = app.getConnection(providerId);
            if (conn == null) {
                conn = app.createConnection(providerId, accountId);
            }
            if (conn == null) {
                post(0, new TmErrorInfo(-1, "no connection"));
                return;
            }
            if (mConnection != null && mConnection != conn) {
                mConnection.unregisterConnectionListener(mConnectionListener);
            }
            mConnection = conn;
            conn.registerConnectionListener(mConnectionListener);
            if (conn.getState() == 2) {
                post(2, null);
            } else {
                conn.login(password, isActive, true);
            }
        } catch (RemoteException e) {
            post(0, new TmErrorInfo(-1, String.valueOf(e.getMessage())));
        }
    }

    public void stop() {
        mListener = null;
        if (mConnection != null) {
            try {
                mConnection.unregisterConnectionListener(mConnectionListener);
            } catch (RemoteException ignored) {
                // the service is gone
            }
        }
    }

    private void post(final int state, final TmErrorInfo error) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onStateChanged(state, mAccountId, error);
                }
            }
        });
    }

    private final IConnectionListener mConnectionListener = new IConnectionListener.Stub() {
        @Override
        public void onConnectFailed(IImConnection conn, int state, TmErrorInfo error) {
            post(state, error);
        }

        @Override
        public void onConnected(IImConnection connection) {
        }

        @Override
        public void onDisconnected(IImConnection connection, TmErrorInfo error) {
        }

        @Override
        public void onNotify(IImConnection connection, final String account, final String message, final int type) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onUserPresenceUpdated(account, message, type);
                    }
                }
            });
        }

        @Override
        public void onMessage(final Message message) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onServerMessage(message);
                    }
                }
            });
        }
    };
}
