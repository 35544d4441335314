/*
 * Models a highlight markup annotation: its on-screen shape, its saved PDF drawing and the form
 * objects that wrap that drawing. Each quad rectangle becomes a filled band whose two short ends
 * bulge outward by a quarter of the band's thickness. buildPaths does this for display, and
 * getStreamContent writes the same shape as PDF operators. The normal appearance points to an
 * outer form that applies a Multiply graphics state and draws an inner transparency-group form,
 * and that inner form draws the last appearance stream. renderPage chooses which of these objects
 * to emit for a stream index, and getBounds caches the union of the quads in device space.
 */
package pdf.annotation;

import android.graphics.Path;

import app.text.CMapId;
import app.text.PdfDictionary;
import app.text2.MaskedPath;
import app.text2.Rect2;
import app.text2.VectorNode;

import java.util.Vector;

class HighlightAnnot extends TextMarkupAnnotation {

	/**
	 * Content of the outer form: it selects graphics state /R0 (Multiply blending, defined in
	 * buildRRFormObject's resources) and then paints the XObject bound to /RRForm.
	 */
	protected static String rrFormContent = "/R0 gs\n" + "/RRForm Do\n";

	/**
	 * Content of the inner form: it paints the XObject bound to /Form, which buildFormObject sets
	 * to appearance.getLastStream().
	 */
	protected static String formContent = "/Form Do\n";

	protected HighlightAnnot(int pageNum, String name,
			Vector<?> quadrilaterals, Vector<Integer> quadRotations,
			int color, int opacity, String label, int flags, float border,
			AnnotationContext cache) {

		super(pageNum, name, quadrilaterals, quadRotations, color, opacity,
				label, flags, border, cache);
	}

	protected HighlightAnnot(int objNum, PdfDictionary annot,
			CMapId annotRef, int parentType, int parentObjNum,
			AnnotationContext cache) throws Exception {

		super(objNum, annot, annotRef, parentType, parentObjNum, cache);
		// The assignment runs after the superclass constructor, so 2 replaces any type the
		// superclass set while parsing.
		type = 2;
	}

	@Override
	protected int defaultSubtype(int type) {
		return 9;
	}

	@Override
	protected Rect2 toUserSpace(Rect2 r) {
		// Only a request for exactly the full bounds is widened through expandBounds, so the
		// bulging ends stay inside it. Any other rectangle is passed through unchanged.
		if (r.equalsRect(getBounds()))
			return super.toUserSpace(expandBounds(r));

		return super.toUserSpace(r);
	}

	@Override
	public Vector<VectorNode> buildPaths(Rect2 rc, int index, boolean displayMode) {

		Vector<VectorNode> v = new Vector<VectorNode>();

		float x0 = rc.x;
		float y0 = rc.y;
		// x1 and y1 are the last pixel covered, not one past it: x=10 and width=20 give x1=29.
		float x1 = rc.x + rc.width - 1;
		float y1 = rc.y + rc.height - 1;

		Path path = new Path();
		Rect2 rectPath;

		int rotation;
		// Display mode forces the horizontal shape whatever the stored rotation is. Missing
		// rotations also count as 0.
		if (displayMode || quadRotations == null)
			rotation = 0;
		else
			rotation = quadRotations.elementAt(index);

		if (rotation == 0 || displayMode) {

			// horizontal rectangle

			int corner = rc.height / 4;
			int border = rc.height / 4;
			rectPath = makeRect(rc.x - corner, rc.y - border, rc.x
					+ rc.width + corner * 2, rc.y + rc.height + border
					* 2, 0.5f);

			// Top edge left to right, a cubic bulge out past x1 down the right end, the bottom
			// edge back, then a cubic bulge out past x0 back to the start.
			path.moveTo(x0, y0);
			path.lineTo(x1, y0);
			path.cubicTo(x1 + corner, y0 + border, x1 + corner, y1
					- border, x1, y1);
			path.lineTo(x0, y1);
			path.cubicTo(x0 - corner, y1 - border, x0 - corner, y0
					+ border, x0, y0);

		} else {

			// vertical rectangle

			int corner = rc.width / 4;
			int border = rc.width / 4;

			rectPath = makeRect(rc.x - corner, rc.y - border, rc.x
					+ rc.width + corner * 2, rc.y + rc.height + border
					* 2, 0.5f);

			// For rotated quads the bulges go on the top and bottom ends instead. The controls sit
			// border above y0 and below y1, while the long sides are straight lines.
			path.moveTo(x0, y0);
			path.cubicTo(x0 + corner, y0 - border, x1 - corner, y0
					- border, x1, y0);
			path.lineTo(x1, y1);
			path.cubicTo(x1 - corner, y1 + border, x0 + corner, y1
					+ border, x0, y1);
			path.lineTo(x0, y0);

		}

		path.close();

		MaskedPath mp;
		mp = new MaskedPath(rectPath, color.intValue(), 1F, path, 1,
				8, null, null, null);

		// A fully opaque highlight keeps blend mode 1. Any other opacity is turned into a fill
		// alpha (opacity 40 gives 0.4) and switches to blend mode 0.
		mp.setBlendMode(1);
		if (opacity != 100) {
			mp.setFillAlpha(opacity / 100.0);
			mp.setBlendMode(0);
		}

		v.addElement(mp);
		DebugBox.addBox(v, rectPath);
		return v;
	}

