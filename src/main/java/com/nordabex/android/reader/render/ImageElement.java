package com.nordabex.android.reader.render;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.nordabex.android.reader.pdf.BitmapRenderer;

import java.util.Vector;

/**
 * A rectangular image shape. When another image element is found as a mask,
 * the green channel of the mask is used as the alpha of this image.
 */
public final class ImageElement 
	extends Shape 
{
	public float offsetX;
	public float offsetY;
	
	public BitmapRenderer image;
	
	// coefficients taken from the constructor's matrix
	public float []affine;
	
	// image flags: 1 = image missing, 2 = draw tiled
	public byte flags;	
	
	public ImageElement(Rect2 bounds, float x, float y, 
		BitmapRenderer bitmap, int[] matrix, Rect2 clip, 
		Path []clipPaths, Vector<Shape> meaning) 
	{		
		super(bounds, 0xFFFF0000, clip, clipPaths, meaning);
		
		affine = new float[6];
		offsetX = x;
		offsetY = y;
		image = bitmap;
		
		affine[0] = (float)matrix[0];
		affine[1] = (float)matrix[1];
		affine[2] = (float)-matrix[2];
		affine[3] = (float)-matrix[3];					
		affine[4] = (float)matrix[4];
		affine[5] = (float)matrix[5];
	}	
	
	private static void setColorMatrix(Paint paint, float[] colorMatrix) 
	{
		if (colorMatrix != null) {
			
			paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
			
		} else {
			
			paint.setColorFilter(null);
		}
	}
	
	/*
	 * builds the matrix that maps the image's bitmap onto the screen
	 */
	private void computeMatrix(BitmapRenderer img, RectF r, float[] coeffs, 
		RenderState rc, Matrix out) 
	{
		float flat = (float)rc.zoomNum / rc.zoomDenom;
		Matrix orient = new Matrix();
		
		if (img.orientation == 5) {
			
			// explicit matrix from the coefficients
			float[] values = new float[9];
			values[0] = coeffs[0] / 100.0F / img.getBitmapWidth() * flat;
			values[3] = coeffs[1] / 100.0F / img.getBitmapWidth() * flat;
			values[1] = coeffs[2] / 100.0F / img.getBitmapHeight() * flat;
			values[4] = coeffs[3] / 100.0F / img.getBitmapHeight() * flat;
			values[2] = offsetX * flat + rc.offsetX;
			values[5] = flat * offsetY + rc.offsetY;
			values[8] = 1.0F;
			out.setValues(values);
			
		} else {
			
			if (img.orientation == 1) {
				
				orient.setRotate(90.0F);
				
			} else if (img.orientation == 2) {
				
				orient.setRotate(270.0F);
				
			} else if (img.orientation == 3) {
				
				orient.setScale(1.0F, -1.0F);
				
			} else if (img.orientation == 4) {
				
				orient.setScale(-1.0F, 1.0F);
			}
			
			RectF src = new RectF(0.0F, 0.0F, img.getBitmapWidth(), img.getBitmapHeight());
			orient.mapRect(src);
			Dimension size = getDimension();
			
			if (size != null) {
				
				out.setRectToRect(src, new RectF(r.left, r.top, r.left + size.width * flat, 
					r.top + flat * size.height), Matrix.ScaleToFit.FILL);
				
			} else {
				
				out.setRectToRect(src, r, Matrix.ScaleToFit.FILL);
			}
			
			out.preConcat(orient);
		}
	}
	
	@Override
	public final void render(RenderState rc) 
	{
		if ( !Rect2.intersects(bounds, rc.scaledBounds) )
			return;
		
		RectF r = toScreenRect(bounds, rc);			
		Canvas g = rc.canvas;	
		Paint paint = rc.paint;
		paint.setXfermode(null);
		paint.setPathEffect(null);
		paint.setAlpha(255);
		paint.setAntiAlias(true);

		if ( null != attrs ) {
			
			applyPaint(paint, rc);
			
			if (hasFlag('\u0004'))
				return;
		}
				
		g.save();
		
		try {

			if (null != image && null != image.getBitmap()) {
				
				RectF clipRect = null;
				
				// zoom factor
				float flat = (float)rc.zoomNum / 
					(float)rc.zoomDenom;
				
				if (null != clip) {
					
					// clip rectangle in screen coordinates
					clipRect = clip.toRectF();
					clipRect.left *= flat;
					clipRect.top *= flat;
					clipRect.right *= flat;
					clipRect.bottom *= flat;
					
					clipRect.left += rc.offsetX;
					clipRect.top += rc.offsetY;
					clipRect.right += rc.offsetX;
					clipRect.bottom += rc.offsetY;
				}
				
				if (null != clipPaths) {
					
					Matrix transform = new Matrix();
					transform.setScale(flat, flat);
					transform.postTranslate(rc.offsetX, rc.offsetY);
					Path tmpPath = new Path();
					int z = clipPaths.length;
					
					for (int i = 0; i < z; i++) {
						
						clipPaths[i].transform(transform, tmpPath);
						g.clipPath(tmpPath);
					}
				}
				
				ImageElement mask = getFirstImage();

				if (null != mask && null != mask.image && 
					null != mask.image && null != mask.image.getBitmap()) {

					drawMasked(rc, r, clipRect, mask);
					
				} else {
					
					Matrix m = new Matrix();					
					computeMatrix(image, r, affine, rc, m);
					if (null != clipRect) g.clipRect(clipRect);
                  
					if ((flags & 2) == 2) {
						
						// tiled image
						final Bitmap bm = Bitmap.createBitmap(
							image.getBitmap(), 0, 0, 
							image.getBitmapWidth(),
							image.getBitmapHeight(), 
							m, true);		
                                                
						BitmapShader shader = 
							new BitmapShader(bm, 
							Shader.TileMode.REPEAT, 
							Shader.TileMode.REPEAT);
						
						paint.setStyle(Paint.Style.FILL);
                                         
						paint.setShader(shader);
							
						g.drawRect(r, paint);
						
						paint.setShader(null);
						
						bm.recycle();
						
					} else {
						
						if (null != image.getColorMatrix()) {
							
							setColorMatrix(paint, image.getColorMatrix());
							g.drawBitmap(image.getBitmap(), m, paint);
							setColorMatrix(paint, (float[])null);
							
						} else { 
							
							g.drawBitmap(image.getBitmap(), m, paint);
						}
					}
				}					

			} else {
			
				// no bitmap: grey box, or a crossed box when the image is missing
				if ( (flags & 1) == 0) {

					paint.setColor(0xFFCCCCCC);
					paint.setStyle(Paint.Style.FILL);
					g.drawRect(r, paint);

				} else {

					paint.setColor(0xFFFFFFFF);
					paint.setStyle(Paint.Style.FILL);
					g.drawRect(r, paint);					

					paint.setColor(0xFF888888);

					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(1.0F);    

					g.drawRect(r, paint);
					paint.setColor(0xFFFF0000);

					g.drawLine(1.0F + r.left, 
						1.0F + r.top,
						r.right - 1.0F,
						r.bottom - 1.0F,
						paint);

					g.drawLine(r.left + 1.0F,
						r.bottom - 1.0F,
						r.right - 1.0F,
						1.0F + r.top,
						paint);
				}
			}
			
		} catch (Exception e) {
			
			// ignored
		}
		
		g.restore();
	}	

	/* 
	 * draws this image with the mask's green channel as alpha
	 */	
	private void drawMasked(RenderState rc, RectF r, RectF clipRect, ImageElement mask) 
	{				
		final BitmapRenderer alpha = mask.image; 
		
		final Canvas g = rc.canvas;

		// matrix for this image
		final Matrix m = new Matrix();
		
		// matrix for the mask image
		final Matrix maskMat = new Matrix();	

		// both use this element's coefficients
		computeMatrix(image, r, affine, rc, m);
		computeMatrix(alpha, r, affine, rc, maskMat);
				
		// screen area to draw, limited to the clip bounds
		final RectF screenRect = new RectF(r);
		screenRect.intersect(rc.clipBounds.toRectF());
		
		if (clipRect != null && 
			false == screenRect.intersect(clipRect)) {
			
			return;
		}
		
		Rect wipe = new Rect();
		screenRect.roundOut(wipe);
		
		if (wipe.right <= wipe.left || wipe.bottom <= wipe.top)
			return;
		
		final int w = wipe.right - wipe.left;								
		final int h = wipe.bottom - wipe.top;
			
		// the area is processed in horizontal bands of at most 8 rows
		int by = 0;
		int pixStagger = Math.min(8, h);
		int bh = pixStagger;
		
		// band for the mask
		Bitmap mask_bm = Bitmap.createBitmap(w, pixStagger, Bitmap.Config.ARGB_8888);	
		Canvas mask_g = new Canvas(mask_bm);
		mask_g.translate(-wipe.left, -wipe.top);
		Paint temp = new Paint();
		
		if (null != mask.image.getColorMatrix())
			setColorMatrix(temp, mask.image.getColorMatrix());
		
		// band for the image
		Bitmap img_bm = Bitmap.createBitmap(w, pixStagger, Bitmap.Config.ARGB_8888);						
		Canvas img_g = new Canvas(img_bm);	
		img_g.translate(-wipe.left, -wipe.top);
		Paint op = new Paint();
		
		if (null != image.getColorMatrix())
			setColorMatrix(op, image.getColorMatrix());
		
		Rect srcRect = new Rect(wipe);
		
		// one row of pixels of each band
		int [] px = new int[w], 
			px2 = new int[w]; 
		
		while (by < h) {
			
			bh = Math.min(bh, h - by);
			
			// screen rectangle of this band
			srcRect.top = wipe.top + by;
			srcRect.bottom = srcRect.top + bh;
			
			if (pixStagger != bh) {														
				
				// band height changed, reallocate both band bitmaps
				mask_bm.recycle();													
				mask_bm = Bitmap.createBitmap(w, bh, Bitmap.Config.ARGB_8888);
				mask_g.setBitmap(mask_bm);
					
				img_bm.recycle();
				img_bm = Bitmap.createBitmap(w, bh, Bitmap.Config.ARGB_8888);
				img_g.setBitmap(img_bm);
				
				pixStagger = bh;
			}
			
			mask_bm.eraseColor(0x0);																
									
			mask_g.drawBitmap(mask.image.getBitmap(), maskMat, temp);
			img_g.drawBitmap(image.getBitmap(), m, op);
			
			for (int i = 0; i < bh; i ++) {
				
				mask_bm.getPixels(px, 0, w, 0, i, w, 1);
				img_bm.getPixels(px2, 0, w, 0, i, w, 1);
				
				for (int j = 0; j < w; j ++) {
					
					// mask green becomes image alpha; full green leaves the pixel as it is
					int level = ((int)px[j] & 0x00FF00);
					if ((int)level != 0xFF00)
						px2[j] = (level << 16) | (0x00FFFFFF & (int)px2[j]);
				}
				
				img_bm.setPixels(px2, 0, w, 0, i, w, 1);
				
				if (rc.renderer != null && rc.renderer.isCancelled())
					break;
			}

			g.drawBitmap(img_bm, null, srcRect, rc.paint);			

			mask_g.translate(0f, (float)-bh);
			img_g.translate(0f, (float)-bh);						
			by += bh;
			
			if (rc.renderer != null && rc.renderer.isCancelled())
				break;
		}
		
		mask_bm.recycle();
		img_bm.recycle();
	}

	@Override
	public final int estimateSize() 
	{	
		return super.estimateSize() + 
			89 + 5000 + 
			(null != image ? image.getBitmapOffsetY() : 0);
	}	
	
	@Override
	public final void recycleBitmaps() 
	{
		super.recycleBitmaps();
		
		if (null != image) {
			
			image.recycle();
			image.setPage(null);
		}
	}
}
