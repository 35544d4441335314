/*
 * Holds the drawing state for one PDF page. It keeps a user-to-device affine matrix plus an
 * integer copy scaled by 100, a text matrix, colours, paints, patterns, line and text parameters,
 * the path being built with its current point, and a device-space bounds rectangle. The
 * constructor derives the first device matrix and the output width and height from the page size,
 * crop box, page rotation and an up flag. Nested states come from deriveState, which clones this
 * state and links the copy back to it; getOriginal later returns that parent after handing back
 * the shared path and current point. Path and text operators move the current point, concatMatrix
 * changes the matrix, and the expandBounds methods narrow the bounds.
 */
package com.nordabex.android.reader.pdf;

import com.nordabex.android.reader.render.Rect2;

/**
 * clone builds a fresh instance field by field instead of calling super.clone, so any field added
 * here must also be copied there; clone leaves parentState null and only deriveState sets it.
 */
public final class GraphicsState implements Cloneable {
	private int pageWidth;
	private int pageHeight;
	/**
	 * Entries 0 to 3 hold matrix times 100 rounded half away from zero, and entries 4 and 5 hold
	 * it truncated; the constructor and concatMatrix rewrite it whenever they change matrix, and
	 * getEffectiveStrokeWidth and expandBoundsForStroke read this copy rather than matrix.
	 */
	private int[] intMatrix = new int[6];
	/**
	 * Affine map in a, b, c, d, e, f order: a point (x, y) goes to (a*x + c*y + e, b*x + d*y + f),
	 * as toDevicePoint computes.
	 */
	private float[] matrix = new float[6];
	private float[] savedMatrix = new float[6];
	private int boxBottom;
	private int boxLeft;
	private int boxTop;
	private int boxRight;
	private int width;
	private int height;
	/**
	 * Rotation in degrees; the constructor handles 90, 180 and 270 specially and treats every
	 * other value like 0.
	 */
	int rotation;
	private ColorFilter2 fillPaint;
	private ColorFilter2 strokePaint;
	private ColorUtil fillColor;
	private ColorUtil strokeColor;
	private PdfPattern fillPattern;
	private PdfPattern strokePattern;
	private int renderingMode;
	private double fillAlpha;
	private double strokeAlpha;
	private boolean overprintFill;
	private boolean overprintStroke;
	/**
	 * Always four slots; setPatterns fills all four and clone deep-copies each non-null one.
	 */
	private PdfFunction[] patterns = new PdfFunction[4];
	private float strokeWidth;
	private float[] dashArray;
	private float dashPhase;
	private int lineJoin;
	private int charSpacing;
	private int wordSpacing;
	private float miterLimit;
	private boolean knockout;
	private PdfFont font;
	private float fontSize;
	/**
	 * Same a to f order as matrix, identity by default; setPoint applies it in full, while
	 * transformPoint and the scale methods use only its linear part.
	 */
	private float[] textMatrix = new float[6];
	private float textRise;
	private float leading;
	/**
	 * Stored as a factor, so the percentage given to setHorizontalScale is multiplied by 0.01.
	 */
	private float horizontalScale;
	private float spacingAdjust;
	private float charOffset;
	private int blendModeIndex;
	private PdfPath path;
	private float currentY;
	private float currentX;
	private float rawY;
	private float rawX;
	/**
	 * Starts as the whole output area and only shrinks through expandBounds and
	 * expandBoundsForStroke.
	 */
	private BoundsRect bounds;
	private GraphicsState parentState;
	/**
	 * /Normal and /Compatible share value 0; the remaining names take 1 to 15 in list order.
	 */
	private BlendModeEntry[] blendModes = {
		new BlendModeEntry("/Normal", 0),
		new BlendModeEntry("/Compatible", 0),
		new BlendModeEntry("/Multiply", 1),
		new BlendModeEntry("/Screen", 2),
		new BlendModeEntry("/Overlay", 3),
		new BlendModeEntry("/Darken", 4),
		new BlendModeEntry("/Lighten", 5),
		new BlendModeEntry("/ColorDodge", 6),
		new BlendModeEntry("/ColorBurn", 7),
		new BlendModeEntry("/HardLight", 8),
		new BlendModeEntry("/SoftLight", 9),
		new BlendModeEntry("/Difference", 10),
		new BlendModeEntry("/Exclusion", 11),
		new BlendModeEntry("/Hue", 12),
		new BlendModeEntry("/Saturation", 13),
		new BlendModeEntry("/Color", 14),
		new BlendModeEntry("/Luminosity", 15)
	};

