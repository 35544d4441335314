/*
 * Models one node of a PDF interactive-form field tree: createField reads a field dictionary into
 * typed members and recursively builds child fields from /Kids, readFields builds the top level
 * from /Fields, and attachWidgets links widget entries from the form as kids. Inheritable entries
 * such as value, flags, type, quadding, appearance and resources are resolved by walking the
 * parent chain with FieldIterator and taking the first field that sets them. Setters record edits
 * in a FieldValue whose modified flag tracks change. writeTo and toPdfBytes serialise the field's
 * own entries back into a PDF object, and applyToAttribute and applyToNode copy its value into a
 * DOM node.
 */
package com.nordabex.android.reader.annotation;

import com.nordabex.android.reader.annotation.PdfObject.BooleanObject;
import com.nordabex.android.reader.annotation.PdfObject.DictionaryObject;
import com.nordabex.android.reader.annotation.PdfObject.NameObject;
import com.nordabex.android.reader.pdf.PdfArray;
import com.nordabex.android.reader.pdf.PdfDictionary;
import com.nordabex.android.reader.pdf.PdfDocEncoding;
import com.nordabex.android.reader.pdf.ObjectRef;
import com.nordabex.android.reader.pdf.PdfString;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A field of a PDF interactive form, linked to its parent and kids.
 */
public class FormField {
    /**
     * Raw entries kept only to be written back by writeTo: the /FT name as read, the indirect
     * /Parent reference, and the original /Kids array.
     */
    private class FieldData {
        private String fieldType;
        private ObjectRef parentRef;
        private PdfArray acroFormFields;
    }

    /**
     * Internal type codes derived from the /FT prefix in createField; 0 means no /FT, and getType
     * then takes the type from an ancestor.
     */
    private static final int FLAG_TYPE_BUTTON = 1; 
    private static final int FLAG_TYPE_TEXT = 2; 
    private static final int FLAG_TYPE_CHOICE = 3;
    private static final int FLAG_TYPE_SIGNATURE = 4;
    /**
     * Bit 25 of /Ff (1 << 24), tested by isComb against the flags resolved up the lineage.
     */
    private static final int FLAG_TX_COMB = 1 << 24;
    /**
     * Codes returned by parseFormatType; the values 5 to 8 are used for the four AFSpecial_Format
     * variants and have no named constants.
     */
    private static final int FORMAT_NUMBER = 1;
    private static final int FORMAT_PERCENT = 2;
    private static final int FORMAT_DATE = 3;
    private static final int FORMAT_TIME = 4;
    
    private int type;
    private FieldData data;
    private PdfDictionary dict;
    private ObjectRef ref;
    private DefaultAppearanceParser appearance;
    private PdfStringWriter writer;
    
    /**
     * Kids keyed by ObjectRef.toString(); the LinkedHashMap keeps /Kids or /Fields order, and a
     * repeated reference replaces the earlier entry in its original position.
     */
    private Map<String, KidReference> kids;
    /**
     * -1 means no /Q on this field; getQuadding then looks at ancestors.
     */
    private int quadding;
    private FormField parent;
    private String partialName;
    private String alternateName;
    private String mappingName;
    private FieldValue value;
    private FieldValue defaultValue;
    /**
     * 0 means not set here; getFlags takes the first non-zero value up the lineage, so an explicit
     * /Ff 0 behaves as unset.
     */
    private int flags;
    private DictionaryObject actions;
    /**
     * Set only by readFields from the form-level /DA; getAppearance uses it only after every
     * field-level /DA in the lineage.
     */
    private DefaultAppearanceParser inheritedAppearance;
    private DictionaryObject resources;
    private int formatType;
    private boolean simpleCalc;
    private Object [] options;
    private String [] exportValues;
    private Integer maxLen;
    private BooleanObject combFlag;

