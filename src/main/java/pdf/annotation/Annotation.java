/*
 * Models one PDF annotation: it reads the annotation from an annotation dictionary or creates it
 * from on-screen rectangles, keeps its box in both page and screen coordinates, builds the vector
 * nodes that draw it, and writes it back as a PDF object. readAnnotation maps /Subtype through
 * parseSubtype to a subclass, and createAnnotation maps an editor type code to one; both end in
 * one of the two base constructors. Geometry lives in rect, in hundredths of a PDF unit, and in
 * cachedBounds, in screen units, and converting between them needs the renderer to hold a
 * transform for the page. Setters rebuild or restyle the shapes and call setDirty, which notifies
 * the page holder; serialize then emits the object through writeBody, whose hooks subclasses
 * override.
 */
package pdf.annotation;

import android.graphics.Path;

import app.text.PdfArray;
import app.text.PdfDictionary;
import app.text.PdfString;
import app.text.PdfAction;
import app.text.CMapId;
import app.text.PdfRenderer;
import app.text2.GroupElement;
import app.text2.MaskedPath;
import app.text2.Point2;
import app.text2.Rect2;
import app.text2.VectorNode;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Vector;

public class Annotation
{
	public static final int TEXT_TYPE = 1;
	public static final int FREE_TEXT_TYPE = 3;
	public static final int LINK_TYPE = 2;
	public static final int LINE_TYPE = 4;
	public static final int UNSET_TYPE = 0;
	public static final int NOTE_ICON = 1;
	public static final int SQUARE_TYPE = 5;
	public static final int HIGHLIGHT_TYPE = 9;
	public static final int CARET_TYPE = 14;
	public static final int LINE_SHAPE = 4;
	protected static final int MAX_OPACITY = 100;
	public static final int MOVIE_TYPE = 19;
	public static final int LINK_KIND = 2;
	// annotation flag bits (/F)
	protected static final int HIDDEN_FLAG = 2;
	protected static final int LOCKED_FLAG = 128;
	protected static final int LOCKED_CONTENTS_FLAG = 512;
	protected static final int NO_ROTATE_FLAG = 16;
	protected static final int NO_VIEW_FLAG = 32;
	protected static final int NO_ZOOM_FLAG = 8;
	protected static final int PRINT_FLAG = 4;
	protected static final int READ_ONLY_FLAG = 64;
	public static final int LINK_SHAPE = 2;
	public static final int SQUARE_KIND = 5;
	public static final int INVISIBLE_FLAG = 1;
	public static final int NO_FLAGS = 0;
	// subtype codes as returned by parseSubtype
	protected static final int SUBTYPE_SOUND = 18;
	protected static final int SUBTYPE_SQUARE = 5;
	protected static final int SUBTYPE_SQUIGGLY = 11;
	protected static final int SUBTYPE_STAMP = 13;
	protected static final int SUBTYPE_STRIKEOUT = 12;
	protected static final int SUBTYPE_TEXT = 1;
	protected static final int SUBTYPE_TRAPNET = 23;
	protected static final int SUBTYPE_UNDERLINE = 10;
	protected static final int SUBTYPE_UNKNOWN = 0;
	protected static final int SUBTYPE_WATERMARK = 24;
	protected static final int SUBTYPE_WIDGET = 20;
	public static final int POLYGON_TYPE = 7;
	public static final int POLYLINE_TYPE = 8;
	public static final int FREETEXT_KIND = 3;
	public static final int SCREEN_TYPE = 21;
	public static final int HIGHLIGHT_KIND = 2;
	public static final int SOUND_KIND = 18;
	public static final int INK_TYPE = 15;
	public static final int POPUP_TYPE = 16;
	public static final int CIRCLE_TYPE = 6;
	public static final int WIDGET_TYPE = 20;
	public static final int FILE_ATTACHMENT_TYPE = 17;
	protected static final int SUBTYPE_LINE = 4;
	protected static final int SUBTYPE_LINK = 2;
	public static final int TEXT_MARK = 1;
	protected static final int SUBTYPE_THREE_D = 25;
	protected static final int SUBTYPE_CARET = 14;
	protected static final int SUBTYPE_CIRCLE = 6;
	protected static final int SUBTYPE_FILE_ATTACHMENT = 17;
	protected static final int SUBTYPE_FREE_TEXT = 3;
	protected static final int SUBTYPE_HIGHLIGHT = 9;
	protected static final int SUBTYPE_INK = 15;
	/**
	 * State bits kept in the state field: 1 new, 2 dirty, 4 deleted, combined with bitwise or.
	 */
	protected static final int STATE_DELETED = 4;
	protected static final int STATE_DIRTY = 2;
	protected static final int SUBTYPE_MOVIE = 19;
	protected static final int SUBTYPE_POLYGON = 7;
	protected static final int SUBTYPE_POLYLINE = 8;
	protected static final int SUBTYPE_POPUP = 16;
	protected static final int SUBTYPE_PRINTER_MARK = 22;
	protected static final int SUBTYPE_REDACT = 26;
	protected static final int SUBTYPE_SCREEN = 21;
	public static final int LINE = 10;
	public static final int OVAL = 13;
	public static final int RECTANGLE = 12;
	protected static final int STATE_NEW = 1;
	protected static final int STATE_NONE = 0;
	public static final int UNKNOWN = 0;
	/**
	 * Multiplier from border width in PDF units to pixels, used by getBorderWidthPx and
	 * getScaledWidth.
	 */
	protected static final float BORDER_SCALE = 4.1666665F;
	public static final float MIN_WIDTH = 0.24F;
	public static final float SCALE_FACTOR = 4.1666665F;
	protected static final float DEFAULT_MARKUP_WIDTH = 0.9F;
	public static final int DEFAULT_ICON_TYPE = 11;

