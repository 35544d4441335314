/*
 * Lays out and writes the text of a free-text annotation. layoutText splits the contents into
 * segments by script class, gives each segment a font, and wraps it into TextRun lines inside the
 * inner rectangle; it also fills the shared glyphs list that the caret and hit-test methods read.
 * While editing, lines that overflow grow the cached rectangle. writeContent then emits a PDF
 * content stream: rotation, a clip, and one BT/ET block whose runs are matched back to the fonts
 * list by style hash. The fonts list is filled lazily by segmentFor and replaced by scaleFonts.
 */
package pdf.annotation;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import app.pdf.text.Glyph;
import app.text.PdfDocEncoding;
import app.text.PdfRenderer;
import app.text2.FontKey;
import app.text2.Point2;
import app.text2.Rect2;
import app.text2.TextRun;
import app.text2.VectorNode;

import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Vector;

public class PdfTextWriter extends ShapeRenderer {
   /**
    * Class codes returned by charClassAt and accepted by encodingFor and fontNameFor; the code
    * uses the bare numbers 1 to 5 rather than these names.
    */
   protected static final int TYPE_NONE = 0;
   protected static final int TYPE_LATIN = 1;
   protected static final int TYPE_KOREAN = 2;
   protected static final int TYPE_JAPANESE = 3;
   protected static final int TYPE_CHINESE = 4;
   protected static final int TYPE_SYMBOL = 5;
   /**
    * Font for Latin segments, made by createDefaultFont from the annotation's font name, size and
    * text color; scaleFonts replaces it only while the fonts list is empty.
    */
   PdfFontBase defaultFont;
   /**
    * Every laid-out character of the whole text in order, doubly linked, with index giving its
    * position; emptied at the start of each layoutText.
    */
   protected Vector<Glyph> glyphs = new Vector();
   /**
    * Fonts already chosen for segments, in the order first needed; segmentFor reuses an entry by
    * font name, and writeTextObjects finds one by style hash.
    */
   protected ArrayList<PdfFontBase> fonts = new ArrayList();

   PdfTextWriter(Annotation annotation) {
      super(annotation);
   }

   /**
    * Grows the cached bounds by the overflow of the line below the current bottom and returns
    * lineBottom, which callers store as their new bottom edge.
    */
   private int extendHeight(int lineBottom, int bottom) {
      Rect2 bounds = this.dictionary.getBounds();
      bounds.height += lineBottom - bottom;
      this.dictionary.setCachedRect(bounds);
      return lineBottom;
   }

   private boolean isCjk(int codePoint) {
      // Tests the CJK Unified Ideographs block, U+4E00 to U+9FFF.
      return codePoint >= 19968 && codePoint <= 40959;
   }

   private boolean isKana(int codePoint) {
      // Tests the Hiragana block followed by the Katakana block.
      return codePoint >= 12352 && codePoint <= 12447 || codePoint >= 12448 && codePoint <= 12543;
   }

   private void addGlyph(char character, int left, int top, int width, int height, char code, TextRun run) {
      // The bottom edge is passed twice, once as bottom and once as the line bottom that
      // nearestGlyph and getOffsetAt compare.
      Glyph glyph = new Glyph(left, top, left + width, top + height, top + height, character, code, run);
      // Links the new glyph after the current last one and numbers it one past it, so glyph order
      // and index stay in text order.
      if(!this.glyphs.isEmpty()) {
         Glyph last = this.glyphs.lastElement();
         glyph.previous = last;
         if(last != null) {
            last.next = glyph;
            glyph.index = last.index + 1;
         }
      }

      this.glyphs.add(glyph);
   }

   private boolean isHangul(int codePoint) {
      // Tests Hangul Jamo, Hangul Compatibility Jamo and the precomposed Hangul syllables.
      return codePoint >= 4352 && codePoint <= 4607 || codePoint >= 12592 && codePoint <= 12687 || codePoint >= 44032 && codePoint <= 55203;
   }

