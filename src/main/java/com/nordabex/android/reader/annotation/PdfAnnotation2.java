/*
 * Models one PDF annotation on a page, as the base of a family of subtype classes, built either by
 * parsing an annotation dictionary or from an editing action and written back as a PDF object. The
 * two static create factories map a /Subtype name or an editing type code to an internal subtype
 * and choose a subclass, falling back to this class. Geometry is kept in two spaces: rect holds
 * the PDF /Rect in hundredths of a point, while cachedBounds holds the same box converted through
 * the page transform, and getRect, toUserRect and toPageRect convert between them. Drawable shapes
 * are rebuilt from getInkPaths and createShapes, which subclasses supply, then recoloured with the
 * current colour and opacity. Edits set the dirty bit and notify the page cache, and toBytes
 * serialises the object using writeBody plus the writeExtra hook.
 */
package com.nordabex.android.reader.annotation;

import com.nordabex.android.reader.pdf.PageTreeNode;
import com.nordabex.android.reader.pdf.PdfArray;
import com.nordabex.android.reader.pdf.PdfDictionary;
import com.nordabex.android.reader.pdf.ObjectRef;
import com.nordabex.android.reader.pdf.PdfString;
import com.nordabex.android.reader.pdf.PdfAction2;
import com.nordabex.android.reader.render.GroupObject;
import com.nordabex.android.reader.render.PathShape;
import com.nordabex.android.reader.render.Point2;
import com.nordabex.android.reader.render.Rect2;
import com.nordabex.android.reader.render.Shape;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Vector;

public class PdfAnnotation2 {
   /**
    * Position of this annotation in its page's list; in the editing constructor it is the page
    * index looked up by the create factory.
    */
   protected int index;
   protected int pageNumber;
   /**
    * Zero for annotations parsed from a dictionary and the editing type code for ones created in
    * the app; isVisible needs it to be nonzero.
    */
   protected int statusCode;
   /**
    * Shape kind that scaleShapes leaves alone, so it keeps its own colour and alpha when the
    * annotation is recoloured.
    */
   public static final class PlaceholderShape extends PathShape {
      private static boolean initialized = false;

      protected PlaceholderShape() {
         super(null, 0, 0.0F, null, 0, 0, null, null, null);
      }

      static void fillShapes(Vector<Shape> shapes, Rect2 bounds) {
      }
   }

   /**
    * Internal subtype code from the /Subtype mapping in create, or from mapSubtype for annotations
    * built in the app.
    */
   protected int subtype;
   private String contents;
   private String subject;
   private String annotName;
   /**
    * PDF /F annotation flags as read from or written to the dictionary, kept apart from the local
    * flags field.
    */
   protected int annotFlags;
   /**
    * Cached drawable shapes, filled by rebuildShapes or addShape and recoloured by updateShapes.
    */
   protected Vector<Shape> shapes = new Vector<>();
   /**
    * Encodes string and date literals for this object; it is built from the object number and
    * generation, so attach recreates it whenever the reference changes.
    */
   protected PdfStringWriter encoder;
   public AnnotationCache page;
   private ObjectRef objectRef;
   private ObjectRef popupRef;
   protected PdfAction2 writer;
   private int objectNumber;
   /**
    * Local state bits: 1 marks read-only, 2 marks dirty and 4 marks locked, as tested by
    * isReadOnly, isDirty and isLocked.
    */
   protected int flags;
   /**
    * Opacity from 0 to 100; updateShapes divides it by 100 to get the alpha for each shape.
    */
   protected int opacityPercent;
   protected RgbColor color;
   protected float borderWidth;
   protected int borderStyle;
   private ObjectRef parentRef;
   protected String author;
   /**
    * Bounds in the page's transformed space, filled by setBounds or lazily by getPageBounds; while
    * null, getRect falls back to rect.
    */
   private Rect2 cachedBounds;
   /**
    * PDF /Rect in hundredths of a point, as produced by readRect.
    */
   protected Rect2 rect;
   protected long creationTime;
   private long modDate;

