/*
 * Builds and caches fonts for form-field text, either from a base-font name or from an existing
 * PDF font, and answers metric and width questions through the cached entry. Both constructors end
 * in registerFont, which hashes the font's properties into a key and reuses or creates a PageInfo
 * in the PageLoader cache, so equal setups share one entry. prepareFont chooses a render mode and,
 * for Type 1 programs, maps the 256 codes to glyph indices. StandardFont maps short names such as
 * "Helv" to standard base-font names and supplies a differences string that parseDifferences turns
 * into a PDF array.
 */
package com.nordabex.android.reader.annotation;

import com.nordabex.android.reader.config.FontMetrics;
import com.nordabex.android.reader.pdf.FontEncoding;
import com.nordabex.android.reader.pdf.PageLoader;
import com.nordabex.android.reader.pdf.PdfAction2;
import com.nordabex.android.reader.pdf.PdfArray;
import com.nordabex.android.reader.pdf.PdfDictionary;
import com.nordabex.android.reader.pdf.PdfFont;
import com.nordabex.android.reader.pdf.PdfValue;
import com.nordabex.android.reader.pdf.ObjectRef;
import com.nordabex.android.reader.pdf.Type1Font;
import com.nordabex.android.reader.render.PageInfo;

// 这个类用于注册字体

public class PdfFont2 {

	/**
	 * Short or full font name; StandardFont resolves it through its abbreviation table.
	 */
	protected String baseName;
	public float size;
	private int flags;
	private PageLoader cache;
	private float avgWidth;
	/**
	 * Shared cache entry whose settings and widthPx back every metric method here; it is set only
	 * by registerFont.
	 */
	public PageInfo cacheEntry;// 这个字段非常重要,这是注册这字体很关键的环节.

	@SuppressWarnings({ "unchecked" })
	PdfFont2(String baseName, float size, int flags, PageLoader cache) {
		this.baseName = baseName;
		this.size = size;
		this.flags = flags;
		this.cache = cache;

		// The name-built path assembles a Type 1 font dictionary in memory with /Type, /Subtype,
		// /BaseFont, /Name and, when differences exist, an /Encoding dictionary.
		String iref = "/" + baseName;
		PdfDictionary fonts = new PdfDictionary(null);
		PdfValue val = new PdfValue();
		val.type = 5;
		val.objectValue = "/Font";
		fonts.putValue("/Type", val);
		val.objectValue = "/Type1";// 所有的类型都当做Type1处理 暂时吧
		fonts.putValue("/Subtype", val);
		val.objectValue = '/' + getBaseFont();
		fonts.putValue("/BaseFont", val);
		val.objectValue = "/" + baseName;
		fonts.putValue("/Name", val);
		String encodingName = encodingName();
		// Skipped for Symb and ZaDb in StandardFont and for the plain class, so those fonts get no
		// /Encoding entry.
		if (encodingName != null) {
			PdfDictionary encoding = new PdfDictionary(null);
			val.objectValue = "/Encoding";
			encoding.putValue("/Type", val);
			val.type = 7;
			val.objectValue = parseDifferences(encodingName);
			encoding.putValue("/Differences", val);
			val.type = 8;
			val.objectValue = encoding;
			fonts.putValue("/Encoding", val);
		}
		PdfFont dummyFont = PdfFont.create(null, iref, null, fonts);
		prepareFont(dummyFont);// 这里 这三句非常重要 决定字体是否能正确注册
		registerFont(dummyFont);
	}

