/*
 * Abstract base for PDF fonts. create reads the font dictionary's /Subtype and builds a SimpleFont
 * with a type code, or a CompositeFont. readFontDescriptor reads flags and metrics and finds the
 * embedded file, correcting fontType to match that file's kind. resolveFontFile and parseToUnicode
 * use the shared FontCatalog to find system font files and ToUnicode maps. The public glyph fields
 * are filled afterwards by FontLoader. Subclasses supply glyph reading and text layout.
 */
package com.nordabex.android.reader.pdf;

import android.graphics.Path;

import com.nordabex.android.reader.config.FontBuffer;
import com.nordabex.android.reader.config.FontMetrics;
import com.nordabex.android.reader.render.ObjectList;

import java.io.IOException;

public abstract class PdfFont implements Cloneable {

	/**
	 * Suffix lists handed to FontCatalog.findFontFile for type 2 and type 6 fonts respectively.
	 */
	private static final String[] TYPE1_SUFFIXES = { ".pfa", ".pfb", ".ps", "" };
	private static final String[] TRUETYPE_SUFFIXES = { ".ttf" };

	private PdfIndirectRef fontRef;
	protected String baseFont;
	protected String fontFileName;
	protected String fontFilePath;
	protected PdfIndirectRef fontFileRef;
	protected DataSource fontFileStream;

	private String originalName;
	public String fontName;

	public FontBuffer fontProgram;
	public FontMetrics type1Program;

	public boolean embeddedSymbolic = false;

	/**
	 * glyphPaths, glyphUsable, codeToGlyph and unitHeight are set by FontLoader from the loaded
	 * program; codeToGlyph maps character codes to indexes into glyphPaths.
	 */
	public Path[] glyphPaths;
	public boolean[] glyphUsable;
	/**
	 * Reset together with glyphCache, so it needs at least 256 entries whenever glyphCache is set.
	 */
	public int[] glyphIndexes;
	public int[] codeToGlyph;
	public float unitHeight;

	protected int flags;
	protected int missingWidth;
	protected int ascent;
	protected int descent;

	protected float[] fontMatrix = new float[6];
	protected float[] fontBBox = new float[4];

	protected int fontType;
	/**
	 * FontLoader sets values 1 to 4 here; setRenderMode writes the same field.
	 */
	protected int loadMode;
	protected ToUnicodeCMap toUnicodeMap;

	public ObjectList[] glyphCache;

	/**
	 * Tests value 64 of the descriptor /Flags read by readFontDescriptor; the tests below use
	 * 262144, 4, 2 and 1.
	 */
	public final boolean isItalic() {
		return (flags & 64) != 0;
	}

	public final boolean isForceBold() {
		return (flags & 262144) != 0;
	}

	public final boolean isSymbolic() {
		return (flags & 4) != 0;
	}

	public final boolean isSerif() {
		return (flags & 2) != 0;
	}

	public final boolean isFixedPitch() {
		return (flags & 1) != 0;
	}

	public final int getFlags() {
		return flags;
	}

	public final int getMissingWidth() {
		return missingWidth;
	}

	public final int getAscent() {
		return ascent;
	}

	public final int getDescent() {
		return descent;
	}

	/**
	 * Returns the live array, so a caller's changes alter this font.
	 */
	public final float[] getFontBBox() {
		return fontBBox;
	}

	public final float[] getFontMatrix() {
		return fontMatrix;
	}

	public final String getOriginalName() {
		return originalName;
	}

	public final int getFontType() {
		return fontType;
	}

	public boolean isCidFont() {
		return false;
	}

	public final int getLoadMode() {
		return loadMode;
	}

	public final void setRenderMode(int mode) {
		loadMode = mode;
	}

	public final ToUnicodeCMap getToUnicode() {
		return toUnicodeMap;
	}

	public final PdfIndirectRef getFontRef() {
		return fontRef;
	}

	public final String getBaseFont() {
		return baseFont;
	}

	/**
	 * Locks on the cache array and clears its first 256 slots together with glyphIndexes; both
	 * must be at least that long.
	 */
	public final void clearGlyphCache() {
		if(glyphCache != null) {
			synchronized(glyphCache) {
				for(int i = 0; i < 256; ++i) {
					glyphCache[i] = null;
					glyphIndexes[i] = 0;
				}
			}
		}
	}

