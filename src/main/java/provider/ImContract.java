package provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * Contract of the IM store (ImProvider): providers (one per server), accounts, provider settings
 * (name/value rows), contacts (peers and rooms) and messages (by contact thread).
 */
public class ImContract {
    public static final String AUTHORITY = "com.nordabex.android.im";
    private static final Uri BASE = Uri.parse("content://" + AUTHORITY);
    private static Context sContext;

    /** Keeps the application context the store's helpers use; the flag is not read here. */
    public static void init(Context context, boolean unused) {
        sContext = context.getApplicationContext();
    }

    public static class Provider {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE, "providers");
    }

    public static class Account {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE, "accounts");
        /** Accounts joined with the settings of their provider (columns _id, provider, username, name, value). */
        public static final Uri CONTENT_URI_WITH_SETTINGS = Uri.withAppendedPath(BASE, "accounts/settings");

        public static String getString(ContentResolver cr, long accountId, String column) {
            Cursor c = cr.query(android.content.ContentUris.withAppendedId(CONTENT_URI, accountId), new String[]{column}, null, null, null);
            try {
                return c != null && c.moveToFirst() ? c.getString(0) : null;
            } finally {
                if (c != null) c.close();
            }
        }
    }

    public static class Contacts {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE, "contacts");
    }

    public static class Messages {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE, "messages");

        public static Uri getContentUriByContact(long contactId) {
            return Uri.withAppendedPath(CONTENT_URI, "thread/" + contactId);
        }
    }

    public static class ProviderSettings {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE, "providerSettings");

        public static Map<String, String> loadSettings(ContentResolver cr, long providerId) {
            SettingsMap map = new SettingsMap(cr.query(CONTENT_URI, new String[]{"name", "value"}, "provider=?",
                    new String[]{Long.toString(providerId)}, null), cr, providerId, false, null);
            map.close();
            return map.values;
        }

        /**
         * The settings of one provider, read from the cursor; each setter writes its row at once.
         * "address" holds server:port, by which ProviderIds finds the provider of an account.
         */
        public static class SettingsMap {
            private final Map<String, String> values = new HashMap<String, String>();
            private final ContentResolver resolver;
            private final long providerId;
            private Cursor cursor;

            public SettingsMap(Cursor cursor, ContentResolver resolver, long providerId, boolean keepUpdated, Handler handler) {
                this.cursor = cursor;
                this.resolver = resolver;
                this.providerId = providerId;
                requery();
            }

            public void requery() {
                if (cursor == null) {
                    return;
                }
                cursor.requery();
                while (cursor.moveToNext()) {
                    values.put(cursor.getString(0), cursor.getString(1));
                }
            }

            public void close() {
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
            }

            public String get(String name, String def) {
                String v = values.get(name);
                return v == null ? def : v;
            }

            public void put(String name, String value) {
                values.put(name, value);
                ContentValues cv = new ContentValues();
                cv.put("provider", providerId);
                cv.put("name", name);
                cv.put("value", value);
                resolver.insert(CONTENT_URI, cv);
            }

            public void setTlsRequired(boolean b) { put("xmpp_require_tls", String.valueOf(b)); }
            public void setDnsSrvEnabled(boolean b) { put("xmpp_do_dns_srv", String.valueOf(b)); }
            public void setPlainAuthAllowed(boolean b) { put("xmpp_allow_plain_auth", String.valueOf(b)); }
            public void setFailoverAllowed(boolean b) { put("xmpp_failover", String.valueOf(b)); }
            public void setDomain(String domain) { put("xmpp_domain", domain); }
            public void setServer(String server) { put("xmpp_server", server); put("address", server + ":" + getPort()); }
            public void setPort(int port) { put("xmpp_port", String.valueOf(port)); put("address", getServer() + ":" + port); }

            public String getDomain() { return get("xmpp_domain", null); }
            public String getServer() { return get("xmpp_server", getDomain()); }
            public int getPort() { return Integer.parseInt(get("xmpp_port", "5222")); }
            public boolean isTlsRequired() { return Boolean.parseBoolean(get("xmpp_require_tls", "false")); }
            public boolean isPlainAuthAllowed() { return Boolean.parseBoolean(get("xmpp_allow_plain_auth", "false")); }
            public boolean isForegroundEnabled() { return Boolean.parseBoolean(get("foreground", "false")); }
            public long getHeartbeatInterval() { return Long.parseLong(get("heartbeat_interval", "60000")); }
        }
    }
}