	/**
	 * Keeps the untransformed point in rawX and rawY and makes its image under the full text
	 * matrix the current point; textMatrix {2,0,0,2,10,5} with (3, 4) gives current (16, 13).
	 */
	final void setPoint(float x, float y) {
		rawX = x;
		rawY = y;
		FloatPoint ts = new FloatPoint(textMatrix[0] * x + textMatrix[2] * y + textMatrix[4], textMatrix[1] * x + textMatrix[3] * y + textMatrix[5]);
		currentX = ts.x;
		currentY = ts.y;
	}

	/**
	 * Leaves every field at its initializer or Java default; clone fills them in afterwards.
	 */
	GraphicsState() {
	}

	/**
	 * cropBox left, bottom, right and top go to boxBottom, boxLeft, boxTop and boxRight in that
	 * order, so for rotation 0 the x offset and width come from left and right, and the y offset
	 * and height from bottom and top.
	 */
	GraphicsState(int width, int height, PdfRectangle cropBox, int pageRotation, boolean up) {
		pageWidth = width;
		pageHeight = height;
		rotation = pageRotation;
		boxBottom = cropBox.left;
		boxLeft = cropBox.bottom;
		boxTop = cropBox.right;
		boxRight = cropBox.top;
		// Scale per box unit is the page size over 72; translations further divide box coordinates
		// by 100.
		float pageWidthPts = pageWidth / 72F;
		float pageHeightPts = pageHeight / 72F;
		// In every branch the up flag negates the y-related scale term and switches which box edge
		// sets the vertical translation.
		if (rotation == 90) {
			matrix[0] = 0F;
			matrix[1] = (up ? pageHeightPts : -pageHeightPts);
			matrix[2] = pageWidthPts;
			matrix[3] = 0F;
			matrix[4] = -pageWidthPts * boxLeft / 100F;
			matrix[5] = (up ? -boxBottom : boxTop) * pageHeightPts / 100F;
			this.width = (int) ((boxRight - boxLeft) * pageWidthPts + 0.5);
			this.height = (int) ((boxTop - boxBottom) * pageHeightPts + 0.5);
		} else if (rotation == 180) {
			matrix[0] = -pageWidthPts;
			matrix[1] = 0F;
			matrix[2] = 0F;
			matrix[3] = (up ? pageHeightPts : -pageHeightPts);
			matrix[4] = boxTop * pageWidthPts / 100F;
			matrix[5] = (up ? -boxLeft : boxRight) * pageHeightPts / 100F;
			this.width = (int) ((boxTop - boxBottom) * pageWidthPts + 0.5);
			this.height = (int) ((boxRight - boxLeft) * pageHeightPts + 0.5);
		} else if (rotation == 270) {
			matrix[0] = 0F;
			matrix[1] = (up ? -pageHeightPts : pageHeightPts);
			matrix[2] = -pageWidthPts;
			matrix[3] = 0F;
			matrix[4] = boxRight * pageWidthPts / 100F;
			matrix[5] = (up ? boxTop : -boxBottom) * pageHeightPts / 100F;
			this.width = (int) ((boxRight - boxLeft) * pageWidthPts + 0.5);
			this.height = (int) ((boxTop - boxBottom) * pageHeightPts + 0.5);
		} else {
			matrix[0] = pageWidthPts;
			matrix[1] = 0F;
			matrix[2] = 0F;
			matrix[3] = (up ? -pageHeightPts : pageHeightPts);
			matrix[4] = -pageWidthPts * boxBottom / 100F;
			matrix[5] = (up ? boxRight : -boxLeft) * pageHeightPts / 100F;
			// Example: pageWidth 144 gives scale 2, and a crop box with left 0 and right 612 gives
			// width (612 - 0) * 2 + 0.5 truncated, 1224.
			this.width = (int) ((boxTop - boxBottom) * pageWidthPts + 0.5);
			this.height = (int) ((boxRight - boxLeft) * pageHeightPts + 0.5);
		}
		savedMatrix[0] = matrix[0];
		savedMatrix[1] = matrix[1];
		savedMatrix[2] = matrix[2];
		savedMatrix[3] = matrix[3];
		savedMatrix[4] = matrix[4];
		savedMatrix[5] = matrix[5];
		// Rounds half away from zero: 1.237 gives 123.7 + 0.5, truncated to 124, and -1.237 gives
		// -123.7 - 0.5, truncated to -124; the translations at 4 and 5 are only truncated.
		if (matrix[0] >= 0f) {
			intMatrix[0] = (int) (0.5 + matrix[0] * 100);
		} else {
			intMatrix[0] = (int) (matrix[0] * 100 - 0.5);
		}
		if (matrix[1] >= 0f) {
			intMatrix[1] = (int) (0.5 + matrix[1] * 100);
		} else {
			intMatrix[1] = (int) (matrix[1] * 100 - 0.5);
		}
		if (matrix[2] >= 0f) {
			intMatrix[2] = (int) (0.5 + matrix[2] * 100);
		} else {
			intMatrix[2] = (int) (matrix[2] * 100 - 0.5);
		}
		if (matrix[3] >= 0f) {
			intMatrix[3] = (int) (0.5 + matrix[3] * 100);
		} else {
			intMatrix[3] = (int) (matrix[3] * 100 - 0.5);
		}
		intMatrix[4] = (int) (matrix[4] * 100);
		intMatrix[5] = (int) (matrix[5] * 100);
		fillPaint = new RgbPalette();
		strokePaint = new RgbPalette();
		fillColor = new ColorUtil();
		strokeColor = new ColorUtil();
		fillPattern = null;
		strokePattern = null;
		renderingMode = 0;
		fillAlpha = 1;
		strokeAlpha = 1;
		overprintFill = false;
		overprintStroke = false;
		patterns[3] = patterns[2] = patterns[1] = patterns[0] = null;
		strokeWidth = 100;
		dashArray = null;
		dashPhase = 0;
		lineJoin = 1;
		charSpacing = 0;
		wordSpacing = 0;
		miterLimit = 10;
		knockout = false;
		font = null;
		fontSize = 0;
		textMatrix[0] = 1F;
		textMatrix[1] = 0F;
		textMatrix[2] = 0F;
		textMatrix[3] = 1F;
		textMatrix[4] = 0F;
		textMatrix[5] = 0F;
		textRise = 0;
		leading = 0;
		horizontalScale = 1F;
		spacingAdjust = 0;
		charOffset = 0;
		blendModeIndex = 0;
		path = new PdfPath();
		currentY = currentX = rawY = rawX = 0F;
		// Width and height are divided by 100 here, so a width of 1224 gives a maxX of 12.24.
		bounds = new BoundsRect(0, 0, this.width / 100F, this.height / 100F);
		parentState = null;
	}