   // True for characters outside the plain Latin ranges that the single-byte table does not map
   private boolean isSymbol(int codePoint) {
      // Control codes below 24, printable ASCII and the Latin-1 range from 161 to 255 are never
      // symbols.
      if(codePoint >= 24 && (codePoint < 32 || codePoint > 126) && (codePoint < 161 || codePoint > 255)) {
         int index = 24;

         while(true) {
            // A match in table slots 24 to 31 breaks out of the loop and returns false; with no
            // match the slots 128 to 160 are searched next.
            if(index < 32) {
               if(codePoint != PdfDocEncoding.pdfDocEncodingTable[index]) {
                  ++index;
                  continue;
               }
               break;
            }

            for(index = 128; index < 161; ++index) {
               if(codePoint == PdfDocEncoding.pdfDocEncodingTable[index]) {
                  return false;
               }
            }

            // Only a code point found in neither table range counts as a symbol.
            return true;
         }
      }

      return false;
   }

   /**
    * Stops at the first code point in range; an empty string gives false. The contains methods
    * step by char index, so codePointAt is also called on a low surrogate.
    */
   private boolean containsCjk(String text) {
      boolean found = false;
      int length = text.length();

      int index;
      for(index = 0; index < length; ++index) {
         if(this.isCjk(text.codePointAt(index))) {
            found = true;
            break;
         }
      }

      return found;
   }

   private boolean containsKana(String text) {
      boolean found = false;
      int length = text.length();

      int index;
      for(index = 0; index < length; ++index) {
         if(this.isKana(text.codePointAt(index))) {
            found = true;
            break;
         }
      }

      return found;
   }

   private boolean containsHangul(String text) {
      boolean found = false;
      int length = text.length();

      int index;
      for(index = 0; index < length; ++index) {
         if(this.isHangul(text.codePointAt(index))) {
            found = true;
            break;
         }
      }

      return found;
   }

   private boolean containsSymbol(String text) {
      boolean found = false;
      int length = text.length();

      int index;
      for(index = 0; index < length; ++index) {
         if(this.isSymbol(text.codePointAt(index))) {
            found = true;
            break;
         }
      }

      return found;
   }

   private int charClassAt(String text, int index) {
      // Checks run in a fixed order, Hangul, then Kana, then CJK, then symbol, with Latin as the
      // fallback, so the first range that matches decides the class.
      int codePoint = text.codePointAt(index);
      int type;
      if(this.isHangul(codePoint)) {
         type = 2;
      } else if(this.isKana(codePoint)) {
         type = 3;
      } else if(this.isCjk(codePoint)) {
         type = 4;
      } else if(this.isSymbol(codePoint)) {
         type = 5;
      } else {
         type = 1;
      }

      return type;
   }

   private String encodingFor(int type) {
      // These are standard PDF CMap and encoding names: Hangul uses the Korean UCS-2 CMap, Kana,
      // CJK and symbols share the Japanese one, and Latin uses WinAnsiEncoding.
      String encoding;
      if(type == 2) {
         encoding = "UniKS-UCS2-H";
      } else if(type == 3) {
         encoding = "UniJIS-UCS2-H";
      } else if(type == 4) {
         encoding = "UniJIS-UCS2-H";
      } else if(type == 5) {
         encoding = "UniJIS-UCS2-H";
      } else {
         encoding = "WinAnsiEncoding";
      }

      return encoding;
   }

   private String fontNameFor(int type) {
      // segmentFor compares this name against getFontName of the cached fonts, so it must match
      // the name that the fonts it creates report.
      String name;
      if(type == 1) {
         name = "Helv";
      } else if(type == 2) {
         name = "DroidSansFallback-UniKS-UCS2-H";
      } else {
         name = "DroidSansFallback-UniJIS-UCS2-H";
      }

      return name;
   }

