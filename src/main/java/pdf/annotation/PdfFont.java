/*
 * Wraps a font at one size and color for measuring and encoding field text. A font comes either
 * from a loaded BaseFont or from a resource name. In the second case a Type1 font dictionary is
 * built in memory, with a Differences encoding for most standard fonts, then turned into a
 * BaseFont and encoded. Both paths end in initCache, which looks up or registers a shared FontKey
 * in the renderer under a hash of font properties, size index and color. Measuring methods work
 * through appearance.font and appearance.index. The factories pick StandardFont when the name
 * matches one of the 14 standard long or short names.
 */
package pdf.annotation;

import app.settings.GlyphTable;
import app.text.BaseFont;
import app.text.ToUnicodeCMap;
import app.text.CMapId;
import app.text.EncodedFont;
import app.text.PdfAction;
import app.text.PdfArray;
import app.text.PdfDictionary;
import app.text.PdfRenderer;
import app.text.PdfTypedValue;
import app.text2.FontKey;

public class PdfFont {
	public FontKey appearance;        // Cached font entry for this size and color
	protected String name;			      	// Base name of the font	
	protected String fontCode;			    // Resource name of the font dictionary
	/**
	 * Zero means not yet known; getAverageWidth fills it in lazily.
	 */
	protected float avgWidth;
	public float size;
	public int color;
	protected PdfRenderer pdfRender;

	PdfFont(BaseFont font, float size, int aColor, PdfRenderer pdfRender) {
		this.name = font.getFullName();
		fontCode = font.resourceName;
		// Starts from the font's missing width scaled from 1000 units. Zero leaves the work to
		// getAverageWidth.
		avgWidth = font.getMissingWidth()/1000;
		this.size = size;
		color = aColor;
		this.pdfRender = pdfRender;
		initCache(font);
	}

	PdfFont(String name, float size, int aColor, PdfRenderer pdfRender) {
		// name stays null on this path. initStandardFont calls overridable getters, which in
		// StandardFont only read static tables and fontCode, so fontCode must be set before it.
		fontCode = name;
		this.size = size;
		color = aColor;
		this.pdfRender = pdfRender;
		initStandardFont();
	}

	/**
	 * Mixes font identity, type, load state and flags with the size index and color using
	 * multiplier 31. The Differences string is included so that fonts with and without the custom
	 * encoding get separate cache entries.
	 */
	private int computeHash(BaseFont font, int fontSize, int fontColor) {
		int result = 17;
		result = 31 * result + font.resourceName.hashCode();
		result = 31 * result + font.getName().hashCode();
		result = 31 * result + font.getType();
		result = 31 * result + font.getLoadState();
		result = 31 * result + font.getFlags();

		result = 31 * result + fontSize;
		result = 31 * result + fontColor;

		String diffStr = getDifferences();
		if(diffStr != null)
			result = 31 * result + diffStr.hashCode();

		return result;
	}

	static PdfFont fromFontObject(BaseFont font, float fSize, int aColor, PdfRenderer pdfRender) {
		// Resource names matching a standard short or long name get a StandardFont, so they also
		// get the Differences encoding.
		int stdFontIndex = StandardFont.indexOfStandardFont(font.resourceName);
		return stdFontIndex == -1 ? new PdfFont(font, fSize, aColor, pdfRender) : new StandardFont(font, fSize, aColor, pdfRender);
	}

	static PdfFont fromName(String fontName, float fSize, int aColor, PdfRenderer pdfRender) {
		int stdFontIndex = StandardFont.indexOfStandardFont(fontName);
		// A long name is normalized to its short code by the shared index; for example Helvetica
		// gives index 4 and so Helv. This way fontCode always holds a short name for standard
		// fonts built from a name.
		return stdFontIndex == -1 ? new PdfFont(fontName, fSize, aColor, pdfRender) :
			   new StandardFont(StandardFont.shortNames[stdFontIndex], fSize, aColor, pdfRender);
	}

	static BaseFont loadFont(PdfAction action, CMapId attrsRef, String fontCode) {
		// Returns null when the referenced object is not a dictionary; otherwise the created font
		// is encoded before it is returned.
		Object fontObj = action.getObject(attrsRef);
		BaseFont font = null;
		if (fontObj instanceof PdfDictionary) {
			PdfDictionary fontDict = (PdfDictionary)fontObj;
			font = BaseFont.create(action, "/" + fontCode, attrsRef, fontDict);
			initEncoding(font);
		}
		return font;
	}

