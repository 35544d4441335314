/*
 * Models a PDF line annotation: its two endpoints, its optional arrow endings, and the geometry
 * used to hit-test, draw, bound and serialize it. Endpoints come either from the /L entry read by
 * the PDF constructor or from rectangles passed to firstRect and setRect. A rectangle's top-left
 * corner becomes the start and its bottom-right corner the end, so the line keeps its direction.
 * startPoint and endPoint are shared by the hit-test, bounds and output methods, and getPoint
 * fills them lazily when a page transform exists. objectNumber 5 marks the arrow form, which
 * changes setRect's bounds, the /LE output, arrow drawing in buildContent and mapSubtype2's
 * result.
 */
package com.nordabex.android.reader.annotation;

import android.graphics.Path;
import android.graphics.RectF;

import com.nordabex.android.reader.pdf.ObjectRef;
import com.nordabex.android.reader.pdf.PageLoader;
import com.nordabex.android.reader.pdf.PdfArray;
import com.nordabex.android.reader.pdf.PdfDictionary;
import com.nordabex.android.reader.render.PathShape;
import com.nordabex.android.reader.render.Point2;
import com.nordabex.android.reader.render.Rect2;
import com.nordabex.android.reader.render.Shape;

import java.io.DataOutputStream;
import java.util.Vector;

final class LineAnnotation extends ShapeAnnotation
{
	/**
	 * Raw /L values: x,y is the first point, and the second point is (x + width, y + height).
	 */
	private Rect2 bounds;
	private Point2 startPoint, endPoint;
	/**
	 * Two codes, start then end: 0 none, 1 open arrow, 2 closed arrow; null when there is no /LE.
	 */
	private int[] lineEndings;

	protected LineAnnotation(int sc, PdfDictionary annot, ObjectRef ref, int pn, int cid, AnnotationCache ac) throws Exception
	{
		super(sc, annot, ref, pn, cid, ac);

		bounds = readRect(annot, "/L");
		// With a page transform the endpoints are converted here; without one they stay unset, and
		// getEndpoint falls back to the raw bounds.
		if (page.getLoader().hasTransform(pageNumber))
		{
			PageLoader pl = page.getLoader();
			
			Point2 p1 = pl.toPageCoords(bounds.x, bounds.y, pageNumber);
			Point2 p2 = pl.toPageCoords(bounds.x + bounds.width, bounds.y + bounds.height, pageNumber);
			
			setPoint(1, p1.x, p1.y);
			setPoint(2, p2.x, p2.y);
		}
		
		Object array = annot.getValue("/LE");
		int[] le = null;
		if (array instanceof PdfArray)
		{
			PdfArray pa = (PdfArray)array;
			// Exactly two names are accepted; any other length, or an entry that is not a name,
			// rejects the whole annotation by throwing.
			if (pa.size() != 2) throw new Exception("Bad line ending array for annotation");
			
			le = new int[2];
			
			Object obj = pa.get(0);
			if (obj instanceof String)
			{
				String type = (String)obj;
				// Unknown names, including /None, map to 0, so nothing is drawn at that end.
				if (type.equals("/OpenArrow"))
					le[0] = 1;
				else if (type.equals("/ClosedArrow"))
					le[0] = 2;
				else
					le[0] = 0;
			}
			else
			{
				throw new Exception("Bad line ending for annotation");
			}
			
			obj = pa.get(1);
			if (obj instanceof String)
			{
				String type = (String)obj;
				if (type.equals("/OpenArrow"))
					le[1] = 1;
				else if (type.equals("/ClosedArrow"))
					le[1] = 2;
				else
					le[1] = 0;
			}
			else
			{
				throw new Exception("Bad line ending for annotation");
			}
			
			// Any /LE array, even [/None /None], marks the arrow form, so writeBody emits
			// /IT/LineArrow and /LE again.
			objectNumber = 5;
		}

		lineEndings = le;
	}

	// Called when we create a new annotation
	protected LineAnnotation(int id, String ct, Vector<?> paths, int sc, int p, String ls, int lw, float bs, AnnotationCache ac)
	{	
		super(id, ct, paths, sc, p, ls, lw, 0, bs, ac);
		
		// Status 11 creates an arrow line with no ending at the start and an open arrow at the
		// end.
		if (statusCode == 11)
		{
			if (lineEndings == null) lineEndings = new int[2];
			lineEndings[0] = 0;
			lineEndings[1] = 1;
			objectNumber = 5;
		}
	}