	final double getFillAlpha() {
		return fillAlpha;
	}

	final float getTextRise() {
		return textRise;
	}

	/**
	 * Uses only textMatrix[0], so shear and rotation terms of the text matrix are ignored.
	 */
	final float scaleXDistance(float dx) {
		return textMatrix[0] * dx;
	}

	final int getRenderingMode() {
		return renderingMode;
	}

	/**
	 * Reads only a and e of the device matrix, so the result matches toDevicePoint only while b
	 * and c are zero; the int cast truncates toward zero.
	 */
	final int toDeviceX(float tx) {
		return (int) (matrix[0] * tx + matrix[4]);
	}

	/**
	 * Applies only the linear part of the text matrix, so it maps offsets rather than positions.
	 */
	final FloatPoint transformPoint(float dx, float dy) {
		return new FloatPoint(textMatrix[0] * dx + textMatrix[2] * dy, textMatrix[1] * dx + textMatrix[3] * dy);
	}

	final BoundsRect getBounds() {
		return bounds;
	}

	final ColorUtil getFillColor() {
		return fillColor;
	}

	final ColorFilter2 getFillPaint() {
		return fillPaint;
	}

	final PdfFont getFont() {
		return font;
	}

	final PdfPath getPath() {
		return path;
	}

	final PdfPattern getFillPattern() {
		return fillPattern;
	}

	final Rgb buildFillPaint() {
		return fillPaint.toRgb(fillColor);
	}

	/**
	 * For a derived state it copies its path and its current and raw points into the parent and
	 * returns that parent, so path building done in the nested state carries over; a top-level
	 * state returns itself unchanged.
	 */
	final GraphicsState getOriginal() {
		GraphicsState s = this;
		if (parentState != null) {
			s = parentState;
			s.path = path;
			s.currentX = currentX;
			s.currentY = currentY;
			s.rawX = rawX;
			s.rawY = rawY;
		}
		return s;
	}