	/**
	 * Box in screen units, filled lazily by getBounds or eagerly by setCachedRect; once set,
	 * getRect derives page coordinates from it instead of from rect.
	 */
	private Rect2 cachedBounds;
	/**
	 * Vector nodes that draw this annotation, rebuilt by rebuildPaths and recoloured by
	 * applyStyle.
	 */
	protected Vector<VectorNode> shapes;
	public AnnotationContext pageHolder;
	protected CMapId objRef;
	protected PdfAction xref;
	protected PdfLiteralWriter objWriter;
	protected int subtype;
	protected int pageOrder;
	protected int pageNum;
	protected int opacity;
	/**
	 * Bit set of the STATE_ values; 0 for an annotation read from a file, 3 (new and dirty) for
	 * one created in the editor.
	 */
	protected int state;
	protected int type;
	/**
	 * Starts as the object number and is stamped as the layer id on every node that rebuildPaths
	 * produces.
	 */
	protected int strokeColor;
	private String contents;
	protected long modTime;
	private String subject;
	/**
	 * Page rectangle from /Rect in hundredths of a PDF unit, with width and height one larger than
	 * the corner difference.
	 */
	protected Rect2 rect;
	protected PdfColor color;
	protected CMapId parent;
	protected CMapId popup;
	protected java.lang.String uniqueName;
	/**
	 * Annotation flag bits from /F; bit 2 or 32 hides the annotation, and bit 512 blocks
	 * setContents and setSubject.
	 */
	protected int flags;
	protected float borderWidth;
	protected int borderStyle;
	protected java.lang.String author;
	protected long creationTime;

	/**
	 * Reading constructor: pulls each known key from the dictionary, leaving a field at its
	 * default when the key is missing or has an unexpected type. It throws when /Rect is not a
	 * four-entry array, or when /M is shorter than 16 characters or is not numeric where
	 * parsePdfDate expects digits.
	 */
	protected Annotation(int subtype, PdfDictionary dict, CMapId ref,
						 int pageOrder, int pageNum, AnnotationContext holder)
			throws Exception
	{
		this.shapes = new Vector();
		this.pageHolder = holder;
		this.objRef = ref;
		this.subtype = subtype;
		// The writer needs the cross-reference data plus the object number and generation, so the
		// ref argument must not be null.
		this.xref = dict.getXRef();
		this.objWriter = new PdfLiteralWriter(this.xref, ref.getObjectNumber(), ref.getGeneration());
		this.pageOrder = pageOrder;
		this.pageNum = pageNum;
		this.opacity = 100;
		this.state = 0;
		this.type = 0;
		this.strokeColor = ref.getObjectNumber();
		Object obj = dict.lookup("/Contents");
		if (obj instanceof PdfString) {
			this.contents = ((PdfString)obj).getString();
			// Contents and subject are passed through PdfFormatter.decodeText before they are
			// stored.
			this.contents = PdfFormatter.decodeText(this.contents);
		} else {
			this.contents = "";
		}

		obj = dict.lookup("/M");
		if (obj instanceof PdfString) {
			this.modTime = parsePdfDate(((PdfString)obj).getString());
		}

		obj = dict.lookup("/Subj");
		if (obj instanceof PdfString) {
			this.subject = ((PdfString)obj).getString();
			this.subject = PdfFormatter.decodeText(this.subject);
		}

		this.rect = this.parseRect(dict, "/Rect");
		// Screen bounds can be cached only once the renderer has a transform for this page;
		// otherwise getBounds computes them later, on first use.
		if (this.pageHolder.getPdfRender().hasPageTransform(this.pageNum)) {
			this.setCachedRect(this.normalizeRect(this.toDeviceRect(this.rect)));
		}

		this.color = this.parseColor(dict, this.getColorKey());
		obj = dict.lookupNF("/P");
		if (obj instanceof CMapId) {
			this.parent = (CMapId)obj;
		}

		obj = dict.lookupNF("/Popup");
		if (obj instanceof CMapId) {
			this.popup = (CMapId)obj;
		}

		obj = dict.lookup("/NM");
		if (obj instanceof PdfString) {
			this.uniqueName = ((PdfString)obj).getString();
		}

		obj = dict.lookup("/F");
		if (obj instanceof Integer) {
			this.flags = (Integer)obj;
		}

		// Defaults when neither /BS nor /Border gives a value: width 1 and style code 1.
		this.borderWidth = 1.0F;
		this.borderStyle = 1;
		// A /BS dictionary takes precedence, and when it is present /Border is not read at all.
		obj = dict.lookup("/BS");
		if (obj instanceof PdfDictionary) {
			PdfDictionary borderDict = (PdfDictionary)obj;
			obj = borderDict.lookup("/W");
			if (obj instanceof Number) {
				this.borderWidth = (float)((Number)obj).doubleValue();
			}

			obj = borderDict.lookup("/S");
			if (obj instanceof java.lang.String) {
				this.borderStyle = this.borderStyleCode((java.lang.String)obj);
			}
		} else {
			obj = dict.lookup("/Border");
			if (obj instanceof PdfArray) {
				PdfArray border = (PdfArray)obj;
				// The /Border array holds horizontal radius, vertical radius and width, so the
				// width is entry 2 and a dash array, when present, is entry 3.
				if (border.getLength() >= 3) {
					obj = border.get(2);
					if (obj instanceof Number) {
						this.borderWidth = (float)((Number)obj).doubleValue();
					}

					// a non-array fourth entry (no dash pattern) turns the border off
					if (border.getLength() >= 4 && !(border.get(3) instanceof PdfArray)) {
						this.borderWidth = 0.0F;
					}
				}
			}
		}

	}

	/**
	 * Editor constructor: the bounds come from the first rectangle in screen units, both times are
	 * set to now, flags are 4 (the print bit) and state is 3, so the annotation counts as new and
	 * dirty. The object reference and writer stay null until attachTo is called.
	 */
	protected Annotation(int type, String subject, Vector<?> rects, int pageOrder, int pageNum,
						 String author, int color, float borderWidth, AnnotationContext holder)
	{
		this.shapes = new Vector();
		this.pageHolder = holder;
		this.type = type;
		// The base class always returns 0 here; subclasses override defaultSubtype to supply their
		// own code.
		this.subtype = this.defaultSubtype(type);
		this.subject = subject;
		this.author = author;
		this.contents = "";
		this.color = new PdfColor(color);
		this.opacity = 100;
		this.borderWidth = borderWidth;
		this.pageOrder = pageOrder;
		this.pageNum = pageNum;
		this.setCachedRect(this.firstRect(rects, this.borderWidth));
		this.creationTime = System.currentTimeMillis();
		this.modTime = System.currentTimeMillis();
		this.flags = 4;
		this.state = 3;
	}

