/*
 * Models a PDF markup annotation that is either read from an annotation dictionary or created new,
 * and writes it back out. The dictionary constructor reads the author, creation date, opacity,
 * reply type and intent, then derives a type code and, for filled annotations, the normal
 * appearance reference. The inner Appearance class keeps that reference and, through
 * resolveStreams, follows nested form XObjects down to an innermost stream, which it stores in its
 * streams array. writeBody emits the markup entries of the annotation dictionary.
 * buildAppearanceStream writes a complete Form XObject object, numbered after the last of those
 * streams, whose content comes from getStreamContent.
 */
package pdf.annotation;

import android.graphics.PointF;

import app.text.CMapId;
import app.text.PdfDictionary;
import app.text.PdfStreamObject;
import app.text.PdfString;
import app.text2.Rect2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.HashSet;
import java.util.Vector;

/**
 * Subclasses can override getStreamContent and getProcSet to supply the drawing operators and
 * resources that buildAppearanceStream writes.
 */
class MarkupAnnotation extends Annotation {
   protected static final int INTENT_NONE = 0;
   protected static final int INTENT_1 = 1;
   protected static final int INTENT_2 = 2;
   protected static final int INTENT_3 = 3;
   /**
    * Set from an /IT of /Replace; it makes getBounds borrow the replaced annotation's bounds and
    * gives a caret type code 6 instead of 5.
    */
   protected static final int INTENT_REPLACE = 4;
   protected static final int INTENT_5 = 5;
   protected static final int INTENT_DIMENSION = 6;
   protected static final int INTENT_POLYGON_CLOUD = 7;
   /**
    * Only this intent makes loadFromDictionary keep the /IRT reference in inReplyTo.
    */
   protected static final int INTENT_STRIKE_OUT_TEXT_EDIT = 8;
   /**
    * Set by setRects and returned unchanged by getQuadPoints.
    */
   protected Vector rects;
   protected CMapId inReplyTo;
   /**
    * One of the INTENT_ codes; it stays 0 when /IT is absent or names none of the recognized
    * values.
    */
   protected int intent;
   /**
    * 0 for none, 1 for /Group, and 2 for /R or for an /IRT dictionary with no /RT; any nonzero
    * value makes isActive false.
    */
   protected int replyType;
   protected AnnotationBase helper;
   protected Appearance appearance;

   /**
    * Any name other than /Group or /R maps to 0, so an unrecognized /RT leaves the annotation with
    * no reply status.
    */
   private int replyTypeFromName(String name) {
      return name.equals("/Group") ? 1 : (name.equals("/R") ? 2 : 0);
   }

   /**
    * Returns {dx, dy}, which translate can apply so that the smallest x and the smallest y land on
    * the target. For an empty array the minima stay at Float.MAX_VALUE.
    */
   protected float[] computeOffset(PointF[] points, int targetX, int targetY) {
      float minX = Float.MAX_VALUE;
      float minY = Float.MAX_VALUE;
      int count = points.length;
      float[] offset = new float[2];

      for(int i = 0; i < count; ++i) {
         if (points[i].x < minX) {
            minX = points[i].x;
         }

         if (points[i].y < minY) {
            minY = points[i].y;
         }
      }

      // Offset that moves the minimum corner onto (targetX, targetY); points (3,5) and (7,2) with
      // target (10,10) give minimum (3,2) and offset (7,8).
      offset[0] = targetX - minX;
      offset[1] = targetY - minY;
      return offset;
   }

   /**
    * Empty here, so buildAppearanceStream compresses an empty content stream unless a subclass
    * supplies drawing operators.
    */
   protected String getStreamContent() {
      return "";
   }

   /**
    * Bit 0 of state clear means visible; getDashOffset tests the same bit the other way.
    */
   protected boolean isVisible() {
      return (this.state & 1) == 0;
   }

   @Override
   public Vector getPoints() {
      Vector points = new Vector(1);
      points.addElement(this.getBounds());
      return points;
   }