   /**
    * Parses an annotation dictionary. A /Rect without exactly four entries makes readRect throw,
    * so no object is built. When the page has a transform, the rect is also converted and cached
    * as bounds. A /BS dictionary takes precedence over the /Border array; without either, the
    * width stays 1 and the style code stays 1.
    */
   protected PdfAnnotation2(int subtype, PdfDictionary dictionary, ObjectRef objectRef, int index, int pageNumber, AnnotationCache page) throws Exception {
      this.page = page;
      this.objectRef = objectRef;
      this.writer = dictionary.getDocument();
      // The encoder is tied to this object's number and generation so strings written later match
      // this object.
      this.encoder = new PdfStringWriter(this.writer, objectRef.getObjectNumber(), objectRef.getGeneration());
      this.subtype = subtype;
      this.index = index;
      this.pageNumber = pageNumber;
      this.opacityPercent = 100;
      this.flags = 0;
      this.statusCode = 0;
      this.objectNumber = objectRef.getObjectNumber();
      Object value = dictionary.getValue("/Contents");
      if(value instanceof PdfString) {
         this.contents = ((PdfString)value).getString();
         // Text is normalised before it is stored, so setContents and this path keep the same
         // form.
         this.contents = PdfAction.normalizeText(this.contents);
      } else {
         this.contents = "";
      }

      value = dictionary.getValue("/M");
      if(value instanceof PdfString) {
         // Any /M string is passed straight to parseDate, which expects the full D: prefix and at
         // least 16 characters.
         this.modDate = parseDate(((PdfString)value).getString());
      }

      value = dictionary.getValue("/Subj");
      if(value instanceof PdfString) {
         this.subject = ((PdfString)value).getString();
         this.subject = PdfAction.normalizeText(this.subject);
      }

      this.rect = this.readRect(dictionary, "/Rect");
      PageTreeNode document = this.page.getDocument();
      if(document.hasTransform(this.pageNumber)) {
         this.setBounds(normalizeRect(this.toUserRect(this.rect)));
      }

      // The key comes from the overridable getColorKey, so subclasses can read their colour from a
      // different entry.
      this.color = parseColor(dictionary, this.getColorKey());
      value = dictionary.get("/P");
      if(value instanceof ObjectRef) {
         this.parentRef = (ObjectRef)value;
      }

      value = dictionary.get("/Popup");
      if(value instanceof ObjectRef) {
         this.popupRef = (ObjectRef)value;
      }

      value = dictionary.getValue("/NM");
      if(value instanceof PdfString) {
         this.annotName = ((PdfString)value).getString();
      }

      value = dictionary.getValue("/F");
      if(value instanceof Integer) {
         this.annotFlags = ((Integer)value).intValue();
      }

      this.borderWidth = 1.0F;
      this.borderStyle = 1;
      Object border = dictionary.getValue("/BS");
      if(border instanceof PdfDictionary) {
         PdfDictionary borderDictionary = (PdfDictionary)border;
         Object entry = borderDictionary.getValue("/W");
         if(entry instanceof Number) {
            this.borderWidth = (float)((Number)entry).doubleValue();
         }

         entry = borderDictionary.getValue("/S");
         if(entry instanceof String) {
            this.borderStyle = borderStyleCode((String)entry);
         }
      } else {
         border = dictionary.getValue("/Border");
         if(border instanceof PdfArray) {
            PdfArray borderArray = (PdfArray)border;
            // The /Border array is horizontal radius, vertical radius, width and an optional dash
            // array, so the width is at index 2 and is only read when there are at least three
            // entries.
            if(borderArray.size() >= 3) {
               Object width = borderArray.get(2);
               if(width instanceof Number) {
                  this.borderWidth = (float)((Number)width).doubleValue();
               }

               // a fourth entry that is not a dash array disables the border
               if(borderArray.size() >= 4 && !(borderArray.get(3) instanceof PdfArray)) {
                  this.borderWidth = 0.0F;
               }
            }
         }
      }

   }

   /**
    * Builds an annotation created in the app. The first rectangle of rects, normalised, becomes
    * the cached bounds, and creation and modification times are set to now. annotFlags 4 is the
    * PDF print flag, and flags 3 marks the object read-only and dirty from the start.
    */
   protected PdfAnnotation2(int statusCode, String subject, Vector<?> rects, int index, int pageNumber, String author, int color, float borderWidth, AnnotationCache page) {
      this.page = page;
      this.statusCode = statusCode;
      // mapSubtype is overridable, so each subclass turns the editing type code into its PDF
      // subtype code; the base returns 0.
      this.subtype = this.mapSubtype(statusCode);
      this.subject = subject;
      this.author = author;
      this.contents = "";
      this.color = new RgbColor(color);
      this.opacityPercent = 100;
      this.borderWidth = borderWidth;
      this.index = index;
      this.pageNumber = pageNumber;
      this.setBounds(this.firstRect(rects, this.borderWidth));
      this.creationTime = System.currentTimeMillis();
      this.modDate = System.currentTimeMillis();
      this.annotFlags = 4;
      this.flags = 3;
   }

