/*
 * Handles debug broadcasts by their action. It copies the app database or the common
 * shared-preferences XML file into the sdcard/000 folder, or sends repeated reports through
 * QiniuLogThrottle. After any action, including unknown ones, the intent goes to the optional
 * listener. registerActions must be called first to subscribe the receiver to the built-in actions
 * plus any extra ones.
 */
package com.nordabex.android.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import app.service.UserServiceAccess;

import com.nordabex.android.core.manager.QiniuLogThrottle;
import com.nordabex.android.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class DebugReceiver extends BroadcastReceiver {

    public interface IntentListener {
        void onIntent(Intent intent);
    }

    /**
     * Null when built with the no-argument constructor; then intents only get the built-in
     * handling.
     */
    private IntentListener listener;

    public DebugReceiver() {

    }

    public DebugReceiver(IntentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("debug receiver " + intent.getAction());

        if ("db".equals(intent.getAction())) {
            File file = context.getDatabasePath("data.db");
            try {
                File to = new File("sdcard/000/data.db");
                // Removes any earlier copy first; a missing target is not an error.
                to.delete();
                Logger.copyStream(new FileInputStream(file), new FileOutputStream(to));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        else if ("qiniu".equals(intent.getAction())) {
            for (int i = 0; i < 3; ++i) {
                // Sends three reports in a row with the same tag, each with a new exception.
                QiniuLogThrottle.getInstance().allowReport("xx", new NullPointerException());
            }
        }
        else if ("conf".equals(intent.getAction())) {
            String prefName = UserServiceAccess.getCommonConf().getPrefName();
            String name = prefName + ".xml";
            // For example, prefName "main" gives dataDir/shared_prefs/main.xml.
            String file = context.getApplicationInfo().dataDir + "/shared_prefs/" + name;

            try {
                File to = new File("sdcard/000/" + name);
                to.delete();
                Logger.copyStream(new FileInputStream(file), new FileOutputStream(to));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Runs for every received action, after the built-in handling.
        if (listener != null) {
            listener.onIntent(intent);
        }
    }

    public void registerActions(Context context, String... actions) {
        IntentFilter filter = new IntentFilter("db");
        filter.addAction("qiniu");
        filter.addAction("conf");
        // "any" has no branch in onReceive, so it only reaches the listener.
        filter.addAction("any");
        for (String action : actions) {
            filter.addAction(action);
        }
        // From Android 13 a flag is required here; RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }
}
