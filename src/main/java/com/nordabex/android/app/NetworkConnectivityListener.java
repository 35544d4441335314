/*
 * Receives connectivity broadcasts and passes them on to Handlers. On each broadcast it sets state
 * from ImController.isConnected, caches the active NetworkInfo, and sends every registered Handler
 * a message whose what is the code it was added with. Handlers live in a static map shared by all
 * instances, while register and unregister attach a single instance to one Context and are meant
 * to be paired.
 */
package com.nordabex.android.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.nordabex.android.im.ImController;

import java.util.HashMap;
import java.util.Iterator;

public class NetworkConnectivityListener extends BroadcastReceiver {

    /**
     * Integer codes for the value returned by getState, which stays UNKNOWN until the first
     * broadcast arrives.
     */
    public static final class State {

        /**
         * Unknown state
         */
        public static final int UNKNOWN = 1;

        /**
         * State for networks that are connected
         */
        public static final int CONNECTED = 2;

        /**
         * State for networks that are disconnected
         */
        public static final int DISCONNECTED = 3;

        protected State() {
        }

        private static final int[] VALUES = new int[] { UNKNOWN, CONNECTED,
                DISCONNECTED, };

    }

    /**
     * One message code per Handler; adding the same Handler again replaces its code.
     */
    private static HashMap<Handler, Integer> handlers = new HashMap();

    private int state = State.UNKNOWN;
    private NetworkInfo networkInfo;

    private Context context;

    public NetworkConnectivityListener() {
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        String action = intent.getAction();
        boolean noConnectivity = intent.getBooleanExtra(
                ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        // The active network is read from ConnectivityManager at broadcast time and returned by
        // getNetworkInfo until unregister clears it.
        networkInfo = (NetworkInfo) ((ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        NetworkInfo otherNetwork = intent
                .getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);
        String reason = intent.getStringExtra(ConnectivityManager.EXTRA_REASON);
        boolean isFailover = intent.getBooleanExtra(
                ConnectivityManager.EXTRA_IS_FAILOVER, false);
        // State comes from ImController.isConnected on the application context rather than from
        // the intent extras, so after any broadcast it is CONNECTED or DISCONNECTED.
        if (ImController.isConnected(ctx.getApplicationContext()))
            state = State.CONNECTED;
        else
            state = State.DISCONNECTED;
        if (handlers != null) {
            for (Iterator itor = handlers.keySet().iterator(); itor.hasNext();) {
                Handler h = (Handler) itor.next();
                // Message.obtain targets the handler with the stored code as what, and sendMessage
                // queues it on that handler's thread.
                h.sendMessage(Message
                        .obtain(h, (Integer) handlers.get(h).intValue()));
            }
        }

    }

    /**
     * The registered flag turns repeat calls into no-ops; the context is kept so unregister can
     * detach from the same one, and only CONNECTIVITY_ACTION is filtered.
     */
    public final synchronized void register(Context ctx) {
        if (registered == false) {
            context = ctx;
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            ctx.registerReceiver(this, filter);
            registered = true;
        }
    }

    private boolean registered;

    /**
     * Does nothing unless registered; it clears the context and network info but leaves state as
     * it was.
     */
    public final synchronized void unregister() {
        if (registered) {
            context.unregisterReceiver(this);
            context = null;
            networkInfo = null;
            registered = false;
        }
    }

    public static void addHandler(Handler handler, int msg) {
        handlers.put(handler, msg);
    }

    public static void removeHandler(Handler handler) {
        handlers.remove(handler);
    }

    public final int getState() {
        return state;
    }

    public final NetworkInfo getNetworkInfo() {
        return networkInfo;
    }
}