   protected int writeColor(int color, DataOutputStream out) throws Exception {
      // Writes the color operator and a newline, then returns the color so that writeTextObjects
      // can remember the last color written.
      out.writeBytes(PdfFormatter.colorOperatorText(new PdfColor(color), false));
      out.write(10);
      return color;
   }

   /**
    * Returns the first glyph of the line closest to y, or null when the list is empty.
    */
   public Glyph nearestGlyph(Vector<Glyph> candidates, int y) {
      Glyph nearest = null;
      int lastBottom = 0;
      int bestDistance = Integer.MAX_VALUE;

      for(Glyph glyph : candidates) {
         // only the first glyph of each line is measured
         if(lastBottom == glyph.bottom) {
            continue;
         }

         int distance;
         // Above a line the distance is to its top, below it to its bottom, and inside it to the
         // nearer edge.
         if(y <= glyph.top) {
            distance = glyph.top - y;
         } else if(y >= glyph.bottom) {
            distance = y - glyph.bottom;
         } else {
            distance = Math.min(y - glyph.top, glyph.bottom - y);
         }

         // Stops at the first line that is farther than the best so far, which relies on the
         // glyphs going down line by line; on a tie the later line is kept.
         if(distance > bestDistance) {
            break;
         }

         lastBottom = glyph.bottom;
         nearest = glyph;
         bestDistance = distance;
      }

      return nearest;
   }

   /**
    * Reuses a cached font whose name matches the class; otherwise Latin takes the default font and
    * every other class gets a DroidSansFallback font with that class's encoding, made at the
    * current scale and text color and cached.
    */
   protected PdfTextWriter.TextSegment segmentFor(int type, int start, int end) {
      String fontName = this.fontNameFor(type);

      for(PdfFontBase font : this.fonts) {
         if(font.getFontName().equals(fontName)) {
            return new PdfTextWriter.TextSegment(font, start, end);
         }
      }

      FreeTextAnnotation freeText = (FreeTextAnnotation)this.dictionary;
      PdfFontBase font;
      if(type == 1) {
         font = this.defaultFont;
      } else {
         font = PdfFontBase.getFontByNameAndEncoding("DroidSansFallback", this.getScale(), freeText.getTextColor().intValue(), this.encodingFor(type), freeText.pageHolder.getPdfRender());
      }

      this.fonts.add(font);
      return new PdfTextWriter.TextSegment(font, start, end);
   }

   PdfFontBase getFont() {
      return this.defaultFont;
   }

   protected PdfFontBase writeFontSelect(PdfFontBase font, DataOutputStream out) throws Exception {
      // Writes a Tf operator such as "/Helv 12 Tf" with the size trimmed to two decimals, then
      // returns the font so the caller can track which one is active.
      out.writeBytes("/");
      out.writeBytes(font.getFontName());
      out.write(32);
      out.writeBytes(PdfFormatter.formatFloatTrimmed(font.getSize(), 2));
      out.writeBytes(" Tf\n");
      return font;
   }

   @Override
   public Vector<VectorNode> getPaths(Rect2 rect, int flags, boolean refresh) {
      // Layout runs first so the glyph list is rebuilt before the base class adds its shape paths;
      // the text runs are then appended after those shapes.
      Vector<TextRun> runs = this.layoutText();
      Vector nodes = super.getPaths(this.dictionary.getBounds(), flags, refresh);

      for(VectorNode node : runs) {
         nodes.addElement(node);
      }

      return nodes;
   }

