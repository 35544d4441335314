/*
 * Turns finger gestures into Stroke objects and draws pages through a PageManager. onTouch maps
 * each screen point through the inverse of viewMatrix into page coordinates, then builds, reshapes
 * or moves currentShape according to mode. On ACTION_UP, freehand, line and template shapes are
 * handed to the engine through applyShapeTransform and may be reported to the DrawCallback as SVG.
 * onDraw paints the page background, asks the engine for its frame, draws in-progress shapes and
 * advances animations queued by addAnimatedShape, which animHandler grows node by node.
 * updateWindowSize fixes scale, offsets and viewMatrix before drawing, and release frees the
 * engine, lists and bitmaps.
 */
package com.nordabex.android.draw;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.download.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.nordabex.android.student.R;

/**
 * Abstract base. The constructor hands itself to the engine cast to PagedScrollView and reads
 * display metrics through an Activity, so each concrete subclass must be a PagedScrollView created
 * with an Activity context.
 */
public abstract class DrawView extends View implements View.OnTouchListener {
	/**
	 * Page-space origin; onDraw maps it through viewMatrix to find the top-left corner of the page
	 * rectangle.
	 */
	private final static PointF ZERO_POINT = new PointF(0, 0);

	private DrawCallback callback;

	boolean touchActive;

	/**
	 * Grey outline paint, created lazily by drawAllShapes or drawShape on first need and reused
	 * afterwards.
	 */
	private Paint selectionPaint;

	/**
	 * Page-space point of the last ACTION_DOWN; NEWSHAPE uses it as the anchor when it scales the
	 * template during move and up.
	 */
	private PointF downPoint;

	/**
	 * Template that NEWSHAPE copies and scales; the setModeNewShape methods set it, and it must be
	 * non-null before a NEWSHAPE gesture starts.
	 */
	private Stroke shapeTemplate;

	/**
	 * Previous touch in page coordinates, the reference for drag thresholds and for the translate,
	 * stretch and rotate deltas; null until the first ACTION_DOWN.
	 */
	private PointF lastPoint;

	/**
	 * When true, updateWindowSize fits the viewport to the view's own size instead of the fixed
	 * 1024 by 768 page.
	 */
	private boolean sizeKnown;

	/**
	 * Screen offsets of the letterboxed page, computed in fitViewport and applied as translations
	 * when strokes are drawn.
	 */
	private float offsetX;

	private float offsetY;

	/**
	 * 0 makes a new line an ordinary Stroke; any other value builds an ArrowShape with this mode.
	 */
	private int lineMode;

	/**
	 * Page extent in page units; its mapped corner bounds the background rectangle in onDraw.
	 */
	private PointF pageSize = new PointF(1024, 768);

	private int strokeWidth = 4;

	private boolean dashedLine = false;

	/**
	 * Copied into each new freehand stroke's eraseMode; with 1 the stroke takes its fill from the
	 * background colour.
	 */
	protected int penType = 0; // 0笔 1橡皮

	/**
	 * Each message here only triggers postInvalidate; drawAllShapes uses it to retry a frame one
	 * second after the engine throws.
	 */
	private Handler invalidateHandler;

	private Handler animHandler;

	/**
	 * Setters replace an incoming -1 with -2 before storing; onDraw reads the top byte as alpha to
	 * choose the surround colour.
	 */
	protected int backgroundColor = -2;

	/**
	 * Cleared after the first window-focus change, so sizing and onReady run once.
	 */
	private boolean firstSetup = true;

	/**
	 * Display density. It scales the touch thresholds so they cover about the same physical
	 * distance on any screen.
	 */
	private int screenDpi = 96;

	/**
	 * Cells per side of the splash grid; also used to round the splash size down to a multiple of
	 * itself.
	 */
	private int gridSize = 32;

	/**
	 * Splash grid cells (Point) still shown during SPLASH_OUT; each frame removes a batch, and an
	 * empty list ends the splash.
	 */
	private ArrayList splashPoints = new ArrayList();

	private int penColor = Color.BLUE;

	private int fillColor = Color.BLACK;

	private boolean initialized = false;

	/**
	 * Shapes being edited on screen. Finished freehand, line and template shapes are removed on
	 * ACTION_UP after they go to the engine, while DRAW paths stay here.
	 */
	ArrayList shapes = new ArrayList();

	/**
	 * Animations in start order; drawAllShapes removes each one once it is finished.
	 */
	private List<PendingAnimation> animQueue = new ArrayList<>();

	/**
	 * Shape that gestures and colour setters act on; its points, controlPoints1, controlPoints2
	 * and commands are parallel lists indexed by node.
	 */
	protected Stroke currentShape = new Stroke();

	/**
	 * Page-to-screen scale from fitViewport, also passed to new freehand and arrow shapes.
	 */
	private float scale = 1;

	/**
	 * Starts in the splash; the constructor's delayed task and the first touch both move it on
	 * toward FREEHAND.
	 */
	EditMode mode = EditMode.SPLASH_IN;

	private float touchX = 0;

	private float touchY = 0;

	/**
	 * Maps page coordinates to screen; onTouch uses its inverse to convert touches.
	 */
	private Matrix viewMatrix = new Matrix();

	private boolean drawAxis = false;

	private float textSize = 24;

	private float[] matrixValues = new float[9];

	/**
	 * Raised by 5 on each SPLASH_IN frame and capped at 255.
	 */
	private int splashAlpha = 0;

	private Rect srcRect = new Rect();

	private Rect dstRect = new Rect();

	/**
	 * Set once a SELECT or SELECTPOINTS move passes the distance threshold, so small jitter after
	 * touch-down moves nothing.
	 */
	private boolean dragging = false;

	private int savedIndex = 0;

	/**
	 * Weights how NEWSHAPE places the scaled template. With 1, a drag of 100 units gives kx = 100
	 * * 0.5 = 50, and the template moves to downPoint.x + 50, the midpoint of the drag.
	 */
	private float stretchFactor = 1;

	private boolean sizeChanged = false;

	private float eraserSize = 25;

	/**
	 * Index of currentShape in shapes, or -1 when nothing is selected.
	 */
	protected int selectedIndex = 0;

	/**
	 * Placeholder that currentShape points to when no shape is selected, so setters still have a
	 * target.
	 */
	private Stroke tempShape = new Stroke();

	private int pointIndex = 0;

	/**
	 * Node edit kind copied from currentShape.mode: 0 moves the node with both handles, 1 moves
	 * its controlPoints2 handle, 2 moves the next node's controlPoints1 handle.
	 */
	private int pointMode = 0;

	private int pendingSteps = 0;

	/**
	 * Set after a DRAW path closes, so the next ACTION_DOWN starts a new Stroke instead of
	 * extending the closed one.
	 */
	private boolean startNewPath = false;

	/**
	 * Axis lock for STRETCH_XY: 0 scales both axes, 1 scales x only, 2 scales y only; chosen on
	 * touch-down.
	 */
	private int stretchAxis = 0;

	/**
	 * Pivot for stretch and rotate, captured once per gesture on ACTION_DOWN.
	 */
	private PointF origin;

	private Matrix splashMatrix;

	private Paint splashPaint;

	/**
	 * Posting redrawTask with a 1 ms delay drives the splash animation one frame at a time.
	 */
	private Handler redrawHandler;

	private Runnable redrawTask;

	private Paint clearPaint;

