/*
 * Turns SAX events from an SVG-like document into callbacks on a ParseListener for shapes, images
 * and text, each carrying the source URL, the last parsed x and y attributes and a timestamp.
 * startElement creates the target for a tag (a PathBuilder for shapes, a DrawingPath for
 * gradients, an ImageItem or PointData for image and text) and feeds the tag's attributes into it.
 * endElement then finishes the geometry, applies the element's transform and emits the result. A
 * stack of Matrix objects indexed by nesting depth passes transforms from parents to children.
 * Path data, styles, point lists and transforms are all tokenized through one shared cursor (data,
 * pos, length), so only one attribute string is parsed at a time.
 */
package com.nordabex.android.draw;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.text.TextUtils;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.download.Logger;
import com.nordabex.android.draw.SvgLoader.ParseListener;

import java.util.ArrayList;
import java.util.Locale;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/** SVG format parser */
public final class SvgParser extends DefaultHandler {
	/**
	 * Receives every finished shape, picture and text; each emit checks it for null, so a parser
	 * without a listener still walks the document.
	 */
	private ParseListener listener;
	/**
	 * Set when an image or text element closes and cleared when the enclosing svg element closes,
	 * which is when the picture or text callback fires.
	 */
	private boolean inImage = false, inText = false;
	private ImageItem image;
	private PointData text;
	/**
	 * currentTag tells characters() whether element text belongs to an image URL or a text label;
	 * sourceUrl is passed unchanged to every callback.
	 */
	private String currentTag, sourceUrl;
	/**
	 * Shared tokenizer input: each parse method resets pos to 0 and length to data.length(), so
	 * data must be assigned before the call.
	 */
	private String data;
	private int pos;
	private double timestamp;
	private int length;
	private PenType exam;
	/**
	 * Geometry attributes of the current element, read by endElement when it builds circles,
	 * ellipses, rects and lines.
	 */
	private float radius, x, y, x1, x2, y1, y2, cy, centerX, width, height,
			ry, rx;
	/**
	 * Opacity from fill-opacity and stroke-opacity in 0..255; startElement resets both to 255 for
	 * each shape so one shape's opacity does not carry into the next.
	 */
	private int fillAlpha, strokeAlpha;
    
	/**
	 * Builder for the shape being parsed, replaced at each shape or group start and completed in
	 * endElement.
	 */
	private PathBuilder path;
	/**
	 * Gradient being parsed; stop elements append to its points (colours) and erasePoints
	 * (offsets) lists.
	 */
	private DrawingPath gradient;
	/**
	 * Holds depth + 1 matrices; the entry at index depth is the transform of the element currently
	 * open.
	 */
	private ArrayList matrixStack;
	/**
	 * Pen position while path data is parsed, used to resolve relative commands and to reflect
	 * control points.
	 */
	private PointF currentPoint;
	private int depth;
	private boolean isPercent; // this value is true if the value is defined as
								// percent
	private int errorCount;

	/**
	 * Builds a parser bound to one source URL; the stack starts with a single identity matrix at
	 * index 0, which the first element copies as its parent transform.
	 */
	SvgParser(String url, ParseListener l) {
		sourceUrl = url;
		listener = l;
		depth = 0;
		matrixStack = new ArrayList();
		gradient = new DrawingPath();
		fillAlpha = 255;
		strokeAlpha = 255;
		pos = 0;
		length = 0;
		isPercent = false;
		errorCount = 0;

		Matrix m = new Matrix();
		m.reset();
		matrixStack.add(m);
	}

	/**
	 * Keeps the RGB bits and puts alpha in the top byte; alpha is expected in 0..255. For example
	 * withAlpha(0xFF112233, 128) gives 0x80112233, which is negative as an int, like any colour
	 * with alpha 128 or more.
	 */
	public static int withAlpha(int color, int alpha) {
        return (color & 0xFFFFFF) | (alpha * 0x1000000);
    }

    /**
     * A colour of 0, which parseColor returns for none, stays 0; any other colour gets the current
     * fill opacity as its alpha.
     */
    private int applyFillAlpha(int col) {
        if (col == 0) return 0;
        return withAlpha(col, fillAlpha);
    }

    /**
     * Same as applyFillAlpha but with the stroke opacity, and 0 again stays 0.
     */
    private int applyStrokeAlpha(int col) {
        if (col == 0) return 0;
        return withAlpha(col, strokeAlpha);
    }

