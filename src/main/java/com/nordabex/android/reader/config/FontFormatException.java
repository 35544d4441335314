/*
 * Checked exception with no message, thrown by FontBuffer reads that fail.
 */
package com.nordabex.android.reader.config;

final class FontFormatException extends Exception {
    private static final long serialVersionUID = 1L;
}