	/**
	 * Cursor images drawn at the tip of the shape being animated; release recycles them.
	 */
	private Bitmap penBitmap;

	private Bitmap eraserBitmap;

	/**
	 * Holds committed pages and images and renders the page frame.
	 */
	PageManager engine;

	/**
	 * Host hooks. onBitmapDrawn and onShapeChanged receive new content with the page origin (step
	 * * 1024, page * 768), isBusy gates isDrawingFreehand, and onReady fires after the first
	 * sizing.
	 */
	public interface DrawCallback {
		void onBitmapDrawn(Bitmap bitmap, float x, float y, float pageX, float pageY);

		void onShapeChanged(Stroke stroke, float pageX, float pageY, String shapeData);

		boolean isBusy();

		void onReady();
	}

	/**
	 * Each Handler created here binds to the calling thread's Looper, so the view must be built on
	 * a thread that has one, normally the UI thread.
	 */
	public DrawView(Context context, String tempDir) {
		super(context);
		final DrawView This = this;
		invalidateHandler = new Handler() {
			@Override
			public final void handleMessage(Message msg) {
				This.postInvalidate();
			}
		};
		// Each message grows an animation's target shape from its source and reposts itself until
		// the two have the same number of nodes or the delay drops to zero.
		animHandler = new Handler() {
			@Override
			public final void handleMessage(Message msg) {
				PendingAnimation animState = (PendingAnimation) msg.obj;
				Stroke fullShape = animState.sourceShape;
				Stroke partialShape = animState.targetShape;
				if (fullShape.points.size() > partialShape.points.size()) {
					// Ordinary strokes reveal one node per frame. Eraser strokes reveal at least 3
					// nodes or a thirtieth of the total, so 300 nodes give max(3, 10) = 10 per
					// frame, about 30 frames.
					int pointsPerFrame = 1;
					if (partialShape.eraseMode == 1) {
						pointsPerFrame = Math.max(3,
								(int) (fullShape.points.size() / 30));
						Logger.debug("bview anim eraser step " + pointsPerFrame);
					}
					int currentSize = partialShape.points.size();
					// A zero delay copies all remaining nodes at once. With 5 of 40 nodes shown,
					// delay 1 gives a target of 6 and delay 0 gives 40.
					int targetSize = Math.min(animState.delayMillis > 0 ? currentSize
							+ pointsPerFrame : fullShape.points.size(),
							fullShape.points.size());
					for (int i = currentSize; i < targetSize; i++) {
						partialShape.points.add(fullShape.points.get(i));
						partialShape.controlPoints2
								.add(fullShape.controlPoints2.get(i));
						partialShape.controlPoints1
								.add(fullShape.controlPoints1.get(i));
						partialShape.commands.add(fullShape.commands.get(i));
					}
					// Finished animations stay queued here; drawAllShapes commits and removes
					// them.
					if (animState.delayMillis > 0) {
						This.scheduleAnimation(animState);
					} else {
						animState.finished = true;
					}
				} else {
					animState.finished = true;
				}
				This.postInvalidate();
			}
		};
		new HashMap<>();
		int[] palette = { Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
				Color.BLUE, Color.MAGENTA, -2, Color.BLACK, 0 };
		// Touches go to this view's own onTouch.
		setOnTouchListener(this);
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inScaled = false;
		viewMatrix.reset();
		this.splashMatrix = new Matrix();
		splashMatrix.reset();
		this.splashPaint = new Paint();
		this.redrawHandler = new Handler();
		this.redrawTask = new Runnable() {
			@Override
			public final void run() {
				This.invalidate();
			}
		};

		this.clearPaint = new Paint();
		this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

		// After two seconds the splash starts fading out, unless a touch has already moved the
		// mode past SPLASH_IN.
		this.redrawHandler.postDelayed(new Runnable() {
			@Override
			public final void run() {
				if (This.mode == EditMode.SPLASH_IN) {
					This.mode = EditMode.SPLASH_OUT;
				}
				This.invalidate();
			}
		}, 2000);

		// The cast fails for any context that is not an Activity.
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) getContext()).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		screenDpi = metrics.densityDpi;
		penBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.wb_pen_default);
		eraserBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.wb_eraser_default);
		// The engine receives this view as a PagedScrollView, which is why subclasses must extend
		// that type.
		engine = new PageManager(tempDir);
		engine.setShapeView((PagedScrollView) this);
	}

	/**
	 * -1 is stored as -2; after setting the view background, the engine is asked to schedule a
	 * redraw.
	 */
	public final void setBackgroundColor2(int color) {
		this.backgroundColor = color == -1 ? -2 : color;
		setBackgroundColor(backgroundColor);
		if (engine != null) {
			engine.scheduleInvalidate();
		}
	}

	/**
	 * Replaces the RGB part of backgroundColor and keeps its alpha, first passing a fully
	 * transparent value through withAlpha with 255. For example, background 0x40FFFFFF with color
	 * 0xFF123456 gives 0x40123456.
	 */
	public final void setPenColor(int color) {
		if (isTransparent(this.backgroundColor)) {
			this.backgroundColor = SvgParser
					.withAlpha(this.backgroundColor, 255);
		}
		this.backgroundColor = combineAlphaAndRgb(this.backgroundColor,
				color == -1 ? -2 : color);
		setBackgroundColor(this.backgroundColor);
		if (engine != null) {
			engine.scheduleInvalidate();
		}
	}

	/**
	 * Same colour update as setPenColor, but it redraws only this view and does not ask the
	 * engine.
	 */
	public final void setPenColorAndRedraw(int color) {
		if (isTransparent(this.backgroundColor)) {
			this.backgroundColor = SvgParser
					.withAlpha(this.backgroundColor, 255);
		}
		this.backgroundColor = combineAlphaAndRgb(this.backgroundColor,
				color == -1 ? -2 : color);
		setBackgroundColor(this.backgroundColor);
		invalidate();
	}

	/**
	 * Writes the RGB into currentShape.fillColor, keeping its alpha, and stores the result in
	 * penColor, which new shapes use as their fill base.
	 */
	public final void setShapeColor(int color) {
		if (isTransparent(this.currentShape.fillColor)) {
			this.currentShape.fillColor = SvgParser.withAlpha(
					this.currentShape.fillColor, 255);
		}
		this.penColor = this.currentShape.fillColor = combineAlphaAndRgb(
				this.currentShape.fillColor, color == -1 ? -2 : color);
		boolean closed = this.currentShape.closed;
		invalidate();
	}

	/**
	 * Alpha byte from the first argument and the low 24 bits from the second; for example
	 * (0x80AABBCC, 0xFF112233) gives 0x80112233. The work is done in long with masks and cast back
	 * to int.
	 */
	private static int combineAlphaAndRgb(int alpha, int rgb) {
		return (int) (((long) alpha & 0xff000000L)
				| ((long) rgb & 0x00FFFFFFL));
	}

	/**
	 * Writes the RGB into currentShape.strokeColor, keeping its alpha, and stores the result in
	 * fillColor, which new shapes take as their stroke colour.
	 */
	public final void setShapeFillColor(int color) {
		if (isTransparent(this.currentShape.strokeColor)) {
			this.currentShape.strokeColor = SvgParser.withAlpha(
					this.currentShape.strokeColor, 255);
		}
		this.fillColor = this.currentShape.strokeColor = combineAlphaAndRgb(
				this.currentShape.strokeColor, color == -1 ? -2 : color);
		boolean filled = this.currentShape.filled;
		invalidate();
	}

	/**
	 * NEWSHAPE with circlePath as the template.
	 */
	public void setModeNewShape() {
		mode = EditMode.NEWSHAPE;
		shapeTemplate = ShapePaths.circlePath;
		invalidate();
	}

	public void setModeFreehand() {
		mode = EditMode.FREEHAND;
		invalidate();
	}

	/**
	 * Solid line; lineMode 0 makes ACTION_DOWN create an ordinary Stroke.
	 */
	public void setModeNewLine() {
		mode = EditMode.NEWLINE;
		dashedLine = false;
		lineMode = 0;
		invalidate();
	}

	/**
	 * Like setModeNewLine, but ACTION_DOWN gives each new line the dash pattern 10,10.
	 */
	public void setModeNewLineDashed() {
		mode = EditMode.NEWLINE;
		dashedLine = true;
		lineMode = 0;
		invalidate();
	}

	/**
	 * lineMode 1, which ACTION_DOWN turns into an ArrowShape.
	 */
	public void setModeNewLineGrid() {
		mode = EditMode.NEWLINE;
		dashedLine = false;
		lineMode = 1;
		invalidate();
	}

	/**
	 * Drops the selection: selectedIndex becomes -1 and currentShape falls back to tempShape.
	 */
	private void clearSelection(PointF point) {
		selectedIndex = -1;
		currentShape = tempShape;
		for (int i = 0; i < this.shapes.size(); i++) {
			this.shapes.get(i);
			Stroke.hitTest();
		}
	}

	public void setModeNewShapeRect() {
		mode = EditMode.NEWSHAPE;
		shapeTemplate = ShapePaths.squarePath;
		invalidate();
	}

	public void setModeNewShapeOval() {
		mode = EditMode.NEWSHAPE;
		shapeTemplate = ShapePaths.trianglePath;
		invalidate();
	}

	/**
	 * Draws one frame in this order: the engine's pages, every shape in shapes, unfinished
	 * animations with a pen or eraser cursor, and then a commit of animated shapes to the engine.
	 */
	private void drawAllShapes(Canvas canvas, boolean debug, Matrix viewMatrix) {

		// If the engine throws, onDraw still completes, and invalidateHandler retries the frame
		// one second later.
		try {
			engine.drawFrame(canvas, this.getScrollY());
		} catch (Exception e) {
			invalidateHandler.sendEmptyMessageDelayed(0, 1000);
			if (AppConstants.debug)
				Logger.debug("drawAllShapes", e);
		}
		// draw all shapes with transform
		for (int i = 0; i < this.shapes.size(); i++) {
			Stroke shape = (Stroke) this.shapes.get(i);
			if (AppConstants.debug) {
				Logger.debug("drawAllShapes " + i + " " + shape.pathType + " "
						+ shape.yOffset + " " + shape.points.size() + " "
						+ shape.toString());
			}
			drawShape(canvas, viewMatrix, shape);
			// While the current stroke is an eraser, a grey circle of the pen width is drawn at
			// lastPoint for each shape drawn.
			if (currentShape.eraseMode == 1) {
				if (selectionPaint == null) {
					selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
					selectionPaint.setColor(0xFF888888);
					selectionPaint.setStyle(Paint.Style.STROKE);
				}
				canvas.save();
				canvas.translate(offsetX, offsetY + currentShape.yOffset);
				canvas.scale(scale, scale);
				canvas.drawCircle(lastPoint.x, lastPoint.y, strokeWidth / 2,
						selectionPaint);
				canvas.restore();
			}
		}
		// draw the shapes that are still being animated
		Stroke animShape = null;
		for (int i = 0; i < animQueue.size(); i++) {
			PendingAnimation animState = animQueue.get(i);
			if (!animState.finished) {
				animShape = animState.targetShape;
				drawShape(canvas, viewMatrix, animShape);
			}
		}
		// Only the last unfinished animation gets a cursor. The pen image is raised by its own
		// height so its bottom edge sits on the tip, and the eraser image has its top-left corner
		// on the tip.
		if (animShape != null) {
			int lastIndex = animShape.points.size() - 1;
			if (lastIndex >= 0) {
				PointF point = Stroke.transformPoint(
						(PointF) animShape.points.get(lastIndex), viewMatrix);
				if (animShape.eraseMode == 1) {
					canvas.drawBitmap(eraserBitmap, point.x, point.y
							+ animShape.yOffset, new Paint());
				} else {
					canvas.drawBitmap(penBitmap, point.x, point.y
							+ animShape.yOffset - penBitmap.getHeight(),
							new Paint());
				}
			}
		}
		boolean changed = false;
		// The loop runs backwards so that remove(i) does not shift entries still to be visited.
		for (int i = animQueue.size() - 1; i >= 0; i--) {
			PendingAnimation animState = animQueue.get(i);
			// Eraser animations are pushed to the engine on every frame so partial erasing shows
			// at once; other animations are pushed only when finished.
			if (animState.finished || animState.targetShape.eraseMode == 1) {
				changed = true;

				animState.targetShape.yOffset = 0; // reset offset added in
													// animation
				engine.addShapeToPage(animState.targetShape, animState.startIndex);
				if (animState.targetShape.eraseMode == 1) {
					// yOffset was zeroed so the engine receives page-relative points; it is
					// restored for eraser strokes, which keep drawing while they animate.
					animState.targetShape.yOffset = dpToPx(animState.startIndex);
				}
				if (animState.finished) {
					// animation finished
					this.animQueue.remove(i);
				}
			}
		}
		// Another frame is requested whenever shapes were committed during this one.
		if (changed) {
			postInvalidate();
		}
	}

	/**
	 * Eraser strokes are not drawn here. Other shapes are drawn through viewMatrix, and freehand
	 * or non-zero-index shapes are first shifted by the page offsets plus their yOffset.
	 * Exceptions are logged, so one bad shape does not stop the frame.
	 */
	private void drawShape(Canvas canvas, Matrix viewMatrix, Stroke shape) {
		try {
			if (shape.eraseMode == 1) {
				if (selectionPaint == null) {
					selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
					selectionPaint.setColor(0xFF888888);
					selectionPaint.setStyle(Paint.Style.STROKE);
				}
			} else {
				if (shape.pathType == EditMode.FREEHAND || shape.index != 0) {
					canvas.save();
					canvas.translate(offsetX, offsetY + shape.yOffset);
				}
				shape.draw(canvas, viewMatrix, false);
				if (shape.pathType == EditMode.FREEHAND || shape.index != 0) {
					canvas.restore();
				}
			}
		} catch (Exception e) {
			Logger.debug("DRAW exception: ", e);
		}
	}

	/**
	 * True when the colour, read as unsigned, is below 0x00FFFFFF, which requires a zero alpha
	 * byte. For example, 0x00123456 is transparent, while 0x01000000 and 0x00FFFFFF are not.
	 */
	private static boolean isTransparent(int color) {
		return ((long) color & 0xFFFFFFFFL) < 0x00FFFFFF;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Top byte of backgroundColor read as alpha: 0x80FFFFFF gives 0x80 = 128 and a faint
		// surround, while 0xFF-alpha colours give 255 and an opaque grey.
		int alphaNum = Math.min(255,
				(int) (((long) backgroundColor & 0xFFFFFFFFL) / 0x1000000));
		if (alphaNum < 255) {
			canvas.drawColor(0x19E6E6E6);
		} else {
			canvas.drawColor(0xFFE6E6E6);
		}
		if (com.edmodo.cropper.a.a_2.c_6()) {
			canvas.drawColor(0xFF4F545E);
		}
		new Paint();
		Paint fillPaint = new Paint();
		fillPaint.setColor(backgroundColor);
		fillPaint.setStyle(Paint.Style.FILL);
		// Page corners mapped to the screen. Adding getScrollY cancels the canvas scroll, so the
		// page rectangle stays in place while the view scrolls.
		PointF topLeft = Stroke.transformPoint(ZERO_POINT, viewMatrix);
		PointF bottomRight = Stroke.transformPoint(pageSize, viewMatrix);
		fillPaint.setColor(0x88000000);
		fillPaint.setColor(backgroundColor);
		canvas.drawRect(topLeft.x, topLeft.y + getScrollY(), bottomRight.x,
				bottomRight.y + getScrollY(), fillPaint);
		Paint borderPaint = new Paint();
		borderPaint.setColor(0xFF000000);
		borderPaint.setStyle(Paint.Style.STROKE);
		Paint gridPaint = new Paint();
		gridPaint.setColor(0x44000000);
		gridPaint.setStyle(Paint.Style.STROKE);

		drawAllShapes(canvas, false, viewMatrix);

		if (mode == EditMode.SPLASH_IN) {
			// Splash size is the longer view side rounded down to a multiple of gridSize, so 1100
			// with gridSize 32 gives 1088. It is scaled from a 512-unit source and centred.
			int size = Math.max(getWidth(), getHeight());
			size = size / gridSize * gridSize;
			splashMatrix.reset();
			splashMatrix.postScale(size / 512.f, size / 512.f);
			splashMatrix.postTranslate(getWidth() / 2 - size / 2, getHeight()
					/ 2 - size / 2);
			splashPaint.setAlpha(splashAlpha);
			splashAlpha = Math.min(255, splashAlpha + 5);
			// Keeps requesting frames while the splash fades in.
			redrawHandler.postDelayed(redrawTask, 1);
		}

		if (mode == EditMode.SPLASH_OUT) {
			int size = Math.max(getWidth(), getHeight());
			size = size / gridSize * gridSize;
			splashMatrix.reset();
			splashMatrix.postScale(size / 512.f, size / 512.f);
			splashMatrix.postTranslate(getWidth() / 2 - size / 2,
					getHeight() / 2 - size / 2);
			int splashSize = 512;
			int sw = getWidth();
			int sh = getHeight();
			// A source cell spans 512 / gridSize = 16 units and a screen cell spans size /
			// gridSize pixels.
			int swGrid = splashSize / gridSize;
			int shGrid = splashSize / gridSize;
			int dwGrid = size / gridSize;
			int dhGrid = size / gridSize;
			int oldx = sw / 2 - size / 2;
			int oldy = sh / 2 - size / 2;
			for (int i = 0; i < splashPoints.size(); i++) {
				Point point = (Point) splashPoints.get(i);
				int x = point.x;
				int y = point.y;
				srcRect.set(x * swGrid, y * shGrid, (x + 1) * swGrid,
						(y + 1) * shGrid);
				dstRect.set(x * dwGrid + oldx, y * dhGrid + oldy, (x + 1)
						* dwGrid + oldx, (y + 1) * dhGrid + oldy);
			}

			// Removes gridSize squared / 50 cells per frame, which is 20 for gridSize 32, so 1024
			// cells take 52 frames.
			for (int i = 0; i < gridSize * gridSize / 50; i++) {
				if (splashPoints.size() > 0)
					splashPoints.remove(splashPoints.size() - 1);
			}
			// When no cells remain, the splash ends and freehand drawing begins.
			if (splashPoints.size() != 0) {
				redrawHandler.postDelayed(redrawTask, 1);
			} else {
				setModeFreehand();
			}
		}

	}

	/**
	 * True only in FREEHAND with penType 1 and a callback that is present and not busy.
	 */
	protected final boolean isDrawingFreehand() {
		return mode == EditMode.FREEHAND && penType == 1 && callback != null
				&& !callback.isBusy();
	}

	/**
	 * Maps the touch into page space through the inverse of viewMatrix and dispatches on action
	 * and mode. Every event is consumed, since each path returns true.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		touchX = event.getX();
		touchY = event.getY();
		Matrix inverseMatrix = new Matrix();
		viewMatrix.invert(inverseMatrix);
		PointF point = new PointF(touchX, touchY);

		PointF pointTransformed = Stroke.transformPoint(point, inverseMatrix);

		invalidate();
		// A separate copy, because pointTransformed itself is stored into shapes and lastPoint.
		PointF pointNoCopy = new PointF(pointTransformed.x, pointTransformed.y);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Any touch cuts the splash short.
			if (mode == EditMode.SPLASH_IN || mode == EditMode.SPLASH_ON
					|| mode == EditMode.SPLASH_OUT) {
				setModeFreehand();
			}

			if (this.mode == EditMode.SELECT) {
				clearSelection(pointNoCopy);
				dragging = false;
				lastPoint = pointTransformed;
				return true;
			} else {
				lastPoint = pointTransformed;
				downPoint = pointTransformed;
			}
			if (this.mode == EditMode.DRAW) {
				// When a DRAW path is extended, the new node's incoming handle mirrors the
				// previous node's outgoing handle about that node for a smooth join; node (10,10)
				// with handle (6,8) gives (14,12).
				if (!startNewPath && currentShape.points.size() > 0) {
					// start a new node:
					PointF lastPt = (PointF) currentShape.points
							.get(currentShape.points.size() - 1);
					PointF before = (PointF) currentShape.controlPoints2
							.get(currentShape.controlPoints2.size() - 1);
					currentShape.controlPoints1
							.add(new PointF(
									lastPt.x + (lastPt.x - before.x) * 1.0f,
									lastPt.y + (lastPt.y - before.y) * 1.0f));
					currentShape.commands.add('C');
				} else {
					// The first node of a new DRAW path gets an M command and a (0,0) incoming
					// handle, which keeps the four node lists the same length.
					startNewPath = false;
					shapes.add(new Stroke());
					this.selectedIndex = shapes.size() - 1;
					currentShape = (Stroke) shapes.get(selectedIndex);
					currentShape.controlPoints1.add(new PointF(0f, 0f));
					currentShape.commands.add('M');
					currentShape.fillColor = SvgParser.withAlpha(penColor, 0);
					currentShape.strokeColor = this.fillColor;
					currentShape.strokeWidth = strokeWidth;
					currentShape.capIndex = 0;
				}
				// The node starts with its outgoing handle on itself; ACTION_MOVE then pulls the
				// handle away.
				currentShape.points.add(pointTransformed);
				currentShape.controlPoints2.add(pointTransformed);
			}

			if (mode == EditMode.ZOOM) {
				// ZOOM scales the view by the current scale about the touched point.
				Matrix m = new Matrix();
				m.setScale(scale, scale, pointTransformed.x, pointTransformed.y);
				viewMatrix.preConcat(m);
				invalidate();
			}
			// A line starts as a zero-length segment at the touch; moves and ACTION_UP replace its
			// last point.
			if (this.mode == EditMode.NEWLINE) {
				if (lineMode == 0) {
					currentShape = new Stroke();
					currentShape.pathType = mode;
				} else {
					currentShape = new ArrowShape(scale, lineMode);
					currentShape.pathType = mode;
				}

				currentShape.fillColor = SvgParser.withAlpha(penColor, 0);
				currentShape.strokeColor = this.fillColor;
				currentShape.strokeWidth = strokeWidth;
				currentShape.capIndex = 0;

				// yOffset places the shape on the current page, one screenHeight per page index.
				currentShape.yOffset = dpToPx(engine.getPageIndex());
				shapes.add(currentShape);
				selectedIndex = shapes.size() - 1;
				currentShape.moveTo(pointTransformed);
				currentShape.lineTo(pointTransformed);
				if (dashedLine) {
					currentShape.dashPattern = "10,10";
				}
				return true;
			}

			// A freehand stroke takes its fill from penColor passed through withAlpha with 0. An
			// eraser stroke takes it from backgroundColor instead, so erasing paints with the page
			// colour.
			if (mode == EditMode.FREEHAND) {
				currentShape = new FreehandPathView(scale, offsetX, offsetY);
				currentShape.fillColor = SvgParser.withAlpha(penColor, 0);
				currentShape.strokeColor = this.fillColor;
				currentShape.strokeWidth = strokeWidth;
				currentShape.capIndex = 0;
				currentShape.yOffset = dpToPx(engine.getPageIndex());
				currentShape.eraseMode = this.penType;
				if (currentShape.eraseMode == 1) {
					currentShape.fillColor = SvgParser
							.withAlpha(backgroundColor, 0);
				}
				shapes.add(currentShape);
				selectedIndex = shapes.size() - 1;
				currentShape.moveTo(pointTransformed);
				return true;
			}
			if (this.mode == EditMode.NEWSHAPE) {
				float kx = 1;
				float ky = 1;
				// The template is placed at scale 1 at the touch point; ACTION_MOVE replaces it
				// with a copy scaled to the drag.
				currentShape = shapeTemplate.scaled(kx, ky);
				currentShape.translate(new PointF(pointTransformed.x,
						pointTransformed.y));
				currentShape.fillColor = this.penColor;
				currentShape.strokeColor = this.fillColor;
				currentShape.strokeWidth = strokeWidth;
				currentShape.capIndex = 0;

				currentShape.yOffset = dpToPx(engine.getPageIndex());
				shapes.add(currentShape);
				selectedIndex = shapes.size() - 1;
			}
			if (this.mode == EditMode.SELECTPOINTS) {
				// The start node comes from Stroke.getDefaultOffset, and updateSubpathBounds fills
				// subpathClosed and subpathEnd, which the stepping below uses.
				if (currentShape.points.size() > 0) {
					pointIndex = Stroke.getDefaultOffset();
					currentShape.updateSubpathBounds(pointIndex);
					pointMode = currentShape.mode;
					if (pointMode == 2) {
						// step back to the previous node, wrapping inside a
						// closed subpath
						if (currentShape.subpathClosed) {
							// In a closed subpath, stepping back from its M wraps to the node
							// before subpathEnd, and stepping back from the node right after M
							// wraps to subpathEnd.
							if (((Character) currentShape.commands.get(pointIndex))
									.charValue() == 'M') {
								pointIndex = Math.max(0,
										currentShape.subpathEnd - 1);
							} else if (pointIndex > 0
									&& ((Character) currentShape.commands
											.get(pointIndex - 1)).charValue() == 'M') {
								pointIndex = currentShape.subpathEnd;
							} else {
								pointIndex = Math.max(0, pointIndex - 1);
							}
						} else {
							pointIndex = Math.max(0, pointIndex - 1);
						}
					}

					// Moving a node waits for the drag threshold; handle modes start dragging at
					// once.
					if (pointMode == 0) {
						dragging = false;
					} else {
						dragging = true;
					}
				}
			}
			if (this.mode == EditMode.MOVEGRADIENT) {
				boolean closed = currentShape.closed;
				boolean filled = currentShape.filled;
			}
			// Stretch and rotate work around the centre of the shape as it is when the finger
			// goes down.
			if (mode == EditMode.STRETCH || mode == EditMode.STRETCH_XY || mode == EditMode.ROTATE) {
				origin = shapeCenter();
			}
			// Axis lock from the direction of the touch as seen from origin. Within 22.5 degrees
			// (PI * 0.125) of horizontal it locks to x, and near vertical it locks to y. For
			// example, offset (10, 2) is about 11 degrees, so stretchAxis becomes 1.
			if (mode == EditMode.STRETCH_XY) {
				PointF toPoint = new PointF(pointTransformed.x - origin.x,
						pointTransformed.y - origin.y);
				stretchAxis = 0;
				if (!(toPoint.x == 0 && toPoint.y == 0)) {
					if (Math.abs(Math.atan2(toPoint.y, toPoint.x)) < Math.PI * 0.125) {
						stretchAxis = 1;
					}
					if (Math.abs(Math.atan2(toPoint.y, -toPoint.x)) < Math.PI * 0.125) {
						stretchAxis = 1;
					}
					if (Math.abs(Math.atan2(toPoint.x, toPoint.y)) < Math.PI * 0.125) {
						stretchAxis = 2;
					}
					if (Math.abs(Math.atan2(toPoint.x, -toPoint.y)) < Math.PI * 0.125) {
						stretchAxis = 2;
					}
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// SELECT moves the whole shape once the finger has travelled more than 0.03 *
			// screenDpi pixels, converted by Stroke.scaleFactor; at 160 dpi that is 4.8 pixels.
			if (mode == EditMode.SELECT) {
				if (!dragging) {
					float diff = Stroke.scaleFactor(0.03f * screenDpi, viewMatrix);
					PointF distance = new PointF(
							pointTransformed.x - lastPoint.x, pointTransformed.y
									- lastPoint.y);
					if (distance.length() > diff) {
						dragging = true;
						lastPoint = pointTransformed;
					}
				}
				if (dragging) {
					currentShape.translate(new PointF(pointTransformed.x
							- lastPoint.x, pointTransformed.y - lastPoint.y));
					lastPoint = pointTransformed;
				}
			} else {
				if (mode == EditMode.MOVEGRADIENT) {
					boolean closed = currentShape.closed;
					boolean filled = currentShape.filled;
				}
				// Nodes are edited only while pointIndex is within the point list.
				if (mode == EditMode.SELECTPOINTS && pointIndex >= 0
						&& pointIndex < currentShape.points.size()) {
					if (!dragging) {
						float diff = Stroke.scaleFactor(0.03f * screenDpi, viewMatrix);
						PointF toPoint = new PointF(pointTransformed.x
								- lastPoint.x, pointTransformed.y - lastPoint.y);
						if (toPoint.length() > diff) {
							dragging = true;
						}
					}
					if (dragging) {
						PointF current = (PointF) currentShape.points.get(pointIndex);
						PointF p = new PointF(current.x, current.y);
						float dx = pointTransformed.x - lastPoint.x;
						float dy = pointTransformed.y - lastPoint.y;
						// Handle modes move the dragged handle. If the node and both handles were
						// collinear beforehand, the opposite handle turns to stay on the line
						// through the node and keeps its length.
						if (pointMode != 0) {
							if (pointMode == 1) {
								PointF p1 = (PointF) currentShape.controlPoints2
										.get(pointIndex);
								PointF p2 = (PointF) currentShape.controlPoints1
										.get(currentShape.nextIndex(pointIndex));
								boolean hasLine = Stroke.collinear(p, p1, p2);
								p1 = new PointF(p1.x + dx, p1.y + dy);
								if (hasLine) {
									// keep the opposite control point on the
									// same line through the node
									double angle = Math.atan2(p.y - p1.y, p.x - p1.x);
									float len = new PointF(p2.x - p.x, p2.y - p.y)
											.length();
									p2 = new PointF(
											(float) Math.cos(angle) * len + p.x,
											len * (float) Math.sin(angle) + p.y);
								}
								currentShape.setPoint(pointIndex, p, p1, p2);
							} else if (pointMode == 2) {
								int ni = currentShape.nextIndex(pointIndex);
								PointF p2 = (PointF) currentShape.controlPoints1
										.get(ni);
								PointF pp = (PointF) currentShape.points
										.get(pointIndex);
								PointF op1 = (PointF) currentShape.controlPoints2
										.get(pointIndex);
								boolean hasLine = Stroke.collinear(pp, op1, p2);
								p2 = new PointF(p2.x + dx, p2.y + dy);
								if (hasLine) {
									double angle = Math.atan2(pp.y - p2.y, pp.x
											- p2.x);
									float len = new PointF(op1.x - pp.x,
											op1.y - pp.y).length();
									op1 = new PointF(
											(float) Math.cos(angle) * len + pp.x,
											len * (float) Math.sin(angle) + pp.y);
								}
								currentShape.setPoint(pointIndex, pp, op1, p2);
							}
							lastPoint = pointTransformed;
						} else {
							// Node mode shifts the node and both its handles by the same delta,
							// which keeps the curve's shape around the node.
							PointF newPoint = new PointF(current.x + dx, current.y + dy);
							PointF newControl1 = (PointF) currentShape.controlPoints2
									.get(pointIndex);
							newControl1 = new PointF(newControl1.x + dx,
									newControl1.y + dy);
							PointF newControl2 = (PointF) currentShape.controlPoints1
									.get(currentShape.nextIndex(pointIndex));
							newControl2 = new PointF(newControl2.x + dx,
									newControl2.y + dy);
							currentShape.setPoint(pointIndex, newPoint,
									newControl1, newControl2);
							lastPoint = pointTransformed;
						}
					}
				} else {
					// NEWSHAPE rebuilds the shape from the template on each move and swaps it into
					// the last slot of shapes.
					if (mode == EditMode.NEWSHAPE) {
						float kx = (pointTransformed.x - downPoint.x)
								* (1f - stretchFactor * 0.5f);
						float ky = (pointTransformed.y - downPoint.y)
								* (1f - stretchFactor * 0.5f);
						currentShape = shapeTemplate.scaled(kx, ky);
						currentShape.translate(new PointF(downPoint.x + kx
								* stretchFactor, downPoint.y + ky
								* stretchFactor));
						currentShape.fillColor = this.penColor;
						currentShape.strokeColor = this.fillColor;
						currentShape.strokeWidth = strokeWidth;
						currentShape.capIndex = 0;
						currentShape.yOffset = dpToPx(engine.getPageIndex());
						int index = shapes.size() - 1;
						if (index >= 0) {
							shapes.set(index, currentShape);
							selectedIndex = shapes.size() - 1;
						}
					}
					if (mode == EditMode.DRAW) {
						// DRAW sets the outgoing handle to the finger mirrored about the last
						// node; node (10,10) with the finger at (14,12) gives (6,8).
						PointF lastPt = (PointF) currentShape.points
								.get(currentShape.points.size() - 1);
						currentShape.controlPoints2.set(
								currentShape.controlPoints2.size() - 1,
								new PointF(lastPt.x + (lastPt.x - pointTransformed.x)
										* 1.0f, lastPt.y
										+ (lastPt.y - pointTransformed.y) * 1.0f));
					}
					// NEWLINE moves the end point to the finger.
					if (mode == EditMode.NEWLINE) {
						if (currentShape.points.size() > 0) {
							currentShape.points.set(
									currentShape.points.size() - 1,
									new PointF(pointTransformed.x, pointTransformed.y));
						}
					}

					if (mode == EditMode.FREEHAND) {
						float dx = Math.abs(touchX - lastPoint.x);
						float dy = Math.abs(touchY - lastPoint.y);
						// A new segment is added only after more than 3 units of movement in x or
						// y.
						if (dx > 3 || dy > 3) {
							if (currentShape.points.size() - 1 >= 0) {
								PointF lastPt = (PointF) currentShape.points
										.get(currentShape.points.size() - 1);
								// Each step appends a quadTo built from the midpoint between the
								// last point and the finger and from the finger point, then a
								// moveTo at the finger.
								currentShape.quadTo(new PointF((lastPt.x + pointTransformed.x) / 2,
										(lastPt.y + pointTransformed.y) / 2), new PointF(pointTransformed.x, pointTransformed.y));
								currentShape.moveTo(new PointF(pointTransformed.x,
										pointTransformed.y));
								// Eraser strokes go to the engine on every step, without an SVG
								// report, so erasing shows while the finger moves.
								if (currentShape.eraseMode == 1) {
									applyShapeTransform(currentShape,
											viewMatrix, false);
								}
							}
						}
						lastPoint = pointTransformed;
					}
					// Uniform scale about origin by the ratio of the current and previous
					// distances from origin; 50 to 60 gives 1.2. Ratios of 0.1 or less are
					// skipped, and lastPoint advances only when a scale is applied.
					if (mode == EditMode.STRETCH) {
						Matrix stretchMatrix = new Matrix();
						PointF vec1 = new PointF(
								pointTransformed.x - origin.x,
								pointTransformed.y - origin.y);
						PointF vec2 = new PointF(lastPoint.x - origin.x,
								lastPoint.y - origin.y);
						float vec1Len = vec1.length();
						float vec2Len = vec2.length();
						if (vec1Len > 0.001 && vec2Len > 0.001) {
							float kf = vec1Len / vec2Len;
							if (kf > 0.1) {
								stretchMatrix.setScale(kf, kf, origin.x,
										origin.y);
								currentShape.transform(stretchMatrix);
								lastPoint = pointTransformed;
							}
						}
					} else if (mode == EditMode.STRETCH_XY) {
						Matrix stretchMatrix = new Matrix();
						float vec1x = pointTransformed.x - origin.x;
						float vec2x = lastPoint.x - origin.x;
						float vec1y = pointTransformed.y - origin.y;
						float vec2y = lastPoint.y - origin.y;
						// A zero component on either axis would divide by zero, so such moves are
						// skipped.
						if (!(vec1x == 0 || vec2x == 0 || vec1y == 0 || vec2y == 0)) {
							float kx = vec1x / vec2x;
							float ky = vec1y / vec2y;
							if (stretchAxis == 1) {
								ky = 1;
							}
							if (stretchAxis == 2) {
								kx = 1;
							}
							if (Math.abs(kx) > 0.1f && Math.abs(ky) > 0.1f) {
								lastPoint = pointTransformed;
								stretchMatrix.setScale(kx, ky, origin.x,
										origin.y);
								currentShape.transform(stretchMatrix);
							}
						}
					} else {
						// The angle in degrees comes from acos of the normalised dot product, and
						// the cross-product sign sets its direction. Turns of 0.1 degree or less
						// are not applied, but lastPoint still advances.
						if (mode == EditMode.ROTATE) {
							Matrix transform = new Matrix();
							PointF vec1 = new PointF(
									pointTransformed.x - origin.x,
									pointTransformed.y - origin.y);
							PointF vec2 = new PointF(lastPoint.x - origin.x,
									lastPoint.y - origin.y);
							float vec1Len = vec1.length();
							float vec2Len = vec2.length();
							if (vec1Len > 0 && vec2Len > 0) {
								float fAngle = (float) (180 * Math.acos((vec1.x * vec2.x + vec1.y * vec2.y)
										/ (vec1Len * vec2Len)) / Math.PI);
								if (vec1.x * vec2.y > vec1.y * vec2.x) {
									fAngle = -fAngle;
								}
								lastPoint = pointTransformed;
								if (Math.abs(fAngle) > 0.1) {
									transform.setRotate(fAngle, origin.x,
											origin.y);
									currentShape.transform(transform);
								}
							}
						}
						// PAN shifts the view by the finger delta, then recomputes lastPoint under
						// the new inverse so the next delta is measured in the moved view.
						if (mode == EditMode.PAN) {
							viewMatrix.preTranslate(pointNoCopy.x - lastPoint.x,
									pointNoCopy.y - lastPoint.y);
							viewMatrix.invert(inverseMatrix);
							lastPoint = Stroke.transformPoint(new PointF(touchX, touchY),
									inverseMatrix);
						} else {
							// TRANSFORMTOOL warps the shape by a fifth of the horizontal drag,
							// converted by Stroke.scaleFactor; failures from warp are ignored.
							if (mode == EditMode.TRANSFORMTOOL) {
								float stretchFactor = Stroke.scaleFactor(pointTransformed.x
										- lastPoint.x, viewMatrix);
								try {
									currentShape.warp(null, null, stretchFactor
											* 0.2f);
								} catch (Exception e) {
								}
							}
							lastPoint = pointTransformed;
						}
					}
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// Closing distance from 0.15 * screenDpi pixels, 24 at 160 dpi, converted by
			// Stroke.scaleFactor.
			float threshold = Stroke.scaleFactor(0.15f * screenDpi, viewMatrix);
			// A freehand stroke that ends near its start gets its fill through withAlpha with 255.
			// The stroke then goes to the engine with an SVG report and leaves the editing list.
			if (mode == EditMode.FREEHAND) {
				if (currentShape.points.size() > 0) {
					PointF firstPt = (PointF) currentShape.points.get(0);
					PointF difference = new PointF(pointTransformed.x
							- firstPt.x, pointTransformed.y - firstPt.y);
					if (difference.length() < threshold) {
						currentShape.fillColor = SvgParser.withAlpha(
								currentShape.fillColor, 255);
					}
					pointIndex = 0;
					selectedIndex = 0;
					applyShapeTransform(currentShape, viewMatrix, true);
				}
				shapes.remove(currentShape);
			}
			// A line is committed with yOffset 0, so the engine receives page-relative points.
			if (mode == EditMode.NEWLINE) {
				pointIndex = 0;
				selectedIndex = 0;
				if (currentShape.points.size() > 0) {
					currentShape
							.points.set(currentShape.points.size() - 1, new PointF(
									pointTransformed.x, pointTransformed.y));
					currentShape.yOffset = 0;
					applyShapeTransform(currentShape, viewMatrix, true);
				}
				shapes.remove(currentShape);
			}
			// The final template shape is rebuilt from the release point as in ACTION_MOVE,
			// committed with an SVG report and removed from shapes.
			if (mode == EditMode.NEWSHAPE) {
				float kx = (pointTransformed.x - downPoint.x)
						* (1f - stretchFactor * 0.5f);
				float ky = (pointTransformed.y - downPoint.y)
						* (1f - stretchFactor * 0.5f);
				currentShape = shapeTemplate.scaled(kx, ky);
				currentShape.translate(new PointF(downPoint.x + kx
						* stretchFactor, downPoint.y + ky * stretchFactor));
				currentShape.fillColor = this.penColor;
				currentShape.strokeColor = this.fillColor;
				currentShape.strokeWidth = strokeWidth;
				currentShape.capIndex = 0;
				int index = shapes.size() - 1;
				if (index >= 0) {
					shapes.set(index, currentShape);
					selectedIndex = shapes.size() - 1;
					applyShapeTransform(currentShape, viewMatrix, true);
				}
				selectedIndex = 0;
				shapes.remove(currentShape);
			}
			// A DRAW path with at least two nodes whose end lies within the threshold of its start
			// is snapped shut, filled through withAlpha with 255 and closed. startNewPath makes
			// the next touch begin a new path, and the closed path stays current.
			if (mode == EditMode.DRAW) {
				if (currentShape.points.size() > 1) {
					PointF firstPt = (PointF) currentShape.points.get(0);
					PointF lastPt = (PointF) currentShape.points.get(currentShape.points.size() - 1);
					PointF difference = new PointF(lastPt.x - firstPt.x, lastPt.y - firstPt.y);
					if (difference.length() < threshold) {
						// close the path when it ends near its start
						currentShape.points.set(currentShape.points.size() - 1, new PointF(firstPt.x, firstPt.y));
						currentShape.fillColor = SvgParser.withAlpha(
								currentShape.fillColor, 255);
						currentShape.close();
						pointIndex = 0;
						startNewPath = true;
						selectedIndex = -1;
						currentShape = tempShape;
						this.mode = EditMode.DRAW;
						invalidate();
						selectedIndex = shapes.size() - 1;
						currentShape = (Stroke) shapes.get(selectedIndex);
						return true;
					}
				}
			}
			break;
		}

		return true;
	}

	/**
	 * Sizing and the onReady call happen only on the first focus change after construction.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		Logger.debug("BView onWindowFocusChanged firstSetup=" + firstSetup);
		if (firstSetup) {
			updateWindowSize();
			if (callback != null) {
				callback.onReady();
			}
		}
		firstSetup = false;
	}

	/**
	 * Sets sizeKnown to true, so later sizing fits the view's own width and height.
	 */
	public final void setSizeKnown(boolean known) {
		sizeKnown = true;
	}

	public final void refreshLayout() {
		updateWindowSize();
	}

	/**
	 * Fits the view's own size, which gives scale 1 and no offset, or the default 1024 by 768
	 * page.
	 */
	private void updateWindowSize() {
		if (sizeKnown) {
			float fitWidth = (float) getWidth();
			float fitHeight = (float) getHeight();
			fitViewport(fitWidth, fitHeight);
		} else {
			fitViewport(1024, 768);
		}
	}

	/**
	 * Letterboxes a fitWidth by fitHeight page into the view; the view's width and height must be
	 * non-zero, since both are divisors. For a 1024x768 page in a 2048x1000 view, the ratios are
	 * 0.5 and 0.768, the scale is 1/0.768 ≈ 1.302 and offsetX = (2048 - 1333.3) / 2 ≈ 357.
	 */
	private void fitViewport(float fitWidth, float fitHeight) {
		float widthRatio = fitWidth / getWidth();
		float heightRatio = fitHeight / getHeight();
		offsetX = 0f;
		// By default the spare room is vertical; the branch below moves it to the sides when the
		// height ratio is larger.
		offsetY = (getHeight() - fitHeight / widthRatio) / 2f;
		if (widthRatio < heightRatio) {
			offsetX = (getWidth() - fitWidth / heightRatio) / 2f;
			offsetY = 0f;
		} else {
			heightRatio = widthRatio;
		}
		// heightRatio now holds the larger of the two ratios
		float visibleW = fitWidth / heightRatio;
		float visibleH = fitHeight / heightRatio;
		pageSize = new PointF(fitWidth, fitHeight);
		scale = 1 / heightRatio;
		Logger.debug("BView updateWindowSize " + visibleW + " " + visibleH + " "
				+ scale);
		// viewMatrix becomes scale then translate, and ScreenScale and the engine receive the same
		// values so drawing and touch mapping agree.
		Matrix m = new Matrix();
		m.setScale(scale, scale, 0, 0);
		viewMatrix.reset();
		viewMatrix.preConcat(m);
		viewMatrix.postTranslate(offsetX, offsetY);
		ScreenScale.setPageSize(visibleW, visibleH);
		ScreenScale.setScreenConfig(getWidth(), getHeight(), heightRatio,
				offsetX, offsetY);
		engine.setTransform(scale, offsetX, offsetY);
		postInvalidate();
	}

	/**
	 * backgroundColor is passed through withAlpha with 0xFF.
	 */
	public final void setAlphaOpaque(int alpha) {
		this.backgroundColor = SvgParser.withAlpha(
				this.backgroundColor, 0xFF);
		invalidate();
	}

	/**
	 * Applies to currentShape, and new shapes take the width truncated to int.
	 */
	protected void setStrokeWidth(float strokeWidth) {
		currentShape.strokeWidth = strokeWidth;
		this.strokeWidth = (int) strokeWidth;
		invalidate();
	}

	public final void setShapeAlpha(int alpha) {
		boolean filled = this.currentShape.filled;
		this.currentShape.strokeColor = SvgParser.withAlpha(
				this.currentShape.strokeColor, 0xFF);
		invalidate();
	}

	/**
	 * Frees engine resources, drops queued animation frames and recycles the cursor bitmaps.
	 * Fields are nulled, so the view must not draw or take touches afterwards.
	 */
	public void release() {
		engine.release();
		// Every animation message is sent with what 0, so this clears them all.
		animHandler.removeMessages(0);
		if (shapes != null) {
			shapes.clear();
			shapes = null;
		}
		if (animQueue != null) {
			animQueue.clear();
			animQueue = null;
		}
		if (penBitmap != null) {
			penBitmap.recycle();
			penBitmap = null;
		}
		if (eraserBitmap != null) {
			eraserBitmap.recycle();
			eraserBitmap = null;
		}
		this.callback = null;
	}

	public final void setCallback(DrawCallback callback) {
		this.callback = callback;
	}

	/**
	 * Commits a shape to the engine under transform. With updateSvg and a callback, it also
	 * reports the shape as SVG with the page origin at step * 1024 and page index * 768; step 2 on
	 * page 1 gives (2048, 768).
	 */
	private void applyShapeTransform(Stroke shape, Matrix transform,
			boolean updateSvg) {
		engine.addShape(shape, transform);
		if (updateSvg && callback != null) {
			float x = engine.getCurrentStep() * 1024.0F;
			float y = engine.getPageIndex() * 768.0F;
			callback.onShapeChanged(shape, x, y,
					SvgWhiteboard.pathsToSvg(shape, x, y));
		}
	}

	/**
	 * Takes screen coordinates and removes the page offsets. If a callback is set, it receives a
	 * processed bitmap with the position multiplied by ScreenScale.scale. The original bitmap goes
	 * to the engine at the unscaled position on the current page.
	 */
	public final void drawBitmapAt(final Bitmap bitmap2, float x, float y) {
		x -= offsetX;
		y -= offsetY;
		if (callback != null) {
			Bitmap bitmap = com.edmodo.cropper.a.a_2.a(bitmap2, bitmap2.getWidth()
					* ScreenScale.scale, bitmap2.getHeight() * ScreenScale.scale);
			float pageX = engine.getCurrentStep() * 1024.0F;
			float pageY = engine.getPageIndex() * 768.0F;
			callback.onBitmapDrawn(bitmap, ScreenScale.scale * x,
					ScreenScale.scale * y, pageX, pageY);
		}
		engine.addImage(bitmap2, x, y, engine.getPageIndex());
		postInvalidate();
	}

	public final void clearEngine() {
		engine.clearPages();
	}

	/**
	 * Returns the engine's temporary directory; nothing is written here.
	 */
	public final File saveToFile() {
		return engine.getTempDir();
	}

	/**
	 * One staged reveal: targetShape grows from sourceShape's lists, startIndex is the shape's
	 * page index, and finished is set by animHandler and read by drawAllShapes.
	 */
	static final class PendingAnimation {
		Stroke sourceShape;

		Stroke targetShape;

		Matrix matrix;

		long delayMillis;

		int startIndex;

		boolean finished = false;
	}

	/**
	 * Moves toAdd's node lists into a new source Stroke and empties toAdd, so toAdd is redrawn as
	 * it regains nodes. Shapes with under 10 nodes reveal a step every 150 ms, and longer ones
	 * every 1 ms.
	 */
	public final void addAnimatedShape(Stroke toAdd, Matrix matrix, int index) {
		PendingAnimation anim = new PendingAnimation();
		Stroke completeShape = new Stroke();
		completeShape.points = toAdd.points;
		completeShape.controlPoints2 = toAdd.controlPoints2;
		completeShape.controlPoints1 = toAdd.controlPoints1;
		completeShape.commands = toAdd.commands;
		toAdd.points = new ArrayList();
		toAdd.controlPoints2 = new ArrayList();
		toAdd.controlPoints1 = new ArrayList();
		toAdd.commands = new ArrayList();
		toAdd.yOffset = dpToPx(index);
		anim.sourceShape = completeShape;
		anim.targetShape = toAdd;
		anim.matrix = matrix;
		anim.startIndex = index;
		if (anim.sourceShape.points.size() < 10) {
			anim.delayMillis = 150;
		} else {
			anim.delayMillis = 1;
		}
		// finish any running animations at once
		for (PendingAnimation e : animQueue) {
			// A zero delay makes the next handler pass copy all remaining nodes and mark the
			// animation finished.
			e.delayMillis = 0;
			scheduleAnimation(e);
		}
		animQueue.add(anim);
		scheduleAnimation(anim);
	}

	private void scheduleAnimation(PendingAnimation anim) {
		// The animation travels as the message's obj, which animHandler casts back.
		Message msg = animHandler.obtainMessage(0, anim);
		animHandler.sendMessageDelayed(msg, anim.delayMillis);
	}

	/**
	 * Centre of the box around the current shape's nodes; (0,0) for a shape without nodes.
	 */
	private PointF shapeCenter() {
		if (currentShape.points.isEmpty()) {
			return new PointF(0, 0);
		}
		PointF first = (PointF) currentShape.points.get(0);
		RectF bounds = new RectF(first.x, first.y, first.x, first.y);
		for (Object point : currentShape.points) {
			PointF p = (PointF) point;
			bounds.union(p.x, p.y);
		}
		return new PointF(bounds.centerX(), bounds.centerY());
	}

	/**
	 * Turns a page index into a vertical pixel offset of screenHeight per page, rounded; with
	 * screenHeight 768, index 2 gives 1536.
	 */
	protected static int dpToPx(int steps) {
		return (int) (ScreenScale.screenHeight * steps + 0.5f);
	}

	/**
	 * Scrolls so the top of the current page sits at the top of the view.
	 */
	public final void scrollToContent() {
		setScrollY(dpToPx(engine.getPageIndex()));
	}

}
