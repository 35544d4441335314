package app.image;

/**
 * Maps a key string to another key; the mapping is up to the implementation.
 */
public interface ImageKeyResolver {
    String resolveKey(String key);
}
