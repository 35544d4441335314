/*
 * Implements a touch-driven vector drawing surface that keeps a list of editable paths and renders
 * pages, shapes, replay animations, a splash screen and rulers. The select methods only set
 * toolMode and related fields. onTouch then handles each down, move and up event by toolMode, maps
 * touches back through the inverse of viewMatrix, and adds an in-progress path to shapes. Finished
 * freehand strokes, lines and new shapes are handed to the page manager and the callback, then
 * removed from shapes. Shapes received from elsewhere go through sendShape, which reveals their
 * points over time with a Handler-driven queue. The constructor needs an Activity as Context and
 * the view itself to be a PageScrollView.
 */
package app.draw;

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
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.R;
import com.nordabex.android.util.ImageUtil;
import com.nordabex.android.util.Logger;
import app.service.UserServiceAccess;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DrawView extends View implements View.OnTouchListener {

	/**
	 * Values for freehandMode. A new freehand stroke copies the value into its eraseFlag, where 1
	 * marks the stroke as erasing.
	 */
	public static final int MODE_PEN = 0;
	public static final int MODE_ERASER = 1;

	/**
	 * Page size in page units. onDraw maps its corners through viewMatrix to get the background
	 * rectangle, and applyViewSize replaces it.
	 */
	PointF canvasSize = new PointF(1024, 768);
	int penSize = 4;


	boolean dashedLine = false;
	protected int freehandMode = MODE_PEN; 
	int lineMode;	
	EditText editText;
	boolean editing;
	View overlayView;
	String title;
	String inputText = "";
	String inputName;
	/**
	 * Starts at the same near-white value that the colour setters substitute for pure white.
	 */
	protected int backgroundColor = 0xffffffff-1;
	boolean firstSetup = true;

	int screenDpi = 96; // guess at first; will be updated

	/**
	 * Used to round the splash size down to a multiple of itself and to pace how many splash cells
	 * are removed per frame.
	 */
	int tileSize = 32;
	/**
	 * Raw list of Point cells consumed by the SPLASH_OUT branch of onDraw. When it is empty, the
	 * freehand tool is selected.
	 */
	ArrayList splashCells = new ArrayList();
	int fillColorDefault = 0xff0000ff;
	int strokeColorDefault = 0xff000000;
	boolean strokeSelected = false;
	/**
	 * Raw list of EditablePath objects currently held in memory, drawn in order so later entries
	 * paint over earlier ones; selectedIndex indexes it and -1 means nothing is selected.
	 */
	ArrayList shapes = new ArrayList();
	/**
	 * Replay steps still in progress; sendShape clears it before adding one new step, and the
	 * animation handler removes each step once it finishes.
	 */
	List<AnimationStep> animationQueue=new ArrayList<AnimationStep>();
	
	Map cache=new HashMap();
	
	/**
	 * The path that colour, opacity and transform commands act on; it may be an element of shapes,
	 * defaultPath or a path not in the list.
	 */
	protected EditablePath currentPath = new EditablePath();
	int defaultCap;

	/**
	 * Starts in SPLASH_IN; the constructor moves it to SPLASH_OUT after two seconds if no tool was
	 * chosen first.
	 */
	ToolMode toolMode = ToolMode.SPLASH_IN;
	/**
	 * lastPoint is the previous touch used to compute drag deltas; downPoint is where the current
	 * gesture started, used by NEWSHAPE sizing.
	 */
	PointF lastPoint, downPoint;
	/**
	 * Pivot for rotate and stretch, captured from the path's bounds centre when the tool is
	 * selected and not updated during the drag.
	 */
	PointF mid;
	/**
	 * Raw view coordinates of the latest touch event, before the inverse view matrix is applied.
	 */
	float x=0, y=0;
	/**
	 * Maps page coordinates to view pixels; applyViewSize rebuilds it from zoom and letterbox
	 * offsets, and PAN and ZOOM modify it in place.
	 */
	Matrix viewMatrix = new Matrix();
	boolean showRulers = false;
	float rulerSize = 24;
	/**
	 * Scratch buffer filled by viewMatrix.getValues for the rulers: index 0 and 4 are the scales,
	 * 2 and 5 the translations.
	 */
	float[] matrixValues = new float[9];

	// splash screen params
	int splashAlpha = 0;
	Rect srcRect = new Rect();
	Rect dest = new Rect();
	int splashIndex = 0;
	String defaultText;


	static final PointF ORIGIN = new PointF(0, 0);

	/**
	 * With 1.0, each NEWSHAPE factor is half the drag distance and the shape is moved to downPoint
	 * plus that factor, the midpoint of the drag.
	 */
	float stretchFactor = 1.0f;

	public int colors[] = { 0xffff0000, 0xffffff00, 0xff00ff00, 0xff00ffff, 0xff0000ff, 0xffff00ff, 0xfffffffe, 0xff000000, 0 };


	/**
	 * When true, the next down event in DRAW mode starts a new path instead of extending
	 * currentPath.
	 */
	boolean newDrawStroke;
	/**
	 * Placeholder path selected when no shape is; edits then go to it rather than to an element of
	 * shapes.
	 */
	EditablePath defaultPath = new EditablePath();

	protected int selectedIndex = 0;

	// for editing points
	int pointIndex = 0;
	boolean dragging;
	int handleMode = 0; // 0 = point on the path, 1 or 2 = one of its control handles
	/**
	 * Index of the gradient stop that the colour and opacity setters change and that MOVEGRADIENT
	 * drags.
	 */
	int gradientStop = 0;

	boolean freehandPending = false;
	EditablePath shapeTemplate;
	/**
	 * 0 scales both axes, 1 only x, 2 only y; chosen on touch down in STRETCH_XY mode.
	 */
	int stretchAxis;

	Matrix splashMatrix;
	Paint splashPaint;
	Handler handler;
	Runnable invalidateTask;
	Paint eraserPaint;
	Bitmap penBitmap;
	Bitmap eraserBitmap;

	boolean snapToGrid = false;
	float gridSize = 25;
	boolean overlayActive = false;

	/**
	 * Passed to transformWithMethods while dragging in TRANSFORMTOOL mode.
	 */
	Method rotateMethod, stretchMethod;

	PageManager mPageManager;


	/**
	 * Handler created without a Looper argument, so it runs on the creating thread. drawAllShapes
	 * sends it a delayed message to retry the redraw after page drawing throws.
	 */
	private Handler redrawHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			postInvalidate();
		}
	};

	/**
	 * Each message carries one AnimationStep and copies the next points, handles and commands from
	 * 'from' into 'to', rescheduling while interval is positive. Eraser strokes copy max(3, n/30)
	 * points per step, so 90 points take 3 per step and 300 points take 10.
	 */
	private Handler animationHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			AnimationStep as = (AnimationStep) msg.obj;
			EditablePath from = as.from, to = as.to;
			if (from.points.size() > to.points.size()) {
				int step = 1;
				if(to.eraseFlag == 1) {
					step = Math.max(3, from.points.size() / 30);
					Logger.debug("bview anim eraser step " + step);
				}
				// start is the count already copied. With interval 0, end is the full size, so all
				// remaining points are copied at once and the step finishes.
				int start = to.points.size();
				int end = as.interval > 0 ? start + step : from.points.size();
				end = Math.min(end, from.points.size());
				for (int i = start; i < end; i++) {
					to.points.add(from.points.get(i));
					to.outHandles.add(from.outHandles.get(i));
					to.inHandles.add(from.inHandles.get(i));
					to.commands.add(from.commands.get(i));
				}
				if (as.interval > 0) {
					scheduleStep(as);
				}
				else {
					as.finished = true;
				}
			}
			else {
				as.finished = true;
			}
			// Eraser replays are pushed to the page manager after every chunk so erasing appears
			// progressively; other paths only when complete. scrollY is cleared because the page
			// index goes separately as as.scrollY.
			if(as.finished || as.to.eraseFlag == 1) {
				as.to.scrollY = 0;
				mPageManager.addShape(as.to, as.matrix, as.scrollY);
			}
			if (as.finished) {
				animationQueue.remove(as);
			}
			postInvalidate();
		}
	};

	/**
	 * Registers itself for touches and takes focus, schedules the splash fade-out, reads the
	 * display density through the Activity's window manager, loads the pen and eraser icons shown
	 * at the tip of replayed strokes, and opens a PageManager on dbName bound to this view.
	 */
	public DrawView(Context context, String dbName) {
		super(context);
		setOnTouchListener(this);
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inScaled = false;
		viewMatrix.reset();
		splashMatrix = new Matrix();
		splashMatrix.reset();
		splashPaint = new Paint();
		handler = new Handler();
		invalidateTask = new Runnable() {
			@Override
			public void run() {
				invalidate();
			}
		};
		eraserPaint = new Paint();
		eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		// Ends the splash after 2000 ms unless a touch or tool selection already changed toolMode.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (toolMode == ToolMode.SPLASH_IN)
				toolMode = ToolMode.SPLASH_OUT;
				invalidate();
			}
		}, 2000);
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Density in dots per inch; onTouch turns it into inch-based thresholds such as 0.15 inch
		// for closing a path.
		screenDpi = metrics.densityDpi;
		
		penBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wb_pen_default);
		eraserBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wb_eraser_default);

		mPageManager = new PageManager(dbName);
		mPageManager.setPageView((PageScrollView)this);
		
	}



	/**
	 * Takes the whole colour, alpha included, then asks the page manager to redraw its pages as
	 * well as setting the view background.
	 */
	public void setBackgroundColorOpaque(int color) {
		if (isTransparent(backgroundColor)) {
		}
		if (color == Color.WHITE) {
			color = 0xffffffff-1; // never quite white
		}
		backgroundColor = color;
		setBackgroundColor(backgroundColor);
		if(mPageManager != null) {
			mPageManager.invalidate();
		}
	}

	/**
	 * Keeps the current alpha byte and takes only RGB from color. A background whose alpha is 0
	 * (isTransparent) is first made opaque, so the result is never left invisible.
	 */
	public void setBackgroundColorAlpha(int color) {
		if (isTransparent(backgroundColor)) {
			backgroundColor = SvgParser.withAlpha(backgroundColor, 0xff);
		}
		if (color == Color.WHITE) {
			color = 0xffffffff-1; // never quite white
		}
		backgroundColor = combineAlphaColor(backgroundColor, color);
		setBackgroundColor(backgroundColor);
		if(mPageManager != null) {
			mPageManager.invalidate();
		}
	}

	/**
	 * Same colour rule as setBackgroundColorAlpha, but only this view is invalidated, not the page
	 * manager.
	 */
	public void setBackgroundColorFull(int color) {
		if (isTransparent(backgroundColor)) {
			backgroundColor = SvgParser.withAlpha(backgroundColor, 0xff);
		}
		if (color == Color.WHITE) {
			color = 0xffffffff-1; // never quite white
		}
		backgroundColor = combineAlphaColor(backgroundColor, color);
		setBackgroundColor(backgroundColor);
		invalidate();
	}

	/**
	 * Sets the fill RGB, keeping the path's alpha, and stores the result as the default fill for
	 * later shapes; with a fill gradient the selected stop gets the same RGB.
	 */
	public void setPenColor(int color) {
		if (isTransparent(currentPath.color)) {
			currentPath.color = SvgParser.withAlpha(currentPath.color, 0xff);
		}
		if (color == Color.WHITE) {
			color = 0xffffffff-1; // never quite white
		}
		currentPath.color = combineAlphaColor(currentPath.color, color);
		fillColorDefault = currentPath.color;
		if (currentPath.useFillGradient) {
			int stopColor = currentPath.fillGradient.colors.get(gradientStop);
			currentPath.fillGradient.colors.set(gradientStop, combineAlphaColor(stopColor, color));
		}
		invalidate();
	}

	/**
	 * Top byte from existing, low three bytes from newColor, e.g. existing 0x80abcdef and new
	 * 0xff123456 give 0x80123456. The long masks keep the sign bit from interfering before the
	 * cast back to int.
	 */
	int combineAlphaColor(int existing, int newColor) {
		return (int) ((0xff000000l & existing) | (0xffffffl & newColor));
	}

	/**
	 * Stroke counterpart of setPenColor: keeps stroke alpha, updates strokeColorDefault and the
	 * selected stroke-gradient stop.
	 */
	public void setPenStrokeColor(int color) {
		if (isTransparent(currentPath.strokeColor)) {
			currentPath.strokeColor = SvgParser.withAlpha(currentPath.strokeColor, 0xff);
		}
		if (color == Color.WHITE) {
			color = 0xffffffff-1; // never quite white
		}
		currentPath.strokeColor = combineAlphaColor(currentPath.strokeColor, color);
		strokeColorDefault = currentPath.strokeColor;
		if (currentPath.useStrokeGradient) {
			int stopColor = currentPath.strokeGradient.colors.get(gradientStop);
			currentPath.strokeGradient.colors.set(gradientStop, combineAlphaColor(stopColor, color));
		}
		invalidate();
	}

	public void selectCircleTool() {
		toolMode = ToolMode.NEWSHAPE;
		shapeTemplate = ShapeLibrary.circleShape;
		invalidate();
	}

	public void selectStarTool() {
		toolMode = ToolMode.NEWSHAPE;
		shapeTemplate = ShapeLibrary.starShape;
		invalidate();
	}

	public void selectPointsTool() {
		toolMode = ToolMode.SELECTPOINTS;
		dragging = false;
		invalidate();
	}

	public void selectFreehandTool() {
		toolMode = ToolMode.FREEHAND;
		invalidate();
	}

	public void selectHeartTool() {
		toolMode = ToolMode.NEWSHAPE;
		shapeTemplate = ShapeLibrary.heartShape;
		invalidate();
	}

	public void selectLineTool() {
		toolMode = ToolMode.NEWLINE;
		dashedLine = false;
		lineMode = ArrowStroke.SHAPE_LINE;
		invalidate();
	}

	public void selectDashedLineTool() {
		toolMode = ToolMode.NEWLINE;
		dashedLine = true;
		lineMode = ArrowStroke.SHAPE_LINE;
		invalidate();
	}

	/**
	 * Like the plain line tool but with a caller-chosen lineMode, which makes onTouch build an
	 * ArrowStroke instead of a plain path.
	 */
	private void setLineMode(int lineMode) {
		toolMode = ToolMode.NEWLINE;
		dashedLine = false;
		this.lineMode = lineMode;
		invalidate();
	}

	public void selectArrowLineTool() {
		setLineMode(ArrowStroke.SHAPE_ARROW);
	}
	
	public void selectArrowTool() {
		toolMode = ToolMode.NEWSHAPE;
		shapeTemplate = ShapeLibrary.arrowShape;
		invalidate();
	}

	/**
	 * Clears the selection and sets newDrawStroke, so the next touch down appends a fresh path to
	 * shapes.
	 */
	public void selectDrawTool() {
		newDrawStroke = true;
		selectedIndex = -1;
		currentPath = defaultPath;
		toolMode = ToolMode.DRAW;
		invalidate();
	}

	public void selectPlusTool() {
		toolMode = ToolMode.NEWSHAPE;
		shapeTemplate = ShapeLibrary.plusShape;
		invalidate();
	}

	/**
	 * Rotates in place about the bounds centre, which also becomes the stored pivot mid.
	 */
	public void rotate90() {
		mid = currentPath.boundsCenter();
		Matrix m = new Matrix();
		m.setRotate(90, mid.x, mid.y);
		currentPath.applyMatrix(m);
		invalidate();
	}

	/**
	 * The pivot is fixed here; moving the path afterwards does not move it.
	 */
	public void selectRotateTool() {
		toolMode = ToolMode.ROTATE;
		mid = currentPath.boundsCenter();
		invalidate();
	}

	public void selectStretchTool() {
		toolMode = ToolMode.STRETCH;
		mid = currentPath.boundsCenter();
		invalidate();
	}

	public void selectStretchXYTool() {
		toolMode = ToolMode.STRETCH_XY;
		mid = currentPath.boundsCenter();
		invalidate();
	}

	/**
	 * Tests every shape, so when several are hit the last one, drawn on top, wins. With no hit,
	 * defaultPath is selected and selectedIndex is -1.
	 */
	public void selectShapeAt(PointF p) {
		selectedIndex = -1;
		currentPath = defaultPath;
		for (int i = 0; i < shapes.size(); i++) {
			EditablePath ep = (EditablePath) shapes.get(i);
			if (ep.isHit(p, viewMatrix)) {
				currentPath = (EditablePath) shapes.get(i);
				selectedIndex = i;
			}
		}
	}

	public void selectSelectionTool() {
		toolMode = ToolMode.SELECT;
		dragging = false;
		invalidate();
	}

	public void resetControlPoints() {
		currentPath.resetControlPoints();
		invalidate();
	}

	public void smoothPath() {
		currentPath.smoothSubpaths(0);
		invalidate();
	}

	public void selectSquareTool() {
		toolMode = ToolMode.NEWSHAPE;
		shapeTemplate = ShapeLibrary.squareShape;
		invalidate();
	}

	public void selectHexagonTool() {
		toolMode = ToolMode.NEWSHAPE;
		shapeTemplate = ShapeLibrary.hexagonShape;
		invalidate();
	}

	public void selectTriangleTool() {
		toolMode = ToolMode.NEWSHAPE;
		shapeTemplate = ShapeLibrary.triangleShape;
		invalidate();
	}
	
	/**
	 * Averages the three low bytes of the unsigned colour to a 0..1 value and ignores the top
	 * byte, e.g. 0xff808080 gives 384/765, about 0.502.
	 */
	float luminanceOf(int C) {
		long C2 = 0xffffffffL & C;
		long R = C2 % 256;
		long G = (C2 / 256) % 256;
		long B = (C2 / 256 / 256) % 256;
		return (R + G + B) / 765.0f;
	}

	public void closePath() {
		currentPath.close();
		invalidate();
	}

	/**
	 * Selects the new last index, -1 if the list is empty, while currentPath becomes a fresh path
	 * that is not in shapes.
	 */
	public void deleteSelectedShape() {
		if (selectedIndex >= 0) {
			shapes.remove(selectedIndex);
			currentPath = new EditablePath();
			selectedIndex = shapes.size() - 1;
			invalidate();
		}
	}

	/**
	 * Draws page layers first, then each in-memory shape with the eraser guide and gradient
	 * handles, then unfinished replay paths, and finally a pen or eraser icon at the tip of the
	 * last replaying path.
	 */
	void drawAllShapes(Canvas canvas, boolean showHandles, Matrix m) {
		try {
			mPageManager.drawPages(canvas, getScrollY());
		}catch(Exception e) {
			redrawHandler.sendEmptyMessageDelayed(0, 1000);
			if(AppConstants.DEBUG){
				Logger.error("drawAllShapes", e);
			}
		}
		for (int j = 0; j < shapes.size(); j++) {
			EditablePath p = (EditablePath)shapes.get(j);
			if(j == selectedIndex && !showHandles) {
			}
			if(AppConstants.DEBUG){
				Logger.debug("drawAllShapes " + j + " " + p.mode + " " + p.scrollY + " " + p.points.size() + " " + p.toString());
			}
			drawShape(canvas, m, p);
			// While the current path erases, a grey circle of radius penSize/2 (integer division,
			// so 5 gives 2) is drawn at lastPoint, scaled by zoom and shifted by the page offsets
			// and the path's scrollY.
			if(currentPath.eraseFlag == 1) {
				if(guidePaint == null) {
					guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
					guidePaint.setColor(Color.GRAY);
					guidePaint.setStyle(Paint.Style.STROKE);
				}
				canvas.save();
				canvas.translate(offsetX, offsetY + currentPath.scrollY);
				canvas.scale(zoom, zoom);
				canvas.drawCircle(lastPoint.x, lastPoint.y, penSize/2, guidePaint);
				canvas.restore();
			}
			if (showHandles && p == currentPath) {
				if (toolMode == ToolMode.DRAW || toolMode == ToolMode.SELECTPOINTS) {
				}
				if (toolMode == ToolMode.SELECTPOINTS) {
				}
				if (toolMode == ToolMode.MOVEGRADIENT) {
					currentPath.drawGradientHandles(this, canvas, m, gradientStop, strokeSelected);
				}
			}
		}
		// animPath ends as the last unfinished step's path. Eraser replays are skipped as shapes
		// because the page manager already shows them, but they still get the tip icon.
		EditablePath animPath = null;
		for(int n = 0; n < animationQueue.size(); n++) {
			AnimationStep as=animationQueue.get(n);
			if(as==null)break;
			if(as.finished) continue;
			animPath = as.to;
			if(animPath.eraseFlag == 1) {
				continue;
			}
			drawShape(canvas, m, animPath);
		}
		if(animPath != null) {
			// The eraser icon's top-left sits on the last point; the pen icon is raised by its
			// height so its lower-left corner touches the point.
			int idx = animPath.points.size() - 1;
			if(idx >= 0) {
				PointF last = EditablePath.mapPoint(animPath.points.get(idx), m);
				if(animPath.eraseFlag == 1) {
					canvas.drawBitmap(eraserBitmap, last.x, animPath.scrollY + last.y, new Paint());
				} else {
					canvas.drawBitmap(penBitmap, last.x, animPath.scrollY + last.y - penBitmap.getHeight(), new Paint());
				}
			}
		}
	}

	private Paint guidePaint;

	/**
	 * Eraser paths draw nothing here and only get the guide paint prepared. Errors are logged so
	 * one bad path does not stop the remaining shapes from drawing.
	 */
	void drawShape(Canvas canvas, Matrix m, EditablePath p) {
		try {
			if(p.eraseFlag == 1) {
				if(guidePaint == null) {
					guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
					guidePaint.setColor(Color.GRAY);
					guidePaint.setStyle(Paint.Style.STROKE);
				}
			} else {
				// Freehand strokes and paths with lineMode set are drawn shifted by the page
				// offset and their scrollY.
				boolean transEraser = p.mode == ToolMode.FREEHAND || p.lineMode != ArrowStroke.SHAPE_LINE;
				if(transEraser) {
					canvas.save();
					canvas.translate(offsetX, offsetY + p.scrollY);
				}
				p.drawPath(canvas, m, false);
				if(transEraser) {
					canvas.restore();
				}
			}
		}catch(Exception e) {
			Logger.error("DRAW exception: ", e);
		}
	}

	/**
	 * Whole values print without decimals, e.g. 2.0 gives "2". Non-integers below 10 round to four
	 * decimals, so 0.12345 gives "0.1235". Non-integers of 10 or more give an empty string.
	 */
	String formatFloat(float value) {
		String s = "";
		if (value == Math.floor(value + 0.5)) { // integer
			s += (int) value;
		}
		else {
			if (value < 10) { // show decimals for small numbers
				s += Math.floor(10000 * value + 0.5) / 10000.0;
			}
		}
		return s;
	}

	/**
	 * Alpha byte as a fraction of 255, e.g. 0x80xxxxxx gives 128/255, about 0.502; the divisions
	 * by 256 are integer divisions on the unsigned value.
	 */
	String colorToPercentString(int color) {
		return "" + Math.min(1.0f, (0xffffffffL & color) / 256 / 256 / 256 / 255.0f);
	}

	int alphaOf(int color) {
		return (int) Math.min(255L, ((0xffffffffL & color) / 256 / 256 / 256));
	}

	/**
	 * True only when the unsigned value is below 0xffffff, which requires an alpha byte of 0 and
	 * excludes 0x00ffffff itself.
	 */
	boolean isTransparent(int color) {
		return (0xffffffffL & color) < 0xffffffL;
	}

	/**
	 * Clears with a translucent or opaque grey depending on background alpha, fills the page
	 * rectangle mapped through viewMatrix with backgroundColor, draws the shapes, then either a
	 * grid edge line or the splash or ruler overlay.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		if (alphaOf(backgroundColor) < 255) {
			canvas.drawColor(0x19E6E6E6);
		}
		else {
			canvas.drawColor(0xFFE6E6E6);
		}

		if(UserServiceAccess.isParent()) {
		}

		Paint blackPaint = new Paint();
		Paint fillPaint = new Paint();
		fillPaint.setColor(backgroundColor);
		fillPaint.setStyle(Paint.Style.FILL);

		PointF A = EditablePath.mapPoint(ORIGIN, viewMatrix);
		PointF B = EditablePath.mapPoint(canvasSize, viewMatrix);
		fillPaint.setColor(0x88000000);
		fillPaint.setColor(backgroundColor);
		canvas.drawRect(A.x, A.y + getScrollY(), B.x, B.y + getScrollY(), fillPaint);

		blackPaint.setColor(Color.BLACK);
		blackPaint.setStyle(Paint.Style.STROKE);

		Paint gPaint = new Paint();
		gPaint.setColor(0x44000000);
		gPaint.setStyle(Paint.Style.STROKE);

		drawAllShapes(canvas, false, viewMatrix);

		// when a grid line is drawn, splash and rulers are skipped
		boolean doGrid = !snapToGrid || EditablePath.scaleByMatrix(gridSize, viewMatrix) < 2;
		if (!doGrid) {
			if (A.x < B.x) {
				canvas.drawLine(A.x, A.y, A.x, B.y, gPaint);
			} else if (A.y < B.y) {
				canvas.drawLine(A.x, A.y, B.x, A.y, gPaint);
			} else {
				doGrid = true;
			}
		}

		if (doGrid) {
			if (!showRulers) {
				if (toolMode == ToolMode.SPLASH_IN) {
					// Larger view side rounded down to a tile multiple, e.g. 1080/32*32 = 1056.
					// The matrix scales a 512-unit square to that size and centres it.
					int splashMax = Math.max(getWidth(), getHeight()) / tileSize * tileSize;
					splashMatrix.reset();
					splashMatrix.postScale(splashMax / 512.0f, splashMax / 512.0f);
					splashMatrix.postTranslate(getWidth() / 2 - splashMax / 2, getHeight() / 2 - splashMax / 2);
					splashPaint.setAlpha(splashAlpha);
					// Fades in 5 alpha units per frame up to 255, about 51 frames from 0, posting
					// a redraw each frame to keep the animation running.
					splashAlpha = Math.min(255, splashAlpha + 5);
					handler.postDelayed(invalidateTask, 1);
				}

				if (toolMode == ToolMode.SPLASH_OUT) {
					int splashMax = Math.max(getWidth(), getHeight()) / tileSize * tileSize;
					splashMatrix.reset();
					splashMatrix.postScale(splashMax / 512.0f, splashMax / 512.0f);
					splashMatrix.postTranslate(getWidth() / 2 - splashMax / 2, getHeight() / 2 - splashMax / 2);
					int w = getWidth(), h = getHeight();
					// a1 is a cell's size in the 512-unit source (512/32 = 16), a2 its size on
					// screen (1056/32 = 33), and x0, y0 centre the grid in the view.
					int a1 = 512 / tileSize, b1 = 512 / tileSize;
					int a2 = splashMax / tileSize;
					int b2 = splashMax / tileSize;
					int x0 = w / 2 - splashMax / 2;
					int y0 = h / 2 - splashMax / 2;
					for (int k = 0; k < splashCells.size(); k++) {
						Point p = (Point) splashCells.get(k);
						int x = p.x, y = p.y;
						srcRect.set(x * a1, y * b1, (x + 1) * a1, (y + 1) * b1);
						dest.set(x * a2 + x0, y * b2 + y0, (x + 1) * a2 + x0, (y + 1) * b2 + y0);
					}
					// Removes tileSize*tileSize/50 cells per frame, 20 for 32, and switches to
					// freehand once none remain.
					int t = tileSize * tileSize;
					for (int k = 0; k < t / 50; k++) {
						if (splashCells.size() > 0) {
							splashCells.remove(splashCells.size() - 1);
						}
					}
					if (splashCells.size() != 0)
						handler.postDelayed(invalidateTask, 1);
					else
						selectFreehandTool();
				}
			}

			else {
				Paint rulerFill = new Paint();
				rulerFill.setColor(0xFFFFFF44);
				rulerFill.setStyle(Paint.Style.FILL);
				Paint rulerLine = new Paint();
				rulerLine.setColor(Color.BLACK);
				rulerLine.setStyle(Paint.Style.STROKE);
				Paint rulerText = new Paint();
				rulerText.setColor(Color.BLACK);
				rulerText.setFlags(Paint.ANTI_ALIAS_FLAG);
				viewMatrix.getValues(matrixValues);
				float scaleX = matrixValues[0];
				float transX = matrixValues[2];
				float transY = matrixValues[5];
				float scaleY = matrixValues[4];
				// label spacing: a power of ten chosen from the current scale
				float major = (float) Math.pow(10.0, Math.floor(2.5 - Math.log10(scaleX)));
				float minor = major / 10.0f;

				// vertical ruler
				canvas.drawRect(0, 0, rulerSize, canvas.getHeight(), rulerFill);
				canvas.drawRect(0, 0, rulerSize, canvas.getHeight(), rulerLine);
				// Label indices covering the visible height, e.g. transY 0, scaleY 1, height 768
				// and major 100 give 0 through 8.
				int first = (int) Math.floor(-transY / scaleY / major);
				int last = (int) Math.floor((canvas.getHeight() - transY) / scaleY / major) + 1;
				for (int k = first; k < last; k++) {
					canvas.drawText(formatFloat(k * major), 2.0f, k * major * scaleY + transY + 12.0f, rulerText);
				}
				// Ten minor ticks per major step: full width at every tenth, half width at every
				// fifth, a quarter otherwise. Ticks under the corner square are skipped.
				for (int k = first * 10; k < last * 10; k++) {
					float pos = transY + k * minor * scaleY;
					float tick = 0.75f * rulerSize;
					if (k % 5 == 0) {
						tick = 0.5f * rulerSize;
					}
					float start = k % 10 == 0 ? 0.0f : tick;
					if (pos >= rulerSize) {
						canvas.drawLine(start, pos, rulerSize, pos, rulerLine);
					}
				}

				// horizontal ruler
				canvas.drawRect(0, 0, canvas.getWidth(), rulerSize, rulerFill);
				canvas.drawRect(0, 0, canvas.getWidth(), rulerSize, rulerLine);
				// Same label range computation along x, using the width and the x scale and
				// translation.
				int firstX = (int) Math.floor(-transX / scaleX / major);
				int lastX = (int) Math.floor((canvas.getWidth() - transX) / scaleX / major) + 1;
				for (int k = firstX; k < lastX; k++) {
					canvas.drawText(formatFloat(k * major), k * major * scaleX + transX + 4.0f, 12.0f, rulerText);
				}
				for (int k = firstX * 10; k < lastX * 10; k++) {
					float pos = transX + k * minor * scaleX;
					float tick = 0.75f * rulerSize;
					if (k % 5 == 0) {
						tick = 0.5f * rulerSize;
					}
					float start = k % 10 == 0 ? 0.0f : tick;
					if (pos >= rulerSize) {
						canvas.drawLine(pos, start, pos, rulerSize, rulerLine);
					}
				}

				// corner
				canvas.drawRect(0, 0, rulerSize, rulerSize, rulerFill);
				canvas.drawRect(0, 0, rulerSize, rulerSize, rulerLine);
			}

		}
	}

	/**
	 * True only while the eraser freehand mode is active and a callback exists that reports no
	 * playback.
	 */
	protected final boolean isFreehandDrawing() {
		return toolMode == ToolMode.FREEHAND && freehandMode == MODE_ERASER && callback != null && !callback.isPlaying();
	}

	/**
	 * Works in page coordinates: p may be snapped to the grid, while q stays unsnapped for hit
	 * tests and panning. Down creates or picks what to edit, move applies deltas from lastPoint,
	 * and up commits. Every event is consumed.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent e) {

		x = e.getX();
		y = e.getY();

		Matrix m = new Matrix();
		viewMatrix.invert(m);

		PointF p = EditablePath.mapPoint(new PointF(x, y), m);

		invalidate();
		PointF q = new PointF(p.x, p.y);

		// Transform and freehand modes are excluded so they follow the finger. With grid 25, x =
		// 37 gives floor(1.98) = 1, so 25, and x = 38 gives floor(2.02) = 2, so 50.
		if (snapToGrid && toolMode != ToolMode.ROTATE && toolMode != ToolMode.STRETCH && toolMode != ToolMode.STRETCH_XY
				&& toolMode != ToolMode.TRANSFORMTOOL && toolMode != ToolMode.FREEHAND) {
			p.x = (float) Math.floor(p.x / gridSize + 0.5f) * gridSize;
			p.y = (float) Math.floor(p.y / gridSize + 0.5f) * gridSize;
		}

		int action = e.getActionMasked();

		if (action == MotionEvent.ACTION_DOWN) {

			// Any touch during the splash ends it and selects the freehand tool first.
			if(toolMode == ToolMode.SPLASH_IN || toolMode == ToolMode.SPLASH_ON || toolMode == ToolMode.SPLASH_OUT
					) {
				selectFreehandTool();
			}

			// Returns early, so downPoint keeps its value from an earlier gesture.
			if (toolMode == ToolMode.SELECT) {
				selectShapeAt(q);
				dragging = false;
				lastPoint = p;
				return true;
			}
			lastPoint = p;
			downPoint = p;
			// Continuing a stroke adds the new point's in-handle mirrored from the last
			// out-handle, pLast + (pLast - hLast), plus a cubic command. A new stroke starts with
			// a move command and a placeholder in-handle, so all four lists stay the same length.
			if (toolMode == ToolMode.DRAW) {
				if (!newDrawStroke) {
					PointF pLast = currentPath.points.get(currentPath.points.size() - 1);
					PointF hLast = currentPath.outHandles.get(currentPath.outHandles.size() - 1);
					currentPath.inHandles.add(new PointF(pLast.x + 1 * (pLast.x - hLast.x), pLast.y + 1 * (pLast.y - hLast.y)));
					currentPath.commands.add('C');
				}
				else {
					newDrawStroke = false;
					shapes.add(new EditablePath());
					selectedIndex = shapes.size() - 1;
					currentPath = (EditablePath) shapes.get(selectedIndex);
					currentPath.inHandles.add(new PointF(0, 0));
					currentPath.commands.add('M');
					currentPath.color = SvgParser.withAlpha(fillColorDefault, 0x00);
					currentPath.strokeColor = strokeColorDefault;
					currentPath.strokeWidth = penSize;
					currentPath.capIndex = defaultCap;
				}
				currentPath.points.add(p);
				currentPath.outHandles.add(p);
			}
			if (toolMode == ToolMode.ZOOM) {
				scaleAroundPoint(p);
			}
			// Starts with moveTo and lineTo at the same point so that later moves only overwrite
			// the last point. scrollY is the current page's pixel offset.
			if(toolMode == ToolMode.NEWLINE) {
				if(lineMode == ArrowStroke.SHAPE_LINE) {
					currentPath = new EditablePath();
					currentPath.mode = toolMode;
				} else {
					currentPath = new ArrowStroke(zoom, lineMode);
					currentPath.mode = toolMode;
				}
				currentPath.color = SvgParser.withAlpha(fillColorDefault, 0x00);
				currentPath.strokeColor = strokeColorDefault;
				currentPath.strokeWidth = penSize;
				currentPath.capIndex = defaultCap;
				currentPath.scrollY = toScreenPixels(mPageManager.getCurrentPage());
				shapes.add(currentPath);
				selectedIndex = shapes.size() - 1;
				currentPath.moveTo(p);
				currentPath.lineTo(p);
				if (dashedLine) {
					currentPath.dashString = "10,10";
				}
				return true;
			}
			
			// FreehandStroke receives the current zoom and letterbox offsets. An eraser stroke
			// takes the background RGB as its fill, with alpha 0 like every new stroke.
			if(toolMode == ToolMode.FREEHAND) {
				currentPath = new FreehandStroke(zoom, offsetX, offsetY);
				currentPath.color = SvgParser.withAlpha(fillColorDefault, 0x00);
				currentPath.strokeColor = strokeColorDefault;
				currentPath.strokeWidth = penSize;
				currentPath.capIndex = defaultCap;
				currentPath.scrollY = toScreenPixels(mPageManager.getCurrentPage());
				currentPath.eraseFlag = freehandMode;
				if(currentPath.eraseFlag == 1) {
					currentPath.color = SvgParser.withAlpha(backgroundColor, 0x00);
				}
				shapes.add(currentPath);
				selectedIndex = shapes.size() - 1;
				currentPath.moveTo(p);
				freehandPending = false;
				return true;
			}

			// Appends a template copy at the touch point as a placeholder; move and up replace the
			// last element of shapes with the resized shape.
			if (toolMode == ToolMode.NEWSHAPE) {
				currentPath = shapeTemplate.scaled(1, 1);
				currentPath.translate(new PointF(p.x, p.y));
				currentPath.color = fillColorDefault;
				currentPath.strokeColor = strokeColorDefault;
				currentPath.strokeWidth = penSize;
				currentPath.capIndex = defaultCap;
				currentPath.scrollY = toScreenPixels(mPageManager.getCurrentPage());
				shapes.add(currentPath);
				selectedIndex = shapes.size() - 1;
			}

			// joinIndex tells whether the point (0) or one of its handles was hit. For handle 2,
			// pointIndex steps back because that in-handle belongs to the segment starting at the
			// previous point. Handle drags start at once; point drags wait for a threshold.
			if (toolMode == ToolMode.SELECTPOINTS) {
				if (currentPath.points.size() > 0) {
					pointIndex = currentPath.hitTest(q);
					currentPath.updateSubpathRange(pointIndex);
					handleMode = currentPath.joinIndex;
					if (handleMode == 2) {
						pointIndex = currentPath.prevIndex(pointIndex);
					}
					if (handleMode == 0) {
						dragging = false;
					}
					else {
						dragging = true;
					}
				}
			}
			if (toolMode == ToolMode.MOVEGRADIENT) {
				if (currentPath.useFillGradient && !strokeSelected)
					gradientStop = currentPath.fillGradient.hitTest(p);
				if (currentPath.useStrokeGradient && strokeSelected)
					gradientStop = currentPath.strokeGradient.hitTest(p);
			}
			// Within π/8 (22.5°) of horizontal locks x, within π/8 of vertical locks y, otherwise
			// both axes scale. A touch at (mid.x+10, mid.y+1) has angle about 0.0997, giving axis
			// 1.
			if (toolMode == ToolMode.STRETCH_XY) {
				PointF v2 = new PointF(p.x - mid.x, p.y - mid.y);
				stretchAxis = 0;
				if (v2.x != 0 || v2.y != 0) {
					if (Math.abs(Math.atan2(v2.y, v2.x)) < Math.PI / 8 || Math.abs(Math.atan2(v2.y, -v2.x)) < Math.PI / 8)
						stretchAxis = 1;
					if (Math.abs(Math.atan2(v2.x, v2.y)) < Math.PI / 8 || Math.abs(Math.atan2(v2.x, -v2.y)) < Math.PI / 8)
						stretchAxis = 2;
				}
			}
		}

		if (action == MotionEvent.ACTION_UP) {

			// 0.15 inch in page units, e.g. 48 view pixels at 320 dpi before the inverse scale;
			// the end of a stroke within this distance of its start counts as closed.
			float dp = EditablePath.invertScale(0.15f * screenDpi, viewMatrix);
			
			// A stroke ending near its start gets an opaque fill. After notifyShape the page
			// manager holds it, so it is removed from shapes.
			if(toolMode == ToolMode.FREEHAND) {
				if(currentPath.points.size() > 0) {
					PointF frp = currentPath.points.get(0);
					PointF lastp = new PointF(p.x - frp.x, p.y - frp.y);
					if(lastp.length() < dp) {
						currentPath.color = SvgParser.withAlpha(currentPath.color, 0xff);
					}
					selectedIndex = pointIndex = 0;
					notifyShape(currentPath, viewMatrix);
				}
				shapes.remove(currentPath);
			}

			// The final point is set to the release position, and scrollY is cleared before the
			// shape is handed over.
			if(toolMode == ToolMode.NEWLINE) {
				selectedIndex = pointIndex = 0;
				if(currentPath.points.size() > 0) {
					currentPath.points.set(currentPath.points.size() - 1, new PointF(p.x, p.y));
					currentPath.scrollY = 0;
					notifyShape(currentPath, viewMatrix);
				}
				shapes.remove(currentPath);
			}

			// Rebuilds the final shape from the full drag, the same way as during move, replaces
			// the placeholder, hands it over, and drops it from shapes.
			if (toolMode == ToolMode.NEWSHAPE) {
				float fact = (p.x - downPoint.x) * (1 - 0.5f * stretchFactor);
				float fact2 = (p.y - downPoint.y) * (1 - 0.5f * stretchFactor);
				currentPath = shapeTemplate.scaled(fact, fact2);
				currentPath.translate(new PointF(downPoint.x + fact * stretchFactor, downPoint.y + fact2 * stretchFactor));
				currentPath.color = fillColorDefault;
				currentPath.strokeColor = strokeColorDefault;
				currentPath.strokeWidth = penSize;
				currentPath.capIndex = defaultCap;
				int s0 = shapes.size() - 1;
				if (s0 >= 0) {
					shapes.set(s0, currentPath);
					selectedIndex = shapes.size() - 1;
					notifyShape(currentPath, viewMatrix);
				}
				selectedIndex = 0;
				shapes.remove(currentPath);
			}

			// A closed path snaps its last point to the first, gets an opaque fill and a closing
			// segment. selectDrawTool then makes the next touch start a new path, while the last
			// element of shapes stays selected.
			if (toolMode == ToolMode.DRAW) {
				if (currentPath.points.size() > 1) {
					PointF p0 = currentPath.points.get(0);
					PointF pLast = currentPath.points.get(currentPath.points.size() - 1);

					PointF lastp = new PointF(pLast.x - p0.x, pLast.y - p0.y);

					if (lastp.length() < dp) {
						currentPath.points.set(currentPath.points.size() - 1, new PointF(p0.x, p0.y));
						currentPath.color = SvgParser.withAlpha(currentPath.color, 0xff);

						currentPath.closeLastSegment();

						pointIndex = 0;
						selectDrawTool();
						selectedIndex = shapes.size() - 1;
						currentPath = (EditablePath) shapes.get(selectedIndex);
						return true;
					}
				}
			}
		}

		if (action == MotionEvent.ACTION_MOVE) {
			// Dragging begins only after 0.03 inch of movement, about 9.6 pixels at 320 dpi, so a
			// tap only selects; after that the shape moves by each delta.
			if (toolMode == ToolMode.SELECT) {
				if (!dragging) {
					PointF v2 = new PointF(p.x - lastPoint.x, p.y - lastPoint.y);
					if (v2.length() > EditablePath.invertScale(0.03f * screenDpi, viewMatrix)) {
						dragging = true;
						lastPoint = p;
					}
				}
				if (dragging) {
					currentPath.translate(new PointF(p.x - lastPoint.x, p.y - lastPoint.y));
					lastPoint = p;
				}
			}
			else {
				// Moves the selected stop by the drag delta. For a radial ('R') gradient, moving
				// stop 0 also moves point 1 by the same amount. lastPoint is updated further down
				// in the shared fallback.
				if (toolMode == ToolMode.MOVEGRADIENT) {
					if (currentPath.useFillGradient && !strokeSelected) {
						PointF fp = currentPath.fillGradient.points.get(gradientStop);
						currentPath.fillGradient.points.set(gradientStop, new PointF(fp.x + p.x - lastPoint.x, fp.y + p.y - lastPoint.y));
						if (currentPath.fillGradient.pathType == 'R' && gradientStop == 0) {
							fp = currentPath.fillGradient.points.get(1);
							currentPath.fillGradient.points.set(1, new PointF(fp.x + p.x - lastPoint.x, fp.y + p.y - lastPoint.y));
						}
					}
					if (currentPath.useStrokeGradient && strokeSelected) {
						PointF fp = currentPath.strokeGradient.points.get(gradientStop);
						currentPath.strokeGradient.points.set(gradientStop, new PointF(fp.x + p.x - lastPoint.x, fp.y + p.y - lastPoint.y));
						if (currentPath.strokeGradient.pathType == 'R' && gradientStop == 0) {
							fp = currentPath.strokeGradient.points.get(1);
							currentPath.strokeGradient.points.set(1, new PointF(fp.x + p.x - lastPoint.x, fp.y + p.y - lastPoint.y));
						}
					}
				}
				if (toolMode == ToolMode.SELECTPOINTS && pointIndex >= 0 && pointIndex < currentPath.points.size()) {
					if (!dragging) {
						PointF v2 = new PointF(p.x - lastPoint.x, p.y - lastPoint.y);
						if (v2.length() > EditablePath.invertScale(0.03f * screenDpi, viewMatrix))
							dragging = true;
					}
					if (dragging) {
						PointF P = currentPath.points.get(pointIndex);
						P = new PointF(P.x, P.y);
						PointF Q = new PointF(p.x - lastPoint.x, p.y - lastPoint.y);
						// If P, its out-handle H and the next in-handle A were collinear, the join
						// is smooth. A is then turned onto the line from H through P, beyond P, at
						// its old distance, so the join stays smooth.
						if (handleMode != 0) {
							if (handleMode == 1) {
								PointF H = currentPath.outHandles.get(pointIndex);
								PointF A = currentPath.inHandles.get(currentPath.nextIndex(pointIndex));
								boolean flat = EditablePath.isCollinear(P, H, A);
								H = new PointF(H.x + Q.x, H.y + Q.y);
								if (flat) {
									double angle = Math.atan2(P.y - H.y, P.x - H.x);
									float len = new PointF(A.x - P.x, A.y - P.y).length();
									A = new PointF((float) Math.cos(angle) * len + P.x, len * (float) Math.sin(angle) + P.y);
								}
								currentPath.setSegment(pointIndex, P, H, A);
							}
							else if (handleMode == 2) {
								int j = currentPath.nextIndex(pointIndex);
								int k = pointIndex;
								PointF H = currentPath.inHandles.get(j);
								PointF A = currentPath.points.get(k);
								PointF R = currentPath.outHandles.get(k);
								boolean flat = EditablePath.isCollinear(A, R, H);
								H = new PointF(H.x + Q.x, H.y + Q.y);
								if (flat) {
									double angle = Math.atan2(A.y - H.y, A.x - H.x);
									float len = new PointF(R.x - A.x, R.y - A.y).length();
									R = new PointF((float) Math.cos(angle) * len + A.x, len * (float) Math.sin(angle) + A.y);
								}
								currentPath.setSegment(k, A, R, H);
							}
							lastPoint = p;
						}
						else {
							// move the point together with both of its handles
							P = new PointF(P.x + Q.x, P.y + Q.y);
							PointF H = new PointF(currentPath.outHandles.get(pointIndex).x + Q.x,
									currentPath.outHandles.get(pointIndex).y + Q.y);
							PointF A = new PointF(currentPath.inHandles.get(currentPath.nextIndex(pointIndex)).x + Q.x,
									currentPath.inHandles.get(currentPath.nextIndex(pointIndex)).y + Q.y);
							currentPath.setSegment(pointIndex, P, H, A);
							lastPoint = p;
						}
					}
				}
				else {
					// Rebuilt from the template on every move rather than rescaled, so rounding
					// does not accumulate. A 100-unit drag right with stretchFactor 1 gives fact
					// 50 and a shift to downPoint.x + 50.
					if (toolMode == ToolMode.NEWSHAPE) {
						float fact = (p.x - downPoint.x) * (1 - 0.5f * stretchFactor);
						float fact2 = (p.y - downPoint.y) * (1 - 0.5f * stretchFactor);
						currentPath = shapeTemplate.scaled(fact, fact2);
						currentPath.translate(new PointF(downPoint.x + fact * stretchFactor, downPoint.y + fact2 * stretchFactor));
						currentPath.color = fillColorDefault;
						currentPath.strokeColor = strokeColorDefault;
						currentPath.strokeWidth = penSize;
						currentPath.capIndex = defaultCap;
						currentPath.scrollY = toScreenPixels(mPageManager.getCurrentPage());
						int s0 = shapes.size() - 1;
						if (s0 >= 0) {
							shapes.set(s0, currentPath);
							selectedIndex = shapes.size() - 1;
						}
					}

					if (toolMode == ToolMode.DRAW) {
						// The last out-handle is the finger mirrored about the last point, pLast +
						// (pLast - p): last point (100,100) and finger (120,100) give (80,100).
						PointF pLast = currentPath.points.get(currentPath.points.size() - 1);
						currentPath.outHandles.set(currentPath.outHandles.size() - 1, new PointF(pLast.x + 1 * (pLast.x - p.x), pLast.y + 1
								* (pLast.y - p.y)));
					}
					if(toolMode == ToolMode.NEWLINE) {
						if(currentPath.points.size() > 0) {
							currentPath.points.set(currentPath.points.size() - 1, new PointF(p.x, p.y));
						}
					}
					if(toolMode == ToolMode.FREEHAND) {
						// A segment is added only after more than 3 units of movement on either
						// axis. It is a quadratic to the midpoint followed by a move to p. Eraser
						// strokes go to the page manager after each segment without notifying the
						// callback.
						float dx = Math.abs(x - lastPoint.x);
						float dy = Math.abs(y - lastPoint.y);
						if (dx > 3 || dy > 3) {
							int idx = currentPath.points.size() - 1;
							if(idx >= 0) {
								PointF last = currentPath.points.get(idx);
								currentPath.quadTo(new PointF((last.x + p.x)/2, (last.y + p.y)/2), new PointF(p.x, p.y));
								currentPath.moveTo(new PointF(p.x, p.y));
								if(currentPath.eraseFlag == 1) {
									updateShape(currentPath, viewMatrix, false);
								}
							}
						}
						lastPoint = p;
					}
					if (toolMode == ToolMode.STRETCH) {

						Matrix n = new Matrix();
						PointF v2 = new PointF(p.x - mid.x, p.y - mid.y);
						PointF u = new PointF(lastPoint.x - mid.x, lastPoint.y - mid.y);
						float r1 = v2.length(), r2 = u.length();

						if (r1 > 0.001 && r2 > 0.001) {
							float rFactor = r1 / r2;
							if (rFactor > 0.1) {
								n.setScale(rFactor, rFactor, mid.x, mid.y);
								currentPath.applyMatrix(n);
								lastPoint = p;
							}
						}
					} else
					if (toolMode == ToolMode.STRETCH_XY) {
						// Per-axis ratios of the offsets from mid. Any zero offset skips the
						// event, the locked axis is forced to 1, and negative ratios mirror the
						// path.
						Matrix n = new Matrix();
						float sx = p.x - mid.x, sx2 = lastPoint.x - mid.x, sy = p.y - mid.y, sy2 = lastPoint.y - mid.y;
						if (sx != 0 && sx2 != 0 && sy != 0 && sy2 != 0) {
							float r1 = sx / sx2, r2 = sy / sy2;
							if (stretchAxis == 1) {
								r2 = 1;
							}
							if (stretchAxis == 2) {
								r1 = 1;
							}
							if (Math.abs(r1) > 1 / 10f && Math.abs(r2) > 1 / 10f) {
								lastPoint = p;
								n.setScale(r1, r2, mid.x, mid.y);
								currentPath.applyMatrix(n);
							}
						}
					} else {
						if (toolMode == ToolMode.ROTATE) {
							// The angle comes from the acos of the normalised dot product, and the
							// sign from the cross product. lastPoint advances even when the
							// rotation is below 0.1 degree.
							Matrix n = new Matrix();
							PointF v2 = new PointF(p.x - mid.x, p.y - mid.y);
							PointF u = new PointF(lastPoint.x - mid.x, lastPoint.y - mid.y);
							float r1 = v2.length(), r2 = u.length();

							if (r1 > 0 && r2 > 0) {
								float dot = v2.x * u.x + v2.y * u.y;
								float degrees = (float) (180 * Math.acos(dot / (r1 * r2)) / Math.PI);
								if (v2.x * u.y > v2.y * u.x) {
									degrees = -degrees;
								}
								lastPoint = p;
								if (Math.abs(degrees) > 0.1) {
									n.setRotate(degrees, mid.x, mid.y);
									currentPath.applyMatrix(n);
								}
							}
						}
						if (toolMode == ToolMode.PAN) {
							// Shifts the view by the unsnapped delta in page units, then
							// recomputes lastPoint through the new inverse so the next delta is
							// measured in the moved frame.
							viewMatrix.preTranslate(q.x - lastPoint.x, q.y - lastPoint.y);
							viewMatrix.invert(m);
							lastPoint = EditablePath.mapPoint(new PointF(x, y), m);
						}
						else {
							if (toolMode == ToolMode.TRANSFORMTOOL) {
								// The horizontal drag, inverse-scaled and multiplied by 0.2, is
								// the amount passed to the transform.
								float dx = EditablePath.invertScale(p.x - lastPoint.x, viewMatrix);
								try {
									currentPath.transformWithMethods(stretchMethod, rotateMethod, 0.2f * dx);
								} catch (Exception e1) {
									// ignored
								}
							}
							// Also the place where modes not handled above, such as MOVEGRADIENT,
							// DRAW, NEWLINE and FREEHAND, advance lastPoint.
							lastPoint = p;
						}
					}
				}
			}
		}

		return true;
	}


	/**
	 * Only the first focus change lays out the page, because the view has its real size by then,
	 * and tells the callback that setup is done.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		Logger.debug("BView onWindowFocusChanged firstSetup=" + firstSetup);
		if (firstSetup) {
			applyWindowSize();
			if(callback != null) {
				callback.onSetupDone();
			}
		}
		firstSetup = false;
	}

	boolean keepOriginalSize;
	/**
	 * offsetX and offsetY are the letterbox margins and zoom is the page-to-view scale, all set by
	 * applyViewSize; zoomStep is the ZOOM tool's factor.
	 */
	float offsetY;
	float zoom = 1.0f;
	float zoomStep = 1.0f;

	public void setKeepOrigianlSize(boolean keepOriginalSize) {
		this.keepOriginalSize = keepOriginalSize;
	}
	float offsetX;
	
	public void updateWindowSize() {
		applyWindowSize();
	}

	/**
	 * The page is either the current view size, giving zoom 1, or a fixed 1024 by 768.
	 */
	private void applyWindowSize() {
		if (keepOriginalSize) {
			applyViewSize(getWidth(), getHeight());
		} else {
			applyViewSize(1024, 768);
		}
	}

	/**
	 * Fits the page inside the view with the larger ratio and centres it on the other axis. A
	 * 1920x1080 view and 1024x768 page give zx 0.533 and zy 0.711, so zy is used, offsetX = (1920
	 * - 1440)/2 = 240, offsetY 0 and zoom 1.40625.
	 */
	private void applyViewSize(float pageWidth, float pageHeight){
		float zx = pageWidth / getWidth();
		float zy = pageHeight / getHeight();
		offsetX = 0;
		offsetY = (getHeight() - pageHeight / zx) / 2;
		if (zx < zy) {
			offsetX = (getWidth() - pageWidth / zy) / 2;
			offsetY = 0;
			zx = zy;
		}

		float scaledWidth = pageWidth / zx;
		float scaledHeight = pageHeight / zx;
		canvasSize = new PointF(pageWidth, pageHeight);
		zoom = 1.0f / zx;
		Logger.debug("BView updateWindowSize " + scaledWidth + " " + scaledHeight + " " + zoom);
		Matrix m = new Matrix();
		m.setScale(zoom, zoom, 0, 0);
		// viewMatrix becomes a scale by zoom followed by the letterbox translation.
		viewMatrix.reset();
		viewMatrix.preConcat(m);
		viewMatrix.postTranslate(offsetX, offsetY);

		// PageLayers and the page manager receive the same size and offsets so that stored layers
		// line up with live shapes.
		PageLayers.setPageSize(scaledWidth, scaledHeight);
		PageLayers.setViewParams(getWidth(), getHeight(), zx, offsetX, offsetY);
		mPageManager.initMatrices(zoom, offsetX, offsetY);
		
		postInvalidate();
	}

	public void selectPanTool() {
		toolMode = ToolMode.PAN;
		invalidate();
	}

	void resetPenDefaults() {
		fillColorDefault = 0xff0000ff;
		strokeColorDefault = 0xff000000;
		penSize = 4;
	}

	/**
	 * With rulers shown, the page origin starts just past them.
	 */
	void resetMatrix() {
		viewMatrix.reset();
		if (showRulers)
			viewMatrix.postTranslate(rulerSize, rulerSize);
	}

	/**
	 * Percent to alpha with integer division, e.g. 50 gives 12750/100 = 127.
	 */
	public void setBackgroundOpacity(int opacity) {
		int alpha = opacity * 255 / 100;
		backgroundColor = SvgParser.withAlpha(backgroundColor, alpha);
		invalidate();
	}

	public void setFillOpacity(int opacity) {
		int alpha = opacity * 255 / 100;
		if (currentPath.useFillGradient) {
			currentPath.fillGradient.colors.set(gradientStop, SvgParser.withAlpha(currentPath.fillGradient.colors.get(gradientStop), alpha));
		}
		else {
			currentPath.color = SvgParser.withAlpha(currentPath.color, alpha);
		}
		invalidate();
	}

    /**
     * penSize keeps the truncated width for later shapes, e.g. 2.7 becomes 2.
     */
    protected void setPenSize(float strokeWidth) {
        currentPath.strokeWidth = strokeWidth;
        penSize = (int)strokeWidth;
        invalidate();
    }

    public void setStrokeOpacity(int opacity) {
		if (currentPath.useStrokeGradient) {
			int alpha = opacity * 255 / 100;
			currentPath.strokeGradient.colors.set(gradientStop, SvgParser.withAlpha(currentPath.strokeGradient.colors.get(gradientStop), alpha));
		}
		else {
			int alpha = opacity * 255 / 100;
			currentPath.strokeColor = SvgParser.withAlpha(currentPath.strokeColor, alpha);
		}
		invalidate();
	}

	String formatColorHex(int color) {
		// The alpha byte is dropped and the six RGB digits kept, e.g. 0xff112233 gives #112233.
		String s = Integer.toHexString((0x1000000 | (color & 0xFFFFFF)));
		s = s.substring(1); // omit alpha
		return ("#" + s).toUpperCase();
	}

	/**
	 * preConcat applies the scale in page space, so the pivot p is a page point such as the
	 * touched one in ZOOM mode.
	 */
	void scaleAroundPoint(PointF p) {
		Matrix m = new Matrix();
		m.setScale(zoomStep, zoomStep, p.x, p.y);
		viewMatrix.preConcat(m);
		invalidate();
	}

	void zoomIn() {
		// The zoom step is kept apart from zoom, which FreehandStroke, ArrowStroke and the eraser
		// guide read.
		zoomStep = (float) Math.sqrt(2.0);
		scaleAroundPoint(new PointF(0, 0));
	}

	public void selectZoomInTool() {
		zoomStep = (float) Math.sqrt(2.0);
		toolMode=ToolMode.ZOOM;
		invalidate();
	}

	/**
	 * Zooms out about the page origin; shrinkAroundPoint applies its own fixed factor.
	 */
	void zoomOut() {
		zoomStep = (float) Math.sqrt(0.5);
		shrinkAroundPoint(new PointF(0, 0));
	}

	/**
	 * Uses sqrt(0.5) on every call whatever zoomStep holds.
	 */
	void shrinkAroundPoint(PointF p) {
		Matrix m = new Matrix();
		float zoom2 = (float) Math.sqrt(0.5);
		m.setScale(zoom2, zoom2, p.x, p.y);
		viewMatrix.preConcat(m);
		invalidate();
	}

	public void selectZoomOutTool() {
		zoomStep = (float) Math.sqrt(0.5);
		toolMode = ToolMode.ZOOM;
		invalidate();
	}

	/**
	 * Drops replay messages (all are sent with what 0), clears shapes and the queue, recycles both
	 * icons and detaches the callback.
	 */
	public void stop() {
		mPageManager.stop();
		animationHandler.removeMessages(0);
		if(shapes != null) {
			shapes.clear();
		}
		if(animationQueue != null) {
			animationQueue.clear();
		}
		if(penBitmap != null) {
			penBitmap.recycle();
			penBitmap = null;
		}
		if(eraserBitmap != null) {
			eraserBitmap.recycle();
			eraserBitmap = null;
		}
		callback = null;
	}

	private DrawViewCallback callback;
	public void setCallback(DrawViewCallback callback) {
		this.callback = callback;
	}
	public void dispatchCommand(PlaybackCommand request) {
		if(callback != null) {
			callback.onVideo(request);
		}
	}
	public void toggleVideo(boolean playing) {
		if(callback != null) {
			callback.onVideoToggle(playing);
		}
	}

	private void notifyShape(EditablePath path, Matrix matrix) {
		updateShape(path, matrix, true);
	}

	/**
	 * Every update reaches the page manager. With send, the callback gets offsets of screen index
	 * × 1024 and page × 768 together with the path as SVG.
	 */
	private void updateShape(EditablePath path, Matrix matrix, boolean send) {
		mPageManager.addShape(path, matrix);
		if(send && callback != null) {
			float scrollX = mPageManager.getCurrentScreenIndex() * 1024.0f;
			float scrollY = mPageManager.getCurrentPage() * 768.0f;
			callback.onPathDrawn(path, scrollX, scrollY, SvgHelper.getSvg(path, scrollX, scrollY));
		}
	}

	/**
	 * View coordinates are shifted by the letterbox offsets. The callback receives a copy scaled
	 * by PageLayers.scale with a scaled position, and the page manager keeps the unscaled bitmap.
	 */
	public void addImage(Bitmap bitmap, float x, float y) {
		float X = x - offsetX, Y = y - offsetY;
		if(callback != null) {
			Bitmap scaled = ImageUtil.scaleBitmap(bitmap, bitmap.getWidth() * PageLayers.scale, bitmap.getHeight() * PageLayers.scale);
			float scrollX = mPageManager.getCurrentScreenIndex() * 1024.0f;
			float scrollY = mPageManager.getCurrentPage() * 768.0f;
			callback.onBitmapUpdated(scaled, X * PageLayers.scale, Y * PageLayers.scale, scrollX, scrollY);
		}
		mPageManager.addImage(bitmap, X, Y, mPageManager.getCurrentPage());
		postInvalidate();
	}

	// start of shape presentation as animation
	static class AnimationStep {
		EditablePath from, to;
		Matrix matrix;
		long interval;
		boolean finished = false;
		int scrollY;
	}

	public void clearAllPages() {
		mPageManager.clearAll();
	}

	public File getSessionDir() {
		return mPageManager.getSessionDir();
	}

	/**
	 * Moves toPath's lists into fromPath and gives toPath empty ones, so the visible path grows as
	 * points are copied back. Earlier replays are finished immediately before the new one is
	 * queued.
	 */
	public void sendShape(EditablePath toPath, Matrix matrix, int scrollY) {
		AnimationStep as = new AnimationStep();
		EditablePath fromPath = new EditablePath();
		fromPath.points = toPath.points;
		fromPath.outHandles = toPath.outHandles;
		fromPath.inHandles = toPath.inHandles;
		fromPath.commands = toPath.commands;
		toPath.points = new ArrayList();
		toPath.outHandles = new ArrayList();
		toPath.inHandles = new ArrayList();
		toPath.commands = new ArrayList();
		toPath.scrollY = toScreenPixels(scrollY);
		as.from = fromPath;
		as.to = toPath;
		as.matrix = matrix;
		as.scrollY = scrollY;
		computeInterval(as);
		// finish all pending animations at once
		for (AnimationStep old : animationQueue) {
			old.interval = 0;
			old.finished = true;
			scheduleStep(old);
		}
		animationQueue.clear();
		animationQueue.add(as);
		scheduleStep(as);
	}

	/**
	 * Short paths reveal one point per 150 ms, e.g. 5 points take about 750 ms; longer ones step
	 * every millisecond.
	 */
	private void computeInterval(AnimationStep as) {
		if (as.from.points.size() < 10) {
			as.interval = 150;
		}
		else {
			as.interval = 1;
		}
	}

	private void scheduleStep(AnimationStep as) {
		// Sent with what 0, which stop() uses to cancel pending steps.
		animationHandler.sendMessageDelayed(animationHandler.obtainMessage(0, as), as.interval);
	}

	/**
	 * Page index to pixel offset with rounding, e.g. page 2 with baseHeight 768 gives 1536.
	 */
	protected int toScreenPixels(int pageIdx) {
		return (int)(PageLayers.baseHeight * pageIdx + 0.5f);
	}

	public void scrollToCurrentPage() {
		setScrollY(toScreenPixels(mPageManager.getCurrentPage()));
	}

	/**
	 * Receives setup, video, drawn-path and bitmap events from the view; isPlaying gates
	 * isFreehandDrawing.
	 */
	static public interface DrawViewCallback {
		void onSetupDone();
		void onVideo(PlaybackCommand request);
		void onVideoToggle(boolean playing);
		void onPathDrawn(EditablePath path, float scrollX, float scrollY, String svg);
		void onBitmapUpdated(Bitmap bitmap, float x, float y, float scrollX, float scrollY);
		boolean isPlaying();
	}

	/**
	 * Forwards video commands to a main-looper Handler, so the control is called on the main
	 * thread: what 0 applies a command, 1 toggles play. With no control set, messages are ignored.
	 * The other callbacks do nothing and isPlaying is always false.
	 */
	public static class VideoCallbackBridge implements DrawViewCallback {

		private PlaybackCommand.PlaybackControl control;
		private Handler mHandler;

		public VideoCallbackBridge(PlaybackCommand.PlaybackControl control) {
			this.control = control;
			mHandler = new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					if (VideoCallbackBridge.this.control != null)
						switch (msg.what) {
							case 0:
								PlaybackCommand request = (PlaybackCommand) msg.obj;
								VideoCallbackBridge.this.control.applyVideo(request);
								break;
							case 1:
								boolean playing = (Boolean) msg.obj;
								VideoCallbackBridge.this.control.togglePlay(playing);
								break;
						}
				}
			};
		}

		@Override
		public void onVideoToggle(boolean playing) {
			mHandler.obtainMessage(1, playing).sendToTarget();
		}

		@Override
		public void onVideo(PlaybackCommand request) {
			mHandler.obtainMessage(0, request).sendToTarget();
		}

		@Override
		public void onPathDrawn(EditablePath path, float scrollX, float scrollY, String svg) {
		}

		@Override
		public void onBitmapUpdated(Bitmap bitmap, float x, float y, float scrollX, float scrollY) {
		}

		@Override
		public void onSetupDone() {
		}

		@Override
		public boolean isPlaying() {
			return false;
		}
		
	}
}
