/*
 * Holds image load settings as public fields, filled through the LoadOptions setters. Crossfade
 * and disk caching start on, and the other settings start at 0. get() returns this same object, so
 * a receiver can cast it back to ImageOptions and read the fields;
 * ImageProvider.displayWithOptions relies on this.
 */
package com.nordabex.android.util.imageloader.primaryimageloader;

import imageloading.LoadOptions;

public class ImageOptions implements LoadOptions {

    public int imageType;

    public boolean crossFade = true;
    public boolean cacheOnDisk = true;
    public int scaleType = 0;

    public int placeholderType = 0;
    public int duration = 0;

    @Override
    public void setImageType(int imgType) {
        this.imageType = imgType;
    }

    @Override
    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public void setPlaceholderType(int placeholderType) {
        this.placeholderType = placeholderType;
    }

    @Override
    public void setCrossFade(boolean crossFade) {
        this.crossFade = crossFade;
    }

    @Override
    public void setCacheOnDisk(boolean cacheOnDisk) {
        this.cacheOnDisk = cacheOnDisk;
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public Object get() {
        return this;
    }
}