	/**
	 * Maps a /Subtype name to a SUBTYPE_ code by prefix, so any name that begins with a listed one
	 * maps to that code; unmatched names give 0. "/Text" is tested first, and the others are
	 * tested in turn.
	 */
	public static int parseSubtype(String subtypeName)
	{
		byte code = 0;
		if (!subtypeName.startsWith("/Text")) {
			if (subtypeName.startsWith("/Link")) {
				code = SUBTYPE_LINK;
			} else if (subtypeName.startsWith("/FreeText")) {
				code = SUBTYPE_FREE_TEXT;
			} else if (subtypeName.startsWith("/Line")) {
				code = SUBTYPE_LINE;
			} else if (subtypeName.startsWith("/Square")) {
				code = SUBTYPE_SQUARE;
			} else if (subtypeName.startsWith("/Circle")) {
				code = SUBTYPE_CIRCLE;
			} else if (subtypeName.startsWith("/Polygon")) {
				code = SUBTYPE_POLYGON;
			} else if (subtypeName.startsWith("/PolyLine")) {
				code = SUBTYPE_POLYLINE;
			} else if (subtypeName.startsWith("/Highlight")) {
				code = SUBTYPE_HIGHLIGHT;
			} else if (subtypeName.startsWith("/Underline")) {
				code = SUBTYPE_UNDERLINE;
			} else if (subtypeName.startsWith("/Squiggly")) {
				code = SUBTYPE_SQUIGGLY;
			} else if (subtypeName.startsWith("/StrikeOut")) {
				code = SUBTYPE_STRIKEOUT;
			} else if (subtypeName.startsWith("/Popup")) {
				code = SUBTYPE_POPUP;
			} else if (subtypeName.startsWith("/Stamp")) {
				code = SUBTYPE_STAMP;
			} else if (subtypeName.startsWith("/Caret")) {
				code = SUBTYPE_CARET;
			} else if (subtypeName.startsWith("/Ink")) {
				code = SUBTYPE_INK;
			} else if (subtypeName.startsWith("/FileAttachment")) {
				code = SUBTYPE_FILE_ATTACHMENT;
			} else if (subtypeName.startsWith("/Sound")) {
				code = SUBTYPE_SOUND;
			} else if (subtypeName.startsWith("/Movie")) {
				code = SUBTYPE_MOVIE;
			} else if (subtypeName.startsWith("/Widget")) {
				code = SUBTYPE_WIDGET;
			} else if (subtypeName.startsWith("/Screen")) {
				code = SUBTYPE_SCREEN;
			} else if (subtypeName.startsWith("/PrinterMark")) {
				code = SUBTYPE_PRINTER_MARK;
			} else if (subtypeName.startsWith("/TrapNet")) {
				code = SUBTYPE_TRAPNET;
			} else if (subtypeName.startsWith("/Watermark")) {
				code = SUBTYPE_WATERMARK;
			} else if (subtypeName.startsWith("/Redact")) {
				code = SUBTYPE_REDACT;
			} else if (subtypeName.startsWith("/3D")) {
				code = SUBTYPE_THREE_D;
			} else {
				code = 0;
			}
		} else {
			code = SUBTYPE_TEXT;
		}

		return code;
	}

	/**
	 * Builds a new annotation from an editor type code rather than a subtype code. Types 3 and 4
	 * both become text markup with width 0.9, 10 and 11 become lines, 12 and 13 become shapes, and
	 * any other code gives a base Annotation with colour 0. The rects vector must hold at least
	 * one Rect2, because the constructors read element 0.
	 */
	public static Annotation createAnnotation(int type, String subject, String author, Vector<?> rects,
											  Vector<Integer> offsets, int pageNum, int color,
											  int fillColor, float fontSize, float borderWidth, AnnotationContext holder)
	{
		Annotation annotation = null;
		int pageOrder = 0;

		// A failed page-order lookup is swallowed, so the annotation is still created with order
		// 0.
		try {
			pageOrder = holder.getPdfRender().getPageOrder(pageNum);
		} catch (Exception e) {
			// page order stays 0 when it cannot be resolved
		}

		switch(type) {
			case 1:
				annotation = new TextAnnotation(type, subject, rects, pageOrder, pageNum, author, color, 0.0F, holder);
				break;
			case 2:
				annotation = new HighlightAnnot(type, subject, rects, offsets, pageOrder, pageNum, author, color, 0.0F, holder);
				break;
			case 3:
				annotation = new TextMarkupAnnotation(type, subject, rects, offsets, pageOrder, pageNum, author, color, 0.9F, holder);
				break;
			case 4:
				annotation = new TextMarkupAnnotation(type, subject, rects, offsets, pageOrder, pageNum, author, color, 0.9F, holder);
				break;
			case 7:
				annotation = new FreeTextAnnotation(type, subject, rects, pageOrder, pageNum, author, color, fillColor, fontSize, borderWidth, holder);
				break;
			case 10:
			case 11:
				annotation = new LineAnnotation(type, subject, rects, pageOrder, pageNum, author, color, borderWidth, holder);
				break;
			case 12:
			case 13:
				annotation = new ShapeAnnotation(type, subject, rects, pageOrder, pageNum, author, color, fillColor, borderWidth, holder);
				break;
			case 18:
				annotation = new InkAnnotation(type, subject, rects, pageOrder, pageNum, author, color, borderWidth, holder);
				break;
			default:
				annotation = new Annotation(type, subject, rects, pageOrder, pageNum, author, 0, borderWidth, holder);
		}

		return annotation;
	}

