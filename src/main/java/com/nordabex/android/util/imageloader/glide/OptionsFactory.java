/*
 * ImageProvider that hands out a new GlideImageLoader and a new Glide ImageOptions on each call.
 */
package com.nordabex.android.util.imageloader.glide;

import app.image.ImageLoaderService;
import app.image.ImageProvider;

public class OptionsFactory implements ImageProvider {

    @Override
    public ImageLoaderService getLoader() {
        return new GlideImageLoader();
    }

    @Override
    public app.image.ImageOptions getOptions() {
        return new com.nordabex.android.util.imageloader.glide.ImageOptions();
    }
}
