package app.text;

/**
 * Built-in Adobe-Korea1 CMaps. The packed tables are not part of this build, so no name is
 * found.
 */
class CharTableLookup {

    static char[][] lookupCharTable(String name) {
        return null;
    }
}
