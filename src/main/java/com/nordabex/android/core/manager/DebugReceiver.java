/*
 * Debug broadcast receiver that flushes AppLog on every intent and then acts on the action name:
 * "db" copies the app database to sdcard/000, "conf" copies the preferences XML file there, and
 * "qiniu" files three test reports through ErrorReporter. Unknown actions only flush the log.
 */
package com.nordabex.android.core.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nordabex.android.core.CoreApplication;
import com.nordabex.android.util.AppLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class DebugReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = "debug receiver " + intent;
        AppLog.flush();
        
        if ("db".equals(intent.getAction())) { //$NON-NLS-1$
            File f = context.getDatabasePath("data.db"); //$NON-NLS-1$
            try {
                File t = new File("sdcard/000/data.db"); //$NON-NLS-1$
                // Any earlier copy is deleted before the new one is written.
                t.delete();
                AppLog.copyFile(new FileInputStream(f), new FileOutputStream(t));
            } catch (FileNotFoundException e) {
                // A missing source or a target that cannot be opened ends up here; the copy is
                // skipped and the receiver returns normally.
                e.printStackTrace();
            }
        } else if ("qiniu".equals(intent.getAction())) { //$NON-NLS-1$
            for (int i = 0; i < 3; i++)
                ErrorReporter.getInstance().report("xx", new NullPointerException());
        } else if ("conf".equals(intent.getAction())) { //$NON-NLS-1$
            // The file name comes from the prefs object's own name, so it matches the file that
            // store keeps under shared_prefs.
            String name = CoreApplication.getInstance().getPrefs().getPrefName() + ".xml"; //$NON-NLS-1$
            File path = new File(context.getApplicationInfo().dataDir, "shared_prefs/" + name); //$NON-NLS-1$
            try {
                File t = new File("sdcard/000/" + name); //$NON-NLS-1$
                t.delete();
                AppLog.copyFile(new FileInputStream(path), new FileOutputStream(t));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

}
