/*
 * Callback with one method that receives a Bitmap once it is ready.
 */
package com.nordabex.android.download;

import android.graphics.Bitmap;

/** 图片加载完成后的回调接口 */
public interface BitmapReadyListener {
	void onBitmapReady(Bitmap bitmap);
}
