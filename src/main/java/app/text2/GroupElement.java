/*
 * Draws a group of child nodes clipped to a rectangle and paths. When the render context has a
 * backing bitmap, the group renders off screen in horizontal strips. Children draw into one layer
 * and masking nodes into a second, whose green channel then sets the first layer's alpha before
 * each strip goes onto the target canvas. Without a backing bitmap, children draw straight onto
 * the target with the group's alphas passed down.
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

public class GroupElement extends VectorNode {
	public static final short KIND_NONE=0,KIND_STROKE=1,KIND_TEXT=2,KIND_DRAW=4,KIND_CLIP=8;
	public Vector<VectorNode> children;
	boolean opaqueBackground,visibleOnly; 
	public GroupElement(Rect2 bounds,int color,boolean opaqueBackground,boolean visibleOnly, 
			Rect2 clipBounds,Path clipPaths[],Vector<VectorNode> children) {
		super(bounds,color,clipBounds,clipPaths,null); 
		this.opaqueBackground=opaqueBackground;
		this.visibleOnly=visibleOnly;
		this.children=children;
	} 
	public static final boolean USE_OFFSCREEN=false; 
	@Override
	public void draw(RenderContext c) {  
		// A group whose bounds miss the context's scaled box draws nothing and skips the canvas
		// save.
		if(Rect2.intersects(bounds,c.scaledBox)==false) {
		} else {
			Canvas canvas=c.canvas;
			Paint paint=c.paint;
			paint.setXfermode(null);
			paint.setAlpha(255); 
			paint.setAntiAlias(true);
			paint.setColor(0xFF000000 | color);
			if(style!=null) { 
				applyStyle(paint,c);
			} 
			canvas.save();
			float scale=(float)c.scaleNumerator/(float)c.scaleDenominator;
			Matrix matrix=c.matrix;
			matrix.reset();
		    // Maps group coordinates to the canvas by scaling by numerator over denominator, then
		    // translating; with 3/2 and translate (10,0), x=4 becomes 16.
		    matrix.setScale(scale,scale); 
		    matrix.postTranslate(c.translateX,c.translateY);
			RectF clipRect=null;
			if(clipBounds!=null) {
				clipRect=clipBounds.toRectF(); 
				clipRect.left=clipRect.left*scale+c.translateX;
				clipRect.top=clipRect.top*scale+c.translateY;
				clipRect.right=clipRect.right*scale+c.translateX;
				clipRect.bottom=clipRect.bottom*scale+c.translateY;
				canvas.clipRect(clipRect);
			}
			if(clipPaths!=null) {
				// One Path is reused as the output of every transform, and each clipPath call
				// narrows the clip further.
				Path clipPath=new Path();
				for(int i=0,len=clipPaths.length;i<len;i++) {
					clipPaths[i].transform(matrix,clipPath);
					canvas.clipPath(clipPath);
				}
			}
			if(children!=null) {
				try {
					// The drawn area is the mapped bounds cut to the view box and clip rectangle,
					// then rounded out to whole pixels; an empty result draws nothing.
					RectF scaledBox=mapBounds(bounds,c); 
					scaledBox.intersect(c.viewBox.toRectF());
					if(clipRect!=null) scaledBox.intersect(clipRect);
					Rect scaledBounds=new Rect();
					scaledBox.roundOut(scaledBounds); 
					if(scaledBounds.right<=scaledBounds.left || scaledBounds.bottom<=scaledBounds.top) {
						
					} else {  
						if(c.bitmap!=null) {
							int maxPixels=250000,boxWidth=scaledBounds.right-scaledBounds.left;
							int boxHeight=scaledBounds.bottom-scaledBounds.top; 
							// Strips hold at most 250000 pixels, so a box 1000 wide and 600 high
							// gives strips of 250, 250 and 100 rows.
							int chunkHeight=Math.min(maxPixels/boxWidth,boxHeight);
							Bitmap clippedLayer=null;
							Canvas clippedCanvas=null;
							Paint clippedPaint=null;
							Vector<VectorNode> objects=getChildren();
							RenderContext clippedContext=null;
							if(objects!=null) {
								clippedLayer=Bitmap.createBitmap(boxWidth,chunkHeight,Bitmap.Config.ARGB_8888);
								clippedCanvas=new Canvas(clippedLayer);
								clippedPaint=new Paint(); 
								clippedContext=new RenderContext(clippedCanvas,clippedPaint,clippedLayer);  
								clippedContext.configure(c.scaleNumerator,c.scaleDenominator,c.translateX,c.translateY,c.viewBox,c.style);
								clippedCanvas.translate(-scaledBounds.left,-scaledBounds.top); 
							}  
							Bitmap superLayer=Bitmap.createBitmap(boxWidth,chunkHeight,Bitmap.Config.ARGB_8888);
							Canvas superCanvas=new Canvas(superLayer);
							Paint superPaint=new Paint(); 
							RenderContext superContext=new RenderContext(superCanvas,superPaint,superLayer,c.helper);  
							superContext.configure(c.scaleNumerator,c.scaleDenominator,c.translateX,c.translateY,c.viewBox,c.style);
							// Translating the layer canvases by the box origin lets children draw
							// in target coordinates; each finished strip moves them up by its
							// height.
							superCanvas.translate(-scaledBounds.left,-scaledBounds.top);
							Rect strip=new Rect(scaledBounds);  
							boolean cancelled=false;
							for(int top=0,len=children.size(),lastHeight=chunkHeight;top<boxHeight && !cancelled;) {
								chunkHeight=Math.min(chunkHeight,boxHeight-top);
								strip.top=scaledBounds.top+top;
								strip.bottom=strip.top+chunkHeight; 
								// Only the shorter last strip forces new layers of the smaller
								// height, and the old layers are recycled.
								if(chunkHeight!=lastHeight) {  
									if(objects!=null) { 
										clippedLayer.recycle();
										clippedLayer=Bitmap.createBitmap(boxWidth,chunkHeight,Bitmap.Config.ARGB_8888);
										clippedCanvas.setBitmap(clippedLayer);
									}
									superLayer.recycle();
									superLayer=Bitmap.createBitmap(boxWidth,chunkHeight,Bitmap.Config.ARGB_8888); 
									superCanvas.setBitmap(superLayer);
									lastHeight=chunkHeight;
								} 
								// Each strip's background is white when backgroundMode is 1 and
								// transparent for an opaqueBackground group. Otherwise the target
								// bitmap is drawn through the inverse of the target canvas matrix
								// so it lands under the children.
								if(c.style.backgroundMode==1) { 
									superLayer.eraseColor(0xFFFFFFFF);
								} else if(opaqueBackground || c.bitmap==null) {
									superLayer.eraseColor(0x00000000);
								} else {
									Matrix imageMatrix=new Matrix();
									c.canvas.getMatrix().invert(imageMatrix);  
									superContext.canvas.drawBitmap(c.bitmap, imageMatrix, null);
								} 
								for(int n=0;n<len && !cancelled;n++) {
									VectorNode child=children.elementAt(n); 
									child.draw(superContext);
									// The helper is polled after each child; on cancel the strip
									// is not composited and the loop ends without advancing top.
									cancelled=c.helper!=null?c.helper.isCancelled():false;
								} 
								if(!cancelled) { 
									if(!cancelled && objects!=null) { 
										// The mask layer restarts transparent, so pixels that no
										// mask node covers have green 0.
										clippedLayer.eraseColor(0x00000000);
										for(int n=0,l=objects.size();n<l;n++) {
											VectorNode object=objects.elementAt(n);
											if(object instanceof BitmapWidget) {
												BitmapWidget widget=(BitmapWidget)object;
												BitmapDecoder decoder=widget.imageSource;  
												Bitmap image;
												if(decoder!=null && (image=decoder.getBitmap())!=null) {
													RectF r2=mapBounds(widget.bounds,c);
													// The source rectangle spans getFrameY by getFrameX
													// and is stretched to fill the widget's mapped
													// bounds.
													RectF r1=new RectF(0f,0f,decoder.getFrameY(),decoder.getFrameX());
													Matrix imageMatrix=new Matrix();
													imageMatrix.setRectToRect(r1,r2,Matrix.ScaleToFit.FILL); 
													clippedCanvas.drawBitmap(image,imageMatrix,clippedPaint);
												}
											} else if(object instanceof MaskedPath) {
												MaskedPath maskedPath=(MaskedPath)object;
												maskedPath.draw(clippedContext);
											}
										} 
										int srcPixels[]=new int[boxWidth],dstPixels[]=new int[boxWidth]; 
										for(int i=0,height=chunkHeight;i<height;i++) {
											clippedLayer.getPixels(srcPixels,0,boxWidth,0,i,boxWidth,1);
											superLayer.getPixels(dstPixels,0,boxWidth,0,i,boxWidth,1);
											// A full green mask value keeps the pixel, transparent
											// pixels stay transparent, and any other green
											// replaces the alpha. Green 0x80 over an opaque pixel
											// yields alpha 0x80, and pixels the mask does not
											// cover become fully transparent.
											for(int j=0;j<boxWidth;j++) {
												// the mask's green channel becomes the alpha of non-transparent pixels
												if((srcPixels[j] & 0xFF00)==0xFF00) ; else if((dstPixels[j] & 0xFF000000)==0) ;
												else dstPixels[j]=((srcPixels[j] & 0xFF00)<<16) | (dstPixels[j] & 0x00FFFFFF); 
											}
											superLayer.setPixels(dstPixels,0,boxWidth,0,i,boxWidth,1); 
										}
									}
									canvas.drawBitmap(superLayer,null,strip,c.paint);
									if(clippedCanvas!=null) clippedCanvas.translate(0,-chunkHeight);
									superCanvas.translate(0,-chunkHeight);
									top+=chunkHeight;
								}
							}
							if(clippedLayer!=null) clippedLayer.recycle();
							superLayer.recycle();
						} else { 
							for(int n=0,len=children.size();n<len;n++) {
								VectorNode elem=children.elementAt(n);
								// Background mode 1 forces each child to blend mode 1 with full
								// fill and stroke alpha. Otherwise a group fill alpha other than
								// 255 passes down as a fraction, so 128 gives about 0.502.
								if(c.style.backgroundMode==1) { 
									elem.setBlendMode(1);
									elem.setFillAlpha(1.0);
									elem.setStrokeAlpha(1.0);
								} else if(style!=null && style.fillAlpha!=0xff) { 
									elem.setFillAlpha(((double)style.fillAlpha)/255);
									elem.setStrokeAlpha(((double)style.strokeAlpha)/255); 
								} 
								elem.draw(c);
							}
						}
					}
				} catch(Exception e) { 
					// Exceptions and Errors, including a failed bitmap allocation, only print a
					// message. The rest of the group is skipped, and the canvas is still restored
					// afterwards.
					System.out.println("GroupObj: Rendering Exception");
				} catch(Error e) {
					System.out.println("GroupObj: Rendering Error");
				}
			}
			canvas.restore(); 
		}
	} 
	/**
	 * Sums the child estimates; a group without children estimates 0 and adds nothing of its own.
	 */
	@Override
	public int estimateSize() {
		int size=0;
		if(children!=null) {
			for(int i=0,len=children.size();i<len;i++) {
				VectorNode vectorNode=children.elementAt(i);
				size+=vectorNode.estimateSize();
			}
		}
		return size;
	}
	/**
	 * Replaces the child list by reference, and the next draw reads it.
	 */
	public void setGroupChildren(Vector<VectorNode> children) {
		this.children=children;
	} 
}