   protected void writeTextObjects(Matrix matrix, DataOutputStream out) throws Exception {
      PdfFontBase currentFont = null;
      int pageNum = this.dictionary.getPageNum();
      float[] point = new float[2];
      // Opaque black in Android ARGB; a run in that color writes no color operator until some run
      // differs.
      int color = -16777216;
      int capHeight = 0;
      int lastY = 0;
      int lastX = 0;

      for(VectorNode node : this.dictionary.getPaths()) {
         if(node instanceof TextRun) {
            TextRun run = (TextRun)node;
            int fontHash = run.textStyle.hashCode;

            // The run's font is found by style hash, and Tf plus the cap height update only when
            // that font changes.
            for(PdfFontBase font : this.fonts) {
               if(font.getFontInfo().hashCode == fontHash) {
                  if(currentFont != font) {
                     currentFont = this.writeFontSelect(font, out);
                     capHeight = currentFont.getCapHeight();
                  }
                  break;
               }
            }

            color = color == run.getColor() ? color : this.writeColor(run.getColor(), out);
            // A run's top plus the font cap height gives its baseline, which is mapped to page
            // coordinates and then rotated by the matrix.
            int baseline = run.bounds.y + capHeight;
            Point2 pagePoint = this.dictionary.pageHolder.getPdfRender().toPagePointScaled(run.bounds.x, baseline, pageNum);
            point[0] = pagePoint.x;
            point[1] = pagePoint.y;
            matrix.mapPoints(point);
            int x = (int)point[0];
            int y = (int)point[1];
            // Td offsets are relative to the previous text position
            out.writeBytes(PdfFormatter.formatRatioTrimmed(x - lastX, 4, 100));
            out.write(32);
            out.writeBytes(PdfFormatter.formatRatioTrimmed(y - lastY, 4, 100));
            out.writeBytes(" Td\n");
            out.writeBytes(PdfFormatter.encodeString(new String(run.getText()), currentFont.getFontInfo(), false));
            out.writeBytes(" Tj\n");
            lastY = y;
            lastX = x;
         }
      }

   }

   void writeClip(RectF rect, DataOutputStream out) throws Exception {
      float border = this.dictionary.getBorderWidth();
      // Insets the rectangle by twice the border width on each side, so width and height lose four
      // border widths; "re W n" then sets it as the clip without painting.
      out.writeBytes(PdfFormatter.formatFloatTrimmed(rect.left + border * 2.0F, 4));
      out.write(32);
      out.writeBytes(PdfFormatter.formatFloatTrimmed(rect.top + border * 2.0F, 4));
      out.write(32);
      out.writeBytes(PdfFormatter.formatFloatTrimmed(rect.width() - border * 4.0F, 4));
      out.write(32);
      out.writeBytes(PdfFormatter.formatFloatTrimmed(rect.height() - border * 4.0F, 4));
      out.writeBytes(" re\n");
      out.writeBytes("W\n");
      out.writeBytes("n\n");
   }

   @Override
   protected void writeContent(DataOutputStream out) throws Exception {
      // The base content comes first; everything written by this method sits inside q and Q so
      // that the rotation, clip and colors do not leak past it.
      super.writeContent(out);
      out.writeBytes("q\n");
      this.writeRotation(out);
      Rect2 rect = this.dictionary.getRect();
      // The stored rectangle is in hundredths, so dividing by 100 gives page units, with the right
      // and bottom edges inclusive.
      float left = (float)rect.x / 100.0F;
      float top = (float)rect.y / 100.0F;
      float right = (float)(rect.x + rect.width - 1) / 100.0F;
      float bottom = (float)(rect.y + rect.height - 1) / 100.0F;
      RectF clip = new RectF(left, top, right, bottom);
      Matrix matrix = new Matrix();
      // The same rotation later maps each run's point in writeTextObjects, so the clip and the
      // text stay aligned.
      matrix.postRotate((float)(-this.dictionary.getPageOrder()));
      matrix.mapRect(clip);
      this.writeClip(clip, out);
      out.writeBytes("0 g\n");
      out.writeBytes("0 G\n");
      out.writeBytes("1 w\n");
      // With empty contents no text object is written, only the clip and the graphics state.
      if(this.dictionary.getContents().length() > 0) {
         out.writeBytes("BT\n");
         this.writeTextObjects(matrix, out);
         out.writeBytes("ET\n");
      }

      out.writeBytes("Q\n");
   }

