/*
 * Holds one compile-time boolean constant, DEBUG, set to true.
 */
package com.nordabex.android.reader.app;

public final class DebugFlags {
    public static final boolean DEBUG = true;
}
