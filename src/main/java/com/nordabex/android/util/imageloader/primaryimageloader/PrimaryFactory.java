/*
 * Hands out a new ImageProvider and a new ImageOptions on every call, so callers never share a
 * provider or options object.
 */
package com.nordabex.android.util.imageloader.primaryimageloader;

import app.image.ImageLoaderService;
import imageloading.LoadOptions;
import imageloading.LoaderFactory;

public class PrimaryFactory implements LoaderFactory {

    @Override
    public ImageLoaderService getLoader() {
        return new com.nordabex.android.util.imageloader.primaryimageloader.ImageProvider();
    }

    @Override
    public LoadOptions getOptions() {
        return new ImageOptions();
    }

}
