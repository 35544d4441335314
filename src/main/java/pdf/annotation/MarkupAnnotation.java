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

class MarkupAnnotation extends Annotation {
   protected static final int INTENT_NONE = 0;
   protected static final int INTENT_1 = 1;
   protected static final int INTENT_2 = 2;
   protected static final int INTENT_3 = 3;
   protected static final int INTENT_REPLACE = 4;
   protected static final int INTENT_5 = 5;
   protected static final int INTENT_DIMENSION = 6;
   protected static final int INTENT_POLYGON_CLOUD = 7;
   protected static final int INTENT_STRIKE_OUT_TEXT_EDIT = 8;
   protected Vector rects;
   protected CMapId inReplyTo;
   protected int intent;
   protected int replyType;
   protected AnnotationBase helper;
   protected Appearance appearance;

   private int replyTypeFromName(String var1) {
      return var1.equals("/Group") ? 1 : (var1.equals("/R") ? 2 : 0);
   }

   protected float[] computeOffset(PointF[] var1, int var2, int var3) {
      float var5 = 3.4028235E38F;
      float var6 = 3.4028235E38F;
      int var7 = var1.length;
      float[] var8 = new float[2];

      for(int var9 = 0; var9 < var7; ++var9) {
         if (var1[var9].x < var5) {
            var5 = var1[var9].x;
         }

         if (var1[var9].y < var6) {
            var6 = var1[var9].y;
         }
      }

      // Offset that moves the minimum corner onto (var2, var3); points (3,5) and (7,2) with target
      // (10,10) give minimum (3,2) and offset (7,8).
      var8[0] = var2 - var5;
      var8[1] = var3 - var6;
      return var8;
   }

   protected String getStreamContent() {
      return "";
   }

   protected boolean isVisible() {
      return (this.state & 1) == 0;
   }

   @Override
   public Vector getPoints() {
      Vector var1 = new Vector(1);
      var1.addElement(this.getBounds());
      return var1;
   }

