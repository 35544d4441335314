/*
 * A Glide bitmap transformation that redraws the source at its own size into a pooled ARGB_8888
 * bitmap. When borderWidth is positive, it also strokes a rectangular border over the edges. The
 * requested outWidth and outHeight are not used.
 */
package com.nordabex.android.util.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class GlideRectTransform implements Transformation<Bitmap> {
    /**
     * 资源
     */
    private Context mContext;
    /**
     * 图片池
     */
    private BitmapPool bitmapPool;
    /**
     * 边框大小
     */
    private int borderWidth;

    private int borderColor;

    public GlideRectTransform(Context context, int borderWidth, int color) {
        this.mContext = context;
        // Takes the pool from the Glide singleton, so the result bitmap is drawn from, and
        // returned through, the same pool Glide uses.
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.borderWidth = borderWidth;
        this.borderColor = color;
    }

    @Override
    public Resource<Bitmap> transform(final Resource<Bitmap> resource, final int outWidth, final int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        // The pool returns null when it holds no bitmap of this size and config, hence the fresh
        // allocation.
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRect(new RectF(0, 0, width, height), paint);
        if (borderWidth > 0) {
            Rect clipBounds = canvas.getClipBounds();
            Paint borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            // borderColor is passed to getResources().getColor, so it must be a colour resource
            // id, not an ARGB value.
            borderPaint.setColor(mContext.getResources().getColor(borderColor));
            borderPaint.setStyle(Paint.Style.STROKE);
            // A stroke straddles the rectangle's edge, and the clip bounds cover the whole bitmap,
            // so only the inner half stays visible. For example, borderWidth 8 leaves a border of
            // about 4 pixels.
            borderPaint.setStrokeWidth(borderWidth);
            canvas.drawRect(clipBounds, borderPaint);
        }

        return BitmapResource.obtain(result, bitmapPool);
    }

    @Override
    public String getId() {
        // The id embeds the current time, so it changes between calls and Glide never matches a
        // transformed result cached under an earlier id.
        return "GlideRectTransform(radius=" + System.currentTimeMillis() + ", diameter=" + System.currentTimeMillis() + ")";
    }
}
