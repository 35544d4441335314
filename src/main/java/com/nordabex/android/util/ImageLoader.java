/*
 * Acts as one facade for several image-loading interfaces. Display, load and download calls go
 * through getLoader(), while bitmap transforms and direct fetches each build a new
 * PrimaryImageLoader. Both paths rely on the static context set by init(), so init() has to run
 * before any instance method; the constructors ignore their arguments.
 */
package com.nordabex.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.image.ImageDownloader;
import app.image.ImageProvider;
import app.image.ImageShape;
import app.progress.ProgressListener;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.util.imageloader.glide.GlideWrapper;
import com.nordabex.android.util.imageloader.glide.OptionsFactory;
import com.nordabex.android.util.imageloader.primaryimageloader.BitmapLoader;
import com.nordabex.android.util.imageloader.primaryimageloader.BitmapTransform;
import com.nordabex.android.util.imageloader.primaryimageloader.PrimaryImageApi;
import com.nordabex.android.util.imageloader.primaryimageloader.PrimaryImageLoader;

import java.io.File;

/**
 * 图片加载器
 */
public class ImageLoader implements BitmapLoader, BitmapTransform, PrimaryImageApi, ImageDownloader {
    public static final int TYPE_GLIDE = 1;        //Glide 加载框架
    public static final int TYPE_PRIMARY = 2;      //PrimaryImage 加载框架
    /**
     * Same value as TYPE_PRIMARY, so it selects the same case in display(url, imageView, type,
     * ...).
     */
    public static final int TYPE_PRIMARY_ALIAS = 2;
    public static final int TYPE_OTHER = 5;

    private static Context mContext;
    private static int currentType = TYPE_GLIDE;//当前使用的加载器类型

    //切换加载框架 (only Glide stands behind this facade; PrimaryImageLoader serves its bitmap calls directly)
    public static ImageProvider getLoader(int type) {
        // The type argument is ignored: each call re-runs GlideWrapper.init with the stored
        // context and returns a fresh OptionsFactory, so currentType has no effect on which loader
        // serves the call.
        GlideWrapper.init(mContext);
        return new OptionsFactory();
    }

    public static void init(Context context) {
        mContext = context;
        GlideWrapper.init(context);
        PrimaryImageLoader.init(context);
    }

    /**
     * 加载框架统一接口---------------------------------------
     */
    public interface ImageLoadListener {
        void onLoadFinished();

        /**
         * 图片加载返回
         */
        void onBitmapLoaded(String uri, Bitmap bitmap);

        /**
         * 加载失败
         */
        void onLoadFailed(Throwable e);
    }

    /**
     * 构造方法
     */
    public ImageLoader(Context context, File file) {
    }

    public ImageLoader(Context context) {

    }

    /**
     * 接口实现
     */
    @Override
    public void display(String url, ImageView imageView) {
        getLoader(currentType).getLoader().showCached(url, imageView);
    }

    @Override
    public void displayRound(String url, ImageView imageView) {
        getLoader(currentType).getLoader().display(url, imageView, 0, 0, 0, ImageShape.CIRCLE);
    }

    @Override
    public void displaySpecial(String url, ImageView imageView) {
        getLoader(currentType).getLoader().display(url, imageView, 10, ResourceIds.ColorIds.circle_special, ImageShape.CIRCLE);
    }

    @Override
    public void displayRoundedCorner(String url, ImageView imageView) {
        // One density-independent pixel rounded to whole pixels, e.g. density 2.75 gives 3.25,
        // which truncates to 3.
        int borderWidth = (int) (mContext.getResources().getDisplayMetrics().density + 0.5f);
        int borderColor = ResourceIds.ColorIds.spliter;
        getLoader(currentType).getLoader().display(url, imageView, 0, borderWidth, borderColor, ImageShape.RECT);
    }

    @Override
    public void display(String url, ImageView imageView, int type, boolean isNeedSetDefaultPic) {
        // The transparent placeholder clears the previous image before the switch, including for
        // TYPE_PRIMARY, where nothing else is loaded.
        if (isNeedSetDefaultPic) {
            imageView.setImageResource(android.R.color.transparent);
        }

        // Type 0 draws a circle, TYPE_PRIMARY or its alias loads nothing, and any other value
        // shows the cached image as display(url, imageView) does.
        switch (type) {
            case 0:
                displayRound(url, imageView);
                break;
            case ImageLoader.TYPE_PRIMARY:
                break;
            default:
                getLoader(currentType).getLoader().showCached(url, imageView);
                break;
        }
    }

    @Override
    public void displayAsync(String url, ImageView imageView) {
        getLoader(currentType).getLoader().showCached(url, imageView);
    }

    @Override
    public void download(String path, ImageLoadListener loadListener, ProgressListener progressListener) {
        getLoader(currentType).getLoader().download(path, loadListener, progressListener);
    }

    @Override
    public Bitmap toRoundBitmap(Bitmap bitmap) {
        return new PrimaryImageLoader(mContext).toRoundBitmap(bitmap);
    }

    @Override
    public Bitmap makeSpecialCircle(Bitmap source) {
        return new PrimaryImageLoader(mContext).makeSpecialCircle(source);
    }

    @Override
    public Bitmap makeRoundedCorner(Bitmap bitmap) {
        return new PrimaryImageLoader(mContext).makeRoundedCorner(bitmap);
    }

    @Override
    public void load(String url, ImageLoadListener loadListener) {
        getLoader(currentType).getLoader().load(url, loadListener);
    }

    @Override
    public void loadAsync(String url, ImageLoadListener loadListener) {
        // There is no separate async path; this is the same call as load().
        load(url, loadListener);
    }

    @Override
    public Bitmap getBitmap(String url) {
        // Each call builds a new PrimaryImageLoader from the stored context; no loader instance is
        // kept between calls.
        return new PrimaryImageLoader(mContext).loadBitmap(url);
    }

    @Override
    public Bitmap fetchBitmap(String url) {
        return new PrimaryImageLoader(mContext).fetchBitmap(url);
    }
}
