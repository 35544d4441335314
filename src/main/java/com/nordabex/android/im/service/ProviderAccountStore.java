package com.nordabex.android.im.service;

import android.content.Context;

import com.nordabex.android.app.model.TmPluginInfo;

import java.util.ArrayList;
import java.util.List;

/** The protocol plugins the IM service offers: XMPP only. */
public class ProviderAccountStore {
    private static ProviderAccountStore sInstance;
    private final Context context;
    private final List<TmPluginInfo> plugins = new ArrayList<TmPluginInfo>();

    private ProviderAccountStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ProviderAccountStore getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ProviderAccountStore(context);
        }
        return sInstance;
    }

    public synchronized void loadPlugins() {
        plugins.clear();
        plugins.add(new TmPluginInfo(context.getPackageName(), "0.1", "com.nordabex.android.im.xmpp.XmppClient", "XMPP"));
    }

    public synchronized List<TmPluginInfo> getPlugins() {
        return plugins;
    }
}