   /**
    * Chooses the class for a parsed annotation. Names are matched by prefix in the order listed,
    * so any name beginning with a listed one, such as /LineX, maps to that entry's code. A missing
    * or non-name /Subtype gives 0. Codes without a dedicated class (link, popup, media and the
    * rest) build a plain PdfAnnotation2.
    */
   public static PdfAnnotation2 create(PdfDictionary dictionary, ObjectRef objectRef, int index, int pageNumber, AnnotationCache page) throws Exception {
      Object subtypeValue = dictionary.getValue("/Subtype");
      // map the /Subtype name to the internal subtype code
      int subtype;
      if(subtypeValue instanceof String && ((String)subtypeValue).startsWith("/")) {
         String name = (String)subtypeValue;
         if(name.startsWith("/Text")) {
            subtype = 1;
         } else if(name.startsWith("/Link")) {
            subtype = 2;
         } else if(name.startsWith("/FreeText")) {
            subtype = 3;
         } else if(name.startsWith("/Line")) {
            subtype = 4;
         } else if(name.startsWith("/Square")) {
            subtype = 5;
         } else if(name.startsWith("/Circle")) {
            subtype = 6;
         } else if(name.startsWith("/Polygon")) {
            subtype = 7;
         } else if(name.startsWith("/PolyLine")) {
            subtype = 8;
         } else if(name.startsWith("/Highlight")) {
            subtype = 9;
         } else if(name.startsWith("/Underline")) {
            subtype = 10;
         } else if(name.startsWith("/Squiggly")) {
            subtype = 11;
         } else if(name.startsWith("/StrikeOut")) {
            subtype = 12;
         } else if(name.startsWith("/Popup")) {
            subtype = 16;
         } else if(name.startsWith("/Stamp")) {
            subtype = 13;
         } else if(name.startsWith("/Caret")) {
            subtype = 14;
         } else if(name.startsWith("/Ink")) {
            subtype = 15;
         } else if(name.startsWith("/FileAttachment")) {
            subtype = 17;
         } else if(name.startsWith("/Sound")) {
            subtype = 18;
         } else if(name.startsWith("/Movie")) {
            subtype = 19;
         } else if(name.startsWith("/Widget")) {
            subtype = 20;
         } else if(name.startsWith("/Screen")) {
            subtype = 21;
         } else if(name.startsWith("/PrinterMark")) {
            subtype = 22;
         } else if(name.startsWith("/TrapNet")) {
            subtype = 23;
         } else if(name.startsWith("/Watermark")) {
            subtype = 24;
         } else if(name.startsWith("/Redact")) {
            // Redact takes code 26 and 3D takes code 25, so codes do not follow the order of the
            // checks.
            subtype = 26;
         } else if(name.startsWith("/3D")) {
            subtype = 25;
         } else {
            subtype = 0;
         }
      } else {
         subtype = 0;
      }

      PdfAnnotation2 annotation;
      switch(subtype) {
      case 1:
         annotation = new TextAnnotation(subtype, dictionary, objectRef, index, pageNumber, page);
         break;
      case 3:
         annotation = new FreeTextAnnotation(subtype, dictionary, objectRef, index, pageNumber, page);
         break;
      case 4:
         annotation = new LineAnnotation(subtype, dictionary, objectRef, index, pageNumber, page);
         break;
      case 5:
      case 6:
      case 7:
      case 8:
         annotation = new ShapeAnnotation(subtype, dictionary, objectRef, index, pageNumber, page);
         break;
      case 9:
         annotation = new HighlightAnnotation(subtype, dictionary, objectRef, index, pageNumber, page);
         break;
      case 10:
      case 11:
      case 12:
         annotation = new MarkupAnnotation(subtype, dictionary, objectRef, index, pageNumber, page);
         break;
      case 13:
      case 14:
         annotation = new StampAnnotation(subtype, dictionary, objectRef, index, pageNumber, page);
         break;
      case 15:
         annotation = new InkAnnotation(subtype, dictionary, objectRef, index, pageNumber, page);
         break;
      case 20:
         annotation = new WidgetAnnotation(subtype, dictionary, objectRef, index, pageNumber, page);
         break;
      default:
         annotation = new PdfAnnotation2(subtype, dictionary, objectRef, index, pageNumber, page);
      }

      return annotation;
   }

   private static int borderStyleCode(String style) {
      // /S and /D map to 1, /B to 3, /I to 4 and /U to 5; any other name also maps to 1.
      return!style.equals("/S") && !style.equals("/D")?(style.equals("/B")?3:(style.equals("/I")?4:(style.equals("/U")?5:1))):1;
   }

   // parses a PDF date of the form D:YYYYMMDDHHmmSS
   public static long parseDate(String date) {
      // The two-character prefix is skipped, then fixed-width fields follow. Any time zone suffix
      // is ignored, so the time is read in the default zone of GregorianCalendar.
      int year = Integer.parseInt(date.substring(2, 6));
      // GregorianCalendar months start at zero, so the PDF month 01 becomes 0.
      int month = Integer.parseInt(date.substring(6, 8)) - 1;
      int day = Integer.parseInt(date.substring(8, 10));
      int hour = Integer.parseInt(date.substring(10, 12));
      int minute = Integer.parseInt(date.substring(12, 14));
      int second = Integer.parseInt(date.substring(14, 16));
      GregorianCalendar calendar = new GregorianCalendar(year, month, day, hour, minute, second);
      return calendar.getTimeInMillis();
   }