	/**
	 * Builds a field and, recursively, its descendant fields from one field dictionary. dict and
	 * ref must be non-null, since the writer is built from both before any entry is read. Button
	 * and choice types get their subclasses; text, signature and untyped dictionaries get a plain
	 * FormField, whose type 0 is later resolved through the parent.
	 */
	private static FormField createField(ObjectRef ref, PdfDictionary dict,
			FormField parent) {
		int type = 0;
		Object subType = null;
		FormField field = null;
		if (dict != null) {
			subType = dict.getValue("/FT");
			if (subType instanceof String) {
				String fieldType = (String)subType;
				if (fieldType.startsWith("/Btn"))
					type = FLAG_TYPE_BUTTON;
				else if (fieldType.startsWith("/Tx"))
					type = FLAG_TYPE_TEXT;
				else if (fieldType.startsWith("/Ch"))
					type = FLAG_TYPE_CHOICE;
				else if (fieldType.startsWith("/Sig"))
					type = FLAG_TYPE_SIGNATURE;	
			}
		}
		
		switch (type) {
		case FLAG_TYPE_BUTTON:
            field = new ButtonField(ref, type, parent);
			break;
		case FLAG_TYPE_CHOICE:
            field = new ChoiceField(ref, type, parent);
            break;
		case FLAG_TYPE_TEXT:
		case FLAG_TYPE_SIGNATURE:
        default:
            field = new FormField(ref, type, parent);
            break;
        }
        // The /FT text is kept as read so writeTo can write it back.
        field.data.fieldType = (String)subType;
        field.dict = dict;
        field.writer = new PdfStringWriter(field.dict.getDocument(), field.ref.getObjectNumber(), 
           field.ref.getGeneration());
        
        // Only an ObjectRef result is kept, so /Parent is written back as a reference.
        Object parentRef = dict.get("/Parent");
        if (parentRef instanceof ObjectRef)
        	field.data.parentRef = (ObjectRef)parentRef;
        
        Object obj = dict.getValue("/T");
        if (obj instanceof PdfString) {
        	String s = ((PdfString)obj).getValue();
        	StringBuffer buffer = new StringBuffer();
        	int i;
        	// A /T beginning with the UTF-16BE byte-order mark is decoded by joining each byte
        	// pair high byte first, e.g. 0x00 0x41 gives 'A'; a trailing odd byte is dropped by
        	// the i < length - 1 bound. Otherwise each byte is mapped through the PDFDocEncoding
        	// table.
        	if (s.startsWith("þÿ")) {
        		for (i = 2; i < s.length() - 1; i += 2) {
        			char c = (char)(((int)(s.charAt(i)) & 0xff) << 8 | (int)(s.charAt(i+1)) & 0xff);
        			buffer.append(c);
        		}
        	} else {
        		for (i = 0; i < s.length(); i ++) {
        			char c = (char)PdfDocEncoding.pdfDocEncodingTable[s.charAt(i) & 0xff];
        			buffer.append(c);
        		}
        	}
        	field.partialName = buffer.toString();
        }
        
        obj = dict.getValue("/TU");
        if (obj instanceof PdfString)
        	field.alternateName = ((PdfString)obj).getValue();
        
        obj = dict.getValue("/TM");
        if (obj instanceof PdfString)
        	field.mappingName = ((PdfString)obj).getValue();
        
        obj = dict.getValue("/V");
        if (obj != null)
        	field.value = field.toValue(obj);
        
        obj = dict.getValue("/DV");
        if (obj != null)
        	field.defaultValue = field.toValue(obj);
        
        // /AA is kept whole for write-back; its /F (format) and /C (calculate) JavaScript are only
        // inspected to derive formatType and simpleCalc.
        obj = dict.getValue("/AA");
        if (obj instanceof PdfDictionary) {
        	field.actions = (DictionaryObject)PdfObject.wrap(obj);
        	
        	String script = getFormatScript((PdfDictionary)obj);
        	if (script != null && script.length() > 0) 
        		field.formatType =  parseFormatType(script);
        	
        	script = getCalculateScript((PdfDictionary)obj);
        	if (script != null && script.length() > 0) 
        		field.simpleCalc = isSimpleCalculate(script);
        }    
        
        obj = dict.getValue("/Ff");
        if (obj instanceof Integer) {
        	field.flags = ((Integer)obj).intValue();
        }
        
        // /Opt yields two parallel arrays of the same length: display strings, and export values
        // that are null where an entry is a plain string.
        obj = dict.getValue("/Opt");
        if (obj instanceof PdfArray) {
           field.options = field.toStringArray((PdfArray)obj);
           field.exportValues = toExportValues((PdfArray)obj);
        }
        
        obj = dict.getValue("/DA");
        if (obj instanceof PdfString) {
          field.appearance = new DefaultAppearanceParser();
          field.appearance.parse(((PdfString)obj).getValue()); 
        }
        
        obj = dict.getValue("/Q");
        if (obj instanceof Integer) 
        	field.quadding = ((Integer)obj).intValue();
        
        obj = dict.getValue("/MaxLen");
        if (obj instanceof Integer) 
        	field.maxLen = new Integer(((Integer)obj).intValue());
        
        // isComb honours this Boolean alongside the /Ff comb bit.
        obj = dict.getValue("/comb");
        if (obj instanceof Boolean) 
        	field.combFlag = new BooleanObject((Boolean)obj);
        
        // Child fields are built only for /Kids entries that are indirect references to
        // dictionaries.
        if (field.kids != null) {
        	obj = dict.getValue("/Kids");
        	if (obj instanceof PdfArray) {
        		PdfArray kids = (PdfArray)obj;
        		for (int i = 0; i < kids.size(); i++) {
        			Object ref1 = kids.getRef(i);
        			if (ref1 instanceof ObjectRef) {
                        Object field1 = kids.get(i);
                        if (field1 instanceof PdfDictionary) {
                        	boolean isField = ((PdfDictionary)field1).getValue("/Subtype") instanceof String;
                        	boolean isWidget = ((PdfDictionary)field1).getValue("/FT") instanceof String;
                        	// A kid with a /Subtype but no /FT is not turned into a field; a kid
                        	// that is this field or one of its ancestors is skipped, so a cyclic
                        	// /Kids cannot recurse forever.
                        	if ((!isField || isField && isWidget) && !field.hasAncestorRef((ObjectRef)ref1)) {
                                FormField kid = createField((ObjectRef)ref1, 
                                		(PdfDictionary)field1, field);
                                field.kids.put(((ObjectRef)ref1).toString(), field.new KidReference(kid));
                        	}
        				}
        			}
        		}
        		// The original array, not the kids map, is what writeTo emits as /Kids.
        		field.data.acroFormFields = kids;   
        	}
        }
        return field;
	}
	
		
	/**
	 * Builds the qualified name by walking from this field to the root and prepending each partial
	 * name with a dot. A trailing [n] index is stripped and #subform parts are skipped. For
	 * partial names street[0], #subform, address the result is address.street; it is null when no
	 * field in the lineage has a non-empty name.
	 */
	public final String getFullName() {
		String name = null;
		String s;
		for (FormField field : lineage()) {
            
			s = field.partialName;
            if (s != null && s.length() > 0) {
            	Pattern p = Pattern.compile("(.+)\\[[0-9]+\\]$");
            	Matcher m = p.matcher(s); 
                if (m.matches()) 
                	s = m.group(1);
            		
                if (name == null) {
                	if (!s.equals("#subform"))
                		name = s;
                } else {
                	if (!s.equals("#subform"))
                		name = s + '.' + name;
                }
            }
		}
		return name;
	}

