/*
 * Draws and serialises a note-style icon annotation of fixed size. On screen, the icon is rebuilt
 * from static point and opcode tables into Android paths, flipped, scaled and shifted to the
 * annotation origin. In the PDF, the appearance content is ICON_CONTENT with the colour
 * substituted. A static per-colour table shared by all instances maps colours to appearance
 * references. Entries loaded from files are marked state 1, and those produced by renderThumb are
 * marked state 2. setColor, writeBody, getAppearanceRefs and getIconIndex consult that table, and
 * removeStaleCache drops the state-2 entries.
 */
package com.nordabex.android.reader.annotation;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.nordabex.android.reader.app.CloudAccountManager;
import com.nordabex.android.reader.pdf.ObjectRef;
import com.nordabex.android.reader.pdf.PdfDictionary;
import com.nordabex.android.reader.pdf.PdfString;
import com.nordabex.android.reader.render.PathShape;
import com.nordabex.android.reader.render.Point2;
import com.nordabex.android.reader.render.Rect2;
import com.nordabex.android.reader.render.Shape;

import java.io.DataOutputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public final class TextAnnotation extends PdfAnnotation {
	private static String ICON_CONTENT = "0 G\n%1 rg\n0 i\n0.60 w\n4 M\n1 j\n0 J\n[] 0 d\n19.62 7.52 m\n19.62 5.72 18.12 4.26 16.28 4.26 c\n9.07 4.25 l\n4.93 0.32 l\n6.03 4.26 l\n3.70 4.26 l\n1.86 4.26 0.36 5.72 0.36 7.52 c\n0.36 14.37 l\n0.36 16.17 1.86 17.63 3.70 17.63 c\n16.28 17.63 l\n18.12 17.63 19.62 16.17 19.62 14.37 c\n19.62 7.52 l\nh\nB\n0 g\n3.87 14.41 m\n3.70 14.41 3.57 14.28 3.57 14.11 c\n3.57 13.95 3.70 13.81 3.87 13.81 c\n16.10 13.81 l\n16.27 13.81 16.41 13.95 16.41 14.11 c\n16.41 14.28 16.27 14.41 16.10 14.41 c\n3.87 14.41 l\nh\nf\n3.87 11.23 m\n3.70 11.23 3.57 11.10 3.57 10.93 c\n3.57 10.76 3.70 10.63 3.87 10.63 c\n16.10 10.63 l\n16.27 10.63 16.41 10.76 16.41 10.93 c\n16.41 11.10 16.27 11.23 16.10 11.23 c\n3.87 11.23 l\nh\nf\n3.87 8.05 m\n3.70 8.05 3.57 7.91 3.57 7.75 c\n3.57 7.58 3.70 7.45 3.87 7.45 c\n12.84 7.45 l\n13.01 7.45 13.15 7.58 13.15 7.75 c\n13.15 7.91 13.01 8.05 12.84 8.05 c\n3.87 8.05 l\nh\nf";
	/**
	 * Opcodes for buildPath: 1 moves, 2 draws a line and 3 draws a cubic using three points. These
	 * 12 ops consume 20 points, matching the 40 floats of PATH_POINTS.
	 */
	private static int[] PATH_OP_TYPES = new int[] { 1, 3, 2, 2, 2, 2, 3, 2, 3, 2, 3, 2 };
	/**
	 * 7 ops consuming 15 points, matching the 30 floats of each LINE_POINTS table.
	 */
	private static int[] CURVE_OP_TYPES = new int[] { 1, 3, 3, 2, 3, 3, 2 };
	private static float[] PATH_POINTS = new float[] { 19.62F, 7.52F, 19.62F, 5.72F, 18.12F, 4.26F, 16.28F, 4.26F, 9.07F, 4.25F, 4.93F, 0.32F, 6.03F, 4.26F, 3.7F, 4.26F, 1.86F, 4.26F, 0.36F, 5.72F, 0.36F, 7.52F, 0.36F, 14.37F, 0.36F, 16.17F, 1.86F, 17.63F, 3.7F, 17.63F, 16.28F, 17.63F, 18.12F, 17.63F, 19.62F, 16.17F, 19.62F, 14.37F, 19.62F, 7.52F };
	private static float[] LINE_POINTS_1 = new float[] { 3.87F, 14.41F, 3.7F, 14.41F, 3.57F, 14.28F, 3.57F, 14.11F, 3.57F, 13.95F, 3.7F, 13.81F, 3.87F, 13.81F, 16.1F, 13.81F, 16.27F, 13.81F, 16.41F, 13.95F, 16.41F, 14.11F, 16.41F, 14.28F, 16.27F, 14.41F, 16.1F, 14.41F, 3.87F, 14.41F };
	private static float[] LINE_POINTS_2 = new float[] { 3.87F, 11.23F, 3.7F, 11.23F, 3.57F, 11.1F, 3.57F, 10.93F, 3.57F, 10.76F, 3.7F, 10.63F, 3.87F, 10.63F, 16.1F, 10.63F, 16.27F, 10.63F, 16.41F, 10.76F, 16.41F, 10.93F, 16.41F, 11.1F, 16.27F, 11.23F, 16.1F, 11.23F, 3.87F, 11.23F };
	private static float[] LINE_POINTS_3 = new float[] { 3.87F, 8.05F, 3.7F, 8.05F, 3.57F, 7.91F, 3.57F, 7.75F, 3.57F, 7.58F, 3.7F, 7.45F, 3.87F, 7.45F, 12.84F, 7.45F, 13.01F, 7.45F, 13.15F, 7.58F, 13.15F, 7.75F, 13.15F, 7.91F, 13.01F, 8.05F, 12.84F, 8.05F, 3.87F, 8.05F };
	/**
	 * Keyed by colour key; shared by every instance, so one colour's entry serves all annotations
	 * of that colour.
	 */
	private static Hashtable<Integer, TextAnnotation.CachedAppearance> APPEARANCE_CACHE = new Hashtable();
	private String name;
	private boolean open;

	final class CachedAppearance {
		ObjectRef appearance;
		/**
		 * 1 when taken from a loaded file, 2 when produced by renderThumb.
		 */
		int state;

		CachedAppearance(ObjectRef appearance, int state) {
			this.appearance = appearance;
			this.state = state;
		}
	}

	@Override
	protected void updateShapes() {
		// Only the first shape takes the annotation colour; every shape gets the opacity as a 0..1
		// alpha.
		int count = this.shapes.size();
		if (count > 0) {
			((PathShape) this.shapes.elementAt(0)).color = this.color
					.getKey();
			double alpha = this.opacityPercent / 100.0D;

			for (int i = 0; i < count; ++i) {
				((PathShape) this.shapes.elementAt(i)).setAlpha(alpha);
			}

		}
	}

	private static Path buildPath(int[] ops, PointF[] points) {
		Path path = new Path();
		int count = ops.length;
		int pointIndex = 0;

		// The point index advances by one for move and line and by three for a cubic, so ops and
		// points must agree in count.
		for (int i = 0; i < count; ++i) {
			if (ops[i] == 1) {
				path.moveTo(points[pointIndex].x, points[pointIndex].y);
				++pointIndex;
			} else if (ops[i] == 2) {
				path.lineTo(points[pointIndex].x, points[pointIndex].y);
				++pointIndex;
			} else if (ops[i] == 3) {
				path.cubicTo(points[pointIndex].x, points[pointIndex].y,
						points[pointIndex + 1].x, points[pointIndex + 1].y,
						points[pointIndex + 2].x, points[pointIndex + 2].y);
				pointIndex += 3;
			}
		}

		// Always closes the last subpath.
		path.close();
		return path;
	}

	// Flips the icon vertically, scales it and moves it to the given origin.
	private static void translatePoints(PointF[] points, PointF origin) {
		// Works on the array in place, so callers pass a fresh array from toPoints. For example,
		// (0.36, 17.63) at origin (0, 0) becomes about (1.5, 1.54).
		for (int i = points.length; i-- > 0;) {
			float x = points[i].x;
			float flippedY = 18.0F - points[i].y;
			points[i].x = 4.1666665F * x + 0.0F * flippedY + origin.x;
			points[i].y = 0.0F * x + 4.1666665F * flippedY + origin.y;
		}

	}

	private static PointF[] toPoints(float[] coords) {
		int length = coords.length;
		int index = 0;
		// Pairs consecutive values as x then y, relying on left-to-right evaluation of the two
		// increments; an odd trailing value is dropped.
		PointF[] points = new PointF[length / 2];

		for (int i = 0; i < points.length; ++i) {
			points[i] = new PointF(coords[index++], coords[index++]);
		}

		return points;
	}

	protected TextAnnotation(int type, String contents, Vector<?> rects, int pageIndex, int style,
			String title, int colorValue, float borderWidth, AnnotationCache cache) {
		// Passes a border width of 0 regardless of the argument.
		super(type, contents, rects, pageIndex, style, title, colorValue, (float) 0,
				cache);
		this.subtype = 1;
		this.annotFlags = 28;
		this.name = "Comment";
	}

	protected TextAnnotation(int type, PdfDictionary dict, ObjectRef ref,
			int pageIndex, int objectIndex, AnnotationCache cache) throws Exception {
		super(type, dict, ref, pageIndex, objectIndex, cache);
		this.statusCode = 1;
		Object value = dict.getValue("/Name");
		if (value instanceof PdfString) {
			this.name = ((PdfString) value).getString();
		}

		value = dict.getValue("/Open");
		if (value instanceof String) {
			// /Open is true only when its name value equals "true"; otherwise it stays false.
			this.open = ((String) value).equals("true");
		}

		Integer key = new Integer(this.color.getKey());
		// The first loaded annotation of a colour registers its normal reference; later ones with
		// that colour never overwrite it.
		if (!APPEARANCE_CACHE.containsKey(key)) {
			APPEARANCE_CACHE.put(key, new TextAnnotation.CachedAppearance(
					this.appearance.getNormal(), 1));
		}

	}

	@Override
	protected final int mapSubtype(int subtype) {
		return 1;
	}

	public final Path getIconPath() {
		PointF[] points = toPoints(PATH_POINTS);
		translatePoints(points, new PointF(0.0F, 0.0F));
		return buildPath(PATH_OP_TYPES, points);
	}

	@Override
	public final Point2 getCenter() {
		Rect2 bounds = this.getRect();
		int x = bounds.x;
		int y = bounds.y + bounds.height;
		return new Point2(x, y);
	}

	@Override
	public final Rect2 getPageBounds() {
		if (!this.hasBounds()) {
			// Bounds are computed lazily from rect; when the page does not exist, an empty
			// rectangle is returned and nothing is stored, so the next call tries again.
			if (!this.page.getDocument().hasPage(this.pageNumber)) {
				return new Rect2();
			}

			this.setBounds(this.toUserRect(this.rect));
		}

		return super.getPageBounds();
	}

	@Override
	protected final Rect2 toPageRect(Rect2 source) {
		Point2 point = this.page.getDocument().toPagePoint(source.x, source.y,
				this.pageNumber);
		// A 2000 by 1800 box whose bottom edge sits at the converted point, the same size
		// renderThumb uses for the form.
		return new Rect2(point.x, point.y - 1800, 2000, 1800);
	}

	@Override
	protected final Rect2 firstRect(Vector<?> rects, float width) {
		Rect2 first = (Rect2) rects.elementAt(0);
		first = this.normalizeRect(first);
		int x;
		int y;
		// A first rectangle larger than 1 by 1 puts the 83 by 75 icon at its right edge. Otherwise
		// the icon is centred on it: (100,200,10,10) gives (110,127), while (100,200,0,0) gives
		// (59,163).
		if (first.width > 1 && first.height > 1) {
			x = first.x + first.width;
			y = first.y + first.height / 4 - 75;
		} else {
			x = first.x + first.width / 2 - 41;
			y = first.y + first.height / 2 - 37;
		}

		return new Rect2(x, y, 83, 75);
	}

	@Override
	public final Vector<Shape> createShapes(Rect2 bounds, int layer,
			boolean selected) {
		Vector<Shape> shapeList = new Vector();
		PointF[] outline = toPoints(PATH_POINTS);
		PointF origin = new PointF((float) bounds.x, (float) bounds.y);
		translatePoints(outline, origin);
		// One outline path is added twice: once with the annotation colour and once with a fixed
		// colour and a different mode argument. Then the three line paths follow, all sharing the
		// padded bounds of the outline.
		Path outlinePath = buildPath(PATH_OP_TYPES, outline);
		RectF pathBounds = new RectF();
		outlinePath.computeBounds(pathBounds, true);
		Rect2 area = paddedRect(pathBounds.left, pathBounds.top, pathBounds.right,
				pathBounds.bottom, 1.25F);
		shapeList.addElement(new PathShape(area, this.color.getKey(), 2.5F,
				outlinePath, 1, outline.length, null, null, null));
		shapeList.addElement(new PathShape(area, -12303292, 2.5F, outlinePath, 2,
				outline.length, null, null, null));
		PointF[] line1 = toPoints(LINE_POINTS_1);
		translatePoints(line1, origin);
		shapeList.addElement(new PathShape(area, -12303292, 2.5F,
				buildPath(CURVE_OP_TYPES, line1), 1, line1.length,
				null, null, null));
		PointF[] line2 = toPoints(LINE_POINTS_2);
		translatePoints(line2, origin);
		shapeList.addElement(new PathShape(area, -12303292, 2.5F,
				buildPath(CURVE_OP_TYPES, line2), 1, line2.length,
				null, null, null));
		PointF[] line3 = toPoints(LINE_POINTS_3);
		translatePoints(line3, origin);
		shapeList.addElement(new PathShape(area, -12303292, 2.5F,
				buildPath(CURVE_OP_TYPES, line3), 1, line3.length,
				null, null, null));
		// Alpha is only applied when opacity is not 100 percent.
		if (this.opacityPercent != 100) {
			int count = shapeList.size();

			for (int i = 0; i < count; ++i) {
				((PathShape) shapeList.elementAt(i)).setAlpha((double) this.opacityPercent / 100.0D);
			}
		}

		PlaceholderShape.fillShapes(shapeList, area);
		return shapeList;
	}

	@Override
	public final boolean hitTest(int x, int y, boolean useVertices) {
		if (useVertices) {
			Rect2 area = (Rect2) super.getVertices().firstElement();
			// Clamps a negative top to 0 on a copy, so the stored vertex rectangle is left
			// unchanged.
			if (area.y < 0) {
				area = new Rect2(area.x, 0, area.width, area.height);
			}

			return area.contains(x, y);
		} else {
			return this.getPageBounds().contains(x, y);
		}
	}

	@Override
	public final void setColor(int colorValue) {
		super.setColor(colorValue);
		Integer key = new Integer(this.color.getKey());
		// Adopts the cached reference for the new colour as the only form, which also sets normal;
		// with no entry, forms and normal are cleared.
		if (APPEARANCE_CACHE.containsKey(key)) {
			TextAnnotation.CachedAppearance cached = (TextAnnotation.CachedAppearance) APPEARANCE_CACHE
					.get(key);
			ObjectRef[] refs = new ObjectRef[] { cached.appearance };
			this.appearance.setForms(refs);
		} else {
			this.appearance.setForms((ObjectRef[]) null);
		}

	}

	@Override
	protected final void writeBody(DataOutputStream out) throws Exception {
		// Fills a missing normal reference from the cache before the superclass writes /AP.
		if (this.appearance.getNormal() == null) {
			Integer key = new Integer(this.color.getKey());
			if (APPEARANCE_CACHE.containsKey(key)) {
				this.appearance
						.setNormal(((TextAnnotation.CachedAppearance) APPEARANCE_CACHE
								.get(key)).appearance);
			}
		}

		super.writeBody(out);
		if (this.name != null && this.name.length() > 0) {
			out.writeBytes("/Name");
			this.encoder.writeStringLiteral(this.name, out);
		}

		if (this.open) {
			out.writeBytes("/Open true");
		}

	}

	@Override
	public final ObjectRef[] getAppearanceRefs() {
		Integer key = new Integer(this.color.getKey());
		// Returns null whenever the colour already has a cache entry.
		return APPEARANCE_CACHE.containsKey(key) ? null : super
				.getAppearanceRefs();
	}

	@Override
	protected final String getSubtypeName() {
		return "Text";
	}

	@Override
	protected final int mapSubtype2(int subtype2) {
		return 1;
	}

	@Override
	public final byte[] renderThumb(int index) throws Exception {
		byte[] data;
		// Index 0 builds the form in the fixed 2000 by 1800 box and records the current normal
		// reference as a state-2 entry, replacing any entry for that colour; other indices yield
		// an empty array.
		if (index == 0) {
			data = this.buildFormStream(new Rect2(0, 0, 2000, 1800));
			APPEARANCE_CACHE.put(new Integer(this.color.getKey()),
					new TextAnnotation.CachedAppearance(this.appearance
							.getNormal(), 2));
		} else {
			data = new byte[0];
		}

		return data;
	}

	public static void removeStaleCache() {
		Iterator iterator = APPEARANCE_CACHE.values().iterator();

		while (iterator.hasNext()) {
			TextAnnotation.CachedAppearance cached = (TextAnnotation.CachedAppearance) iterator
					.next();
			// Removes only entries produced by renderThumb, keeping those loaded from files.
			if (cached.state == 2) {
				iterator.remove();
			}
		}

	}

	static void clearCache() {
		APPEARANCE_CACHE.clear();
	}

	@Override
	protected final Rect2 toUserRect(Rect2 source) {
		Point2 point = this.page.getDocument().toUserPoint(source.x,
				source.y + source.height, this.pageNumber);
		return new Rect2(point.x, point.y, 83, 75);
	}

	@Override
	protected final boolean isVisible2() {
		// Always false, so the inherited setColor never resolves forms for this type.
		return false;
	}

	@Override
	public final boolean isDrawable() {
		return true;
	}

	@Override
	public final int getIconIndex() {
		// 0 for any colour with a cache entry; otherwise the inherited appearance state rule
		// applies.
		return APPEARANCE_CACHE
				.containsKey(new Integer(this.color.getKey())) ? 0 : super
				.getIconIndex();
	}

	@Override
	protected final String buildContent() {
		// Substitutes the colour's string form for the %1 placeholder in ICON_CONTENT.
		return CloudAccountManager.replaceAllOf(ICON_CONTENT,
				"%1", this.color.toString());
	}
}