   @Override
   public Rect2 getBounds() {
      // A replacement annotation takes the bounds of the annotation it replaces
      if (this.intent == INTENT_REPLACE) {
         Annotation equivalent = this.pageHolder.findEquivalent(this);
         if (equivalent != null) {
            return equivalent.getBounds();
         }
      }

      return super.getBounds();
   }

   @Override
   public Vector getQuadPoints() {
      return this.rects;
   }

   @Override
   public boolean isShapeType() {
      return true;
   }

   @Override
   public boolean isActive() {
      // Grouped annotations and replies (nonzero replyType) report inactive without asking the
      // superclass.
      return this.replyType != 0 ? false : super.isActive();
   }

   public boolean isReply() {
      return this.replyType == 2;
   }

   @Override
   public CMapId getExtraRef() {
      // Set only for the strike-out text edit intent, so null in every other case.
      return this.inReplyTo;
   }

   protected String getProcSet() {
      return "/ProcSet[/PDF]";
   }

   @Override
   public CMapId[] getChildren() {
      // The first call can trigger resolveStreams, so the result is still null when no normal
      // stream is known or the chain fails to resolve.
      return this.appearance.getStreams();
   }

   @Override
   public void setChildren(CMapId[] streams) {
      // Also replaces the normal stream with the first element, or clears it when streams is null.
      this.appearance.setStreams(streams);
   }

   /**
    * With an /AS name, the normal appearance /N is a subdictionary keyed by that state; otherwise
    * /N itself is read. Entries are read with lookupNF, only a CMapId result is returned, and null
    * comes back when any step has the wrong type.
    */
   protected CMapId getAppearanceStream(PdfDictionary dict) {
      Object ap = dict.lookup("/AP");
      if (ap instanceof PdfDictionary) {
         Object state = dict.lookup("/AS");
         if (state instanceof String && ((String)state).startsWith("/")) {
            Object normal = ((PdfDictionary)ap).lookup("/N");
            if (normal instanceof PdfDictionary) {
               Object ref = ((PdfDictionary)normal).lookupNF((String)state);
               if (ref instanceof CMapId) {
                  return (CMapId)ref;
               }
            }
         } else {
            Object ref = ((PdfDictionary)ap).lookupNF("/N");
            if (ref instanceof CMapId) {
               return (CMapId)ref;
            }
         }
      }

      return null;
   }

   /**
    * Both dimension names share INTENT_DIMENSION; any other name gives INTENT_NONE.
    */
   protected int intentFromName(String name) {
      byte intent = 0;
      if (name.equals("/Replace")) {
         intent = INTENT_REPLACE;
      } else if (name.equals("/StrikeOutTextEdit")) {
         intent = INTENT_STRIKE_OUT_TEXT_EDIT;
      } else if (name.equals("/PolygonCloud")) {
         intent = INTENT_POLYGON_CLOUD;
      } else if (name.equals("/PolyLineDimension") || name.equals("/PolygonDimension")) {
         intent = INTENT_DIMENSION;
      }

      return intent;
   }

   /**
    * Fields are only overwritten when the entry has the expected type, so missing or malformed
    * entries keep the values set by the superclass constructor.
    */
   protected void loadFromDictionary(PdfDictionary dict) {
      Object value;
      Object irt;
      value = dict.lookup("/T");
      if (value instanceof PdfString) {
         this.author = ((PdfString)value).getString();
      }

      value = dict.lookup("/CreationDate");
      if (value instanceof PdfString) {
         this.creationTime = parsePdfDate(((PdfString)value).getString());
      }

      value = dict.lookup("/CA");
      if (value instanceof Number) {
         // Stored as a whole percentage with the fraction dropped: 0.755 gives 75.
         this.opacity = (int)(((Number)value).doubleValue() * 100.0D);
      }

      // /RT takes precedence; /IRT is consulted here only when /RT is absent or not a name.
      value = dict.lookup("/RT");
      if (value instanceof String) {
         this.replyType = this.replyTypeFromName((String)value);
      } else {
         irt = dict.lookup("/IRT");
         if (irt instanceof PdfDictionary) {
            this.replyType = 2;
         }
      }

      value = dict.lookup("/IT");
      if (value instanceof String) {
         this.intent = this.intentFromName((String)value);
      }

      if (this.intent == INTENT_STRIKE_OUT_TEXT_EDIT) {
         // Read with lookupNF and kept only as a CMapId, unlike the dictionary check above.
         irt = dict.lookupNF("/IRT");
         if (irt instanceof CMapId) {
            this.inReplyTo = (CMapId)irt;
         }
      }

   }

