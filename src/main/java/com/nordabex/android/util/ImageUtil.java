/*
 * Bitmap helpers that scale bitmaps either to exact sizes or shrink them with aspect kept, decode
 * files and resources with memory in mind, and pass URLs to a lazily created shared ImageLoader or
 * to Picasso. Each scaling method goes through createBitmap, which retries once after an
 * OutOfMemoryError and returns null on failure, so scaled results may be null. File decoding reads
 * the image bounds first and picks a sample size from a target width; decodeScaledToScreen uses
 * the screen width as that target.
 */
package com.nordabex.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.progress.ProgressListener;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.nordabex.android.common.util.AppContext;

public class ImageUtil {

    /**
     * Created on first use by loadImage, loadImageWithOptions, displayImage or displayImageCached
     * with the application context, and then shared by all four.
     */
    private static ImageLoader imageLoader;

    /**
     * Scales each axis on its own to exactly w by h, so the aspect ratio can change: 200x100 with
     * w=h=100 gives factors 0.5 and 1.0 and a 100x100 result. The source is not recycled.
     */
    public static Bitmap scaleBitmap(Bitmap origin, float w, float h) {
        float scaleW = w / origin.getWidth();
        float scaleH = h / origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleW, scaleH);
        return ImageUtil.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
    }

    /**
     * Shrinks only, so if both factors are at least 1 the original is returned as is. For 400x200
     * into 100x100 the factors are 0.25 and 0.5; both become 0.25 and the result is 100x50. The
     * result is null if createBitmap fails, and the source is not recycled.
     */
    public static Bitmap scaleDownBitmap(Bitmap origin, float w, float h) {
        float scaleW = w / origin.getWidth();
        float scaleH = h / origin.getHeight();
        if (scaleW < 1 || scaleH < 1) {
            float scaleX = scaleW;
            float scaleY = scaleH;

            // 将 scaleW 和 scaleH 统一为较小的那一个，以免产生变形
            if (scaleX < scaleY) {
                scaleY = scaleX;
            } else {
                scaleX = scaleY;
            }

            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            origin = ImageUtil.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
        }
        return origin;
    }

    public static Bitmap decodeResourceScaled(int resId, float w, float h) {
        Resources r = AppContext.getContext().getResources();

        Bitmap origin = BitmapFactory.decodeResource(r, resId);
        if (origin != null) {
            // Scaled to exactly w by h through scaleBitmap, so the aspect ratio is not kept.
            Bitmap tmp = ImageUtil.scaleBitmap(origin, w, h);
            // The decoded source is recycled here unless scaling returned it as is. Null is returned if decoding or scaling fails.
            if (tmp != origin) {
                origin.recycle();
            }
            origin = tmp;
        }
        return origin;
    }

    /**
     * Transforms the whole source by the matrix. On OutOfMemoryError it logs, asks for garbage
     * collection and tries once more; an IllegalArgumentException or a second failure leaves null
     * as the result.
     */
    public static Bitmap createBitmap(Bitmap origin, int x, int y, int w, int h, Matrix m, boolean filter) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), m, filter);
        } catch (OutOfMemoryError e) {
            Logger.error("ImageUtil Bitmap.createBitmap1", e);
            // 创建失败，先进行垃圾回收，然后再尝试创建
            System.gc();
            System.gc();

            try {
                bitmap = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), m, filter);
            } catch (Throwable e1) {
                Logger.error("ImageUtil Bitmap.createBitmap2", e);
            }
        } catch (IllegalArgumentException e) {
            Logger.error("ImageUtil Bitmap.createBitmap3", e);
        }
        return bitmap;
    }

    /**
     * Picasso.with gives the shared instance for the application context, and the load into the
     * Target runs asynchronously.
     */
    public static void loadWithPicasso(String url, Target target) {
        Picasso p = Picasso.with(AppContext.getContext());
        p.load(url).into(target);
    }

    /**
     * 实际项目中建议自定义更灵活的ImageLoader，LoaderManager来加载图片
     * @param url
     */
    public static void loadImage(String url, ImageLoader.ImageLoadListener listener) {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(AppContext.getContext());
        }
        imageLoader.load(url, listener);
    }

    /**
     * 实际项目中建议自定义更灵活的ImageLoader，LoaderManager来加载图片
     * @param url
     */
    public static void loadImageWithOptions(String url, ImageLoader.ImageLoadListener listener, ProgressListener listener2) {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(AppContext.getContext());
        }
        imageLoader.download(url, listener, listener2);
    }

    /**
     * 实际项目中建议自定义更灵活的ImageLoader，LoaderManager来显示图片
     * @param url
     */
    public static void displayImage(String url, ImageView imageView) {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(AppContext.getContext());
        }
        imageLoader.display(url, imageView);
    }

    public static void displayImageCached(String url, ImageView imageView) {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(AppContext.getContext());
        }
        imageLoader.displayAsync(url, imageView);
    }

    public static void displayImagePicasso(String url, ImageView imageView) {
        Picasso p = Picasso.with(AppContext.getContext());
        p.load(url).into(imageView);
    }

    /**
     * Sizes the view from the drawable's intrinsic size times heightPixels/scale. With
     * heightPixels 1920 and scale 1280 the ratio is 1.5, so a 100x200 drawable gives 150x300. The
     * layout params must be RelativeLayout.LayoutParams or the cast throws, and without a drawable
     * nothing changes.
     */
    public static void scaleImageHeight(ImageView img,float scale) {
        DisplayMetrics dm = AppContext.getContext().getResources().getDisplayMetrics();
        float ratio = dm.heightPixels * 1f / scale;

        android.widget.RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img.getLayoutParams();

        if (img.getDrawable()!=null) {
            layoutParams.height = (int) (img.getDrawable().getIntrinsicHeight() * ratio);
            layoutParams.width = (int) (img.getDrawable().getIntrinsicWidth() * ratio);
            img.setLayoutParams(layoutParams);
        }

    }


    /**
     * Width in pixels of the default display of the window manager.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);

        return dm.widthPixels;
    }

    public static Bitmap decodeScaledToScreen(String path, Context context) {
        // The screen width becomes maxPx, so wide images are sampled down to roughly screen width.
        return decodeSampledBitmap(path, getScreenWidth(context));
    }

    /**
     * 依据路径和期望宽度来加载bitmap，可以减少不必要的内存消耗，并且很大程度可以避免OOM
     *
     * @param pathName
     *            路径
     * @param maxPx
     *            当要加载的bitmap的宽度大于maxPx时，才会进行压缩，否则原图加载，<=0表示按原图加载
     * @return 返回指定宽度（在大于maxPx时）的bitmap
     */
    public static Bitmap decodeSampledBitmap(String pathName, int maxPx) {
        Bitmap bm = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTempStorage = new byte[16 * 1024];
        // The first pass decodes only the bounds to fill outWidth, allocating no pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, opts);

        opts.inJustDecodeBounds = false;
        int ratio = 1;
        if (maxPx > 0) {
            // Integer division plus one: outWidth 1000 with maxPx 1080 gives 1 (full size) and
            // outWidth 3000 gives 3. BitmapFactory rounds inSampleSize down to a power of two, so
            // 3 decodes at half size.
            ratio = opts.outWidth/maxPx + 1;
        }
        opts.inSampleSize = ratio;
        try {
            // Throwable is caught, so an OutOfMemoryError yields null instead of ending the app.
            bm = BitmapFactory.decodeFile(pathName, opts);
        } catch (Throwable e) {
            Logger.debug("ImageUtil decodeFile exception: " + e.getMessage());
        }
        return bm;
    }

}