	/**
	 * Requires fontProgram to be set; selection is delegated to the program's seek.
	 */
	public final void selectSubfont(int fontIndex) {
		fontProgram.seek(fontIndex);
	}

	public int getSpaceWidth() {
		return 0;
	}

	PdfFont() {
	}

	/**
	 * originalName keeps the base name as given, even though baseFont is a separate field.
	 */
	PdfFont(PdfIndirectRef ref, String fontName) {
		fontRef = ref;
		baseFont = fontName;
		originalName = baseFont;
		fontFileName = null;
		fontFileRef = null;
		fontFileStream = null;
		fontFilePath = null;
		toUnicodeMap = null;
	}

	/**
	 * /Type1 and /MMType1 map to type 2, /Type1C to 3, /Type3 to 5 and /TrueType to 6; /Type0
	 * builds a CompositeFont, and any other subtype is logged and gets type 1. A
	 * FontFormatException from a composite font makes the result null. fontName drops the first
	 * character of resName, so "/F1" becomes "F1".
	 */
	public static PdfFont create(PdfReader reader, String resName, PdfIndirectRef ref, PdfDictionary res) {
		PdfFont font = null;
		Object obj = null;
		String baseFont = null;

		obj = res.getValue("/BaseFont");
		if((obj instanceof String) && ((String) obj).startsWith("/")) {
			baseFont = ((String) obj).substring(1);
		}

		obj = res.getValue("/Subtype");
		if(obj.equals("/Type1") || obj.equals("/MMType1")) {
			font = new SimpleFont(reader, ref, baseFont, 2, res);
		}
		else if(obj.equals("/Type1C")) {
			font = new SimpleFont(reader, ref, baseFont, 3, res);
		}
		else if(obj.equals("/Type3")) {
			font = new SimpleFont(reader, ref, baseFont, 5, res);
		}
		else if(obj.equals("/TrueType")) {
			font = new SimpleFont(reader, ref, baseFont, 6, res);
		}
		else if(obj.equals("/Type0")) {
			try {
				font = new CompositeFont(reader, ref, baseFont, res);
			}
			catch(FontFormatException ex) {
				Logger.log(-1, ex.getMessage());
				return null;
			}
		}
		else {
			Logger.log(-1, "Unknown font type: '" + (obj instanceof String ? (String) obj : "???") + "'");
			font = new SimpleFont(reader, ref, baseFont, 1, res);
		}

		font.fontName = resName.substring(1);

		return font;
	}

