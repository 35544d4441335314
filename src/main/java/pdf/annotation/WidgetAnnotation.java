package pdf.annotation;

import app.text.CMapId;
import app.text.PdfDictionary;
import app.text.PdfString;
import app.text.PdfAction;
import app.pdf.text.Glyph;
import app.text2.Rect2;
import app.text2.TextRun;
import app.text2.VectorNode;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class WidgetAnnotation
extends Annotation
{
   int pageIndex;
   WidgetAnnotation.AppearanceWriter appearanceWriter;
   BorderRenderer fieldWriter;
   PdfResourceDict appearance;
   TextStyleParser defaultAppearance;
   PdfObject.PdfIndirectReference parentRef;
   FormField field;
   PdfObject.PdfDictionary additionalActions;
   PdfObject.PdfName appearanceState;
   CMapId[] objectRefs;
   PdfObject.PdfName onStateName;
   PdfColor backgroundColor;
   boolean commitOnChange;
   String caption;
   PdfAction xref;
   int triggerFlags;

   /**
    * Create a widget annotation from its source dictionary
    *
    * @param dict - source dictionary to parse
    * @param annotRef - the reference to the source dictionary
    */
   protected WidgetAnnotation( int sourceType, PdfDictionary dict, CMapId annotRef, int index,
                               int pageObjectNumber, AnnotationContext cache )
   throws Exception
   {
      super( sourceType, dict, annotRef, index, pageObjectNumber, cache );
      this.type = 21;
      // The xref must be assigned before parsing, because findOnState resolves an indirect /N
      // through it.
      this.xref = dict.getXRef();
      // The value -1 means "no format script found". It must be set before parseWidgetDict, which
      // overwrites it when /AA carries a non-empty format script.
      this.triggerFlags = -1;
      // The widget dictionary is parsed last, after the base annotation fields such as color are
      // set up by the superclass.
      parseWidgetDict( dict );
   }//end constructor


   private boolean containsName( PdfObject.PdfArray array, String name )
   {
      if (array != null && array.size() > 0 && name != null && name.length() > 0)
      {
         Iterator<PdfObject> it = array.iterator();

         while (it.hasNext())
         {
            PdfObject.PdfName val = (PdfObject.PdfName)it.next();

            if (val.getString().equals( name ))
               return true;
         }//end while
      }//end if

      return false;
   }//end containsName


   private String emptyText()
   {
      return "";
   }//end emptyText


// Builds the /DA string (text color, optional leading, font name and size) that sets the
// initial text state of the field (see ISO 32000-1, 12.7.3.3 "Variable Text")


   private String buildDefaultAppearance()
   {
      StringBuffer buffer = new StringBuffer();
      PdfColor color = getTextColor();

      buffer.append( PdfFormatter.colorOperator( color, false ) );

      // The leading is held in hundredths, so 1450 is written as "14.5 TL". A zero value leaves TL
      // out entirely.
      int style = getDaFontSize();
      if (style != 0)
      {
         buffer.append( ' ' );
         buffer.append( style / 100.0f );
         buffer.append( " TL" );
      }//end if

      buffer.append( " /" );
      buffer.append( fieldWriter.getLabel() );
      buffer.append( ' ' );
      buffer.append( formatTrimmed( getFontSize(), 2 ) );
      buffer.append( " Tf" );

      return buffer.toString();
   }//end buildDefaultAppearance


   private String getStyleCode()
   {
      if (borderStyle == 3) return "/B";
      if (borderStyle == 4) return "/I";
      if (borderStyle == 5) return "/U";
      if (borderStyle == 2) return "/D";

      return "/S";
   }//end getStyleCode


   /**
    * Write the appearance stream for the owner field
    *
    * @param out - output stream
    */
   private void writeAppearanceStream( DataOutputStream out )
   throws Exception
   {
      Object value = appearance.getNValue().getValue();
      CMapId ref;

      // When /N maps state names to streams, the first entry in the dictionary's iteration order
      // is the one rewritten.
      if (value instanceof PdfDictionary)
         ref = (CMapId)((PdfDictionary)value).values().iterator().next();
      else
      if (value instanceof CMapId)
         ref = (CMapId)value;
      else
         ref = null;

      // write the stream to the buffer so we can flush it out to the output
      PdfObject.PdfStream stream = (PdfObject.PdfStream)PdfObject.wrap( appearance.getDict().getXRef().resolve( ref ) );
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      DataOutputStream stm = new DataOutputStream( buffer );

      BorderRenderer.Resource rs = fieldWriter.createResource( stm );
      stm.flush();
      stm.close();

      byte[] bytes = buffer.toByteArray();
      if (bytes == null) bytes = new byte[ 0 ];

      byte[] deflate = PdfFormatter.deflate( bytes );
      stream.setData( deflate );

      PdfObject.PdfDictionary sDict = stream.getDictionary();
      sDict.put( "/Filter", new PdfObject.PdfName( "/FlateDecode" ) );
      // /Length is set to the compressed size, because the stored data is the deflated buffer.
      sDict.put( "/Length", new PdfObject.PdfInteger( deflate.length ) );

      PdfObject resources = sDict.get( "/Resources" );
      PdfObject.PdfDictionary resDict = null;

      if (resources instanceof PdfObject.PdfDictionary)
         resDict = (PdfObject.PdfDictionary)resources;
      else
      if (resources != null)
         resDict = new PdfObject.PdfDictionary( appearance.getDict().getXRef().resolve( (CMapId)resources.getValue() ) );

      if (resDict == null)
      {
         resDict = new PdfObject.PdfDictionary( null );
         sDict.put( "/Resources", resDict );
      }//end if

      PdfObject.PdfIndirectReference ir = findFont( rs.label );

      if (ir != null)
      {
         // Any existing /Font entry in the stream resources is replaced by a dictionary holding
         // only this one font.
         PdfObject.PdfDictionary fonts = new PdfObject.PdfDictionary( null );
         fonts.put( "/" + rs.label, ir );

         resDict.put( "/Font", fonts );
      }//end if

      PdfObject.PdfArray proc = (PdfObject.PdfArray)resDict.get( "/ProcSet" );

      // This ensures the procedure sets include /Text. The default set is created when absent;
      // otherwise /Text is appended to the existing array.
      if (proc == null)
      {
         PdfObject[] procSetArray = new PdfObject[]
         {
            new PdfObject.PdfName( "/PDF" ),
            new PdfObject.PdfName( "/Text" )
         };

         resDict.put( "/ProcSet", new PdfObject.PdfArray( procSetArray ) );
      }
      else
      if (containsName( proc, "Text" ) == false)
         proc.add( null, new PdfObject.PdfName( "/Text" ) );

      // write the resolved object and stream data
      PdfLiteralWriter wrt = new PdfLiteralWriter( objWriter.getXRef(), ref.getNumber(), ref.getGeneration() );
      new PdfObject.PdfIndirectReference( ref ).writeObject( out, wrt, stream );
   }//end writeAppearanceStream


   /**
    * Write the border style dictionary if required
    *
    * @param out - output stream
    */
   private void writeBorderStyle( DataOutputStream out )
   throws Exception
   {
      // Width 1 with style 1 is left out as the default. Otherwise only the entries that differ
      // are written, giving for example "/S/D" for style 2.
      if (borderWidth != 1.0f || borderStyle != 1)
      {
         out.writeBytes( "/BS<<" );
         if (borderWidth != 1.0f)
         {
            out.writeBytes( "/W " );
            out.writeBytes( formatTrimmed( borderWidth, 3 ) );
         }//end if

         if (borderStyle != 1)
         {
            out.writeBytes( "/S" );
            out.writeBytes( getStyleCode() );
         }

         out.writeBytes( ">>" );
      }//end if
   }//end writeBorderStyle


   private void writeAppearanceCharacteristics( DataOutputStream out )
   throws IOException
   {//write the MK dictionary
      if (color.isValid())
      {
         String lit = String.format( "/BC %s", color.toArrayString() );
         out.writeBytes( lit );
      }//end if

      if (backgroundColor.isValid())
      {
         out.writeBytes( String.format( "/BG %s ", backgroundColor.toArrayString() ) );
      }//end if

      if (caption != null && caption.length() > 0)
      {
         out.writeBytes( "/CA" );
         objWriter.writeString( caption, out );
      }//end if

      // /R is written only for a nonzero page order.
      if (pageOrder != 0)
         out.writeBytes( "/R " + pageOrder + " " );
   }//end writeAppearanceCharacteristics


   /**
    * @return the BorderRenderer for the owner widget
    */
   public BorderRenderer getFieldWriter()
   {
      return fieldWriter;
   }//end getFieldWriter


   /**
    * Locate a ref to a font in the field's resources.
    * <br>Method handles the font resources given directly or by an indirect reference
    *
    * @param name - name paired with font resource dict used to select specific font (e.g. /Helv 12 Tf)
    * @return the reference to the font's dictionary
    */
   protected PdfObject.PdfIndirectReference findFont( String name )
   {
      PdfObject.PdfDictionary fonts = field.getResources();

      if (fonts != null)
      {//extract font resources from the field
         PdfObject.PdfDictionary fontDict = null;
         PdfObject fonVal = fonts.get( "/Font" );

         if (fonVal != null)
         {
            if (fonVal instanceof PdfObject.PdfIndirectReference)
            {
               CMapId ref = (CMapId)fonVal.getValue();
               Object obj = ((PdfDictionary)fonts.getValue()).getXRef().resolve( ref );

               if (obj != null && obj instanceof PdfDictionary)
                  fontDict = new PdfObject.PdfDictionary( obj );
            }
            else
            if (fonVal instanceof PdfObject.PdfDictionary)
               fontDict = (PdfObject.PdfDictionary)fonVal;
         }//end if

         // A font entry must be an indirect reference; the cast assumes that. A missing name gives
         // null.
         if (fontDict != null)
            return (PdfObject.PdfIndirectReference)fontDict.get( "/" + name );
      }//end if

      return null;
   }//end findFont


   /**
    * Locate the color for text within this field
    * <br>The widget's DA is consulted first, then the owner field's appearance.
    * If no color is found, a new color of value 0 is returned.
    *
    * @return text color within this field
    */
   protected PdfColor getTextColor()
   {
      PdfColor textColor = this.defaultAppearance == null ? null : this.defaultAppearance.getColor();

      if (textColor == null)
      {
         TextStyleParser style = this.field.getAppearance();

         if (style != null)
            textColor = style.getColor();
      }//end if

      if (textColor == null)
         textColor = new PdfColor( 0 );

      return textColor;
   }//end getTextColor


   /**
    * Parse one of the widget dict general properties and normalize it
    */
   @Override
   protected Rect2 parseRect( PdfDictionary dict, String name )
   throws Exception
   {
      return normalizeRect( super.parseRect( dict, name ));
   }//end parseRect


   /**
    * Set the reference to the owner field
    *
    * @param field - owner field instance
    */
   void initField( FormField field )
   {//set the reference and the writers for the field type
      this.field = field;

      // The writer pair is chosen by field type. Types 2 and 3 use ButtonAppearanceWriter, which
      // can point /AP at a generated stream.
      if (field.getType() == 1)
      {
         this.fieldWriter = new ZapfDingbatsFont( this );
         this.appearanceWriter = new WidgetAnnotation.AppearanceWriter(this);

         // A default caption is set only when /MK gave no /CA. The flags decide which one is used,
         // and none is set when neither flag condition holds.
         if (this.caption == null)
         {
            if (field.hasFlag( 32768 ))
               this.caption = "l";
            else
            if (field.lacksFlag( 65536 ))
               this.caption = "4";
         }//end if
      }
      else
      if (field.getType() == 2)
      {
         this.fieldWriter = new TextFieldAppearance( this );
         this.appearanceWriter = new ButtonAppearanceWriter(this);
      }
      else
      if (field.getType() == 3)
      {
         this.fieldWriter = new HighlightRenderer( this );
         this.appearanceWriter = new ButtonAppearanceWriter(this);
      }
      else
      {
         this.fieldWriter = new BorderRenderer( this );
         this.appearanceWriter = new WidgetAnnotation.AppearanceWriter(this);
      }//end else
   }//end initField


   @Override
   public void setChildren( CMapId[] children )
   {
      // A null or empty array leaves the previous children in place, so renderPage keeps its first
      // reference.
      if (children != null && children.length != 0)
         this.objectRefs = children;
   }//end setChildren


   @Override
   public CMapId[] getChildren()
   {
      return objectRefs;
   }//end getChildren


   /**
    * Scan the widget's content to check that the text will actually fit,
    * either in a single line field or a multi-line field.
    */
   public boolean canAcceptText( String text )
   {
      // Widgets that isFilled rejects never accept text.
      if (isFilled() == false)
         return false;

      // With no font size from either DA, any text is accepted, as is empty text.
      if (hasNoBorder() || text.length() == 0)
         return true;

      // Only type 2 fields with flag 8388608 set are measured; all other widgets accept the text.
      if (field.getType() == 2 &&
          field.lacksFlag( 8388608 ) == false)
      {
         int count = shapes.size();

         if (count > 0)
         {
            TextFieldAppearance writer = (TextFieldAppearance)fieldWriter;
            Rect2 bounds = writer.getInnerRect();
            VectorNode node = shapes.elementAt( count - 1 );

            if (node instanceof TextRun)
            {
               TextRun run = (TextRun)node;
               int width = (int)writer.font.measureWidth( text );

               if (field.hasFlag( 4096 ))
               {
                  int boundsBottom = bounds.y + (bounds.height - 1);
                  int lineHeight = writer.getLineHeight();
                  int textBottom = run.bounds.y + (run.bounds.height - 1);

                  // Each full inner-box width of text is moved to one more line below the run, so
                  // the estimate assumes wrapping at the box width. For example, width 250 with an
                  // inner width of 100 adds two lines and leaves 50 for the last one.
                  while (width > bounds.width)
                  {
                     width -= bounds.width;
                     textBottom += lineHeight;
                  }//end while

                  int newLine = 0;
                  Vector<Glyph> cells = writer.getCells();

                  if (cells.size() > 0)
                  {
                     Glyph glyph = cells.lastElement();

                     // When the content already ends with a line break, new text starts on a fresh
                     // row, which costs one more line height. The flag is kept so the last-row
                     // check below can test only the width.
                     if (glyph.character == '\n')
                     {// the content ends with a line break
                        newLine = 1;
                        textBottom += lineHeight;
                     }//end if
                  }//end if

                  if (textBottom >= boundsBottom)
                     return false;// even a new line won't help
                  else
                  if (textBottom + lineHeight >= boundsBottom)// on the last line
                  {//text cannot have any breaks and must fit on the last row
                     if (text.indexOf( '\n' ) != -1)
                        return false;

                     if (newLine != 0)
                     {//the text starts the last row and must fit on that single line
                        if (width > bounds.width)
                           return false;
                     }//end if
                     else
                     {//on the last line the text must fit without overriding the last pixel
                        // This adds the distance from the run's right edge to the inner box's
                        // right edge, which is negative while there is room. For example, an inner
                        // box at x 10, width 100 (right 109) and a run at x 10, width 60 (right
                        // 69) leave 40. Text 30 wide gives -10, which fits; text 40 wide gives 0,
                        // which is rejected.
                        width += run.bounds.x + (run.bounds.width - 1) - (bounds.x + (bounds.width - 1));
                        if (width >= 0) return false;
                     }//end else
                  }//end if
               }//end if
               else
               {//one line overflow check; leave some room for a cursor
                  // The text must end before the inner box's right edge, with 5 spare units after
                  // the run's end. For example, with an inner box at 0, width 100 and a run at 0,
                  // width 80, text 14 wide reaches 99 and is accepted, while text 15 wide reaches
                  // 100 and is rejected.
                  width += run.bounds.x + run.bounds.width + 5;
                  if (width >= bounds.x + bounds.width)
                     return false;
               }//end else
            }//end if - a rendered run
         }
         else// empty field
         {//count <= 0
            if (field.hasFlag( 4096 ))
            {
               if (text.indexOf( '\n' ) != -1)
               {
                  TextFieldAppearance writer = (TextFieldAppearance)fieldWriter;
                  Rect2 bounds = writer.getInnerRect();

                  // two lines of the font size must fit in the bounds
                  if ((writer.getFontSize() * 2) >= bounds.height)
                     return false;
               }//end if
            }//end if
         }//end else
      }//end if

      return true;
   }//end canAcceptText


   @Override
   protected int defaultSubtype( int type )
   {
      return 20;
   }//end defaultSubType


   public PdfObject.PdfName getOnStateName()
   {
      return onStateName;
   }//end getOnState


   @Override
   public PdfColor getDefaultColor()
   {
      return backgroundColor;
   }//end getDefaultColor


   /**
    * Generate the paths for the field
    *
    * @return the set of paths
    */
   @Override
   public Vector<VectorNode> buildPaths( Rect2 bounds, int lineWidth, boolean erase )
   {
      return fieldWriter.buildShapes( bounds, lineWidth, erase );
   }//end buildPaths


   /**
    * The owner field
    *
    * @return this field's owner field
    */
   public FormField getField()
   {
      return field;
   }//end getField


   /**
    * @return the object referenced by the appearance when the field value is set or changed
    */
   @Override
   public CMapId[] getLinkedRefs()
   {
      CMapId[] referenced = null;

      if (field.getType() == 2 ||
          field.getType() == 3)
      {
         if (appearance != null)
         {
            FormField.FieldValue value = field.getValue();

            if (value != null && (value.isString() || value.isDirty()))
            {
               referenced = new CMapId[ 1 ];

               Object dict = this.appearance.getNValue().getValue();
               if (dict instanceof PdfDictionary)
               {
                  PdfDictionary dict2 = (PdfDictionary)dict;

                  // The array always has one element, but that element stays null when /N is an
                  // empty dictionary or another kind of object. Outside these cases the method
                  // returns null.
                  if (dict2.size() > 0)
                     referenced[ 0 ] = (CMapId)dict2.values().iterator().next();
               }//end if
               else
               if (dict instanceof CMapId)
                  referenced[ 0 ] = (CMapId)dict;
            }//end if
         }//end if
      }//end if

      return referenced;
   }//end getLinkedRefs


   /**
    * Write the widget entries of the annotation dictionary
    *
    * @param out - stream to write to
    */
   @Override
   protected void writeBody( DataOutputStream out )
   throws Exception
   {
      super.writeBody( out );
      writeBorderStyle( out );

      if (this.appearanceWriter != null)
         this.appearanceWriter.writeAppearance( out );

      // write the MK dict, even when it is empty
      out.writeBytes( "/MK <<" );
      writeAppearanceCharacteristics( out );
      out.writeBytes( ">> " );

      // With a single widget kid, the field's own entries are written into this same dictionary in
      // place of a separate /DA. For the same reason /Parent is left out below.
      if (this.field != null && this.field.hasSingleWidgetKid())
         this.field.writeTo( out );
      else
      {
         if (defaultAppearance != null)
         {//build an appearance string from the parsed font attributes
            out.writeBytes( "/DA" );
            objWriter.writeString( buildDefaultAppearance(), out );
         }//end if
      }//end else

      // /AA is written only when a non-empty format script was parsed from it. An /AA without one
      // is dropped.
      if (this.triggerFlags != -1 &&
          this.additionalActions != null)
      {//AA
         out.writeBytes( "/AA" );
         this.additionalActions.write( out, objWriter );
      }//end if

      if (this.parentRef != null &&
          this.field.hasSingleWidgetKid() == false)
      {
         out.writeBytes( "/Parent " );
         this.parentRef.write( out, null );
      }//end if
   }//end writeBody


   @Override
   public boolean isMovable()
   {
      return true;
   }//end isMovable


   @Override
   public boolean isFilled()
   {
      // The widget must have a field, must not be hidden (annotation flag 2), and the field must
      // not carry flags 1, 1048576 or 8192. Types 2 and 3 qualify, as does type 1 without flag
      // 65536.
      return
      this.field != null &&
      field.hasFlag( 1 ) == false &&
      (flags & 2) == 0 &&
      field.hasFlag( 1048576 ) == false &&
      field.hasFlag( 8192 ) == false &&
      (field.getType() == 2 ||
       field.getType() == 3 ||
       (field.getType() == 1 &&
        field.lacksFlag( 65536 ))
       );
   }//end isFilled


   /**
    * @return any label that is to be displayed for the field's value
    */
   public String getDisplayValue()
   {
      if (field.getType() == 1)
      {
         FormField.FieldValue value = field.getValue();

         // The caption is shown only when the value is not a name or matches the on state, and a
         // string value is not empty. The caption "l" is suppressed for incremental fields, and
         // "8" is never shown.
         if (caption != null &&
             value != null &&
             (value.isObject() == false ||
              (onStateName != null && value.getValueObject().matchesString( onStateName.getName() ))) &&
             (value.isString() == false || value.getString().length() != 0) &&
             (field.isIncremental() == false || caption.equals( "l" ) == false) &&
             caption.equals( "8" ) == false)
         {
            return caption;
         }//end if
      }
      else
      if (field.getType() == 2)
      {
         FormField.FieldValue value = field.getValue();
         String text;

         if (value != null &&
             value.isString())
         {
            text = value.getString();

            // The regex "." does not match line terminators, so line breaks survive the masking.
            // For example, "ab\ncd" becomes "**\n**".
            if (field.hasFlag( 8192 ))
               text = text.replaceAll( ".", "*" );

            return text;
         }//end else
      }
      else
      if (field.getType() == 3)
      {
         if (field.isSignature())
         {
            FormField.FieldValue value = field.getValue();

            if (value != null)
            {
               String text = null;

               if (value.isObject())
                  text = value.getValueObject().getName();
               else
               if (value.isString())
                  text = value.getString();

               if (text != null)
               {
                  Object[] values = field.getExportValues();
                  String[] labels = field.getOptionLabels();

                  // Labels and export values are paired by position. When no label matches, the
                  // value itself is shown.
                  if (values != null && labels != null && labels[ 0 ] != null)
                  {
                     int index = 0;

                     for (String label: labels)
                     {
                        if (label != null && label.equals( text.toString() ))
                           break;

                        index++;
                     }//end foreach

                     if (index < labels.length)
                        text = (String)values[ index ];
                  }//end if
               }//end if

               return text;
            }//end if
         }
         else
         {//build a display value from all the values in the exported values
            Object[] values = field.getExportValues();

            if (values != null)
            {
               String all = new String();
               int index = 0;

               for (Object obj : values)
               {
                  if (obj instanceof String)
                  {
                     // Only string entries are joined, and the counter counts only those, so there
                     // is never a leading line break. With no string entries the result is "".
                     if (index++ > 0) all += '\n';

                     all += (String)obj;
                  }//end if
               }//end for

               return all;
            }//end if
         }//end else
      }//end else

      return null;
   }//end getDisplayValue


   public boolean isCommitOnChange()
   {
      FormField form = getField();

      // With an owner field, its spell-check setting decides the result, and the value parsed from
      // the calculate script is ignored.
      if (form != null)
         return form.hasSpellCheck();

      return this.commitOnChange;
   }//end isCommitOnChange


   /**
    * @return the font name declared in or within the owning field
    */
   String getFontName()
   {
      String name = this.defaultAppearance == null ? null : this.defaultAppearance.getFontName();

      if (name == null)
      {
         TextStyleParser style = this.field.getAppearance();

         if (style != null)
            name = style.getFontName();
      }//end if

      // "Helv" is the fallback when neither DA names a font.
      if (name == null)
         name = "Helv";

      return name;
   }//end getFontName


   @Override
   public Rect2 getRect()
   {
      // A copy is returned, so callers cannot move the widget by changing the result.
      return new Rect2( this.rect );
   }//end getRect


   public boolean hasNoBorder()
   {
      return getFontSize() == 0.0f;
   }//end hasNoBorder


   public boolean isButton()
   {
      return field != null && field.getType() == 2;
   }//end isButton

   @Override
   protected String getSubtypeName()
   {
      return "Widget";
   }//end getSubTypeName


   /**
    * @return 1 when the field has no appearance but a set or changed value, else 0
    */
   @Override
   public int getDashOffset()
   {
      if (field.getType() == 2 ||
          field.getType() == 3)
      {
         if (appearance == null)
         {
            FormField.FieldValue value = field.getValue();

            if (value != null && (value.isString() || value.isDirty()))
               return 1;
         }
      }

      return 0;
   }//end getDashOffset


   /**
    * @return the format parsed from the widget's actions, else the owner field's format
    */
   public int getTriggerFlags()
   {
      // The widget's own format script takes precedence over the owner field's format. Without
      // either, 0 is returned.
      if (this.triggerFlags != -1)
         return this.triggerFlags;

      if (this.field != null)
         return this.field.getFormat();

      return 0;
   }//end getTriggerFlags


   /**
    * Return the text leading declared in the DA (in hundredths)
    *
    * @return the leading, 0 if none
    */
   protected int getDaFontSize()
   {
      Integer daSize = this.defaultAppearance == null ? null : this.defaultAppearance.getLeading();

      if (daSize == null)
      {
         TextStyleParser style = this.field.getAppearance();

         if (style != null)
            daSize = style.getLeading();
      }//end if

      return daSize == null ? 0 : daSize;
   }//end getDaFontSize


   /**
    * @return the number of the page this widget appears in
    */
   public int getPageIndex()
   {
      return this.pageIndex;
   }//end getPageIndex


   /**
    * Find the first appearance state name that is not the "Off" state
    */
   protected void findOnState( PdfDictionary annotationDict )
   {
      if (appearance != null)
      {
         PdfObject nValue = appearance.getNValue();

         if (nValue instanceof PdfObject.PdfDictionary)
         {
            Iterator<String> it = ((PdfObject.PdfDictionary)nValue).keys().iterator();

            while (it.hasNext())
            {
               String keyName = it.next();

               // Keys from the wrapped /N dictionary are compared without a leading slash, while
               // the raw dictionary keys below are compared with one. The first key that differs
               // is stored as the on state.
               if (keyName.equals( "Off" ) == false)
               {
                  this.onStateName = new PdfObject.PdfName( keyName );
                  break;
               }//end if
            }//end while
         }
         else
         {//read the states from the raw /AP dictionary
            PdfDictionary nDict = null;
            Object obj = annotationDict.lookup( "/AP" );

            if (obj instanceof PdfDictionary)
            {
               obj = ((PdfDictionary)obj).lookup( "/N" );

               if (obj instanceof PdfDictionary)
                  nDict = (PdfDictionary)obj;
               else
               if (obj instanceof CMapId)
                  nDict = (PdfDictionary)this.xref.resolve( (CMapId)obj );
            }//end if

            if (nDict != null)
            {
               Iterator it = nDict.keySet().iterator();

               while (it.hasNext())
               {
                  String keyName = (String)it.next();

                  if (keyName.equals( "/Off" ) == false)
                  {
                     this.onStateName = new PdfObject.PdfName( keyName );
                     break;
                  }//end if
               }//end while
            }//end if
         }//end else
      }//end if
   }//end findOnState


   /**
    * Parse the widget dictionary contents for the data not directly part of the annotation
    */
   protected void parseWidgetDict( PdfDictionary annotationDict )
   {
      Object obj;

      obj = annotationDict.lookup( "/AP" );
      if (obj instanceof PdfDictionary)
      {
         this.appearance = new PdfResourceDict( (PdfDictionary)obj );

         // no normal appearance
         if (this.appearance.getNValue() == null)
            this.appearance = null;
      }//end if

      obj = annotationDict.lookup( "/MK" );
      if (obj instanceof PdfDictionary)
      {
         PdfDictionary formDict = (PdfDictionary)obj;

         color = parseColor( formDict, "/BC" );
         backgroundColor = parseColor( formDict, "/BG" );

         obj = formDict.lookup( "/CA" );
         if (obj instanceof PdfString)
            caption = ((PdfString)obj).getString();

         obj = formDict.lookup( "/R" );
         // /R is only taken when it is stored as an integer; any other type leaves pageOrder
         // unchanged.
         if (obj instanceof Integer)
            pageOrder = ((Integer)obj).intValue();
      }//end if

      // Both colors fall back to PdfColor(0) when /MK or its entries are absent, so later code can
      // call isValid() without a null check.
      if (color == null)
         color = new PdfColor( 0 );

      if (backgroundColor == null)
         backgroundColor = new PdfColor( 0 );

      obj = annotationDict.lookup( "/DA" );
      if (obj instanceof PdfString)
      {
         String buf = ((PdfString)obj).getString();
         this.defaultAppearance = new TextStyleParser();
         this.defaultAppearance.parse( buf );
      }//end if

      obj = annotationDict.lookup( "/AS" );
      if (obj instanceof String)
         this.appearanceState = new PdfObject.PdfName( obj );

      obj = annotationDict.lookup( "/AA" );
      if (obj instanceof PdfDictionary)
      {
         this.additionalActions = (PdfObject.PdfDictionary)PdfObject.wrap( obj );

         String format = FormField.getFormatScript( (PdfDictionary)obj );

         if (format != null && format.length() > 0)
            this.triggerFlags = FormField.formatFromScript( format );

         String calculate = FormField.getCalculateScript( (PdfDictionary)obj );

         if (calculate != null && calculate.length() > 0)
            this.commitOnChange = FormField.isSimpleCalculate( calculate );
      }//end if

      // The unresolved lookup is used on purpose, to keep /Parent as a reference rather than the
      // parent's dictionary.
      obj = annotationDict.lookupNF( "/Parent" );
      if (obj instanceof CMapId)
         this.parentRef = new PdfObject.PdfIndirectReference( (CMapId)obj );

      // This must run after /AP is parsed, since it reads the stored appearance.
      findOnState( annotationDict );
   }//end parseWidgetDict


   @Override
   public void rebuildPaths()
   {
      if (isFilled())
      {
         // Paths are rebuilt only when something would be drawn: a border with width and a valid
         // color, a valid background, or a value.
         if ((this.borderWidth != 0.0f &&
              this.color.isValid()) ||
             this.backgroundColor.isValid() ||
             this.field.getValue() != null)
         {
            super.rebuildPaths();
         }//end if
      }//end if
   }//end rebuildPaths


   /**
    * @return the appearance stream for index 0, else the default render stream
    */
   @Override
   public byte[] renderStream( int index )
   throws Exception
   {
      if (index == 0)
      {
         // Index 0 renders this widget's appearance stream object; other indices use the base
         // rendering.
         ByteArrayOutputStream output = new ByteArrayOutputStream();
         DataOutputStream out = new DataOutputStream( output );
         writeAppearanceStream( out );
         out.flush();

         return output.toByteArray();
      }//end if
      else
         return super.renderStream( index );
   }//end renderStream


   /**
    * Get the primary points of the shape (rects used here as points)
    *
    * @return unclosed polygon points
    */
   @Override
   public Vector<Rect2> getPoints()
   {
      Vector<Rect2> surface = new Vector<Rect2>( 1 );
      surface.addElement( getBounds() );

      return surface;
   }//end getPoints


   /**
    * Create the form xobject stream for the widget, written under the first child reference
    *
    * @param index - index of the render stream
    * @return the complete form xobject
    */
   @Override
   public byte[] renderPage( int index )
   throws Exception
   {
      // The form XObject is written under the first child reference. The same reference is what
      // ButtonAppearanceWriter puts in /AP, so objectRefs must hold at least one entry before this
      // runs.
      CMapId xobjRef = objectRefs[ 0 ];

      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream( buffer );

      out.writeBytes( xobjRef.getNumber() + " " + xobjRef.getGeneration() + " obj\n");
      out.writeBytes( "<<" );
      out.writeBytes( "/Type/XObject" );
      out.writeBytes( "/Subtype/Form" );
      out.writeBytes( "/FormType 1" );
      out.writeBytes( "/Matrix" );
      // The matrix turns the content by 90 degrees and shifts it by the rect width. This keeps the
      // turned content in positive space. The -90 and 270 cases turn the other way and shift by
      // the height instead.
      if (pageOrder == 90)
      {
         out.writeBytes( "[0.0 1.0 -1.0 0.0 " );
         out.writeBytes( formatRatio( this.rect.width, 4, 100 ));
         out.writeBytes( " 0.0]" );
      }
      else
      if (pageOrder == -90 || pageOrder == 270)
      {
         out.writeBytes( "[0.0 -1.0 1.0 0.0 0.0 " );
         out.writeBytes( formatRatio( this.rect.height, 4, 100 ));
         out.writeBytes( "]" );
      }
      else
         out.writeBytes( "[1.0 0.0 0.0 1.0 0.0 0.0]" );

      out.writeBytes( "/Resources " );

      // add the field's font and the procedure sets to the inline resources
      PdfObject.PdfDictionary resources = new PdfObject.PdfDictionary( null );
      // The font name comes only from the owner field's DA, not from the widget's own DA. "Helv"
      // is used when the field has none.
      String name = "Helv";
      TextStyleParser apStream = field.getAppearance();

      if (apStream != null)
         name = apStream.getFontName();

      PdfObject.PdfIndirectReference fontRef = findFont( name );

      if (fontRef != null)
      {
         PdfObject.PdfDictionary fontDict = new PdfObject.PdfDictionary( null );
         fontDict.put( "/" + name, fontRef );

         resources.put( "/Font", fontDict );
      }//end if

      PdfObject.PdfArray proc = (PdfObject.PdfArray)resources.get( "/ProcSet" );
      if (proc == null)
      {
         PdfObject[] procSetArray = new PdfObject[]
         {
            new PdfObject.PdfName( "/PDF" ),
            new PdfObject.PdfName( "/Text" )
         };

         resources.put( "/ProcSet", new PdfObject.PdfArray( procSetArray ) );
      }
      else
      if (containsName( proc, "Text" ) == false)
         proc.add( null, new PdfObject.PdfName( "/Text" ) );

      resources.write( out, null );

      // rotate the bbox since the matrix has not rotated the clip area
      Rect2 bounds;

      // For a turned page order, width and height are swapped here. This keeps the bounding box
      // consistent with the matrix written above.
      if (pageOrder == 90 || pageOrder == 270 || pageOrder == -90)
         bounds = new Rect2( 0, 0, this.rect.height, this.rect.width );
      else
         bounds = new Rect2( 0, 0, this.rect.width, this.rect.height );


      writeRect( out, "/BBox", bounds );

      out.writeBytes( "/Filter/FlateDecode" );

      ByteArrayOutputStream sink = new ByteArrayOutputStream();
      DataOutputStream rstm = new DataOutputStream( sink );

      fieldWriter.createResource( rstm );
      rstm.flush();
      rstm.close();
      byte[] bytes = sink.toByteArray();

      if (bytes == null) bytes = new byte[ 0 ];

      bytes = PdfFormatter.deflate( bytes );

      // The order matters here. The stream is compressed first and then encrypted with this
      // object's number and generation. /Length is written after both steps, so it counts the
      // bytes actually stored.
      if (xref.isEncrypted())
         bytes = xref.encryptBytes( bytes, xobjRef.getNumber(), xobjRef.getGeneration() );

      out.writeBytes( "/Length " );
      out.writeBytes( Integer.toString( bytes.length ));
      out.writeBytes( ">>\n" );

      out.writeBytes( "stream\n" );
      out.write( bytes );
      out.write( (int)'\n' );


      out.writeBytes( "endstream\n" );
      out.writeBytes( "endobj\n" );
      out.flush();
      out.close();

      buffer.flush();
      buffer.close();

      return buffer.toByteArray();
   }//end renderPage


   /**
    * Get the font size declared in the DA of the widget or of the owner field
    */
   protected float getFontSize()
   {
      Float fontSize = this.defaultAppearance == null ? null : this.defaultAppearance.getFontSize();

      if (fontSize == null)
      {
         TextStyleParser style = this.field.getAppearance();

         if (style != null)
            fontSize = style.getFontSize();
      }//end if

      // A missing size in both DAs yields 0, which hasNoBorder tests for.
      return fontSize == null ? 0.0f : fontSize.floatValue();
   }//end fontSize


   /**
    * @class AppearanceWriter
    *
    * <br>Class properties:
    *    <li>has the needed reference to the owning widget</li>
    */
   private class AppearanceWriter
   {
      WidgetAnnotation owner;

      /**
       * Create a new appearance writer for this Widget
       *
       * @param source - owner widget
       */
      AppearanceWriter( WidgetAnnotation source )
      {
         owner = source;
      }//end constructor


      /**
       * Write the appearance entries (/AP and /AS)
       *
       * @param out - output stream
       */
      void writeAppearance( DataOutputStream out )
      throws Exception
      {
         // write the appearance stream or its state: the state may be overridden by the field's value
         if (owner.appearance != null)
         {
            out.writeBytes( "/AP" );
            owner.appearance.writeTo( out, owner.getWriter() );
         }//end if

         FormField.FieldValue fv = owner.field.getValue();

         // A name value selects the state: it is written when it matches the on state, and /Off is
         // written otherwise. Only when the field has no name value is the /AS parsed from the
         // dictionary kept.
         if (fv != null && fv.isObject())
         {
            out.writeBytes( "/AS " );
            PdfObject.PdfName name = fv.getValueObject();

            if (name.matches( owner.getOnStateName() ))
               name.write( out, null );
            else
               new PdfObject.PdfName( "/Off" ).write( out, null );
         }//end if
         else
         if (owner.appearanceState != null)
         {
            out.writeBytes( "/AS " );
            owner.appearanceState.write( out, null );
         }//end if
      }//end writeAppearance
   }//end AppearanceWriter


   /**
    * @class ButtonAppearanceWriter
    *
    * <br>Class properties:
    *    <li>has the needed reference to the owning widget</li>
    */
   private class ButtonAppearanceWriter
   extends AppearanceWriter
   {
      /**
       * Create a new appearance writer for this Widget
       *
       * @param source - owner widget
       */
      ButtonAppearanceWriter( WidgetAnnotation source )
      {
         super( source );
      }//end constructor


      /**
       * Write the /AP entry; without an appearance, a set or changed value
       * refers to the stream of the first child reference
       *
       * @param out - output stream
       */
      @Override
      void writeAppearance( DataOutputStream out )
      throws Exception
      {
        if (owner.appearance != null)
        {
           out.writeBytes( "/AP" );
           owner.appearance.writeTo( out, owner.getWriter() );
        }//end if
        else
        {
           FormField.FieldValue fv = field.getValue();
           // Without a parsed appearance, a string or changed value points /AP at the stream that
           // renderPage writes under the first child reference. getDashOffset returns 1 in exactly
           // this case.
           if (fv != null && (fv.isString() || fv.isDirty()) && owner.appearance == null)
           {
              out.writeBytes( "/AP" );
              new ButtonAppearanceWriter.StreamAppearance( objectRefs[ 0 ] ).writeTo( out, owner.getWriter() );
           }//end if
        }//end if
      }//end writeAppearance


      /**
       * @class StreamAppearance
       *
       * <li>Class properties: normal appearance given by a reference</li>
       */
      private class StreamAppearance
      extends PdfResourceDict
      {
         StreamAppearance( CMapId ref )
         {
           super( null );
           nValue = new PdfObject.PdfIndirectReference( ref );
         }//end constructor
      }//end inner class StreamAppearance
   }//end ButtonAppearanceWriter
}//end class WidgetAnnotation
