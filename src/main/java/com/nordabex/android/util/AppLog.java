package com.nordabex.android.util;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * App log records, kept in the day's log file by {@link Logger#log(String)}.
 */
public final class AppLog {

    public static void log(String text) {
        Logger.log(text);
    }

    /**
     * Each record is written to the file at once, so nothing waits here to be written.
     */
    public static void flush() {
    }

    public static void copyFile(InputStream in, OutputStream out) {
        Logger.copyStream(in, out);
    }
}
