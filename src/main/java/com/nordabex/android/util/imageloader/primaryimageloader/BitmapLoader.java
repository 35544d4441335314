/*
 * Declares two ways to get a Bitmap for a url.
 */
package com.nordabex.android.util.imageloader.primaryimageloader;

import android.graphics.Bitmap;

public interface BitmapLoader {

    Bitmap getBitmap(String url);

    Bitmap fetchBitmap(String url);

}
