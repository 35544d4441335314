/*
 * Base for the app's dialogs. It applies a default theme, keeps the context for resource lookups,
 * turns off closing on an outside touch, and can optionally remove the dimmed background when the
 * dialog is created.
 */
package com.nordabex.android.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.nordabex.android.core.R;

public abstract class BaseAppDialog extends Dialog{
	protected Context mContext;

	private boolean mClearDim = false;
	
	public BaseAppDialog(Context context) {
		super(context, R.style.DialogTheme);
		// init runs from the constructor, so a subclass override executes before that subclass's
		// own field initializers.
		init(context);
	}

	public BaseAppDialog(Context context, int theme) {
		super(context, theme);
		
		init(context);
	}
	
	protected void init(Context context) {
	    mContext = context;
	    setCanceledOnTouchOutside(false);
		
    }

	protected final void bind(int id, View.OnClickListener listener){
	    // The content view must already be set. For an id that is not found, findViewById returns
	    // null and this line throws.
	    findViewById(id).setOnClickListener(listener);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The flag is read only here, so clearDim must be called before the dialog is first
		// created, that is, before the first show.
		if(mClearDim){
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
	}

	protected final String getString(int resId) {
		return mContext.getString(resId);
	}

	protected final String getString(int resId, Object... args) {
		return mContext.getString(resId, args);
	}

	public void clearDim() {
		mClearDim = true;
	}

}
