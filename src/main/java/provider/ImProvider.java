package provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.List;

/**
 * The IM store behind ImContract, on SQLite. Paths: /<table>, /<table>/<id>, /accounts/settings
 * (accounts joined with their provider's "address" setting) and /messages/thread/<contactId>.
 */
public class ImProvider extends ContentProvider {

    public static class MessageTable {
        public static Uri getUriById(long contactId) {
            return ImContract.Messages.getContentUriByContact(contactId);
        }
    }

    public static class RoomTable {
        public static final Uri uri = ImContract.Contacts.CONTENT_URI;
    }

    private static final String ACCOUNTS_WITH_SETTINGS = "(SELECT a._id AS _id, a.provider AS provider, a.username AS username,"
            + " s.name AS name, s.value AS value FROM accounts a JOIN providerSettings s ON a.provider = s.provider AND s.name = 'address')";

    private static SQLiteOpenHelper mHelper;

    /** The store's database, or null before the provider is created. */
    public static SQLiteOpenHelper getOpenHelper() {
        return mHelper;
    }

    @Override
    public boolean onCreate() {
        mHelper = new SQLiteOpenHelper(getContext(), "im.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE providers (_id INTEGER PRIMARY KEY, name TEXT)");
                db.execSQL("CREATE TABLE accounts (_id INTEGER PRIMARY KEY, provider INTEGER, username TEXT, pw TEXT,"
                        + " keep_signed_in INTEGER, presenceStatus INTEGER, connStatus INTEGER)");
                db.execSQL("CREATE TABLE providerSettings (_id INTEGER PRIMARY KEY, provider INTEGER, name TEXT, value TEXT,"
                        + " UNIQUE (provider, name) ON CONFLICT REPLACE)");
                db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, provider INTEGER, account INTEGER, username TEXT,"
                        + " nickname TEXT, type INTEGER)");
                db.execSQL("CREATE TABLE messages (_id INTEGER PRIMARY KEY, thread_id INTEGER, provider INTEGER, account INTEGER,"
                        + " username TEXT, nickname TEXT, body TEXT, date INTEGER, type INTEGER, packet_id TEXT, is_muc INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The table of the uri, and in where[0] the selection its id or thread adds. */
    private static String table(Uri uri, String[] where) {
        List<String> seg = uri.getPathSegments();
        String table = seg.get(0);
        if (seg.size() == 2 && "settings".equals(seg.get(1))) {
            return ACCOUNTS_WITH_SETTINGS;
        }
        if (seg.size() == 3 && "thread".equals(seg.get(1))) {
            where[0] = "thread_id=" + Long.parseLong(seg.get(2));
        } else if (seg.size() == 4 && "thread".equals(seg.get(1))) {
            where[0] = "thread_id=" + Long.parseLong(seg.get(2)) + " AND _id=" + Long.parseLong(seg.get(3));
        } else if (seg.size() == 2) {
            where[0] = "_id=" + Long.parseLong(seg.get(1));
        }
        return table;
    }

    private static String and(String a, String b) {
        return a == null ? b : b == null ? a : "(" + a + ") AND (" + b + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String[] where = new String[1];
        String table = table(uri, where);
        Cursor c = mHelper.getReadableDatabase().query(table, projection, and(where[0], selection), args, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = mHelper.getWritableDatabase().insert(table(uri, new String[1]), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        String[] where = new String[1];
        int n = mHelper.getWritableDatabase().update(table(uri, where), values, and(where[0], selection), args);
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        String[] where = new String[1];
        int n = mHelper.getWritableDatabase().delete(table(uri, where), and(where[0], selection), args);
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