	/**
	 * Chooses the subclass from /Subtype; a missing value, or one that is not a name starting with
	 * "/", gives code 0 and the base class. The code is passed as the constructor's subtype
	 * argument, and exceptions from the chosen constructor propagate to the caller.
	 */
	public static Annotation readAnnotation(PdfDictionary dict, CMapId ref,
											int pageOrder, int pageNum, AnnotationContext holder)
			throws Exception
	{
		Annotation shape = null;
		Object obj = dict.lookup("/Subtype");
		int type;
		if (obj instanceof String && ((String)obj).startsWith("/")) {
			type = parseSubtype((String)obj);
		} else {
			type = 0;
		}

		switch(type) {
			case SUBTYPE_TEXT:
				shape = new TextAnnotation(type, dict, ref, pageOrder,
						pageNum, holder);
				break;
			case SUBTYPE_FREE_TEXT:
				shape = new FreeTextAnnotation(type, dict, ref, pageOrder,
						pageNum, holder);
				break;
			case SUBTYPE_LINE:
				shape = new LineAnnotation(type, dict, ref, pageOrder,
						pageNum, holder);
				break;
			case SUBTYPE_SQUARE:
			case SUBTYPE_CIRCLE:
			case SUBTYPE_POLYGON:
			case SUBTYPE_POLYLINE:
				shape = new ShapeAnnotation(type, dict, ref, pageOrder,
						pageNum, holder);
				break;
			case SUBTYPE_HIGHLIGHT:
				shape = new HighlightAnnot(type, dict, ref,
						pageOrder, pageNum, holder);
				break;
			case SUBTYPE_UNDERLINE:
			case SUBTYPE_SQUIGGLY:
			case SUBTYPE_STRIKEOUT:
				shape = new TextMarkupAnnotation(type, dict, ref, pageOrder,
						pageNum, holder);
				break;
			case SUBTYPE_STAMP:
			case SUBTYPE_CARET:
				shape = new StampAnnotation(type, dict, ref, pageOrder,
						pageNum, holder);
				break;
			case SUBTYPE_INK:
				shape = new InkAnnotation(type, dict, ref, pageOrder,
						pageNum, holder);
				break;
			case SUBTYPE_WIDGET:
				shape = new WidgetAnnotation(type, dict, ref, pageOrder,
						pageNum, holder);
				break;
			case SUBTYPE_POPUP:
			case SUBTYPE_FILE_ATTACHMENT:
			case SUBTYPE_SOUND:
			case SUBTYPE_MOVIE:
			case SUBTYPE_SCREEN:
			case SUBTYPE_PRINTER_MARK:
			case SUBTYPE_TRAPNET:
			case SUBTYPE_WATERMARK:
			case SUBTYPE_THREE_D:
			case SUBTYPE_REDACT:
			default:
				shape = new Annotation(type, dict, ref, pageOrder, pageNum, holder);
		}

		return shape;
	}

	/**
	 * Builds an integer box around two corners in either order, grown by margin on every side,
	 * with 1.5 added to each extent before truncation. Example: x1 10.2, x2 3.0, margin 1 give x =
	 * (int)2.0 = 2 and width = (int)(7.2 + 1 + 0.5 + 2) = 10.
	 */
	protected static Rect2 makeRect(float x1, float y1, float x2, float y2, float margin)
	{
		Rect2 result = new Rect2();
		if (x1 < x2) {
			result.x = (int)(x1 - margin);
			result.width = (int)(x2 - x1 + 1.0F + 0.5F + 2.0F * margin);
		} else {
			result.x = (int)(x2 - margin);
			result.width = (int)(x1 - x2 + 1.0F + 0.5F + 2.0F * margin);
		}

		if (y1 < y2) {
			result.y = (int)(y1 - margin);
			result.height = (int)(y2 - y1 + 1.0F + 0.5F + 2.0F * margin);
		} else {
			result.y = (int)(y2 - margin);
			result.height = (int)(y1 - y2 + 1.0F + 0.5F + 2.0F * margin);
		}

		return result;
	}

	// Keeps at most the given number of decimals and cuts the text off at the first pair of zeros.
	protected static String formatFloat(float value, int digits)
	{
		// Example: 1.2345678 with 4 digits gives "1.2345"; 1.005 stops at the second zero, which
		// would leave "1.", so one digit is kept and the result is "1.0"; 12.0 ends the loop with
		// one zero, is cut back to the point and restored to "12.0".
		java.lang.String text = java.lang.Float.toString(value);
		int length = text.length();
		int start = text.indexOf('.') + 1;
		int limit = Math.min(length, start + digits);
		int end = start;
		int zeros = 0;

		while (end < limit) {
			int next = end + 1;
			if (text.charAt(end) != '0') {
				end = next;
				zeros = 0;
				continue;
			}

			++zeros;
			end = next;
			if (zeros == 2) {
				break;
			}
		}

		// Trailing zeros counted so far are dropped, but at least one digit always stays after the
		// point.
		int cut = end - zeros;
		if (cut == start) {
			++cut;
		}

		return text.substring(0, cut);
	}

	/**
	 * Like formatFloat, but a whole number loses its ".0", so 12.0 becomes "12".
	 */
	protected static String formatTrimmed(float value, int digits)
	{
		java.lang.String text = formatFloat(value, digits);
		if (text.endsWith(".0")) {
			text = text.substring(0, text.indexOf('.'));
		}

		return text;
	}

	/**
	 * Used with denominator 100 to turn hundredths back into PDF units, as in 12345 giving
	 * "123.45"; equal arguments return "1.0" directly.
	 */
	protected static String formatRatio(int numerator, int digits, int denominator)
	{
		return numerator == denominator ? "1.0" : formatFloat((float)numerator / (float)denominator, digits);
	}

	protected static String formatRatioTrimmed(int numerator, int digits, int denominator)
	{
		java.lang.String text = formatRatio(numerator, digits, denominator);
		if (text.endsWith(".0")) {
			text = text.substring(0, text.indexOf('.'));
		}

		return text;
	}

	// Parses a PDF date of the form D:YYYYMMDDHHmmSS.
	public static long parsePdfDate(java.lang.String src)
	{
		// Fixed offsets after the "D:" prefix hold year, month, day, hour, minute and second; the
		// month is reduced by one because GregorianCalendar months start at 0. Time-zone text is
		// not read, so the value is taken in the default time zone.
		GregorianCalendar calendar = new GregorianCalendar(
				Integer.parseInt(src.substring(2, 6)), Integer.parseInt(src.substring(6, 8)) - 1,
				Integer.parseInt(src.substring(8, 10)), Integer.parseInt(src.substring(10, 12)),
				Integer.parseInt(src.substring(12, 14)), Integer.parseInt(src.substring(14, 16)));
		return calendar.getTimeInMillis();
	}

	/**
	 * Maps a /BS /S style name to an integer code: /B gives 3, /I gives 4, /U gives 5, and /S, /D
	 * and any other name give 1.
	 */
	protected int borderStyleCode(String style)
	{
		byte code;
		if (style.equals("/S")) {
			code = 1;
		} else if (style.equals("/D")) {
			code = 1;
		} else if (style.equals("/B")) {
			code = 3;
		} else if (style.equals("/I")) {
			code = 4;
		} else if (style.equals("/U")) {
			code = 5;
		} else {
			code = 1;
		}

		return (int)code;
	}

