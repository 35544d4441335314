/*
 * Declares calls that bind an image url to an ImageView, in plain, round, special-circle and
 * rounded-corner forms or with a mode, and calls that deliver the bitmap to a listener.
 */
package com.nordabex.android.util.imageloader.primaryimageloader;

import android.widget.ImageView;

import com.nordabex.android.util.ImageLoader;

public interface PrimaryImageApi {

     void display(String url, ImageView imageView);

     void displayRound(String url, ImageView imageView);

     void displaySpecial(String url, ImageView imageView);

     void displayRoundedCorner(String url, ImageView imageView);

     void display(String url, ImageView imageView, int mode, boolean showLoading);

     void displayAsync(String url, ImageView imageView);

     void load(String url,  ImageLoader.ImageLoadListener callback);

     void loadAsync(String url, final ImageLoader.ImageLoadListener listener);

}
