package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.progress.ProgressListener2;

import com.bumptech.glide.Priority;
import com.nordabex.android.util.ImageLoader;
import com.nordabex.android.util.imageloader.primaryimageloader.BitmapLoader;

/**
 * Adds shaped, sized and progress-reporting display calls to bitmap loading and downloading.
 */
public interface ImageLoaderService extends BitmapLoader, ImageDownloader {

    /**
     * corner, border and color are passed along with the shape.
     */
    public void displayShaped(String url, ImageView imageView, int corner, int border, int color,
                              ImageShape shape);
    public void displayShapedWithOptions(String url, ImageView imageView, int corner, int border, int color,
                              ImageShape shape, ImageOptions options);
    public void displaySized(String pathUri, ImageView imageView, int width, int height, ImageShape shape);

    public void displayRadius(String url, ImageView imageView, int radius, ImageShape shape);

    public void displayShape(String url, ImageView imageView, ImageShape shape);

    public void displayImageProgress(String url, ImageView imageView, ImageOptions options);

    /**
     * Callbacks on progressListener2 may arrive on a background thread, as ProgressListener2
     * notes.
     */
    void displayWithProgress(String url, ImageView imageView, ProgressListener2 progressListener2);

    /**
     * Glide's Priority is passed through to order this load against others.
     */
    void loadImageGlide(String url, Priority priority, ImageLoader.ImageLoadListener imageLoadListener);

    void loadImage(String url, final ImageLoader.ImageLoadListener listener);

    String resolveUrl(String url);

    void removeFromCache(String imageUri);

    Bitmap getBitmap2(String imageUri);

    void showCached(String imageUrl, ImageView imageView);
}
