/*
 * Choice form field that turns PDF arrays into string arrays, both for its option list and for a
 * selected value, and reports multiline only for type 3 with flag 131072.
 */
package com.nordabex.android.reader.annotation;

import com.nordabex.android.reader.pdf.ObjectRef;
import com.nordabex.android.reader.pdf.PdfArray;
import com.nordabex.android.reader.pdf.PdfString;

final class ChoiceField extends FormField {
	/**
	 * Creates a combo box or list box.
	 */
	ChoiceField(ObjectRef ref, int flags, FormField p) {
		super(ref, flags, p);
	}

	@Override
	public final boolean isMultiline() {
		return ((getType() == 3) && hasFlag(131072));
	}

	@Override
	final String[] toStringArray(PdfArray a) {
		String[] a2;
		// A null or empty array gives null, not an empty array.
		if ((a == null) || (a.size() == 0)) {
			a2 = null;
		} else {
			a2 = new String[a.size()];
			for (int i = 0; i < a.size(); i++) {
				Object obj = a.getObject(i);
				if (obj instanceof PdfString) {
					a2[i] = ((PdfString) obj).getString();
				} else if (obj instanceof PdfArray) {
					// A nested array element contributes its second entry, read as a PdfString;
					// other element types leave that slot null.
					a2[i] = ((PdfString) ((PdfArray) obj).getObject(1)).getString();
				}
			}
		}
		return a2;
	}

	@Override
	final ChoiceField.FieldValue toValue(Object input) {
		if (input instanceof PdfArray) {
			PdfArray a = (PdfArray) input;
			String[] a2 = new String[a.size()];
			for (int i = 0; i < a2.length; i++) {
				Object obj = a.getObject(i);
				if (obj instanceof String) {
					a2[i] = (String) a.getObject(i);
				} else if (obj instanceof PdfString) {
					a2[i] = ((PdfString) obj).getString();
				}
			}
			return new FieldValue(a2);
		} else {
			// Non-array input falls back to FormField's conversion.
			return super.toValue(input);
		}
	}
}