	@Override
	public final boolean hitTest(int x, int y, boolean erase)
	{
		// Erasing never hits a line, and the page-bounds check rejects distant points before the
		// segment math runs.
		if (erase || !super.getPageBounds().contains(x, y))
			return false;

		// Hit radius around the line
		int dist = (int)(4.1666665f * (9.0f + borderWidth/2.0f));
		Point2 p1 = getPoint(1), p2 = getPoint(2);
		float x1 = p1.x, y1 = p1.y, x2 = p2.x, y2 = p2.y, ax = x, ay = y, adist = dist;

		float diffx = x2-x1, diffy = y2-y1;
		if (diffx != 0 || diffy != 0)
		{
			// project pt onto pt1-pt2 and see if our projection is between the 2 end pts
			float proj = (ax-x1)*(diffx) + (ay-y1)*(diffy); // ax is point x, x2x1 is vector x
			proj /= ((diffx)*(diffx) + (diffy)*(diffy)); // to get projection of dot onto line
			// Each branch leaves the closest point in (x2, y2): the start for t < 0, the
			// interpolated point for t from 0 to 1, and the unchanged end for t > 1. A zero-length
			// line skips this and is tested against its end point. Squared distances are then
			// compared, so a hit must lie strictly inside the radius.
			if (proj < 0) { // past point 1, so use it
				x2 = x1;
				y2 = y1;
			}
			else if (proj <= 1) { // use actual line point
				x2 = x1 + proj*(diffx);
				y2 = y1 + proj*(diffy);
			}
			else { // other side of the line, use point 2
				x1 = x2;
				y1 = y2;
			}
		}

		// now we just test the dist from the projected center point to our real point
		return ((x2-ax)*(x2-ax) + (y2-ay)*(y2-ay) < adist*adist);
	}
	
	private Point2 getPoint(int which)
	{
		// Fills both points from bounds through the page transform. With no transform and no
		// stored points, (0,0) is returned and nothing is cached, so getPageBounds then yields a
		// 1x1 rectangle at the origin.
		if (startPoint == null)
		{		
			if (page.getLoader().hasTransform(pageNumber))
			{
				PageLoader pl = page.getLoader();
				
				Point2 p1 = pl.toPageCoords(bounds.x, bounds.y, pageNumber);
				Point2 p2 = pl.toPageCoords(bounds.x + bounds.width, bounds.y + bounds.height, pageNumber);
				
				setPoint(1, p1.x, p1.y);
				setPoint(2, p2.x, p2.y);
			}
			else
				return new Point2(0, 0);
		}
		
		return (which == 1) ? startPoint : endPoint;
	}
	
	/**
	 * Updates an existing point in place, so a caller holding the returned Point2 sees later
	 * changes; 1 selects the start and any other value the end.
	 */
	private Point2 setPoint(int which, int x, int y)
	{
		Point2 p;
		
		if (which == 1)
		{
			if (startPoint == null)
				startPoint = new Point2(x, y);
			else
			{
				startPoint.x = x;
				startPoint.y = y;
			}
			
			p = startPoint;
		}
		else
		{
			if (endPoint == null)
				endPoint = new Point2(x, y);
			else
			{
				endPoint.x = x;
				endPoint.y = y;
			}
			
			p = endPoint;
		}
		
		return p;
	}
	
	/**
	 * Inclusive integer bounding box of the three arrow points, with coordinates truncated toward
	 * zero. Example: (0,0), (10,5) and (3,-2) give Rect2(0, -2, 11, 8).
	 */
	private static Rect2 rectFromCoords(float[] coords)
	{
		int l = Integer.MAX_VALUE, r = Integer.MIN_VALUE, t = Integer.MAX_VALUE, b = Integer.MIN_VALUE;

		// Use the 3 points that make up the arrow end
		for (int i = 0; i < 6;)
		{
			int x = (int)coords[i++];
			int y = (int)coords[i++];

			l = Math.min(l, x);
			t = Math.min(t, y);
			r = Math.max(r, x);
			b = Math.max(b, y);
		}

		// Set the rect
		return new Rect2(l, t, r - l + 1, b - t + 1);
	}
	
	/**
	 * Returns three arrow points around the tip, ordered barb, middle, barb, and rotated to the
	 * line direction atan2(h, w). Example: bs 1, tip (0,0), horizontal line gives (7.7942, 4.5),
	 * (1, 0), (7.7942, -4.5). For the tail, the offsets along the line are negated so the arrow
	 * faces the other way.
	 */
	private static float[] arrowCoords(float tipx, float tipy, float w, float h, float bs, boolean tail)
	{
		float xwidth = 7.7942f*bs;
		float xheight = 4.5f*bs;
		
		if (tail)
		{
			xwidth = -xwidth;
			bs = -bs;
		}

		// Rotate the arrow to the direction of the line
		float angle = (float)Math.atan2(h, w);
		float sin = (float)Math.sin(angle), cos = (float)Math.cos(angle);

		float ax = cos*xwidth + -sin*xheight + tipx, ay = sin*xwidth + cos*xheight + tipy;
		float bx = cos*xwidth + -sin*-xheight + tipx, by = xwidth*sin + -xheight*cos + tipy;

		float[] ret = { ax, ay, cos*bs + tipx, sin*bs + tipy, bx, by };
		return ret;
	}
	