    /**
     * Pops one nesting level: finishes the styling and geometry of a shape, emits it, and for an
     * svg end delivers a pending picture or text.
     */
    @Override
	public final void endElement(String namespaceURI, String localName, String qName) {
		depth--;
		// Read before the pop at the end, so this is the transform of the element that is closing,
		// parent transforms included.
		Matrix m = (Matrix) matrixStack.get(matrixStack.size() - 1);
		String name = localName.toLowerCase(Locale.ENGLISH);
		
		// Applies visibility and group opacity after all attributes are read, so their order
		// inside the element does not matter.
		if (isShapeTag(name) && path != null) {
            if(!path.visible) {
                 path.strokeColor = withAlpha(path.strokeColor, 0);
            }
            if(!path.filled) {
                path.fillColor = withAlpha(path.fillColor, 0);
            }
            // opacity is kept in path.scale and multiplies both alphas; with scale 0.5 a fill of
            // 0xFF112233 becomes 0x7F112233, since (int)(0.5 * 255) is 127.
            if (path.scale < 1) {
                path.strokeColor = withAlpha(path.strokeColor,
                        (int) (path.scale * alphaOf(path.strokeColor)));
                path.fillColor = withAlpha(path.fillColor,
                        (int) (path.scale * alphaOf(path.fillColor))
                            );
            }
        }
		
		// These shapes already got their outline from d or points in startElement, so only the
		// transform is left to apply.
		if (name.equals("path") || name.equals("eraser") || name.equals("polygon") || name.equals("polyline")) {
            path.matrix = m;
            path.transform(m);
            emitShape(name, path);
        } else if (name.equals("circle")) {
            // The outline is built at the origin from the radius and then moved to cx, cy; the
            // transform comes last so it also scales and moves the centre.
            PathBuilder newPath = ShapePaths.circlePath.create(radius, radius);
            path.copyFrom(newPath);
            path.translate(new PointF(centerX, cy));
            path.transform(m);
            emitShape(name, path);
        } else if (name.equals("ellipse")) {
            PathBuilder newPath = ShapePaths.circlePath.create(rx, ry);
            path.copyFrom(newPath);
            path.translate(new PointF(centerX, cy));
            path.transform(m);
            emitShape(name, path);
        } else if (name.equals("rect")) {
            // Outlines the rectangle clockwise from x, y and returns to the corner before closing,
            // so the last edge is drawn explicitly.
            path.moveTo(new PointF(x, y));
            path.lineTo(new PointF(x + width, y));
            path.lineTo(new PointF(x + width, y + height));
            path.lineTo(new PointF(x, y + height));
            path.lineTo(new PointF(x, y));
            path.close();
            path.transform(m);
            emitShape(name, path);
        } else if (name.equals("line")) {
            path.moveTo(new PointF(x1, y1));
            path.lineTo(new PointF(x2, y2));
            path.transform(m);
            emitShape(name, path);
        } else if (name.equalsIgnoreCase("lineargradient")
                || name.equalsIgnoreCase("radialgradient")) {
            // nothing to do when a gradient ends
        } else if (name.equals("image")) {
            // The picture is not emitted yet; it waits for the enclosing svg end, so image must
            // close before its svg does.
            inImage = true;
        } else if (name.equals("text")) {
            inText = true;
        } else if (name.equals("svg")) {
            // Only one of picture or text is delivered per svg end, with the x, y and timestamp
            // last parsed, and the flag is cleared so it fires once.
            if (inImage) {
                if (listener != null && image != null) {
                    listener.onPicture(image, exam, sourceUrl,
                            x, y, timestamp);
                }
                inImage = false;
            } else if (inText) {
                if (listener != null && text != null) {
                    listener.onText(text, sourceUrl,
                            x, y, timestamp);
                }
                inText = false;
            }
        }
		
		// Keeps the stack size at depth + 1; clearing currentTag stops characters() from appending
		// text that follows the closing tag.
		matrixStack.remove(matrixStack.size() - 1);
		currentTag = null;
	}

	/**
	 * Lists the tags that build a PathBuilder; endElement uses it to apply stroke, fill and
	 * opacity rules only to them.
	 */
	private static boolean isShapeTag(String name) {
        return name.equals("path") || name.equals("eraser") || name.equals("polygon") || name.equals("polyline")
                || name.equals("circle") || name.equals("ellipse") || name.equals("rect") || name.equals("line");
    }

	private void emitShape(String name, PathBuilder path) {
	    if (listener != null) {
            listener.onShape(path, sourceUrl,
                    x, y, timestamp);
        }
    }

    /**
     * Returns the next command letter and consumes it. If the next token starts a number, it
     * returns '\0' without moving, meaning the previous command repeats. At the end it returns
     * '\0' and still moves pos past length, which parsePathData reads as the stop signal.
     */
    private char nextChar() {
        char ret = '\0';
        skipSeparators();
        if (pos < length) {
            ret = data.charAt(pos);
        }
        if ((ret == '-') || (ret == '.') || ((ret >= '0') && (ret <= '9'))) {
            return '\0';
        }
        pos++;
        return ret;
    }

