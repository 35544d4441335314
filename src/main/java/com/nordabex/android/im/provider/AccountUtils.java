package com.nordabex.android.im.provider;

import android.content.ContentResolver;

import provider.ImContract;

public class AccountUtils {
    /** The user name of the account row. */
    public static String getAccountName(ContentResolver resolver, long accountId) {
        return ImContract.Account.getString(resolver, accountId, "username");
    }
}
