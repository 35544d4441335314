/*
 * Adapts ImageLoaderService calls to PrimaryImageLoader. Each routed call first takes the
 * singleton from PrimaryImageWrapper.requireInstance(), so
 * PrimaryImageWrapper.getInstance(Context) must have run before, or a RuntimeException is thrown.
 * It then builds a fresh loader for that one call. These loaders each own a thread pool but share
 * one static memory cache, so a bitmap loaded through one call is found by the next.
 */
package com.nordabex.android.util.imageloader.primaryimageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.image.ImageLoaderService;
import app.image.ImageShape;
import imageloading.LoadOptions;
import progress.LoadProgressListener;

import com.bumptech.glide.m_2;
import com.nordabex.android.util.ImageLoader;

public class ImageProvider implements ImageLoaderService {

    @Override
    public Bitmap loadBitmap(String url) {
        // Reads only the disk cache file, decoded at full size, and returns null when the url has
        // not been stored yet.
        return PrimaryImageWrapper.requireInstance().newLoader().loadBitmap(url);
    }

    @Override
    public Bitmap downloadBitmap(String url) {
        // Downloads even when a cache file exists, overwriting it; any IOException is swallowed
        // and gives null.
        return PrimaryImageWrapper.requireInstance().newLoader().fetchBitmap(url);
    }

    @Override
    public void showCached(String url, ImageView view) {
        // Returns at once; the view gets the untransformed bitmap later, from memory or from a
        // background load.
        PrimaryImageWrapper.requireInstance().newLoader().displayAsync(url, view);
    }

    @Override
    public void displayWithListener(String url, ImageView view, LoadProgressListener listener) {
    }

    @Override
    public void loadWithListener(String url, ImageLoader.ImageLoadListener listener, LoadProgressListener listener2) {
    }

    @Override
    public void loadImage(String url, ImageLoader.ImageLoadListener listener) {
    }

    @Override
    public void loadImageGlide(String url, m_2 request, ImageLoader.ImageLoadListener listener) {
    }

    @Override
    public Bitmap findBitmap(String url) {
        return null;
    }

    @Override
    public String resolveUrl(String url) {
        return null;
    }

    @Override
    public void displayWithOptions(String url, ImageView view, LoadOptions options) {
        // options.get() must return an ImageOptions, as the object from PrimaryFactory.getOptions
        // does; any other object throws ClassCastException here.
        ImageOptions opts = (ImageOptions) options.get();
        PrimaryImageWrapper.requireInstance().newLoader().displayAsync(url, view);
    }

    @Override
    public void displayShaped(String url, ImageView view, int scaleType, ImageShape shape) {
    }

    @Override
    public void displayShaped(String url, ImageView view, int width, int height, ImageShape shape) {
    }

    @Override
    public void displayShaped(String url, ImageView view, int width, int height, int errRes, ImageShape shape) {
    }

    @Override
    public void displayShaped(String url, ImageView view, int width, int height, int errRes, ImageShape shape, LoadOptions options) {
    }

    @Override
    public void displayShaped(String url, ImageView view, ImageShape shape) {
    }

    @Override
    public void removeFromCache(String url) {
        PrimaryImageWrapper.requireInstance().newLoader().clearCache();
    }

}
