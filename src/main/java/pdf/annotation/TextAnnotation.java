/*
 * Renders and serializes a note-style annotation drawn as a fixed icon in an 83×75 device box. The
 * icon exists in two forms: a content-stream string whose %1 placeholder gets the color, and
 * coordinate arrays that buildPaths flips, scales and turns into Android Paths. A static cache
 * keyed by the color value maps colors to appearance-stream references and is shared by every
 * instance. Loaded annotations and renderPage add entries to it; writeBody, setColor, getChildren
 * and getDashOffset reuse the entry for the current color. pruneCache drops only entries made by
 * renderPage, while clearCache drops all of them.
 */
package pdf.annotation;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.text.CMapId;
import app.text.PdfDictionary;
import app.text.PdfString;

import app.text2.MaskedPath;
import app.text2.Point2;
import app.text2.Rect2;
import app.text2.VectorNode;

import com.nordabex.android.reader.app.UiUtils;

import java.io.DataOutputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class TextAnnotation extends MarkupAnnotation {
	protected static final int MODE_FILL = 3;
	protected static final int MODE_STROKE = 2;
	protected static final int MODE_NONE = 1;
	/**
	 * transformPoints flips each icon y coordinate against this value.
	 */
	private static final int PAGE_HEIGHT = 18;
	/**
	 * toUserSpace uses 100 times this value as the box width, which gives 2000.
	 */
	private static final int ICON_SPAN = 20;
	/**
	 * getStreamContent replaces %1 with the color's string form.
	 */
	protected static String iconStream = "0 G\n%1 rg\n0 i\n0.60 w\n4 M\n1 j\n0 J\n[] 0 d\n19.62 7.52 m\n19.62 5.72 18.12 4.26 16.28 4.26 c\n9.07 4.25 l\n4.93 0.32 l\n6.03 4.26 l\n3.70 4.26 l\n1.86 4.26 0.36 5.72 0.36 7.52 c\n0.36 14.37 l\n0.36 16.17 1.86 17.63 3.70 17.63 c\n16.28 17.63 l\n18.12 17.63 19.62 16.17 19.62 14.37 c\n19.62 7.52 l\nh\nB\n0 g\n3.87 14.41 m\n3.70 14.41 3.57 14.28 3.57 14.11 c\n3.57 13.95 3.70 13.81 3.87 13.81 c\n16.10 13.81 l\n16.27 13.81 16.41 13.95 16.41 14.11 c\n16.41 14.28 16.27 14.41 16.10 14.41 c\n3.87 14.41 l\nh\nf\n3.87 11.23 m\n3.70 11.23 3.57 11.10 3.57 10.93 c\n3.57 10.76 3.70 10.63 3.87 10.63 c\n16.10 10.63 l\n16.27 10.63 16.41 10.76 16.41 10.93 c\n16.41 11.10 16.27 11.23 16.10 11.23 c\n3.87 11.23 l\nh\nf\n3.87 8.05 m\n3.70 8.05 3.57 7.91 3.57 7.75 c\n3.57 7.58 3.70 7.45 3.87 7.45 c\n12.84 7.45 l\n13.01 7.45 13.15 7.58 13.15 7.75 c\n13.15 7.91 13.01 8.05 12.84 8.05 c\n3.87 8.05 l\nh\nf";
	// path operations: 1 = move to, 2 = line to, 3 = cubic curve to
	protected static final int[] pathOps = new int[] { 1, 3, 2, 2, 2, 2, 3, 2, 3, 2, 3, 2, };
	/**
	 * Codes 1 and 2 use one point each and code 3 uses three. curveOps therefore needs 15 points,
	 * which each lineN array holds, and pathOps needs 20, which bubbleCoords holds.
	 */
	protected static final int[] curveOps = new int[] { 1, 3, 3, 2, 3, 3, 2, };
	protected static final float[] bubbleCoords = new float[] { 19.62f, 7.52f, 19.62f, 5.72f, 18.12f, 4.26f, 16.28f, 4.26f, 9.07f, 4.25f, 4.93f, 0.32f, 6.03f, 4.26f, 3.70f,
		4.26f, 1.86f, 4.26f, 0.36f, 5.72f, 0.36f, 7.52f, 0.36f, 14.37f, 0.36f, 16.17f, 1.86f, 17.63f, 3.70f, 17.63f, 16.28f, 17.63f, 18.12f, 17.63f, 19.62f, 16.17f, 19.62f,
		14.37f, 19.62f, 7.52f, };
	protected static final float[] line1Coords = new float[] { 3.87f, 14.41f, 3.70f, 14.41f, 3.57f, 14.28f, 3.57f, 14.11f, 3.57f, 13.95f, 3.70f, 13.81f, 3.87f, 13.81f,
		16.10f, 13.81f, 16.27f, 13.81f, 16.41f, 13.95f, 16.41f, 14.11f, 16.41f, 14.28f, 16.27f, 14.41f, 16.10f, 14.41f, 3.87f, 14.41f, };
	protected static final float[] line2Coords = new float[] { 3.87f, 11.23f, 3.70f, 11.23f, 3.57f, 11.10f, 3.57f, 10.93f, 3.57f, 10.76f, 3.70f, 10.63f, 3.87f, 10.63f,
		16.10f, 10.63f, 16.27f, 10.63f, 16.41f, 10.76f, 16.41f, 10.93f, 16.41f, 11.10f, 16.27f, 11.23f, 16.10f, 11.23f, 3.87f, 11.23f, };
	protected static final float[] line3Coords = new float[] { 3.87f, 8.05f, 3.70f, 8.05f, 3.57f, 7.91f, 3.57f, 7.75f, 3.57f, 7.58f, 3.70f, 7.45f, 3.87f, 7.45f, 12.84f,
		7.45f, 13.01f, 7.45f, 13.15f, 7.58f, 13.15f, 7.75f, 13.15f, 7.91f, 13.01f, 8.05f, 12.84f, 8.05f, 3.87f, 8.05f, };
	/**
	 * The cache is static, so an entry made by one annotation serves every annotation of the same
	 * color value.
	 */
	protected static Hashtable<Integer, CacheEntry> iconCache = new Hashtable<Integer, CacheEntry>();
	protected String iconName;
	protected boolean open;
	/**
	 * State 1 marks entries registered by loaded annotations, and state 2 marks entries registered
	 * by renderPage. Only state 2 is pruned.
	 */
	private class CacheEntry {
		static final int STATE_RENDERED = 2;
		static final int STATE_CREATED = 1;
		CMapId ref;
		int state;
		CacheEntry(CMapId ref, int state) {
			this.ref = ref;
			this.state = state; 
		}
	}
	protected TextAnnotation(int type, PdfDictionary dict, CMapId ref, int index, int pageNumber, AnnotationContext helper) throws Exception {
		super(type, dict, ref, index, pageNumber, helper);
		// type is forced to 1 whatever was passed in.
		this.type = 1;
		Object name = dict.lookup("/Name");
		if (name instanceof PdfString)
			iconName = ((PdfString) name).getString();
		Object open = dict.lookup("/Open");
		// /Open is honored only when the lookup yields the String "true".
		if (open instanceof String)
			this.open = ((String) open).equals("true");
		Integer key = new Integer(color.intValue());
		// The first annotation loaded with a given color decides that color's cached stream; later
		// ones do not replace it.
		if (!iconCache.containsKey(key))
			iconCache.put(key, new CacheEntry(appearance.getNormalStream(), 1));
	}
	protected TextAnnotation(int type, String label, Vector<?> shapes, int forcedIntent, int tag, String contents, int color, float strokeWidth, AnnotationContext helper) {
		super(type, label, shapes, forcedIntent, tag, contents, color, strokeWidth, helper);
		this.subtype = 1;
		// New notes get flags 28 and the icon name "Comment".
		this.flags = 28;
		this.iconName = "Comment";
	}
	private Path buildPath(int[] ops, PointF[] coords) {
		Path path = new Path();
		int pidx = 0;
		int length = ops.length;
		// Unknown op codes are skipped without consuming points, and the path is always closed at
		// the end.
		for (int i = 0; i < length; i++) {
			if (ops[i] == 1) {
				path.moveTo(coords[pidx].x, coords[pidx].y);
				pidx++;
			} 
			else if (ops[i] == 2) {
				path.lineTo(coords[pidx].x, coords[pidx].y);
				pidx++;
			} 
			else if (ops[i] == 3) {
				path.cubicTo(coords[pidx].x, coords[pidx].y, coords[pidx + 1].x, coords[pidx + 1].y, coords[pidx + 2].x, coords[pidx + 2].y);
				pidx += 3;
			} // end if
		} // end for
		path.close();
		return path;
	}
	// flips the icon vertically, scales it to device units and moves it to the offset
	private void transformPoints(PointF[] coords, PointF offset) {
		int length = coords.length;
		float rx;
		float ry;
		for (int i = 0; i < length; i++) {
			rx = coords[i].x;
			ry = PAGE_HEIGHT - coords[i].y;
			// For example, the point (0.36, 17.63) has ry 0.37 and becomes about (1.5, 1.54)
			// before the offset is added. The terms multiplied by zero leave the result unchanged.
			coords[i].x = rx * 4.1666665f + ry * 0;
			coords[i].y = rx * 0 + ry * 4.1666665f;
			coords[i].x += offset.x;
			coords[i].y += offset.y;
		} // end for
	}
	static void clearCache() {
		iconCache.clear();
	}
	/**
	 * Removal goes through the iterator so the value view stays valid while entries are dropped.
	 */
	public static void pruneCache() {
		Iterator<CacheEntry> it = iconCache.values().iterator();
		while (it.hasNext()) {
			if (it.next().state == CacheEntry.STATE_RENDERED)
				it.remove();
		}
	}
	public Path getIconPath() {
		// Only the outline is returned, placed at the origin with no offset.
		PointF[] points = toPoints(bubbleCoords);
		transformPoints(points, new PointF(0, 0));
		return buildPath(pathOps, points);
	}
	@Override
	protected Rect2 firstRect(Vector<?> points, float gap) {
		Rect2 rect = normalizeRect((Rect2) points.elementAt(0));
		int x, y;
		// beside a marked area, otherwise centered on the point
		if ((rect.width > 1) && (rect.height > 1)) {
			x = rect.x + rect.width;
			y = rect.y + rect.height / 4 - 75;
		} // end if
		else {
			x = rect.x + rect.width / 2 - 41;
			y = rect.y + rect.height / 2 - 37;
		} // end else
		return new Rect2(x, y, 83, 75);
	}
	@Override
	public CMapId[] getChildren() {
		// Returns null when the cache already holds a stream for this color.
		if (iconCache.containsKey(new Integer(color.intValue())))
			return null;
		else
			return super.getChildren();
	}
	@Override
	protected int defaultSubtype(int strokeWidth) {
		return 1;
	}
	@Override
	protected Rect2 toUserSpace(Rect2 rect) {
		Point2 start = pageHolder.getPdfRender().toPagePointScaled(rect.x, rect.y, pageNum);
		// The rect hangs 1800 units below the mapped start point and is 2000 wide, the same box
		// renderPage uses.
		return new Rect2(start.x, start.y - 1800, 100 * ICON_SPAN, 1800);
	}
	@Override
	public Vector<VectorNode> buildPaths(Rect2 target, int index, boolean printing) {
		Vector<VectorNode> list = new Vector<VectorNode>();
		PointF[] points = toPoints(bubbleCoords);
		PointF offset = new PointF(target.x, target.y);
		transformPoints(points, offset);
		// One bounds rect is computed from the outline and padded by half the 2.5 stroke width;
		// all five paths share it. The outline is added twice, first in the annotation color with
		// mode 1 and then in 0xFF444444 with mode 2. The three line paths use 0xFF444444 with mode
		// 1.
		Path path = buildPath(pathOps, points);
		RectF bounds = new RectF();
		path.computeBounds(bounds, true);
		MaskedPath vector;
		float width = 2.5f;
		Rect2 rect = makeRect(bounds.left, bounds.top, bounds.right, bounds.bottom, width / 2f);
		vector = new MaskedPath(rect, color.intValue(), width, path, MODE_NONE, points.length, null, null, null);
		list.addElement(vector);
		vector = new MaskedPath(rect, 0xFF444444, width, path, MODE_STROKE, points.length, null, null, null);
		list.addElement(vector);
		points = toPoints(line1Coords);
		transformPoints(points, offset);
		vector = new MaskedPath(rect, 0xFF444444, width, buildPath(curveOps, points), MODE_NONE, points.length, null, null, null);
		list.addElement(vector);
		points = toPoints(line2Coords);
		transformPoints(points, offset);
		vector = new MaskedPath(rect, 0xFF444444, width, buildPath(curveOps, points), MODE_NONE, points.length, null, null, null);
		list.addElement(vector);
		points = toPoints(line3Coords);
		transformPoints(points, offset);
		vector = new MaskedPath(rect, 0xFF444444, width, buildPath(curveOps, points), MODE_NONE, points.length, null, null, null);
		list.addElement(vector);
		// Opacity is a percentage, so 100 needs no alpha change.
		if (opacity != 100) {
			int length = list.size();
			for (int i = 0; i < length; i++) {
				vector = (MaskedPath) list.elementAt(i);
				vector.setFillAlpha(opacity / (double) 100);
			} // end for
		} // end if
		DebugBox.addBox(list, rect);
		return list;
	}
	@Override
	public boolean hitTest(int x, int y, boolean quad) {
		if (quad) {
			Vector quadPoints = getQuadPoints();
			Rect2 rect = (Rect2) quadPoints.firstElement();
			// Only the first quad-point rect is tested, with a negative y clamped to 0 and its
			// height kept.
			if (rect.y < 0)
				rect = new Rect2(rect.x, 0, rect.width, rect.height);
			return rect.contains(x, y);
		}
		else
			return getBounds().contains(x, y);
	}
	protected PointF[] toPoints(float[] coords) {
		PointF[] array = new PointF[coords.length / 2];
		int length = array.length;
		int in = 0;
		// Java evaluates the arguments left to right, so x comes before y. An odd trailing value
		// is ignored.
		for (int i = 0; i < length; i++)
			array[i] = new PointF(coords[in++], coords[in++]);
		return array;
	}
	@Override
	public Point2 getCenter() {
		Rect2 rect = getRect();
		// Returns the corner at (x, y + height), not the midpoint.
		return new Point2(rect.x, rect.y + rect.height);
	}
	@Override
	protected void writeBody(DataOutputStream out) throws Exception {
		// reuse the cached appearance stream for this color if none is set
		if (appearance.getNormalStream() == null) {
			Integer key = new Integer(color.intValue());
			if (iconCache.containsKey(key))
				appearance.setNormalStream(iconCache.get(key).ref);
		} // end if
		super.writeBody(out); 
		// /Name is written only when non-empty, and /Open only when true.
		if ((iconName != null) && (iconName.length() > 0)) {
			out.writeBytes("/Name");
			this.objWriter.writeString(iconName, out);
		}
		if (open)
			out.writeBytes("/Open true");
	}
	@Override
	public void setColor(int color) {
		super.setColor(color);
		// reset appearance stream as necessary
		Integer key = new Integer(this.color.intValue());
		if (iconCache.containsKey(key)) {
			CMapId[] refs = new CMapId[1];
			refs[0] = iconCache.get(key).ref;
			appearance.setStreams(refs);
		} // end if
		else
			appearance.setStreams(null);
	}
	@Override
	public Rect2 getBounds() {
		if (!hasCachedRect()) {
			// Without a page transform an empty rect is returned and nothing is cached, so a later
			// call tries again.
			if (!pageHolder.getPdfRender().hasPageTransform(pageNum))
				return new Rect2();
			else
				setCachedRect(toDeviceRect(rect));
		} // end if
		return super.getBounds();
	}
	@Override
	protected Rect2 toDeviceRect(Rect2 rect) {
		// The point (x, y + height) is mapped and the fixed 83×75 size is applied, the same size
		// firstRect uses.
		Point2 origin = pageHolder.getPdfRender().toScreenPointScaled(rect.x, rect.y + rect.height, pageNum);
		return new Rect2(origin.x, origin.y, 83, 75);
	}
	@Override
	protected String getStreamContent() {
		return UiUtils.replaceAll(iconStream, "%1", color.toString());
	}
	@Override
	public boolean isFilled() {
		return true;
	}
	@Override
	protected boolean isVisible() {
		// Always false for this type.
		return false;
	}
	@Override
	protected String getSubtypeName() {
		return "Text";
	}
	@Override
	protected int getType(int index) {
		return 1;
	}
	@Override
	public int getDashOffset() {
		// Returns 0 when the color is cached; otherwise the value comes from the appearance status
		// for this subtype.
		return iconCache.containsKey(new Integer(color.intValue()))? 0 : appearance.computeStatus(subtype);
	}
	@Override
	protected void applyStyle() {
		int length = shapes.size();
		if (length > 0) {
			// Only the first shape takes the annotation color, as in buildPaths, but every shape
			// gets the alpha.
			MaskedPath vector = (MaskedPath) shapes.elementAt(0);
			vector.color = color.intValue();
			double alpha = opacity / (double) 100;
			for (int i = 0; i < length; i++) {
				vector = (MaskedPath) shapes.elementAt(i);
			     vector.setFillAlpha(alpha);
			} // end for
		} // end if (length > 0)
	}
	@Override
	public byte[] renderPage(int model) throws Exception {
		// Model 0 builds the stream in the 2000×1800 box from toUserSpace and caches it as
		// rendered, replacing any entry for that color. Other models get an empty array.
		if (model == 0) {
			byte[] bytes = buildAppearanceStream(new Rect2(0, 0, 2000, 1800));
			iconCache.put(new Integer(color.intValue()), new CacheEntry(appearance.getNormalStream(), CacheEntry.STATE_RENDERED));
			return bytes;
		} 
		else
			return new byte[0];
	}

}
