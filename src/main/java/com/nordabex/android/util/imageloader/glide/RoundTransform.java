/*
 * Clips a Glide-loaded bitmap to a shape with rounded corners, and an ImageShape value picks which
 * corners are rounded. Glide calls transform with the decoded bitmap. It gets a same-sized
 * ARGB_8888 target from the pool, builds a paint whose shader samples the source, and passes that
 * paint to applyCorners. Each draw helper fills the image area with straight rectangles plus
 * quarter-circle wedges at the rounded corners, so pixels outside the shape keep whatever the
 * target bitmap already held. Radius, diameter, border and shape are fixed at construction and
 * shared by every call.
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
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import app.image.ImageShape;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class RoundTransform implements Transformation<Bitmap> {

	private ImageShape cornerType = ImageShape.ROUND_ALL;

	private BitmapPool bitmapPool;
	private int mRadius;
	/**
	 * Twice the radius; it is the side of the square box each quarter-circle arc is drawn in.
	 */
	private int diameter;
	private Context mContext;
	private int borderWidth;
	/**
	 * Passed to Resources.getColor, so it holds a color resource id, not an ARGB value; it is read
	 * only when a border is drawn.
	 */
	private int borderColor;

	public RoundTransform(Context context, int radius, int borderWidth, int borderColor, ImageShape cornerType) {
		this.mContext = context;
		this.bitmapPool = Glide.get(context).getBitmapPool();
		this.cornerType = cornerType;
		this.mRadius = radius;
		this.diameter = mRadius * 2;
		this.borderWidth = borderWidth;
		this.borderColor = borderColor;
	}

	/**
	 * The output keeps the source bitmap's width and height; outWidth and outHeight are not read.
	 */
	@Override
	public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
		Bitmap sourceBitmap = resource.get();
		int width = sourceBitmap.getWidth();
		int height = sourceBitmap.getHeight();

		// When the pool has no matching bitmap it returns null, and a fresh one of the same size
		// and config is created instead.
		Bitmap bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
		if (bitmap == null) {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		// With no shader matrix the image maps one to one onto the canvas, so any shape filled
		// with this paint shows the image at that spot.
		paint.setShader(new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		applyCorners(canvas, paint, width, height);
		// Wrapping the bitmap with the pool lets Glide return it to the pool once the resource is
		// released.
		return BitmapResource.obtain(bitmap, bitmapPool);
	}

	private void applyCorners(Canvas canvas, Paint paint, float w, float h) {
		// Shapes with no case here, including ROUND_ALL, fall to default, which rounds all four
		// corners and is the only path that draws a border.
		switch (cornerType) {
		case ROUND_LEFT_TOP:
			drawLeftTopCorner(canvas, paint, w, h);
			break;
		case ROUND_LEFT_BOTTOM:
			drawLeftBottomCorner(canvas, paint, w, h);
			break;
		case ROUND_RIGHT_TOP:
			drawRightTopCorner(canvas, paint, w, h);
			break;
		case ROUND_RIGHT_BOTTOM:
			drawRightBottomCorner(canvas, paint, w, h);
			break;
		case ROUND_LEFT:
			drawLeftCorners(canvas, paint, w, h);
			break;
		case ROUND_RIGHT:
			drawRightCorners(canvas, paint, w, h);
			break;
		case ROUND_BOTTOM:
			drawBottomCorners(canvas, paint, w, h);
			break;
		case ROUND_TOP:
			drawTopCorners(canvas, paint, w, h);
			break;
		default:
			RectF rectF = new RectF(0, 0, w, h);
			canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
			if (borderWidth > 0) {
				// The clip bounds of a fresh canvas span the whole bitmap, so the stroke follows
				// the outer edge of the image.
				Rect r = canvas.getClipBounds();
				Paint p = new Paint();
				p.setAntiAlias(true);//消除锯齿
				p.setColor(mContext.getResources().getColor(borderColor));
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(borderWidth);
				canvas.drawRoundRect(new RectF(r), mRadius, mRadius, p);
			}
		}
	}

	/**
	 * Example with w=100, h=80 and radius 10: the first rect fills x 10..100 and the second fills
	 * the strip x 0..10 below y 10. The arc box (0,0)-(20,20), swept from 180° to 270°, fills the
	 * quarter circle around (10,10), so only the top-left corner is rounded.
	 */
	private void drawLeftTopCorner(Canvas canvas, Paint paint, float w, float h) {
		canvas.drawRect(new RectF(mRadius, 0, w, h), paint);
		canvas.drawRect(new RectF(0, mRadius, mRadius, h), paint);
		canvas.drawArc(new RectF(0, 0, diameter, diameter), 180, 90, true, paint);
	}

	/**
	 * Same pattern, mirrored: in Canvas 90° points straight down, so the sweep from 90° to 180°
	 * covers the lower-left quarter.
	 */
	private void drawLeftBottomCorner(Canvas canvas, Paint paint, float w, float h) {
		canvas.drawRect(new RectF(0, 0, w, h - mRadius), paint);
		canvas.drawRect(new RectF(mRadius, h - mRadius, w, h), paint);
		canvas.drawArc(new RectF(0, h - diameter, diameter, h), 90, 90, true, paint);
	}

	private void drawRightTopCorner(Canvas canvas, Paint paint, float w, float h) {
		canvas.drawRect(new RectF(0, 0, w - mRadius, h), paint);
		canvas.drawRect(new RectF(w - mRadius, mRadius, w, h), paint);
		canvas.drawArc(new RectF(w - diameter, 0, w, diameter), 270, 90, true, paint);
	}

	private void drawRightBottomCorner(Canvas canvas, Paint paint, float w, float h) {
		canvas.drawRect(new RectF(0, 0, w, h - mRadius), paint);
		canvas.drawRect(new RectF(0, h - mRadius, w - mRadius, h), paint);
		canvas.drawArc(new RectF(w - diameter, h - diameter, w, h), 0, 90, true, paint);
	}

	/**
	 * The side strip stops one radius short of both the top and the bottom, so the two arcs fill
	 * those corners without overlapping it.
	 */
	private void drawLeftCorners(Canvas canvas, Paint paint, float w, float h) {
		canvas.drawRect(new RectF(mRadius, 0, w, h), paint);
		canvas.drawRect(new RectF(0, mRadius, mRadius, h - mRadius), paint);
		canvas.drawArc(new RectF(0, 0, diameter, diameter), 180, 90, true, paint);
		canvas.drawArc(new RectF(0, h - diameter, diameter, h), 90, 90, true, paint);
	}

	private void drawLeftCornersDup(Canvas canvas, Paint paint, float w, float h) {
		canvas.drawRect(new RectF(mRadius, 0, w, h), paint);
		canvas.drawRect(new RectF(0, mRadius, mRadius, h - mRadius), paint);
		canvas.drawArc(new RectF(0, 0, diameter, diameter), 180, 90, true, paint);
		canvas.drawArc(new RectF(0, h - diameter, diameter, h), 90, 90, true, paint);
	}

	private void drawRightCorners(Canvas canvas, Paint paint, float w, float h) {
		canvas.drawRect(new RectF(0, 0, w - mRadius, h), paint);
		canvas.drawRect(new RectF(w - mRadius, mRadius, w, h - mRadius), paint);
		canvas.drawArc(new RectF(w - diameter, 0, w, diameter), 270, 90, true, paint);
		canvas.drawArc(new RectF(w - diameter, h - diameter, w, h), 0, 90, true, paint);
	}
	
	/**
	 * The top strip spans only between the two arcs, which start at 180° (left) and 270° (up) so
	 * that each one covers its own top corner.
	 */
	private void drawTopCorners(Canvas canvas, Paint paint, float w, float h) {
		canvas.drawRect(new RectF(0, mRadius, w, h), paint);
		canvas.drawRect(new RectF(mRadius, 0, w - mRadius, mRadius), paint);
		canvas.drawArc(new RectF(0, 0, diameter, diameter), 180, 90, true, paint);
		canvas.drawArc(new RectF(w - diameter, 0, w, diameter), 270, 90, true, paint);
	}

	private void drawBottomCorners(Canvas canvas, Paint paint, float w, float h) {
		canvas.drawRect(new RectF(0, 0, w, h - mRadius), paint);
		canvas.drawRect(new RectF(mRadius, h - mRadius, w - mRadius, h), paint);
		canvas.drawArc(new RectF(0, h - diameter, diameter, h), 90, 90, true, paint);
		canvas.drawArc(new RectF(w - diameter, h - diameter, w, h), 0, 90, true, paint);
	}

	private void drawBottomCornersDup(Canvas canvas, Paint paint, float w, float h) {
		canvas.drawRect(new RectF(0, 0, w, h - mRadius), paint);
		canvas.drawRect(new RectF(mRadius, h - mRadius, w - mRadius, h), paint);
		canvas.drawArc(new RectF(0, h - diameter, diameter, h), 90, 90, true, paint);
		canvas.drawArc(new RectF(w - diameter, h - diameter, w, h), 0, 90, true, paint);
	}

	/**
	 * The id embeds the current time in milliseconds twice, so it differs between calls made in
	 * different milliseconds; neither the radius nor the diameter is part of it.
	 */
	@Override
	public String getId() {
		return "GlideRoundTransform(radius=" + System.currentTimeMillis() + ", diameter="
				+ System.currentTimeMillis() + ")";
	}
}