	/**
	 * Each coordinate is truncated toward zero by the cast, so 2.9 becomes 2 and -2.9 becomes -2.
	 */
	final IntPoint toDevicePoint(float tx, float ty) {
		return new IntPoint((int) (matrix[0] * tx + matrix[2] * ty + matrix[4]), (int) (matrix[1] * tx + matrix[3] * ty + matrix[5]));
	}

	// Names are matched by reference, so only the parser's shared name strings are recognised.
	final Integer getBlendModeValue(Object dictValue) {
		// A single name returns its value, or null if unknown; an array returns the value of its
		// first known name, 0 if it is empty or holds only unknown names, and null once it meets a
		// non-name element; any other type gives null.
		Integer value = null;
		if (dictValue instanceof String && ((String) dictValue).startsWith("/")) {
			for (int i = 0; i < blendModes.length; i++) {
				if (((String) dictValue) == blendModes[i].name) {
					value = new Integer(blendModes[i].value);
					break;
				}
			}
		} else if (dictValue instanceof PdfArray) {
			value = new Integer(0);
			for (int i = 0; i < ((PdfArray) dictValue).size(); i++) {
				Object val = ((PdfArray) dictValue).get(i);
				if (val instanceof String && ((String) val).startsWith("/")) {
					for (int j = 0; j < blendModes.length; j++) {
						if (((String) val) == blendModes[j].name) {
							return new Integer(blendModes[j].value);
						}
					}
				} else {
					value = null;
					break;
				}
			}
		}
		return value;
	}

	final void resetPath() {
		path.reset();
	}

	final void setFillAlpha(double alpha) {
		fillAlpha = alpha;
	}

	final void setTextRise(float rise) {
		textRise = rise;
	}

	/**
	 * Coordinates reach the path as given, without the text matrix, and become the new current
	 * point.
	 */
	final void moveTo(float x, float y) {
		path.moveTo(currentX = x, currentY = y);
	}

	/**
	 * Composes the given matrix before the current one: the new linear part is current times
	 * given, and the given translation goes through the current linear part and is added. Example:
	 * current {2,0,0,2,10,10} with given {1,0,0,1,5,5} gives {2,0,0,2,20,20}.
	 */
	final void concatMatrix(float a00, float a10, float a01, float a11, float a02, float a12) {
		float a00b = matrix[0], a01b = matrix[1], a10b = matrix[2], a11b = matrix[3];
		matrix[0] = a00b * a00 + a10b * a10;
		matrix[1] = a01b * a00 + a11b * a10;
		matrix[2] = a00b * a01 + a10b * a11;
		matrix[3] = a01b * a01 + a11b * a11;
		matrix[4] = a00b * a02 + a10b * a12 + matrix[4];
		matrix[5] = a01b * a02 + a11b * a12 + matrix[5];
		// Clamps each entry to the range -1e10 to 1e10; for entries that large, Java's
		// float-to-int conversion of matrix*100 below saturates at the int limits.
		for (int i = 0; i < 6; i++) {
			if (matrix[i] > 10000000000L) {
				matrix[i] = 10000000000L;
			} else if (matrix[i] < -10000000000L) {
				matrix[i] = -10000000000L;
			}
		}
		if (matrix[0] >= 0f) {
			intMatrix[0] = (int) (0.5 + matrix[0] * 100);
		} else {
			intMatrix[0] = (int) (matrix[0] * 100 - 0.5);
		}
		if (matrix[1] >= 0f) {
			intMatrix[1] = (int) (0.5 + matrix[1] * 100);
		} else {
			intMatrix[1] = (int) (matrix[1] * 100 - 0.5);
		}
		if (matrix[2] >= 0f) {
			intMatrix[2] = (int) (0.5 + matrix[2] * 100);
		} else {
			intMatrix[2] = (int) (matrix[2] * 100 - 0.5);
		}
		if (matrix[3] >= 0f) {
			intMatrix[3] = (int) (0.5 + matrix[3] * 100);
		} else {
			intMatrix[3] = (int) (matrix[3] * 100 - 0.5);
		}
		intMatrix[4] = (int) (matrix[4] * 100);
		intMatrix[5] = (int) (matrix[5] * 100);
	}

	final void setRenderingMode(int mode) {
		renderingMode = mode;
	}

	/**
	 * Calls set on the held ColorUtil instead of swapping the reference, so the object returned by
	 * getFillColor stays the one in use.
	 */
	final void setFillColor(ColorUtil color) {
		fillColor.set(color);
	}

