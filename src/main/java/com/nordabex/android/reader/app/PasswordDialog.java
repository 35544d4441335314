/*
 * Asks for a document password and hands it to a RenderView. OK reopens the current file's path
 * with the typed password, and Cancel tells the view the prompt was canceled. The key listener
 * maps Enter and Back on the text box to those same two buttons. show() focuses the box and
 * requests the soft keyboard after a short delay.
 */
package com.nordabex.android.reader.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.nordabex.android.app.RenderView;
import com.nordabex.android.student.R;

public class PasswordDialog extends AlertDialog {

	private EditText passwordEdit;

	@SuppressWarnings("deprecation")
	protected PasswordDialog(Context context, final RenderView renderView) {
		super(context);
		Resources resources = context.getResources();
		View view = LayoutInflater.from(context).inflate(R.layout.reader_password_dialog,
				null);
		passwordEdit = (EditText) view.findViewById(R.id.reader_password_edit);
		setView(view);
		setButton(BUTTON_POSITIVE, resources.getString(android.R.string.ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Uses the path of the file held in the view's render state, so that state
						// must have a file item when OK is pressed.
						renderView.openWithPassword(renderView.getRenderState().fileItem
								.getPath(), passwordEdit.getText().toString());
					}
				});
		setButton(BUTTON_NEGATIVE, resources.getString(android.R.string.cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						renderView.onPasswordCanceled(true);
					}
				});
		passwordEdit.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter acts on key-up and Back on key-down. Returning true for either consumes
				// the event, so the box and the dialog's default Back handling don't act on it as
				// well.
				boolean handled = false;
				// ENTER button functionality
				if (event.getAction() == KeyEvent.ACTION_UP
						&& keyCode == KeyEvent.KEYCODE_ENTER) {
					// getButton can return null, hence the check. performClick runs the same
					// listener as a tap, and the button then closes the dialog as usual.
					Button positiveButton = getButton(BUTTON_POSITIVE);
					if (positiveButton != null) {
						positiveButton.performClick();
					}
					handled = true;
					// Back button functionality
				} else if (event.getAction() == KeyEvent.ACTION_DOWN
						&& keyCode == KeyEvent.KEYCODE_BACK) {
					Button negativeButton = getButton(BUTTON_NEGATIVE);
					if (negativeButton != null) {
						negativeButton.performClick();
					}
					handled = true;
				}
				return handled;
			}
		});
	}

	@Override
	public void show() {
		super.show();
		if (passwordEdit != null) {
			// The 100 ms delay lets focus and the keyboard request run after the window is up.
			passwordEdit.postDelayed(new Runnable() {
				@Override
				public void run() {
					passwordEdit.requestFocus();
					((InputMethodManager) getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE)).showSoftInput(passwordEdit,
							InputMethodManager.SHOW_IMPLICIT);
				}
			}, 100);
		}
	}

}