	@Override
	public void setDirty(boolean flag) {
		appearance.trimStreams();
		super.setDirty(flag);
	}

	@Override
	public Rect2 getBounds() {
		// The extremes are seeded so that the first quad sets all four limits.
		int x0 = Integer.MAX_VALUE;
		int x1 = Integer.MIN_VALUE;
		int y0 = Integer.MAX_VALUE;
		int y1 = Integer.MIN_VALUE;

		// The union is computed only while no rectangle is cached. Without a page transform an
		// empty Rect2 is returned and nothing is cached, so a later call tries again.
		if (!hasCachedRect()) {

			if (!pageHolder.getPdfRender().hasPageTransform(pageNum)) {
				return new Rect2();
			}

			Vector<Rect2> v = getQuadRects();
			int size = v.size();
			for (int i = 0; i < size; i++) {

				Rect2 r = v.elementAt(i);

				if (x0 > r.x)
					x0 = r.x;
				if (y0 > r.y)
					y0 = r.y;
				// x1 and y1 are exclusive edges, and one more is added to the size below. One quad
				// at x=10 with width 20 gives x0=10, x1=30 and width 21.
				if (x1 < r.x + r.width)
					x1 = r.x + r.width;
				if (y1 < r.y + r.height)
					y1 = r.y + r.height;
			}

			// The page-space union is turned into a device rectangle and stored, and
			// super.getBounds then returns that cached value.
			setCachedRect(toDeviceRect(new Rect2(x0, y0, x1 - x0 + 1,
					y1 - y0 + 1)));
		}
		return super.getBounds();
	}

