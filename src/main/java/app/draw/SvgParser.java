/*
 * Converts an SVG document, fed as SAX events, into EditablePath shapes, gradient data, image and
 * text items, and hands each finished item to a ContentListener. startElement pushes a transform
 * for the new element and copies its attributes into shared fields: shape, coordinates, alpha
 * values and the current gradient. Attribute strings such as path data, point lists, style and
 * transform are read by one shared cursor (input, pos, len) through skipSeparators, nextToken,
 * nextFloat and nextChar. endElement then builds each element's outline from those fields, applies
 * opacity and the transform, notifies the listener and pops the transform. Images and text are
 * reported only when the enclosing svg element closes.
 */
package app.draw;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.draw.NamedColors;
import com.nordabex.android.util.Logger;

/**
 * This class converts SVG documents into shape objects.
 * For text and image elements, it parses the element's attributes and content
 * and offers the element to the listener.
 * Other unknown elements are ignored silently.
 */
public class SvgParser extends DefaultHandler {

    /**
     * Full opacity as an 8-bit alpha value; it also scales opacity fractions, so 0.5 becomes (int)
     * 127.5 = 127.
     */
    private static final int MAX_ALPHA = 255;

    /**
     * Passed unchanged with every notification to the listener.
     */
    String id;
    private SlideSaxHandler.ContentListener listener;

    /**
     * Set when an image or text element closes and cleared when the enclosing svg element reports
     * it.
     */
    boolean inImage = false;
    boolean inText = false;
    SlideImage image;
    TextItem text;
    QuestionType exam;
    float x;
    float y;
    String tagName;
    double timestamp;

    /**
     * The element currently being built; startElement replaces it for each shape and each g
     * element, and attribute handling writes into it.
     */
    EditablePath shape;
    /**
     * Text being scanned by the parse methods; each of them resets pos and len before reading it.
     */
    String input;
    PointF current;
    float x1;
    float x2;
    float y1;
    float y2;
    float cx;
    float cy;
    float radius;
    float width;
    float height;
    float rx;
    float ry;
    int level;
    /**
     * Holds one Matrix per open element depth; index 0 is the identity, and the entry at index
     * level belongs to the element now open.
     */
    ArrayList matrixStack;
    /**
     * Gradient being collected; each stop element appends a colour and an offset slot that later
     * attributes fill.
     */
    GradientShape gradient;
    String gradientId;
    String fillUrlMarker;
    /**
     * Alpha bytes used by applyFillAlpha and applyStrokeAlpha; startElement resets both to
     * MAX_ALPHA for each shape element.
     */
    int fillAlpha;
    int strokeAlpha;
    int pos;
    int len;
    int spareCounter;
    /**
     * Set by parseFloat and parseDouble to show whether the value just read ended in '%'.
     */
    boolean isPercent;
    /**
     * Counts path errors so that only the first ten are logged.
     */
    int errorCount;

    SvgParser(String id, SlideSaxHandler.ContentListener listener) {
        super();

        this.id = id;
        this.listener = listener;

        // The identity matrix at index 0 lets startElement read get(level - 1) for the root
        // element.
        level = 0;
        matrixStack = new ArrayList();
        gradient = new GradientShape();
        gradientId = "NONE";
        fillUrlMarker = "NONE";
        fillAlpha = MAX_ALPHA;
        strokeAlpha = MAX_ALPHA;

        pos = 0;
        len = 0;
        spareCounter = 0;
        isPercent = false;
        errorCount = 0;
        y = 0;

        Matrix m = new Matrix();
        m.reset();
        matrixStack.add(m);
    }

    /**
     * Replaces the top byte with a; for example, withAlpha(0xFF112233, 0x80) gives 0x80112233.
     */
    public static int withAlpha(int aRGB, int a) {
        int rgb = aRGB & 0x00FFFFFF;
        int alpha = a << 24;
        return rgb | alpha;
    }

    /**
     * Zero stays zero, so "none", which parseColor returns as 0, remains fully transparent.
     * Otherwise fillAlpha replaces the alpha byte; with fillAlpha 128, 0xFF00FF00 becomes
     * 0x8000FF00.
     */
    int applyFillAlpha(int aRGB) {
        if (aRGB == 0) {
            return 0;
        } else {
            int rgb = aRGB & 0x00FFFFFF;
            int alpha = fillAlpha << 24;
            return rgb | alpha;
        }
    }

    /**
     * Same rule as applyFillAlpha, using strokeAlpha.
     */
    int applyStrokeAlpha(int aRGB) {
        if (aRGB == 0) {
            return 0;
        } else {
            int rgb = aRGB & 0x00FFFFFF;
            int alpha = strokeAlpha << 24;
            return rgb | alpha;
        }
    }

