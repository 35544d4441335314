/*
 * Glide transformation that crops a bitmap to a centered square and draws it as a circle. It can
 * also draw a filled circle of the border color behind it, so a ring of borderWidth shows around
 * the image. The output canvas comes from Glide's bitmap pool where one is free.
 */
package com.nordabex.android.util.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class CircleTransform implements Transformation<Bitmap> {
	
	private Context mContext;
	/**
	 * Taken from the Glide instance at construction and used both to get the output bitmap and to
	 * wrap the result.
	 */
	private BitmapPool bitmapPool;
	private int borderWidth;
	private int borderColor;

	public  CircleTransform( Context context,int borderWidth,int borderColor) {
		this.mContext = context;
		this.bitmapPool = Glide.get(mContext).getBitmapPool();
		this.borderWidth = borderWidth;
		this.borderColor = borderColor;
	}

	@Override
	public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
		
		Bitmap source = resource.get();
		int size = Math.min(source.getWidth(), source.getHeight());
		// Center crop: a 200x300 source gives size 200 and offsets (0, 50).
		Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2,
				size, size);
		
		// 边框在两侧各占borderWidth
		Bitmap result = bitmapPool.get(2 * borderWidth + size , 2 * borderWidth + size, Bitmap.Config.ARGB_8888);
		
		// The pool gives null when it has no bitmap of that size and config.
		if (result == null) {
			result = Bitmap.createBitmap(2 * borderWidth + size , 2 * borderWidth + size, Bitmap.Config.ARGB_8888);
		}
		
		Canvas canvas = new Canvas(result);
		
		//原图半径
		float r = size / 2f;
		if (borderWidth > 0) {
			Paint borderPaint = new Paint();
			borderPaint.setAntiAlias(true);
			// borderColor is a color resource id, resolved here, not a color value.
			borderPaint.setColor(mContext.getResources().getColor(borderColor));
			borderPaint.setStyle(Paint.Style.FILL);
			borderPaint.setStrokeWidth(borderWidth);
			//大圆背景
			canvas.drawCircle(r + borderWidth, r + borderWidth, r + borderWidth, borderPaint); 
		}
		
		Paint paint = new Paint();
		BitmapShader shader = new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		paint.setShader(shader);
		paint.setAntiAlias(true);

		// Same center as the border circle but with radius r, so the border shows as a ring
		// borderWidth wide, e.g. 200 + 2*4 = 208 pixels across.
		canvas.drawCircle(r + borderWidth, r + borderWidth, r, paint);
		
		// Wrapped with the pool, so the bitmap can go back to it when Glide releases it.
		return BitmapResource.obtain(result, bitmapPool);
	}
	
	@Override
	public String getId() {
		// The string embeds the current time, so each call returns a different id.
		return "GlideCircleTransform(radius=" + System.currentTimeMillis() + ", diameter=" + System.currentTimeMillis() + ")";
	}
}
