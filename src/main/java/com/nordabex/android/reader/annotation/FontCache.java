/*
 * Keeps fonts already created so callers can reuse one instead of building a duplicate. Lookups
 * scan the list in insertion order and return the first match, or null if nothing matches.
 */
package com.nordabex.android.reader.annotation;

import com.nordabex.android.reader.render.PageInfo;

import java.util.ArrayList;

final class FontCache
{
  private ArrayList<PdfFont> fonts = new ArrayList<PdfFont>();

  final PdfFont findByInfo(PageInfo span)
  {
    for (PdfFont font : fonts)
      if (font.span.count == span.count)
        return font;

    return null;
  }

  final PdfFont findFont(String name, float size, int heightPx, String text)
  {
    for (PdfFont font : fonts)
    {
      PageInfo span = font.getSpan();

      // A font matches on equal size and span height plus a name equal to its getName or
      // getFontName; under subsetting it is skipped unless its font name contains text.
      if ((font.getFontSize() == size) &&
          (span.heightPx == heightPx))
      {
        if (name.equals(font.getName()) ||
            name.equals(font.getFontName()))
        {
          if (span.settings.isSubsetting() &&
              !font.getFontName().contains(text))
            continue;
          else
            return font;
        }
      }
    }
    return null;
  }

  final void clear()
  {
    fonts.clear();
  }

  final void add(PdfFont font)
  {
    fonts.add(font);
  }
}
