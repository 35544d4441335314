/*
 * Loads images through the shared Glide request manager from GlideWrapper, either straight into an
 * ImageView or as a Bitmap handed to an ImageLoader.ImageLoadListener. Every entry point first
 * passes the URL through httpsImage2httpImage. Bitmap loads branch on the calling thread: on the
 * main thread Glide runs asynchronously with a custom Target, while on a worker thread the code
 * either decodes the existing disk cache file or blocks on a download-only future and decodes the
 * file itself. Display calls pick a bitmap transformation from an ImageShape, and the shorter
 * overloads fill missing arguments from the instance's default style fields. ProgressModelLoader
 * relays download progress to an optional ProgressListener.
 */
package com.nordabex.android.util.imageloader.glide;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;
import com.bumptech.glide.util.Util;
import com.sobot.chat.utils.ScreenUtils;
import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.common.util.LogUtil;
import com.nordabex.android.util.ImageLoader;
import com.nordabex.android.util.ImageUtil;
import com.nordabex.android.util.Logger;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import app.image.ImageDownloader;
import app.image.ImageKeyResolver;
import app.image.ImageLoaderService;
import app.image.ImageOptions;
import app.image.ImageShape;
import app.progress.ProgressListener;
import app.progress.ProgressModelLoader;


public class GlideImageLoader implements ImageDownloader, ImageLoaderService, ImageKeyResolver {


    /**
     * Defaults used by showCached and the shorter display overloads. Nothing in this class
     * reassigns them, so showCached always asks for a RECT shape with borderWidth 0, which makes
     * GlideRectTransform skip its border stroke.
     */
    private int mRadius = 0;
    private int borderWidth = 0;
    private ImageShape shape = ImageShape.RECT;
    private int borderColor = Color.parseColor("#ffffff");
    ImageOptions callback = new com.nordabex.android.util.imageloader.glide.ImageOptions();
    public static final String TAG = "GlideLoaderProduct";

    /**
     * 进度条
     */
    ProgressBar mProgressBar;