   /**
    * Chooses the class for an annotation created in the app. These type codes are the editing
    * codes, not the subtype codes used by the other create method. Underline-style types 3 and 4
    * pass 0.9 as the width where other cases pass the given borderWidth.
    */
   public static PdfAnnotation2 create(int type, String subject, String author, Vector<?> rects, Vector<Integer> values, int pageNumber, int color, int fillColor, float fontSize, float borderWidth, AnnotationCache page) {
      int pageIndex = 0;

      try {
         PageTreeNode document = page.getDocument();
         // If the page index lookup throws, the failure is swallowed and the index stays 0.
         pageIndex = document.getPageIndex(pageNumber);
      } catch (Exception e) {
      }

      PdfAnnotation2 annotation;
      switch(type) {
      case 1:
         annotation = new TextAnnotation(type, subject, rects, pageIndex, pageNumber, author, color, 0.0F, page);
         break;
      case 2:
         annotation = new HighlightAnnotation(type, subject, rects, values, pageIndex, pageNumber, author, color, 0.0F, page);
         break;
      case 3:
         annotation = new MarkupAnnotation(type, subject, rects, values, pageIndex, pageNumber, author, color, 0.9F, page);
         break;
      case 4:
         annotation = new MarkupAnnotation(type, subject, rects, values, pageIndex, pageNumber, author, color, 0.9F, page);
         break;
      case 7:
         annotation = new FreeTextAnnotation(type, subject, rects, pageIndex, pageNumber, author, color, fillColor, fontSize, borderWidth, page);
         break;
      case 10:
      case 11:
         annotation = new LineAnnotation(type, subject, rects, pageIndex, pageNumber, author, color, borderWidth, page);
         break;
      case 12:
      case 13:
         annotation = new ShapeAnnotation(type, subject, rects, pageIndex, pageNumber, author, color, fillColor, borderWidth, page);
         break;
      case 18:
         annotation = new InkAnnotation(type, subject, rects, pageIndex, pageNumber, author, color, borderWidth, page);
         break;
      default:
         // The fallback ignores the requested colour and passes 0.
         annotation = new PdfAnnotation2(type, subject, rects, pageIndex, pageNumber, author, 0, borderWidth, page);
      }

      return annotation;
   }

   /**
    * A three-element array gives an RGB colour, and a single element gives a grey with that value
    * in all channels. A null key, a missing or non-array value, or any other array length returns
    * RgbColor(0). Non-numeric components are read as 0.
    */
   protected static RgbColor parseColor(PdfDictionary dictionary, String key) {
      double blue = 0.0D;
      if(key != null) {
         Object value = dictionary.getValue(key);
         if(value instanceof PdfArray) {
            PdfArray components = (PdfArray)value;
            Object component = components.get(0);
            double red;
            if(component instanceof Number) {
               red = ((Number)component).doubleValue();
            } else {
               red = 0.0D;
            }

            component = components.get(1);
            double green = component instanceof Number ? ((Number)component).doubleValue() : 0.0D;
            component = components.get(2);
            if(component instanceof Number) {
               blue = ((Number)component).doubleValue();
            }

            if(components.size() == 3) {
               return new RgbColor(red, green, blue);
            }

            if(components.size() == 1) {
               return new RgbColor(red, red, red);
            }
         }
      }

      return new RgbColor(0);
   }

   // created by the application, not hidden (flag 2) or no-view (flag 32), and not locked
   public boolean isVisible() {
      return this.statusCode != 0 && (this.annotFlags & 2) == 0 && (this.annotFlags & 32) == 0 && (this.flags & 4) == 0;
   }

   public int getIconIndex() {
      return 0;
   }

   /**
    * When ignore is true the test always fails. Otherwise the point is checked against
    * getPageBounds, which is empty when the page has no transform.
    */
   public boolean hitTest(int x, int y, boolean ignore) {
      return ignore?false:this.getPageBounds().contains(x, y);
   }

   public int getFontSize() {
      return 0;
   }

   /**
    * The centre is worked out from getRect, so it is in the same space as that method's result.
    */
   public Point2 getCenter() {
      Point2 center = new Point2();
      Rect2 bounds = this.getRect();
      center.x = bounds.x + bounds.width / 2;
      center.y = bounds.y + bounds.height / 2;
      return center;
   }

   protected int mapSubtype(int statusCode) {
      return 0;
   }

   /**
    * Writes key[x1 y1 x2 y2] using bytes 91, 32 and 93 for '[', space and ']'. Hundredths are
    * turned back into points, so x=1050 with width=9976 becomes "10.5" and "110.26".
    */
   protected void writeRect(DataOutputStream stream, String key, Rect2 bounds) throws Exception {
      stream.writeBytes(key);
      stream.write(91);
      stream.writeBytes(formatRatio(bounds.x, 4, 100));
      stream.write(32);
      stream.writeBytes(formatRatio(bounds.y, 4, 100));
      stream.write(32);
      stream.writeBytes(formatRatio(bounds.x + bounds.width, 4, 100));
      stream.write(32);
      stream.writeBytes(formatRatio(bounds.y + bounds.height, 4, 100));
      stream.write(93);
   }