   @Override
   public Rect2 getBounds() {
      // A replacement annotation takes the bounds of the annotation it replaces
      if (this.intent == 4) {
         Annotation var1 = this.pageHolder.findEquivalent(this);
         if (var1 != null) {
            return var1.getBounds();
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
      // Any nonzero reply type makes the annotation inactive regardless of the superclass.
      return this.replyType != 0 ? false : super.isActive();
   }

   public boolean isReply() {
      return this.replyType == 2;
   }

   @Override
   public CMapId getExtraRef() {
      return this.inReplyTo;
   }

   protected String getProcSet() {
      return "/ProcSet[/PDF]";
   }

   @Override
   public CMapId[] getChildren() {
      return this.appearance.getStreams();
   }

   @Override
   public void setChildren(CMapId[] var1) {
      this.appearance.setStreams(var1);
   }

   protected CMapId getAppearanceStream(PdfDictionary var1) {
      Object var2 = var1.lookup("/AP");
      if (var2 instanceof PdfDictionary) {
         Object var3 = var1.lookup("/AS");
         // A state name in /AS selects that entry from the /N subdictionary; otherwise /N itself
         // must be the reference. Returns null when no reference is found.
         if (var3 instanceof String && ((String)var3).startsWith("/")) {
            Object var5 = ((PdfDictionary)var2).lookup("/N");
            if (var5 instanceof PdfDictionary) {
               Object var4 = ((PdfDictionary)var5).lookupNF((String)var3);
               if (var4 instanceof CMapId) {
                  return (CMapId)var4;
               }
            }
         } else {
            Object var6 = ((PdfDictionary)var2).lookupNF("/N");
            if (var6 instanceof CMapId) {
               return (CMapId)var6;
            }
         }
      }

      return null;
   }

   /**
    * Unrecognised names map to 0; both dimension names share 6.
    */
   protected int intentFromName(String var1) {
      byte var2 = 0;
      if (var1.equals("/Replace")) {
         var2 = 4;
      } else if (var1.equals("/StrikeOutTextEdit")) {
         var2 = 8;
      } else if (var1.equals("/PolygonCloud")) {
         var2 = 7;
      } else if (var1.equals("/PolyLineDimension") || var1.equals("/PolygonDimension")) {
         var2 = 6;
      }

      return var2;
   }

   protected void loadFromDictionary(PdfDictionary var1) {
      int var2;
      Object var5;
      Object var6;
      var5 = var1.lookup("/T");
      if (var5 instanceof PdfString) {
         this.author = ((PdfString)var5).getString();
      }

      var5 = var1.lookup("/CreationDate");
      if (var5 instanceof PdfString) {
         this.creationTime = parsePdfDate(((PdfString)var5).getString());
      }

      var5 = var1.lookup("/CA");
      if (var5 instanceof Number) {
         // /CA is a 0 to 1 fraction stored as a truncated percent; 0.5 gives 50, while 0.57 gives
         // 56 because 0.57 * 100.0 is 56.99999999999999.
         this.opacity = (int)(((Number)var5).doubleValue() * 100.0D);
      }

      // An explicit /RT wins; unknown names give 0. Without /RT, an /IRT dictionary alone marks
      // the annotation as type 2.
      var5 = var1.lookup("/RT");
      if (var5 instanceof String) {
         this.replyType = this.replyTypeFromName((String)var5);
      } else {
         var6 = var1.lookup("/IRT");
         if (var6 instanceof PdfDictionary) {
            this.replyType = 2;
         }
      }

      var5 = var1.lookup("/IT");
      if (var5 instanceof String) {
         this.intent = this.intentFromName((String)var5);
      }

      // The reply target is kept only for intent 8; other intents leave inReplyTo null even when
      // /IRT is present.
      var2 = this.intent;
      if (var2 == 8) {
         var6 = var1.lookupNF("/IRT");
         if (var6 instanceof CMapId) {
            this.inReplyTo = (CMapId)var6;
         }
      }

   }

   protected int getType(int var1) {
      int var3;
      switch(this.subtype) {
      case 13:
         var3 = 17;
         break;
      case 14:
         var3 = this.intent == 4 ? 6 : 5;
         break;
      case 17:
         var3 = 19;
         break;
      case 18:
         var3 = 20;
         break;
      default:
         var3 = 0;
      }

      return var3;
   }

   @Override
   public int getFlagsExtra() {
      return this.replyType;
   }

   @Override
   public int getDashOffset() {
      // Only when state bit 0 is set: 0 once streams are resolved, 3 for subtype 9, otherwise 1.
      return (this.state & 1) != 0 ? this.appearance.computeStatus(this.subtype) : 0;
   }

   @Override
   public void setColor(int var1) {
      super.setColor(var1);
      // Streams are refreshed only while state bit 0 is clear.
      if (this.isVisible()) {
         this.appearance.resolveStreams();
      }

   }

   @Override
   public void setRects(Vector var1) {
      this.rects = var1;
   }

   /**
    * Shifts the given points in place.
    */
   protected void translate(PointF[] var1, float var2, float var3) {
      int var4 = var1.length;

      for(int var5 = 0; var5 < var4; ++var5) {
         var1[var5].x += var2;
         var1[var5].y += var3;
      }

   }

   protected void inflateRect(float var1, float var2) {
      Rect2 var3 = this.getBounds();
      // Grow the bounds on every side by a margin proportional to the difference
      int var5 = (int)(4.166667F * (var2 - var1));
      // The cast truncates; a difference of 2.4 gives 10, so width and height grow by 20. A
      // negative difference shrinks the bounds.
      var3.x -= var5;
      var3.y -= var5;
      var3.width += var5 * 2;
      var3.height += var5 * 2;
      super.setBounds(var3);
   }

   protected byte[] buildAppearanceStream(Rect2 var1) throws Exception {
      ByteArrayOutputStream var2 = new ByteArrayOutputStream();
      DataOutputStream var3 = new DataOutputStream(var2);
      // The object header and the encryption key both use this stream's number and generation, so
      // they must come from the same reference.
      CMapId var4 = this.appearance.getLastStream();
      var3.writeBytes(Integer.toString(var4.getObjectNumber()));
      var3.write(32);
      var3.writeBytes(Integer.toString(var4.getGeneration()));
      var3.writeBytes(" obj\n");
      var3.writeBytes("<<");
      var3.writeBytes("/Type/XObject");
      var3.writeBytes("/Subtype/Form");
      var3.writeBytes("/FormType 1");
      var3.writeBytes("/Matrix");
      var3.write(91);
      var3.writeBytes("1.0 0.0 0.0 1.0 ");
      // The matrix shifts by the negated rectangle origin, and the /BBox below is written from the
      // same rectangle.
      var3.writeBytes(formatRatio(-var1.x, 4, 100));
      var3.write(32);
      var3.writeBytes(formatRatio(-var1.y, 4, 100));
      var3.write(93);
      var3.writeBytes("/Resources");
      var3.writeBytes("<<");
      var3.writeBytes(this.getProcSet());
      // The ExtGState here, the /Group below and the /CA in writeBody are all written only when
      // opacity is not 100, and must stay in step.
      if (this.opacity != 100) {
         var3.writeBytes("/ExtGState");
         var3.writeBytes("<<");
         var3.writeBytes("/R0");
         var3.writeBytes("<<");
         var3.writeBytes("/CA ");
         var3.writeBytes(formatRatio(this.opacity, 10, 100));
         var3.writeBytes("/ca ");
         var3.writeBytes(formatRatio(this.opacity, 10, 100));
         var3.writeBytes("/AIS false");
         var3.writeBytes("/Type/ExtGState");
         var3.writeBytes(">>");
         var3.writeBytes(">>");
      }

      var3.writeBytes(">>");
      if (this.opacity != 100) {
         var3.writeBytes("/Group<</S/Transparency>>");
      }

      writeRect(var3, "/BBox", var1);
      var3.writeBytes("/Filter/FlateDecode");
      // Compress first, then encrypt with the object's own number and generation; /Length below
      // must be the size after both steps.
      byte[] var5 = PdfFormatter.deflate(this.getStreamContent().getBytes());
      if (this.xref.isEncrypted()) {
         var5 = this.xref.encryptBytes(var5, var4.getObjectNumber(), var4.getGeneration());
      }

      var3.writeBytes("/Length ");
      var3.writeBytes(Integer.toString(var5.length));
      var3.writeBytes(">>");
      var3.writeBytes("stream\n");
      var3.write(var5);
      // This newline before endstream is not counted in /Length.
      var3.write(10);
      var3.writeBytes("endstream\n");
      var3.writeBytes("endobj\n");
      var3.flush();
      var3.close();
      var2.flush();
      var2.close();
      return var2.toByteArray();
   }

   @Override
   protected void writeBody(DataOutputStream var1) throws Exception {
      super.writeBody(var1);
      // An empty author or subject is left out.
      if (this.author != null && this.author.length() > 0) {
         var1.writeBytes("/T");
         this.objWriter.writeString(this.author, var1);
      }

      String var2;
      // A creation time of 0 counts as unset and is not written.
      if (this.creationTime != 0L) {
         var1.writeBytes("/CreationDate");
         this.objWriter.writeNumber(this.creationTime, var1);
      }

      var2 = this.getSubject();
      if (var2 != null && var2.length() > 0) {
         var1.writeBytes("/Subj");
         this.objWriter.writeString(var2, var1);
      }

      if (this.opacity != 100) {
         var1.writeBytes("/CA ");
         var1.writeBytes(formatRatio(this.opacity, 10, 100));
      }

      if (this.appearance.normalStream != null) {
         var1.writeBytes("/AP<</N ");
         var1.writeBytes(this.appearance.normalStream.toString());
         var1.writeBytes(">>");
      }

   }

   @Override
   public byte[] renderPage(int var1) throws Exception {
      return this.buildAppearanceStream(this.getRect());
   }

   protected MarkupAnnotation(int var1, PdfDictionary var2, CMapId var3, int var4, int var5, AnnotationContext var6) throws Exception {
      // loadFromDictionary must run before getType, because the type for subtype 14 depends on the
      // intent it reads.
      super(var1, var2, var3, var4, var5, var6);
      this.loadFromDictionary(var2);
      this.type = this.getType(var1);
      this.helper = AnnotationBase.forDictionary(this);
      this.appearance = new Appearance();
      if (this.isFilled()) {
         this.appearance.loadNormalStream(var2);
      }

   }

   protected MarkupAnnotation(int var1, String var2, Vector var3, int var4, int var5, String var6, int var7, float var8, AnnotationContext var9) {
      super(var1, var2, var3, var4, var5, var6, var7, var8, var9);
      this.helper = AnnotationBase.forDictionary(this);
      this.appearance = new Appearance();
   }

   protected class Appearance {
      private CMapId[] streams;
      private CMapId normalStream;

      int computeStatus(int var1) {
         int var2 = 1;
         if (this.streams != null) {
            var2 = 0;
         } else if (MarkupAnnotation.this.subtype == 9) {
            var2 = 3;
         }

         return var2;
      }

      CMapId getFirstStream() {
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

      boolean isLastIndex(int var1) {
         return this.streams != null && var1 == this.streams.length - 1;
      }

      // Follows the first XObject of each form's resources down to the innermost stream
      void resolveStreams() {
         CMapId var1 = null;
         // Runs only when a normal stream exists and streams are not yet resolved.
         if (this.normalStream != null && this.streams == null) {
            var1 = this.normalStream;
            HashSet var7 = new HashSet();

            while(true) {
               // The key is the object number and generation; seeing a pair twice means the forms
               // refer back to each other, so the walk stops with no result instead of looping
               // forever.
               if (!var7.add(var1.getObjectNumber() + " " + var1.getGeneration())) {
                  var1 = null;
                  break;
               }

               Object var2 = MarkupAnnotation.this.xref.fetch(var1);
               if (!(var2 instanceof PdfStreamObject)) {
                  var1 = null;
                  break;
               }

               PdfStreamObject var3 = (PdfStreamObject)var2;
               Object var4 = var3.getDictionary().lookup("/Resources");
               if (!(var4 instanceof PdfDictionary)) {
                  var1 = null;
                  break;
               }

               Object var5 = ((PdfDictionary)var4).lookup("/XObject");
               if (!(var5 instanceof PdfDictionary)) {
                  // Resources without an /XObject dictionary mean the current stream is the
                  // innermost one, so this exit keeps it while every other exit clears the result.
                  break;
               }

               // Only the first entry of the XObject dictionary is followed, in whatever order the
               // dictionary enumerates.
               Object var6 = ((PdfDictionary)var5).elements().nextElement();
               if (!(var6 instanceof CMapId)) {
                  var1 = null;
                  break;
               }

               var1 = (CMapId)var6;
            }

            // A failed walk leaves streams null, so the next getStreams call walks again; a
            // successful one stores exactly one stream.
            if (var1 != null) {
               this.streams = new CMapId[1];
               this.streams[0] = var1;
            }
         }
      }

      void trimStreams() {
         if (this.streams != null && this.streams.length > 1) {
            this.streams = new CMapId[]{this.streams[this.streams.length - 1]};
         }

      }

      /**
       * The first stream becomes the normal stream; null clears both.
       */
      void setStreams(CMapId[] var1) {
         this.streams = var1;
         if (var1 != null) {
            this.normalStream = var1[0];
         } else {
            this.normalStream = null;
         }

      }

      void setNormalStream(CMapId var1) {
         this.normalStream = var1;
      }

      void loadNormalStream(PdfDictionary var1) {
         Object var2 = var1.lookup("/AP");
         if (var2 instanceof PdfDictionary) {
            Object var3 = var1.lookup("/AS");
            // Same lookup as getAppearanceStream, but the result is stored as the normal stream.
            if (var3 instanceof String && ((String)var3).startsWith("/")) {
               Object var5 = ((PdfDictionary)var2).lookup("/N");
               if (var5 instanceof PdfDictionary) {
                  Object var4 = ((PdfDictionary)var5).lookupNF((String)var3);
                  if (var4 instanceof CMapId) {
                     this.normalStream = (CMapId)var4;
                  }
               }
            } else {
               Object var6 = ((PdfDictionary)var2).lookupNF("/N");
               if (var6 instanceof CMapId) {
                  this.normalStream = (CMapId)var6;
               }
            }
         }

      }
   }
}
