package com.nordabex.android.im.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/** A main-thread handler that shows the text a message carries as a toast. */
public class SimpleAlertHandler extends Handler {
    protected final Context mContext;

    public SimpleAlertHandler(Context context) {
        super(Looper.getMainLooper());
        mContext = context;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj instanceof CharSequence) {
            Toast.makeText(mContext, (CharSequence) msg.obj, Toast.LENGTH_SHORT).show();
        }
    }
}