	/**
	 * Emits "num gen obj\n<<" and the body, then ">>\nendobj\n"; objRef must be set, and
	 * writeBytes keeps only the low byte of each character. Closing a ByteArrayOutputStream has no
	 * effect, so toByteArray still returns the data after close.
	 */
	public byte[] serialize()
			throws Exception
	{
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(buffer);
		out.writeBytes(Integer.toString(this.objRef.getObjectNumber()));
		out.write(32);
		out.writeBytes(Integer.toString(this.objRef.getGeneration()));
		out.writeBytes(" obj\n");
		out.writeBytes("<<");
		this.writeBody(out);
		out.writeBytes(">>\n");
		out.writeBytes("endobj\n");
		out.flush();
		out.close();
		buffer.flush();
		buffer.close();
		return buffer.toByteArray();
	}

	public void updateModTime(long time)
	{
		this.modTime = time;
		// Changing the time also marks the annotation dirty and notifies the page holder.
		this.setDirty(true);
	}

	public PdfLiteralWriter getWriter()
	{
		return this.objWriter;
	}

	/**
	 * A three-entry array gives RGB, and a one-entry array gives gray by repeating the first
	 * value; a null key, a missing array or any other length returns PdfColor(0).
	 */
	protected PdfColor parseColor(PdfDictionary dict, String key)
	{
		double red = 0.0D;
		double green = 0.0D;
		double blue = 0.0D;
		if (key != null) {
			Object obj = dict.lookup(key);
			if (obj instanceof PdfArray) {
				PdfArray array = (PdfArray)obj;
				Object item = array.get(0);
				if (item instanceof Number) {
					red = ((Number)item).doubleValue();
				}

				item = array.get(1);
				if (item instanceof Number) {
					green = ((Number)item).doubleValue();
				}

				item = array.get(2);
				if (item instanceof Number) {
					blue = ((Number)item).doubleValue();
				}

				if (array.getLength() == 3) {
					return new PdfColor(red, green, blue);
				}

				if (array.getLength() == 1) {
					return new PdfColor(red, red, red);
				}
			}
		}

		return new PdfColor(0);
	}

	public CMapId getObjRef()
	{
		return this.objRef;
	}

	/**
	 * Each corner is scaled by 100 and truncated after adding 0.5, and a non-numeric entry counts
	 * as 0. Example: [10 20 110 220] gives Rect2(1000, 2000, 10001, 20001).
	 */
	protected Rect2 parseRect(PdfDictionary dict, String key)
			throws Exception
	{
		Object obj = dict.lookup(key);
		if (obj instanceof PdfArray && ((PdfArray)obj).getLength() == 4) {
			double left = 0.0D;
			double bottom = 0.0D;
			double right = 0.0D;
			double top = 0.0D;
			Object item = ((PdfArray)obj).get(0);
			int x1;
			if (item instanceof Number) {
				left = ((Number)item).doubleValue();
				x1 = (int)(left * 100.0D + 0.5D);
			} else {
				x1 = 0;
			}

			item = ((PdfArray)obj).get(1);
			int y1;
			if (item instanceof Number) {
				bottom = ((Number)item).doubleValue();
				y1 = (int)(bottom * 100.0D + 0.5D);
			} else {
				y1 = 0;
			}

			item = ((PdfArray)obj).get(2);
			int x2;
			if (item instanceof Number) {
				right = ((Number)item).doubleValue();
				x2 = (int)(right * 100.0D + 0.5D);
			} else {
				x2 = 0;
			}

			item = ((PdfArray)obj).get(3);
			int y2;
			if (item instanceof Number) {
				top = ((Number)item).doubleValue();
				y2 = (int)(top * 100.0D + 0.5D);
			} else {
				y2 = 0;
			}

			return new Rect2(x1, y1, x2 - x1 + 1, y2 - y1 + 1);
		} else {
			// A missing /Rect, or one that is not a four-entry array, makes the reading
			// constructor fail.
			throw new Exception("Bad bounding box for annotation");
		}
	}

	/**
	 * Uses only the first rectangle, normalized; width is ignored, and an empty vector makes
	 * elementAt throw ArrayIndexOutOfBoundsException.
	 */
	protected Rect2 firstRect(Vector<?> rects, float width)
	{
		Rect2 first = (Rect2)rects.elementAt(0);
		first = this.normalizeRect(first);
		return first;
	}

	/**
	 * Rebinds the annotation to a PDF object and rebuilds its writer; with a null ref the writer
	 * becomes null, so serialize cannot run until a real ref is attached.
	 */
	public void attachTo(CMapId ref, PdfAction xref)
	{
		this.objRef = ref;
		this.xref = xref;
		if (ref != null) {
			this.objWriter = new PdfLiteralWriter(this.xref, ref.getObjectNumber(), ref.getGeneration());
		} else {
			this.objWriter = null;
		}

	}

	/**
	 * Writes key[x1 y1 x2 y2] in PDF units by dividing each hundredths value by 100; bytes 91, 32
	 * and 93 are '[', space and ']'.
	 */
	protected void writeRect(DataOutputStream out, String key, Rect2 rect)
			throws Exception
	{
		out.writeBytes(key);
		out.write(91);
		out.writeBytes(formatRatio(rect.x, 4, 100));
		out.write(32);
		out.writeBytes(formatRatio(rect.y, 4, 100));
		out.write(32);
		out.writeBytes(formatRatio(rect.x + rect.width, 4, 100));
		out.write(32);
		out.writeBytes(formatRatio(rect.y + rect.height, 4, 100));
		out.write(93);
	}

	protected void appendObjHeader(StringBuffer buffer, CMapId ref)
	{
		buffer.append(ref.getObjectNumber());
		buffer.append(' ');
		buffer.append(ref.getGeneration());
		buffer.append(" obj\n");
	}

	/**
	 * Same layout as writeRect, appended to a StringBuffer instead of a stream.
	 */
	protected void appendRect(StringBuffer buffer, String key, Rect2 rect)
	{
		buffer.append(key);
		buffer.append('[');
		buffer.append(formatRatio(rect.x, 4, 100));
		buffer.append(' ');
		buffer.append(formatRatio(rect.y, 4, 100));
		buffer.append(' ');
		buffer.append(formatRatio(rect.x + rect.width, 4, 100));
		buffer.append(' ');
		buffer.append(formatRatio(rect.y + rect.height, 4, 100));
		buffer.append(']');
	}