	/**
	 * Picks the source of an endpoint for output: stored or transformed points go through
	 * toPageCoords100, otherwise the raw /L bounds corner is used unchanged.
	 */
	private Point2 getEndpoint(int which)
	{
		Point2 p;
		
		if (page.getLoader().hasTransform(pageNumber) || startPoint != null)
		{	
			p = getPoint(which);
			p = page.getLoader().toPageCoords100(p.x, p.y, pageNumber);
		}
		else
		{
			if (which == 1)
				p = new Point2(bounds.x, bounds.y);
			else
				p = new Point2(bounds.x + bounds.width, bounds.y + bounds.height);
		}
		
		return p;
	}

	@Override
	protected final int mapSubtype(int sc)
	{
		return 4;
	}

	@Override
	protected final int parseIntent(String it)
	{
		// Only /LineArrow gives 5; /LineDimension and any unknown intent give 6.
		int ret = 6;
		if (it.equals("/LineArrow"))
			ret = 5;
		else if (it.equals("/LineDimension"))
			ret = 6;
		return ret;
	}

	@Override
	public final Rect2 getPageBounds()
	{
		Point2 p1 = getPoint(1), p2 = getPoint(2);
		// Not normalized: the width or height is negative when the end lies left of or above the
		// start, so expandBounds normalizes it before use.
		return new Rect2(p1.x, p1.y, p2.x - p1.x + 1, p2.y - p1.y + 1);
	}

	@Override
	protected final Rect2 firstRect(Vector<?> pts, float scale)
	{
		// Only the first rect is used
		Rect2 rf = (Rect2)pts.elementAt(0);
		// The rectangle's corners become the endpoints before normalizing, so its direction
		// decides which end the arrow belongs to.
		Point2 pf = setPoint(1, rf.x, rf.y);
		Point2 pl = setPoint(2, rf.x + rf.width, rf.y + rf.height);
		
		rf = normalizeRect(rf);

		// Only the start arrow is unioned here, with bs scaled by 4.1666665 and a minimum width of
		// 1.
		if (statusCode == 11)
		{
			// Just have to consider one of the arrow ends to calc bounds
			float bs = 4.1666665f*Math.max(borderWidth, 1.0f);
			rf.union(rectFromCoords(arrowCoords(pf.x, pf.y, pl.x - pf.x + 1, pl.y - pf.y + 1, bs, false)));
		}

		// Pad the bounds by the stroke width
		int nudge = (int)(4.1666665f * scale);
		// Example: scale 2 gives (int)8.33 = 8, then 8/2 + 5 = 9, growing each side by 9 and the
		// width and height by 18.
		nudge = nudge/2 + 5;
		rf.x -= nudge;
		rf.y -= nudge;
		rf.width += 2 * nudge;
		rf.height += 2 * nudge;

		return rf;
	}

	@Override
	public final Vector<Rect2> getInkPaths()
	{
		Vector<Rect2> ret = new Vector<Rect2>(1);
		ret.addElement(getPageBounds());
		return ret;
	}

