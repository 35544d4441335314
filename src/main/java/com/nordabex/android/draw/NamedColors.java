/*
 * Builds a fixed lookup from the 147 lowercase CSS/SVG color names to their RGB values. The map is
 * filled once in the static initializer when the class is loaded, and only then assigned to the
 * public field. Lookups go through HashMap, so they are case-sensitive and callers must lowercase
 * names first. A missing name returns null, not a default color.
 */
package com.nordabex.android.draw;

import java.util.HashMap;
import java.util.Map;

public final class NamedColors {
	/**
	 * Raw Map type: get returns Object, and callers must cast it to Integer before use.
	 */
	public static Map colors;

	static {

		// Filled as a local and published only at the end, so the public field is never seen half
		// populated.
		HashMap<String, Integer> colors = new HashMap<String, Integer>();

		// Values are 0xRRGGBB with the alpha byte zero. Android treats such an int as fully
		// transparent, so an opaque color needs 0xFF000000 ORed in: aliceblue 0xF0F8FF becomes
		// 0xFFF0F8FF.
		colors.put("aliceblue", 0xF0F8FF);
		colors.put("antiquewhite", 0xFAEBD7);
		// aqua and cyan share 0x00FFFF; a lookup under either name returns the same int.
		colors.put("aqua", 0x00FFFF);
		colors.put("aquamarine", 0x7FFFD4);
		colors.put("azure", 0xF0FFFF);
		colors.put("beige", 0xF5F5DC);
		colors.put("bisque", 0xFFE4C4);
		colors.put("black", 0x000000);
		colors.put("blanchedalmond", 0xFFEBCD);
		colors.put("blue", 0x0000FF);
		colors.put("blueviolet", 0x8A2BE2);
		colors.put("brown", 0xA52A2A);
		colors.put("burlywood", 0xDEB887);
		colors.put("cadetblue", 0x5F9EA0);
		colors.put("chartreuse", 0x7FFF00);
		colors.put("chocolate", 0xD2691E);
		colors.put("coral", 0xFF7F50);
		colors.put("cornflowerblue", 0x6495ED);
		colors.put("cornsilk", 0xFFF8DC);
		colors.put("crimson", 0xDC143C);
		colors.put("cyan", 0x00FFFF);
		colors.put("darkblue", 0x00008B);
		colors.put("darkcyan", 0x008B8B);
		colors.put("darkgoldenrod", 0xB8860B);
		// Both gray and grey spellings are listed for each gray shade, with identical values, so
		// either spelling resolves.
		colors.put("darkgray", 0xA9A9A9);
		colors.put("darkgreen", 0x006400);
		colors.put("darkgrey", 0xA9A9A9);
		colors.put("darkkhaki", 0xBDB76B);
		colors.put("darkmagenta", 0x8B008B);
		colors.put("darkolivegreen", 0x556B2F);
		colors.put("darkorange", 0xFF8C00);
		colors.put("darkorchid", 0x9932CC);
		colors.put("darkred", 0x8B0000);
		colors.put("darksalmon", 0xE9967A);
		colors.put("darkseagreen", 0x8FBC8F);
		colors.put("darkslateblue", 0x483D8B);
		colors.put("darkslategray", 0x2F4F4F);
		colors.put("darkslategrey", 0x2F4F4F);
		colors.put("darkturquoise", 0x00CED1);
		colors.put("darkviolet", 0x9400D3);
		colors.put("deeppink", 0xFF1493);
		colors.put("deepskyblue", 0x00BFFF);
		colors.put("dimgray", 0x696969);
		colors.put("dimgrey", 0x696969);
		colors.put("dodgerblue", 0x1E90FF);
		colors.put("firebrick", 0xB22222);
		colors.put("floralwhite", 0xFFFAF0);
		colors.put("forestgreen", 0x228B22);
		// fuchsia and magenta are the same 0xFF00FF, mirroring the aqua/cyan pair.
		colors.put("fuchsia", 0xFF00FF);
		colors.put("gainsboro", 0xDCDCDC);
		colors.put("ghostwhite", 0xF8F8FF);
		colors.put("gold", 0xFFD700);
		colors.put("goldenrod", 0xDAA520);
		colors.put("gray", 0x808080);
		colors.put("green", 0x008000);
		colors.put("greenyellow", 0xADFF2F);
		colors.put("grey", 0x808080);
		colors.put("honeydew", 0xF0FFF0);
		colors.put("hotpink", 0xFF69B4);
		colors.put("indianred", 0xCD5C5C);
		colors.put("indigo", 0x4B0082);
		colors.put("ivory", 0xFFFFF0);
		colors.put("khaki", 0xF0E68C);
		colors.put("lavender", 0xE6E6FA);
		colors.put("lavenderblush", 0xFFF0F5);
		colors.put("lawngreen", 0x7CFC00);
		colors.put("lemonchiffon", 0xFFFACD);
		colors.put("lightblue", 0xADD8E6);
		colors.put("lightcoral", 0xF08080);
		colors.put("lightcyan", 0xE0FFFF);
		colors.put("lightgoldenrodyellow", 0xFAFAD2);
		colors.put("lightgray", 0xD3D3D3);
		colors.put("lightgreen", 0x90EE90);
		colors.put("lightgrey", 0xD3D3D3);
		colors.put("lightpink", 0xFFB6C1);
		colors.put("lightsalmon", 0xFFA07A);
		colors.put("lightseagreen", 0x20B2AA);
		colors.put("lightskyblue", 0x87CEFA);
		colors.put("lightslategray", 0x778899);
		colors.put("lightslategrey", 0x778899);
		colors.put("lightsteelblue", 0xB0C4DE);
		colors.put("lightyellow", 0xFFFFE0);
		colors.put("lime", 0x00FF00);
		colors.put("limegreen", 0x32CD32);
		colors.put("linen", 0xFAF0E6);
		colors.put("magenta", 0xFF00FF);
		colors.put("maroon", 0x800000);
		colors.put("mediumaquamarine", 0x66CDAA);
		colors.put("mediumblue", 0x0000CD);
		colors.put("mediumorchid", 0xBA55D3);
		colors.put("mediumpurple", 0x9370DB);
		colors.put("mediumseagreen", 0x3CB371);
		colors.put("mediumslateblue", 0x7B68EE);
		colors.put("mediumspringgreen", 0x00FA9A);
		colors.put("mediumturquoise", 0x48D1CC);
		colors.put("mediumvioletred", 0xC71585);
		colors.put("midnightblue", 0x191970);
		colors.put("mintcream", 0xF5FFFA);
		colors.put("mistyrose", 0xFFE4E1);
		colors.put("moccasin", 0xFFE4B5);
		colors.put("navajowhite", 0xFFDEAD);
		colors.put("navy", 0x000080);
		colors.put("oldlace", 0xFDF5E6);
		colors.put("olive", 0x808000);
		colors.put("olivedrab", 0x6B8E23);
		colors.put("orange", 0xFFA500);
		colors.put("orangered", 0xFF4500);
		colors.put("orchid", 0xDA70D6);
		colors.put("palegoldenrod", 0xEEE8AA);
		colors.put("palegreen", 0x98FB98);
		colors.put("paleturquoise", 0xAFEEEE);
		colors.put("palevioletred", 0xDB7093);
		colors.put("papayawhip", 0xFFEFD5);
		colors.put("peachpuff", 0xFFDAB9);
		colors.put("peru", 0xCD853F);
		colors.put("pink", 0xFFC0CB);
		colors.put("plum", 0xDDA0DD);
		colors.put("powderblue", 0xB0E0E6);
		colors.put("purple", 0x800080);
		// Red is pure 0xFF0000; its opaque Android form is 0xFFFF0000.
		colors.put("red", 0xFF0000);
		colors.put("rosybrown", 0xBC8F8F);
		colors.put("royalblue", 0x4169E1);
		colors.put("saddlebrown", 0x8B4513);
		colors.put("salmon", 0xFA8072);
		colors.put("sandybrown", 0xF4A460);
		colors.put("seagreen", 0x2E8B57);
		colors.put("seashell", 0xFFF5EE);
		colors.put("sienna", 0xA0522D);
		colors.put("silver", 0xC0C0C0);
		colors.put("skyblue", 0x87CEEB);
		colors.put("slateblue", 0x6A5ACD);
		colors.put("slategray", 0x708090);
		colors.put("slategrey", 0x708090);
		colors.put("snow", 0xFFFAFA);
		colors.put("springgreen", 0x00FF7F);
		colors.put("steelblue", 0x4682B4);
		colors.put("tan", 0xD2B48C);
		colors.put("teal", 0x008080);
		colors.put("thistle", 0xD8BFD8);
		colors.put("tomato", 0xFF6347);
		colors.put("turquoise", 0x40E0D0);
		colors.put("violet", 0xEE82EE);
		colors.put("wheat", 0xF5DEB3);
		colors.put("white", 0xFFFFFF);
		colors.put("whitesmoke", 0xF5F5F5);
		colors.put("yellow", 0xFFFF00);
		colors.put("yellowgreen", 0x9ACD32);

		// Assigned after every put, once per class load; the field stays mutable and shared by all
		// callers.
		NamedColors.colors = colors;
	}

}
