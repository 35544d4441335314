/*
 * Markup annotation for the subtypes named Square, Circle, Polygon and PolyLine, where Square and
 * Circle (subtypes 5 and 6) also carry an interior color and four insets kept in hundredths. The
 * parsing constructor shrinks the bounds by the /RD insets; writeRect and appendRect add them back
 * when the rectangle is written, and writeBody emits the same insets as /RD, so a read-then-write
 * round trip keeps both values consistent. Width changes go through expandBounds, which for Square
 * and Circle resets every inset to half the new width.
 */
package com.nordabex.android.reader.annotation;

import com.nordabex.android.reader.pdf.ObjectRef;
import com.nordabex.android.reader.pdf.PdfArray;
import com.nordabex.android.reader.pdf.PdfDictionary;
import com.nordabex.android.reader.render.Rect2;

import java.io.DataOutputStream;
import java.util.Vector;

public class ShapeAnnotation extends PdfAnnotation {
	private RgbColor borderColor;
	private int[] insets = new int[4];

	protected ShapeAnnotation(int subtype, PdfDictionary d, ObjectRef objRef, int pageNumber,
	                          int pagePin, AnnotationCache annotations) throws Exception {

		super(subtype, d, objRef, pageNumber, pagePin, annotations);

		if ((this.subtype == 5) || (this.subtype == 6)) {
			int[] rd = new int[4];
			Object obj = d.getValue("/RD");
			if ((obj instanceof PdfArray) && (((PdfArray) obj).size() == 4)) {
				PdfArray array = (PdfArray) obj;

				Object item = array.getObject(0);    // left
				if (item instanceof Number) {
					// Scales to hundredths with rounding, e.g. 1.5 gives 0.5+150.0, stored as 150;
					// a non-number entry leaves 0, and an /RD of any other length leaves all four
					// at 0.
					rd[0] = (int) (0.5 + 100.0 * ((Number) item).doubleValue());
				}

				item = array.getObject(1);    // top
				if (item instanceof Number) {
					rd[1] = (int) (0.5 + 100.0 * ((Number) item).doubleValue());
				}

				item = array.getObject(2);    // right
				if (item instanceof Number) {
					rd[2] = (int) (0.5 + 100.0 * ((Number) item).doubleValue());
				}

				item = array.getObject(3);    // bottom
				if (item instanceof Number) {
					rd[3] = (int) (0.5 + 100.0 * ((Number) item).doubleValue());
				}
			}

			insets = rd;
			// Left grows by insets[0] and top by insets[3], while height drops by
			// insets[1]+insets[3], matching the order writeRect uses to undo it; e.g. left 1000,
			// width 5000, left and right insets 150 give left 1150, width 4700.
			rect.left += insets[0];
			rect.top += insets[3];
			rect.width -= (insets[0] + insets[2]);
			rect.height -= (insets[1] + insets[3]);

			// Only when the page has a transform are the bounds replaced by the normalized
			// user-space rectangle.
			if (cache.getDocument().hasTransform(pageIndex)) {
				setBounds(normalizeRect(toUserRect(rect)));
			}

			borderColor = readColor(d, "/IC");
		}
	}

	/**
	 * Creates a new shape annotation.
	 */
	protected ShapeAnnotation(int subtype, String rect, Vector paths,
	                          int page, int color, String title,
	                          int flags, int shapeType, float width,
	                          AnnotationCache cache) {

		super(subtype, rect, paths, page, color, title, flags, width, cache);

		if ((this.subtype == 5) || (this.subtype == 6)) {
			// Here shapeType is treated as a packed ARGB int, so 0 yields an unset interior color.
			borderColor = new RgbColor(shapeType);
			// Half the stroke width in hundredths, e.g. width 3 gives 150 on every side.
			int inset = (int) (100.0f * width / 2f);
			insets[0] = insets[1] = insets[2] = insets[3] = inset;
		}
	}

	@Override
	protected String buildContent() {
		AnnotationPainter current = this.painter;
		// prepareContent is called before the painter's bytes are read; new String decodes them
		// with the platform default charset.
		prepareContent();
		byte[] out = current.toBytes();
		return new String(out);
	}

	@Override
	protected int mapSubtype(int type) {
		return (type == 12) ? 5 : (type == 13) ? 6 : 0;
	}

	@Override
	protected String getSubtypeName() {
		return (subtype == 5) ? "Square" :
				(subtype == 6) ? "Circle" :
						(subtype == 7) ? "Polygon" :
								(subtype == 8) ? "PolyLine" : super.getSubtypeName();
	}

	@Override
	protected int mapSubtype2(int subtype) {
		// Polygon maps to 14 or 15 depending on whether intent equals 7.
		return (subtype == 5) ? 12 :
				(subtype == 6) ? 13 :
						(subtype == 7) ? ((intent == 7) ? 14 : 15) :
								(subtype == 8) ? 16 : 0;
	}

	@Override
	public final boolean isMarkup() {
		return true;
	}