	/**
	 * desc is the font dictionary; its /FontDescriptor is read, and if that is not a dictionary
	 * only missingWidth is reset. /FontFile is checked before /FontFile2 and /FontFile3, and the
	 * first one found wins.
	 */
	protected final void readFontDescriptor(PdfReader reader, PdfDictionary desc) {
		Object obj = null;
		Object fileObj = null;

		missingWidth = 0;

		obj = desc.getValue("/FontDescriptor");
		if(obj instanceof PdfDictionary) {
			desc = (PdfDictionary) obj;

			obj = desc.getValue("/Flags");
			if(obj instanceof Integer) {
				flags = ((Integer) obj).intValue();
			}

			obj = desc.getValue("/FontName");
			if((obj instanceof String) && ((String) obj).startsWith("/")) {
				fontFileName = ((String) obj).substring(1);
			}

			obj = desc.get("/FontFile");
			if(obj instanceof PdfIndirectRef) {
				fontFileRef = ((PdfIndirectRef) obj);
				if(fontType != 2) {
					Logger.log(-1, "Mismatch between font type and embedded font file");
					fontType = 2;
				}
			}

			if(fontFileRef == null) {
				obj = desc.get("/FontFile2");
				if(obj instanceof PdfIndirectRef) {
					fontFileRef = ((PdfIndirectRef) obj);
					if((fontType != 6) && (fontType != 11)) {
						Logger.log(-1, "Mismatch between font type and embedded font file");
						// A type 8 font with a TrueType file becomes 11, and any other type
						// becomes 6.
						fontType = ((fontType == 8) ? 11 : 6);
					}
				}
			}

			if(fontFileRef == null) {
				obj = desc.get("/FontFile3");
				if(obj instanceof PdfIndirectRef) {
					// A /FontFile3 stream is loaded so its /Subtype can decide the font type
					// before the reference is accepted.
					fileObj = reader.loadObject((PdfIndirectRef) obj);
					if(fileObj instanceof DataSource) {
						Object subtype = ((DataSource) fileObj).getDictionary().getValue("/Subtype");

						if("/Type1".equals(subtype)) {
							fontFileRef = ((PdfIndirectRef) obj);
							if(fontType != 2) {
								Logger.log(-1, "Mismatch between font type and embedded font file");
								fontType = 2;
							}
						}
						else if("/Type1C".equals(subtype)) {
							fontFileRef = ((PdfIndirectRef) obj);
							if((fontType != 2) && (fontType != 3)) {
								Logger.log(-1, "Mismatch between font type and embedded font file");
							}
							fontType = 3;
						}
						else if("/TrueType".equals(subtype)) {
							fontFileRef = ((PdfIndirectRef) obj);
							if(fontType != 6) {
								Logger.log(-1, "Mismatch between font type and embedded font file");
								fontType = 6;
							}
						}
						else if("/CIDFontType0C".equals(subtype)) {
							fontFileRef = ((PdfIndirectRef) obj);
							if(fontType != 8) {
								Logger.log(-1, "Mismatch between font type and embedded font file");
							}
							// Unlike the /Type1 and /TrueType cases, type 9 is set even after a
							// mismatch is logged.
							fontType = 9;
						}
						else if("/OpenType".equals(subtype)) {
							fontFileRef = ((PdfIndirectRef) obj);
							// OpenType files move type 6 to 7, 2 to 4, 8 to 10 and 11 to 12; other
							// types are only logged.
							if(fontType == 6) {
								fontType = 7;
							}
							else if(fontType == 2) {
								fontType = 4;
							}
							else if(fontType == 8) {
								fontType = 10;
							}
							else if(fontType == 11) {
								fontType = 12;
							}
							else {
								Logger.log(-1, "Mismatch between font type and embedded font file");
							}
						}
						else {
							Logger.log(-1, "Unknown embedded font type '" + ((subtype instanceof String) ? (String) subtype : "???") + "'");
						}
					}
				}
			}

			obj = desc.getValue("/MissingWidth");
			if(obj instanceof Number) {
				missingWidth = ((Number) obj).intValue();
			}

			obj = desc.getValue("/Ascent");
			if(obj instanceof Number) {
				final int ascentValue = ((Number) obj).intValue();
				// A zero value leaves the current ascent; descent below follows the same rule.
				if(ascentValue != 0) {
					ascent = ascentValue;
				}
			}

			obj = desc.getValue("/Descent");
			if(obj instanceof Number) {
				final int descentValue = ((Number) obj).intValue();
				if(descentValue != 0) {
					descent = descentValue;
				}
				// Descent is stored as negative: 200 becomes -200.
				if(descent > 0) {
					descent = -descent;
				}
			}

			obj = desc.getValue("/FontBBox");
			if(obj instanceof PdfArray) {
				Object obj2 = null;
				// At most four entries are read; missing or non-numeric ones keep their current
				// value.
				for(int i = 0; i < 4 && i < ((PdfArray) obj).size(); ++i) {
					obj2 = ((PdfArray) obj).get(i);
					if(obj2 instanceof Number) {
						fontBBox[i] = ((Number) obj2).floatValue();
					}
				}
			}
			// If the file does not load as a stream, fontFileRef is cleared, so FontLoader treats
			// the font as not embedded.
			if(fontFileRef != null) {
				obj = reader.loadObject(fontFileRef);
				if(obj instanceof DataSource) {
					fontFileStream = ((DataSource) obj);
				}
				else {
					Logger.log(-1, "Embedded font file is not a stream");
					fontFileRef = null;
				}
			}
		}
	}

