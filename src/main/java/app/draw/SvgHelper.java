package app.draw;

import java.util.Locale;

/**
 * Writes what is drawn on a board as the SVG text the other side's SvgParser reads: the page
 * position (scrollX, scrollY in 1024 x 768 page units) and the time in seconds go on the svg
 * element, the drawing inside it.
 */
public class SvgHelper {

	public static String getSvg(EditablePath path, float scrollX, float scrollY) {
		String cap = EditablePath.capNames[path.capIndex];
		return open(scrollX, scrollY) + "<" + (path.eraseFlag == 1 ? "eraser" : "path")
				+ " d=\"" + path.getPath().trim() + "\""
				+ (path.dashString != null ? " stroke-dasharray=\"" + path.dashString + "\"" : "")
				+ " style=\"fill:" + hex(path.color) + ";fill-opacity:" + opacity(path.color)
				+ ";stroke:" + hex(path.strokeColor) + ";stroke-opacity:" + opacity(path.strokeColor)
				+ ";stroke-width:" + path.strokeWidth + ";stroke-linecap:" + cap + "\"/></svg>";
	}

	public static String getBitmapSvg(float scrollX, float scrollY, float x, float y, int width, int height,
			String url) {
		return open(scrollX, scrollY) + "<image x=\"" + x + "\" y=\"" + y + "\" width=\"" + width
				+ "\" height=\"" + height + "\">" + url.replace("&", "&amp;") + "</image></svg>";
	}

	private static String open(float scrollX, float scrollY) {
		return String.format(Locale.ENGLISH, "<svg x=\"%s\" y=\"%s\" timestamp=\"%.3f\">", scrollX, scrollY,
				System.currentTimeMillis() / 1000.0);
	}

	private static String hex(int color) {
		return String.format("#%06x", color & 0xFFFFFF);
	}

	private static String opacity(int color) {
		return String.valueOf((color >>> 24) / 255f);
	}
}
