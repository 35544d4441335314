/*
 * Builds the PDF objects for a Type0 composite font whose single descendant CID font uses a
 * Japanese or a Korean character collection. The choice depends on whether the encoding equals
 * "UniJIS-UCS2-H". Four objects take part, indexed 0 to 3 in refs: the top font dictionary, the
 * descendant font, the font descriptor and the widths array. Each builder takes a save flag. With
 * 1 it nests the child objects inline, and with any other value it puts the refs entries in their
 * place. writeData passes 2, so each object is written as its own indirect object that refers to
 * the others.
 */
package com.nordabex.android.reader.annotation;

import com.nordabex.android.reader.pdf.PdfArray;
import com.nordabex.android.reader.pdf.PdfDictionary;
import com.nordabex.android.reader.pdf.PdfString;
import com.nordabex.android.reader.pdf.PdfValue;
import com.nordabex.android.reader.pdf.PageLoader;
import com.nordabex.android.reader.render.PageInfo;

import java.io.DataOutputStream;

final class CidFont extends PdfFont
{
  /**
   * Widths in the text form of a /W array, where a starting CID is followed by a bracketed run of
   * widths for consecutive CIDs; used only when the encoding is "UniJIS-UCS2-H".
   */
  private static String japanWidths = "1[261 269 402 644 550 824 703 226 300 300 550 550 250 320 269 375 550 550 550 550 550 550 550 550 550 550 269 269 "
      + "550 550 550 425 867 609 621 601 683 527 492 691 703 339 269 578 492 871 730 742 578 742 589 519 519 699 566 882 "
      + "546 527 539 304] 62[304 531 410 578 531 585 464 585 535 328 519 589 257 257 496 257 894 589 578 585 585 398 453 "
      + "339 589 480 746 500 488 441 355 550 355 550] 97[375] 101[269] 107[550] 117[269] 126[425] 129[410] 134[207] "
      + "139[851 332] 142[742] 144[351 832] 148[578] 150[601 320] 154[832] 157[332 332] 160[332 738 738 738] 179[683] "
      + "192[578 531 531] 200[535 535 535] 204[257 257] 208[578] 210[578 578] 216[589 589] 219[589] 221[585] 645[578] "
      + "647[578] 694[550 550 550] 707[429] 720[484] 778[656]";
  /**
   * Same format as japanWidths; used for every encoding other than "UniJIS-UCS2-H".
   */
  private static String koreanWidths = "1[261 269 402 644 550 824 703 226 300 300 550 550 250 320 269 375 550 550 550 550 550 550 550 550 550 550 269 269 "
      + "550 550 550 425 867 609 621 601 683 527 492 691 703 339 269 578 492 871 730 742 578 742 589 519 519 699 566 882 "
      + "546 527 539 304 375 304 531 410 578 531 585 464 585 535 328 519 589 257 257 496 257 894 589 578 585 585 398 453 "
      + "339 589 480 746 500 488 441 355 550 355 550] 107[578] 130[550 550 550] 138[429] 155[484] 199[578] 206[207] "
      + "208[269 425] 214[550] 244[656] 666[851 683 332] 673[742] 675[351 578] 748[738] 751[738 738] 757[832] 759[578] "
      + "766[578] 768[601 585] 842[332 332 332]";

  private PdfArray buildDescendants(int save)
  {
    // /DescendantFonts holds a one-element array; with save 1 the descendant dictionary is nested
    // here, otherwise the reference refs.get(1) is used.
    PdfArray descendants = new PdfArray(null);
    descendants.add((save == 1) ? buildDescendantFont(1) : refs.get(1));
    return descendants;
  }

  CidFont(PageInfo span, PageLoader entry)
  {
    super(span, entry);
  }

  /**
   * @param baseFont name of font
   * @param size size of the PDF font object
   * @param fontStyle font style
   * @param cmap String name of the cmap
   * @param entry font entry
   */
  CidFont(String baseFont, float size, int fontStyle, String cmap, PageLoader entry)
  {
    super(baseFont, size, fontStyle, cmap, entry);
  }