	/**
	 * Starts at load state 4. When there is an embedded program, it adopts it and builds a
	 * 256-entry code-to-glyph table from the glyph names. The state becomes 2 when every name
	 * resolves or the encoding is not strict; otherwise the table and program are dropped and the
	 * state stays 4.
	 */
	private static void initEncoding(BaseFont font) {
		font.setLoadState(4);
		if (font.builtinProgram != null) { // Make glyph program
			String[] charNames = ((EncodedFont)font).getGlyphNames();
			font.program = font.builtinProgram;
			font.glyphPaths = font.builtinProgram.glyphPaths;
			font.glyphUsed = font.builtinProgram.glyphFlags;
			font.scale = font.builtinProgram.stemWidth;
			font.charCodeToGlyph = new int[256];
			GlyphTable targetFnt = (GlyphTable)font.program;

			boolean strictMapping = ((EncodedFont)font).isStrictEncoding();

			boolean supportsDifferences = true;
			for (int cc = 0; cc < 256; cc++) {
				String glyphName = charNames[cc];
				if (glyphName != null) {
					font.charCodeToGlyph[cc] = targetFnt.getGlyphIndex(glyphName);
					// Index 0 means the name was not found. mu and Omega retry under other names,
					// .notdef is accepted as 0, and any other miss under a strict encoding rejects
					// the whole table.
					if (font.charCodeToGlyph[cc] == 0) {
						if (glyphName.equals("mu")) font.charCodeToGlyph[cc] = targetFnt.getGlyphIndex("mu1");
						else if (glyphName.equals("Omega")) font.charCodeToGlyph[cc] = targetFnt.getGlyphIndex("Ohm");
						else if (glyphName.equals(".notdef")) font.charCodeToGlyph[cc] =  0;
						else if (strictMapping)
							supportsDifferences = false;
					}
				}
			}
			if (supportsDifferences) font.setLoadState(2);
			else {
				font.setLoadState(4);
				font.charCodeToGlyph = null;
				font.builtinProgram = null;
			}
		}
		// Type 5 fonts then get load state 3 and a scale, even if the block above ran.
		if (font.getType() == 5) {
			font.setLoadState(3);
			float[] matrix = font.getFontMatrix();
			float[] bb = font.getFontBBox();
			// The scale is the height of the bounding box. For an empty or inverted box it falls
			// back to the reciprocal of the matrix's vertical scale, so 0.001 gives 1000, and
			// otherwise to 1.
			font.scale = bb[3] - bb[1];
			if(font.scale <= 0){
				if(matrix[3] > 0)
					font.scale = 1/matrix[3];
				else
					font.scale = 1;
			}
		}
	}

	private void initCache(BaseFont font) {
		// The size index is the point size times 25/6, rounded; size 12 gives about 50.5,
		// truncated to 50.
		int index = (int)(0.5f + 4.1666665f * size);
		int hash = computeHash(font, index, color);
		// Fonts with equal hashes share one FontKey through the renderer, so the same font, size
		// index and color reuse one cached entry.
		appearance = pdfRender.getPageView(hash);
		if (appearance == null) {
			appearance = new FontKey(index, color, true,false, 0, 0.f, 100, 0, 0, 100, 0, font, hash);
			pdfRender.addPageView(hash, appearance);
		}
	}

	/**
	 * Builds a Type1 font dictionary with BaseFont and Name entries. When getDifferences is not
	 * null, it adds an Encoding dictionary whose Differences array comes from parseDifferences.
	 */
	private PdfDictionary buildFontDict() {
		PdfDictionary dict = new PdfDictionary(null);
		PdfTypedValue val = new PdfTypedValue();

		val.type = 5;
		val.obj = "/Font";
		dict.add("/Type", val);
		val.obj = "/Type1";
		dict.add("/Subtype", val);
		val.obj = "/" + getBaseFontName();
		dict.add("/BaseFont", val);
		val.obj = "/" + getFontName();
		dict.add("/Name", val);

		String diffStr = getDifferences();
		if (diffStr != null) {
			PdfDictionary encoding = new PdfDictionary(null);
			val.obj = "/Encoding";
			encoding.add("/Type", val);

			val.type = 7;
			val.obj = parseDifferences(diffStr);
			encoding.add("/Differences", val);

			val.type = 8;
			val.obj = encoding;
			dict.add("/Encoding", val);
		}
		return dict;
	}

	private void initStandardFont() {
		// No action or reference is passed; the in-memory dictionary is encoded and cached the
		// same way as a loaded font.
		BaseFont stdFont = BaseFont.create(null, "/" + getFontName(), null, buildFontDict());
		initEncoding(stdFont);
		initCache(stdFont);
	}

	char mapChar(char aChar) {
		return (char)appearance.font.getToUnicode().unicodeToCode(aChar);
	}