	@Override
	public final Vector<Shape> createShapes(Rect2 invalid, int alpha, boolean forScreen)
	{
		Vector<Shape> segs = new Vector<Shape>();

		float scale = 4.1666665f*borderWidth;
		Rect2 drawLine = new Rect2(invalid);
		// The invalid rect is read as a line from its top-left pixel to its bottom-right pixel;
		// the -1 undoes the inclusive +1 width that getPageBounds adds.
		float x1 = drawLine.x, y1 = drawLine.y, x2 = drawLine.x + drawLine.width - 1, y2 = drawLine.y + drawLine.height -1;

		// Make the line path
		Path path = new Path();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
		path.close();
		// Bounds are padded by half the stroke width so that both edges of the stroke fall inside
		// them.
		Rect2 bds = boundsOf(x1, y1, x2, y2, scale/2.0f);
		PathShape s = new PathShape(bds, color.toColor(), scale, path, 2, 1, null, null, null);

		// Opacity is applied only below 100, as a fraction: 50 percent becomes 0.5.
		if (opacityPercent != 100)
		{
			s.setAlpha((double)opacityPercent/100);
			s.setBlendMode(0);
		}
	
		segs.addElement(s);


		PdfAnnotation2.PlaceholderShape.fillShapes(segs, bds);

		// End-point arrows
		if (lineEndings != null)
		{
			if (lineEndings[0] != 0)
			{
				// The start arrow takes its direction from the line's own width and height and
				// uses tail=false.
				float[] coords = arrowCoords(x1, y1, drawLine.width, drawLine.height, scale, false);
				boolean closed = lineEndings[0] == 2;
				Path p = new Path();
				p.moveTo(coords[0], coords[1]);
				p.lineTo(coords[2], coords[3]);
				p.lineTo(coords[4], coords[5]);
				// A closed arrow closes the triangle; an open one stays a two-segment polyline,
				// and the two also pass different style values to PathShape.
				if (closed)
					p.close();
				RectF rf = new RectF();
				p.computeBounds(rf, true);
				bds = boundsOf(rf.left, rf.top, rf.right, rf.bottom, scale/2.0f);
				s = new PathShape(bds, color.toColor(), scale, p, 2, closed ? 3 : 2, null, null, null);

				if (opacityPercent != 100)
				{
					s.setAlpha((double)opacityPercent/100);
					s.setBlendMode(0);
				}

				segs.addElement(s);
				
				PdfAnnotation2.PlaceholderShape.fillShapes(segs, bds);
			}
			if (lineEndings[1] != 0)
			{
				// The end arrow passes tail=true so its barbs point back along the line.
				float[] coords = arrowCoords(x2, y2, drawLine.width, drawLine.height, scale, true);
				boolean closed = lineEndings[1] == 2;
				Path p = new Path();
				p.moveTo(coords[0], coords[1]);
				p.lineTo(coords[2], coords[3]);
				p.lineTo(coords[4], coords[5]);
				if (closed)
					p.close();
				RectF rf = new RectF();
				p.computeBounds(rf, true);
				bds = boundsOf(rf.left, rf.top, rf.right, rf.bottom, scale/2.0f);
				s = new PathShape(bds, color.toColor(), scale, p, 2, closed ? 3 : 2, null, null, null);

				if (opacityPercent != 100)
				{
					s.setAlpha((double)opacityPercent/100);
					s.setBlendMode(0);
				}

				segs.addElement(s);
				PdfAnnotation2.PlaceholderShape.fillShapes(segs, bds);
			}
		}

		return segs;
	}
	
	@Override
	protected final void expandBounds(float oldWidth, float newWidth)
	{
		Rect2 ret = normalizeRect(getPageBounds());

		if (statusCode == 11)
		{
			float bs = 4.1666665f*Math.max(newWidth, 1.0f);
			Point2 p1 = getPoint(1), p2 = getPoint(2);
			int w = p2.x - p1.x + 1, h = p2.y - p1.y + 1;

			// Each end contributes bounds only when it has an ending.
			if (lineEndings[0] != 0)
				ret.union(rectFromCoords(arrowCoords(p1.x, p1.y, w, h, bs, false)));

			if (lineEndings[1] != 0)
				ret.union(rectFromCoords(arrowCoords(p2.x, p2.y, w, h, bs, true)));
		}
		
		// Pad the bounds by the stroke width
		int nudge = (int)(4.1666665f * newWidth);
		nudge = nudge/2 + 5;
		ret.x -= nudge;
		ret.y -= nudge;
		ret.width += (2 * nudge);
		ret.height += (2 * nudge);

		super.setRect(ret);
	}

	@Override
	protected final void writeBody(java.io.DataOutputStream out) throws Exception
	{
		super.writeBody(out);

		// A width of 1 is left out of /BS.
		if (borderWidth != 1) {
			out.writeBytes("/BS<<");
			out.writeBytes("/W ");
			out.writeBytes(formatFloatTrimmed(borderWidth, 3));
			out.writeBytes(">>");
		}
		
		Point2 p1, p2;
		
		p1 = getEndpoint(1);
		p2 = getEndpoint(2);

		out.writeBytes("/L[");
		out.writeBytes(formatRatio(p1.x, 4, 100));
		// Byte 32 is the space between the four /L numbers.
		out.writeByte(32);
		out.writeBytes(formatRatio(p1.y, 4, 100));
		out.writeByte(32);
		out.writeBytes(formatRatio(p2.x, 4, 100));
		out.writeByte(32);
		out.writeBytes(formatRatio(p2.y, 4, 100));
		out.writeByte(']');

		if (objectNumber == 5)
		{
			out.writeBytes("/IT/LineArrow");

			out.writeBytes("/LE[");
			// Writes both ends in order; code 0 or any unknown code is written as /None.
			for (int i = 0; i < 2; ++i)
			{
				if (lineEndings[i] == 1)
					out.writeBytes("/OpenArrow");
				else if (lineEndings[i] == 2)
					out.writeBytes("/ClosedArrow");
				else
					out.writeBytes("/None");
			}
			out.writeByte(']');
		}
	}

