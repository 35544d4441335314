package app.text;

import java.io.File;
import java.util.HashMap;

/**
 * CID to Unicode maps of the Adobe character collections, read from cidToUnicode/&lt;collection&gt;
 * files in the data folder.
 */
class PredefinedCMaps {

    private static final HashMap<String, ToUnicodeCMap> loaded = new HashMap<>();

    static synchronized ToUnicodeCMap load(String collection) {
        if (!loaded.containsKey(collection)) {
            File f = DefaultCMapCache.dataDir == null ? null : new File(new File(DefaultCMapCache.dataDir, "cidToUnicode"), collection);
            loaded.put(collection, f != null && f.isFile() ? ToUnicodeCMap.loadCidMap(f.getPath(), collection) : null);
        }
        return loaded.get(collection);
    }
}