	/**
	 * Yields this field first, then each parent up to the root.
	 */
	private Iterable<FormField> lineage() {
        return new FieldIterator(this);
    }

	/**
	 * True when other names this field or any ancestor, compared by ObjectRef.toString().
	 */
	private boolean hasAncestorRef(ObjectRef other) {
		String key = other.toString();
		for (FormField field : lineage()) {
			if (field.ref != null && field.ref.toString().equals(key))
				return true;
		}
		return false;
	}
	
	/**
	 * Returns the first /V on this field or an ancestor; only when none has one does it search
	 * again for /DV, so an ancestor's /V wins over this field's own /DV.
	 */
	public FieldValue findValue() {
		for (FormField field : lineage()) {
			if (field.value != null)
				return field.value;
		}
        for (FormField field : lineage()) {
            if (field.defaultValue != null)
                return field.defaultValue;
        }
        return null;
	}

	/**
	 * Looks for AFNumber, AFPercent, AFDate and AFTime anywhere in the script, in that order, so a
	 * script naming several gets the first found. Otherwise it tries the special-format call,
	 * mapping its digit 0 to 3 onto 5 to 8, e.g. AFSpecial_Format(2); gives 7. Any other script
	 * gives 0.
	 */
	public static int parseFormatType(String script) {

		Pattern p;
        Matcher m;
        int formatType = 0;
        
		// detect formatting
        if (script.indexOf("AFNumber") != -1)
        	formatType = FORMAT_NUMBER;
        else if (script.indexOf("AFPercent") != -1)
        	formatType = FORMAT_PERCENT;
        else if (script.indexOf("AFDate")  != -1)
        	formatType = FORMAT_DATE;
        else if (script.indexOf("AFTime") != -1)
        	formatType = FORMAT_TIME;
        else if (script.indexOf("AFPercent") != -1)
        	formatType = FORMAT_PERCENT;
        else {
        	p =  Pattern.compile("AFSpecial_Format\\(([0-3])\\);");
        	m = p.matcher(script);
        	String value = null;
        	// matches() needs the whole script to be that one call, so surrounding whitespace or
        	// other statements give 0.
        	if (m.matches()) 
        		value = m.group(1);
        	if (value != null && value.length() > 0) {
        		// special formats 0..3 map to types 5..8
        		switch (value.charAt(0)) {
        		case '0':
        			formatType = 5;
        			break;
        		case '1':
        			formatType = 6;
        			break;
        		case '2':
        			formatType = 7;
        			break;
        		case '3':
        			formatType = 8;
        			break;
        		}
        	}
        }
        return formatType;
	}
	
	/**
	 * True when bit 25 of the flags resolved up the lineage is set, or this field's own /comb is
	 * true.
	 */
	public final boolean isComb() {
		return hasFlag(FLAG_TX_COMB) || combFlag != null && combFlag.value;
	}
 
	/**
	 * Display strings of /Opt: for a pair entry the last element is used, e.g. [(a) (Apple)] gives
	 * Apple. Returns null for a null or empty array.
	 */
	String [] toStringArray(PdfArray arr) {
		if (arr == null || arr.size() == 0) return null;
		String [] items = new String[arr.size()];
		
		for (int k = 0; k < arr.size(); k++) {
		   Object item = arr.get(k);
		   if (item instanceof PdfArray)
		       item = ((PdfArray)item).get(((PdfArray)item).size() - 1);
		   items[k] = ((PdfString)item).getValue();
		}
		return items;
	}
	
	/**
	 * Returns the /JS string of the /C entry in an /AA dictionary, or null when either is missing
	 * or of another type.
	 */
	public static String getCalculateScript(PdfDictionary dict) {
        String script = null;
        Object obj = dict.getValue("/C");
        if (obj instanceof PdfDictionary) {
        	obj = ((PdfDictionary)obj).getValue("/JS");
        	if (obj instanceof PdfString)
        		return ((PdfString)obj).getValue();
        }
        return script;
	}
	