	/**
	 * Turns a spec such as "24/breve/caron 39/quotesingle" into 24, /breve, /caron, 39,
	 * /quotesingle. nPrevIdx marks the space that ends the current run. Names are cut between
	 * consecutive slashes up to that space, and the number after the space is parsed once nIndx1
	 * passes it. The input must start with a number followed by a slash.
	 */
	PdfArray parseDifferences(String aDiffs) {
		PdfArray diffs = new PdfArray(null);
		int nIndx1 = aDiffs.indexOf('/');
		int nIndx2 = aDiffs.indexOf('/', nIndx1 + 1);
		int nPrevIdx = -1;
		while (nIndx1 < aDiffs.length()) {
			if (nIndx1 < nPrevIdx) {
				if(nIndx2 < nPrevIdx)
					diffs.add(aDiffs.substring(nIndx1, nIndx2));
				else
					diffs.add(aDiffs.substring(nIndx1, nPrevIdx));
				
				int nNext = aDiffs.indexOf('/', nIndx2 + 1);
				nIndx1 = nIndx2;
				if (nNext == -1)
					nIndx2 = aDiffs.length();
				else
					nIndx2 = nNext;
			} else {
				diffs.add(Integer.parseInt(aDiffs.substring(nPrevIdx + 1, nIndx1)));
				nPrevIdx = aDiffs.indexOf(' ', nIndx1);
				// With no space left, the run extends to the end of the string, and the loop stops
				// once nIndx1 reaches the length.
				if (nPrevIdx == -1) nPrevIdx = Integer.MAX_VALUE;
			}
		}
		return diffs;
	}

	FontKey getCache() {
		return appearance;
	}

	char[] encodeText(String aText, boolean bStringForWidth) {
		char charTemp[] = aText.toCharArray();
		char[] charArray = charTemp;
		int numChars = aText.length();
		// Works on a fresh array from toCharArray, so aText itself is untouched.
		ToUnicodeCMap cache = appearance.font.getToUnicode();
		for (int i = 0; i < numChars; i++)
			if (charArray[i] > 0xFF) {
				int nextChar = cache.unicodeToCode(charArray[i]);
				if (nextChar != 0 || bStringForWidth) charArray[i] = (char)nextChar;
				else charArray[i] = (char)0xA4;
			}
		return charArray;
	}

	float[] getWidths(char[] charArray,int lower,int upper) {
		// The array is sized by upper, not by upper minus lower. With lower 0, as measureWidth
		// passes it, that is one slot per character.
		float[] charWidths = new float[upper];
		appearance.font.layoutChars(charArray, lower, upper, appearance.index, charWidths);
		return charWidths;
	}

	int computeLeading(int fontSize) {
		// The sum is truncated after dividing by 100, so results are small integers; size 48 gives
		// about 249.99/100, which truncates to 2. For size 0 it is 1.2 times the em size, so em 50
		// gives 60.
		if (fontSize != 0)
			return (int)((50.0f + 4.1666665f * fontSize) / 100.0f);
		else
			return getEmSize() * 12 / 10;
	}

	float measureWidth(String aText) {
		// Uses the measuring encoding, so unmapped characters are measured as code 0 instead of
		// 0xA4.
		char[] chars = encodeText(aText, true);
		float[] widths = getWidths(chars, 0, chars.length);
		float result = 0;
		for (float w : widths) result += w;
		return result;
	}

	float getAverageWidth(float[] widths) {
		/**
		 * If not set, compute the average width and put it in the member.
		 * This usually only needs to be done once.  Not synchronized,
		 * so there may be multiple threads in this blocked at once,
		 * but they will all compute the same value and the last one to
		 * finish will store the cached value.  There may be some
		 * redundancy, but it would be a very rare case.
		 */
		if (avgWidth == 0) {
			avgWidth = appearance.font.getMissingWidth()/1000;
			if(avgWidth == 0) {
				int numChars = widths.length;
				float fMaxWidth = 0;
				float fWidthsSum = 0; 
				for(int i=0; i<numChars; i++) {
					fWidthsSum += widths[i];
					if(fMaxWidth < widths[i]) fMaxWidth = widths[i];
				}
				// Averages the mean and the maximum of the given widths; widths 2, 4 and 6 give (4
				// + 6) / 2 = 5.
				avgWidth = ((fWidthsSum / numChars) + fMaxWidth)/2.0f; 
				// This uses integer arithmetic: index 50 gives 3 * 50 / 5 = 30.
				if (avgWidth == 0) avgWidth = 3 * appearance.index / 5;		// Default value if anything else fails
			}
		}
		return avgWidth;
	}

	int getEmSize() {
		return appearance.index;
	}

	// Return differences encoding. Used by standard fonts only
	String getDifferences() {
		return null;
	}

	String getBaseFontName() {
		return fontCode;
	}

	String getFontName() {
		return fontCode;
	}