	@Override
	protected String getStreamContent() {

		StringBuffer sb = new StringBuffer();
		Vector<Rect2> v = getQuadRects();
		int size = v.size();

		if (color.isValid()) {
			sb.append(color.toString());
			sb.append(" rg\n");
		}

		sb.append(0.9568);
		sb.append(" w\n");

		for (int i = 0; i < size; i++) {

			Rect2 r = v.elementAt(i);
			int rot = rotationCode(quadRotations == null ? 0 : quadRotations
					.elementAt(i));

			int x0 = r.x;
			int y0 = r.y;
			int x1 = r.x + r.width;
			int y1 = r.y + r.height;

			int offs;
			// Codes 2 and 3 bulge along the width, and all others bulge along the height. A
			// horizontal quad 40 high gives offs=10.
			if (rot == 2 || rot == 3)
				offs = r.width / 4;
			else
				offs = r.height / 4;

			// Corner coordinates are formatted once and reused in the moveto, curve and lineto
			// operands below.
			String x0String = formatRatio(x0, 4, 100);
			String y0String = formatRatio(y0, 4, 100);
			String x1String = formatRatio(x1, 4, 100);
			String y1String = formatRatio(y1, 4, 100);

			// Starts at (x0,y0) and curves out to x0-offs up to (x0,y1), draws a line to (x1,y1),
			// then curves out to x1+offs back to (x1,y0).
			if (rot == 0 || rot == 1) {

				sb.append(x0String);
				sb.append(' ');
				sb.append(y0String);
				sb.append(" m\n");

				sb.append(formatRatio(x0 - offs, 4, 100));
				sb.append(' ');
				sb.append(formatRatio(y0 + offs, 4, 100));
				sb.append(' ');

				sb.append(formatRatio(x0 - offs, 4, 100));
				sb.append(' ');
				sb.append(formatRatio(y1 - offs, 4, 100));
				sb.append(' ');

				sb.append(x0String);
				sb.append(' ');
				sb.append(y1String);
				sb.append(" c\n");

				sb.append(x1String);
				sb.append(' ');
				sb.append(y1String);
				sb.append(" l\n");

				sb.append(formatRatio(x1 + offs, 4, 100));
				sb.append(' ');
				sb.append(formatRatio(y1 - offs, 4, 100));
				sb.append(' ');

				sb.append(formatRatio(x1 + offs, 4, 100));
				sb.append(' ');
				sb.append(formatRatio(y0 + offs, 4, 100));
				sb.append(' ');

				sb.append(x1String);
				sb.append(' ');
				sb.append(y0String);
				sb.append(" c\n");

			} else {

				// Starts at (x1,y0) and curves below y0 to (x0,y0), draws a line to (x0,y1), then
				// curves above y1 to (x1,y1).
				sb.append(x1String);
				sb.append(' ');
				sb.append(y0String);
				sb.append(" m\n");

				sb.append(formatRatio(x1 - offs, 4, 100));
				sb.append(' ');
				sb.append(formatRatio(y0 - offs, 4, 100));
				sb.append(' ');

				sb.append(formatRatio(x0 + offs, 4, 100));
				sb.append(' ');
				sb.append(formatRatio(y0 - offs, 4, 100));
				sb.append(' ');

				sb.append(x0String);
				sb.append(' ');
				sb.append(y0String);
				sb.append(" c\n");

				sb.append(x0String);
				sb.append(' ');
				sb.append(y1String);
				sb.append(" l\n");

				sb.append(formatRatio(x0 + offs, 4, 100));
				sb.append(' ');
				sb.append(formatRatio(y1 + offs, 4, 100));
				sb.append(' ');

				sb.append(formatRatio(x1 - offs, 4, 100));
				sb.append(' ');
				sb.append(formatRatio(y1 + offs, 4, 100));
				sb.append(' ');

				sb.append(x1String);
				sb.append(' ');
				sb.append(y1String);
				sb.append(" c\n");

			}

			// In PDF, the f operator fills the current path and closes any open subpath, so no
			// explicit h is written.
			sb.append("f\n");
		}
		return sb.toString();
	}

	// Form XObject that draws the /RRForm group with multiply blending
	public String buildRRFormObject() {

		StringBuffer sb = new StringBuffer();

		// This object is written under the appearance reference and draws the group object through
		// ExtGState /R0. The group in turn draws appearance.getLastStream().
		CMapId rrFormRef = appearance.getNormalStream();

		// The object header reuses the normal appearance reference, so this outer form is what
		// viewers draw as the appearance.
		sb.append(rrFormRef.getObjNum());
		sb.append(' ');
		sb.append(rrFormRef.getGenNum());
		sb.append(" obj\n");

		sb.append("<<");
		sb.append("/Type/XObject");
		sb.append("/Subtype/Form");

		sb.append("/FormType 1");
		sb.append("/Matrix[1.0 0.0 0.0 1.0 0.0 0.0]");

		sb.append("/Resources");
		sb.append("<<");

		sb.append("/XObject");
		sb.append("<<");
		sb.append("/RRForm ");
		// /RRForm names the first stream, which is the object that buildFormObject writes.
		sb.append(appearance.getFirstStream());
		sb.append(">>");

		sb.append("/ProcSet[/PDF]");

		sb.append("/ExtGState");
		sb.append("<<");
		sb.append("/R0");
		sb.append("<<");
		sb.append("/BM/Multiply");
		sb.append("/AIS false");
		sb.append("/Type/ExtGState");
		sb.append(">>");
		sb.append(">>");
		sb.append(">>");

		Rect2 rc = getRect();

		// The BBox keeps the annotation's width and height but has its origin moved to 0,0. The
		// rectangle that getRect returns is changed in place.
		rc.x = 0;
		rc.y = 0;

		appendRect(sb, "/BBox", rc);
		// /Length is one less than the content string, so the newline just before endstream is not
		// counted.
		sb.append("/Length ").append(rrFormContent.length() - 1);
		sb.append(">>");

		sb.append("stream\n");
		sb.append(rrFormContent);
		sb.append("endstream\n");
		sb.append("endobj\n");

		return sb.toString();
	}

