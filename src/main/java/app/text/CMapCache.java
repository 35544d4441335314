/*
 * Keeps up to four CMaps in most-recently-used order, keyed by registry and name. A hit moves its
 * entry to the front; a miss loads through CMap.load and inserts at the front, dropping the last
 * entry. Null results are not stored, so a repeated miss loads again.
 */
package app.text;

import java.util.Arrays;

class CMapCache {

    private static final int size = 4;
    CMap[] cache = new CMap[size];

    CMapCache() {
        Arrays.fill(this.cache, null);
    }

    CMap getCMap(String registry, String cmapName) {
        CMap cmap;
        if(this.cache[0] != null?this.cache[0].matchesNames(registry, cmapName):false) {
            return this.cache[0];
        } else {
            int i;
            for(i = 1; i < size; ++i) {
                if(this.cache[i] != null?this.cache[i].matchesNames(registry, cmapName):false) {
                    cmap = this.cache[i];

                    // Shifts entries 0..i-1 down one slot over the hit's old place, so a hit at 2
                    // turns A B C D into C A B D.
                    for(; i >= 1; --i) {
                        this.cache[i] = this.cache[i - 1];
                    }

                    this.cache[0] = cmap;
                    return cmap;
                }
            }

            cmap = CMap.load(this, registry, cmapName);
            if(cmap != null) {
                // Shifting evicts the entry in slot 3.
                for(i = 3; i >= 1; --i) {
                    this.cache[i] = this.cache[i - 1];
                }

                this.cache[0] = cmap;
                return cmap;
            } else {
                return null;
            }
        }
    }
}