   /**
    * Same output as writeRect, but appended to a StringBuffer for callers that build text in
    * memory.
    */
   protected void appendRect(StringBuffer buffer, String key, Rect2 bounds) {
      buffer.append(key);
      buffer.append('[');
      buffer.append(formatRatio(bounds.x, 4, 100));
      buffer.append(' ');
      buffer.append(formatRatio(bounds.y, 4, 100));
      buffer.append(' ');
      buffer.append(formatRatio(bounds.x + bounds.width, 4, 100));
      buffer.append(' ');
      buffer.append(formatRatio(bounds.y + bounds.height, 4, 100));
      buffer.append(']');
   }

   /**
    * Nothing is written when no colour is set, which leaves the /C entry out of the object.
    */
   protected void writeColor(DataOutputStream stream) throws Exception {
      if(this.color.isSet()) {
         stream.writeBytes("/C");
         stream.writeBytes(this.color.toDebugString());
      }

   }

   protected String getSubtypeName() {
      return "Unknown";
   }

   /**
    * Converts a rect from PDF hundredths into page-transformed space by mapping two opposite
    * corners with toPagePoint. The result is normalised because the transform can flip an axis and
    * give a negative width or height.
    */
   protected Rect2 toUserRect(Rect2 bounds) {
      PageTreeNode document = this.page.getDocument();
      Point2 topLeft = document.toPagePoint(bounds.x, bounds.y, this.pageNumber);
      Point2 bottomRight = document.toPagePoint(bounds.x + bounds.width, bounds.y + bounds.height, this.pageNumber);
      return normalizeRect(new Rect2(topLeft.x, topLeft.y, bottomRight.x - topLeft.x, bottomRight.y - topLeft.y));
   }

   /**
    * An unset colour removes every cached shape. Otherwise each shape takes the ARGB colour and an
    * alpha of opacityPercent/100, for example 50 becomes 0.5.
    */
   protected void updateShapes() {
      if(!this.color.isSet()) {
         this.shapes.removeAllElements();
      } else {
         int argb = this.color.toArgb();
         double alpha = (double)this.opacityPercent / 100.0D;
         this.scaleShapes(this.shapes, argb, alpha);
      }

   }

   /**
    * Recurses into group children so nested shapes are recoloured too. PlaceholderShape instances
    * are skipped.
    */
   private void scaleShapes(Vector<Shape> shapes, int argb, double alpha) {
      Enumeration<Shape> elements = shapes.elements();

      while(elements.hasMoreElements()) {
         Shape shape = elements.nextElement();
         if(shape instanceof GroupObject) {
            GroupObject group = (GroupObject)shape;
            this.scaleShapes(group.children, argb, alpha);
         } else if(!(shape instanceof PlaceholderShape)) {
            shape.color = argb;
            shape.setAlpha(alpha);
         }
      }

   }

   /**
    * Turns negative extents into positive ones by moving the origin. For example x=100 with
    * width=-40 becomes x=60 with width=40, and each axis is handled on its own. It always returns
    * a new Rect2, so callers never share the input.
    */
   public static Rect2 normalizeRect(Rect2 bounds) {
      Rect2 normalized;
      if(bounds.width >= 0 && bounds.height >= 0) {
         normalized = new Rect2(bounds);
      } else {
         normalized = new Rect2();
         if(bounds.width >= 0) {
            normalized.x = bounds.x;
            normalized.width = bounds.width;
         } else {
            normalized.x = bounds.x + bounds.width;
            normalized.width = -bounds.width;
         }

         if(bounds.height >= 0) {
            normalized.y = bounds.y;
            normalized.height = bounds.height;
         } else {
            normalized.y = bounds.y + bounds.height;
            normalized.height = -bounds.height;
         }
      }

      return normalized;
   }

   protected String getColorKey() {
      return "/C";
   }

   /**
    * Reads a four-number array of left, bottom, right and top. Each value is scaled to hundredths
    * and rounded, and the width and height include both edges. For example [10.5 20 110.25 220]
    * gives x=1050, y=2000, width=9976 and height=20001. Non-numeric entries count as 0, and any
    * other shape of value throws.
    */
   protected Rect2 readRect(PdfDictionary dictionary, String key) throws Exception {
      Object value = dictionary.getValue(key);
      if(value instanceof PdfArray && ((PdfArray)value).size() == 4) {
         double left = 0.0D;
         Object component = ((PdfArray)value).get(0);
         if(component instanceof Number) {
            left = ((Number)component).doubleValue();
         }

         double bottom = 0.0D;
         component = ((PdfArray)value).get(1);
         if(component instanceof Number) {
            bottom = ((Number)component).doubleValue();
         }

         double right = 0.0D;
         component = ((PdfArray)value).get(2);
         if(component instanceof Number) {
            right = ((Number)component).doubleValue();
         }

         double top = 0.0D;
         component = ((PdfArray)value).get(3);
         if(component instanceof Number) {
            top = ((Number)component).doubleValue();
         }

         // coordinates are stored in hundredths of a point
         int x1 = (int)(left * 100.0D + 0.5D);
         int y1 = (int)(bottom * 100.0D + 0.5D);
         int x2 = (int)(right * 100.0D + 0.5D);
         int y2 = (int)(top * 100.0D + 0.5D);
         return new Rect2(x1, y1, x2 - x1 + 1, y2 - y1 + 1);
      } else {
         throw new Exception("Bad bounding box for annotation");
      }
   }