	/**
	 * True only when the whole script is one AFSimple_Calculate(...); call; since . does not match
	 * line breaks by default, a multi-line argument list gives false.
	 */
	public static boolean isSimpleCalculate(String script) {
		Pattern p;
        Matcher m;
        p =  Pattern.compile("AFSimple_Calculate\\(.*\\);");
	    m = p.matcher(script);
	    return m.matches();
	}
	
	public final boolean hasSimpleCalculation() {
       	return simpleCalc;
	}
	
	/**
	 * Same lookup as getCalculateScript, for the /F format action.
	 */
	public static String getFormatScript(PdfDictionary action) {
        String script = null;
        Object obj = action.getValue("/F");
            
        if (obj instanceof PdfDictionary) {
            Object s = ((PdfDictionary)obj).getValue("/JS");
            if (s instanceof PdfString)
                return ((PdfString)s).getValue();
        }
        return script;
    }
	
	/**
	 * Export values of /Opt, parallel to toStringArray: the first element of a pair entry, null
	 * for a plain string entry. For /Opt [[(a) (Apple)] (Pear)] the result is {a, null}.
	 */
	private static String[] toExportValues(PdfArray arr) {
		if (arr == null || arr.size() == 0) return null;
		String [] exportOptions = new String[arr.size()];
		for (int k = 0; k < arr.size(); k++) {
			Object obj = arr.get(k);
			if (obj instanceof PdfArray)
				exportOptions[k] = ((PdfString)((PdfArray)obj).get(0)).getValue(); 	
		}
		return exportOptions;
	}	
	
	/**
	 * First non-zero /Ff up the lineage, or 0.
	 */
	private int getFlags() {
		 for (FormField field : lineage()) {
			 if (field.flags != 0) return field.flags;
		 }
		return 0;
	}


	public final int getFormatType() {
		return formatType;
	}
	

	/**
	 * Falls back to the /DA that readFields stores on a field of the lineage, usually the root.
	 */
	public final DefaultAppearanceParser getAppearance() {
		for (FormField field : lineage()) {
			if (field.appearance != null)
				return field.appearance;
		}
		// Reached only when no field in the lineage has its own /DA.
		for (FormField field : lineage()) {
			if (field.inheritedAppearance != null)
				return field.inheritedAppearance;
		}
		return null;
	}
	

	/**
	 * resources is set only by readFields, so this finds the form-level /DR kept on the field
	 * readFields ran on, or null.
	 */
	public final DictionaryObject getResources() {
		for (FormField field : lineage()) {
			if (field.resources != null)
				return field.resources;
		}
		return null;
	}
	
	/**
	 * Turns a raw /V or /DV into a FieldValue: a String or PdfString starting with '/' becomes a
	 * NameObject, other strings become text, and any other type, such as an array, gives null.
	 */
	FieldValue toValue(Object object) {
      FieldValue val = null;
      
      if (object instanceof String) {
    	  String value = (String)object;
    	  if (value.charAt(0) == '/') 
    		  val = new FieldValue(new NameObject(PdfAction.normalizeText(value)));
    	  else
    		  val = new FieldValue((String)object);
      }
      else if (object instanceof PdfString) {
          String s = ((PdfString)object).getValue();
          // An empty PdfString is stored as empty text.
          if (s.length() == 0 || s.charAt(0) != '/')
              val = new FieldValue(PdfAction.normalizeText(s));
          else 
        	  val = new FieldValue(new NameObject(PdfAction.normalizeText(s)));
      }
      return val;
    }
	

    /**
     * Overridable type tests; the base class answers false.
     */
    public boolean isCheckBox() {
        return false;
    }

    public boolean isPushButton() {
        return false;
    }
	

	public final FormField getParent() {
		return parent;
	}
	
	public final ObjectRef getRef() {
		return ref;
	}
	

	/**
	 * Live view of the kids map, in insertion order.
	 */
	public final Iterable<KidReference> getKids() {
		return kids.values();
	}
	

	/**
	 * Sets this field's own value to a name, comparing against the effective value from findValue,
	 * which may be inherited or a default. The edit is marked modified when exactly one side is
	 * null, the current value is not a name, or the two differ; passing null removes this field's
	 * own value, so findValue falls back to ancestors.
	 */
	public final void setPdfValue(NameObject value) { // in fact - new value 
	    FieldValue currentValue = this.findValue();
	    boolean modified = false;
	    
	    if (value == null && currentValue != null || 
	    		value != null && currentValue == null)
	    	modified = true; 
	    else if (currentValue != null)  { 
	        if (!currentValue.hasPdfString() ||  
	        		!currentValue.equals(value)) 
	        	modified = true;
	    }
	    
	    if (value == null) 
	    	this.value = null;
	    else {
	    	// An existing FieldValue is reused; setPdfString clears any text or values it held.
	    	if (this.value == null) 
	    		this.value = new FieldValue(value);
	    	else 
	    	    this.value.setPdfString(value);
	    } 
	    if (modified && this.value != null) 
	    	this.value.markModified(true);
	}
	