	/**
	 * Only type 2 and type 6 fonts with a base name are searched for; others leave fontFilePath
	 * unchanged.
	 */
	protected final void resolveFontFile() {
		if(baseFont != null) {
			if(fontType == 2) {
				fontFilePath = FontCatalog.instance.findFontFile(baseFont, TYPE1_SUFFIXES);
			}
			else if(fontType == 6) {
				fontFilePath = FontCatalog.instance.findFontFile(baseFont, TRUETYPE_SUFFIXES);
			}
		}
	}

	/**
	 * With no map passed in, an indirect /ToUnicode is first looked up in the catalog and returned
	 * if found; otherwise the stream is read and parsed.
	 */
	protected static ToUnicodeCMap parseToUnicode(PdfDictionary dict, int fontType, ToUnicodeCMap toUnicodeMap) {
		Object obj = null;
		DataSource src = null;
		PdfIndirectRef ref = null;

		if(toUnicodeMap == null) {
			obj = dict.get("/ToUnicode");
			if(obj instanceof PdfIndirectRef) {
				ref = ((PdfIndirectRef) obj);
				toUnicodeMap = FontCatalog.instance.lookup(null, ref);
				if(toUnicodeMap != null) {
					return toUnicodeMap;
				}
			}
		}

		obj = dict.getValue("/ToUnicode");
		if(obj instanceof DataSource) {
			src = (DataSource) obj;
			src.rewind();

			byte[] data = new byte[2048];
			int off = 0;
			int len = 2048;
			int capacity = 2048;
			try {
				while(true) {
					int count = src.read(data, off, len);
					if(count > 0) {
						off += count;
					}
					// A short read means the stream is exhausted. Example: with 5000 bytes, reads
					// of 2048 and 2048 grow the buffer to 8192, then a 904-byte read ends the loop
					// with off at 5000.
					if(count < len) {
						break;
					}
					// double the buffer; the next read fills its new upper half
					int newCapacity = capacity + capacity;
					byte[] grown = new byte[newCapacity];
					System.arraycopy(data, 0, grown, 0, off);
					data = grown;
					len = capacity;
					capacity = newCapacity;
				}
			}
			catch(IOException ex) {
				// keep the bytes read so far
			}
			// Trimmed to exactly the bytes read, including after an IOException.
			byte[] cmapData = new byte[off];
			System.arraycopy(data, 0, cmapData, 0, off);
			src.close();

			// A map passed in is parsed again in place. A new map is stored in the catalog under
			// ref, which stays null when /ToUnicode was not an indirect reference.
			if(toUnicodeMap != null) {
				toUnicodeMap.parse(cmapData, fontType);
			}
			else {
				toUnicodeMap = ToUnicodeCMap.create(ref, cmapData, fontType);
				FontCatalog.instance.store(toUnicodeMap);
			}
		}
		else {
			// Any map passed in is dropped when /ToUnicode is not a stream.
			toUnicodeMap = null;
		}
		return toUnicodeMap;
	}

	@Override
	public Object clone() {
		return null;
	}

	/**
	 * Copies identity, type, flags, file name, reference and path, metrics, and cloned matrix and
	 * bbox arrays into other. Glyph data, the file stream, the ToUnicode map and loadMode are not
	 * copied. fontRef must be non-null.
	 */
	protected final void copyInto(PdfFont other) {
		other.fontRef = new PdfIndirectRef(fontRef.getObjectNumber(), fontRef.getGeneration());
		if(baseFont != null) {
			other.baseFont = new String(baseFont);
		}
		if(originalName != null) {
			other.originalName = new String(originalName);
		}

		other.fontType = fontType;

		other.flags = flags;
		if(fontFileName != null) {
			other.fontFileName = new String(fontFileName);
		}
		if(fontFileRef != null) {
			other.fontFileRef = new PdfIndirectRef(fontFileRef.getObjectNumber(), fontFileRef.getGeneration());
		}
		if(fontFilePath != null) {
			other.fontFilePath = new String(fontFilePath);
		}

		other.fontMatrix = (float[]) fontMatrix.clone();
		other.fontBBox = (float[]) fontBBox.clone();

		other.missingWidth = missingWidth;
		other.ascent = ascent;
		other.descent = descent;
	}

	abstract void readGlyphs(FontReadState readState, String objectName, int renderingIntent, int fontFlags);

	public abstract void layoutText(char[] text, int start, int end, int mode, float[] result);

}
