/*
 * Builds separator-joined strings: a Joiner's toString returns an empty string on its first call
 * and the separator on every later call, so concatenating it before each item puts separators only
 * between items.
 */
package com.nordabex.android.reader.annotation;

/**
 * Utility string-append class.
 */
public final class Joiner {
    private final String separator;
    private boolean first;

    public Joiner(char separator) {
        this.first = true;
        this.separator = String.valueOf(separator);
    }

    public Joiner(String separator) {
        this.first = true;
        this.separator = separator;
    }

    /**
     * For example, join("[", "]", {"a","b"}, ",") gives "[a,b]"; an empty array returns "" without
     * the message or the trailing string.
     */
    public static <T> String join(String message, String prefix, T[] array, String separator) {
        if (array.length == 0)
            return "";
        Joiner joiner = new Joiner(separator);
        for (T s : array)
            message = message + joiner + s.toString();
        return message + prefix;
    }

    // Returns an empty string the first time, the separator afterwards.
    @Override
    public final String toString() {
        String s;
        if(!this.first)
            s = this.separator;
        else {
            this.first = false;
            s = "";
        }
        return s;
    }

}
