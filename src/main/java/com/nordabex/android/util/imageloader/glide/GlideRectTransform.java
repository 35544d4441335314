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

import k.l_2;

public class GlideRectTransform implements i.g_2<Bitmap> {
    /**
     * 资源
     */
    private Context mContext;
    /**
     * 图片池
     */
    private l.c_2 bitmapPool;
    /**
     * 边框大小
     */
    private int borderWidth;

    private int borderColor;

    public GlideRectTransform(Context context, int borderWidth, int color) {
        this.mContext = context;
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.borderWidth = borderWidth;
        this.borderColor = color;
    }

    @Override
    public l_2<Bitmap> a(final l_2<Bitmap> resource, final int outWidth, final int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = bitmapPool.b(width, height, Bitmap.Config.ARGB_8888);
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
            borderPaint.setColor(mContext.getResources().getColor(borderColor));
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            canvas.drawRect(clipBounds, borderPaint);
        }

        return com.bumptech.glide.load.resource.bitmap.d_2.a(result, bitmapPool);
    }

    @Override
    public String getId() {
        return "GlideRectTransform(radius=" + System.currentTimeMillis() + ", diameter=" + System.currentTimeMillis() + ")";
    }
}