   protected void layoutRun(String text, int start, int end, PdfFontBase font, char[] codes, float[] widths, int[] xs, int top, int baseline, TextRun run) {
      // Every glyph in the run gets the font's info size as its height.
      int height = font.getInfoSize();

      for(int index = start; index < end; ++index) {
         char character = text.charAt(index);
         // A newline goes into the run as a space and into the glyph list as a zero-width glyph,
         // which lets the caret methods find line ends.
         if(character == 10) {
            run.addGlyph(' ', ' ', xs[index], baseline);
            this.addGlyph(character, xs[index], top, 0, height, codes[index], run);
         } else {
            run.addGlyph(character, codes[index], xs[index], baseline);
            // A zero measured width falls back to the font's computed width.
            float width = widths[index] == 0.0F ? font.computeWidth(widths) : widths[index];
            this.addGlyph(character, xs[index], top, (int)(width + 0.5F), height, codes[index], run);
         }
      }

      // The run's bounds reach just past the last character and down by the font size rounded to
      // the nearest unit.
      float lastWidth = widths[end - 1] == 0.0F ? font.computeWidth(widths) : widths[end - 1];
      run.extendBounds((int)lastWidth + xs[end - 1] + 1, (int)(0.5F + font.getSize()) + top);
   }

   /**
    * Lays out one segment starting at origin and moves origin to the final pen position, so the
    * next segment continues on the same line.
    */
   protected void wrapText(String text, PdfFontBase font, PointF origin, Vector<TextRun> runs) {
      FreeTextAnnotation freeText = (FreeTextAnnotation)this.dictionary;
      float x = 0.0F;
      char[] codes = font.encodeText(text, true);
      int length = codes.length;
      int[] xs = new int[length];
      Rect2 bounds = this.getBounds();
      int color = freeText.getTextColor().intValue();
      // a segment that continues an earlier one does not wrap on width before its first character
      boolean continuing = runs.size() > 0;
      int y = 0;
      boolean done = false;

      while(!done) {
         x = origin.x;
         y = (int)origin.y;
         int lineBottom = y + font.getInfoSize();
         // widths and xs are indexed like text, so the encoded codes must have one entry per char
         // of text.
         float[] widths = font.measureChars(codes, 0, length);
         int lineHeight = font.getInfoSize();
         int spacing = font.getSpacing(0);
         int baseline = y + font.getCapHeight();
         // Inclusive right and bottom edges of the inner rectangle; the bottom grows through
         // extendHeight only while the annotation is being edited.
         int right = bounds.x + (bounds.width - 1);
         int bottom = bounds.y + (bounds.height - 1);
         if(lineBottom > bottom && freeText.isEditing()) {
            bottom = this.extendHeight(lineBottom, bottom);
            bounds = this.getBounds();
         }

         TextRun run = new TextRun(new Rect2((int)x, y, 0, lineHeight), font.getFontInfo());
         run.color = color;
         runs.addElement(run);
         run.setClipBounds(bounds);
         int index = 0;
         int lineStart = 0;
         int breakAt = -1;
         float charWidth = -1.0F;

         while(index < length) {
            char character = text.charAt(index);
            float measured = widths[index];
            float fallbackWidth;
            // A zero width is replaced by a fallback computed once per line and kept in charWidth;
            // a nonzero width is used only for this character, and charWidth goes back to the
            // fallback at the end of the step. For widths 5, 0, 7, the fallback is computed only
            // at the second character.
            if(measured == 0.0F) {
               if(charWidth == -1.0F) {
                  charWidth = font.computeWidth(widths);
               }

               fallbackWidth = charWidth;
            } else {
               fallbackWidth = charWidth;
               charWidth = measured;
            }

            xs[index] = (int)(0.5F + x);
            boolean wrap;
            if(character == 10) {
               wrap = true;
               breakAt = index;
            } else {
               wrap = false;
               if(character == 32) {
                  breakAt = index;
               }
            }

            // Wraps before a character that would cross the right edge.
            if(x + charWidth > (float)right) {
               wrap = true;
            }

            // The line breaks after the last space or newline seen; without one it breaks before
            // the current character, but never before lineStart. For "abc def" overflowing at f,
            // the line ends at the space and the next line starts at d.
            if(wrap && (!continuing || character == 10)) {
               if(breakAt == -1) {
                  index = Math.max(index - 1, lineStart);
               } else {
                  index = breakAt;
               }

               this.layoutRun(text, lineStart, index + 1, font, codes, widths, xs, y, baseline, run);
               runs.addElement(run);
               // Each following line starts at the left edge of the bounds and one line spacing
               // lower.
               x = (float)bounds.x;
               baseline += spacing;
               y += spacing;
               lineBottom += spacing;
               if(lineBottom > bottom && freeText.isEditing()) {
                  bottom = this.extendHeight(lineBottom, bottom);
                  bounds = this.getBounds();
               }

               run = new TextRun(new Rect2((int)x, y, 0, font.getInfoSize()), font.getFontInfo());
               run.color = color;
               run.setClipBounds(bounds);
               runs.addElement(run);
               ++index;
               breakAt = -1;
               lineStart = index;
            } else {
               ++index;
               x += charWidth;
            }

            charWidth = fallbackWidth;
            continuing = false;
         }

         // Lays out the rest of the text after the last break as the final line.
         if(lineStart < length) {
            if(lineBottom > bottom && freeText.isEditing()) {
               this.extendHeight(lineBottom, bottom);
               bounds = this.getBounds();
               run.setClipBounds(bounds);
            }

            this.layoutRun(text, lineStart, length, font, codes, widths, xs, y, baseline, run);
            runs.addElement(run);
         }

         done = true;
      }

      origin.set(x, (float)y);
   }

