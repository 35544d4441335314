/*
 * Sizes an RGB_565 page bitmap from a pixel budget and draws lists of shapes onto it through one
 * shared RenderState. render() creates that state and sets the scale, so it must run before
 * drawAll() or drawRange(); both of those set the transform from the bitmap width and that scale.
 * drawRange() draws a slice of shapes and decodes image bitmaps on demand. On the last page it
 * releases each shape's bitmaps after drawing it.
 */
package com.nordabex.android.reader.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

public final class PageRenderer 
{	
	// size of the current page bitmap
	private int bitmapWidth;	
	private int bitmapHeight;

	// render state holding the page bitmap
	private RenderState rc;
		
	// view width passed to render()
	private int viewWidth;

	// scale from computeBitmapSize()
	private int scale;
		
	// background colours
	private ColorPair bg = new ColorPair();									
	
	/**
	 * This class only stores and returns this flag, through setDirty() and isDirty().
	 */
	private boolean dirty;
	
	public final void render(int viewWidth, int pixels, int width, int height, ColorPair bg) 
	{
		this.viewWidth = viewWidth;
		
		boolean redo = true;
		
		// pixel budget, reduced when out of memory
		int pixelStep = pixels;
		
		int retryCount = 0;
		
		// at most 5 attempts
		while (redo && retryCount < 5) {
		
			redo = false;	
		
			try {
				
				int sizes[] = computeBitmapSize(width, height, pixelStep);		
				
				scale = sizes[0];
				
				int w = sizes[1];
				int h = sizes[2];										

				// keep the current bitmap if it has the same size
				if (rc == null || (rc != null && rc.bitmap == null) || w != bitmapWidth || h != bitmapHeight) {
					
					if (rc != null)
						rc.recycle();

					bitmapWidth = w;
					bitmapHeight = h;

					Bitmap bm = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
					rc = new RenderState(new Canvas(bm), new Paint(), bm); 
				}

			} catch (Exception e) {

				// ignored

			} catch (OutOfMemoryError oom) {

				// Each OutOfMemoryError cuts the budget to three quarters before the next try,
				// e.g. 1000000 becomes 750000 and then 562500.
				retryCount++;

				// retry with 3/4 of the pixel budget
				pixelStep = (3 * pixelStep / 4);

				redo = true;
			}			
		}
		
		// This runs even when every attempt failed, so the fill goes to whatever state rc still
		// holds.
		this.bg = bg;

		if (rc != null && rc.canvas != null)
			rc.canvas.drawColor(this.bg.fillColor);
	}			

	public final static int [] computeBitmapSize(int hres, int vres, int pixels) 
	{
		/*
		 * scale = 300 * sqrt(pixels / ((hres / 100) * (vres / 100))),
		 * clamped to 1..200
		 */

		int bw = 300;
		
		// Integer division drops fractions: hres 3000 and vres 6000 give 30*60 = 1800, so pixels
		// 18 gives sqrt(0.01) = 0.1, d2 = 30 and scale 30.
		double d1 = Math.sqrt(((double) pixels / (double) ((hres / 100) * (vres / 100))));									
	
		// compute scaling factor
		double d2 = bw * d1;

		// compute approximate bitmap dims
		int bms = Math.max(1, Math.min(200,(int) d2));		
		// Each side is resolution times scale over 30000, so scale 30 turns 3000 by 6000 into 3 by
		// 6. Resolutions under 100 make the divisor zero, which gives infinity and so the cap of
		// 200.
		int bw2 = (bms * hres) / 30000;
		int bh2 = (bms * vres) / 30000;	
		
		return new int [] { 
			
			bms, 
			bw2, 
			bh2
		};	
	}
	
	public final int getBitmapWidth() 
	{
		return bitmapWidth;
	}	
	
	public final int getBitmapHeight() 
	{
		return bitmapHeight;
	}
	
	public final Bitmap getBitmap() 
	{
		return (rc != null ? rc.bitmap : null);
	}
	
	public final void setDirty(boolean on) 
	{
		dirty = on;
	}		
	
	public final boolean isDirty() 
	{
		return dirty;
	}
	
	public final int getViewWidth() 
	{
		return viewWidth;
	}	
	
	public final ColorPair getBackground() 
	{
		return bg;
	}

	public final RenderState getRenderContext() 
	{
		return rc;
	}				
	
	public final void drawAll(Vector<Shape> shapes) 
	{
		try {
			
			Rect2 cb = new Rect2(0, 0, rc.bitmap.getWidth(), rc.bitmap.getHeight()); 
			// The second argument is width*300/scale, which reverses the scaling from
			// computeBitmapSize; width 20 at scale 200 gives 30.
			rc.setTransform(cb.width, cb.width * 300 / scale, 0, 0, cb, bg);
			int len = shapes.size();
			
			for (int i = 0; i < len; i ++) 
				shapes.elementAt(i).render(rc);											
			
		} catch (Exception e) {

			// ignored
		}
	}	
	
	public final void drawRange(Vector<Shape> shapes, int offset, int lim, 
		boolean lastPage, PageCallback callback) 
	{
		try {

			Rect2 b = new Rect2(0, 0, rc.bitmap.getWidth(), rc.bitmap.getHeight());		
			rc.setTransform(b.width, b.width * 300 / scale, 0, 0, b, bg);
			int i = offset;

			// lim is inclusive, so the shapes from offset through lim are all drawn.
			while (i <= lim) {					

				Shape tmp = (Shape)shapes.elementAt(i);

				if ( !(tmp instanceof ImageElement) ) {

					tmp.render(rc);

					if (lastPage) tmp.recycleBitmaps();					

				} else {
					
					ImageElement ie = (ImageElement)tmp;

					if (ie.image != null) {

						// decode the image if it has no bitmap yet
						if (ie.image.getBitmap() == null && lastPage) {

							try {

								// Decodes at the element's bounds size and passes on the caller's
								// callback. A null result is still passed to setPage and marks the
								// image missing.
								ScaledBitmap sbm = ie.image.decodeScaledBitmap(callback, ie.bounds.width, 
										ie.bounds.height, 1, 1, 0, 0);

								ie.image.setPage(sbm);	

								if(sbm == null) {

									// mark the image as missing
									ie.flags |= 1;
								}

							} catch (Exception ex) {

								// ignored
							}
						}

						// Images that still have no bitmap are skipped here instead of being drawn
						// as placeholders, including those left undecoded because this is not the
						// last page.
						if (ie.image.getBitmap() != null) {

							ie.render(rc);

							if (lastPage) ie.recycleBitmaps();
						}
					}
				}						

				i ++;
			}

		} catch (Exception e) {

			// ignored
		}
	}	
}