   /**
    * The switch reads the subtype field set by the superclass constructor. The caret case depends
    * on intent, so loadFromDictionary must already have run.
    */
   protected int getType(int subtype) {
      int result;
      switch(this.subtype) {
      case SUBTYPE_STAMP:
         result = 17;
         break;
      case SUBTYPE_CARET:
         result = this.intent == INTENT_REPLACE ? 6 : 5;
         break;
      case SUBTYPE_FILE_ATTACHMENT:
         result = 19;
         break;
      case SUBTYPE_SOUND:
         result = 20;
         break;
      default:
         result = 0;
      }

      return result;
   }

   @Override
   public int getFlagsExtra() {
      return this.replyType;
   }

   @Override
   public int getDashOffset() {
      // When the hidden bit is set, returns the Appearance status: 0 with resolved streams, 3 for
      // a highlight without streams, otherwise 1.
      return (this.state & 1) != 0 ? this.appearance.computeStatus(this.subtype) : 0;
   }

   @Override
   public void setColor(int color) {
      super.setColor(color);
      // Only visible annotations resolve their appearance chain after a color change.
      if (this.isVisible()) {
         this.appearance.resolveStreams();
      }

   }

   @Override
   public void setRects(Vector rects) {
      this.rects = rects;
   }

   /**
    * Moves the points in place; with the result of computeOffset it places them at a target
    * corner.
    */
   protected void translate(PointF[] points, float dx, float dy) {
      int count = points.length;

      for(int i = 0; i < count; ++i) {
         points[i].x += dx;
         points[i].y += dy;
      }

   }

   /**
    * The margin is truncated toward zero: widths 2 and 4 give 8 on each side, so width and height
    * grow by 16, and a thinner new width shrinks the bounds.
    */
   protected void inflateRect(float oldWidth, float newWidth) {
      Rect2 bounds = this.getBounds();
      // Grow the bounds on every side by a margin proportional to the difference
      int margin = (int)(4.166667F * (newWidth - oldWidth));
      bounds.x -= margin;
      bounds.y -= margin;
      bounds.width += margin * 2;
      bounds.height += margin * 2;
      super.setBounds(bounds);
   }

   /**
    * Writes a whole indirect object "n g obj" holding a Form XObject whose matrix shifts by the
    * negated rect origin, so that content drawn in page coordinates lands inside /BBox. Appearance
    * streams must already be set, because the object number comes from the last one.
    */
   protected byte[] buildAppearanceStream(Rect2 rect) throws Exception {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);
      CMapId ref = this.appearance.getLastStream();
      out.writeBytes(Integer.toString(ref.getObjectNumber()));
      out.write(32);
      out.writeBytes(Integer.toString(ref.getGeneration()));
      out.writeBytes(" obj\n");
      out.writeBytes("<<");
      out.writeBytes("/Type/XObject");
      out.writeBytes("/Subtype/Form");
      out.writeBytes("/FormType 1");
      out.writeBytes("/Matrix");
      out.write(91);
      out.writeBytes("1.0 0.0 0.0 1.0 ");
      out.writeBytes(formatRatio(-rect.x, 4, 100));
      out.write(32);
      out.writeBytes(formatRatio(-rect.y, 4, 100));
      out.write(93);
      out.writeBytes("/Resources");
      out.writeBytes("<<");
      out.writeBytes(this.getProcSet());
      // The ExtGState and the transparency group are written only when opacity is not 100, with
      // the same value for stroke and fill alpha.
      if (this.opacity != 100) {
         out.writeBytes("/ExtGState");
         out.writeBytes("<<");
         out.writeBytes("/R0");
         out.writeBytes("<<");
         out.writeBytes("/CA ");
         out.writeBytes(formatRatio(this.opacity, 10, 100));
         out.writeBytes("/ca ");
         out.writeBytes(formatRatio(this.opacity, 10, 100));
         out.writeBytes("/AIS false");
         out.writeBytes("/Type/ExtGState");
         out.writeBytes(">>");
         out.writeBytes(">>");
      }

