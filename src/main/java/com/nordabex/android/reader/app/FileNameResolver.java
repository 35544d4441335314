/*
 * Finds a display name for a content Uri. It first asks the content provider for
 * OpenableColumns.DISPLAY_NAME. If that yields nothing, it makes a second lookup for mail Uris, or
 * takes the last path segment of a Uri ending in .pdf. Otherwise it returns the no_name string
 * resource.
 */
package com.nordabex.android.reader.app;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.nordabex.android.student.R;

public class FileNameResolver {

    public static String getName(Context context, Uri uri) {
        String ret = context.getResources().getString(R.string.no_name);
        ContentResolver resolver = context.getContentResolver();
        String name;
        Cursor cursor = null;
        try {
            // Any failure here, including a provider that rejects the query, is logged, and the
            // method falls through to the lookups below.
            cursor = resolver.query(uri, new String[] { OpenableColumns.DISPLAY_NAME }, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                if (name != null) {
                    return name;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        try {
            String source = uri.toString();
            // For mail Uris all columns are queried, and the display name is used only if it
            // contains ".pdf" in any case.
            if (source.startsWith("content://mail/")) {
                cursor = resolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (columnIndex != -1 && cursor.moveToFirst()) {
                        name = cursor.getString(columnIndex);
                        if (name.toLowerCase().contains(".pdf")) {
                            ret = name;
                        }
                    }
                }
            } else if (source.toLowerCase().endsWith(".pdf")) {
                ret = uri.getLastPathSegment();
            }
        } catch (Exception ex) {
            // Errors in this lookup return the current ret, which is normally the no_name text.
            return ret;
        } finally {
            try {
                // cursor may still hold the already closed cursor from the first query, or be
                // null; any exception from close is swallowed.
                cursor.close();
            } catch (Exception ex) {
            }
        }
        return ret;
    }
    
}