  /**
   * parses the string constants for the Japanese or Korean encoding
   * and returns the correct widths for the chosen encoding
   */
  private PdfArray parseWidths()
  {
    // Walks the string once with one level of nesting: '[' starts a fresh inner array, ']' appends
    // it to the outer array, and each number goes into whichever array is current, so "97[375]
    // 101[269]" yields [97 [375] 101 [269]].
    PdfArray outerArray = new PdfArray(null);
    PdfArray currentArray = outerArray;
    String widthString = (encoding.equals("UniJIS-UCS2-H")) ? japanWidths : koreanWidths;

    for (int i = 0; i < widthString.length();)
    {
      char c = widthString.charAt(i);
      if (c == '[')
      {
        currentArray = new PdfArray(null);
        i++;
        continue;
      }
      else if (c == ']')
      {
        outerArray.add((Object) currentArray);
        currentArray = outerArray;
        i++;
        continue;
      }
      else if (c == ' ')
      {
        i++;
        continue;
      }

      // A number ends at the next space, '[' or ']', whichever comes first; a missing delimiter
      // (-1) is mapped to the string length so Math.min still picks the real one.
      int space = widthString.indexOf(' ', i);
      space = (space == -1) ? widthString.length() : space;

      int lbracket = widthString.indexOf('[', i);
      lbracket = (lbracket == -1) ? widthString.length() : lbracket;

      int rbracket = widthString.indexOf(']', i);
      rbracket = (rbracket == -1) ? widthString.length() : rbracket;

      int end = Math.min(space, Math.min(lbracket, rbracket));
      // For "375]" the ']' is nearest, so 375 is parsed and i stops on the bracket, which the next
      // pass handles; the tables must hold only digits, spaces and brackets or parseInt throws.
      currentArray.add(Integer.parseInt(widthString.substring(i, end)));
      i = end;
    }

    return outerArray;
  }

  /**
   * @return the Type 0 font dictionary with its Descendants array
   */
  @Override
  protected final PdfDictionary createDictionary(int save)
  {
    PdfDictionary dict = new PdfDictionary(null);
    PdfValue value = new PdfValue();
    value.type = 5;
    value.objectValue = "/Font";
    dict.putValue("/Type", value);
    value.objectValue = "/Type0";
    dict.putValue("/Subtype", value);
    value.objectValue = "/DroidSansFallback";
    dict.putValue("/BaseFont", value);
    value.objectValue = "/" + encoding;
    dict.putValue("/Encoding", value);
    // The save flag is passed on, so a save of 1 nests the whole descendant chain inline.
    putDictValue(dict, "/DescendantFonts", buildDescendants(save));

    return dict;
  }

  /**
   *  returns the same width for all characters
   *  @param cid a cid value that is ignored
   */
  @Override
  final int getTextWidth(int cid)
  {
     // Every CID reports the same width, taken from getSpanSize; the cid argument is never read.
     return getSpanSize();
  }