    /**
     * Collects digits, '.', 'e', 'E' and a '-' that starts the number or follows an exponent. So
     * "10-5" splits into 10 and -5, while "1e-3" stays one number. A run that Float rejects, or no
     * digits at all, gives 0.
     */
    private float nextNumber() {
        float ret = 0;
        skipSeparators();
        boolean stop = false;
        char last = 0;
        StringBuilder buffer = new StringBuilder();
        while (!stop && (pos < length)) {
            char ch = data.charAt(pos);
            if ((ch == '-' && (last == 0 || last == 'e' || last == 'E'))
                    || (ch >= '0' && ch <= '9') || (ch == '.') || ch == 'e' || ch == 'E'
                    ) {
            	buffer.append((char)ch);
                pos++;
                last = (char) ch;
            } else {
                stop = true;
            }
        }
        if (buffer.length() != 0) {
            try {
            	ret = Float.parseFloat(buffer.toString());
            } catch (Exception e) {
                if (AppConstants.debug) {
                    Logger.log("svgparser " + buffer, e);
                }
            }
        }
        return ret;
    }

    /**
     * For a relative command both coordinates are offsets from the pen, so (3, 4) read at pen (10,
     * 10) gives (13, 14).
     */
    private PointF nextPoint(boolean relative) {
        float x = nextNumber();
        float y = nextNumber();
        if (relative) {
            x += currentPoint.x;
            y += currentPoint.y;
        }
        return new PointF(x, y);
    }

    /**
     * Reads up to the next comma, parenthesis, space, colon or semicolon;
     * "fill:#ff0000;stroke:blue" yields fill, #ff0000, stroke, blue in turn, and "url(#g)" yields
     * url then #g.
     */
    private String nextWord() {
        skipSeparators();
        boolean stop = false;
        StringBuilder buffer = new StringBuilder();
        while (!stop && (pos < length)) {
            char ch = data.charAt(pos);
            if ((ch == ',') || (ch == '(') || (ch == ')') || (ch == ' ')
                    || (ch == ':') || (ch == ';')) {
                stop = true;
            } else {
                buffer.append(ch);
                pos++;
            }
        }
        return buffer.toString();
    }
    
	/**
	 * Widens to long before dividing so the top byte reads unsigned: 0x80112233 gives 128, not a
	 * negative number; min caps the result at 255.
	 */
	private static int alphaOf(int color) {
        return (int) Math.min(255L, ((color & 0xFFFFFFFFL) / 0x1000000));
    }

	private static boolean isGradient(String name) {
        return name.equalsIgnoreCase("linearGradient")
                || name.equalsIgnoreCase("radialGradient");
    }

    /**
     * Accepts #rgb or #rrggbb, none, a key of NamedColors, or bare hex digits, and always returns
     * an opaque colour unless the input is none. Input that is not hex makes Integer.parseInt
     * throw.
     */
    private static int parseColor(String col) {
        int val = 0;
        if ((col.length() > 0) && (col.charAt(0) == '#')) {
            val = Integer.parseInt(col.substring(1), 16);
            if (col.length() <= 5) {
                // Expands a short form by doubling each hex digit: #f80 parses to 0xf80, whose
                // digits give blue 0x00, green 0x8800 and red 0xff0000, so 0xff8800.
                val = (val % 0x10) * 0x11
                        + ((val / 0x10) % 0x10) * 0x1100
                        + ((val / 0x100) % 0x100) * 0x110000;
            }

        } else {
            if (col.equalsIgnoreCase("none")) {
                return 0;
            }
            if (NamedColors.colors.containsKey(col)) {
                val = (Integer) NamedColors.colors.get(col);
            } else {
                val = Integer.parseInt(col, 16);
            }
        }

        // Pure white 0xFFFFFF is shifted slightly to 0xFFFFFE
        if (val == 0xFFFFFF) {
            val--;
        }

        // Mark the color as an opaque one, otherwise then default color will be
        // transparent and not visible
        val |= 0xFF000000;

        return val;
    }
    