   /**
    * Multiplies the PDF border width by a fixed factor, so a width of 1.5 gives 6.25, and
    * getRoundedBorderWidth turns that into 6.
    */
   public final float getBorderWidthScaled() {
      return 4.1666665F * this.borderWidth;
   }

   public final int getRoundedBorderWidth() {
      return Math.round(this.getBorderWidthScaled());
   }

   /**
    * Replacing the colour recolours the existing shapes straight away and marks the annotation
    * dirty, so the change is saved.
    */
   public void setColor(int color) {
      this.color = new RgbColor(color);
      this.updateShapes();
      this.markDirty(true);
   }

   public final RgbColor getColor() {
      return this.color;
   }

   /**
    * Reverse of toUserRect: it maps corners back with toPageCoords100 and normalises the result,
    * which getRect uses to report cached bounds in PDF hundredths.
    */
   protected Rect2 toPageRect(Rect2 bounds) {
      PageTreeNode document = this.page.getDocument();
      Point2 topLeft = document.toPageCoords100(bounds.x, bounds.y, this.pageNumber);
      Point2 bottomRight = document.toPageCoords100(bounds.x + bounds.width, bounds.y + bounds.height, this.pageNumber);
      return normalizeRect(new Rect2(topLeft.x, topLeft.y, bottomRight.x - topLeft.x, bottomRight.y - topLeft.y));
   }

   /**
    * Rebinds the annotation to a new object and writer. A null reference also clears the encoder,
    * so serialising after that fails until a reference is attached again.
    */
   public final void attach(ObjectRef objectRef, PdfAction2 writer) {
      this.objectRef = objectRef;
      this.writer = writer;
      if(objectRef != null) {
         this.encoder = new PdfStringWriter(this.writer, objectRef.getObjectNumber(), objectRef.getGeneration());
      } else {
         this.encoder = null;
      }

   }

   public final PdfStringWriter getEncoder() {
      return this.encoder;
   }

   public final ObjectRef getPopupRef() {
      return this.popupRef;
   }

   public boolean isDrawable() {
      return false;
   }

   public Vector<Rect2> getInkPaths() {
      return null;
   }

   public Vector<Rect2> getVertices() {
      return null;
   }

   public ArrayList<PdfFont> getPathList() {
      return null;
   }

   /**
    * True for subtype 1 and for 3 through 15; links, popups and the higher codes have no shapes.
    */
   public boolean hasShape() {
      return this.subtype == 1 || this.subtype == 3 || this.subtype == 4 || this.subtype == 5 || this.subtype == 6 || this.subtype == 7 || this.subtype == 8 || this.subtype == 9 || this.subtype == 10 || this.subtype == 11 || this.subtype == 12 || this.subtype == 13 || this.subtype == 14 || this.subtype == 15;
   }

   public boolean isSelectable() {
      return false;
   }

   public byte[] renderImage(int size) throws Exception {
      return new byte[0];
   }

   public byte[] renderThumb(int size) throws Exception {
      return new byte[0];
   }

   public void setRects(Vector<Rect2> rects) {
   }

   /**
    * Only the first element is used, and it must be a Rect2. An empty vector throws from
    * elementAt.
    */
   protected Rect2 firstRect(Vector<?> rects, float borderWidth) {
      return normalizeRect((Rect2)rects.elementAt(0));
   }

   public void setBorderWidth(float width) {
   }

   /**
    * Null text after normalisation is stored as an empty string, so getContents and writeBody
    * never see null.
    */
   public final void setContents(String contents) {
      // flag 512 (locked contents) keeps the text unchanged
      if((this.annotFlags & 512) == 0) {
         this.contents = PdfAction.normalizeText(contents);
         if(this.contents == null) {
            this.contents = "";
         }

         this.rebuildShapes();
         this.markDirty(true);
      }

   }

   public final void setObjectNumber(int objectNumber) {
      this.objectNumber = objectNumber;
   }

   public final void clearShapes() {
      this.shapes.clear();
   }

   public void addShape(Shape shape) {
      this.shapes.addElement(shape);
   }

   /**
    * A copy is stored, so later changes to the caller's rect do not move the annotation.
    */
   public final void setBounds(Rect2 bounds) {
      this.cachedBounds = new Rect2(bounds);
   }

   /**
    * Once cached bounds exist, they are the source of truth and are converted back to PDF
    * hundredths on each call. Before that, the parsed rect is returned directly without a copy.
    */
   public Rect2 getRect() {
      return this.cachedBounds == null?this.rect:this.toPageRect(this.cachedBounds);
   }

