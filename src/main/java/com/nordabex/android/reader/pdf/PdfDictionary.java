/*
 * A Hashtable of PDF dictionary entries keyed by name strings, bound to the PdfReader that owns
 * it. putValue unpacks a parsed PdfValue into a boxed number or its object before storing it.
 * getValue resolves stored indirect references through that reader, so callers get the referenced
 * object rather than the reference.
 */
package com.nordabex.android.reader.pdf;

import java.util.Enumeration;
import java.util.Hashtable;

final public class PdfDictionary extends Hashtable {

	private static final long serialVersionUID = 1L;

	private PdfReader document;

	@Override
    public final String toString() {
    	// Entries come out in Hashtable order, not insertion order, with a space between key and
    	// value but none between entries; {"/A"=1} prints as "<</A 1>>".
    	var result = new StringBuffer();
    	
        result.append("<<");

        final var enumeration = keys();
        while (enumeration.hasMoreElements()) {
            final var value = (String) enumeration.nextElement();
            result.append(value);
            result.append(' ');
            result.append(get(value));
        }

        result.append(">>");
        return result.toString();
    }
    
	public PdfDictionary(PdfReader doc) {
		super(8);
		document = doc;
	}
	
	final public PdfReader getDocument() {
		return document;
	}
	
	final public Object getValue(String key) {
		final var trailer = get(key);
		
		// Indirect references are resolved through the owning document
		if (trailer instanceof PdfIndirectRef) {
			return document.resolve((PdfIndirectRef) trailer);
		}
		
		return trailer;
	}
	
	final void setDocument(PdfReader document) {
		this.document = document;
	}
	
	/**
	 * Null keys and values of type 14 are dropped; type 2 is boxed as Float, type 1 as Integer,
	 * and any other type stores objectValue as is.
	 */
	final public void putValue(String key, PdfValue value) {
		if (key != null && value.type != 14) {
			if (value.type == 2) {
				put(key, Float.valueOf(value.floatValue));
			} else if (value.type == 1) {
				put(key, Integer.valueOf(value.intValue));
			} else {
				put(key, value.objectValue);
			}
		}
	}
	
	/**
	 * Null keys or objects are skipped because Hashtable.put throws NullPointerException on
	 * either.
	 */
	final void putObject(String key, Object object) {
		if (key != null && object != null) {
			put(key, object);
		}
	}
	
	final boolean isType(String value) {
		return get("/Type") == value;
	}
	
}