    @Override
    public void endElement(String namespaceIRI, String localName,
                           String qualify) {
        // Decrementing first makes the stack size equal level + 2, so the top entry read next is
        // this closing element's own matrix.
        level -= 1;
        Matrix m = (Matrix) matrixStack.get(matrixStack.size() - 1);
        // apply visibility and opacity to the colors of the finished shape
        String tag = localName.toLowerCase(Locale.ENGLISH);
        // A stroke that was never given (visible still false) becomes transparent. If opacity is
        // below 1, both alphas are scaled; for example, opacity 0.5 turns 255 into 127.
        if (isShapeTag(tag) && shape != null) {
            if (shape.visible == false)
                shape.strokeColor = withAlpha(shape.strokeColor, 0);
            if (shape.fillFirst == false)
                shape.color = withAlpha(shape.color, 0);
            if (shape.scale < 1.0f) {
                shape.strokeColor = withAlpha(shape.strokeColor,
                        (int) (alphaOf(shape.strokeColor) * shape.scale));
                shape.color = withAlpha(shape.color,
                        (int) (alphaOf(shape.color) * shape.scale));
            }
        }

        // Path, polygon and polyline outlines were built while their attributes were read, so only
        // the transform is left to apply here.
        if (tag.equals("path") || tag.equals("eraser") || tag.equals("polygon") || tag.equals("polyline")) {
            shape.transform = m;
            shape.applyMatrix(m);
            notifyShape(tag, shape);
        } else if (tag.equals("circle")) {
            // Scales the unit circle from ShapeLibrary by the radius on both axes and then moves
            // it to the centre, before the transform is applied.
            EditablePath s = ShapeLibrary.circleShape.scaled(radius, radius);
            shape.copyFrom(s);
            shape.translate(new PointF(cx, cy));
            shape.applyMatrix(m);
            notifyShape(tag, shape);
        } else if (tag.equals("ellipse")) {
            EditablePath s = ShapeLibrary.circleShape.scaled(rx, ry);
            shape.copyFrom(s);
            shape.translate(new PointF(cx, cy));
            shape.applyMatrix(m);
            notifyShape(tag, shape);
        } else if (tag.equals("rect")) {
            // Draws the four corners and returns to the first one before closing the outline.
            shape.moveTo(new PointF(x, y));
            shape.lineTo(new PointF(x + width, y));
            shape.lineTo(new PointF(x + width, y + height));
            shape.lineTo(new PointF(x, y + height));
            shape.lineTo(new PointF(x, y));
            shape.closeLastSegment();
            shape.applyMatrix(m);
            notifyShape(tag, shape);
        } else if (tag.equals("line")) {
            shape.moveTo(new PointF(x1, y1));
            shape.lineTo(new PointF(x2, y2));
            shape.applyMatrix(m);
            notifyShape(tag, shape);
        } else if (localName.equalsIgnoreCase("lineargradient") || localName.equalsIgnoreCase("radialgradient")) {
            // gradient elements produce nothing when they close
        } else if (tag.equals("image")) {
            // The image is not reported until its enclosing svg element closes, in the branch
            // below.
            inImage = true;
        } else if (tag.equals("text")) {
            inText = true;
        } else if (tag.equals("svg")) {
            if (inImage) {
                notifyImage();
            } else if (inText) {
                notifyText();
            }
        }

        // Pops this element's matrix and clears tagName, so characters() stops collecting text
        // once any element closes.
        matrixStack.remove(matrixStack.size() - 1);
        tagName = null;
    }


    /**
     * Lists the same eight element names that startElement initialises as shapes.
     */
    private boolean isShapeTag(String tag) {
        return tag.equals("path") || tag.equals("eraser") || tag.equals("polygon") || tag.equals("polyline")
                || tag.equals("circle") || tag.equals("ellipse") || tag.equals("rect") || tag.equals("line");
    }

    private void notifyShape(String tag, EditablePath shape) {
        if (listener != null) {
            // The x, y and timestamp sent are the latest values read from any element's
            // attributes.
            listener.onShapeParsed(tag, shape, id, x, y, timestamp);
        }
    }

    private void notifyImage() {
        // An image is reported only after characters() has collected a url; inImage is cleared in
        // either case.
        if (listener != null && image != null && !TextUtils.isEmpty(image.url)) {
            listener.onPictureParsed(image, exam, id, x, y, timestamp);
        }
        inImage = false;
    }

    private void notifyText() {
        if (listener != null && text != null) {
            listener.onTextParsed(text, id, x, y, timestamp);
        }
        inText = false;
    }

