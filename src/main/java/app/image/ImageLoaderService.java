/*
 * Extends ImageDownloader with image loading for views and listeners. It covers loading into an
 * ImageView with progress, showing cached images, listener-based loads with an optional Glide
 * thumbnail request, URL resolution, Bitmap retrieval and cache removal. A family of display
 * overloads adds shape, border colour, radius and border width step by step. The longest overload
 * also takes ImageOptions.
 */
package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.progress.ProgressListener;

import com.bumptech.glide.DrawableRequestBuilder;
import com.nordabex.android.util.ImageLoader;

public interface ImageLoaderService extends ImageDownloader {

    /**
     * Callbacks on listener may arrive on a background thread, as ProgressListener notes.
     */
    void loadImage(String url, ImageView imageView, ProgressListener listener);

    void showCached(String imageUrl, ImageView imageView);

    void load(String url, final ImageLoader.ImageLoadListener listener);

    void load(String url, DrawableRequestBuilder<?> thumbnail, ImageLoader.ImageLoadListener listener);

    String resolveUrl(String url);

    /**
     * getBitmap2, getBitmap and getLocalBitmap each take a single string and return a Bitmap; only
     * their names tell them apart.
     */
    Bitmap getBitmap2(String imageUri);

    void display(String url, ImageView imageView, ImageOptions options);

    void display(String url, ImageView imageView, ImageShape shape);

    void display(String url, ImageView imageView, int borderColor, ImageShape shape);

    void display(String url, ImageView imageView, int radius, int borderColor, ImageShape shape);

    void display(String url, ImageView imageView, int radius, int borderWidth, int borderColor, ImageShape shape);

    /**
     * The longest display overload; every shorter display signature takes a subset of these
     * parameters.
     */
    void display(String url, ImageView imageView, int radius, int borderWidth, int borderColor, ImageShape shape,
                 ImageOptions options);

    /**
     * Takes the same image URI string used to load, so callers can evict a single entry.
     */
    void removeFromCache(String imageUri);

    Bitmap getBitmap(String url);

    Bitmap getLocalBitmap(String url);
}