   /**
    * Returns the rectangle's top edge as it stands.
    */
   protected int getTop(Rect2 rect) {
      return rect.y;
   }

   /**
    * The first cached segment font, or the default font before any segment has been laid out;
    * caret height and line spacing come from it.
    */
   PdfFontBase primaryFont() {
      PdfFontBase font;
      if(this.fonts.isEmpty()) {
         font = this.defaultFont;
      } else {
         font = this.fonts.get(0);
      }

      return font;
   }

   PdfFontBase loadFont(FontKey key) {
      return PdfFontBase.getFont(key, this.dictionary.pageHolder.getPdfRender());
   }

   public Rect2 getCaretRect(int offset) {
      Vector<Glyph> glyphList = this.getGlyphs();
      Rect2 caret;
      if(glyphList.size() == 0) {
         Rect2 bounds = this.getBounds();
         int caretX = bounds.x;
         // With no glyphs the caret is at the left edge, at the center for alignment 1, or at the
         // right edge for alignment 2, one line of the primary font tall.
         if(((FreeTextAnnotation)this.dictionary).getAlignment() == 1) {
            caretX = bounds.x + bounds.width / 2;
         } else if(((FreeTextAnnotation)this.dictionary).getAlignment() == 2) {
            caretX = bounds.x + bounds.width;
         }

         caret = new Rect2(caretX, bounds.y, 1, this.primaryFont().getInfoSize());
      } else {
         // even offsets are before a glyph, odd offsets after it
         int glyphIndex = offset / 2;
         if(glyphIndex < glyphList.size()) {
            Glyph glyph = glyphList.elementAt(glyphIndex);
            TextRun run = glyph.font;
            int height = run.bounds.height;
            // The slot after a newline places the caret at the start of the next line, at the
            // first glyph's left edge and one line spacing lower.
            if(glyph.character == 10 && offset % 2 != 0) {
               Glyph first = glyphList.elementAt(0);
               int spacing = this.primaryFont().getSpacing(0);
               caret = new Rect2(first.left, run.bounds.y + spacing, 1, height);
            } else {
               // Before a glyph the caret covers that glyph's width.
               caret = new Rect2(glyph.left, run.bounds.y, glyph.right - glyph.left + 1, height);
            }
         } else {
            // An offset past the last glyph puts the caret after it, or at the start of a new line
            // when the text ends in a newline.
            Glyph last = glyphList.elementAt(glyphList.size() - 1);
            TextRun run = last.font;
            int height = run.bounds.height;
            if(last.character == 10) {
               Glyph first = glyphList.elementAt(0);
               int spacing = this.primaryFont().getSpacing(0);
               caret = new Rect2(first.left, run.bounds.y + spacing, 1, height);
            } else {
               caret = new Rect2(last.right, run.bounds.y, 1, height);
            }
         }
      }

      return caret;
   }

