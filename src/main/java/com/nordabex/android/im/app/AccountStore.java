package com.nordabex.android.im.app;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;

import java.util.Collections;
import java.util.List;

import provider.ImContract;

/** Makes the provider rows (one per server an account signs in to) of the IM store. */
public class AccountStore {
    private static AccountStore sInstance;
    private final Context context;

    private AccountStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AccountStore getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AccountStore(context);
        }
        return sInstance;
    }

    public List<String> getProviderNames() {
        return Collections.singletonList("XMPP");
    }

    /** The id of a new provider of that protocol name. */
    public long createProvider(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        return ContentUris.parseId(context.getContentResolver().insert(ImContract.Provider.CONTENT_URI, values));
    }
}