	/**
	 * Called on the root field with the form dictionary: each /Fields entry that is an indirect
	 * reference to a dictionary becomes a kid built by createField with this as parent, and the
	 * form /DA and /DR are kept for lookups from any descendant.
	 */
	final void readFields(PdfDictionary dict) {
		Object obj = dict.getValue("/Fields");
		if (obj != null && obj instanceof PdfArray) {
			PdfArray fields = (PdfArray)obj;

			for (int i = 0; i < fields.size(); i++) {
				Object ref = fields.getRef(i);
				if (ref instanceof ObjectRef) {
					Object field = fields.get(i);  
					if (field instanceof PdfDictionary) {
						FormField f = createField((ObjectRef)ref, (PdfDictionary)field, this);
						kids.put(((ObjectRef)ref).toString(), new KidReference(f));
					}
				}
			}
		}

		obj = dict.getValue("/DA");
		if (obj instanceof PdfString) {
			inheritedAppearance = new DefaultAppearanceParser();
			inheritedAppearance.parse(((PdfString)obj).getValue()); 
		}
		
		obj = dict.getValue("/DR");  // resources
		if (obj instanceof PdfDictionary)
			resources = new DictionaryObject(obj);	
	}

	public final void setValueString(String value) {
		setPdfValue(new NameObject(value));
	}

	/**
	 * Multi-value counterpart of setPdfValue, comparing element by element through
	 * Arrays.deepEquals; unlike it, null does not drop the FieldValue but stores null values in
	 * it.
	 */
	public final void setValues(String [] values) {
		FieldValue currentValue = this.findValue();
		boolean modified = false;

		if (values == null && currentValue != null || 
				values != null && currentValue == null)
			modified = true; 
		else if (currentValue != null && (!currentValue.hasValues() || 
				!Arrays.deepEquals(values, currentValue.getValues()))) {
			modified = true;
		}

		if (this.value == null)
			this.value = new FieldValue(values);
		else { 
			this.value.setValues(values);
		} 

		if (modified)
			this.value.markModified(true);

	}

	/**
	 * Links widget entries registered in the form to this field tree, marking each entry updated
	 * so it is attached once. If the form has an entry for this field's own reference, the field
	 * and widget share one dictionary; the entry is added as a kid under that reference and true
	 * is returned. Otherwise fields with child fields recurse into them and return false, and only
	 * a field without child fields scans its own /Kids for /Widget dictionaries.
	 */
	final boolean attachWidgets(AcroForm form) {
		AcroForm.FieldRef fieldRef = form.getFieldRef(ref);
		if (fieldRef != null && !fieldRef.isUpdated()) {
		     kids.put(ref.toString(), new KidReference(fieldRef.getField()));
		     fieldRef.getField().setField(this);
		     fieldRef.markUpdated(true);
		     return true;
		}
			
		boolean added = false;
		for (KidReference kid : getKids()) {
			if (kid.hasField()) {
			    kid.getField().attachWidgets(form);
			    added = true;
			}
		}
		// A field with child fields leaves widget lookup to them.
		if (added) 
			return false;
		
		Object obj = dict.getValue("/Kids");
		if (obj instanceof PdfArray) {
			PdfArray arr = (PdfArray)obj;
			for (int k = 0; k < arr.size(); k++) {
				   Object objRef = arr.getRef(k);
				   if (objRef instanceof ObjectRef) {
					   Object o = arr.get(k);
					   if (o instanceof PdfDictionary) {
						   Object subtype = ((PdfDictionary)o).getValue("/Subtype");
						   if (subtype != null && subtype instanceof String && ((String)subtype).equals("/Widget")) {
							   fieldRef = form.getFieldRef((ObjectRef)objRef);
							   if (fieldRef != null && !fieldRef.isUpdated()) {
								   kids.put(fieldRef.getField().getObjectRef().toString(), 
										   new KidReference(fieldRef.getField()));
                                   fieldRef.getField().setField(this);
                                   fieldRef.markUpdated(true);
							   }
						   }
					   }
				   }
				}
		}
		return false;
	}
	
	/**
	 * Serialises the field as an indirect object: for reference 12 0 the bytes are 12 0 obj, a
	 * newline, <<, the entries from writeTo, >>, a newline, endobj and a newline.
	 */
	public final byte[] toPdfBytes() throws Exception {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(outStream);
	
		// write object
		out.writeBytes(String.format("%d %d obj\n", 
		    ref.getObjectNumber(), ref.getGeneration()));
		out.writeBytes("<<");
		writeTo(out);
		out.writeBytes(">>\n");
		out.writeBytes("endobj\n");
		
		out.flush();
		return outStream.toByteArray(); 
	}
	
