package app.key;

import i.c_2;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import y.f_2;
import y.i_2;

public class CacheKeyFactory {
    private final f_2<c_2, String> cache = new f_2<>(1000);

    /**
     * Synchronized so that the lookup and put on the shared cache cannot interleave between
     * threads.
     */
    public synchronized String computeKey(c_2 key) {
        String safeKey = cache.get(key);
        if (safeKey == null) {
            try {
                // A SHA-256 digest is always 32 bytes before it is encoded.
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                key.a(digest);
                safeKey = i_2.c(digest.digest());
            } catch(NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch(UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // If digesting failed, safeKey is still null at this point, and null is stored and
            // returned.
            cache.put(key, safeKey);
        }

        return safeKey;
    }
}
