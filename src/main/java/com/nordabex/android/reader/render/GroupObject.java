/*
 * Renders a group of child shapes onto a page canvas, applying the group's clip rectangle and clip
 * paths in screen coordinates. With a page bitmap in the state, the group is drawn offscreen in
 * horizontal chunks. Each chunk gets a white, transparent or copied backdrop, the children render
 * into it, an optional mask built from image and path shapes sets its alpha, and the chunk is
 * drawn back over the page. Without a bitmap the children draw straight onto the state, with alpha
 * or blend settings pushed into them. canvas.save and restore bracket all clipping.
 */
package com.nordabex.android.reader.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.nordabex.android.reader.pdf.BitmapRenderer;

import java.util.Vector;

public final class GroupObject extends Shape {
	public Vector<Shape> children;
	private boolean isolated;

	public GroupObject(Rect2 rectangle, int colorSpace,
	                   boolean isolated,
	                   boolean knockout,
	                   Rect2 clip, Path[] clipPath,
	                   Vector<Shape> children) {

		// children is taken from the argument. While it is null, the group draws nothing.
		super(rectangle, 0, clip, clipPath, null);
		this.isolated = isolated;
		this.children = children;
	}

	/**
	 * Sums the children's own estimates; the group adds nothing, and a null or empty list gives 0.
	 */
	@Override
	public final int estimateSize() {

		int count = 0;

		if (children != null) {

			int pointCount = children.size();

			for (int i = 0; i < pointCount; i++)
				count += children.elementAt(i).estimateSize();
		}

		return count;
	}