	/**
	 * Walks groups recursively and sets colour and fill alpha on every leaf except DebugBox nodes,
	 * which keep their own style. The outer loop body runs only once, since it returns when the
	 * iterator is exhausted.
	 */
	protected void applyColor(Vector<VectorNode> nodes, int color, double alpha)
	{
		Iterator iterator = nodes.iterator();
		while(true) {
			while(iterator.hasNext()) {
				VectorNode node = (VectorNode)iterator.next();
				if (node instanceof GroupElement) {
					this.applyColor(((GroupElement)node).children, color, alpha);
				} else if (!(node instanceof DebugBox)) {
					node.color = color;
					node.setFillAlpha(alpha);
				}
			}

			return;
		}
	}

	public void setChildren(CMapId[] refs)
	{
	}

	/**
	 * Like parseRect, but returns the four raw corners as hundredths instead of a width and
	 * height, and returns all zeros rather than throwing when the array is missing or malformed.
	 */
	protected int[] parseRectInts(PdfDictionary dict, String key)
			throws Exception
	{
		int[] values = new int[]{0, 0, 0, 0};
		Object obj = dict.lookup(key);
		if (obj instanceof PdfArray && ((PdfArray)obj).getLength() == 4) {
			Object item = ((PdfArray)obj).get(0);
			if (item instanceof Number) {
				values[0] = (int)(((Number)item).doubleValue() * 100.0D + 0.5D);
			}

			item = ((PdfArray)obj).get(1);
			if (item instanceof Number) {
				values[1] = (int)(((Number)item).doubleValue() * 100.0D + 0.5D);
			}

			item = ((PdfArray)obj).get(2);
			if (item instanceof Number) {
				values[2] = (int)(((Number)item).doubleValue() * 100.0D + 0.5D);
			}

			item = ((PdfArray)obj).get(3);
			if (item instanceof Number) {
				values[3] = (int)(((Number)item).doubleValue() * 100.0D + 0.5D);
			}

			return values;
		} else {
			return values;
		}
	}

	public CMapId[] getChildren()
	{
		return null;
	}

	public long getCreationTime()
	{
		return this.creationTime;
	}

	public long getModTime()
	{
		return this.modTime;
	}

	protected int defaultSubtype(int type)
	{
		return 0;
	}

	public PdfColor getDefaultColor()
	{
		return new PdfColor(0);
	}

	public CMapId getExtraRef()
	{
		return null;
	}

	/**
	 * Inverse of toDeviceRect: it maps both screen corners back to page coordinates and normalizes
	 * the result, in case the mapping reverses an axis.
	 */
	protected Rect2 toUserSpace(Rect2 rect)
	{
		PdfRenderer renderer = this.pageHolder.getPdfRender();
		Point2 topLeft = renderer.toPagePointScaled(rect.x, rect.y, this.pageNum);
		Point2 bottomRight = renderer.toPagePointScaled(rect.x + rect.width, rect.y + rect.height, this.pageNum);
		rect = this.normalizeRect(new Rect2(topLeft.x, topLeft.y, bottomRight.x - topLeft.x, bottomRight.y - topLeft.y));
		return rect;
	}

	public Vector<VectorNode> buildPaths(Rect2 rect, int index, boolean preview)
	{
		return null;
	}

	public void addPath(VectorNode node)
	{
		this.shapes.addElement(node);
	}

	public void setChildrenRefs(CMapId[] refs)
	{
	}

	/**
	 * The base class answers only non-exact tests, by containment in the screen bounds; an exact
	 * test always returns false here.
	 */
	public boolean hitTest(int x, int y, boolean exact)
	{
		return !exact && this.getBounds().contains(x, y);
	}

	public CMapId[] getChildrenRefs()
	{
		return null;
	}

	/**
	 * Setting marks the annotation dirty and notifies the page holder; clearing uses mask -4 (~3),
	 * so it drops both the new and the dirty bits and keeps the deleted bit.
	 */
	public void setDirty(boolean dirty)
	{
		if (dirty) {
			this.state |= 2;
			this.pageHolder.markDirty();
		} else {
			this.state &= -4;
		}

	}

	public PdfColor getColor()
	{
		return this.color;
	}

	public CMapId getPopup()
	{
		return this.popup;
	}

	/**
	 * Integer division, so for odd sizes the centre rounds toward the origin; bounds come from
	 * getRect, in page units.
	 */
	public Point2 getCenter()
	{
		Point2 center = new Point2();
		Rect2 bounds = this.getRect();
		center.x = bounds.x + bounds.width / 2;
		center.y = bounds.y + bounds.height / 2;
		return center;
	}

	/**
	 * Moves y to the opposite edge and negates the height; normalizeRect undoes this, so
	 * (0,10,5,20) becomes (0,30,5,-20) and then (0,10,5,20) again.
	 */
	public Rect2 flipRect(Rect2 rect)
	{
		return new Rect2(rect.x, rect.y + rect.height, rect.width, -rect.height);
	}

	public CMapId[] getLinkedRefs()
	{
		return null;
	}

	/**
	 * Ignored while the locked-contents bit 512 is set; otherwise the text is decoded, null
	 * becomes "", and the paths are rebuilt before the annotation is marked dirty.
	 */
	public void setContents(String text)
	{
		if ((this.flags & 512) == 0) {
			this.contents = PdfFormatter.decodeText(text);
			if (this.contents == null) {
				this.contents = "";
			}

			this.rebuildPaths();
			this.setDirty(true);
		}

	}

	/**
	 * Always returns a new Rect2, turning a negative extent into a positive one by moving the
	 * origin. Example: (10,10,-4,6) becomes (6,10,4,6).
	 */
	public Rect2 normalizeRect(Rect2 rect)
	{
		if (rect.width >= 0 && rect.height >= 0) {
			rect = new Rect2(rect);
		} else {
			Rect2 result = new Rect2();
			int start;
			if (rect.width >= 0) {
				result.x = rect.x;
				result.width = rect.width;
			} else {
				start = rect.x;
				result.x = start + rect.width;
				result.width = -rect.width;
			}

			if (rect.height >= 0) {
				result.y = rect.y;
				result.height = rect.height;
			} else {
				start = rect.y;
				result.y = start + rect.height;
				result.height = -rect.height;
			}

			rect = result;
		}

		return rect;
	}

	public void setCachedRect(Rect2 rect)
	{
		this.cachedBounds = new Rect2(rect);
	}

