/*
 * Turns a Glide Key into a hex SHA-256 string for disk caching and keeps up to 1000 results in an
 * LRU cache. computeKey is synchronized because every call reads and writes that one cache.
 */
package app.key;

import com.bumptech.glide.load.Key;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

public class CacheKeyFactory {
    private final LruCache<Key, String> cache = new LruCache<>(1000);

    public synchronized String computeKey(Key key) {
        String safeKey = cache.get(key);
        // On a miss the hash is built from whatever the key writes in its own updateDiskCacheKey.
        if (safeKey == null) {
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                key.updateDiskCacheKey(digest);
                safeKey = Util.sha256BytesToHex(digest.digest());
            } catch(NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch(UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // If hashing threw, safeKey is still null when it reaches this put and the return
            // below.
            cache.put(key, safeKey);
        }

        return safeKey;
    }
}
