package com.nordabex.android.im.provider;

import android.net.Uri;

import provider.ImContract;

/** The account rows whose presenceStatus and connStatus the IM service keeps. */
public class ImProviderContract {
    public static final Uri CONTENT_URI = ImContract.Account.CONTENT_URI;
}