	/**
	 * Writes the dictionary entries in a fixed order: type, subtype name, rect and time, then
	 * name, colour and the writeExtra hook, then flags, contents, parent and popup. Entries that
	 * are zero, empty or null are left out. The rect comes from getRect, so any screen-space edit
	 * is written in page units.
	 */
	protected void writeBody(DataOutputStream out)
			throws Exception
	{
		out.writeBytes("/Type/Annot");
		out.writeBytes("/Subtype/");
		out.writeBytes(this.getSubtypeName());
		this.writeRect(out, "/Rect", this.getRect());
		if (this.modTime != 0L) {
			out.writeBytes("/M");
			this.objWriter.writeNumber(this.modTime, out);
		}

		if (this.uniqueName != null && this.uniqueName.length() > 0) {
			out.writeBytes("/NM");
			this.objWriter.writeString(this.uniqueName, out);
		}

		this.writeBorderColor(out);
		this.writeExtra(out);
		if (this.flags != 0) {
			out.writeBytes("/F ");
			out.writeBytes(Integer.toString(this.flags));
		}

		String text = this.getContents();
		if (text.length() > 0) {
			out.writeBytes("/Contents");
			this.objWriter.writeString(text, out);
		}

		if (this.parent != null) {
			out.writeBytes("/P ");
			out.writeBytes(this.parent.toString());
		}

		if (this.popup != null) {
			out.writeBytes("/Popup ");
			out.writeBytes(this.popup.toString());
		}

	}

	/**
	 * Replaces the colour, recolours the existing nodes at the current opacity and marks the
	 * annotation dirty.
	 */
	public void setColor(int color)
	{
		this.color = new PdfColor(color);
		this.applyStyle();
		this.setDirty(true);
	}

	public void setStrokeColor(int value)
	{
		this.strokeColor = value;
	}

	/**
	 * Computes the screen box from rect on first use and caches it, adding one to each extent;
	 * without a page transform it returns an empty Rect2 and caches nothing. Callers get a copy,
	 * so changing the result leaves the cache unchanged.
	 */
	public Rect2 getBounds()
	{
		if (this.cachedBounds == null) {
			if (!this.pageHolder.getPdfRender().hasPageTransform(this.pageNum)) {
				return new Rect2();
			}

			PdfRenderer renderer = this.pageHolder.getPdfRender();
			Point2 topLeft = renderer.toScreenPointScaled(this.rect.x, this.rect.y, this.pageNum);
			Point2 bottomRight = renderer.toScreenPointScaled(this.rect.x + this.rect.width, this.rect.y
					+ this.rect.height, this.pageNum);
			this.cachedBounds = new Rect2(topLeft.x, topLeft.y, bottomRight.x - topLeft.x + 1, bottomRight.y - topLeft.y + 1);
			this.cachedBounds = this.normalizeRect(this.cachedBounds);
		}

		return new Rect2(this.cachedBounds);
	}

	/**
	 * Maps both page corners to screen points and normalizes the box; unlike getBounds, it adds
	 * nothing to the width or height.
	 */
	protected Rect2 toDeviceRect(Rect2 rect)
	{
		PdfRenderer renderer = this.pageHolder.getPdfRender();
		Point2 topLeft = renderer.toScreenPointScaled(rect.x, rect.y, this.pageNum);
		Point2 bottomRight = renderer.toScreenPointScaled(rect.x + rect.width, rect.y + rect.height, this.pageNum);
		rect = this.normalizeRect(new Rect2(topLeft.x, topLeft.y, bottomRight.x - topLeft.x, bottomRight.y - topLeft.y));
		return rect;
	}

	/**
	 * Screen-space move or resize: it replaces the cached box, redraws from it and marks the
	 * annotation dirty, while rect itself stays untouched.
	 */
	public void setBounds(Rect2 rect)
	{
		this.setCachedRect(this.normalizeRect(rect));
		this.rebuildPaths();
		this.setDirty(true);
	}

	protected void writeExtra(DataOutputStream out)
			throws Exception
	{
	}

	protected String getColorKey()
	{
		return "/C";
	}

	public String getContents()
	{
		return this.contents;
	}

	public boolean hasCachedRect()
	{
		return this.cachedBounds != null;
	}

	public boolean isDeleted()
	{
		return (this.state & 4) != 0;
	}

	/**
	 * Same test as isSelectable: the type must be non-zero, and the annotation must be neither
	 * hidden nor deleted. The reading constructor leaves the type at 0, so annotations read from a
	 * file fail this unless their type is set elsewhere.
	 */
	public boolean isActive()
	{
		return this.type != 0 && !this.isHidden() && (this.state & 4) == 0;
	}

	public boolean isResizable()
	{
		return false;
	}

	public boolean isMovable()
	{
		return false;
	}

	/**
	 * True for every subtype from 1 to 15, which are the codes from text through ink.
	 */
	public boolean isShapeType()
	{
		return this.subtype == SUBTYPE_TEXT || this.subtype == SUBTYPE_FREE_TEXT
				|| this.subtype == SUBTYPE_LINE || this.subtype == SUBTYPE_SQUARE
				|| this.subtype == SUBTYPE_CIRCLE || this.subtype == SUBTYPE_POLYGON
				|| this.subtype == SUBTYPE_POLYLINE || this.subtype == SUBTYPE_HIGHLIGHT
				|| this.subtype == SUBTYPE_UNDERLINE || this.subtype == SUBTYPE_SQUIGGLY
				|| this.subtype == SUBTYPE_STRIKEOUT || this.subtype == SUBTYPE_STAMP
				|| this.subtype == SUBTYPE_CARET || this.subtype == SUBTYPE_INK;
	}

	public boolean isNew()
	{
		return (this.state & 1) != 0;
	}

	public boolean isFilled()
	{
		return false;
	}

	public boolean isTransparent()
	{
		return false;
	}

	/**
	 * Once a screen box is cached it is the source of truth, and it is converted back to page
	 * units on each call.
	 */
	public Rect2 getRect()
	{
		return this.cachedBounds == null ? this.rect : this.toUserSpace(this.cachedBounds);
	}

	protected void writeBorderColor(DataOutputStream out)
			throws Exception
	{
		// Skipped when the colour is not valid, so no /C entry is written.
		if (this.color.isValid()) {
			out.writeBytes("/C");
			out.writeBytes(this.color.toArrayString());
		}

	}

	public void setRects(Vector<Rect2> rects)
	{
	}

	public String getAuthor()
	{
		return this.author;
	}

	public int getFlags()
	{
		return this.flags;
	}

	public int getOpacity()
	{
		return this.opacity;
	}

	public int getPageNum()
	{
		return this.pageNum;
	}