	/**
	 * Writes this field's own entries, each followed by a space, without the surrounding << >>;
	 * inherited values are not written. Entries appear in a fixed order and each is skipped when
	 * unset, e.g. quadding -1 or 0 and flags 0.
	 */
	public final void writeTo(DataOutput out) throws Exception {
		if (data.fieldType != null)
		    out.writeBytes(String.format("/FT %s ", data.fieldType));
		if (data.parentRef != null)
			out.writeBytes(String.format("/Parent %s ", data.parentRef.toString()));
		// /Kids writes back the array read from the dictionary, and only while the kids map is
		// non-empty.
		if (data.acroFormFields != null && kids.size() > 0)
			out.writeBytes(String.format("/Kids %s ", data.acroFormFields.toString()));
		
		if (appearance != null) {
			out.writeBytes("/DA ");
			writer.writeStringLiteral(appearance.getContent(), out);				
		}
		
		if (quadding != -1 && quadding != 0)
			out.writeBytes(String.format("/Q %d ", quadding));
		
		if (partialName != null && partialName.length() > 0) {
			out.writeBytes("/T ");
			writer.writeStringLiteral(partialName, out);
		}
		
		if (alternateName != null && alternateName.length() > 0) {
			out.writeBytes("/TU ");
			writer.writeStringLiteral(alternateName, out);
		}
	
		if (mappingName != null && mappingName.length() > 0) {
			out.writeBytes("/TM ");
			writer.writeStringLiteral(mappingName, out);
		}
		
		if (flags != 0) 
			out.writeBytes(String.format("/Ff %d ", flags));
		
		if (value != null) {
			out.writeBytes("/V ");
			value.writeValue(out, writer);
		}
		
		if (defaultValue != null) {
			out.writeBytes("/DV ");
			defaultValue.writeValue(out, writer);
		}
		
		// /AA is written back whenever actions were read.
		if (actions != null) {
			out.writeBytes("/AA");
			actions.write(out, null);
		}

		if (this.options != null && this.options.length > 0) {
			out.writeBytes("/Opt[");
			
			// options is built by toStringArray, so it holds a String array.
			String [] options = (String [])this.options;
			String [] exportOptions = exportValues;
			
			boolean export;
			// An entry with a non-empty export value is written as a pair [export display],
			// otherwise as the display string alone.
			for (int k = 0; k < options.length; k++) {
				export = exportOptions != null && exportOptions.length > k 
				&& exportOptions[k] != null && exportOptions[k].length() > 0;
				
				if (export) {
				   out.writeBytes("[");
				   writer.writeStringLiteral(exportOptions[k], out);	
				}
				writer.writeStringLiteral(options[k], out);	
				
				if (export)
					out.writeByte(']');
			}
			out.writeBytes("] ");
			
			// /I lists, for each selected value in order, the index of the first option equal to
			// it; values not among the options are left out. With options A, B, C and values C, A
			// the indices are 2 then 0.
			if (value != null && value.hasValues()) { // write selected items
				String [] choices = (String [])this.options;
				ArrayList<Integer> selected = new ArrayList<Integer>();
				
				for (String s : value.getValues()) {
					for (int k = 0; k < choices.length; k++) {
						if (choices[k].equals(s)) {
							selected.add(k);
							break;
						}
					}
				}
				if (selected.size() > 0) {
					out.writeBytes("/I [");
					Joiner joiner = new Joiner(' ');
					for (Integer val : selected) 
						out.writeBytes(joiner + Integer.toString(val));
					out.writeBytes("]");
				}
				
			}
		}
		
		if (maxLen != null) {
			out.writeBytes("/MaxLen ");
			out.writeBytes(Integer.toString(maxLen.intValue()));
		}

		
		if (combFlag != null) {
			out.writeBytes("/comb ");
			combFlag.write(out, writer);
		}	
	}


	/**
	 * Starts with no quadding (-1), no flags and an empty ordered kids map; createField fills the
	 * remaining members from the dictionary.
	 */
	FormField(ObjectRef ref, int type, FormField parent) {		
		this.ref = ref;
		this.type = type;
		quadding = -1;
		flags = 0;
		this.parent = parent;
		kids = new LinkedHashMap<String, KidReference>();
		data = new FieldData();
	}
	
	public final Object [] getOptions() {
		return this.options;
	}
	
	public final String [] getExportNames() {
		return this.exportValues;
	}

	/**
	 * 0 when /MaxLen is absent.
	 */
	public final int getMaxLen() {
		return maxLen == null ? 0 : maxLen.intValue();
	}

	/**
	 * First /Q up the lineage, or -1 when none sets it.
	 */
	public final int getQuadding() {
		for (FormField field : lineage()) {
			if (field.quadding != -1)
				return field.quadding;
		}
		return -1;
	}
	
	/**
	 * First non-zero type code up the lineage, so a field without /FT takes its type from an
	 * ancestor.
	 */
	public final int getType() {
		for (FormField field : lineage()) {
			if (field.type != 0)
				return field.type;
		}
		return 0;
	}	

	public final String getPartialName() {
		return partialName;
	}
	
	/**
	 * bitPos is a mask, e.g. FLAG_TX_COMB, tested against the flags resolved up the lineage.
	 */
	public final boolean hasFlag(int bitPos) {
        return (getFlags() & bitPos) != 0;
    }
	
