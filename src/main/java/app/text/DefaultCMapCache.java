package app.text;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * Settings shared by all documents: the caches of ToUnicode maps and CMaps, and the folders that
 * hold font files and encoding files.
 */
class DefaultCMapCache {

    static final DefaultCMapCache instance = new DefaultCMapCache();

    /** Folders searched for font files named after a PDF font, e.g. Helvetica.ttf. */
    static final java.util.List<File> fontDirs = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Folder of encoding and cidToUnicode files, or null. */
    static File dataDir;

    private final ToUnicodeCache toUnicodeCache = new ToUnicodeCache(4);
    private final CMapCache cmapCache = new CMapCache();

    synchronized ToUnicodeCMap lookup(String tag, CMapId ref) {
        return toUnicodeCache.get(tag, ref);
    }

    synchronized void store(ToUnicodeCMap map) {
        if (map != null) toUnicodeCache.put(map);
    }

    synchronized CMap getCMap(String registry, String name) {
        return cmapCache.getCMap(registry, name);
    }

    /** Path of the first file named name + suffix in the font folders, or null. */
    String findFontFile(String name, String[] suffixes) {
        for (File dir : fontDirs) {
            for (String suffix : suffixes) {
                File f = new File(dir, name + suffix);
                if (f.isFile()) return f.getPath();
            }
        }
        return null;
    }

    /** Opens a data file by name, or null when there is none. */
    RandomAccessFile openFile(String name) {
        try {
            File f = new File(dataDir, name);
            return dataDir != null && f.isFile() ? new RandomAccessFile(f, "r") : null;
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