	/**
	 * Equal names, font data, size, flags and encoding give the same key and thus the same shared
	 * entry.
	 */
	private void registerFont(PdfFont dummyFont) {
		int key;
		PageInfo oldView;
		// Scales and rounds the size; for size 12, 0.5 + 50.0 truncates to 50.
		int intSize = (int) (0.5F + 4.1666665F * size);
		key = dummyFont.fontName.hashCode() + 0x20F;
		key = key * 31 + dummyFont.getBaseFont().hashCode();
		key = key * 31 + dummyFont.getFontType();
		key = key * 31 + dummyFont.getLoadMode();
		key = key * 31 + dummyFont.getFlags();
		key = key * 31 + intSize;
		key = key * 31 + flags;
		String name = encodingName();
		if (name != null) {
			key = key * 31 + name.hashCode();
		}
		// The first request creates and stores the entry; later equal requests reuse it.
		oldView = cache.getPageView(key);// 如果是空的,那么就新建
		if (oldView == null) {
			PageInfo newView = new PageInfo(intSize, flags, true, false, 0,
					0, 100, 0, 0, 0x64, 0, dummyFont, key);

			cache.putPageView(key, newView);
			cacheEntry = newView;
		} else {
			cacheEntry = oldView;
		}

	}

	@SuppressWarnings("unchecked")
	PdfFont2(PdfFont font, float size, int flags, PageLoader cache) {
		font.getOriginalName();
		this.baseName = font.fontName;
		this.avgWidth = font.getMissingWidth() / 1000;
		this.size = size;
		this.flags = flags;
		this.cache = cache;

		registerFont(font);
	}

	/**
	 * Returns null when the reference does not resolve to a dictionary; otherwise the font is
	 * created under "/" + name and prepared.
	 */
	static PdfFont readFont(PdfAction2 doc, ObjectRef iref, String name) {
		PdfDictionary fontDict;
		String newName = "/" + name;
		Object dictObj = doc.getObject(iref);
		PdfFont font;
		if ((dictObj instanceof PdfDictionary)) {
			fontDict = (PdfDictionary) dictObj;
			font = PdfFont.create(doc, newName, iref, fontDict);
			prepareFont(font);
			return font;
		}
		return null;
	}

	/**
	 * Splits a differences string into integer codes and slash names; "24/breve/caron
	 * 39/quotesingle" yields 24, "/breve", "/caron", 39, "/quotesingle". The text must start with
	 * a code, since the first code is read from the start up to the first slash.
	 */
	private static PdfArray parseDifferences(String differences) {
		PdfArray array = new PdfArray(null);
		// Assume there's something before
		int ptr = differences.indexOf('/');
		int nextSlash = differences.indexOf('/', ptr + 1);
		int nextSpace = -1;
		while (ptr < differences.length()) {
			// While before the next space, the pointer is on a name, which ends at the next slash
			// or space, whichever comes first.
			if (ptr < nextSpace) {
				if (nextSlash < nextSpace) {
					array.add(differences.substring(ptr, nextSlash));
				} else {
					array.add(differences.substring(ptr, nextSpace));
				}
				ptr = nextSlash;
				nextSlash = differences.indexOf('/', ptr + 1);
				if (nextSlash == -1) {
					nextSlash = differences.length();
				}
			} else {
				// Otherwise the text between the last space and the pointer is a code; a missing
				// further space becomes MAX_VALUE, so the remaining text is read as names.
				int code = Integer.parseInt(differences.substring(nextSpace + 1,
						ptr));
				array.add(code);
				nextSpace = differences.indexOf(' ', ptr);
				if (nextSpace == -1) {
					nextSpace = Integer.MAX_VALUE;
				}
			}
		}
		return array;
	}

