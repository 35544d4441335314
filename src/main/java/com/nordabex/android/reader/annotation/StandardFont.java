/*
 * Represents a PDF font from the fixed set of 14 standard names, accepting either the full name or
 * a short abbreviation. The two name arrays share indexes, so indexOfFont links a name to its
 * other form. Fonts other than Symbol and ZapfDingbats get an Encoding dictionary whose
 * Differences array is built from encodingEntries. Symbol and ZapfDingbats get no encoding object
 * at all.
 */
package com.nordabex.android.reader.annotation;

import com.nordabex.android.reader.pdf.PdfArray;
import com.nordabex.android.reader.pdf.PdfDictionary;
import com.nordabex.android.reader.pdf.PdfValue;
import com.nordabex.android.reader.pdf.PageLoader;
import com.nordabex.android.reader.render.PageInfo;

/**
 * this class encapsulates one of Acrobat's 14 required fonts
 */
final class StandardFont extends FallbackFontObject
{
  /**
   * Parallel to abbreviatedNames: the entry at each index is the full form of the abbreviation at
   * the same index, so reordering one array breaks the mapping.
   */
  private static String fontNames[] = new String[]{
      "Courier", "Courier-Bold", "Courier-Oblique", "Courier-BoldOblique",
      "Helvetica", "Helvetica-Bold", "Helvetica-Oblique", "Helvetica-BoldOblique",
      "Times-Roman", "Times-Bold", "Times-Italic", "Times-BoldItalic",
      "Symbol", "ZapfDingbats"
  };

  private static String abbreviatedNames[] = new String[]{
      "Cour", "CoBl", "CoOb", "CoBO",
      "Helv", "HeBl", "HeOb", "HeBO",
      "Times", "TiBl", "TiIt", "TiBI",
      "Symb", "ZaDb"
  };

  /**
   * Entries of the encoding's Differences array:
   * a number starts a run of codes, the names that follow are assigned to it.
   */
  private static String[] encodingEntries = {
      "24", "/breve", "/caron", "/circumflex",
      "/dotaccent", "/hungarumlaut", "/ogonek",
      "/ring", "/tilde", "39", "/quotesingle",
      "96", "/grave", "128", "/bullet",
      "/dagger", "/daggerdbl", "/ellipsis",
      "/emdash", "/endash", "/florin",
      "/fraction", "/guilsinglleft",
      "/guilsinglright", "/minus",
      "/perthousand", "/quotedblbase",
      "/quotedblleft", "/quotedblright",
      "/quoteleft", "/quoteright",
      "/quotesinglbase", "/trademark",
      "/fi", "/fl", "/Lslash", "/OE",
      "/Scaron", "/Ydieresis", "/Zcaron",
      "/dotlessi", "/lslash", "/oe",
      "/scaron", "/zcaron", "160", "/Euro",
      "164", "/currency", "166", "/brokenbar",
      "168", "/dieresis", "/copyright",
      "/ordfeminine", "172", "/logicalnot",
      "/.notdef", "/registered", "/macron",
      "/degree", "/plusminus", "/twosuperior",
      "/threesuperior", "/acute", "/mu", "183",
      "/periodcentered", "/cedilla",
      "/onesuperior", "/ordmasculine",
      "188", "/onequarter", "/onehalf",
      "/threequarters", "192", "/Agrave",
      "/Aacute", "/Acircumflex","/Atilde",
      "/Adieresis", "/Aring", "/AE", "/Ccedilla",
      "/Egrave", "/Eacute", "/Ecircumflex",
      "/Edieresis", "/Igrave", "/Iacute",
      "/Icircumflex", "/Idieresis", "/Eth",
      "/Ntilde", "/Ograve", "/Oacute", "/Ocircumflex",
      "/Otilde", "/Odieresis", "/multiply", "/Oslash",
      "/Ugrave", "/Uacute", "/Ucircumflex", "/Udieresis",
      "/Yacute", "/Thorn", "/germandbls", "/agrave",
      "/aacute", "/acircumflex", "/atilde", "/adieresis",
      "/aring", "/ae", "/ccedilla", "/egrave", "/eacute",
      "/ecircumflex", "/edieresis","/igrave", "/iacute",
      "/icircumflex", "/idieresis", "/eth", "/ntilde",
      "/ograve","/oacute", "/ocircumflex", "/otilde",
      "/odieresis", "/divide", "/oslash", "/ugrave",
      "/uacute", "/ucircumflex", "/udieresis", "/yacute",
      "/thorn", "/ydieresis"
  };