	@Override
	public final void render(RenderState state) {

		// Returns before canvas.save, so a skipped group needs no matching restore.
		if (!Rect2.intersects(bounds, state.scaledBounds))
			return;

		/*******************************************************/
		// mirror color settings into the paint

		Canvas canvas = state.canvas;
		Paint paint = state.paint;

		// Resets the paint taken from state so settings left by earlier drawing don't carry over;
		// the color is forced opaque.
		paint.setXfermode(null);
		paint.setAlpha(255);
		paint.setAntiAlias(true);
		paint.setColor(0xff000000 | color);

		if (attrs != null)
			applyPaint(paint, state);
		/*******************************************************/

		Matrix matrix;

		canvas.save();

		float scaling = (float) state.zoomNum / (float) state.zoomDenom;

		// control transform object
		matrix = state.matrix;
		// Reuses state.matrix to map page units to screen: scale by zoomNum/zoomDenom, then shift
		// by the state offsets.
		matrix.reset();
		matrix.setScale(scaling, scaling);

		matrix.postTranslate(state.offsetX, state.offsetY);

		// last clip
		RectF clip = null;

		if (this.clip != null) {
			clip = this.clip.toRectF();

			// Maps the clip to screen the same way as matrix, e.g. left 10 at scaling 2 with
			// offsetX 5 becomes 25.
			clip.left = clip.left * scaling + state.offsetX;
			clip.top = clip.top * scaling + state.offsetY;
			clip.right = clip.right * scaling + state.offsetX;
			clip.bottom = clip.bottom * scaling + state.offsetY;

			canvas.clipRect(clip);
		}
		if (clipPaths != null) {
			int pathsNum = clipPaths.length;
			Path path = new Path();
			// Each clip path is transformed into one reused Path and intersected with the current
			// clip in turn.
			for (int p = 0; p < pathsNum; p++) {
				clipPaths[p].transform(matrix, path);
				canvas.clipPath(path);
			}
		}

		if (this.children != null) {
			try {

				// get display area for this shape on screen
				RectF intersectBox = toScreenRect(bounds, state);

				// clip this to the visible area
				intersectBox.intersect(state.clipBounds.toRectF());

				// clip this to the group clip if set
				if (clip != null)
					intersectBox.intersect(clip);

				Rect box = new Rect();
				// roundOut widens the box to whole pixels; an empty or inverted box means nothing
				// is visible, so nothing is drawn.
				intersectBox.roundOut(box);

				if (box.right > box.left && box.bottom > box.top) {

					if (state.bitmap != null) {
						/**
						 * Render in horizontal chunks of limited size
						 */
						int width = box.right - box.left;
						int height = box.bottom - box.top;
						// Caps each chunk near 250000 pixels, e.g. width 1000 and height 800 give
						// 250 rows, drawn as chunks of 250, 250, 250 and 50.
						int bitmapChunkLimit = Math.min(250000 / width, height);

						Vector<Shape> objects = null;

						/**
						 * readdObject is a mask whose green channel sets the
						 * alpha of the group
						 */
						Bitmap readdObject = null;
						Canvas runningCanvas = null;
						Paint runningPaint = null;
						RenderState runningState = null;

						// A non-null result from getChildren switches on masking, with a second
						// bitmap of the same chunk size kept for the mask.
						objects = getChildren();

						if (objects != null) {
							readdObject = Bitmap.createBitmap(width,
									bitmapChunkLimit, Bitmap.Config.ARGB_8888);

							runningCanvas = new Canvas(readdObject);
							runningPaint = new Paint();
							runningState = new RenderState(runningCanvas,
									runningPaint, readdObject);

							runningState.setTransform(
									state.zoomNum, state.zoomDenom,
									0, 0, state.clipBounds, state.attributes);

							// Both offscreen canvases shift by the box origin, so drawing at the
							// box's corner lands at pixel 0,0 of the chunk.
							runningCanvas
									.translate(-box.left, -box.top);
						}

						/**
						 * chunk the group is drawn into
						 */
						Bitmap bitmap2 = Bitmap.createBitmap(width,
								bitmapChunkLimit, Bitmap.Config.ARGB_8888);
						Canvas canvas2 = new Canvas(bitmap2);
						Paint paint2 = new Paint();
						PageRenderer2 renderer = state.renderer;

						RenderState newState = new RenderState(canvas2,
								paint2, bitmap2, renderer);

						newState.setTransform(state.zoomNum, state.zoomDenom, 0,
								0, state.clipBounds, state.attributes);

						canvas2.translate(-box.left, -box.top);

						// full sized area to write
						Rect fullDrawBox = new Rect(box);

						boolean endsInNextIteration = false;

						int drawY = 0;
						int chunkHeight = bitmapChunkLimit;
						// Stops when all rows are drawn or the renderer reports cancellation; a
						// cancelled chunk is never drawn back.
						while (drawY < height && !endsInNextIteration) {

							// use dynamic height rather than hardcoded limit
							// height in case we are on area right near end
							chunkHeight = Math.min(chunkHeight, height
									- drawY);

							fullDrawBox.top = box.top + drawY;
							fullDrawBox.bottom = fullDrawBox.top
									+ chunkHeight;

							// recreate bitmaps if needed
							if (bitmapChunkLimit != chunkHeight) {
								if (runningCanvas != null) {
									readdObject.recycle();
									readdObject = Bitmap.createBitmap(width,
											chunkHeight,
											Bitmap.Config.ARGB_8888);
									runningCanvas.setBitmap(readdObject);
								}

								bitmap2.recycle();
								bitmap2 = Bitmap.createBitmap(width,
										chunkHeight,
										Bitmap.Config.ARGB_8888);
								canvas2.setBitmap(bitmap2);
								bitmapChunkLimit = chunkHeight;
							}

							/**
							 * prepare background
							 */

							if (attrs != null && attrs.knockout == 1) {

								bitmap2.eraseColor(Color.WHITE);

							} else {
								if (this.isolated) {

									bitmap2.eraseColor(Color.TRANSPARENT);

								} else {
									// copy original image in this location

									if (state.bitmap != null) {

										// Copy original bitmap into chunk
										Matrix newMat = new Matrix();

										state.canvas.getMatrix().invert(newMat);
										newState.canvas.drawBitmap(state.bitmap,
												newMat, null);

									} else {
										bitmap2.eraseColor(Color.TRANSPARENT);
									}
								}
							}

							/**
							 * draw children into the chunk
							 */
							int objectCount = children.size();
							for (int obj = 0; obj < objectCount
									&& !endsInNextIteration; obj++) {

								Shape currentObject = children
										.elementAt(obj);

								currentObject.render(newState);

								// check still drawing
								if (!endsInNextIteration && renderer != null)
									endsInNextIteration = renderer.isCancelled();
							}

							/**
							 * copy group from bitmap and draw over
							 */
							if (!endsInNextIteration) {

								/**
								 * apply the mask to the chunk
								 */
								if (objects != null) {

									// The mask is cleared and redrawn for each chunk: images are
									// stretched into their screen rectangles and paths are
									// rendered through runningState.
									readdObject.eraseColor(Color.TRANSPARENT);

									int jj = objects.size();
									for (int ii = 0; ii < jj; ii++) {
										Shape xx = objects.elementAt(ii);

										if (xx instanceof ImageElement) {
											ImageElement ig = (ImageElement) xx;
											BitmapRenderer nextImage = ig.image;
											if (nextImage != null
													&& nextImage.getBitmap() != null) {
												RectF newRectangle = toScreenRect(
														ig.bounds, state);

												RectF oldRectangle = new RectF(
														0,
														0,
														nextImage.getBitmapWidth(),
														nextImage.getBitmapHeight());

												Matrix mm = new Matrix();

												mm.setRectToRect(oldRectangle,
														newRectangle,
														Matrix.ScaleToFit.FILL);

												Bitmap in = nextImage.getBitmap();

												runningCanvas.drawBitmap(in, mm,
														runningPaint);
											}

										} else if (xx instanceof PathShape) {
											((PathShape) xx).render(runningState);
										}
									}

									int[] maskPixels = new int[width];
									int[] groupPixels = new int[width];

									for (int ii = 0; ii < chunkHeight; ii++) {
										readdObject.getPixels(maskPixels, 0,
												width, 0, ii, width, 1);
										bitmap2.getPixels(groupPixels, 0, width,
												0, ii, width, 1);

										for (int jjj = 0; jjj < width; jjj++) {
											// The mask's green byte moves into the alpha byte of
											// each visible group pixel, e.g. green 0x80 gives
											// alpha 0x80. Full green leaves the pixel as is, and
											// uncovered mask pixels, green 0, hide it.
											int green = 0xff00 & maskPixels[jjj];
											// green channel of the mask becomes the alpha of non-transparent pixels
											if (green != 0xff00
													&& (0xff000000 & groupPixels[jjj]) != 0) {
												groupPixels[jjj] = green << 16
														| (0xffffff & groupPixels[jjj]);
											}
										}

										bitmap2.setPixels(groupPixels, 0,
												width, 0, ii, width, 1);
									}

								}

								// Scales the chunk into its place on the page; both canvases then
								// move up by chunkHeight so the next chunk's rows start at 0.
								state.canvas.drawBitmap(bitmap2, null,
										fullDrawBox, state.paint);

								// nudge drawing area on
								if (runningCanvas != null) {
									runningCanvas.translate(0,
											-chunkHeight);
								}

								canvas2.translate(0, -chunkHeight);

								// move drawXY
								drawY += chunkHeight;
							}
						}

						// Bitmaps are freed after the loop, including after cancellation.
						if (readdObject != null)
							readdObject.recycle();

						bitmap2.recycle();

					} else {

						/**
						 * for blending or transparency
						 */
						int objectCount = children.size();
						for (int xx = 0; xx < objectCount; xx++) {

							Shape currentObject = children.elementAt(xx);

							// Direct path: knockout forces blend mode 1 with full fill and stroke
							// alpha on each child. Otherwise a group fill alpha below 255, e.g.
							// 128 becoming about 0.5, is passed down together with the stroke
							// alpha.
							if (attrs != null && attrs.knockout == 1) {

								currentObject.setBlendMode(1);
								currentObject.setAlpha(1.0);
								currentObject.setStrokeAlpha(1.0);

							} else if (attrs != null && attrs.fillAlpha != 255) {
								currentObject.setAlpha(attrs.fillAlpha / 255.0);
								currentObject.setStrokeAlpha(attrs.strokeAlpha / 255.0);

							}

							currentObject.render(state);

						}

					}

				}

			} catch (Exception e) {
				// Any Exception or Error is printed and swallowed, and canvas.restore below still
				// runs.
				System.out.println("GroupObj: Rendering Exception");

			} catch (java.lang.Error e2) {
				System.out.println("GroupObj: Rendering Error");
			}
		}

		canvas.restore();
	}

}
