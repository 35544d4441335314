/*
 * Square, circle, polygon and polyline annotation. For square and circle, the stored rect is the
 * inner area: it is shrunk by four /RD insets on load, and writeRect and appendRect add them back,
 * so the written Rect is the outer one. Insets are integers in hundredths, written through
 * formatRatio with divisor 100, and are reset to half the border width whenever the width changes.
 * For other subtypes the insets stay zero, so the rect passes through unchanged. Each setter
 * replaces a value, rebuilds the paths and marks the annotation dirty.
 */
package pdf.annotation;

import app.text.CMapId;
import app.text.PdfDictionary;
import app.text2.Rect2;

import java.io.DataOutputStream;
import java.util.Vector;

public class ShapeAnnotation extends MarkupAnnotation {
	private int[] borderInsets;
	protected PdfColor interiorColor;

	protected ShapeAnnotation(int pageNum,PdfDictionary dict, CMapId streamRef, int docPageNum, int pageHeight,
                              AnnotationContext pageHolder) throws Exception {
		super(pageNum, dict, streamRef, docPageNum, pageHeight, pageHolder);
		// Runs after super, which must already have set subtype, rect and pageHolder.
		loadBorderAndIcon(dict);
	}

	protected ShapeAnnotation(int pageNum, String subtypeName, Vector paths, int aDocPageNum, int pageHeight,
                              String name, int borderColor, int interiorColor,
                              float borderWidth,
                              AnnotationContext pageHolder) {
		super(pageNum, subtypeName, paths, aDocPageNum, pageHeight, name, borderColor, borderWidth, pageHolder);
		borderInsets = new int[4];
		// For other subtypes interiorColor stays null and the insets stay zero.
		if (subtype == SUBTYPE_SQUARE || subtype == SUBTYPE_CIRCLE) {
			this.interiorColor = new PdfColor(interiorColor);
			// Each inset is half the border width in hundredths; width 3 gives (int)(300 / 2) =
			// 150, that is 1.5.
			borderInsets[0] = borderInsets[1] = borderInsets[2] = borderInsets[3] = (int)(100* borderWidth /2);
		}
	}

	@Override
	protected String getStreamContent() {
        // Builds the content stream from the helper's bytes for the current rect, decoded with the
        // platform default charset.
        return new String(helper.toBytes(getRect()));
    }

	@Override
	public Vector buildPaths(Rect2 drawArea, int pageNum, boolean forceFill) {
		return helper.getPaths(drawArea, pageNum, forceFill);
	}

	@Override
	public CMapId[] getChildren() {
		return super.getChildren();
	}

	@Override
	public Rect2 getBounds() {
		return normalizeRect(super.getBounds());
	}

	@Override
	public Vector getPoints() {
		return super.getPoints();
	}

	@Override
	public PdfColor getDefaultColor() {
		return interiorColor;
	}

	@Override
	public CMapId getExtraRef() { return super.getExtraRef(); }

	@Override
	public int getDashOffset() {
		return super.getDashOffset();
	}

	@Override
	public Vector getQuadPoints() {
		return super.getQuadPoints();
	}

	@Override
	protected int defaultSubtype(int iType) {
		// Only type codes 12 and 13 map to a subtype; any other code gives 0.
		return iType == 12 ? 5 : iType == 13 ? 6 : 0;
	}

	@Override
	protected String getSubtypeName() {
		return subtype == SUBTYPE_SQUARE ? "Square" : subtype == SUBTYPE_CIRCLE ? "Circle" :
               subtype == SUBTYPE_POLYGON ? "Polygon" : subtype == SUBTYPE_POLYLINE ? "PolyLine" :
               super.getSubtypeName();
	}

	@Override
	protected int getType(int subtype) {
		// Polygons split into two type codes by intent, 14 for the cloud intent and 15 otherwise.
		// Unknown subtypes give 0.
		return subtype == SUBTYPE_SQUARE ? 12 : subtype == SUBTYPE_CIRCLE ? 13 :
               subtype == SUBTYPE_POLYGON ? (intent == INTENT_POLYGON_CLOUD ? 14 : 15) :
               subtype == SUBTYPE_POLYLINE ? 16 : 0;
	}

	@Override
	public int getFlagsExtra() { return super.getFlagsExtra(); }

	@Override
	public boolean isActive() {
		return super.isActive();
	}

	@Override
	public boolean isResizable() { return true; }

	@Override
	public boolean isReply() {
		return super.isReply();
	}

	@Override
	public boolean isShapeType() { return super.isShapeType(); }

	@Override
	public boolean isFilled() { return subtype == SUBTYPE_SQUARE || subtype == SUBTYPE_CIRCLE; }