   ArrayList<PdfFontBase> getFontList() {
      return this.fonts;
   }

   void createDefaultFont() {
      // Must run before layout, since segmentFor and primaryFont fall back to the default font.
      FreeTextAnnotation freeText = (FreeTextAnnotation)this.dictionary;
      this.defaultFont = PdfFontBase.getFontByName(freeText.getFontName(), this.getScale(), freeText.getTextColor().intValue(), this.dictionary.getPageNum(), this.dictionary.pageHolder.getPdfRender());
   }

   void writeRotation(DataOutputStream out) throws Exception {
      // Writes a cm matrix for page rotations of 90, 180 and 270 degrees; any other value writes
      // the identity matrix.
      int rotation = this.dictionary.getPageOrder();
      if(rotation == 90) {
         out.writeBytes("0 1 -1 0 0 0 cm\n");
      } else if(rotation == 180) {
         out.writeBytes("-1 0 0 -1 0 0 cm\n");
      } else if(rotation == 270) {
         out.writeBytes("0 -1 1 0 0 0 cm\n");
      } else {
         out.writeBytes("1 0 0 1 0 0 cm\n");
      }

   }

   public Vector<Glyph> getGlyphs() {
      // When no glyphs are cached but the annotation has text, it asks the dictionary to rebuild
      // its paths before returning the list.
      if(this.glyphs.size() == 0 && this.dictionary.getContents().length() > 0) {
         this.dictionary.rebuildPaths();
         if(this.glyphs == null) {
            this.glyphs = new Vector();
         }
      }

      return this.glyphs;
   }

   protected Vector<TextRun> layoutText() {
      Vector<TextRun> runs = new Vector();
      this.glyphs.removeAllElements();
      String contents = this.dictionary.getContents();
      // Each segment wraps from the position where the previous one ended, through the shared
      // origin and runs.
      if(contents.length() != 0) {
         ArrayList<PdfTextWriter.TextSegment> segments = this.splitRuns(contents);
         Rect2 bounds = this.getBounds();
         PointF origin = new PointF((float)bounds.x, (float)bounds.y);

         for(PdfTextWriter.TextSegment segment : segments) {
            this.wrapText(contents.substring(segment.start, segment.end), segment.font, origin, runs);
         }
      }

      return runs;
   }