  /**
   * builds an Encoding Dictionary with a Differences array,
   * or returns null for Symbol and ZapfDingbats
   */
  private PdfDictionary buildEncoding()
  {
    PdfArray list = null;
    if (!name.equals("Symbol") && !name.equals("ZapfDingbats"))
    {
      list = new PdfArray(null);
      for (String s : encodingEntries)
        if (Character.isDigit(s.charAt(0)))
          list.add(new Integer(s));
        else
          list.add(s);
    }

    PdfDictionary dict = null;
    // Only non-symbolic fonts get a dictionary; for Symbol and ZapfDingbats the method returns
    // null.
    if (list != null)
    {
      dict = new PdfDictionary(null);
      PdfValue value = new PdfValue();
      value.objectValue = "/Encoding";
      dict.putValue("/Type", value);
      value.type = 7;
      value.objectValue = list;
      dict.putValue("/Differences", value);
      value.type = 8;
    }

    return dict;
  }

  StandardFont(PageInfo span, PageLoader ref)
  {
    super(span, ref);
  }

  /**
   * @param baseFont PDF font name (one of the 14 required Acrobat fonts)
   * @param size size of the font object
   * @param fontStyle font style
   * @param entry font entry
   */
  StandardFont(String baseFont, float size, int fontStyle, PageLoader entry)
  {
    super(baseFont, size, fontStyle, null, entry);
  }

  /**
   * @return -1 if not a standard font
   */
  private static int indexOfFont(String str)
  {
    int index = -1, i;
    // Checks all 14 slots against both forms, so "HeBl" and "Helvetica-Bold" both return 5; no
    // match leaves -1.
    for (i = 0; i < 14; i++)
      if (str.equals(fontNames[i]) || str.equals(abbreviatedNames[i]))
      {
        index = i;
        break;
      }
    return index;
  }

  /**
   * @return true if the baseFont parameter is one of the 14 required Acrobat fonts
   */
  static boolean isStandardFont(String baseFont)
  {
    return indexOfFont(baseFont) != -1;
  }

  @Override
  final PdfDictionary buildFontDescriptor()
  {
    // Supplies the encoding dictionary from buildEncoding in the descriptor slot, so Symbol and
    // ZapfDingbats yield null here.
    return buildEncoding();
  }

  @Override
  protected final Object getEncoding(int i)
  {
    Object object = null;
    // With i equal to 1 the encoding dictionary is nested inline, otherwise the reference
    // refs.get(1) stands in; Symbol and ZapfDingbats get null either way.
    if (!name.equals("Symbol") && !name.equals("ZapfDingbats"))
      object = (i == 1) ? buildEncoding() : (Object) refs.get(1);

    return object;
  }

  @Override
  final String getName()
  {
    // Normalises to the full name, so "HeBl" yields "Helvetica-Bold"; name must be one of the 28
    // known forms, since -1 from indexOfFont would throw ArrayIndexOutOfBoundsException.
    return fontNames[indexOfFont(name)];
  }

  @Override
  final String getFontName()
  {
    // Normalises to the abbreviation, so "Times-Roman" yields "Times"; the same precondition on
    // name holds.
    return abbreviatedNames[indexOfFont(name)];
  }

  @Override
  public final int getFlags()
  {
    // Returns 2 for every font except Symbol and ZapfDingbats, which get 1; the comparison uses
    // the full names only.
    return (!name.equals("Symbol")
        && !name.equals("ZapfDingbats")) ? 2 : 1;
  }
}
