/*
 * Base type for fonts used in generated content. Each instance ties a name and size to a PageInfo
 * span, whose settings hold the parsed font, and keeps ObjectRefs to its font objects. findFont
 * searches live page views first, then the page's /Font resources, and finally findFontByName.
 * findFontByName and findFontForSpan check a shared FontCache before building a StandardFont,
 * CidFont or FallbackFontObject. Subclasses supply writeData, createDictionary and getFlags, and
 * toBytes runs writeData into a byte array. Sizes convert between points and span units with a
 * factor of 0.24.
 */
package com.nordabex.android.reader.annotation;

import com.nordabex.android.reader.config.FontMetrics;
import com.nordabex.android.reader.pdf.ObjectRef;
import com.nordabex.android.reader.pdf.PdfAction2;
import com.nordabex.android.reader.pdf.PdfArray;
import com.nordabex.android.reader.pdf.PdfDictionary;
import com.nordabex.android.reader.pdf.PageLoader;
import com.nordabex.android.reader.pdf.PdfValue;
import com.nordabex.android.reader.pdf.Type1Font;
import com.nordabex.android.reader.pdf.FontEncoding;
import com.nordabex.android.reader.render.PageInfo;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class PdfFont
{
	protected String name;
	protected String encoding;
	private float fontSize;
	protected PageInfo span;
	private float averageWidth;
	private PageLoader document;
	/**
	 * Set true only by the first constructor when no matching span exists; callers change it
	 * through setPending.
	 */
	private boolean pending;
	protected ArrayList<ObjectRef> refs = new ArrayList<ObjectRef>();

	/**
	 * Static cache shared by all finders and emptied by clearCache.
	 */
	private static FontCache cache = new FontCache();
	/**
	 * 1 when the font came from an existing span, 2 when it was built from a new dictionary.
	 */
	private int origin;

	/**
	 * Reuses the document's page view for getFontName when its name, rounded size and colour all
	 * match. Otherwise it builds a parsed font from createDictionary(1), prepares it with
	 * setupFontObject and wraps it in a new span at the scaled size. Subclass overrides of
	 * getFontName and createDictionary run here, before subclass fields are initialised.
	 */
	PdfFont(String name, float size, int color, String enc, PageLoader document)
	{
		this.name = name;
		this.fontSize = size;
		this.document = document;
		this.encoding = enc;

		PageInfo span = this.document.findPageView(getFontName());
		if (this.matches(span, size, color))
		{
			this.origin = 1;
			this.pending = false;
		}
		else
		{
			this.origin = 2;

			this.pending = true;

			// create new PdfFont
			com.nordabex.android.reader.pdf.PdfFont pdfFont = com.nordabex.android.reader.pdf.PdfFont.create(null, "/" + this.getFontName(), null, this.createDictionary(1));

			setupFontObject(pdfFont);

			int scaledSize = toScaledInt(size);

			span = new PageInfo(scaledSize, color, true, false, 0, 0, 100, 0, 0, 100, 0, pdfFont, PageInfo.checksum(scaledSize, color, true, false, 0, 0, 100, 0, 0, 100, pdfFont));
		}

		this.span = span;

		// A reused span's font ref, when it has one, becomes refs[0], which getFirstRef returns.
		if (this.span.settings.getFontRef() != null)
			this.refs.add(this.span.settings.getFontRef());
	}

	/**
	 * The size is recovered from the span width through roundSize. The span's font ref is added
	 * even if it is null.
	 */
	PdfFont(PageInfo span, PageLoader document)
	{
		this.name = span.settings.getOriginalName();
		this.fontSize = roundSize(span.widthPx);

		this.refs.add(span.settings.getFontRef());
		this.document = document;
		this.span = span;

		this.origin = 1;
	}

	// find existing pdf font
	static PdfFont findFont(String name, float size, int color, int pageIndex, PageLoader document)
	{
		Object existing = null;
		int colorLsb = color & 0x00FFFFFF;

		PdfFont retval = null;

		// look for a matching font among the live page views
		Iterator<PageInfo> i = document.getLivePageViews().iterator();
		while (i.hasNext())
		{
			PageInfo span = i.next();
			if (span.heightPx == colorLsb)
			{
				float spanSize = roundSize(span.widthPx);
				if (spanSize == size)
				{
					com.nordabex.android.reader.pdf.PdfFont pdfFont = span.settings;
					if (pdfFont != null && (pdfFont.getOriginalName().equals(name) || pdfFont.fontName.equals(name)))
					{
						existing = span;
						break;
					}
				}
			}
		}

		if (existing == null)
		{
			Object resources = document.getPageStyle(pageIndex).getPageDict().getPdfDict("/Font");
			if (resources instanceof PdfDictionary)
			{
				Object value = ((PdfDictionary) resources).get("/" + name);
				if (value instanceof ObjectRef)
					existing = value;
			}
		}

		if (existing instanceof PageInfo)
		{
			retval = findFontForSpan((PageInfo) existing, document);
		}
		else if (existing instanceof ObjectRef)
		{
			// A resources entry is resolved to its dictionary and wrapped in a fresh span at the
			// requested size and colour.
			ObjectRef fontRef = (ObjectRef) existing;
			colorLsb = color & 0x00FFFFFF;

			PdfAction2 reader = document.getPageStyle(pageIndex).getPageDict().getDocument();
			PdfDictionary dictionary = (PdfDictionary) reader.resolve(fontRef);
			com.nordabex.android.reader.pdf.PdfFont pdfFont = com.nordabex.android.reader.pdf.PdfFont.create(reader, "/" + name, fontRef, dictionary);

			setupFontObject(pdfFont);

			int scaledSize = toScaledInt(size);

			PageInfo newSpan = new PageInfo(scaledSize, colorLsb, true, false, 0, 0, 100, 0, 0, 100, 0, pdfFont, PageInfo.checksum(scaledSize, colorLsb, true, false, 0, 0, 100, 0, 0, 100, pdfFont));
			retval = findFontForSpan(newSpan, document);
		}
		else
		{
			retval = findFontByName(name, size, color, null, document);
		}

		return retval;
	}

	int getTextWidth(int len)
	{
		// Integer arithmetic gives 1.2 times the span width, e.g. 50 gives 60.
		return (span.widthPx * 12) / 10;
	}

	// find font by family name
	static PdfFont findFontByName(String name, float size, int color, String encoding, PageLoader document)
	{
		// The alpha byte is masked off, so colours that differ only in alpha share a cache entry.
		color = color & 0x00FFFFFF;

		PdfFont retval = cache.findFont(name, size, color, encoding);
		if (retval == null)
		{
			// Standard font names win. Otherwise a null encoding picks FallbackFontObject and any
			// other encoding picks CidFont.
			if (StandardFont.isStandardFont(name))
			{
				retval = new StandardFont(name, size, color, document);
			}
			else if (encoding == null)
			{
				retval = new FallbackFontObject(name, size, color, encoding, document);
			}
			else
			{
				retval = new CidFont(name, size, color, encoding, document);
			}

			cache.add(retval);
		}

		return retval;
	}

	static PdfFont findFontForSpan(PageInfo span, PageLoader document)
	{
		PdfFont font = cache.find(span);
		if (font == null)
		{
			if (StandardFont.isStandardFont(span.settings.fontName))
			{
				font = new StandardFont(span, document);
			}
			else if (span.settings.isCidFont())
			{
				font = new CidFont(span, document);
			}
			else
			{
				font = new FallbackFontObject(span, document);
			}

			cache.add(font);
		}

		return font;
	}

	private static float roundSize(int spanSize)
	{
		// Converts span units to points by 0.24, keeps results that land on a quarter point and
		// rounds the rest to the nearest whole point. Example: 51 gives 12.24, which becomes 12.
		float result = 0.24f * (float) spanSize;
		float fraction = result - (int) result;

		result = (fraction == 0 || fraction == 0.25f || fraction == 0.5f || fraction == 0.75f) ? result : Math.round(result);
		return result;
	}

	private static int toScaledInt(float size)
	{
		// Inverse of roundSize: points times 100/24, rounded half up for positive sizes. Example:
		// 12 gives 50.
		return (int) (0.5F + size * (100f / 24f));
	}

	final ObjectRef getFirstRef()
	{
		return refs.isEmpty() ? null : refs.get(0);
	}

	static void clearCache()
	{
		cache.clear();
	}

	private static void setupFontObject(com.nordabex.android.reader.pdf.PdfFont pdfFont)
	{
		// Starts in render mode 4. A Type 1 program gets a 256-entry code-to-glyph table built
		// from the encoding's glyph names.
		pdfFont.setRenderMode(4);

		if (pdfFont.type1Program != null)
		{
			String[] names = ((Type1Font) pdfFont).getGlyphNames();
			pdfFont.fontProgram = pdfFont.type1Program;
			pdfFont.glyphPaths = pdfFont.type1Program.glyphPaths;
			pdfFont.glyphUsable = pdfFont.type1Program.glyphUsable;
			pdfFont.unitHeight = pdfFont.type1Program.unitsPerEm;
			pdfFont.codeToGlyph = new int[256];

			FontMetrics fontProgram = (FontMetrics) pdfFont.fontProgram;

			boolean isSymbolic = ((Type1Font) pdfFont).isSymbolic();

			boolean validMapping = true;

			// map each glyph name of the encoding to a glyph index of the font program
			for (int ii = 0; ii < 256; ii++)
			{
				if (names[ii] != null)
				{
					pdfFont.codeToGlyph[ii] = fontProgram.indexOf(names[ii]);

					// indexOf returning 0 counts as not found. mu and Omega retry under alternate
					// names and are never flagged. Only symbolic fonts with other unresolved names
					// invalidate the mapping.
					if (pdfFont.codeToGlyph[ii] == 0)
					{

						if (names[ii].equals("mu"))
						{
							pdfFont.codeToGlyph[ii] = fontProgram.indexOf("mu1");
						}
						else if (names[ii].equals("Omega"))
						{
							pdfFont.codeToGlyph[ii] = fontProgram.indexOf("Ohm");
						}
						else if (names[ii].equals(".notdef"))
						{
							pdfFont.codeToGlyph[ii] = 0;
						}
						else if (isSymbolic)
						{
							validMapping = false;
						}
					}
				}
			}

			// An invalid mapping drops the table and the program and stays in mode 4; otherwise
			// mode 2 is used.
			if (validMapping)
			{
				pdfFont.setRenderMode(2);
			}
			else
			{
				pdfFont.setRenderMode(4);

				pdfFont.codeToGlyph = null;
				pdfFont.type1Program = null;
			}
		}

		if (pdfFont.getFontType() == 5)
		{
			pdfFont.setRenderMode(3);

			// work out scaling factor for font
			float[] matrix = pdfFont.getFontMatrix();
			float[] box = pdfFont.getFontBBox();

			// A positive vertical scale gives units per em as its reciprocal, e.g. 0.001 gives
			// 1000. Otherwise the bbox height is used.
			if (matrix[3] > 0)
				pdfFont.unitHeight = 1.0f / matrix[3];
			else
				pdfFont.unitHeight = box[3] - box[1];
		}
	}

	protected static void putDictValue(PdfDictionary pdfDictionary, String key, Object value)
	{
		// The value's class sets the type code; any other class keeps PdfValue's default type.
		PdfValue pdfValue = new PdfValue();
		pdfValue.objectValue = value;

		if (value instanceof ObjectRef)
			pdfValue.type = 10;
		else if (value instanceof PdfDictionary)
			pdfValue.type = 8;
		else if (value instanceof PdfArray)
			pdfValue.type = 7;
		else if (value instanceof String)
			pdfValue.type = 5;

		pdfDictionary.putValue(key, pdfValue);
	}

	/** checks whether the span already uses this font name, size and color */
	private boolean matches(PageInfo span, float size, int color)
	{
		return (span != null &&
				this.getFontName().equals(span.settings.fontName) &&
				roundSize(span.widthPx) == size &&
				span.heightPx == color);
	}

	final float getFontSize()
	{
		return fontSize;
	}

	final float computeAverageWidth(float[] widths)
	{
		// Computed once and kept while non-zero. It uses the missing width over 1000, else the
		// mean of widths averaged with their maximum. Example: 400, 600, 800 give (800+600)/2 =
		// 700.
		if (this.averageWidth == 0)
		{
			averageWidth = span.settings.getMissingWidth() / 1000;
			if (averageWidth == 0 && widths != null)
			{
				int index = 0;
				float t = 0;
				float m = 0;
				for (index = 0; index < widths.length; index++)
				{
					t += widths[index];
					if (m < widths[index])
						m = widths[index];
				}

				this.averageWidth = (m + t / widths.length) / 2;
			}
		}

		if (this.averageWidth == 0)
			this.averageWidth = span.widthPx * 3 / 5;

		return this.averageWidth;
	}

	final int scaledHeight()
	{
		// Scales the span width by the bbox top over the bbox height. A zero height becomes 1000,
		// and a zero top becomes the ascent, then 1000. Example: bbox -200..800 with width 50
		// gives 40.
		float[] box = span.settings.getFontBBox();
		float height = (int) (box[3] - box[1]);
		if (height == 0)
			height = 1000;

		float maxHeight = box[3];

		if (maxHeight == 0)
			maxHeight = span.settings.getAscent();

		if (maxHeight == 0)
			maxHeight = 1000;

		return (int) (span.widthPx * maxHeight / height);
	}

	public final ObjectRef getRef(int pageIndex)
	{
		// An index past the list returns null.
		return pageIndex < this.refs.size() ? this.refs.get(pageIndex) : null;
	}

	final PageInfo getSpan()
	{
		return span;
	}

	String getName()
	{
		return name;
	}

	final void addRef(ObjectRef fontRef)
	{
		refs.add(fontRef);
	}

	public final void setPending(boolean pending)
	{
		this.pending = pending;
	}

	public final boolean isPending()
	{
		return pending;
	}

	protected abstract void writeData(int fontIndex, DataOutputStream output) throws Exception;

	/**
	 * An exception from writeData is thrown to the caller.
	 */
	public final byte[] toBytes(int fontIndex) throws Exception
	{
		ByteArrayOutputStream temp = new ByteArrayOutputStream();

		byte[] bytes = null;

		DataOutputStream output = new DataOutputStream(temp);
		try
		{
			this.writeData(fontIndex, output);
			output.flush();
			output.close();
		}
		catch (Exception e)
		{
			throw e;
		}

		// The bytes come from the underlying array stream once writeData has finished.
		bytes = temp.toByteArray();
		return bytes;
	}

	protected abstract PdfDictionary createDictionary(int refToUse);

	final char[] encodeChars(String str, boolean left2Right)
	{
		char[] chars = null;
		FontEncoding toUnicode = span.settings.getToUnicode();
		chars = str.toCharArray();
		int length = str.length();

		// Unlike mapGlyphs, a zero lookup result is stored as 0 rather than replaced.
		for (int i = 0; i < length; i++)
		{
			if (chars[i] > (char) 255)
				chars[i] = (char) toUnicode.lookup(chars[i]);
		}

		return chars;
	}
	
	final float[] measureChars(char[] chars, int offset, int count)
	{
		// Returns a count-length array filled by the span font's layoutText for chars[offset,
		// offset+count) at the span width.
		float[] retval = new float[count];

		span.settings.layoutText(chars, offset, offset + count, span.widthPx, retval);

		return retval;
	}
	
	final int getSpanSize()
	{
		return span.widthPx;
	}
	
	String getFontName()
	{
		return this.name;
	}

    final void clearRefs()
    {
	// Afterwards getFirstRef returns null until addRef is called.
	this.refs.clear();
    }
    
    public abstract int getFlags();

	final int getOrigin()
	{
		return this.origin;
	}
}