	/**
	 * Starts in render mode 4 and switches to 2 only when a Type 1 program maps every needed
	 * glyph.
	 */
	private static void prepareFont(PdfFont dummyFont) {
		dummyFont.setRenderMode(4);
		if (dummyFont.type1Program != null) {
			String[] encoding = ((Type1Font) dummyFont).getEncodingNames();
			dummyFont.fontProgram = dummyFont.type1Program;
			dummyFont.glyphPaths = dummyFont.type1Program.glyphPaths;
			dummyFont.glyphUsable = dummyFont.type1Program.glyphUsable;
			dummyFont.unitHeight = dummyFont.type1Program.unitHeight;
			dummyFont.codeToGlyph = new int[256];
			FontMetrics metrics = (FontMetrics) dummyFont.fontProgram;
			// Symbolic fonts must use the encoding defined in the PDF file.
			boolean usePdfEncoding = ((Type1Font) dummyFont).isSymbolic();
			boolean resolved = true;
			for (int i = 0; i < 256; i++) {
				String name = encoding[i];
				if (name == null) {
					continue;
				}
				dummyFont.codeToGlyph[i] = metrics.getGlyphIndex(name);
				if (dummyFont.codeToGlyph[i] == 0) {
					// Fallback glyph names are tried before a code is treated as unresolved.
					if (name.equals("mu")) {
						dummyFont.codeToGlyph[i] = metrics.getGlyphIndex("mu1");
					} else if (name.equals("Omega")) {
						dummyFont.codeToGlyph[i] = metrics.getGlyphIndex("Ohm");
					} else if (name.equals(".notdef")) {
						// No character
					} else if (usePdfEncoding) {
						resolved = false;
					}
				}
			}
			if (resolved) {
				dummyFont.setRenderMode(2);
			} else {
				// Some glyphs are missing from the font program, so it
				// can't be used
				dummyFont.setRenderMode(4);
				dummyFont.codeToGlyph = null;
				dummyFont.type1Program = null;
			}
		}
		// Type 5 fonts take mode 3 with a unit height from the bounding box; bbox
		// [0,-200,1000,800] gives 1000, and an empty box falls back to 1/matrix[3], then 1.
		if (dummyFont.getFontType() == 5) {
			dummyFont.setRenderMode(3);
			// The font matrix scales glyphs to text space, but the font size
			// needs to convert from text space to pixels. Calculate a unit
			// height as the font size differs from the font matrix when the
			// bounding box is used.
			float[] matrix = dummyFont.getFontMatrix();
			float[] bbox = dummyFont.getFontBBox();
			dummyFont.unitHeight = bbox[3] - bbox[1];
			if (dummyFont.unitHeight <= 0) {
				if (matrix[3] > 0) {
					dummyFont.unitHeight = 1 / matrix[3];
				} else {
					dummyFont.unitHeight = 1;
				}
			}
		}
	}

	/**
	 * Computed once and cached: the missing width, else the mean of the mean and maximum raw
	 * widths, e.g. [200,400,600] gives (600+400)/2 = 500, else a share of widthPx.
	 */
	final float averageWidth(float[] rawWidths) {
		if (avgWidth == 0) {
			avgWidth = cacheEntry.settings.getMissingWidth() / 1000;
			if (avgWidth == 0) {
				// Calculate the average width so we can use it as a missing
				// value later.
				float totalWidth = 0;
				float maxWidth = 0;
				for (int i = 0, count = rawWidths.length; i < count; i++) {
					totalWidth += rawWidths[i];
					if (maxWidth < rawWidths[i]) {
						maxWidth = rawWidths[i];
					}
				}
				avgWidth = (maxWidth + totalWidth / rawWidths.length) / 2;
				if (avgWidth == 0) {
					// Made up for fonts with no width so they're kind of
					// usable
					avgWidth = cacheEntry.widthPx * 3 / 5;
				}
			}
		}
		return avgWidth;
	}

	/**
	 * Falls back from the ascent to the bbox top to 1000, then scales with rounding; ascent 718
	 * and widthPx 50 give (35900+500)/1000 = 36.
	 */
	final int getAscent() {
		int ascent = cacheEntry.settings.getAscent();
		if (ascent == 0) {
			ascent = (int) cacheEntry.settings.getFontBBox()[3];
			if (ascent == 0) {
				ascent = 1000;
			}
		}
		return (ascent * cacheEntry.widthPx + 500) / 1000;
	}

	String encodingName() {
		return null;
	}

	/**
	 * Only characters above 0xFF are remapped through the ToUnicode encoding; codes up to 0xFF
	 * pass through unchanged.
	 */
	final char[] mapChars(String text, boolean symbolic) {
		char[] charCodes = text.toCharArray();
		int tLength = text.length();
		FontEncoding encoding = cacheEntry.settings.getToUnicode();
		for (int i = 0; i < tLength; i++) {
			if (charCodes[i] > 0xFF) {
				charCodes[i] = (char) encoding.mapChar(charCodes[i]);
			}
		}
		return charCodes;
	}

