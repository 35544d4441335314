/*
 * Abstract dialog base that only forwards its Context to BaseDialog; subclasses supply all
 * behaviour.
 */
package com.nordabex.android.student.ui.dialog;

import android.content.Context;

import com.nordabex.android.core.ui.dialog.BaseDialog;

public abstract class BaseMainDialog extends BaseDialog {

	public BaseMainDialog(Context context) {
		super(context);
	}
}