   /**
    * Maps a point to an offset in the even-before, odd-after scheme, or to the end of the text
    * when either coordinate is Integer.MAX_VALUE.
    */
   public int getOffsetAt(int x, int y) {
      Vector<Glyph> glyphList = this.getGlyphs();
      int offset;
      if(glyphList.size() == 0) {
         offset = 0;
      } else {
         if(x != Integer.MAX_VALUE && y != Integer.MAX_VALUE) {
            Glyph glyph = this.nearestGlyph(glyphList, y);
            int lineBottom = glyph.bottom;
            Glyph previous = null;

            while(true) {
               if(glyph == null || glyph.bottom != lineBottom) {
                  offset = -1;
                  break;
               }

               // Left of a glyph the result is the slot before it, unless the previous glyph on
               // the same line, if it is not a newline, has its right edge closer.
               if(x <= glyph.left) {
                  offset = glyph.index * 2;
                  if(previous != null && previous.character != 10 && x - previous.right < glyph.left - x) {
                     offset = (glyph.index - 1) * 2 + 1;
                  }
                  break;
               }

               // Inside a glyph the nearer half decides: for left 10, right 20 and x 16, x is 6
               // from the left and 4 from the right, so glyph 3 gives offset 7.
               if(x <= glyph.right) {
                  offset = glyph.index * 2;
                  if(x - glyph.left > glyph.right - x) {
                     ++offset;
                  }
                  break;
               }

               // Passing a newline puts the offset before it, keeping the caret on this line.
               if(glyph.character == 10) {
                  offset = glyph.index * 2;
                  break;
               }

               Glyph next = glyph.next;
               previous = glyph;
               glyph = next;
            }

            // past the end of the line: after its last glyph
            if(offset == -1) {
               offset = previous.index * 2 + 1;
            }

            return offset;
         }

         offset = glyphList.size() * 2;
      }

      return offset;
   }

   void scaleFonts(float size) {
      // Rebuilds each cached font at the new size with the same name and encoding and the current
      // text color; the default font is rebuilt only when no segment fonts exist.
      if(!this.fonts.isEmpty()) {
         ArrayList<PdfFontBase> scaled = new ArrayList();
         int color = ((FreeTextAnnotation)this.dictionary).getTextColor().intValue();
         PdfRenderer renderer = this.dictionary.pageHolder.getPdfRender();

         for(PdfFontBase font : this.fonts) {
            scaled.add(PdfFontBase.getFontByNameAndEncoding(font.name, size, color, font.encoding, renderer));
         }

         this.fonts = scaled;
         return;
      }

      this.defaultFont = PdfFontBase.getFontByNameAndEncoding(this.defaultFont.name, size, ((FreeTextAnnotation)this.dictionary).getTextColor().intValue(), this.defaultFont.encoding, this.dictionary.pageHolder.getPdfRender());
   }

   float getScale() {
      return ((FreeTextAnnotation)this.dictionary).getFontSize();
   }

   public Rect2 getBounds() {
      // The layout area is the annotation's inner rectangle, as computed by the annotation.
      return ((FreeTextAnnotation)this.dictionary).computeInnerRect();
   }

   @Override
   protected void writeOpacityState(DataOutputStream out) throws Exception {
   }

   protected ArrayList<PdfTextWriter.TextSegment> splitRuns(String text) {
      ArrayList<PdfTextWriter.TextSegment> segments = new ArrayList();
      // Text with any CJK, Hangul or Kana is split at each change of class; for "ab" followed by
      // two Hangul syllables that gives a Latin segment over 0 to 2 and a Hangul one over 2 to 4.
      if(this.containsCjk(text) || this.containsHangul(text) || this.containsKana(text)) {
         // one segment per stretch of characters of the same class
         int type = this.charClassAt(text, 0);
         int length = text.length();
         int start = 0;

         for(int index = 0; index < length; ++index) {
            int current = this.charClassAt(text, index);
            if(current != type) {
               segments.add(this.segmentFor(type, start, index));
               start = index;
            }

            type = current;
         }

         segments.add(this.segmentFor(type, start, length));
         return segments;
      }

      // Text without those scripts stays one segment, in the symbol font if any symbol occurs and
      // in the Latin font otherwise.
      if(this.containsSymbol(text)) {
         segments.add(this.segmentFor(5, 0, text.length()));
      } else {
         segments.add(this.segmentFor(1, 0, text.length()));
      }

      return segments;
   }

   /**
    * A half-open span [start, end) of the contents and the font chosen to lay it out.
    */
   private class TextSegment {
      PdfFontBase font;
      int start;
      int end;

      TextSegment(PdfFontBase font, int start, int end) {
         this.font = font;
         this.start = start;
         this.end = end;
      }
   }
}