	public String buildFormObject() {

		StringBuffer sb = new StringBuffer();

		CMapId formRef = appearance.getFirstStream();

		sb.append(formRef.getObjNum());
		sb.append(' ');
		sb.append(formRef.getGenNum());
		sb.append(" obj\n");

		sb.append("<<");
		sb.append("/Type/XObject");
		sb.append("/Subtype/Form");

		sb.append("/FormType 1");
		sb.append("/Matrix[1.0 0.0 0.0 1.0 0.0 0.0]");

		sb.append("/Group");
		sb.append("<<");
		sb.append("/S/Transparency");
		sb.append(">>");

		sb.append("/Resources");
		sb.append("<<");

		sb.append("/XObject");
		sb.append("<<");
		sb.append("/Form ");
		sb.append(appearance.getLastStream());
		sb.append(">>");

		sb.append("/ProcSet[/PDF]");
		sb.append(">>");

		Rect2 rc = getRect();

		rc.x = 0;
		rc.y = 0;

		appendRect(sb, "/BBox", rc);
		sb.append("/Length ").append(formContent.length() - 1);
		sb.append(">>");

		sb.append("stream\n");
		sb.append(formContent);
		sb.append("endstream\n");
		sb.append("endobj\n");

		return sb.toString();
	}

	/**
	 * Widens rc by a quarter of the thickest band on the axis where bands bulge. A quad with
	 * rotation 1 adds its width to the vertical margin, and any other quad adds its height to the
	 * horizontal one. For example, horizontal quads 12 and 20 high give y1=20 and dltx=5, so the
	 * rectangle grows by 5 on the left and on the right.
	 */
	protected Rect2 expandBounds(Rect2 rc) {
		int x0 = 0;
		int x1 = Integer.MIN_VALUE;
		int y0 = 0;
		int y1 = Integer.MIN_VALUE;
		Vector<Rect2> v = getPoints();
		int size = v.size();
		int rot;
		int bt = 0;

		for (int i = 0; i < size; i++) {

			Rect2 r = v.elementAt(i);

			rot = quadRotations == null ? 0 : quadRotations.elementAt(i);

			if (rot == 1) {
				x0 = r.width;
				// bt records which orientations occur: bit 1 means some quad is horizontal, and
				// bit 2 means some quad has rotation 1. An axis with no such quads gets no margin.
				bt |= 2;
			} else {
				y0 = r.height;
				bt |= 1;
			}

			x1 = Math.max(x1, x0);
			y1 = Math.max(y1, y0);
		}

		int dltx = (bt & 1) != 0 ? y1 / 4 : 0;
		int dlty = (bt & 2) != 0 ? x1 / 4 : 0;

		return new Rect2(rc.x - dltx, rc.y - dlty, rc.width + 2 * dltx,
				rc.height + 2 * dlty);
	}

	@Override
	protected String getSubtypeName() {
		return "Highlight";
	}

	@Override
	protected int getType(int index) {
		return 2;
	}

	@Override
	public byte[] renderPage(int index) throws Exception {

		byte[] data;

		if (appearance.isLastIndex(index))
			data = buildAppearanceStream(getRect());
		else if ((state & 1) == 0) {
			data = new byte[0];
		} else if (index == 0) {
			data = buildRRFormObject().getBytes();
		} else if (index == 1) {
			data = buildFormObject().getBytes();
		} else {
			data = new byte[0];
		}

		return data;
	}

}