   /**
    * Order matters: the bounds are stored first so rebuildShapes lays out the shapes from the new
    * geometry before the page is marked dirty.
    */
   public void setRect(Rect2 bounds) {
      this.setBounds(normalizeRect(bounds));
      this.rebuildShapes();
      this.markDirty(true);
   }

   /**
    * Setting dirty also notifies the page cache. Clearing uses mask -4, which drops both the dirty
    * bit and the read-only bit and leaves the locked bit.
    */
   public void markDirty(boolean dirty) {
      if(dirty) {
         this.flags |= 2;
         this.page.markDirty();
      } else {
         this.flags &= -4;
      }

   }

   /**
    * Writes the dictionary entries in a fixed order, with subclass entries added by writeExtra
    * between the colour and /F. The encoder must be attached whenever a date, name or contents
    * will be written.
    */
   protected void writeBody(DataOutputStream stream) throws Exception {
      stream.writeBytes("/Type/Annot");
      stream.writeBytes("/Subtype/");
      stream.writeBytes(this.getSubtypeName());
      this.writeRect(stream, "/Rect", this.getRect());
      if(this.modDate != 0L) {
         stream.writeBytes("/M");
         // The date is encoded from the stored milliseconds, so an annotation with no /M keeps
         // modDate 0 and writes no entry.
         this.encoder.writeLongLiteral(this.modDate, stream);
      }

      String contents;
      if(this.annotName != null && this.annotName.length() > 0) {
         stream.writeBytes("/NM");
         this.encoder.writeStringLiteral(this.annotName, stream);
      }

      this.writeColor(stream);
      this.writeExtra(stream);
      if(this.annotFlags != 0) {
         stream.writeBytes("/F ");
         stream.writeBytes(Integer.toString(this.annotFlags));
      }

      contents = this.contents;
      if(contents.length() > 0) {
         stream.writeBytes("/Contents");
         this.encoder.writeStringLiteral(contents, stream);
      }

      if(this.parentRef != null) {
         stream.writeBytes("/P ");
         stream.writeBytes(this.parentRef.toString());
      }

      if(this.popupRef != null) {
         stream.writeBytes("/Popup ");
         stream.writeBytes(this.popupRef.toString());
      }

   }

   protected void writeExtra(DataOutputStream stream) throws Exception {
   }

   /**
    * Frames the body as an indirect object, "N G obj", then << body >>, then endobj. It needs a
    * non-null objectRef, so attach must not have cleared it.
    */
   public final byte[] toBytes() throws Exception {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream stream = new DataOutputStream(bytes);
      stream.writeBytes(Integer.toString(this.objectRef.getObjectNumber()));
      stream.write(32);
      stream.writeBytes(Integer.toString(this.objectRef.getGeneration()));
      stream.writeBytes(" obj\n");
      stream.writeBytes("<<");
      this.writeBody(stream);
      stream.writeBytes(">>\n");
      stream.writeBytes("endobj\n");
      stream.flush();
      stream.close();
      bytes.flush();
      bytes.close();
      return bytes.toByteArray();
   }

   public final int getOpacity() {
      return this.opacityPercent;
   }

   public final float getBorderWidth() {
      return this.borderWidth;
   }

   public final int getBorderStyle() {
      return this.borderStyle;
   }

   public ObjectRef getAppearanceRef() {
      return null;
   }

   /**
    * Does nothing without a page transform or when getInkPaths returns null, which is the base
    * behaviour. Each created shape is tagged with objectNumber through setType, and the new vector
    * replaces the old one only after every path is processed.
    */
   public void rebuildShapes() {
      PageTreeNode document = this.page.getDocument();
      if(document.hasTransform(this.pageNumber)) {
         Vector<Rect2> rects = this.getInkPaths();
         if(rects == null) {
            return;
         }

         Vector<Shape> rebuilt = new Vector<>();
         int count = rects.size();

         for(int i = 0; i < count; ++i) {
            Vector<Shape> created = this.createShapes(rects.elementAt(i), i, false);
            if(created != null) {
               int createdCount = created.size();

               for(int j = 0; j < createdCount; ++j) {
                  Shape shape = created.elementAt(j);
                  shape.setType(this.objectNumber);
                  rebuilt.addElement(shape);
               }
            }
         }

         this.shapes.removeAllElements();
         this.shapes = rebuilt;
      }

   }

   public final void setLockedFlag() {
      this.flags |= 4;
   }

   public ObjectRef[] getPopupRefs() {
      return null;
   }

   public void setPopupRefs(ObjectRef[] refs) {
   }

   public ObjectRef[] getAppearanceRefs() {
      return null;
   }

   public void setAppearanceRefs(ObjectRef[] refs) {
   }

   public Vector<Shape> createShapes(Rect2 bounds, int index, boolean preview) {
      return null;
   }

   /**
    * An empty cache triggers a rebuild, so the first call after clearShapes regenerates shapes. A
    * class that creates none keeps rebuilding on every call.
    */
   public final Vector<Shape> getShapes() {
      if(this.shapes.size() == 0) {
         this.rebuildShapes();
      }

      return this.shapes;
   }

