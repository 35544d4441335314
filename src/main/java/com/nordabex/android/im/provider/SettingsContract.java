package com.nordabex.android.im.provider;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.Map;

import provider.ImContract;

/** The provider settings as the IM service reads them: the rows of ImContract.ProviderSettings. */
public class SettingsContract {
    public static final Uri CONTENT_URI = ImContract.ProviderSettings.CONTENT_URI;

    public static Map<String, String> loadSettings(ContentResolver resolver, long providerId) {
        return ImContract.ProviderSettings.loadSettings(resolver, providerId);
    }

    public static class SettingsEditor extends ImContract.ProviderSettings.SettingsMap {
        public SettingsEditor(Cursor cursor, ContentResolver resolver, long providerId, boolean keepUpdated, Handler handler) {
            super(cursor, resolver, providerId, keepUpdated, handler);
        }
    }
}
