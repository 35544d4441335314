/*
 * Draws a vector path either directly or as a mask over child content, in device pixels. `draw`
 * rejects nodes outside the visible box and resets the shared paint. It maps the path and clip
 * shapes through one scale-then-translate matrix, then either fills or strokes the path or hands
 * off to `drawMasked`. `drawMasked` renders the children into one offscreen bitmap and the path
 * into another. It combines them row by row and blits the result onto the parent canvas. The
 * canvas clip is saved before drawing and restored after, so clips set here do not reach later
 * nodes.
 */
package app.text2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import app.text.BitmapDecoder;

import java.util.Vector;

public class MaskedPath extends VectorNode {
    public static final boolean DEBUG_ENABLED = false;
    
    public static final short FLAG_NONE = 0;
    public static final short FLAG_FILL = 1;
    public static final short FLAG_STROKE = 2;
    public static final short FLAG_ROUND_CAP = 4;
    public static final short FLAG_ROUND_JOIN = 8;
    
    public Path path;
    /**
     * Stroke width in node units; it is multiplied by the context scale when drawing, then clamped
     * to at least one pixel.
     */
    public float strokeScale;
    public short flags;
    /**
     * Narrowed to short by the constructor; `estimateSize` uses it to charge 4 bytes per point.
     */
    public short pointCount;
    public float miterLimit;
    
    public MaskedPath(final Rect2 bounds, final int color, final float strokeScale,
    		final Path path, final int flags, final int pointCount, final Rect2 clipBounds,
    		final Path[] clipPaths, final Vector<VectorNode> children) {
    	super(bounds, color, clipBounds, clipPaths, children);
        this.path = path;
        this.flags = (short)flags;
        this.strokeScale = strokeScale;
        this.pointCount = (short)pointCount;
        // Default miter limit, applied to the paint in `draw` unless `setMiterLimit` changes it.
        miterLimit = 10.0F;
    }
    