    /**
     * Masking treats the colour as unsigned, so dividing by 2^24 gives the top byte; for example,
     * 0x80FFFFFF gives 128, where a signed division would give a negative value.
     */
    int alphaOf(int aRGB) {
        return (int) Math.min((long) MAX_ALPHA,
                (0x00000000FFFFFFFFL & aRGB) / (long) 0x1000000);
    }

    boolean isGradient(String tag) {
        return tag.equalsIgnoreCase("linearGradient") || tag.equalsIgnoreCase("radialGradient");
    }

    // expands the #RGB shorthand; named colors come from NamedColors,
    // any other text is read as hexadecimal
    int parseColor(String s) {
        // "none" returns 0 without an alpha byte. Text that is not valid hexadecimal makes
        // Integer.parseInt throw a NumberFormatException to the caller.
        int result = 0;
        if (s.length() > 0 && s.charAt(0) == '#') {
            result = Integer.parseInt(s.substring(1), 0x10);
            if (s.length() <= 5) {
                // The shorthand repeats each digit in both nibbles of its channel. For example,
                // "#f80" gives 0xFF8800, returned as 0xFFFF8800.
                int b = result % 0x10 * 0x11;
                int g = result / 0x10 % 0x10 * 0x1100;
                int r = result / 0x100 % 0x100 * 0x110000;
                result = r + g + b;
            }
        } else if (s.equalsIgnoreCase("none")) {
            return result;
        } else if (NamedColors.colors.containsKey(s)) {
            result = (Integer) NamedColors.colors.get(s);
        } else {
            result = Integer.parseInt(s, 0x10);
        }
        // A parsed 0x00FFFFFF is returned as 0xFFFFFFFE, so this path never yields the exact value
        // 0xFFFFFFFF for white.
        if (result == 0x00FFFFFF) {
            result = 0x00FFFFFE;
        }
        return 0xFF000000 | result;
    }