    /**
     * 图片更新
     *
     * @param url      图片地址
     * @param iconView view
     */
    @Override
    public void loadImage(String url, ImageView iconView,
                     final ProgressListener listener) {
        String imageUrl = httpsImage2httpImage(url);
        // Glide's view target keeps its request in the view tag. Clearing a foreign tag first
        // stops Glide from rejecting the view. It also means an earlier Glide request stored there
        // is no longer found and cleared.
        if (null != iconView && null != iconView.getTag()) {
            iconView.setTag(null);
        }
        if (null == callback) {
            callback = GlideWrapper.getInstance().getOptions();
        }

        // Loads a drawable with full disk caching and a cross-fade into the view. The listener
        // gets onStart when the placeholder is set and onEnd when the image is set. A failed or
        // cleared load calls neither, so a listener waiting for onEnd hears nothing on failure.
        GlideWrapper.getInstance().getRequestManager()
                .load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade().into(new GlideDrawableImageViewTarget(iconView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                LogUtil.i(TAG, "onLoadStarted");
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                LogUtil.i(TAG, "onLoadFailed");
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                super.onLoadCleared(placeholder);
                LogUtil.i(TAG, "onLoadCleared");
            }

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                super.onResourceReady(resource, transition);
                LogUtil.i(TAG, "onResourceReady");
                if (listener != null) {
                    listener.onEnd();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                LogUtil.i(TAG, "onStart");
            }

            @Override
            public void onStop() {
                super.onStop();
                LogUtil.i(TAG, "onStop");
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                LogUtil.i(TAG, "onDestroy");
            }
        });
    }

    /**
     * 按默认的圆角、边框和形状显示图片
     * @param imageView
     * @param imageUrl
     */
    @Override
    public void showCached(String imageUrl, ImageView imageView) {
        display(imageUrl, imageView, mRadius, borderWidth, borderColor, shape);
    }

    @Override
    public void download(final String imageUrl, final ImageLoader.ImageLoadListener ITarget, final ProgressListener Cb) {
        // Checks the cache for the raw URL. The log after the branch checks the rewritten URL,
        // which differs only when the rewrite appended "png".
        Logger.info(TAG, " load -imageUrl " + imageUrl + " isImageCache "+GlideCacheUtil.hasDiskCache(AppContext.getContext(), imageUrl));
        String imageUrl2 = httpsImage2httpImage(imageUrl);
        // The caller's thread picks the path. The main thread queues an asynchronous request with
        // progress and returns at once. Any other thread either decodes the cached file or blocks
        // until the download ends, so the listener has already been called by the time download
        // returns.
        if (Util.isOnMainThread()) {
            loadOnMainThread(imageUrl2, null, ITarget, Cb);
        } else {
            if (GlideCacheUtil.hasDiskCache(GlideWrapper.getInstance().getContext(), imageUrl2)) {
                loadFromCache(imageUrl2, ITarget);
            } else {
                loadOnWorkThread(imageUrl2, ITarget, Cb);
            }
        }
        Logger.info(TAG, " load imageUrl- " + imageUrl2 + " isImageCache "+GlideCacheUtil.hasDiskCache(AppContext.getContext(), imageUrl2));
    }

    @Override
    public void load(final String imageUrl, final ImageLoader.ImageLoadListener ImageTarget) {
        final String imageUrl2 = httpsImage2httpImage(imageUrl);
        // Unlike download, the main-thread path here goes through loadBitmap, which attaches no
        // progress loader. The worker-thread paths are the same as in download, but pass no
        // progress listener.
        if (Util.isOnMainThread()) {
            loadBitmap(imageUrl2, ImageTarget);
        } else {
            if (GlideCacheUtil.hasDiskCache(GlideWrapper.getInstance().getContext(), imageUrl2)) {
                loadFromCache(imageUrl2, ImageTarget);
            } else {
                loadOnWorkThread(imageUrl2, ImageTarget, null);
            }
        }
    }

    @Override
    public void load(final String imageUrl, final DrawableRequestBuilder<?> thumbnailRequestBuilder, final ImageLoader.ImageLoadListener ImageTarget) {
        String imageUrl2 = httpsImage2httpImage(imageUrl);
        // Only the main thread is handled. Called from any other thread, this method starts
        // nothing and the listener gets no callback.
        if(Util.isOnMainThread()) {
            loadOnMainThread(imageUrl2,thumbnailRequestBuilder, ImageTarget, null);
        }
    }

    /**
     * Asynchronous bitmap load for the main thread, capped at the screen size. onLoadFinished runs
     * before the request is even queued, so it marks the hand-off, not completion. The result
     * follows later through onBitmapLoaded or onLoadFailed.
     */
    public void loadBitmap(final String imageUrl, final ImageLoader.ImageLoadListener ImageTarget) {
        final String imageUrl2 = httpsImage2httpImage(imageUrl);
        if (ImageTarget != null) {
            ImageTarget.onLoadFinished();
        }
        // With an override size set, Glide starts the request without asking the target for its
        // size. That matters here, because getSize below never calls back.
        GlideWrapper.getInstance().getRequestManager()
                .load(imageUrl2).asBitmap()
                .override( ScreenUtils.getScreenWidth(GlideWrapper.getInstance().getContext()), ScreenUtils.getScreenHeight(GlideWrapper.getInstance().getContext()))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(new Target<Bitmap>() {
            @Override
            public void getSize(SizeReadyCallback callback) {

            }

            @Override
            public void setRequest(Request request) {

            }

            // The target never stores its request. Each call builds a new target, so there is no
            // earlier request on it for Glide to replace.
            @Override
            public Request getRequest() {
                return null;
            }

            @Override
            public void onLoadStarted(Drawable drawable) {

            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (ImageTarget != null) {
                    ImageTarget.onLoadFailed(e);
                }
            }

            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                if (ImageTarget != null) {
                    ImageTarget.onBitmapLoaded(imageUrl2, bitmap);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onDestroy() {

            }
        });
    }

    /**
     * Main-thread bitmap load with optional progress reporting. As in loadBitmap, the listener's
     * onLoadFinished is called before the request is built.
     */
    public void loadOnMainThread(final String imageUrl, DrawableRequestBuilder<?> thumbnailRequestBuilder, final ImageLoader.ImageLoadListener ImageTarget, final ProgressListener Cb) {
        final String imageUrl2 = httpsImage2httpImage(imageUrl);
        if (ImageTarget != null) {
            ImageTarget.onLoadFinished();
        }
        RequestManager with = GlideWrapper.getInstance().getRequestManager();
        DrawableTypeRequest<String> request;
        // Progress can only be reported for bytes actually fetched, so ProgressModelLoader is
        // attached only when the disk cache lacks this URL. A cached image loads through the plain
        // loader, and Cb then receives no callbacks at all.
        if (!GlideCacheUtil.hasDiskCache(GlideWrapper.getInstance().getContext(), imageUrl2)) {
            ProgressModelLoader progressModelLoader = new ProgressModelLoader(new ProgressListener() {
                @Override
                public void onStart() {
                    Logger.info(TAG, " loadOnMainThread onStart ");
                    if (Cb != null) {
                        Cb.onStart();
                    }
                }

                @Override
                public void onProgress(int progress, boolean isDone) {
                    Logger.info(TAG, " loadOnMainThread onProgress percent "+progress+" done "+isDone+" imageUrl "+imageUrl2);
                    if (Cb != null) {
                        Cb.onProgress(progress, isDone);
                    }
                }

                @Override
                public void onEnd() {
                    Logger.info(TAG, " loadOnMainThread onEnd "+" imageUrl "+imageUrl2);
                    if (Cb != null) {
                        Cb.onEnd();
                    }
                }
            });
            request = with.using(progressModelLoader).load(imageUrl2);
        } else {
            request = with.load(imageUrl2);
        }
        if (null != thumbnailRequestBuilder) {
            request.thumbnail(thumbnailRequestBuilder);
        }
        // Uses the same kind of screen-sized bitmap target as loadBitmap. The override size is
        // what starts the request, since getSize never answers.
        request
                .asBitmap()
                .override( ScreenUtils.getScreenWidth(GlideWrapper.getInstance().getContext()), ScreenUtils.getScreenHeight(GlideWrapper.getInstance().getContext())).diskCacheStrategy(DiskCacheStrategy.ALL).into(new Target<Bitmap>() {
            @Override
            public void getSize(SizeReadyCallback callback) {

            }

            @Override
            public void setRequest(Request request) {

            }

            @Override
            public Request getRequest() {
                return null;
            }

            @Override
            public void onLoadStarted(Drawable drawable) {

            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (ImageTarget != null) {
                    ImageTarget.onLoadFailed(e);
                }
            }

            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                if (ImageTarget != null) {
                    ImageTarget.onBitmapLoaded(imageUrl2, bitmap);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onDestroy() {

            }
        });
    }


    @Override
    public String resolveUrl(String url) {
        // Blocks the calling thread until Glide has the source file on disk, then returns its
        // absolute path. An interrupted or failed download returns an empty string rather than
        // null, so callers must test for that.
        String imageUrl2 = httpsImage2httpImage(url);
        FutureTarget<File> bitmapTypeRequest = GlideWrapper.getInstance().getRequestManager().load(imageUrl2).downloadOnly(ScreenUtils.getScreenWidth(GlideWrapper.getInstance().getContext()), ScreenUtils.getScreenHeight(GlideWrapper.getInstance().getContext()));
        try {
            return bitmapTypeRequest.get().getAbsolutePath();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public Bitmap getBitmap2(String url) {
        // Blocking counterpart of loadBitmap. It waits for a screen-sized decoded bitmap and
        // returns it, or returns null if the wait is interrupted or the load fails.
        String imageUrl2 = httpsImage2httpImage(url);
        Bitmap bitmap = null;
        try {
            bitmap = GlideWrapper.getInstance().getRequestManager()
                    .load(imageUrl2).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ScreenUtils.getScreenWidth(GlideWrapper.getInstance().getContext()), ScreenUtils.getScreenHeight(GlideWrapper.getInstance().getContext()))
                    .get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 阻塞等待下载完成，适合在工作线程调用，完成后回调给ITarget
     */
    public void loadOnWorkThread(final String imageUrl, final ImageLoader.ImageLoadListener ITarget, final ProgressListener Cb) {
        // Reached from download and load only after the disk cache check has missed, so the
        // progress loader is always attached here.
        Logger.info(TAG, " loadOnWorkThread imageUrl "+imageUrl+" iTarget "+ITarget);
        String imageUrl2 = httpsImage2httpImage(imageUrl);
        // As in the main-thread paths, onLoadFinished comes before any work. Here, though, the
        // blocking download follows on this same thread.
        if (ITarget != null) {
            ITarget.onLoadFinished();
        }

        ProgressModelLoader progressModelLoader = new ProgressModelLoader(new ProgressListener() {
            @Override
            public void onStart() {
                Logger.info(TAG, " loadOnWorkThread onStart ");
                if(Cb!=null) {
                    Cb.onStart();
                }
            }

            @Override
            public void onProgress(int progress, boolean isDone) {
                Logger.info(TAG, " loadOnWorkThread onProgress percent "+progress+" done "+isDone+" imageUrl "+imageUrl2);
                if(Cb!=null) {
                    Cb.onProgress(progress,isDone);
                }
            }

            @Override
            public void onEnd() {
                Logger.info(TAG, " loadOnWorkThread onEnd "+" imageUrl "+imageUrl2);
                if(Cb!=null) {
                    Cb.onEnd();
                }
            }
        });
        // downloadOnly fetches the source into Glide's disk cache without decoding it. The screen
        // dimensions only size the request; the file is decoded below with ImageUtil.
        FutureTarget<File> future = GlideWrapper.getInstance().getRequestManager()
                .using(progressModelLoader)
                .load(imageUrl2)
                .downloadOnly(ScreenUtils.getScreenWidth(GlideWrapper.getInstance().getContext()), ScreenUtils.getScreenHeight(GlideWrapper.getInstance().getContext()));
        File file = null;
        try {
            // get() blocks until the file is ready or the load fails. A failure surfaces as an
            // exception and is handled in the catch below.
            file = future.get();
            Logger.info(TAG, " loadOnWorkThread imageUrl- "+imageUrl2+" isDone "+future.isDone()+" isCancelled "+future.isCancelled());
            if(future.isDone()) {
                if (ITarget != null) {
                    // A null or missing file is still reported as success, with a null bitmap, so
                    // listeners must handle onBitmapLoaded with a null bitmap.
                    Bitmap bitmap = null;
                    if (file != null && file.exists()) {
                        Logger.info(TAG, " loadOnWorkThread imageUrl "+imageUrl2+" File "+file.getAbsolutePath()+" length "+file.length());
                        bitmap = ImageUtil.decodeScaledToScreen(file.getAbsolutePath(), GlideWrapper.getInstance().getContext());
                    }
                    ITarget.onBitmapLoaded(imageUrl2, bitmap);
                }
            } else {
                if (ITarget != null) {
                    Logger.info(TAG, " loadOnWorkThread imageUrl "+imageUrl2+" not isDone ");
                    ITarget.onLoadFailed(new Exception("not isDone"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (ITarget != null) {
                String logstr = " loadOnWorkThread imageUrl "+imageUrl2+" not isDone "+e;
                Logger.info(TAG, logstr);
                ITarget.onLoadFailed(e);
            }
        }
    }

    /**
     * Decodes the image straight from the file in Glide's disk cache, on the calling thread, with
     * no Glide request and no progress callbacks. If no cache file is found, the listener gets
     * onLoadFailed with "cachefile null" after its onLoadFinished.
     */
    public void loadFromCache(final String imageUrl, final ImageLoader.ImageLoadListener ITarget) {
        Logger.info(TAG, " loadOnWorkThread imageUrl "+imageUrl+" iTarget "+ITarget);
        String imageUrl2 = httpsImage2httpImage(imageUrl);
        if (ITarget != null) {
            ITarget.onLoadFinished();
        }
        File file = GlideCacheUtil.getDiskCacheFile(GlideWrapper.getInstance().getContext(), imageUrl2);
        if (file != null && file.exists() ) {
            if (ITarget != null) {
                Bitmap bitmap = null;
                if (file != null && file.exists()) {
                    Logger.info(TAG, " loadOnWorkThread imageUrl "+imageUrl2+" File "+file.getAbsolutePath()+" length "+file.length());
                    bitmap = ImageUtil.decodeScaledToScreen(file.getAbsolutePath(), GlideWrapper.getInstance().getContext());
                }
                ITarget.onBitmapLoaded(imageUrl2, bitmap);
            }
        } else {
            if (ITarget != null) {
                Logger.info(TAG, " loadOnWorkThread imageUrl "+imageUrl2+" not isDone ");
                ITarget.onLoadFailed(new Exception("cachefile null"));
            }
        }
    }

    @Override
    public void display(String url, ImageView iconView, ImageOptions imageOptions) {

    }

    /**
     * 按指定形状显示图片
     *
     * @param url
     * @param iconView
     * @param shape
     */
    @Override
    public void display(String url, ImageView iconView, ImageShape shape) {
        // Each shorter overload fills missing arguments from the instance defaults and ends in the
        // seven-argument display. For example, display(url, view, CIRCLE) becomes radius 0,
        // borderWidth 0, a white border colour and CIRCLE.
        display(url, iconView, mRadius, borderWidth, borderColor, shape);
    }

    /**
     * 显示圆/边框
     *
     * @param url
     * @param iconView
     * @param borderColor
     */
    @Override
    public void display(String url, ImageView iconView, int borderColor, ImageShape shape) {
        display(url, iconView, mRadius, borderWidth, borderColor, shape);
    }

    @Override
    public void display(String url, ImageView iconView, int radius, int borderColor, ImageShape shape) {
        display(url, iconView, radius, borderWidth, borderColor, shape);
    }

    @Override
    public void display(String url, ImageView iconView, int radius, int borderWidth, int borderColor, ImageShape shape) {
        display(url, iconView, radius, borderWidth, borderColor, shape, GlideWrapper.getInstance().getOptions());
    }

    // 图片从imageUrl路径拉下来, 最后设置到iconView上
    @Override
    public void display(String url, final ImageView iconView, int radius,
                     int borderWidth, int borderColor, ImageShape shape, ImageOptions callback) {
        final String imageUrl = httpsImage2httpImage(url);
        if (null != iconView && null != iconView.getTag()) {
            iconView.setTag(null);
        }

        // The shape picks the transformation. CIRCLE passes only borderWidth and borderColor.
        // Every ROUND_ value also passes radius and the shape itself to RoundTransform. Any other
        // value, RECT included, uses GlideRectTransform.
        com.bumptech.glide.load.Transformation<Bitmap> transform;
        switch (shape) {
            case CIRCLE:
                transform = new CircleTransform(GlideWrapper.getInstance().getContext(), borderWidth, borderColor);
                break;
            case ROUND_LEFT_TOP:
            case ROUND_LEFT_BOTTOM:
            case ROUND_RIGHT_TOP:
            case ROUND_RIGHT_BOTTOM:
            case ROUND_LEFT:
            case ROUND_RIGHT:
            case ROUND_BOTTOM:
            case ROUND_TOP:
                transform = new RoundTransform(GlideWrapper.getInstance().getContext(), radius, borderWidth, borderColor,shape);
                break;
            default:
                transform = new GlideRectTransform(GlideWrapper.getInstance().getContext(), borderWidth, borderColor);
                break;
        }

        if (null == callback) {
            GlideWrapper.getInstance().getOptions();
        }
        // A new random signature on every call means cache entries keyed by an earlier signature
        // never match this request. Each display therefore repeats the load and the transformation
        // instead of reusing a previous result.
        GlideWrapper.getInstance().getRequestManager()
                .load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .signature(new StringSignature(UUID.randomUUID().toString()))
                .bitmapTransform(transform).into(new GlideDrawableImageViewTarget(iconView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // The progress bar appears when Glide starts the load and is hidden only once the
                // drawable is set, not on failure or clear.
                if(null != mProgressBar) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                super.onLoadCleared(placeholder);
            }

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                super.onResourceReady(resource, transition);
                if(null != mProgressBar) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onStop() {
                super.onStop();
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
            }
        });
    }

    @Override
    public void removeFromCache(String url) {
        // The url argument is ignored; every call runs GlideWrapper's clearCache, whatever URL is
        // passed.
        GlideWrapper.getInstance().clearCache();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return null;
    }

    @Override
    public Bitmap getLocalBitmap(String url) {
        return null;
    }

    /**
     * 以"."结尾的http/https地址补上png扩展名
     *
     * @param imageUrl
     * @return
     */
    @Override
    public String httpsImage2httpImage(String imageUrl) {
        Logger.info(TAG," httpsImage2httpImage -url "+imageUrl);
        if (!TextUtils.isEmpty(imageUrl)) {
            if ((imageUrl.startsWith("http") || imageUrl.startsWith("HTTP"))
                    && imageUrl.endsWith(".")) {
                imageUrl += "png";
            }
        }
        Logger.info(TAG," httpsImage2httpImage url- "+imageUrl);
        return imageUrl;
    }
}