  private PdfDictionary buildDescendantFont(int save)
  {
    PdfDictionary dict = new PdfDictionary(null);
    PdfValue value = new PdfValue();

    value.type = 5;
    value.objectValue = "/Font";
    dict.putValue("/Type", value);
    value.objectValue = "/CIDFontType0";
    dict.putValue("/Subtype", value);
    value.objectValue = "/DroidSansFallback";
    dict.putValue("/BaseFont", value);
    // /DW 1000 is the width used for any CID not listed in the /W array.
    value.type = 1;
    value.intValue = 1000;
    dict.putValue("/DW", value);

    // add CIDSystemInfo subdictionary
    PdfDictionary sub = new PdfDictionary(null);
    // CIDSystemInfo pairs Registry "Adobe" and Supplement 4 with an Ordering picked by the same
    // encoding test as parseWidths, so widths and collection always agree.
    value.intValue = 4;
    sub.putValue("/Supplement", value);
    value.type = 6;

    if (encoding.equals("UniJIS-UCS2-H"))
      value.objectValue = new PdfString("Japan1");
    else
      value.objectValue = new PdfString("Korea1");

    sub.putValue("/Ordering", value);
    value.objectValue = new PdfString("Adobe");
    sub.putValue("/Registry", value);
    value.type = 8;
    value.objectValue = sub;
    dict.putValue("/CIDSystemInfo", value);

    // add the FontDescriptor entry
    putDictValue(dict, "/FontDescriptor", (save == 1) ? buildFontDescriptor() : refs.get(2));

    // add the CID widths
    putDictValue(dict, "/W", (save == 1) ? parseWidths() : refs.get(3));

    return dict;
  }

  private PdfDictionary buildFontDescriptor()
  {
    PdfDictionary dict = new PdfDictionary(null);
    PdfValue value = new PdfValue();

    // Metrics here are fixed values and do not depend on the encoding; only /FontName varies,
    // through getName().
    value.type = 5;
    value.objectValue = "/FontDescriptor";
    dict.putValue("/Type", value);

    value.objectValue = "/" + getName();
    dict.putValue("/FontName", value);

    value.objectValue = "/Normal";
    dict.putValue("/FontStretch", value);

    value.type = 6;
    value.objectValue = "(Droid Sans Fallback)";
    dict.putValue("/FontFamily", value);

    value.type = 1;
    value.intValue = 60;
    dict.putValue("/StemV", value);

    value.intValue = 400;
    dict.putValue("/FontWeight", value);

    value.intValue = 32;
    dict.putValue("/Flags", value);

    value.intValue = -265;
    dict.putValue("/Descent", value);

    value.intValue = 1042;
    dict.putValue("/Ascent", value);

    value.intValue = 535;
    dict.putValue("/XHeight", value);

    value.intValue = 714;
    dict.putValue("/CapHeight", value);

    value.intValue = 0;
    dict.putValue("/ItalicAngle", value);

    // FontBBox is lower-left x, y then upper-right x, y; its y values equal the /Descent and
    // /Ascent set above.
    PdfArray array = new PdfArray(null);
    array.add(-207);
    array.add(-265);
    array.add(1218);
    array.add(1042);
    value.type = 7;
    value.objectValue = array;
    dict.putValue("/FontBBox", value);

    return dict;
  }

  /**
   * writes an object to an output file
   *
   * @param count the count of the indirect object to write
   * @param file output stream to write to
   */
  @Override
  protected final void writeData(int count, DataOutputStream file) throws Exception
  {
    // count 0 to 3 selects the same four objects the refs indexes stand for; these are built with
    // save 2 so the children appear as references rather than inline copies.
    Object object = null;
    if (count == 0)
      object = createDictionary(2);
    else if (count == 1)
      object = buildDescendantFont(2);
    else if (count == 2)
      object = buildFontDescriptor();
    else if (count == 3)
      object = parseWidths();

    // Writes the usual indirect-object frame "objnum gen obj", the object text, then "endobj",
    // taking number and generation from refs.get(count).
    file.writeBytes(Integer.toString(refs.get(count).getObjectNumber()));
    file.write(' ');
    file.writeBytes(Integer.toString(refs.get(count).getGeneration()));
    file.writeBytes(" obj\n");
    file.writeBytes(object.toString());
    file.writeBytes("\nendobj\n");
  }

  @Override
  final String getFontName()
  {
    // The encoding is appended to the base name, so name "F" with "UniJIS-UCS2-H" gives
    // "F-UniJIS-UCS2-H"; FontCache.findFont also matches on this form.
    return name + "-" + encoding;
  }

  @Override
  public final int getFlags()
  {
    // Always 4 for a CID font, whatever the encoding.
    return 4;
  }
}
