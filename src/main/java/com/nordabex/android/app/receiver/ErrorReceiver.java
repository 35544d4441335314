/*
 * Shows a non-cancelable single-button dialog with an error message whenever the error action is
 * broadcast. sendErrorBroadcast fires the action. The owner calls register, then unregister
 * afterwards, which also dismisses any dialog that was shown.
 */
package com.nordabex.android.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;

public class ErrorReceiver extends BroadcastReceiver {

    private final static String ACTION_ERROR = "com.nordabex.android.core.manager.ErrorReceiver.ACTION_ERROR";

    /**
     * The same context registers, unregisters and hosts the dialog, so register and unregister
     * must be paired on it.
     */
    private Context mContext;
    private ConfirmDialog mConfirmDialog;

    public ErrorReceiver(Context cxt) {
        mContext = cxt;
    }

    public static void sendErrorBroadcast(Context cxt) {
        Intent intent = new Intent(ACTION_ERROR);
        cxt.sendBroadcast(intent);
    }

    public void register() {
        IntentFilter filter = new IntentFilter(ACTION_ERROR);
        mContext.registerReceiver(this, filter);
    }

    public void unregister() {
        if (mConfirmDialog != null) {
            mConfirmDialog.dismiss();
        }
        mContext.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The action is checked even though the filter only admits ACTION_ERROR; any other intent
        // is ignored.
        if (ACTION_ERROR.equals(intent.getAction())) {
            // Built once on first delivery and reused for later broadcasts.
            if (mConfirmDialog == null) {
                mConfirmDialog = new ConfirmDialog(mContext);
                mConfirmDialog.setMessgae(mContext.getString(ResourceIds.StringResources.error_qiniu_dns));
                mConfirmDialog.setOkText(mContext.getString(ResourceIds.StringResources.confirm_ok));
                mConfirmDialog.setSingleButton(true);
                mConfirmDialog.setCancelable(false);
            }
            mConfirmDialog.show();
        }
    }
}