      out.writeBytes(">>");
      if (this.opacity != 100) {
         out.writeBytes("/Group<</S/Transparency>>");
      }

      writeRect(out, "/BBox", rect);
      out.writeBytes("/Filter/FlateDecode");
      // Content is compressed before it is encrypted, matching /Filter/FlateDecode, and /Length
      // counts the bytes after both steps.
      byte[] data = PdfFormatter.deflate(this.getStreamContent().getBytes());
      if (this.xref.isEncrypted()) {
         data = this.xref.encryptBytes(data, ref.getObjectNumber(), ref.getGeneration());
      }

      out.writeBytes("/Length ");
      out.writeBytes(Integer.toString(data.length));
      out.writeBytes(">>");
      out.writeBytes("stream\n");
      out.write(data);
      // This newline follows the data and is not counted in /Length.
      out.write(10);
      out.writeBytes("endstream\n");
      out.writeBytes("endobj\n");
      out.flush();
      out.close();
      bytes.flush();
      bytes.close();
      return bytes.toByteArray();
   }

   @Override
   protected void writeBody(DataOutputStream out) throws Exception {
      super.writeBody(out);
      // Empty author and empty subject are skipped.
      if (this.author != null && this.author.length() > 0) {
         out.writeBytes("/T");
         this.objWriter.writeString(this.author, out);
      }

      String subject;
      if (this.creationTime != 0L) {
         out.writeBytes("/CreationDate");
         this.objWriter.writeNumber(this.creationTime, out);
      }

      subject = this.getSubject();
      if (subject != null && subject.length() > 0) {
         out.writeBytes("/Subj");
         this.objWriter.writeString(subject, out);
      }

      if (this.opacity != 100) {
         out.writeBytes("/CA ");
         out.writeBytes(formatRatio(this.opacity, 10, 100));
      }

      // Only the normal appearance is written, as a reference.
      if (this.appearance.normalStream != null) {
         out.writeBytes("/AP<</N ");
         out.writeBytes(this.appearance.normalStream.toString());
         out.writeBytes(">>");
      }

   }

   @Override
   public byte[] renderPage(int index) throws Exception {
      // The page index is unused; the stream is built from getRect.
      return this.buildAppearanceStream(this.getRect());
   }

   /**
    * loadFromDictionary must run before getType because the caret code depends on intent. Only
    * filled annotations load a normal stream, so for the others resolveStreams finds nothing to
    * follow.
    */
   protected MarkupAnnotation(int subtype, PdfDictionary dict, CMapId ref, int pageOrder, int pageNum, AnnotationContext holder) throws Exception {
      super(subtype, dict, ref, pageOrder, pageNum, holder);
      this.loadFromDictionary(dict);
      this.type = this.getType(subtype);
      this.helper = AnnotationBase.forDictionary(this);
      this.appearance = new Appearance();
      if (this.isFilled()) {
         this.appearance.loadNormalStream(dict);
      }

   }

   /**
    * No dictionary is read, so intent, replyType and inReplyTo keep their defaults and the
    * appearance starts empty.
    */
   protected MarkupAnnotation(int type, String subject, Vector rects, int pageOrder, int pageNum, String author, int color, float borderWidth, AnnotationContext holder) {
      super(type, subject, rects, pageOrder, pageNum, author, color, borderWidth, holder);
      this.helper = AnnotationBase.forDictionary(this);
      this.appearance = new Appearance();
   }

   /**
    * Holds the /AP normal stream reference and the innermost stream found below it; setStreams
    * keeps the two in step.
    */
   protected class Appearance {
      private CMapId[] streams;
      private CMapId normalStream;

      /**
       * Reads the outer annotation's subtype field rather than the argument.
       */
      int computeStatus(int subtype) {
         int status = 1;
         if (this.streams != null) {
            status = 0;
         } else if (MarkupAnnotation.this.subtype == SUBTYPE_HIGHLIGHT) {
            status = 3;
         }

         return status;
      }

      CMapId getFirstStream() {
         // Returns the second element when there are two or more, otherwise the only one.
         return this.streams == null ? null : this.streams[Math.min(1, this.streams.length - 1)];
      }

      CMapId[] getStreams() {
         if (this.streams == null) {
            this.resolveStreams();
         }

         return this.streams;
      }

      CMapId getNormalStream() {
         return this.normalStream;
      }

      CMapId getLastStream() {
         return this.streams == null ? null : this.streams[this.streams.length - 1];
      }

      boolean isLastIndex(int index) {
         return this.streams != null && index == this.streams.length - 1;
      }

      // Follows the first XObject of each form's resources down to the innermost stream
      void resolveStreams() {
         CMapId ref = null;
         // Runs only while streams is unset, so once a walk succeeds later calls do nothing.
         if (this.normalStream != null && this.streams == null) {
            ref = this.normalStream;
            HashSet seen = new HashSet();

            while(true) {
               // Each object number and generation is recorded; meeting one again means a cycle,
               // and the walk is abandoned.
               if (!seen.add(ref.getObjectNumber() + " " + ref.getGeneration())) {
                  ref = null;
                  break;
               }

               Object obj = MarkupAnnotation.this.xref.fetch(ref);
               if (!(obj instanceof PdfStreamObject)) {
                  ref = null;
                  break;
               }

               PdfStreamObject stream = (PdfStreamObject)obj;
               Object resources = stream.getDictionary().lookup("/Resources");
               if (!(resources instanceof PdfDictionary)) {
                  ref = null;
                  break;
               }

               Object xobjects = ((PdfDictionary)resources).lookup("/XObject");
               if (!(xobjects instanceof PdfDictionary)) {
                  // A form without an /XObject subdictionary ends the walk with success, and ref
                  // is kept as the innermost stream.
                  break;
               }

               // Only the first entry of the XObject dictionary is followed.
               Object first = ((PdfDictionary)xobjects).elements().nextElement();
               if (!(first instanceof CMapId)) {
                  ref = null;
                  break;
               }

               ref = (CMapId)first;
            }

            if (ref != null) {
               // A failed walk leaves streams null, so getStreams tries again on its next call.
               this.streams = new CMapId[1];
               this.streams[0] = ref;
            }
         }
      }

      void trimStreams() {
         if (this.streams != null && this.streams.length > 1) {
            // Keeps only the last element, as a one-element array.
            this.streams = new CMapId[]{this.streams[this.streams.length - 1]};
         }

      }

      void setStreams(CMapId[] streams) {
         this.streams = streams;
         if (streams != null) {
            this.normalStream = streams[0];
         } else {
            this.normalStream = null;
         }

      }

      void setNormalStream(CMapId stream) {
         this.normalStream = stream;
      }

      /**
       * Same lookup as getAppearanceStream, but the result goes into normalStream, and when
       * nothing matches the earlier value stays in place.
       */
      void loadNormalStream(PdfDictionary dict) {
         Object ap = dict.lookup("/AP");
         if (ap instanceof PdfDictionary) {
            Object state = dict.lookup("/AS");
            if (state instanceof String && ((String)state).startsWith("/")) {
               Object normal = ((PdfDictionary)ap).lookup("/N");
               if (normal instanceof PdfDictionary) {
                  Object ref = ((PdfDictionary)normal).lookupNF((String)state);
                  if (ref instanceof CMapId) {
                     this.normalStream = (CMapId)ref;
                  }
               }
            } else {
               Object ref = ((PdfDictionary)ap).lookupNF("/N");
               if (ref instanceof CMapId) {
                  this.normalStream = (CMapId)ref;
               }
            }
         }

      }
   }
}