	final void setFillPaint(ColorFilter2 paint) {
		fillPaint = paint;
	}

	final void setFont(PdfFont f, float fSize) {
		font = f;
		fontSize = fSize;
	}

	final void setPath(PdfPath p) {
		path = p;
	}

	final void setFillPattern(PdfPattern pattern) {
		fillPattern = pattern;
	}

	final void setOverprintFill(boolean b) {
		overprintFill = b;
	}

	final void setDash(float value[], float phase) {
		dashArray = value;
		dashPhase = phase;
	}

	/**
	 * Reads exactly four entries, so value needs a length of at least 4; the references are stored
	 * without cloning.
	 */
	final void setPatterns(PdfFunction[] value) {
		for (int i = 0; i < 4; i++) {
			patterns[i] = value[i];
		}
	}

	final boolean hasParent() {
		return parentState != null;
	}

	final float[] getDashArray() {
		return dashArray;
	}

	/**
	 * Returns the live array; writes through it change this state directly.
	 */
	final int[] getIntMatrix() {
		return intMatrix;
	}

	final double getStrokeAlpha() {
		return strokeAlpha;
	}

	final float getCurrentX() {
		return currentX;
	}

	final float scaleYDistance(float dy) {
		return textMatrix[3] * dy;
	}

	final int getWordSpacing() {
		return wordSpacing;
	}

	final int toDeviceY(float ty) {
		return (int) (matrix[3] * ty + matrix[5]);
	}

	// Maps the corners of the bounds back through the inverse of the device matrix.
	final BoundsRect getInverseBounds() {
		float[] matrix1 = new float[6];
		float det;
		// Inverse of the affine map via its determinant; when the determinant is zero, det becomes
		// infinite in float arithmetic and the resulting corners are infinite or NaN.
		det = 1f / (matrix[0] * matrix[3] - matrix[1] * matrix[2]);
		matrix1[0] = matrix[3] * det;
		matrix1[1] = -matrix[1] * det;
		matrix1[2] = -matrix[2] * det;
		matrix1[3] = matrix[0] * det;
		matrix1[4] = (matrix[2] * matrix[5] - matrix[3] * matrix[4]) * det;
		matrix1[5] = (matrix[1] * matrix[4] - matrix[0] * matrix[5]) * det;
		float x00 = bounds.minX * matrix1[0] + bounds.minY * matrix1[2] + matrix1[4];
		float y00a = bounds.minX * matrix1[1] + bounds.minY * matrix1[3];
		float y00 = y00a + matrix1[5];
		float x01 = bounds.minX * matrix1[0] + bounds.maxY * matrix1[2];
		float x0 = x01 + matrix1[4];
		float y01a = bounds.minX * matrix1[1] + bounds.maxY * matrix1[3];
		float y01 = y01a + matrix1[5];
		float xMin, xMax, yMin, yMax;
		// All four corners are mapped and their extremes kept, because with rotation or shear any
		// corner can land on any side.
		if (x0 < x00) {
			xMin = x0;
			xMax = x00;
		} else if (x0 > x00) {
			xMin = x00;
			xMax = x0;
		} else {
			xMin = x00;
			xMax = x00;
		}
		if (y01 < y00) {
			yMin = y01;
			yMax = y00;
		} else if (y01 > y00) {
			yMin = y00;
			yMax = y01;
		} else {
			yMin = y00;
			yMax = y00;
		}
		float x10 = (bounds.maxX * matrix1[0] + bounds.minY * matrix1[2] + matrix1[4]);
		float y10 = (bounds.maxX * matrix1[1] + bounds.minY * matrix1[3] + matrix1[5]);
		if (x10 < xMin) {
			xMin = x10;
		} else if (x10 > xMax) {
			xMax = x10;
		}
		if (y10 < yMin) {
			yMin = y10;
		} else if (y10 > yMax) {
			yMax = y10;
		}
		float x11 = (bounds.maxX * matrix1[0] + bounds.maxY * matrix1[2] + matrix1[4]);
		float y11 = (bounds.maxX * matrix1[1] + bounds.maxY * matrix1[3] + matrix1[5]);
		if (x11 < xMin) {
			xMin = x11;
		} else if (x11 > xMax) {
			xMax = x11;
		}
		if (y11 < yMin) {
			yMin = y11;
		} else if (y11 > yMax) {
			yMax = y11;
		}
		return new BoundsRect(xMin, yMin, xMax, yMax);
	}