	public String getSubject()
	{
		return this.subject;
	}

	protected String getSubtypeName()
	{
		return "Unknown";
	}

	public int getType()
	{
		return this.type;
	}

	public int getBorderStyle()
	{
		return this.borderStyle;
	}

	/**
	 * Example: a width of 1.0 gives round(4.1666665) = 4, and a width of 2.0 gives 8.
	 */
	public int getBorderWidthPx()
	{
		return Math.round(SCALE_FACTOR * this.borderWidth);
	}

	public int getStrokeColor()
	{
		return this.strokeColor;
	}

	public int getDashOffset()
	{
		return 0;
	}

	public int getLeader()
	{
		return 0;
	}

	public int getPageOrder()
	{
		return this.pageOrder;
	}

	public int getFlagsExtra()
	{
		return 0;
	}

	public boolean isDirty()
	{
		return (this.state & 2) != 0;
	}

	/**
	 * Bit 2 (hidden) or bit 32 (NO_VIEW_FLAG) hides the annotation.
	 */
	public boolean isHidden()
	{
		return (this.flags & 2) != 0 ||
				(this.flags & 32) != 0;
	}

	public boolean isSelectable()
	{
		return this.type != 0 && !this.isHidden() && (this.state & 4) == 0;
	}

	public void clearPaths()
	{
		this.shapes.clear();
	}

	/**
	 * Needs a page transform and a non-null getPoints result; otherwise the old nodes stay. Each
	 * rectangle goes to buildPaths with its index, and every node returned is tagged with
	 * strokeColor as its layer. The old vector is emptied before it is replaced, so a vector
	 * obtained earlier from getPaths is left empty.
	 */
	public void rebuildPaths()
	{
		if (this.pageHolder.getPdfRender().hasPageTransform(this.pageNum)) {
			Vector rects = this.getPoints();
			if (rects != null) {
				Vector nodes = new Vector();
				int count = rects.size();

				for (int i = 0; i < count; ++i) {
					Rect2 rect = (Rect2) rects.elementAt(i);
					Vector built = this.buildPaths(rect, i, false);
					if (built != null) {
						int builtCount = built.size();

						for (int j = 0; j < builtCount; ++j) {
							VectorNode node = (VectorNode) built.elementAt(j);

							node.setLayerId(this.strokeColor);
							nodes.addElement(node);
						}
					}
				}

				this.shapes.removeAllElements();
				this.shapes = nodes;
			}
		}

	}

	public void markDeleted()
	{
		this.state |= 4;
	}

	/**
	 * An invalid colour drops all nodes; otherwise the opacity percentage becomes an alpha from 0
	 * to 1 and is pushed to every node.
	 */
	protected void applyStyle()
	{
		if (!this.color.isValid()) {
			this.shapes.removeAllElements();
		} else {
			int rgb = this.color.intValue();
			double alpha = this.opacity / 100.0D;
			this.applyColor(this.shapes, rgb, alpha);
		}

	}

	public ArrayList<PdfFontBase> getSubItems()
	{
		return null;
	}

	public byte[] renderStream(int index)
			throws Exception
	{
		return new byte[0];
	}

	public Vector<Rect2> getPoints()
	{
		return null;
	}

	public byte[] renderPage(int index)
			throws Exception
	{
		return new byte[0];
	}

	public Vector<Rect2> getQuadPoints()
	{
		return null;
	}

	/**
	 * Rebuilds lazily whenever the list is empty, so the first call after clearPaths redraws the
	 * annotation.
	 */
	public Vector<VectorNode> getPaths()
	{
		if (this.shapes.size() == 0) {
			this.rebuildPaths();
		}

		return this.shapes;
	}

	public void setAuthor(String author)
	{
		this.author = author;
	}

	public void setFillColor(int color)
	{
	}

	/**
	 * Takes alpha from 0 to 255 and stores a whole percentage: 255 gives 100 and 128 gives 12800 /
	 * 255 = 50.
	 */
	public void setOpacity(int alpha)
	{
		this.opacity = alpha * 100 / 255;
		this.applyStyle();
		this.setDirty(true);
	}

	/**
	 * Honours the same lock bit as setContents, but does not rebuild paths, since the subject is
	 * not drawn by this class.
	 */
	public void setSubject(String text)
	{
		if ((this.flags & 512) == 0) {
			this.subject = PdfFormatter.decodeText(text);
			if (this.subject == null) {
				this.subject = "";
			}

			this.setDirty(true);
		}

	}

	public float getScaledWidth()
	{
		return SCALE_FACTOR * this.borderWidth;
	}

	public void setScaledWidth(float width)
	{
	}

	public float getBorderWidth()
	{
		return this.borderWidth;
	}

	/**
	 * Translucent grey outline node for showing annotation boxes; it is added only while enabled
	 * is true, and applyColor leaves its colour alone.
	 */
	protected static class DebugBox extends MaskedPath
	{
		protected static final int STYLE_OUTLINE = 1;
		protected static final int STYLE_FILL = 2;
		private static boolean enabled = false;

		DebugBox(int style, Rect2 rect, int color, float width, Path path, int paintStyle, int layer)
		{
			super(rect, color, width, path, paintStyle, layer, null, null, null);
		}

		/**
		 * Traces the rectangle's four corners and closes the path.
		 */
		private static Path rectPath(Rect2 rect)
		{
			android.graphics.Path path = new android.graphics.Path();
			path.moveTo((float)rect.x, (float)rect.y);
			path.lineTo((float)(rect.x + rect.width), (float)rect.y);
			path.lineTo((float)(rect.x + rect.width), (float)(rect.y + rect.height));
			path.lineTo((float)rect.x, (float)(rect.y + rect.height));
			path.close();
			return path;
		}

		static void addAnnotation(Vector<VectorNode> nodes, Annotation annotation)
		{
		}

		/**
		 * Draws a grey box with width 2.0833333, fill alpha 0.25, paint style 2 and layer 3; while
		 * enabled is false it adds nothing.
		 */
		static void addBox(Vector<VectorNode> nodes, Rect2 rect)
		{
			if (enabled) {
				DebugBox box = new DebugBox(1, rect, 0xFF888888, 2.0833333F, rectPath(rect), 2, 3);
				box.setFillAlpha(0.25D);
				box.setBlendMode(0);
				nodes.addElement(box);
			}

		}

		void onPlace(Annotation annotation, Rect2 rect)
		{
		}
	}
}
