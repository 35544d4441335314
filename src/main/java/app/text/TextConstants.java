/*
 * Maps a string key to a small table of character rows by testing it against fixed keys in turn,
 * building a one-row or two-row table from string literals for the first match. Only static
 * members exist and none change, so calls share no mutable state.
 */
package app.text;

class TextConstants {
    private static final String emptyKeyPrefix = "";
    private static final String emptyKeySuffix = "";
    private static final String EMPTY = "";
    private static final String placeholderI = "";
    private static final String placeholderJ = "";
    private static final String placeholderK = "";
    private static final String placeholderL = "";
    private static final String emptyText2 = "";

    // Returns the character rows for the given key, or null when no key matches.
    public static char[][] charTableFor(String c) {
        char[][] cs;
        // The key must be non-null, because calling equals on a null key throws
        // NullPointerException here; branches are tried top to bottom and the first match decides.
        if (c.equals("")) {
            cs = new char[][]{""
                    .toCharArray()};
        } else if (c.equals("")) {
            // Each row is a separate char array, so rows may differ in length.
            cs = new char[][]{""
                    .toCharArray(),
                    ""
                    .toCharArray()};
        } else if (c.equals("")) {
            cs = new char[][]{""
                    .toCharArray()};
        } else if (c.equals("")) {
            cs = new char[][]{""
                    .toCharArray(),
                    ""
                    .toCharArray()};
        } else if (c.equals("")) {
            cs = new char[][]{""
                    .toCharArray()};
        } else if (c.equals("")) {
            cs = new char[][]{""
                    .toCharArray(),
                    ""
                    .toCharArray()};
        } else if (c.equals("")) {
            cs = new char[][]{""
                    .toCharArray()};
        } else if (c.equals("")) {
            cs = new char[][]{""
                    .toCharArray(),
                    ""
                    .toCharArray()};
        } else if (c.equals("")) {
            cs = new char[][]{""
                    .toCharArray()};
        } else {
            // cs starts as null and is replaced only when this last key matches.
            boolean equals = c.equals("");
            cs = null;
            if (equals) {
                cs = new char[][]{""
                        .toCharArray(),
                        ""
                        .toCharArray()};
            }
        }
        // toCharArray returns new arrays on every call, so callers may change the result without
        // affecting later calls.
        return cs;
    }
}
