/*
 * Declares three transforms, each taking a Bitmap and returning a reshaped one.
 */
package com.nordabex.android.util.imageloader.primaryimageloader;

import android.graphics.Bitmap;

public interface BitmapTransform {

    Bitmap toRoundBitmap(Bitmap bitmap);

    Bitmap makeSpecialCircle(Bitmap bitmap);

    Bitmap makeRoundedCorner(Bitmap bitmap);

}