	@Override
	protected final int mapSubtype2(int subtype)
	{
		return (objectNumber == 5) ? 11 : 10;
	}

	@Override
	public final void setRect(Rect2 r)
	{
		// The endpoints keep r's orientation; only the copy used for bounds is normalized.
		Point2 p1 = setPoint(1, r.x, r.y), p2 = setPoint(2, r.x + r.width, r.y + r.height);
		Rect2 ret = new Rect2(normalizeRect(r));

		if (objectNumber == 5)
		{
			float bs = 4.1666665f*Math.max(borderWidth, 1.0f);
			int w = p2.x - p1.x + 1, h = p2.y - p1.y + 1;

			if (lineEndings[0] != 0)
				ret.union(rectFromCoords(arrowCoords(p1.x, p1.y, w, h, bs, false)));

			if (lineEndings[1] != 0)
				ret.union(rectFromCoords(arrowCoords(p2.x, p2.y, w, h, bs, true)));
		}
		
		// Pad the bounds by the stroke width
		int nudge = (int)(borderWidth * 4.1666665f);
		// The padding follows the same rule as firstRect and expandBounds, here based on
		// borderWidth.
		nudge = nudge/2 + 5;
		ret.x -= nudge;
		ret.y -= nudge;
		ret.width += (2 * nudge);
		ret.height += (2 * nudge);

		super.setRect(ret);
	}

	@Override
	protected final String getSubtypeName()
	{
		return "Line";
	}

	@Override
	protected final String buildContent()
	{
		// Builds a content stream: optional stroke colour (RG), line width (w), the /R0 graphics
		// state when translucent, then the line as moveto (m), lineto (l) and stroke (S).
		StringBuffer buf = new StringBuffer();

		if (color.hasColor())
		{
			buf.append(color.toString());
			buf.append(" RG\n");
		}
		buf.append(borderWidth);
		buf.append(" w\n");
		if (opacityPercent != 100)
			buf.append("/R0 gs\n");

		Point2 p1 = getEndpoint(1);
		Point2 p2 = getEndpoint(2);
		
		buf.append(formatRatio(p1.x, 4, 100));
		buf.append(' ');
		buf.append(formatRatio(p1.y, 4, 100));
		buf.append(" m\n");
		buf.append(formatRatio(p2.x, 4, 100));
		buf.append(' ');
		buf.append(formatRatio(p2.y, 4, 100));
		buf.append(" l\n");
		buf.append("S\n");

		if (objectNumber == 5)
		{
			// Here bs is the raw width, not scaled by 4.1666665, because the endpoints are divided
			// back by 100. Example: endpoints (1000,2000) and (5000,2000) give w 40 and h 0, a
			// horizontal arrow.
			float bs = Math.max(borderWidth, 1.0f);
			float w = (p2.x - p1.x)/100.0f, h = (p2.y - p1.y)/100.0f;

			if (lineEndings[0] != 0)
			{
				// Each arrow is stroked as m to the first barb, then l to the middle point and to
				// the other barb.
				float[] c = arrowCoords(p1.x/100.0f, p1.y/100.0f, w, h, bs, false);
				buf.append(formatFloat(c[0], 4));
				buf.append(' ');
				buf.append(formatFloat(c[1], 4));
				buf.append(" m\n");
				for (int i = 2; i < 6;)
				{
					buf.append(formatFloat(c[i ++], 4));
					buf.append(' ');
					buf.append(formatFloat(c[i ++], 4));
					buf.append(" l\n");
				}
				buf.append("S\n");
			}
			
			if (lineEndings[1] != 0)
			{	
				float[] c = arrowCoords(p2.x/100.0f, p2.y/100.0f, w, h, bs, true);
				buf.append(formatFloat(c[0], 4));
				buf.append(' ');
				buf.append(formatFloat(c[1], 4));
				buf.append(" m\n");
				for (int i = 2; i < 6;)
				{
					buf.append(formatFloat(c[i ++], 4));
					buf.append(' ');
					buf.append(formatFloat(c[i ++], 4));
					buf.append(" l\n");
				}
				buf.append("S\n");
			}
		}

		return buf.toString();
	}

	@Override
	public final boolean isDrawable()
	{
		return true;
	}
}
