/*
 * Button form field that answers checkbox and combo-box queries from its inherited type and flag
 * bits.
 */
package com.nordabex.android.reader.annotation;

import com.nordabex.android.reader.pdf.ObjectRef;

public final class ButtonField extends FormField {
	ButtonField(ObjectRef ref, int flags, FormField p) {
		super(ref, flags, p);
	}

	@Override
	public final boolean isCheckBox() {
		// Type 1, bit 65536 clear and bit 32768 set.
		return ((getType() == 1) && isFlagClear(65536) && hasFlag(32768));
	}

	@Override
	public final FormField.FieldValue findValue() {
		return super.findValue();
	}

	@Override
	public final boolean isComboBox() {
		return ((getType() == 1) && hasFlag(65536));
	}
}