	final float[] charWidths(char[] text, int start, int length) {
		float[] widths = new float[length];
		cacheEntry.settings.layoutText(text, start, start + length, cacheEntry.widthPx,
				widths);
		return widths;
	}

	String getBaseFont() {
		return baseName;
	}

	final String getFontName() {
		return baseName;
	}

	static final class StandardFont extends PdfFont2 {
		private static String[] baseFontNames = { "Courier", "Courier-Bold",
				"Courier-Oblique", "Courier-BoldOblique", "Helvetica",
				"Helvetica-Bold", "Helvetica-Oblique", "Helvetica-BoldOblique",
				"Times-Roman", "Times-Bold", "Times-Italic", "Times-BoldItalic",
				"Symbol", "ZapfDingbats" };
		public static String[] abbreviations = { "Cour", "CoBl", "CoOb", "CoBO",
				"Helv", "HeBl", "HeOb", "HeBO", "Times", "TiBl", "TiIt", "TiBI",
				"Symb", "ZaDb" };
		private static String winAnsiDifferences = "24/breve/caron/circumflex/dotaccent"
				+ "/hungarumlaut/ogonek/ring/tilde"
				+ " 39/quotesingle 96/grave"
				+ " 128/bullet/dagger/daggerdbl/ellipsis/emdash/endash/florin/fraction/guilsinglleft/guilsinglright/minus/perthousand/quotedblbase/quotedblleft/quotedblright/quoteleft/quoteright/quotesinglbase/trademark/fi/fl/Lslash/OE/Scaron/Ydieresis/Zcaron/dotlessi/lslash/oe/scaron/zcaron"
				+ " 160/Euro 164/currency 166/brokenbar 168/dieresis/copyright/ordfeminine 172/logicalnot/.notdef/registered/macron/degree/plusminus/twosuperior/threesuperior/acute/mu 183/periodcentered/cedilla/onesuperior/ordmasculine 188/onequarter/onehalf/threequarters 192/Agrave/Aacute/Acircumflex/Atilde/Adieresis/Aring/AE/Ccedilla/Egrave/Eacute/Ecircumflex/Edieresis/Igrave/Iacute/Icircumflex/Idieresis/Eth/Ntilde/Ograve/Oacute/Ocircumflex/Otilde/Odieresis/multiply/Oslash/Ugrave/Uacute/Ucircumflex/Udieresis/Yacute/Thorn/germandbls/agrave/aacute/acircumflex/atilde/adieresis/aring/ae/ccedilla/egrave/eacute/ecircumflex/edieresis/igrave/iacute/icircumflex/idieresis/eth/ntilde/ograve/oacute/ocircumflex/otilde/odieresis/divide/oslash/ugrave/uacute/ucircumflex/udieresis/yacute/thorn/ydieresis";

		StandardFont(PdfFont baseFont, float size, int flags, PageLoader cache) {
			super(baseFont, size, flags, cache);
		}

		StandardFont(String baseName, float size, int flags, PageLoader cache) {
			super(baseName, size, flags, cache);
		}

		/**
		 * Looks in abbreviations first, then full names; "HeBl" and "Helvetica-Bold" both give 5,
		 * and an unknown name gives -1.
		 */
		static int parseDifferences(String abbr) {
			int index = 0;
			for (String test : abbreviations) {
				if (test.equals(abbr)) {
					return index;
				}
				index += 1;
			}
			index = 0;
			for (String test : baseFontNames) {
				if (test.equals(abbr)) {
					return index;
				}
				index += 1;
			}
			return -1;
		}

		@Override
		final String encodingName() {
			if (baseName.equals("Symb") || baseName.equals("ZaDb")) {
				return null;
			} else {
				return winAnsiDifferences;
			}
		}

		@Override
		final String getBaseFont() {
			int index = 0;
			for (String test : abbreviations) {
				if (test.equals(baseName)) {
					return baseFontNames[index];
				}
				index += 1;
			}
			// An unknown abbreviation falls back to index 4, "Helvetica".
			return baseFontNames[4];
		}
	}
}
