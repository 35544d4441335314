/*
 * Converts PDF arrays into plain strings for a choice-style field. A selected value that is an
 * array becomes a multi-valued FieldValue, option arrays become display strings, and any other
 * value goes to the inherited conversion.
 */
package pdf.annotation;

import app.text.CMapId;
import app.text.PdfArray;
import app.text.PdfString;

class ChoiceField extends FormField {
	ChoiceField(CMapId aRecord,int nDocPage,FormField parent) {
		super(aRecord,nDocPage,parent);
	}

	@Override
	FieldValue toFieldValue(Object selValue) {
		if (selValue instanceof PdfArray) {
			PdfArray selected = (PdfArray)selValue;
			String[] values = new String[selected.getLength()];
			// Entries that are neither String nor PdfString stay null, so the result always has
			// one slot per selected entry.
			for (int i = 0; i < values.length; i++){
				Object val = selected.get(i);
				if (val instanceof String) values[i] = (String)selected.get(i);
				else if (val instanceof PdfString) values[i] = ((PdfString)val).getString();
			}
			return new FieldValue(values);
		} else
			return super.toFieldValue(selValue);
	}

	@Override
	String[] parseOptionStrings(PdfArray opts) {
		// Returns null for a null or empty option array rather than an empty one.
		String[] optStrings = null;
		if(opts != null && opts.getLength()!=0){	
			optStrings = new String[opts.getLength()];
			
			for (int iOpt = 0; iOpt < opts.getLength(); iOpt++) {
				
				// A nested array entry contributes its element at index 1. Entries of any other
				// kind leave a null slot.
				Object valObj = opts.get(iOpt);
				if (valObj instanceof PdfString)
					optStrings[iOpt] = ((PdfString)valObj).getString();
				else if(valObj instanceof PdfArray)
					optStrings[iOpt] = ((PdfString)((PdfArray)valObj).get(1)).getString();	
			}
		}
		
		return optStrings;
	}

	@Override
	public boolean isSignature() { return getType() == 3 && hasFlag(131072); }

	@Override
	public boolean isRichText() { return hasFlag(2097152); }
}