	protected void loadBorderAndIcon(PdfDictionary dict) throws Exception {
		borderInsets = new int[4];
		if (subtype == SUBTYPE_SQUARE || subtype == SUBTYPE_CIRCLE) {
			//Border params
			borderInsets = parseRectInts(dict, "/RD");
			// Shrinks the rect to its inner area. Insets of 150 on a rect at 0, 0 with size 1000
			// by 1000 give 150, 150 with size 700 by 700.
			rect.x += borderInsets[0];
			rect.y += borderInsets[3];
			rect.width -= borderInsets[0] + borderInsets[2];
			rect.height -= borderInsets[1] + borderInsets[3];
			// When the page has a transform, the cached device rect is refreshed from the shrunk
			// rect.
			if (pageHolder.getPdfRender().hasPageTransform(pageNum))
				setCachedRect(normalizeRect(toDeviceRect(rect)));
			interiorColor = parseColor(dict, "/IC");
		}
	}

	@Override
	public void setChildren(CMapId[] aKids) {
		super.setChildren(aKids);
	}

	@Override
	public void setScaledWidth(float fNewWidth) {
		// Runs before borderWidth changes, so inflateRect sees the old width as deltaW. Square and
		// circle use only the new width.
		inflateRect(borderWidth, fNewWidth);
		borderWidth = fNewWidth;
		rebuildPaths();
		setDirty(true);
	}

	@Override
	public void setFillColor(int aColor) {
		interiorColor = new PdfColor(aColor);
		rebuildPaths();
		setDirty(true);
	}

	@Override
	public void setColor(int aColor) {
		color = new PdfColor(aColor);
		rebuildPaths();
		setDirty(true);
	}

	@Override
	public void setRects(Vector aRects) {
		super.setRects(aRects);
	}

	@Override
	protected void inflateRect(float deltaW, float deltaH) {
		if (subtype == SUBTYPE_SQUARE || subtype == SUBTYPE_CIRCLE) {
			// Square and circle keep the inner rect and only change the insets, so the written
			// outer rect grows or shrinks with the border.
			borderInsets[0] = borderInsets[1] = borderInsets[2] = borderInsets[3] = (int)(100* deltaH /2);
		} else
			super.inflateRect(deltaW, deltaH);
	}

	@Override
	protected void writeBody(DataOutputStream dos) throws Exception {
		super.writeBody(dos);
		// A width of 1 is left out of /BS; any other width is written through formatTrimmed with 3
		// digits.
		if (borderWidth != 1) {
			dos.writeBytes("/BS<<");
			dos.writeBytes("/W ");
			dos.writeBytes(formatTrimmed(borderWidth, 3));
			dos.writeBytes(">>");
		}
		//RD
		if (subtype == SUBTYPE_SQUARE || subtype == SUBTYPE_CIRCLE) {
			// Writes the current insets, the same margins that writeRect adds back to the rect.
			dos.writeBytes("/RD[");
			// Insets are written in index order 0 to 3, each divided by 100.
			dos.writeBytes(formatRatio(borderInsets[0], 4, 100));
			dos.write(' ');
			dos.writeBytes(formatRatio(borderInsets[1], 4, 100));
			dos.write(' ');
			dos.writeBytes(formatRatio(borderInsets[2], 4, 100));
			dos.write(' ');
			dos.writeBytes(formatRatio(borderInsets[3], 4, 100));
			dos.writeBytes("]");
		}
	}

	@Override
	protected void writeExtra(DataOutputStream dos) throws Exception {
		if (subtype == SUBTYPE_SQUARE || subtype == SUBTYPE_CIRCLE) // IC(Fill color)
			if (interiorColor.isValid()) {
				dos.writeBytes("/IC");
				dos.writeBytes(interiorColor.toArrayString());
			}
	}

	@Override
	protected void writeRect(DataOutputStream dos,String name, Rect2 rect) throws Exception {
		dos.writeBytes(name);
		dos.write('[');
		// Writes the outer rect as lower-left and upper-right corners. An inner rect of 150, 150
		// with size 700 by 700 and insets of 150 gives [0 0 10 10] after dividing by 100.
		dos.writeBytes(formatRatio(rect.x - borderInsets[0], 4, 100));
		dos.write(' ');
		dos.writeBytes(formatRatio(rect.y - borderInsets[3], 4, 100));
		dos.write(' ');
		dos.writeBytes(formatRatio(rect.x + rect.width + borderInsets[2], 4, 100));
		dos.write(' ');
		dos.writeBytes(formatRatio(rect.y + rect.height + borderInsets[1], 4, 100));
		dos.write(']');
	}

	@Override
	protected void appendRect(StringBuffer builder, String name, Rect2 rect) {
		// Produces the same text as writeRect, but into a StringBuffer, so the two must change
		// together.
		builder.append(name);
		builder.append('[');
		builder.append(formatRatio(rect.x - borderInsets[0], 4, 100));
		builder.append(' ');
		builder.append(formatRatio(rect.y - borderInsets[3], 4, 100));
		builder.append(' ');
		builder.append(formatRatio(rect.x + rect.width + borderInsets[2], 4, 100));
		builder.append(' ');
		builder.append(formatRatio(rect.y + rect.height + borderInsets[1], 4, 100));
		builder.append(']');
	}

	@Override
	public byte[] renderPage(int aPageNum) throws Exception { return super.renderPage(aPageNum); }
}