	final ColorFilter2 getStrokePaint() {
		return strokePaint;
	}

	final PdfPattern getStrokePattern() {
		return strokePattern;
	}

	final Rgb getStrokeShader() {
		return strokePaint.toRgb(strokeColor);
	}

	/**
	 * The copy shares path, paints and font with this state but has its own matrices, colours,
	 * patterns, dash array and bounds.
	 */
	final GraphicsState deriveState() {
		GraphicsState copy = (GraphicsState) clone();
		copy.parentState = this;
		return copy;
	}

	/**
	 * Linear part only, without translation, with each component truncated toward zero.
	 */
	final IntPoint toDeviceDistance(float dx, float dy) {
		return new IntPoint((int) (matrix[0] * dx + matrix[2] * dy), (int) (matrix[1] * dx + matrix[3] * dy));
	}

	// Narrows the bounds to the device box of the current path.
	final void expandBounds() {
		// syncPathPoint closes the current subpath and reloads the current point from the path
		// before the path box is measured.
		syncPathPoint();
		Rect2 r = path.getBounds(matrix, 0);
		int x0 = r.x;
		int y0 = r.y;
		int x1 = r.x + r.width;
		int y1 = r.y + r.height;
		// Each min moves up and each max moves down, so bounds become the intersection with the
		// path box and never grow; if the boxes do not overlap, a min ends above its max.
		if (x0 > bounds.minX) {
			bounds.minX = x0;
		}
		if (y0 > bounds.minY) {
			bounds.minY = y0;
		}
		if (x1 < bounds.maxX) {
			bounds.maxX = x1;
		}
		if (y1 < bounds.maxY) {
			bounds.maxY = y1;
		}
	}

	final void setStrokeAlpha(double alpha) {
		strokeAlpha = alpha;
	}

	final void setHorizontalScale(float scale) {
		horizontalScale = 0.01F * scale;
	}

	final void lineTo(float x, float y) {
		path.lineTo(currentX = x, currentY = y);
	}