	@Override
	public boolean isDrawable() {
		return ((subtype == 5) || (subtype == 6));
	}

	@Override
	public final void setBorderWidth(float width) {
		// expandBounds runs before borderWidth is overwritten, so it still sees the old width
		// alongside the new one.
		expandBounds(borderWidth, width);
		borderWidth = width;
		rebuildShapes();
		markDirty(true);
	}

	@Override
	public final void setColor(int value) {
		color = new RgbColor(value);
		rebuildShapes();
		markDirty(true);
	}

	@Override
	protected void expandBounds(float oldValue, float newValue) {
		if ((subtype == 5) || (subtype == 6)) {
			insets[0] = insets[1] = insets[2] = insets[3] =
					(int) (100.0f * newValue / 2f);
		} else {
			super.expandBounds(oldValue, newValue);
		}
	}

	@Override
	protected void writeBody(DataOutputStream out) throws Exception {

		super.writeBody(out);

		String s = null;
		// A width of exactly 1 writes no /BS entry.
		if (borderWidth != 1) {
			s = formatFloatTrimmed(borderWidth, 3);
			out.writeBytes("/BS<<");
			out.writeBytes("/W ");
			out.writeBytes(s);
			out.writeBytes(">>");
		}

		// /RD is written from the current insets, so it matches the insets added back in /Rect.
		if ((subtype == 5) || (subtype == 6)) {
			out.writeBytes("/RD[");
			out.writeBytes(formatRatio(insets[0], 4, 100));
			out.write(' ');
			out.writeBytes(formatRatio(insets[1], 4, 100));
			out.write(' ');
			out.writeBytes(formatRatio(insets[2], 4, 100));
			out.write(' ');
			out.writeBytes(formatRatio(insets[3], 4, 100));
			out.writeBytes("]");
		}
	}

	@Override
	protected final void writeExtra(DataOutputStream out) throws Exception {
		// The subtype test must come first: borderColor is only assigned for subtypes 5 and 6, so
		// other subtypes would dereference null.
		if (((subtype == 5) || (subtype == 6)) && borderColor.isSet()) {
			out.writeBytes("/IC");
			out.writeBytes(borderColor.toDebugString());
		}
	}

	@Override
	protected final void writeRect(DataOutputStream out, String key, Rect2 b)
			throws Exception {
		out.writeBytes(key);
		out.write('[');
		// Each edge is offset outward by its inset, reversing the constructor's shrink; insets
		// stay zero for other subtypes, so their bounds are written unchanged.
		out.writeBytes(formatRatio(b.left - insets[0], 4, 100));
		out.write(' ');
		out.writeBytes(formatRatio(b.top - insets[3], 4, 100));
		out.write(' ');
		out.writeBytes(formatRatio(b.left + b.width + insets[2], 4, 100));
		out.write(' ');
		out.writeBytes(formatRatio(b.top + b.height + insets[1], 4, 100));
		out.write(']');
	}

	@Override
	protected final void appendRect(StringBuffer buff, String key, Rect2 b) {
		buff.append(key);
		buff.append('[');
		buff.append(formatRatio(b.left - insets[0], 4, 100));
		buff.append(' ');
		buff.append(formatRatio(b.top - insets[3], 4, 100));
		buff.append(' ');
		buff.append(formatRatio(b.left + b.width + insets[2], 4, 100));
		buff.append(' ');
		buff.append(formatRatio(b.top + b.height + insets[1], 4, 100));
		buff.append(']');
	}

	@Override
	public boolean hasShape() {
		return super.hasShape();
	}

	@Override
	public void setAppearanceRefs(ObjectRef[] refs) {
		super.setAppearanceRefs(refs);
	}

	@Override
	public ObjectRef[] getAppearanceRefs() {
		return super.getAppearanceRefs();
	}

	@Override
	public Rect2 getPageBounds() {
		Rect2 rect=super.getPageBounds();
		rect = normalizeRect(rect);
		return rect;
	}

	@Override
	public void setRects(Vector rects) {
		super.setRects(rects);
	}

	@Override
	public boolean isVisible() {
		return super.isVisible();
	}

	@Override
	public Vector createShapes(Rect2 bounds, int width, boolean flag) {
		return painter.getSegments(bounds, width, flag);
	}

	@Override
	public Vector getInkPaths() {
		return super.getInkPaths();
	}

	@Override
	public final RgbColor getDefaultColor() {
		// Null for subtypes other than 5 and 6, since only their constructor branches assign it.
		return borderColor;
	}

	@Override
	public ObjectRef getAppearanceRef() {
		return super.getAppearanceRef();
	}

	@Override
	public int getDefaultWidth() {
		return super.getDefaultWidth();
	}

	@Override
	public byte[] renderThumb(int l) throws Exception {
		return super.renderThumb(l);
	}

	@Override
	public int getIconIndex() {
		return super.getIconIndex();
	}

	@Override
	public Vector getVertices() {
		return super.getVertices();
	}
}