    /**
     * "50%" recurses on "50" and returns 0.5 with isPercent true. Empty or malformed text returns
     * 0 with isPercent false.
     */
    float parseFloat(String s) {
        float result = 0;
        if (s.length() > 0 && s.charAt(s.length() - 1) == '%') {
            String tempS = s.substring(0, s.length() - 1);
            // set after the nested call, which resets the flag
            result = parseFloat(tempS) / 100f;
            isPercent = true;
            return result;
        }

        isPercent = false;
        try {
            result = Float.parseFloat(s);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Same rule as parseFloat, returned as a double.
     */
    double parseDouble(String s) {
        double result = 0;
        if (s.length() > 0 && s.charAt(s.length() - 1) == '%') {
            String tempS = s.substring(0, s.length() - 1);
            // set after the nested call, which resets the flag
            result = parseDouble(tempS) / 100f;
            isPercent = true;
            return result;
        }

        isPercent = false;
        try {
            result = Double.parseDouble(s);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns the next command letter and consumes it. If a digit, '-' or '.' comes next, it
     * returns 0 and consumes nothing, which parsePath reads as a repeat of the previous command.
     * At end of input it still increments pos past len, which is how parsePath detects the end.
     */
    char nextChar() {
        skipSeparators();
        char result = 0;
        if (pos < len)
            result = input.charAt(pos);
        if ((result != '-') && (result != '.') && ((result < '0') || (result > '9'))) {
            pos++;
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Takes digits, '.', 'e' and 'E', and '-' only at the start or just after an exponent letter,
     * so "10-5" reads as 10 and then -5. An empty run returns 0 and consumes nothing; text that
     * Float.parseFloat rejects also gives 0.
     */
    float nextFloat() {
        skipSeparators();
        StringBuilder buffer = new StringBuilder();
        char previous = 0;
        boolean more = true;
        while (more && (pos < len)) {
            char current = input.charAt(pos);
            if (((current >= '0') && (current <= '9') || (current == '.') ||
                    ((current == '-') && ((previous == 0) || (previous == 'e') || (previous == 'E'))) ||
                    (current == 'e') || (current == 'E'))) {
                buffer.append(current);
                previous = current;
                pos++;
            } else {
                more = false;
            }
        }

        float result = 0;
        if (buffer.length() == 0) {
            return result;
        }

        try {
            result = Float.parseFloat(buffer.toString());
        } catch (Exception e) {
            if (AppConstants.DEBUG) {
                Logger.error("svgparser " + buffer, e);
            }
        }
        return result;
    }

    /**
     * Relative points are offset by the current pen position.
     */
    PointF nextPoint(boolean relative) {
        float x = nextFloat();
        float y = nextFloat();
        if (relative) {
            x += current.x;
            y += current.y;
        }
        return new PointF(x, y);
    }

    /**
     * Stops at a comma, parenthesis, space, colon or semicolon; for example, "url(#g1)" yields
     * "url" and then "#g1", and "fill:red" yields "fill" and then "red".
     */
    String nextToken() {
        skipSeparators();
        StringBuilder buffer = new StringBuilder();
        boolean more = true;
        while (more && (pos < len)) {
            char current = input.charAt(pos);
            if (!((current == ',') || (current == '(') || (current == ')') || (current == ' ')) & (current != ':') & (current != ';')) {
                buffer.append(current);
                pos++;
            } else {
                more = false;
            }
        }
        return buffer.toString();
    }

    /**
     * Walks the path command by command, with current as the pen position and start as the
     * beginning of the subpath.
     */
    void parsePath() throws Exception {
        pos = 0;
        len = input.length();
        current = new PointF(0, 0);
        PointF start = new PointF(0, 0);
        char previous = 0;
        while (pos < len) {
            char cmd = nextChar();
            // A 0 means that numbers follow with no letter, so the previous command repeats,
            // unless nextChar has pushed pos past len at the end of input.
            if (cmd == 0) {
                if (pos > len) {
                    break;
                }
                cmd = previous;
            }

            PointF last = current;
            if (cmd == 'M' || cmd == 'm') {
                current = nextPoint((cmd == 'm'));
                start = current;
                shape.moveTo(current);
                // Extra coordinate pairs after a move become lines, so "M10 10 20 20" is a
                // moveTo(10,10) followed by a lineTo(20,20).
                previous = (cmd == 'm') ? 'l' : 'L';
            } else if (cmd == 'C' || cmd == 'c') {
                PointF c1 = nextPoint(cmd == 'c');
                PointF c2 = nextPoint(cmd == 'c');
                current = nextPoint(cmd == 'c');
                shape.addCubic(c1, c2, current);
                previous = cmd;
            } else if (cmd == 'S' || cmd == 's') {
                PointF c1 = new PointF(0, 0);
                PointF c2 = nextPoint(cmd == 's');
                // The first control point mirrors the last stored outgoing handle about the
                // current point; with current (10,10) and handle (8,6), c1 is (12,14). With no
                // handle stored, c1 stays (0,0).
                if (shape.outHandles.size() > 0) {
                    PointF c = shape.outHandles.get(shape.outHandles.size() - 1);
                    c1 = new PointF((current.x * 2 - c.x), (current.y * 2 - c.y));
                }
                current = nextPoint(cmd == 's');
                shape.addCubic(c1, c2, current);
                previous = cmd;
            } else if (cmd == 'Q' || cmd == 'q') {
                PointF c = nextPoint(cmd == 'q');
                current = nextPoint(cmd == 'q');
                shape.quadTo(c, current);
                previous = cmd;
            } else if (cmd == 'T' || cmd == 't') {
                PointF c = new PointF(0, 0);
                // The control point mirrors the last outgoing handle in the same way and is then
                // passed as both cubic handles.
                if (shape.outHandles.size() > 0) {
                    c = shape.outHandles.get(shape.outHandles.size() - 1);
                    c = new PointF((current.x * 2 - c.x), (current.y * 2 - c.y));
                }
                PointF previousC = c;
                current = nextPoint(cmd == 't');
                shape.addCubic(c, previousC, current);
                previous = cmd;
            } else if (cmd == 'A' || cmd == 'a') {
                // The large-arc and sweep flags are read as floats and passed to addArc unchanged.
                float rx = nextFloat();
                float ry = nextFloat();
                float axisRotation = nextFloat();
                float largeArc = nextFloat();
                float sweep = nextFloat();
                current = nextPoint(cmd == 'a');
                shape.addArc(rx, ry, axisRotation, largeArc, sweep, current);
                previous = cmd;
            } else if (cmd == 'L' || cmd == 'l') {
                current = nextPoint(cmd == 'l');
                shape.lineTo(current);
                previous = cmd;
            } else if (cmd == 'V' || cmd == 'v') {
                if (cmd == 'v') {
                    current = new PointF(current.x, current.y + nextFloat());
                } else {
                    current = new PointF(current.x, nextFloat());
                }
                shape.lineTo(current);
                previous = cmd;
            } else if (cmd == 'H' || cmd == 'h') {
                if (cmd == 'h') {
                    current = new PointF(current.x + nextFloat(), current.y);
                } else {
                    current = new PointF(nextFloat(), current.y);
                }
                shape.lineTo(current);
                previous = cmd;
            } else if (cmd == 'z' || cmd == 'Z') {
                // Adds a closing line only when the pen is away from the subpath start. Moving
                // current back to start makes later relative commands measure from that start.
                if (!current.equals(start.x, start.y)) {
                    shape.lineTo(start);
                }
                shape.closeLastSegment();
                current = start;
                previous = cmd;
            } else if ((cmd >= 'a' && cmd <= 'z') || (cmd >= 'A' && cmd <= 'Z')) {
                // An unknown letter ends the parse; the outline built so far is kept.
                if (errorCount < 10) {
                    Logger.debug("Unkown path letter:" + cmd);
                }
                errorCount++;
                return;
            } else {
                previous = cmd;
            }
        }
    }

    /**
     * The first pair starts the outline and each later pair adds a line. If the count is odd, the
     * last y reads as 0. Any tag other than polyline closes back to the first point.
     */
    void parsePoints(boolean isSimple) throws Exception {
        pos = 0;
        len = input.length();

        float startX = nextFloat();
        float startY = nextFloat();
        shape.moveTo(new PointF(startX, startY));
        while (pos < len) {
            float x = nextFloat();
            float y = nextFloat();
            shape.lineTo(new PointF(x, y));
            // Skipping trailing separators lets the loop end on input such as "1,2 3,4 ".
            skipSeparators();
        }

        if (isSimple) {
            shape.lineTo(new PointF(startX, startY));
            shape.closeLastSegment();
        }
    }

    /**
     * Reads property and value tokens in pairs. A value of "url" pulls one more token as the
     * reference, which is stored with a placeholder colour.
     */
    void parseStyle() {
        pos = 0;
        len = input.length();

        int currentColor = 0;
        int currentAlpha = MAX_ALPHA;
        while (pos < len) {
            String c = nextToken();
            String v = nextToken();
            String url = "noURL";
            if (v.equalsIgnoreCase("url")) {
                url = nextToken();
            }
            if (c.equalsIgnoreCase("fill")) {
                if (!url.equalsIgnoreCase("noURL")) {
                    shape.color = 0xFFFF00FF;
                    shape.fillSpec = url;
                } else {
                    shape.color = applyFillAlpha(parseColor(v));
                }
            } else if (c.equalsIgnoreCase("fill-opacity")) {
                // Re-applies the new alpha to the fill already set; a fill set later in the same
                // string also gets this alpha through applyFillAlpha.
                fillAlpha = (int) (parseFloat(v) * MAX_ALPHA);
                shape.color = applyFillAlpha(shape.color);
            } else if (c.equalsIgnoreCase("stroke")) {
                shape.visible = true;
                if (!url.equalsIgnoreCase("noURL")) {
                    shape.strokeColor = 0xFF00FF00;
                    shape.strokeSpec = url;
                } else {
                    shape.strokeColor = applyStrokeAlpha(parseColor(v));
                }
            } else if (c.equalsIgnoreCase("stroke-opacity")) {
                strokeAlpha = (int) (parseFloat(v) * MAX_ALPHA);
                shape.strokeColor = applyStrokeAlpha(shape.strokeColor);
            } else if (c.equalsIgnoreCase("opacity")) {
                // Stored as shape.scale, which endElement uses to scale both alphas.
                shape.scale = parseFloat(v);
            } else if (c.equalsIgnoreCase("stroke-width")) {
                shape.strokeWidth = parseFloat(v);
            } else if (c.equalsIgnoreCase("stroke-dasharray")) {
                shape.dashString = v;
                Logger.debug("strokeDashArray: " + v);
            } else if (c.equalsIgnoreCase("stroke-linecap")) {
                // Cap codes used here: round is 0, butt is 1, square is 2.
                if (v.equalsIgnoreCase("round")) {
                    shape.capIndex = 0;
                }
                if (v.equalsIgnoreCase("butt")) {
                    shape.capIndex = 1;
                }
                if (v.equalsIgnoreCase("square")) {
                    shape.capIndex = 2;
                }
            } else if (c.equalsIgnoreCase("stop-color")) {
                // currentColor and currentAlpha are local to this string, so each write combines
                // the latest colour and alpha seen; either order of stop-color and stop-opacity
                // gives the same stop.
                if (gradient.colors.size() > 0) {
                    currentColor = parseColor(v);
                }
                gradient.colors.set(gradient.colors.size() - 1, withAlpha(currentColor, currentAlpha));
            } else if (c.equalsIgnoreCase("stop-opacity")) {
                if (gradient.colors.size() > 0) {
                    // Rounds to the nearest step; for example, 0.5 becomes floor(128.0) = 128.
                    currentAlpha = (int) Math.floor(0.5 + parseFloat(v) * MAX_ALPHA);
                    gradient.colors.set(gradient.colors.size() - 1, withAlpha(currentColor, currentAlpha));
                }
            }
        }
    }

    /**
     * Only the first transform function is read, and only matrix and translate change anything.
     */
    void parseTransform() {
        pos = 0;
        len = input.length();

        String trans = nextToken();
        if (trans.equalsIgnoreCase("matrix")) {
            Matrix m = new Matrix();
            float var[] = new float[9];
            // Maps SVG matrix(a b c d e f) into Android's layout: a is scale X, b is skew Y, c is
            // skew X, d is scale Y, e and f are the translation.
            var[Matrix.MSCALE_X] = nextFloat();
            var[Matrix.MSKEW_Y] = nextFloat();
            var[Matrix.MSKEW_X] = nextFloat();
            var[Matrix.MSCALE_Y] = nextFloat();
            var[Matrix.MTRANS_X] = nextFloat();
            var[Matrix.MTRANS_Y] = nextFloat();
            var[Matrix.MPERSP_0] = 0.0f;
            var[Matrix.MPERSP_1] = 0.0f;
            var[Matrix.MPERSP_2] = 1.0f;

            m.setValues(var);
            // postConcat with the parent's matrix applies this element's own transform first and
            // its ancestors' after. Replacing the entry at index level leaves the parent's entry
            // unchanged.
            m.postConcat((Matrix) matrixStack.get(level));
            matrixStack.set(level, m);
        } else if (trans.equalsIgnoreCase("translate")) {
            Matrix m = new Matrix();
            float t[] = new float[9];
            t[Matrix.MSCALE_X] = 1.0f;
            t[Matrix.MSKEW_X] = 0.0f;
            t[Matrix.MTRANS_X] = nextFloat();
            t[Matrix.MSKEW_Y] = 0.0f;
            t[Matrix.MSCALE_Y] = 1.0f;
            // A missing second value reads as 0, because nextFloat returns 0 at end of input.
            t[Matrix.MTRANS_Y] = nextFloat();
            t[Matrix.MPERSP_0] = 0.0f;
            t[Matrix.MPERSP_1] = 0.0f;
            t[Matrix.MPERSP_2] = 1.0f;

            m.setValues(t);
            m.postConcat((Matrix) matrixStack.get(level));
            matrixStack.set(level, m);
        }
    }

    /**
     * The four viewBox numbers are read and discarded; only the cursor moves.
     */
    void parseViewBox() {
        pos = 0;
        len = input.length();

        nextFloat();
        nextFloat();
        nextFloat();
        nextFloat();
    }

    /**
     * Only whitespace (including tabs and newlines), comma, parentheses, colon and semicolon are
     * skipped.
     */
    void skipSeparators() {
        while (pos < len && (Character.isWhitespace(input.charAt(pos)) || input.charAt(pos) == ',' ||
                input.charAt(pos) == '(' || input.charAt(pos) == ')' ||
                input.charAt(pos) == ':' || input.charAt(pos) == ';'))
            pos++;
    }

    @Override
    public void startElement(String namespaceIRI, String tagName,
                             String qualify, Attributes attribs) {
        // Pushes the parent's matrix object as this element's entry; parseTransform swaps in a new
        // Matrix instead of changing the shared one.
        level += 1;
        matrixStack.add(matrixStack.get(level - 1));

        // the svg element itself creates no item
        if (!tagName.equalsIgnoreCase("svg")) {
            if (tagName.equalsIgnoreCase("path") ||
                    tagName.equalsIgnoreCase("circle") ||
                    tagName.equalsIgnoreCase("rect") ||
                    tagName.equalsIgnoreCase("ellipse") ||
                    tagName.equalsIgnoreCase("line") ||
                    tagName.equalsIgnoreCase("polygon") ||
                    tagName.equalsIgnoreCase("polyline") ||
                    tagName.equalsIgnoreCase("eraser")) {

                if (tagName.equalsIgnoreCase("eraser")) {
                    shape = new EditablePath();
                    shape.eraseFlag = 1;
                } else {
                    shape = new EditablePath();
                }

                // New shapes start with black fill and stroke, width 0, and visible false until a
                // stroke is given. x, y, width, height, radius, rx and ry are not reset, so an
                // element that omits them uses the values of an earlier element.
                shape.color = 0xFF000000;
                shape.strokeColor = 0xFF000000;
                shape.strokeWidth = 0;
                shape.fillFirst = true;
                shape.visible = false;

                cy = 0;
                cx = 0;
                y1 = 0;
                x1 = 0;
                y2 = 0;
                x2 = 0;

                strokeAlpha = MAX_ALPHA;
                fillAlpha = MAX_ALPHA;
            } else if (tagName.equalsIgnoreCase("g")) {
                // A group gets its own shape so that its attributes have a target; endElement
                // never reports it.
                shape = new EditablePath();
            } else if (tagName.equalsIgnoreCase("lineargradient") || tagName.equalsIgnoreCase("radialgradient")) {
                gradient = new GradientShape();
                if (tagName.equalsIgnoreCase("radialgradient")) {
                    gradient.pathType = 'R';
                    // Radial gradients start with the point (0.5, 0.5) and the point (1.0, 0.5).
                    gradient.points.set(0, new PointF(0.5f, 0.5f));
                    gradient.points.set(1, new PointF(1.0f, 0.5f));
                }
            } else if (tagName.equalsIgnoreCase("stop")) {
                // Adds placeholder slots for this stop, which the offset and stop-color handling
                // below then overwrite as the last entries.
                gradient.colors.add(0);
                gradient.offsets.add(0f);
            } else if (tagName.equalsIgnoreCase("image")) {
                image = new SlideImage();
                // All four attributes must be present and numeric, because Float.parseFloat throws
                // on null or malformed text. Setting the tagName field lets characters() collect
                // the url, and the early return skips the attribute loop.
                image.x = Float.parseFloat(attribs.getValue("x"));
                image.y = Float.parseFloat(attribs.getValue("y"));
                image.width = Float.parseFloat(attribs.getValue("width"));
                image.height = Float.parseFloat(attribs.getValue("height"));
                this.tagName = tagName;
                return;
            } else if (tagName.equalsIgnoreCase("exam")) {
                exam = new QuestionType();
                // Unlike image and text, exam does not return early, so its attributes still go
                // through the loop below.
                exam.type = Integer.parseInt(attribs.getValue("type"));
                this.tagName = tagName;
            } else if (tagName.equalsIgnoreCase("text")) {
                text = new TextItem();
                text.x = Float.parseFloat(attribs.getValue("x"));
                text.y = Float.parseFloat(attribs.getValue("y"));
                // Text needs x, y and font-size for the same reason as image; its content arrives
                // through characters().
                text.size = Float.parseFloat(attribs.getValue("font-size"));
                text.fontName = "";
                this.tagName = tagName;
                return;
            }
        }

        for (int i = 0; i < attribs.getLength(); i++) {
            // Attribute names are lowercased, so matching them is case-insensitive.
            String attribName = attribs.getLocalName(i).toLowerCase(Locale.ENGLISH);
            String value = attribs.getValue(i);

            if (attribName.equals("fill")) {
                pos = 0;
                input = value;
                len = input.length();
                // A fill of url(#id) stores "#id" as fillSpec and leaves the fill colour
                // unchanged.
                if (nextToken().equalsIgnoreCase("url")) {
                    String fillUrl = nextToken();
                    shape.fillSpec = fillUrl;
                } else {
                    shape.color = applyFillAlpha(parseColor(value));
                }
            } else if (attribName.equals("fill-opacity")) {
                fillAlpha = (int) (parseFloat(value) * MAX_ALPHA);
                shape.color = applyFillAlpha(shape.color);
            } else if (attribName.equals("stroke-opacity")) {
                strokeAlpha = (int) (parseFloat(value) * MAX_ALPHA);
                shape.strokeColor = applyStrokeAlpha(shape.strokeColor);
            } else if (attribName.equals("stroke-linecap")) {
                if (value.equalsIgnoreCase("butt")) {
                    shape.capIndex = 1;
                }
                if (value.equalsIgnoreCase("round")) {
                    shape.capIndex = 0;
                }
                if (value.equalsIgnoreCase("square")) {
                    shape.capIndex = 2;
                }
            } else if (attribName.equals("opacity")) {
                shape.scale = parseFloat(value);
            } else if (attribName.equals("stroke")) {
                pos = 0;
                input = value;
                len = input.length();
                // Giving a stroke makes it visible; otherwise endElement sets the stroke alpha to
                // 0.
                shape.visible = true;
                if (nextToken().equalsIgnoreCase("url")) {
                    String strokeUrl = nextToken();
                    shape.strokeSpec = strokeUrl;
                } else {
                    shape.strokeColor = applyStrokeAlpha(parseColor(value));
                }
            } else if (attribName.equalsIgnoreCase("stroke-dasharray")) {
                shape.dashString = value;
            }

            // Like the other lengths, a malformed value gives 0.
            if (attribName.equals("stroke-width")) shape.strokeWidth = parseFloat(value);
            // Path data builds the outline into shape at once; a failure is counted, and logged
            // only within the first ten.
            if (attribName.equals("d")) {
                input = value;
                try {
                    parsePath();
                } catch (Exception e) {
                    if (errorCount < 10) {
                        Logger.debug("Failed to parse path");
                    }
                    errorCount++;
                }
            }
            if (attribName.equals("points")) {
                input = value;
                try {
                    // Every tag other than polyline gets a closed outline.
                    parsePoints(!tagName.equalsIgnoreCase("polyline"));
                } catch (Exception e) {
                    if (errorCount < 10) {
                        Logger.debug("Failed to parse path");
                    }
                    errorCount++;
                }
            }
            if (attribName.equals("style")) {
                input = value;
                try {
                    // An exception thrown inside the style string stops the rest of that string
                    // but not the other attributes.
                    parseStyle();
                } catch (Exception e) {
                }
            } else if (attribName.equals("transform")) {
                input = value;
                parseTransform();
            } else if (attribName.equals("x")) {
                x = parseFloat(value);
            } else if (attribName.equals("y")) {
                y = parseFloat(value);
            } else if (attribName.equals("cx")) {
                cx = parseFloat(value);
            } else if (attribName.equals("cy")) {
                cy = parseFloat(value);
            } else if (attribName.equals("r") && !isGradient(tagName)) {
                radius = parseFloat(value);
            } else if (attribName.equals("width")) {
                width = parseFloat(value);
            } else if (attribName.equals("height")) {
                height = parseFloat(value);
            } else if (attribName.equals("timestamp")) {
                timestamp = parseDouble(value);
            } else if (attribName.equals("rx")) {
                rx = parseFloat(value);
            } else if (attribName.equals("ry")) {
                ry = parseFloat(value);
            } else if (attribName.equals("offset")) {
                if (gradient.offsets.size() > 0) {
                    gradient.offsets.set(gradient.offsets.size() - 1, parseFloat(value));
                }
            } else if (attribName.equals("stop-color")) {
                if (gradient.colors.size() > 0) {
                    gradient.colors.set(gradient.colors.size() - 1, parseColor(value));
                }
            } else if (attribName.equals("id")) {
                if (tagName.equalsIgnoreCase("linearGradient") || tagName.equalsIgnoreCase("radialGradient")) {
                    // Stored in the same "#id" form that nextToken yields for a url(#id)
                    // reference.
                    gradientId = "#" + value;
                }
            } else if (attribName.equals("href")) {
                if (isGradient(tagName)) {
                    gradient.label = value;
                }
            } else if (attribName.equals("x1") || attribName.equals("fx")) {
                // The gradient fields used here are angle, centerX, radius, centerY and focus, for
                // x1/fx, y1/fy, x2, y2 and r. The boolean stored beside each one is isPercent,
                // which is true when the value ended in '%'.
                if (isGradient(tagName)) {
                    gradient.angle = parseFloat(value);
                    gradient.fill = isPercent;
                } else {
                    x1 = parseFloat(value);
                }
            } else if (attribName.equals("y1") || attribName.equals("fy")) {
                if (isGradient(tagName)) {
                    gradient.centerX = parseFloat(value);
                    gradient.stroke = isPercent;
                } else {
                    y1 = parseFloat(value);
                }
            } else if (attribName.equals("x2")) {
                if (isGradient(tagName)) {
                    gradient.radius = parseFloat(value);
                    gradient.closed = isPercent;
                } else {
                    x2 = parseFloat(value);
                }
            } else if (attribName.equals("y2")) {
                if (isGradient(tagName)) {
                    gradient.centerY = parseFloat(value);
                    gradient.visible = isPercent;
                } else {
                    y2 = parseFloat(value);
                }
            } else if (attribName.equals("r")) {
                if (isGradient(tagName)) {
                    gradient.focus = parseFloat(value);
                    gradient.editable = isPercent;
                }
            } else if (attribName.equals("viewbox")) {
                // A viewBox is read only on the svg element itself.
                if (tagName.equalsIgnoreCase("svg")) {
                    input = value;
                    parseViewBox();
                }
            }
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // SAX may deliver text in several chunks, so later chunks are appended to what has been
        // collected.
        if ("image".equalsIgnoreCase(tagName) && image != null) {
            if (TextUtils.isEmpty(image.url)) {
                image.url = new String(ch, start, length);
            } else {
                image.url += new String(ch, start, length);
            }
            Logger.debug("svgparser image.url: " + image.url);
        } else if ("text".equalsIgnoreCase(tagName) && text != null) {
            if (TextUtils.isEmpty(text.text)) {
                text.text = new String(ch, start, length);
            } else {
                text.text += new String(ch, start, length);
            }
        }
    }
}
