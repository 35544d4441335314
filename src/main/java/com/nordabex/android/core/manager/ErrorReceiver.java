/*
 * Shows a blocking error dialog whenever an ACTION_ERROR broadcast arrives while registered, and
 * sendErrorBroadcast is the sending side. register and unregister must be paired on the same
 * context, and unregister also dismisses any dialog.
 */
package com.nordabex.android.core.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.nordabex.android.core.R;
import com.nordabex.android.core.ui.dialog.ErrorDialog;

public class ErrorReceiver extends BroadcastReceiver {

    private static final String ACTION_ERROR = "com.nordabex.android.core.manager.ErrorReceiver.ACTION_ERROR"; //$NON-NLS-1$
    private Context context;
    private ErrorDialog dialog;

    public ErrorReceiver(Context context) {
        this.context = context;
    }

    public static void sendErrorBroadcast(Context context) {
        context.sendBroadcast(new Intent(ACTION_ERROR));
    }

    public final void register() {
        IntentFilter filter = new IntentFilter(ACTION_ERROR);
        context.registerReceiver(this, filter);
    }

    public final void unregister() {
        if (this.dialog != null) {
            dialog.dismiss();
        }
        
        // Calling this without a prior register makes unregisterReceiver throw
        // IllegalArgumentException.
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_ERROR.equals(intent.getAction())) {
            // The dialog is built once and reused, so repeated broadcasts show the same
            // non-cancelable dialog again instead of stacking new ones.
            if (dialog == null) {
                dialog = new ErrorDialog(this.context);
                dialog.setMessage(this.context.getString(R.string.error_qiniu_dns));
                dialog.setButtonText(this.context.getString(R.string.confirm_ok));
                dialog.setShowLink(true);
                dialog.setCancelable(false);
            }
            dialog.show();
        }
    }
}
