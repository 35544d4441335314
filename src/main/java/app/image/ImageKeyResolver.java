/*
 * Declares a single method, httpsImage2httpImage, that maps one key string to another.
 */
package app.image;

public interface ImageKeyResolver {
    String httpsImage2httpImage(String key);
}