    private void drawMasked(RenderContext renderContext, Path path2, RectF clipBounds, boolean doFill, boolean doStroke, Vector<VectorNode> children) {
    	// Maps the node bounds to device pixels and narrows them to the view box and any mapped
    	// clip, so the offscreen bitmaps cover only pixels that can show.
    	RectF intersectBounds = mapBounds(bounds, renderContext);
    	RectF intersectBounds2 = new RectF(intersectBounds);
    	intersectBounds2.intersect(renderContext.viewBox.toRectF());
    	
    	if(clipBounds != null) {
    		intersectBounds2.intersect(clipBounds);
    	}
    	
    	Rect boundsRect = new Rect();
    	intersectBounds2.roundOut(boundsRect);
    	
    	// An empty area returns before any bitmap is made; `Bitmap.createBitmap` rejects a width
    	// or height of zero.
    	if(boundsRect.right <= boundsRect.left || boundsRect.bottom <= boundsRect.top) {
    		return;
    	}
    	
    	int boundsWidth = boundsRect.right - boundsRect.left;
		int boundsHeight = boundsRect.bottom - boundsRect.top;
    	Bitmap contentBitmap = Bitmap.createBitmap(boundsWidth, boundsHeight, Bitmap.Config.ARGB_8888);
    	Canvas contentCanvas = new Canvas(contentBitmap);
    	Paint contentPaint = new Paint();
    	
    	RenderContext contentContext = new RenderContext(contentCanvas, contentPaint, contentBitmap);
    	// The child context keeps the parent translation and contentCanvas is shifted by the
    	// bounds origin, so drawing lands inside the small bitmap.
    	contentContext.configure(renderContext.scaleNumerator, renderContext.scaleDenominator, renderContext.translateX, renderContext.translateY, renderContext.viewBox, renderContext.style);
    	contentCanvas.translate(-boundsRect.left, -boundsRect.top);
    	int childCount = children.size();
    	
    	for(int i = 0; i < childCount; i++) {
    		VectorNode child = children.elementAt(i);
    		
    		if(child instanceof BitmapWidget) {
    			BitmapWidget imageWidget = (BitmapWidget)child;
    			BitmapDecoder imageSource = imageWidget.imageSource;
    			
    			if(imageSource == null || imageSource.getBitmap() == null) {
    				continue;
    			}
    			
    			// The image rectangle is mapped to the parent's device coordinates, which match
    			// the content canvas after its translation.
    			RectF scaledBounds = mapBounds(imageWidget.bounds, renderContext);
    			RectF imagePixelBounds = new RectF(0.0F, 0.0F, imageSource.getFrameY(), imageSource.getFrameX());
    			Matrix resizeMatrix = new Matrix();
    			resizeMatrix.setRectToRect(imagePixelBounds, scaledBounds, Matrix.ScaleToFit.FILL);
    			contentCanvas.drawBitmap(imageSource.getBitmap(), resizeMatrix, contentPaint);
    		} else if(child instanceof MaskedPath) {
                ((MaskedPath)child).draw(contentContext);
    		}
    	}
    	
    	Bitmap maskBitmap = Bitmap.createBitmap(boundsWidth, boundsHeight, Bitmap.Config.ARGB_8888);
    	Canvas maskCanvas = new Canvas(maskBitmap);
    	Paint maskPaint = new Paint();
    	// Uses the same shift as the content canvas, so pixel (x, y) of both bitmaps covers the
    	// same device pixel.
    	maskCanvas.translate(-boundsRect.left, -boundsRect.top);
        int shapeColor = color;
        maskPaint.setColor(0xFF000000 | shapeColor);
        final float offsetStrokeWidth;
        
        if(!doStroke) {
        	maskPaint.setStyle(Paint.Style.FILL);
        } else {
        	// For example, scale 3/2 and `strokeScale` 0.5 give 0.75, which the next line raises
        	// to 1.
        	offsetStrokeWidth = (float)renderContext.scaleNumerator / renderContext.scaleDenominator * strokeScale;
        	maskPaint.setStrokeWidth(offsetStrokeWidth < 1.0F ? 1.0F : offsetStrokeWidth);
        	
        	if(!doFill) {
                maskPaint.setStyle(Paint.Style.STROKE);
        	} else {
                maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        	}
        }
        
    	maskCanvas.drawPath(path2, maskPaint);
    	int[] contentPixels = new int[boundsWidth];
    	int[] maskPixels = new int[boundsWidth];
    	
    	// Works one row at a time, so each pixel buffer holds only `boundsWidth` ints.
    	for(int y = 0; y < boundsHeight; y++) {
    		contentBitmap.getPixels(contentPixels, 0, boundsWidth, 0, y, boundsWidth, 1);
    		maskBitmap.getPixels(maskPixels, 0, boundsWidth, 0, y, boundsWidth, 1);

    		for(int x = 0; x < boundsWidth; x++) {
    			// Keeps only bits 8 to 15, the green byte; 0xFF00 (65280) means full green, and
    			// those pixels keep their mask alpha.
    			final int isVisible = contentPixels[x] & 0xFF00;
    			
    			// the content's green channel becomes the alpha of the painted mask pixels
    			if(isVisible != 65280 && (maskPixels[x] & 0xFF000000) != 0) {
    				// For example, content green 0x80 gives 0x8000, shifted to 0x80000000, so the
    				// painted mask pixel gets alpha 0x80 and keeps its RGB.
    				maskPixels[x] = (maskPixels[x] & 0xFFFFFF) | (isVisible << 16);
    			}
    		}

    		maskBitmap.setPixels(maskPixels, 0, boundsWidth, 0, y, boundsWidth, 1);
    	}

    	// The bitmap is exactly `boundsRect` in size, so it is drawn 1:1 at its device position
    	// with the parent's paint.
    	renderContext.canvas.drawBitmap(maskBitmap, null, boundsRect, renderContext.paint);
    	contentBitmap.recycle();
    	maskBitmap.recycle();
    }
    
    public void setMiterLimit(final float limit) {
    	miterLimit = limit;
    }
    
