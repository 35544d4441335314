/*
 * Lets the user rename a file entry and passes the new name or path to a FileOperationListener.
 * The constructor pre-fills and pre-selects the current title. OK checks the trimmed text against
 * StorageUtils.sanitizeFileName; invalid input sets ignoreDismiss, so the overridden dismiss()
 * swallows the button's automatic close once and the dialog stays open. Valid names get a ".pdf"
 * suffix for files and are sent either bare or joined to the parent folder. Enter on the box
 * triggers OK, and Cancel hides the keyboard.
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

import com.nordabex.android.student.R;

import java.io.File;

public class RenameDialog extends AlertDialog {

	private EditText nameEdit;
	/**
	 * One-shot flag: when true, the next dismiss() only clears it, so a rejected OK leaves the
	 * dialog showing.
	 */
	private boolean ignoreDismiss;

	protected RenameDialog(final Context context,
			final FileOperationListener listener, final FileEntry entry) {
		super(context);
		Resources resources = context.getResources();
		View view = LayoutInflater.from(context).inflate(R.attr.dayBackgroundColor,
				null);
		nameEdit = (EditText) view.findViewById(R.id.answer_list);
		nameEdit.setText(entry.getTitle(context));
		if (entry.isFile()) {
			// For files, only the part before the last dot is selected, so typing replaces the
			// base name. For example, "report.pdf" selects 0..6. With no dot, the whole text is
			// selected.
			int dot = entry.getTitle(context).lastIndexOf('.');
			nameEdit.setSelection(0, dot >= 0 ? dot : nameEdit.length());
		} else {
			nameEdit.selectAll();
		}
		setView(view);
		setButton(BUTTON_POSITIVE, resources.getString(android.R.string.ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String name = nameEdit.getText().toString().trim();
						String filtered = StorageUtils.sanitizeFileName(name);
						// Rejects empty text and any name that sanitizing changes beyond letter
						// case.
						if (name.length() == 0 || !name.equalsIgnoreCase(filtered)) {
							ignoreDismiss = true;
							UiHandler.ignoreResources(
									context,
									R.color.aliwx_wq_common_grey_button_press_color, false);
						} else {
							// The check ignores case, so "Notes.PDF" is kept as is while "notes"
							// becomes "notes.pdf". Folders are never given the suffix.
							if (entry.isFile() && !name.toLowerCase().endsWith(".pdf")) {
								name = name + ".pdf";
							}
							// Special-type entries receive only the name; all others receive a
							// full path. For example, parent "/sdcard/docs" and name "a" give
							// "/sdcard/docs/a.pdf".
							if (entry.isSpecialType()) {
								listener.onFileRename(entry, name);
							} else {
								String path = entry.getParent() + File.separator + name;
								listener.onFileRename(entry, path);
							}
						}
					}
				});
		// Cancel only hides the keyboard; the button itself closes the dialog.
		setButton(BUTTON_NEGATIVE, resources.getString(android.R.string.cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						((InputMethodManager) getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE)).
								hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
					}
				});
		nameEdit.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean handled = false;
				// ENTER button functionality
				if (event.getAction() == KeyEvent.ACTION_UP
						&& keyCode == KeyEvent.KEYCODE_ENTER) {
					Button positiveButton = getButton(BUTTON_POSITIVE);
					if (positiveButton != null) {
						positiveButton.performClick();
					}
					handled = true;
				}
				return handled;
			}
		});
	}

	@Override
	public void dismiss() {
		// AlertDialog buttons close the dialog after their listener runs, so this is where a
		// rejected OK is kept open.
		if (ignoreDismiss) {
			ignoreDismiss = false;
		} else {
			super.dismiss();
		}
	}

	@Override
	public void show() {
		super.show();
		if (nameEdit != null) {
			nameEdit.postDelayed(new Runnable() {
				@Override
				public void run() {
					nameEdit.requestFocus();
					((InputMethodManager) getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE)).showSoftInput(nameEdit,
							InputMethodManager.SHOW_IMPLICIT);
				}
			}, 100);
		}
	}

}