	/**
	 * Only the end point becomes the current point; the control points go straight to the path.
	 */
	final void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
		path.curveTo(x1, y1, x2, y2, currentX = x3, currentY = y3);
	}

	final void setLineJoin(int lineJoin) {
		this.lineJoin = lineJoin;
	}

	final void setStrokeColor(ColorUtil color) {
		strokeColor.set(color);
	}

	final void setStrokePaint(ColorFilter2 paint) {
		strokePaint = paint;
	}

	final void setStrokePattern(PdfPattern pattern) {
		strokePattern = pattern;
	}

	final void setKnockout(boolean b) {
		knockout = b;
	}

	final boolean isPathEmpty() {
		return path.isEmpty();
	}

	final float[] getTextMatrix() {
		return textMatrix;
	}

	/**
	 * Multiplies the text matrix's linear part by the device linear part and by fontSize,
	 * truncating each entry, then scales only the first column by horizontalScale; the compound
	 * assignment truncates again, so 25 * 0.9 gives 22.
	 */
	final int[] getDeviceMatrix() {
		int[] fmat = new int[4];
		fmat[0] = (int) ((textMatrix[0] * matrix[0] + textMatrix[1] * matrix[2]) * fontSize);
		fmat[1] = (int) ((textMatrix[0] * matrix[1] + textMatrix[1] * matrix[3]) * fontSize);
		fmat[2] = (int) ((textMatrix[2] * matrix[0] + textMatrix[3] * matrix[2]) * fontSize);
		fmat[3] = (int) ((textMatrix[2] * matrix[1] + textMatrix[3] * matrix[3]) * fontSize);
		fmat[0] *= horizontalScale;
		fmat[1] *= horizontalScale;
		return fmat;
	}

	final float getCurrentY() {
		return currentY;
	}

	/**
	 * Maps the diagonal (1, 1) through the rounded linear part, multiplies width by that vector's
	 * length over the square root of 2, then adds 50 and divides by 100. With intMatrix
	 * {100,0,0,100} and width 100 this is (50 + 100) / 100 = 1.5.
	 */
	final float getEffectiveStrokeWidth(float width) {
		float tmpm0 = (intMatrix[0] + intMatrix[2]) / 100f;
		float tmpm1 = (intMatrix[1] + intMatrix[3]) / 100f;
		return (float) ((50.0 + width * Math.sqrt(0.5 * (tmpm0 * tmpm0 + tmpm1 * tmpm1))) / 100.0);
	}

	final int getCharSpacing() {
		return charSpacing;
	}

	/**
	 * Unlike expandBounds it does not call syncPathPoint. Each axis of the path box is widened by
	 * half the stroke width times the larger magnitude of that axis's two intMatrix entries;
	 * intMatrix[0] 200, intMatrix[2] 0 and strokeWidth 1 move x0 and x1 outward by 100 each.
	 */
	final void expandBoundsForStroke() {
		Rect2 r = path.getBounds(matrix, 0);
		int x0 = r.x;
		int y0 = r.y;
		int x1 = r.x + r.width;
		int y1 = r.y + r.height;
		if (Math.abs(intMatrix[0]) > Math.abs(intMatrix[2])) {
			x0 -= (int) (Math.abs(intMatrix[0]) * strokeWidth / 2);
			x1 += (int) (Math.abs(intMatrix[0]) * strokeWidth / 2);
		} else {
			x0 -= (int) (Math.abs(intMatrix[2]) * strokeWidth / 2);
			x1 += (int) (Math.abs(intMatrix[2]) * strokeWidth / 2);
		}
		if (Math.abs(intMatrix[1]) > Math.abs(intMatrix[3])) {
			y0 -= (int) (Math.abs(intMatrix[1]) * strokeWidth / 2);
			y1 += (int) (Math.abs(intMatrix[1]) * strokeWidth / 2);
		} else {
			y0 -= (int) (Math.abs(intMatrix[3]) * strokeWidth / 2);
			y1 += (int) (Math.abs(intMatrix[3]) * strokeWidth / 2);
		}
		if (x0 > bounds.minX) {
			bounds.minX = x0;
		}
		if (y0 > bounds.minY) {
			bounds.minY = y0;
		}
		if (x1 < bounds.maxX) {
			bounds.maxX = x1;
		}
		if (y1 < bounds.maxY) {
			bounds.maxY = y1;
		}
	}

	final void setSpacingAdjust(float spacingAdjust) {
		this.spacingAdjust = spacingAdjust;
	}

	/**
	 * Adds the offset as given; offsetCurrentTransformed first passes it through the text matrix's
	 * linear part.
	 */
	final void offsetCurrent(float dx, float dy) {
		currentX += dx;
		currentY += dy;
	}

	/**
	 * Replaces the whole text matrix rather than composing with it and leaves the current point
	 * alone; setPoint places a point under the new matrix.
	 */
	final void setTextMatrix(float scaleX, float shearY, float shearX, float scaleY, float translateX, float translateY) {
		textMatrix[0] = scaleX;
		textMatrix[1] = shearY;
		textMatrix[2] = shearX;
		textMatrix[3] = scaleY;
		textMatrix[4] = translateX;
		textMatrix[5] = translateY;
	}

	final void setWordSpacing(int wordSpacing) {
		this.wordSpacing = wordSpacing;
	}

	final void setOverprintStroke(boolean b) {
		overprintStroke = b;
	}

	final boolean isPathClosed() {
		return path.isClosed();
	}

	/**
	 * Returns the live array; edits through it skip the clamping and the intMatrix refresh done in
	 * concatMatrix.
	 */
	final float[] getMatrix() {
		return matrix;
	}

	@Override
	public final Object clone() {
		GraphicsState copy = new GraphicsState();
		copy.pageWidth = pageWidth;
		copy.pageHeight = pageHeight;
		copy.intMatrix = (int[]) intMatrix.clone();
		copy.matrix = (float[]) matrix.clone();
		copy.savedMatrix = (float[]) savedMatrix.clone();
		copy.boxBottom = boxBottom;
		copy.boxLeft = boxLeft;
		copy.boxTop = boxTop;
		copy.boxRight = boxRight;
		copy.height = height;
		copy.width = width;
		copy.rotation = rotation;
		copy.fillPaint = fillPaint;
		copy.strokePaint = strokePaint;
		copy.fillColor = (ColorUtil) fillColor.clone();
		copy.strokeColor = (ColorUtil) strokeColor.clone();
		// Patterns, functions and the dash array are cloned only when non-null, so the copy keeps
		// null where this state has null.
		if (fillPattern != null) {
			copy.fillPattern = (PdfPattern) fillPattern.clone();
		}
		if (strokePattern != null) {
			copy.strokePattern = (PdfPattern) strokePattern.clone();
		}
		copy.renderingMode = renderingMode;
		copy.fillAlpha = fillAlpha;
		copy.strokeAlpha = strokeAlpha;
		copy.overprintFill = overprintFill;
		copy.overprintStroke = overprintStroke;
		copy.patterns = new PdfFunction[patterns.length];
		for (int i = patterns.length - 1; i >= 0; i--) {
			if (patterns[i] != null) {
				copy.patterns[i] = (PdfFunction) patterns[i].clone();
			}
		}
		copy.strokeWidth = strokeWidth;
		if (dashArray != null) {
			copy.dashArray = (float[]) dashArray.clone();
		}
		copy.dashPhase = dashPhase;
		copy.lineJoin = lineJoin;
		copy.charSpacing = charSpacing;
		copy.wordSpacing = wordSpacing;
		copy.miterLimit = miterLimit;
		copy.knockout = knockout;
		copy.font = font;
		copy.fontSize = fontSize;
		copy.textMatrix = (float[]) textMatrix.clone();
		copy.textRise = textRise;
		copy.leading = leading;
		copy.horizontalScale = horizontalScale;
		copy.spacingAdjust = spacingAdjust;
		copy.charOffset = charOffset;
		copy.blendModeIndex = blendModeIndex;
		// The path is shared, so path edits made through either state show in both until setPath
		// replaces one of them.
		copy.path = path;
		copy.currentX = currentX;
		copy.currentY = currentY;
		copy.rawX = rawX;
		copy.rawY = rawY;
		copy.bounds = (BoundsRect) bounds.clone();
		return copy;
	}

	final float getFontSize() {
		return fontSize;
	}

	final int getHeight() {
		return height;
	}

	/**
	 * The current point comes from the path itself, so any shift applied earlier through
	 * offsetCurrent is overwritten here.
	 */
	final void syncPathPoint() {
		path.closeSubpath();
		currentX = path.getCurrentX();
		currentY = path.getCurrentY();
	}

	final void setStrokeWidth(float width) {
		strokeWidth = width;
	}

	final void setCharSpacing(int charSpacing) {
		this.charSpacing = charSpacing;
	}

	final float getHorizontalScale() {
		return horizontalScale;
	}

	final int getWidth() {
		return width;
	}

	final void setMiterLimit(float miterLimit) {
		this.miterLimit = miterLimit;
	}

	final void setRawPoint(float x, float y) {
		rawX = x;
		rawY = y;
	}

	final void setBlendModeIndex(int idx) {
		blendModeIndex = idx;
	}

	final float getSpacingAdjust() {
		return spacingAdjust;
	}

	final int getBlendModeIndex() {
		return blendModeIndex;
	}

	final void setCharOffset(float charOffset) {
		this.charOffset = charOffset;
	}

	final void offsetCurrentTransformed(float dx, float dy) {
		FloatPoint ts = transformPoint(dx, dy);
		currentX += ts.x;
		currentY += ts.y;
	}

	final float getDashPhase() {
		return dashPhase;
	}

	/**
	 * Length of the text y axis column (c, d) times fontSize after the device linear part,
	 * truncated; an identity text matrix, fontSize 12 and device {2,0,0,-2} give sqrt(0 + 576) =
	 * 24.
	 */
	final int getScaledLineWidth() {
		float ux = textMatrix[2] * fontSize;
		float uy = textMatrix[3] * fontSize;
		float tmpx = matrix[0] * ux + matrix[2] * uy;
		float tmpy = matrix[1] * ux + matrix[3] * uy;
		return (int) Math.sqrt(tmpx * tmpx + tmpy * tmpy);
	}

	final void setLeading(float leading) {
		this.leading = leading;
	}

	final float getRawX() {
		return rawX;
	}

	final float getRawY() {
		return rawY;
	}

	final float getMiterLimit() {
		return miterLimit;
	}

	final float getCharOffset() {
		return charOffset;
	}

	/**
	 * With the default 100 and intMatrix {0,200,-200,0}, the diagonal maps to (-2, 2), the scale
	 * is 2, and the result is (50 + 200) / 100 = 2.5.
	 */
	final float getStrokeWidthValue() {
		return getEffectiveStrokeWidth(strokeWidth);
	}

	final float getLeading() {
		return leading;
	}

	/**
	 * Pairs a blend-mode name with the integer getBlendModeValue returns for it; the name is
	 * compared by reference.
	 */
	static final class BlendModeEntry {

		String name;

		int value;

		BlendModeEntry(String name, int value) {
			this.name = name;
			this.value = value;
		}

	}
}