	/**
	 * True only for a value this field holds and has marked modified; values read from /V start
	 * unmodified.
	 */
	public final boolean hasValue() {
	    return value != null && value.isModified();
	}
	
	/**
	 * True when the only kid is a widget sharing this field's own reference, the merged
	 * field-and-widget case added by attachWidgets.
	 */
	public final boolean isSelfSingleWidget() {
	    if (kids.size() == 1) {
	       KidReference firstKid = getKids().iterator().next(); 
	       if (firstKid != null && firstKid.hasWidget() && firstKid.getWidget().getObjectRef().equals(ref))
	    	   return true;
	    }
	    return false;
	}
	
	public boolean isComboBox() {
	    return false;
	}
	
	public final boolean isButton() {
		return getType() == FLAG_TYPE_BUTTON;
	}
	
	public final boolean isFlagClear(int bitPos) {
        return (getFlags() & bitPos) == 0;
    }
	
	/**
	 * Sets this field's own text; passing null removes it, so findValue falls back. The explicit
	 * mark happens only when an effective value exists and the new text is non-null; setText on an
	 * existing FieldValue also marks it when the text changes.
	 */
	public final void setStringValue(String value) {
		FieldValue currentValue = this.findValue();
		boolean modified = false;

		if (currentValue != null && value != null && !currentValue.equals(value))
			modified = true; 

		if (value == null) 
			this.value = null;
		else {
			if (this.value == null) 
				this.value = new FieldValue(value);
			else 
				this.value.setText(value);
		} 
		if (modified) 
			this.value.markModified(true);
	}
	
	/**
	 * Writes only this field's own value, not an inherited one: text first, else the name's value,
	 * else a non-empty values array passed to Joiner.join with empty prefix and suffix and a space
	 * separator.
	 */
	public final void applyToAttribute(Document doc, Element node, String attrName) {
        if (value == null) 
        	return;
        
        FieldValue value = this.value;
		boolean text = value.hasText();
		
		if (text)
			node.setAttribute(attrName, value.getText());
		else if (value.hasPdfString())
            node.setAttribute(attrName, value.getPdfString().value);
        else if (value.hasValues() && value.getValues().length > 0)  {
        	String [] values = value.getValues();
			String s = Joiner.join("", "", values, " ");
        	node.setAttribute(attrName, s);		
        }
	}
	

	/**
	 * Writes this field's own value into node: text as its content, a name as a digit, or one
	 * appended value element per item of a non-empty array; existing children are kept.
	 */
	public final void applyToNode(Document doc, Node node) {
		Node elementNode;

		if (value == null)
			return;
		
		FieldValue value = this.value;
		boolean text = value.hasText();

		if (text) {
			node.setTextContent(value.getText());			
		} else if (value.hasPdfString()) {
			NameObject name = value.getPdfString();
            // A checkbox with several widgets whose state name is a decimal index writes it one
            // higher, e.g. "0" becomes "1". Otherwise "/Off" gives "0" and any other
            // state gives "1".
            Integer index = this.isCheckBox() && !isSelfSingleWidget() ? parseIndex(name.value) : null;
            if (index != null)
            	node.setTextContent(Integer.toString(index.intValue() + 1));
            else {
            	if (name.matchesName("/Off"))
            		node.setTextContent("0");
            	else 
                	node.setTextContent("1");
            }
		} else if (value.hasValues() && value.getValues().length > 0)  {
			String [] values = value.getValues();
			for (String item : values) {
				elementNode = doc.createElement("value");
				elementNode.setTextContent(item);
				node.appendChild(elementNode);
			}
		}
	}
	

