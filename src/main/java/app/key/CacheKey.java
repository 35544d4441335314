package app.key;

import i.c_2;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class CacheKey implements c_2 {
    private final String id;
    private final c_2 key;

    public CacheKey(String id, c_2 key) {
        this.id = id;
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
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
        // Uses the same two parts as equals, so keys that are equal also hash alike.
        return id.hashCode() * 31 + key.hashCode();
    }

    @Override
    public void a(MessageDigest digest) {
        // Returns without touching the digest if any part is null.
        if(digest == null || key == null || id == null) return;
        try {
            // The id bytes go in before the wrapped key, so swapping the order changes the digest.
            digest.update(id.getBytes("UTF-8"));
            key.a(digest);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