    @Override
	public void draw(RenderContext renderContext) {
		// `scaledBox` is the view box in node coordinates, so the test runs before any paint or
		// canvas work.
		final Rect2 scaledBox = renderContext.scaledBox;
		
		if(!Rect2.intersects(bounds, scaledBox)) {
			return;
		}
		
		final Canvas canvas = renderContext.canvas;
		final Paint paint = renderContext.paint;
    	// The paint is shared by all nodes in the context, so state left by an earlier node (blend
    	// mode, dash, alpha) is cleared first.
    	paint.setXfermode(null);
		paint.setPathEffect(null);
		paint.setAlpha(255);
		paint.setAntiAlias(true);
		final int shapeColor = color;
		paint.setColor(0xFF000000 | shapeColor);
		paint.setStrokeCap(Paint.Cap.BUTT);
		paint.setStrokeMiter(miterLimit);
		final boolean doFill = (flags & FLAG_FILL) != 0;
		final boolean doStroke = (flags & FLAG_STROKE) != 0;
		final boolean isTransparent = hasAlpha();
		
    	// One flag selects both a round join and a round cap; otherwise the defaults are a miter
    	// join and a butt cap.
    	if((flags & FLAG_ROUND_JOIN) != 0) {
    		paint.setStrokeJoin(Paint.Join.ROUND);
    		paint.setStrokeCap(Paint.Cap.ROUND);
    	} else {
    		paint.setStrokeJoin(Paint.Join.MITER);
    		paint.setStrokeCap(Paint.Cap.BUTT);
    	}
		
		if(style != null) {
	    	// Applied after the defaults, so style cap, join, blend and dash settings override
	    	// them.
	    	applyStyle(paint, renderContext);

	    	// Returns without drawing when each requested operation (fill, stroke) has its
	    	// matching style flag set. This happens before `save`, so no restore is owed.
	    	if((!doFill || hasFlag(FILL_FLAG)) && (!doStroke || hasFlag(STROKE_FLAG))) { 
            	return;
	    	}
		}
		
    	canvas.save();
    	
		final float baseScale = (float)renderContext.scaleNumerator / renderContext.scaleDenominator;
    	// The context's scratch path and matrix are reused for every node; `rewind` empties the
    	// path left by the previous node.
    	final Path transPath = renderContext.path; 
    	
        transPath.rewind();
        final Matrix matrix = renderContext.matrix;
        matrix.reset();
        matrix.setScale(baseScale, baseScale);
        // Device = node * scale + translate; for example, scale 3/2 and translate (10, 20) take
        // point (4, 6) to (16, 29).
        matrix.postTranslate(renderContext.translateX, renderContext.translateY);
        path.transform(matrix, transPath);

        // The clip bounds are copied and mapped the same way as the path; the mapped copy also
        // limits the offscreen area in `drawMasked`.
        final RectF clipBounds = this.clipBounds == null ? null : this.clipBounds.toRectF();
        
        if(clipBounds != null) {
    		clipBounds.left = clipBounds.left * baseScale + renderContext.translateX;
    		clipBounds.top = clipBounds.top * baseScale + renderContext.translateY;
    		clipBounds.right = clipBounds.right * baseScale + renderContext.translateX;
    		clipBounds.bottom = clipBounds.bottom * baseScale + renderContext.translateY;
        	canvas.clipRect(clipBounds);
        }

        final Path[] paths = clipPaths;
        
        if(paths != null) {
            Path path2 = new Path();
            final int clipCount = clipPaths.length;
            
        	// Each clip path is mapped into the same scratch path and intersected with the current
        	// clip, so only pixels inside every clip remain.
        	for(int i = 0; i < clipCount; i++) {
        		clipPaths[i].transform(matrix, path2);
                canvas.clipPath(path2);
        	}
        }

        try {   
        	Vector<VectorNode> children = getChildren();

        	if(children != null) {
        		drawMasked(renderContext, transPath, clipBounds, doFill, doStroke, children);
        	} else {
                // A white shape (0xFFFFFF) takes the context style's fill color, unless that color
                // is -1.
                if(renderContext.style.fillColor != -1 && shapeColor == 0xFFFFFF) {
                    paint.setColor(renderContext.style.fillColor);
                }
                
                if(doFill) {
                	// `setAlpha` must follow `setColor`, because `setColor` also sets alpha from
                	// the color's top byte, which was forced to 0xFF.
                	if(isTransparent) {
            			paint.setAlpha(style.fillAlpha);
                	}
        			
        			paint.setStyle(Paint.Style.FILL);
	                canvas.drawPath(transPath, paint);
        		}
        		
        		if(doStroke) {
        			final float outScale = baseScale * strokeScale;
                    paint.setStrokeWidth(outScale < 1.0F ? 1.0F : outScale);
                	if(isTransparent) {
            			paint.setAlpha(style.strokeAlpha);
                	}
        			paint.setStyle(Paint.Style.STROKE);
	                canvas.drawPath(transPath, paint);
        		}
        	}
        } catch(Error err) {
            System.err.println("Error rendering path");
        } catch(Exception ex) {
        	System.err.println("Exception rendering path");
        }

        canvas.restore();
	}

	@Override
	public int estimateSize() {
		int size = super.estimateSize();
		size += 8;
		
		if(path != null) {
			// For example, 100 points add 16 + 400 bytes on top of the 8 for this class's fields.
			size += 16 + (pointCount * 4);
		}

		return size;
	}
}