    /**
     * Parses a plain number or a percentage as a fraction, so "50%" gives 0.5 and sets isPercent;
     * a value that does not parse gives 0 and leaves isPercent false. Callers that need the
     * percent flag must read it right after this call.
     */
    private float parseLength(String len) {
        float ret = 0;
        if ((len.length() > 0) && (len.charAt(len.length() - 1) == '%')) {
            String str = len.substring(0, len.length() - 1);
            ret = parseLength(str) / 100.0f;
            isPercent = true;
            return ret;
        } else {
            isPercent = false;
        }
        try {
            ret = Float.parseFloat(len);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Same rules as parseLength but in double precision, used for the timestamp attribute.
     */
    private double parseDoubleValue(String len) {
        double ret = 0;
        if ((len.length() > 0) && (len.charAt(len.length() - 1) == '%')) {
            String str = len.substring(0, len.length() - 1);
            ret = parseDoubleValue(str) / 100.0;
            isPercent = true;
            return ret;
        } else {
            isPercent = false;
        }
        try {
            ret = Double.parseDouble(len);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Walks SVG path data into the current PathBuilder. currentPoint tracks the pen, and
     * controlPoint holds the start of the current subpath so Z can return there. last holds the
     * command that bare numbers repeat.
     */
    private void parsePathData() throws Exception {
        pos = 0;
        length = data.length();
        currentPoint = new PointF(0, 0);
        PointF controlPoint = new PointF(0, 0);
        char last = '\0';
        while (pos < length) {
            char letter = nextChar();
            if (letter == '\0') {
                // pos beyond length only happens after nextChar hit the end, so this ends the
                // loop; otherwise the bare number reuses the last command.
                if (pos > length) {
                    break;
                }
                letter = last;
            }
            if (letter == 'M' || letter == 'm') {
                currentPoint = nextPoint(letter == 'm');
                controlPoint = currentPoint;
                path.moveTo(currentPoint);
                // Numbers after a moveto are linetos, so M 0 0 10 10 moves to (0,0) and then draws
                // a line to (10,10).
                last = (letter == 'm') ? 'l' : 'L';
            } else if (letter == 'C' || letter == 'c') {
                PointF c1 = nextPoint(letter == 'c');
                PointF c2 = nextPoint(letter == 'c');
                currentPoint = nextPoint(letter == 'c');
                path.addCubic(c1, c2, currentPoint);
                last = letter;
            } else if (letter == 'S' || letter == 's') {
                PointF cp = new PointF(0, 0);
                PointF c2 = nextPoint(letter == 's');

                // reflect the last stored control point about the current point
                if (path.controlPoints2.size() > 0) {
                    PointF prev = (PointF) path.controlPoints2
                            .get(path.controlPoints2.size() - 1);
                    // Reflects the previous second control point through the pen: pen (10,10) and
                    // prior control (6,8) give (14,12). With no stored control point the first
                    // control stays at (0,0).
                    cp = new PointF(currentPoint.x * 2 - prev.x, currentPoint.y
                            * 2 - prev.y);
                }

                currentPoint = nextPoint(letter == 's');
                path.addCubic(cp, c2, currentPoint);
                last = letter;
            } else if (letter == 'Q' || letter == 'q') {
                PointF c1 = nextPoint(letter == 'q');
                currentPoint = nextPoint(letter == 'q');
                path.quadTo(c1, currentPoint);
                last = letter;
            } else if (letter == 'T' || letter == 't') {
                PointF cp = new PointF(0, 0);

                // reflect the last stored control point about the current point
                if (path.controlPoints2.size() > 0) {
                    PointF prev = (PointF) path.controlPoints2
                            .get(path.controlPoints2.size() - 1);
                    cp = new PointF(currentPoint.x * 2 - prev.x, currentPoint.y
                            * 2 - prev.y);
                }

                currentPoint = nextPoint(letter == 't');
                // A smooth quadratic is added as a cubic with both controls on the reflected
                // point.
                path.addCubic(cp, cp, currentPoint);
                last = letter;
            } else if (letter == 'A' || letter == 'a') {
                // Reads the two radii, skips the third number (the x-axis rotation in SVG), then
                // passes the two flags and the end point to addArc.
                float width = nextNumber();
                float height = nextNumber();
                nextNumber();
                float sweep = nextNumber();
                float sweep2 = nextNumber();
                currentPoint = nextPoint(letter == 'a');
                path.addArc(width, height, sweep, sweep2, currentPoint);
                last = letter;
            } else if (letter == 'L' || letter == 'l') {
                currentPoint = nextPoint(letter == 'l');
                path.lineTo(currentPoint);
                last = letter;
            } else if (letter == 'V' || letter == 'v') {
                if (letter == 'v') {
                    currentPoint = new PointF(currentPoint.x, currentPoint.y
                            + nextNumber());
                } else {
                    currentPoint = new PointF(currentPoint.x, nextNumber());
                }
                path.lineTo(currentPoint);
                last = letter;
            } else if (letter == 'H' || letter == 'h') {
                if (letter == 'h') {
                    currentPoint = new PointF(currentPoint.x + nextNumber(),
                            currentPoint.y);
                } else {
                    currentPoint = new PointF(nextNumber(), currentPoint.y);
                }
                path.lineTo(currentPoint);
                last = letter;
            } else if (letter == 'z' || letter == 'Z') {
                // Draws back to the subpath start only when the pen is elsewhere, then closes and
                // puts the pen at the start for the next commands.
                if (!currentPoint.equals(controlPoint.x, controlPoint.y)) {
                    path.lineTo(controlPoint);
                }
                path.close();
                currentPoint = controlPoint;
                last = letter;
            } else if ((letter >= 'a' && letter <= 'z')
                    || (letter >= 'A' && letter <= 'Z')) {
                // An unknown letter stops this path: what was built so far is kept and the rest of
                // the data is ignored.
                if (errorCount < 10) {
                    Logger.log("Unkown path letter:" + letter);
                }
                errorCount++;
                break;
            } else {
                last = letter;
            }
        }
    }

    /**
     * The first pair is the start point. For a polygon, after the last pair the outline returns
     * to it and closes.
     */
    private void parsePoints(boolean isPolygen) throws Exception {
        pos = 0;
        length = data.length();
        float startX = nextNumber();
        float startY = nextNumber();
        path.moveTo(new PointF(startX, startY));
        // skipSeparators after each pair makes a trailing space or comma end the loop instead of
        // adding a point at (0,0); "0,0 10,0 10,10 " gives two lines.
        while (pos < length) {
            float x = nextNumber();
            float y = nextNumber();
            path.lineTo(new PointF(x, y));
            skipSeparators();
        }
        if (isPolygen) {
            path.lineTo(new PointF(startX, startY));
            path.close();
        }
    }

    /**
     * Parses a CSS-like style string of name:value pairs into the current path and gradient. A url
     * value means the next word is a gradient id instead of a colour.
     */
    private void parseStyle() {
        pos = 0;
        length = data.length();
        // Stop colour and opacity last only for this one style string, so stop-color and
        // stop-opacity combine only when they appear in the same style.
        int stopColor = 0, stopOpacity = 255;
        while (pos < length) {
            String attr = nextWord();
            String value = nextWord();
            // Sentinel meaning no url() value was given for this pair.
            String url = "noURL";
            if (value.equalsIgnoreCase("url")) {
                url = nextWord();
            }
            if (attr.equalsIgnoreCase("fill")) {
                if (!url.equalsIgnoreCase("noURL")) {
                    // A gradient fill sets a fixed opaque colour next to the gradient id; the
                    // stroke branch below does the same with its own colour.
                    path.fillColor = 0xFFFF00FF;
                    path.fillGradient = url;
                } else {
                    path.fillColor = applyFillAlpha(parseColor(value));
                }
            } else if (attr.equalsIgnoreCase("fill-opacity")) {
                // Fraction times 255, truncated: 0.5 gives 127. The current fill is updated at
                // once, and a later fill entry also picks up this alpha through applyFillAlpha.
                fillAlpha = (int) (parseLength(value) * 255);
                path.fillColor = applyFillAlpha(path.fillColor);
            } else if (attr.equalsIgnoreCase("stroke")) {
                path.visible = true;
                if (!url.equalsIgnoreCase("noURL")) {
                    path.strokeColor = 0xFF00FF00;
                    path.strokeGradient = url;
                } else {
                    path.strokeColor = applyStrokeAlpha(parseColor(value));
                }
            } else if (attr.equalsIgnoreCase("stroke-opacity")) {
                strokeAlpha = (int) (parseLength(value) * 255);
                path.strokeColor = applyStrokeAlpha(path.strokeColor);
            } else if (attr.equalsIgnoreCase("opacity")) {
                // Stored only here; endElement multiplies it into both alphas when it is below 1.
                path.scale = parseLength(value);
            } else if (attr.equalsIgnoreCase("stroke-width")) {
                path.strokeWidth = parseLength(value);
            } else if (attr.equalsIgnoreCase("stroke-dasharray")) {
                path.dashPattern = value;
                Logger.log("strokeDashArray: " + value);
            } else if (attr.equalsIgnoreCase("stroke-linecap")) {
                // Maps round to 0, butt to 1 and square to 2; other values keep the previous cap.
                if (value.equalsIgnoreCase("round"))
                    path.capIndex = 0;
                if (value.equalsIgnoreCase("butt"))
                    path.capIndex = 1;
                if (value.equalsIgnoreCase("square"))
                    path.capIndex = 2;

            } else if (attr.equalsIgnoreCase("stop-color")) {
                if (gradient.points.size() > 0)
                    stopColor = parseColor(value);
                gradient.points.set(gradient.points.size() - 1, withAlpha(stopColor,
                        stopOpacity));
            } else if (attr.equalsIgnoreCase("stop-opacity")) {
                if (gradient.points.size() > 0) {
                    // Rounds to the nearest step: 0.5 gives floor(0.5 + 127.5) = 128, and the new
                    // alpha is written onto the last stop together with the stop colour from this
                    // style.
                    stopOpacity = (int) Math.floor(.5 + parseLength(value) * 255);
                    gradient.points.set(gradient.points.size() - 1, withAlpha(stopColor,
                            stopOpacity));
                }
            }
        }

    }

    /**
     * Only the first transform word is read, and only matrix and translate change the stack; any
     * other word leaves the element's matrix as inherited.
     */
    private void parseTransform() {
        pos = 0;
        length = data.length();
        String mode = nextWord();
        if (mode.equalsIgnoreCase("matrix")) {
            Matrix m = new Matrix();
            float m1 = nextNumber();
            float m2 = nextNumber();
            float m3 = nextNumber();
            float m4 = nextNumber();
            float m5 = nextNumber();
            float m6 = nextNumber();

            float[] mf = new float[9];

            // SVG lists matrix(a b c d e f) by columns while Android Matrix values are row-major,
            // giving rows [a c e], [b d f], [0 0 1].
            mf[0] = m1;
            mf[1] = m3;
            mf[2] = m5;
            mf[3] = m2;
            mf[4] = m4;
            mf[5] = m6;
            mf[6] = 0;
            mf[7] = 0;
            mf[8] = 1;
            m.setValues(mf);
            // postConcat puts the inherited matrix after the local one, so points are transformed
            // locally first and then by the parents. The new object replaces only this depth's
            // entry, so the parent's matrix is not changed.
            m.postConcat(((Matrix) matrixStack.get(depth)));
            matrixStack.set(depth, m);

        } else if (mode.equalsIgnoreCase("translate")) {
            // A translate(tx ty) is the same construction with identity scale and rotation; a
            // missing ty reads as 0.
            Matrix m = new Matrix();
            float tx = nextNumber();
            float ty = nextNumber();
            float[] mf = new float[9];
            mf[0] = 1;
            mf[1] = 0;
            mf[2] = tx;
            mf[3] = 0;
            mf[4] = 1;
            mf[5] = ty;
            mf[6] = 0;
            mf[7] = 0;
            mf[8] = 1;
            m.setValues(mf);
            m.postConcat(((Matrix) matrixStack.get(depth)));
            matrixStack.set(depth, m);
        }
    }
    
	/**
	 * Separators are whitespace (including tabs and line breaks), comma, parentheses, colon and
	 * semicolon.
	 */
	private void skipSeparators() {
		while (pos < length && (Character.isWhitespace(data.charAt(pos)) 
				|| data.charAt(pos) 
				== ',' || data.charAt(pos) == '(' 
					|| data.charAt(pos) 
					== ')' || data.charAt(pos) == ':' || data.charAt(pos) == ';')) {
			pos++;
		}
	}
	
	@Override
	public final void startElement(String namespaceURI, String localName, String qName,
			Attributes atts) {
		// Pushes a level before anything else so that parseTransform, which writes at index depth,
		// changes only this element. The pushed entry is the parent's Matrix object;
		// parseTransform swaps in a new one instead of editing it.
		depth++;
		matrixStack.add(matrixStack.get(depth - 1));
		
		if (localName.equalsIgnoreCase("svg")) {
			// this is the root of everything...nothing to do
		} else if (localName.equalsIgnoreCase("path")
				|| localName.equalsIgnoreCase("circle")
				|| localName.equalsIgnoreCase("rect")
				|| localName.equalsIgnoreCase("ellipse")
				|| localName.equalsIgnoreCase("line")
				|| localName.equalsIgnoreCase("polygon")
				|| localName.equalsIgnoreCase("polyline")
				|| localName.equalsIgnoreCase("eraser")) {
			// An eraser is built like any path but carries eraseMode 1, which travels with the
			// shape to the listener.
			if (localName.equalsIgnoreCase("eraser")) {
				path = new PathBuilder();
				path.eraseMode = 1;
			} else
				path = new PathBuilder();

			// Default shape style: opaque black fill, a zero-width stroke and visible false, so
			// the stroke is hidden unless a stroke attribute or style turns it on.
			path.fillColor = 0xFF000000;// Black
			path.strokeColor = 0xFF000000;
			path.strokeWidth = 0;
			path.filled = true;
			path.visible = false;
			centerX = cy = x1 = y1 = x2 = y2 = 0;
			fillAlpha = strokeAlpha = 255;
		} else if (localName.equalsIgnoreCase("g")) {
			// A group gets its own builder so the attribute loop below has a target for the
			// group's attributes.
			path = new PathBuilder();
		} else if (localName.equalsIgnoreCase("lineargradient")
				|| localName.equalsIgnoreCase("radialgradient")) {
			// Each gradient start replaces the previous gradient, so its stop elements must follow
			// it.
			gradient = new DrawingPath();
			if (localName.equalsIgnoreCase("radialgradient")) {
				// mark the gradient as radial
				gradient.lineStyle = 'R';
				// A radial gradient starts with two default control points at (0.5, 0.5) and (1,
				// 0.5).
				gradient.controlPoints.set(0, new PointF(0.5f, 0.5f));
				gradient.controlPoints.set(1, new PointF(1f, 0.5f));
			}
		} else if (localName.equalsIgnoreCase("stop")) {
			// we are only going to extract the very raw values out of this
			gradient.points.add(0);
			// Each stop appends a colour slot of 0 and an offset slot of 0; the offset and
			// stop-color attributes or stop-* styles then overwrite these last entries.
			gradient.erasePoints.add(0f);
		} else if (localName.equalsIgnoreCase("image")) {
			image = new ImageItem();
			// Image position and size come straight from the attributes, and the early return
			// skips the attribute loop, so no transform or style applies to images.
			image.left = Float.parseFloat(atts.getValue("x"));
			image.top = Float.parseFloat(atts.getValue("y"));
			image.width = Float.parseFloat(atts.getValue("width"));
			image.height = Float.parseFloat(atts.getValue("height"));
			// Lets characters() collect the image URL from the element text.
			currentTag = localName;
			return;
		} else if (localName.equalsIgnoreCase("exam")) {
		    // Unlike image and text, this tag falls through to the attribute loop after reading
		    // its type.
		    exam = new PenType();
		    exam.type = Integer.parseInt(atts.getValue("type"));
		    currentTag = localName;
		} else if (localName.equalsIgnoreCase("text")) {
			text = new PointData();
			text.x = Float.parseFloat(atts.getValue("x"));
			text.y = Float.parseFloat(atts.getValue("y"));
			text.size = Float.parseFloat(atts.getValue("font-size"));
			currentTag = localName;
			return;
		}

		// Attribute names are lower-cased with the English locale so that matching does not depend
		// on the device locale.
		for (int i = 0; i < atts.getLength(); i++) {
			String nodeName = atts.getLocalName(i).toLowerCase(Locale.ENGLISH);
			String nodeValue = atts.getValue(i);
			if(nodeName.equals("fill")){
				pos = 0;
				data = nodeValue;
				length = data.length();
				// For fill="url(#id)" the first word is url and the second is the id; any other
				// value is treated as a colour.
				String type = nextWord();
				if (type.equalsIgnoreCase("url")) {
					String id = nextWord();
					path.fillGradient = id;
				} else {
					path.fillColor = applyFillAlpha(parseColor(nodeValue));
				}
			} else if(nodeName.equals("fill-opacity")){
				// Same rule as fill-opacity in a style: 0.5 gives 127 and recolours the current
				// fill at once.
				fillAlpha = (int) (parseLength(nodeValue) * 255);
				path.fillColor = applyFillAlpha(path.fillColor);
			} else if(nodeName.equals("stroke-opacity")){
				strokeAlpha = (int) (parseLength(nodeValue) * 255);
				path.strokeColor = applyStrokeAlpha(path.strokeColor);
			} else if(nodeName.equals("stroke-linecap")){
				if (nodeValue.equalsIgnoreCase("butt"))
	                path.capIndex = 1;
	            if (nodeValue.equalsIgnoreCase("round"))
	                path.capIndex = 0;
	            if (nodeValue.equalsIgnoreCase("square"))
	                path.capIndex = 2;
			} else if(nodeName.equals("opacity")){
				path.scale = parseLength(nodeValue);
			} else if(nodeName.equals("stroke")){
				pos = 0;
				data = nodeValue;
				length = data.length();
				// Any stroke attribute makes the stroke visible, including a url gradient or none;
				// none gives colour 0, which stays transparent.
				path.visible = true;
				String type = nextWord();
				if (type.equalsIgnoreCase("url")) {
					String id = nextWord();
					path.strokeGradient = id;
				} else {
					path.strokeColor = applyStrokeAlpha(parseColor(nodeValue));
				}
			} else if(nodeName.equalsIgnoreCase("stroke-dasharray")){
				path.dashPattern = nodeValue;
			}

			if(nodeName.equals("stroke-width")){
				// Like the other lengths, a malformed value gives 0.
				path.strokeWidth = parseLength(nodeValue);
			}
			// Path data is turned into geometry here, while the element is still open; endElement
			// only transforms and emits it.
			if(nodeName.equals("d")){
				data = nodeValue;
				try {
					parsePathData();
				} catch (Exception e) {
					// Failures are counted and only the first 10 are logged; the shape keeps
					// whatever was built before the error.
					if (errorCount < 10) {
						Logger.log("Failed to parse path");
					}
					errorCount++;
				}
			}
			if(nodeName.equals("points")){
				data = nodeValue;
				try {
					// Only polyline is left open; every other tag with points is closed back to
					// its first point.
					parsePoints(!localName.equalsIgnoreCase("polyline"));
				} catch (Exception e) {
					if (errorCount < 10) {
						Logger.log("Failed to parse path");
					}
					errorCount++;
				}
			}
			
			if(nodeName.equals("style")){
				try {
					data = nodeValue;
					parseStyle();
				} catch (Exception e) {
				}
			} else if(nodeName.equals("transform")){
				data = nodeValue;
				// The transform updates the matrix at this depth, which children copy when they
				// start and which endElement reads for this element.
				parseTransform();
			} else if(nodeName.equals("x")){
				x = parseLength(nodeValue);
			} else if(nodeName.equals("y")){
				y = parseLength(nodeValue);
			} else if(nodeName.equals("cx")){
				centerX = parseLength(nodeValue);
			} else if(nodeName.equals("cy")){
				cy = parseLength(nodeValue);
			} else if(nodeName.equals("r")){
				// On a gradient r is not taken as the circle radius, so a radial gradient cannot
				// change the radius of the next shape.
				if (!isGradient(localName)) {
					radius = parseLength(nodeValue);
				}
			} else if(nodeName.equals("width")){
				width = parseLength(nodeValue);
			} else if(nodeName.equals("height")){
				height = parseLength(nodeValue);
			} else if(nodeName.equals("timestamp")){
				// Parsed as double to keep full precision for the timestamp passed to every
				// callback.
				timestamp = parseDoubleValue(nodeValue);
			} else if(nodeName.equals("rx")){
				rx = parseLength(nodeValue);
			} else if(nodeName.equals("ry")){
				ry = parseLength(nodeValue);
			} 
			
			if (nodeName.equals("offset")) {
			    
				// The offset goes to the most recent stop; with no stop yet it is ignored.
				if (gradient.erasePoints.size() > 0)
					gradient.erasePoints.set((gradient.erasePoints.size() - 1), parseLength(nodeValue));
			} else if (nodeName.equals("stop-color")) {
				
				// An attribute stop colour replaces the slot with an opaque colour and no stop
				// opacity.
				if (gradient.points.size() > 0)
					gradient.points.set(gradient.points.size() - 1, parseColor(nodeValue));
			} else if (nodeName.equals("id")) {
				if(localName.equalsIgnoreCase("linearGradient") || localName.equalsIgnoreCase("radialGradient")){
					new StringBuilder("#").append(nodeValue);
				}
			} else if(nodeName.equals("href")){
				if (isGradient(localName)) {
				}
			} else if (nodeName.equals("x1")||nodeName.equals("fx")) {
				// For gradients the coordinate value itself is dropped; only whether it was a
				// percentage is kept. x1="0%" sets smooth to true, x1="10" sets it to false, and
				// y1, x2 and y2 do the same for visible, filled and closed.
				if (isGradient(localName)) {
					parseLength(nodeValue);
					gradient.smooth = isPercent;
				} else {
					x1 = parseLength(nodeValue);
				}
			} else if (nodeName.equals("y1")||nodeName.equals("fy")) {
				if (isGradient(localName)) {
					parseLength(nodeValue);
					gradient.visible = isPercent;
				} else {
					y1 = parseLength(nodeValue);
				}
			} else if (nodeName.equals("x2")) {
				if (isGradient(localName)) {
					parseLength(nodeValue);
					gradient.filled = isPercent;
				} else {
					x2 = parseLength(nodeValue);
				}
			} else if (nodeName.equals("y2")) {
				if (isGradient(localName)) {
					parseLength(nodeValue);
					gradient.closed = isPercent;
				} else {
					y2 = parseLength(nodeValue);
				}
			} else if(nodeName.equals("r")){
				// a gradient's r value is parsed but not used
				if (isGradient(localName)) {
					parseLength(nodeValue);
				}
			} else if(nodeName.equals("viewbox")){
				if(localName.equalsIgnoreCase("svg")){
					pos = 0;
					length = data.length();
					nextNumber();
					nextNumber();
					nextNumber();
					nextNumber();
				}
			}
		}
	}

    /**
     * SAX may deliver one element's text in several chunks, so each chunk is appended to the image
     * URL or text label chosen by currentTag.
     */
    @Override
    public final void characters(char ac[], int i, int j) throws SAXException {
        if("image".equalsIgnoreCase(currentTag) && image != null) {
            if(TextUtils.isEmpty(image.url)) {
                image.url = new String(ac, i, j);
            } else {
                image.url += new String(ac, i, j);
            }
            Logger.log("svgparser image.url: " + image.url);
        } else if("text".equalsIgnoreCase(currentTag) && text != null) {
            if(TextUtils.isEmpty(text.label)) {
                text.label = new String(ac, i, j);
            } else {
                text.label += new String(ac, i, j);
            }
        }
    }
}