	/**
	 * Decimal state names give their number; anything else, including a name with a leading slash,
	 * gives null.
	 */
	private static Integer parseIndex(String s) {
		try {
			return Integer.valueOf(s);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Holds either a child field or a widget, chosen by the runtime type of the constructor
	 * argument; any other object leaves both null.
	 */
	public final class KidReference {
		private FormField field;
		private WidgetAnnotation widget;
		
		public final FormField getField() {
			return field;
		}
		
		public final boolean hasField() {
		   return field != null;	
		}
		
		public final boolean hasWidget() {
			return widget != null;	
		}
		
		
		public final WidgetAnnotation getWidget() {
			return widget;
		}
		
		public KidReference(Object obj) {
			if (obj instanceof FormField)
			    field = (FormField)obj;
			else if (obj instanceof WidgetAnnotation)
				widget = (WidgetAnnotation)obj;
		}
	}
	

	/**
	 * Single-use walk from a field up its parent chain; iterator() returns the same object, so
	 * each lineage() call builds a new instance. remove does nothing.
	 */
	public final class FieldIterator implements Iterable<FormField>, Iterator<FormField> {
        private FormField current;        

        public FieldIterator(FormField field) {
            this.current = field;
        }

        public final boolean hasNext() {
            return (current != null);
        }

		public final FormField next() {
			FormField field = current;
            current = current.getParent();
            return field;
		}

		public final void remove() {
		}

		public final Iterator<FormField> iterator() {
			return this;
		}
    }
	

	/**
	 * Iterates a field and all its descendant fields, optionally filtered.
	 */
	public static final class FieldTreeIterator implements Iterable<FormField>, Iterator<FormField> {
		/**
		 * Filled once at construction in depth-first pre-order, so later changes to kids are not
		 * seen by this iterator.
		 */
		private List<FormField> fields = new ArrayList<FormField>();
		private Filter filter;
		private Iterator<FormField> fieldIterator;

		public FieldTreeIterator(FormField root, Filter filter) {
			this.filter = filter;
			collect(root, fields);
			fieldIterator = fields.iterator();
		}

		/**
		 * A rejected field is left out, but its descendants are still visited.
		 */
		private void collect(FormField field, List<FormField> list) {
			if (filter == null || filter != null && filter.accept(field))
				list.add(field);
			for (KidReference kid : field.getKids()) {
				if (kid.hasField())
					collect(kid.getField(), list);
			}
		}

		public final boolean hasNext() {
			return fieldIterator.hasNext();
		}

		public final FormField next() {
			return fieldIterator.next();
		}

		public final void remove() {
		}

		public final Iterator<FormField> iterator() {
			return this;
		}

		public interface Filter {
			boolean accept(FormField field);
		}
	}
	
	/**
	 * Holds a value in one of three forms, text, a name, or a string array, and clearValue keeps
	 * only one set at a time. modified starts false and is raised by the setters or markModified,
	 * never lowered.
	 */
	public final class FieldValue {
		private String text;
		private String[] values; 
		private NameObject pdfString;
		private boolean modified;
		
		protected FieldValue(String value) {
			  if (value != null)
				  text = new String(value);
			  modified = false; 
		}
		/**
		 * The array is copied, so later changes to the caller's array do not affect this value.
		 */
		protected FieldValue(String [] values) {
			if (values != null) {
				this.values = new String[values.length];
				System.arraycopy(values, 0, this.values, 0, values.length);
			}
			modified = false; 
		}
	    protected FieldValue(NameObject value) {
	    	 pdfString = value;
	    	 modified = false; 
		}
	    
		private void clearValue() {
	    	text = null;
	    	values = null;
	    	pdfString = null;     
		}
		
		public final String getText() {
			return text;
		}
		
		public final NameObject getPdfString() {
			return pdfString;
		}
		
		
		public final void setText(String text) {
			if (this.text == null || (this.text != null && !this.text.equals(text))) {
				modified = true;
			}
			clearValue();
			this.text = text;
		}
		
		public final void setPdfString(NameObject pdfString) {
			NameObject oldValue = this.pdfString;
			clearValue();  
			this.pdfString = pdfString;
			// Marked modified when there was no old name or the names differ by equalsName.
			if (oldValue == null || oldValue != null && !oldValue.equalsName(this.pdfString))
				modified = true;
		}
		
		
		/**
		 * Marked modified when presence or length differs, or an old non-null element differs from
		 * the new one at the same index; a null old element is not compared. E.g. {A, B} to {A, C}
		 * is modified and {A, B} to {A, B} is not. The new array is stored without copying.
		 */
		public final void setValues(String [] values) {
			String [] oldValues = this.values;
			if (this.values != null) {
				oldValues = new String[this.values.length];
			    System.arraycopy( this.values, 0, oldValues, 0, this.values.length );
			}
						
			clearValue();
			this.values = values;
			
			if (oldValues != null) {
				if (this.values != null && oldValues.length == this.values.length) {
					for (int k = 0; k < oldValues.length; k++) {
						if (oldValues[k] != null && !oldValues[k].equals(this.values[k])) {
							modified = true;
							break;
						}
					}
				} else 
					modified = true;
			} else if (values != null)
				modified = true;
		}
		
	    public final boolean hasValues() {
	    	return values != null;
	    }

	    public final boolean hasPdfString() {
	    	return pdfString != null;
	    }
	    
	    public final boolean hasText() {
	    	return text != null;
	    }
	    
		public final String [] getValues() {
			return values;
		}
		
		public final void markModified(boolean flag) {
			modified = true;
		}
		
        public final boolean isModified() {
        	return modified;
        }

		/**
		 * Text goes through the writer when one is given, else through PdfAction.encodeString; a
		 * name writes itself; values are encoded one by one and joined inside brackets with
		 * spaces, and an empty array gives []. A value holding none of the three writes nothing.
		 */
		public final void writeValue(DataOutput out, PdfStringWriter writer) throws IOException {
		   if (this.hasText()) {
			   if (writer != null)
			        writer.writeStringLiteral(text, out);
			   else
			       out.writeBytes(PdfAction.encodeString(text, null, false));
		   } else if (this.hasPdfString()) {
			   pdfString.write(out, null);
		   } else if (this.hasValues()) {
			   if (values.length > 0) {
				  String [] sString = new String[values.length]; 
				  int i = 0; 
				  for (String s : values)
					  sString[i++] = PdfAction.encodeString(s, null, false);
				  String s = Joiner.join("[", "]", sString, " ");
				  out.writeBytes(s);
			   } else 
				  out.writeBytes("[]");
			}
		}
	}
}