	/**
	 * Takes the ascent in 1000-unit glyph space, falling back to the top of the bounding box and
	 * then to 1000. It scales this by the size index with rounding: ascent 800 at index 50 gives
	 * (40000 + 500) / 1000 = 40.
	 */
	int getBoundingHeight() {
		int fontHeight = appearance.font.getAscent();
		if(fontHeight == 0){
			float[] bb = appearance.font.getFontBBox();
			fontHeight = (int)bb[3];
			if (fontHeight == 0) fontHeight = 1000;
		}
		return (fontHeight * appearance.index + 500) / 1000;
	}

	int getFontHeight() {
		return appearance.index;
	}

	/**
	 * The two name tables are parallel: one index gives the long and the short name of the same
	 * standard font.
	 */
	static class StandardFont extends PdfFont {
		private static String[] standardFontNames = {
				"Courier", "Courier-Bold", "Courier-Oblique", "Courier-BoldOblique",
				"Helvetica", "Helvetica-Bold", "Helvetica-Oblique", "Helvetica-BoldOblique",
				"Times-Roman", "Times-Bold", "Times-Italic", "Times-BoldItalic",
				"Symbol", "ZapfDingbats" };

		public static String[] shortNames = {
				"Cour", "CoBl", "CoOb", "CoBO",
				"Helv", "HeBl", "HeOb", "HeBO",
				"Times", "TiBl", "TiIt", "TiBI",
				"Symb", "ZaDb" };

		/**
		 * Read by parseDifferences: each space-separated run is a starting code followed by glyph
		 * names for consecutive codes.
		 */
		private static String encodingDiffSpec =
				"24/breve/caron/circumflex/dotaccent/hungarumlaut/ogonek/ring/tilde" +
				" 39/quotesingle" +
				" 96/grave" +
				" 128/bullet/dagger/daggerdbl/ellipsis/emdash/endash/florin/fraction/guilsinglleft/guilsinglright/" +
				"minus/perthousand/quotedblbase/quotedblleft/quotedblright/quoteleft/quoteright/quotesinglbase/trademark/" +
				"fi/fl/Lslash/OE/Scaron/Ydieresis/Zcaron/dotlessi/lslash/oe/scaron/zcaron" +
				" 160/Euro" +
				" 164/currency" +
				" 166/brokenbar" +
				" 168/dieresis/copyright/ordfeminine" +
				" 172/logicalnot/.notdef/registered/macron/degree/plusminus/twosuperior/threesuperior/acute/mu" +
				" 183/periodcentered/cedilla/onesuperior/ordmasculine" +
				" 188/onequarter/onehalf/threequarters" +
				" 192/Agrave/Aacute/Acircumflex/Atilde/Adieresis/Aring/AE/Ccedilla/Egrave/Eacute/Ecircumflex/Edieresis/Igrave/" +
				"Iacute/Icircumflex/Idieresis/Eth/Ntilde/Ograve/Oacute/Ocircumflex/Otilde/Odieresis/multiply/Oslash/Ugrave/Uacute/Ucircumflex/" +
				"Udieresis/Yacute/Thorn/germandbls/agrave/aacute/acircumflex/atilde/adieresis/aring/ae/ccedilla/egrave/eacute/ecircumflex/" +
				"edieresis/igrave/iacute/icircumflex/idieresis/eth/ntilde/ograve/oacute/ocircumflex/otilde/odieresis/divide/oslash/ugrave/" +
				"uacute/ucircumflex/udieresis/yacute/thorn/ydieresis";

		StandardFont(BaseFont font, float size, int color, PdfRenderer pdfRender) {
			super(font, size, color, pdfRender);
		}

		StandardFont(String name, float size, int color, PdfRenderer pdfRender) {
			super(name, size, color, pdfRender);
		}

		/**
		 * Searches short names first, then long names, and returns the shared index or -1; Helv
		 * and Helvetica both give 4.
		 */
		static int indexOfStandardFont(String resourceCode) {
			int fIndex = 0;
			for (String shortName : shortNames) {
				if (shortName.equals(resourceCode) ) break;
				fIndex++;
			}
			if (fIndex == shortNames.length) {
				fIndex = 0;
				for (String longName : standardFontNames) {
					if (longName.equals(resourceCode) ) break;
					fIndex++;
				}
				if (fIndex == standardFontNames.length) fIndex = -1;
			}
			return fIndex;
		}

		@Override
		String getDifferences() {
			// Symbol and ZapfDingbats keep their built-in encoding; every other standard font gets
			// the Differences table.
			return (fontCode.equals("Symb") || fontCode.equals("ZaDb")) ? null : encodingDiffSpec;
		}

		@Override
		String getBaseFontName() {
			int fIndex = 0;
			for (String shortName : shortNames)
				if (shortName.equals(fontCode) )
					return standardFontNames[fIndex];
				else fIndex++;
			// A code with no match falls back to index 4, Helvetica.
			return standardFontNames[4];
		}
	}
}
