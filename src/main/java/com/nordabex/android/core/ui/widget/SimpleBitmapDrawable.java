/*
 * Draws a bitmap at its own pixel size from the top-left corner of its bounds, using a paint that
 * holds the alpha, color filter and filtering setting. Intrinsic and minimum sizes are the
 * bitmap's width and height, or zero when it was built with null.
 */
package com.nordabex.android.core.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

final class SimpleBitmapDrawable extends Drawable
{

	/**
	 * Bitmap filtering starts on, and setFilterBitmap can turn it off.
	 */
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private Bitmap bitmap;
	/**
	 * Kept here for getAlpha; it starts fully opaque at 255.
	 */
	private int alpha = 255;
	private int width;
	private int height;

	SimpleBitmapDrawable(Bitmap bitmap)
	{
		this.bitmap = bitmap;
		if (this.bitmap != null)
		{
			width = this.bitmap.getWidth();
			height = this.bitmap.getHeight();
		}
		else
		{
			// A null bitmap gives a size of 0 by 0, and draw paints nothing.
			width = height = 0;
		}
	}

	@Override
	public final void draw(Canvas canvas)
	{
		Rect bounds = getBounds();
		int currentX = bounds.left;
		int currentY = bounds.top;
		if (bitmap != null)
		{
			// The width and height of the bounds are not used, so the bitmap is never scaled.
			canvas.drawBitmap(bitmap, currentX, currentY, paint);
		}
	}

	@Override
	public final void setColorFilter(ColorFilter cf)
	{
		paint.setColorFilter(cf);
	}

	@Override
	public final int getOpacity()
	{
		// Always reported as translucent, whatever pixels the bitmap holds.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public final void setAlpha(int alpha)
	{
		this.alpha = alpha;
		paint.setAlpha(alpha);
	}

	@Override
	public final void setFilterBitmap(boolean filter)
	{
		paint.setFilterBitmap(filter);
	}

	@Override
	public final int getAlpha()
	{
		return alpha;
	}

	@Override
	public final int getIntrinsicWidth()
	{
		return width;
	}

	@Override
	public final int getIntrinsicHeight()
	{
		return height;
	}

	@Override
	public final int getMinimumWidth()
	{
		return width;
	}

	@Override
	public final int getMinimumHeight()
	{
		return height;
	}

}
