/*
 * Classifies a form field by its type code and flag bits: with type 1, the 65536 bit alone means
 * password, and only when it is clear does the 32768 bit split incremental from push button.
 */
package pdf.annotation;

import app.text.CMapId;

public class ButtonField extends FormField {
	ButtonField(CMapId aRecord,int nDocPage,FormField parent) {
		super(aRecord,nDocPage,parent);
	}

	@Override
	public FieldValue getValue() { return super.getValue(); }

	@Override
	public boolean isPushButton() {
		return getType() == 1 && lacksFlag(65536) && lacksFlag(32768);
	}

	@Override
	public boolean isPassword() { return getType() == 1 && hasFlag(65536); }

	@Override
	public boolean isIncremental() {
		return getType() == 1 && lacksFlag(65536) && hasFlag(32768);
	}

	/**
	 * Multi-select checks its bit whatever the type code is.
	 */
	@Override
	public boolean isMultiSelect() { return hasFlag(33554432); }
}