   public final int getStatus() {
      return this.statusCode;
   }

   public final boolean isReadOnly() {
      return (this.flags & 1) != 0;
   }

   public final boolean isLocked() {
      return (this.flags & 4) != 0;
   }

   public boolean isHidden() {
      return false;
   }

   public boolean isPopup() {
      return false;
   }

   public final boolean isDirty() {
      return (this.flags & 2) != 0;
   }

   public final String getSubject() {
      return this.subject;
   }

   public final String getContents() {
      return this.contents;
   }

   /**
    * Lazily converts rect to transformed bounds and caches them. Unlike toUserRect, it adds 1 to
    * each extent before normalising. With no transform, it returns an empty rect and caches
    * nothing, so a later call can try again. The result is always a copy.
    */
   public Rect2 getPageBounds() {
      if(this.cachedBounds == null) {
         PageTreeNode document = this.page.getDocument();
         if(document.hasTransform(this.pageNumber)) {
            Point2 topLeft = document.toPagePoint(this.rect.x, this.rect.y, this.pageNumber);
            Point2 bottomRight = document.toPagePoint(this.rect.x + this.rect.width, this.rect.y + this.rect.height, this.pageNumber);
            this.cachedBounds = new Rect2(topLeft.x, topLeft.y, bottomRight.x - topLeft.x + 1, bottomRight.y - topLeft.y + 1);
            this.cachedBounds = normalizeRect(this.cachedBounds);
         } else {
            Rect2 empty = new Rect2();
            return empty;
         }
      }

      return new Rect2(this.cachedBounds);
   }

   public final boolean hasBounds() {
      return this.cachedBounds != null;
   }

   public final int getObjectNumber() {
      return this.objectNumber;
   }

   public final ObjectRef getObjectRef() {
      return this.objectRef;
   }

   public final int getIndex() {
      return this.index;
   }

   public final int getPageNumber() {
      return this.pageNumber;
   }

   public RgbColor getDefaultColor() {
      return new RgbColor(0);
   }

   public int getDefaultSize() {
      return 0;
   }

   // formats with at most the given number of decimals, cut at the first run of two zeros
   protected static String formatFloat(float value, int digits) {
      String text = Float.toString(value);
      int length = text.length();
      int fractionStart = text.indexOf(46) + 1;
      int position = fractionStart;
      int zeros = 0;

      for(int end = Math.min(length, fractionStart + digits); position < end; ++position) {
         if(text.charAt(position) != 48) {
            zeros = 0;
         } else {
            ++zeros;
            if(zeros == 2) {
               ++position;
               break;
            }
         }
      }

      int cut = position - zeros;
      if(cut == fractionStart) {
         ++cut;
      }

      text = text.substring(0, cut);
      return text;
   }

   /**
    * Divides a scaled integer by scale, so 1050 over 100 gives "10.5". A value equal to scale
    * short-cuts to "1.0".
    */
   protected static String formatRatio(int value, int digits, int scale) {
      return value == scale?"1.0":formatFloat((float)value / scale, digits);
   }

   /**
    * Formats like formatFloat, then removes a trailing ".0", so 2.0 becomes "2".
    */
   protected static String formatFloatTrimmed(float value, int digits) {
      String text = formatFloat(value, digits);
      if(text.endsWith(".0")) {
         int dot = text.indexOf(46);
         text = text.substring(0, dot);
      }

      return text;
   }

   /**
    * Formats with formatRatio using 4 digits and scale 100, then drops a trailing ".0", so 200
    * becomes "2".
    */
   protected static String formatPercent(int value, int digits, int scale) {
      String text = formatRatio(value, 4, 100);
      if(text.endsWith(".0")) {
         text = text.substring(0, text.indexOf(46));
      }

      return text;
   }

   /**
    * Builds a box around two points in either order, padded by margin on each side, with extents
    * that include both ends and are rounded. For example x1=10, x2=30 and margin=2 give x=8 and
    * width=25.
    */
   protected static Rect2 boundsAround(float x1, float y1, float x2, float y2, float margin) {
      Rect2 bounds = new Rect2();
      if(x1 < x2) {
         bounds.x = (int)(x1 - margin);
         bounds.width = (int)(x2 - x1 + 1.0F + 0.5F + margin * 2.0F);
      } else {
         bounds.x = (int)(x2 - margin);
         bounds.width = (int)(x1 - x2 + 1.0F + 0.5F + margin * 2.0F);
      }

      if(y1 < y2) {
         bounds.y = (int)(y1 - margin);
         bounds.height = (int)((y2 - y1) * 1.0F + 1.0F + 0.5F + margin * 2.0F);
      } else {
         bounds.y = (int)(y2 - margin);
         bounds.height = (int)((y1 - y2) * 1.0F + 1.0F + 0.5F + margin * 2.0F);
      }

      return bounds;
   }
}
