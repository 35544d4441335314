/*
 * Looks up provider and contact ids in ImContract, keying providers by account username and a
 * 'host:port' settings value. resolveContactId splits the server, finds the provider through
 * getProviderId and queryAccountProviders, then asks queryContactId for the contact row. Each
 * query uses AppContext's content resolver.
 */
package app.im;

import android.content.ContentResolver;
import android.database.Cursor;
import android.text.TextUtils;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.model.AccountPref;
import com.nordabex.android.util.Logger;

import app.service.UserServiceAccess;
import provider.ImContract;

public class ProviderIds {

    public static long resolveContactId(String username, String domain) {
        if (TextUtils.isEmpty(domain)) {
            domain = UserServiceAccess.getCommonConf().getChatXmpp();
        }

        String host = domain; //default
        String port = "5222"; //default port
        int index = domain.indexOf(":");
        if (index > 0) {
            host = domain.substring(0, index);
            port = domain.substring(index + 1);
        }

        long providerId = getProviderId(host, port);
        String nickname = username.indexOf("@") > 0 ? username.substring(0, username.indexOf("@")) : username;
        username = nickname + "@" + host;

        if (providerId > 0) {
            return queryContactId(username, providerId);
        } else {
            return -1;
        }
    }

    /**
     * Returns the contact's _id, or 0 when no row matches.
     */
    public static long queryContactId(String fullUsername, long providerId) {
        ContentResolver resolver = AppContext.getContext().getContentResolver();
        Cursor c = resolver.query(ImContract.Contacts.CONTENT_URI, null,
                "username=? AND provider=?",
                new String[]{fullUsername, "" + providerId}, null);
        long count = 0;
        if (c != null && c.moveToFirst()) {
            int id = c.getColumnIndex("_id");
            count = c.getLong(id);
        } else {
            Logger.debug("getContactId error: " + providerId + " " + fullUsername);
        }
        Logger.closeCursor(c);
        Logger.debug("getContactId result: " + count);
        return count;
    }

    /**
     * The caller owns the returned cursor and must close it. Column 1 is the provider id.
     */
    public static Cursor queryAccountProviders(String username, String host, String port) {
        ContentResolver resolver = AppContext.getContext().getContentResolver();
        String[] selectionArgs = new String[]{username, host + ":" + port};
        String[] projection = new String[]{
                "_id",
                "provider"};
        return resolver.query(ImContract.Account.CONTENT_URI_WITH_SETTINGS, projection, "username = ? AND value = ?", selectionArgs, null);
    }

    /**
     * Uses the stored account's user id as the username. Returns -1 when no provider matches.
     */
    public static long getProviderId(String host, String port) {
        AccountPref pref = new AccountPref(AppContext.getContext());
        long userId = pref.loadAccount().getUserId();
        String username = "" + userId;
        Cursor c = queryAccountProviders(username, host, port);
        long count = -1;
        if (c != null && c.moveToFirst()) {
            count = c.getLong(1);
        }
        Logger.debug("getProviderId for " + username + " result: " + count);
        Logger.closeCursor(c);
        return count;
    }
}
