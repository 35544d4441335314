/*
 * A Glide Key that joins a string id with another Key, so that equality, hashing and the
 * disk-cache digest all depend on both parts.
 */
package app.key;

import com.bumptech.glide.load.Key;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class CacheKey implements Key {
    private final String id;
    private final Key key;

    public CacheKey(String id, Key key) {
        this.id = id;
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is always equal. Otherwise only another CacheKey whose id and inner
        // key are both equal matches. This instance's id and key must be non-null here, or the
        // equals calls throw.
        if (this != o) {
            if (o != null && o instanceof CacheKey) {
                CacheKey other = (CacheKey) o;
                return id.equals(other.id) && key.equals(other.key);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Follows equals: the same id and key give the same hash. For example, an id hash of 5 and
        // a key hash of 2 give 5*31+2 = 157.
        return id.hashCode() * 31 + key.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        // With any null part nothing is written, so the digest stays as the caller passed it.
        if(digest == null || key == null || id == null) return;
        try {
            // The id bytes go in before the inner key's bytes; changing that order changes every
            // resulting disk-cache name.
            digest.update(id.getBytes("UTF-8"));
            key.updateDiskCacheKey(digest);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
