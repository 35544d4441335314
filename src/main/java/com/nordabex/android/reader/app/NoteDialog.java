/*
 * Shows one text box for editing a note and passes the text to a NoteSaveListener when OK is
 * pressed. The constructor builds the whole dialog: it fills the box with the starting note, wires
 * OK to decide whether the note counts as saved, and wires Cancel to cancel(). show() then focuses
 * the box and asks for the soft keyboard.
 */
package com.nordabex.android.reader.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.nordabex.android.student.R;

public class NoteDialog extends AlertDialog {

	public interface NoteSaveListener {
		public void onNoteSaved(String note);
	}

	private EditText editText;
	private String initialNote;
	private boolean isNewNote;
	private NoteSaveListener listener;

	protected NoteDialog(Context context, String initialNote,
			boolean isNewNote, final NoteSaveListener listener) {
		super(context);
		this.initialNote = initialNote;
		this.isNewNote = isNewNote;
		this.listener = listener;
		setTitle(R.string.reader_note_title);
		editText = new EditText(context);
		editText.setLayoutParams(new ViewGroup.LayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)));
		if (this.initialNote != null) {
			editText.setText(this.initialNote);
		}
		setView(editText, 8, 8, 8, 8);
		Resources resources = context.getResources();
		setButton(BUTTON_POSITIVE, resources.getString(android.R.string.ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// OK calls the listener only for a new note or for changed text. For
						// example, an existing note "abc" left as "abc" gives no callback. With a
						// null starting note, any text counts as changed, including "".
						String noteText = editText.getText().toString();
						if (listener != null
								&& (NoteDialog.this.isNewNote || !noteText
										.equals(NoteDialog.this.initialNote))) {
							listener.onNoteSaved(noteText);
						}
					}
				});
		setButton(BUTTON_NEGATIVE, resources.getString(android.R.string.cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						cancel();
					}
				});
	}

	/**
	 * Reads the box's current text, whether or not OK was pressed.
	 */
	public String getNote() {
		return editText.getText().toString();
	}

	@Override
	public void show() {
		super.show();
		if (editText != null) {
			// Delayed 100 ms after super.show() so that focus and the keyboard request run once
			// the dialog window is up.
			editText.postDelayed(new Runnable() {
				@Override
				public void run() {
					editText.requestFocus();
					((InputMethodManager) getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE)).showSoftInput(
							editText, InputMethodManager.SHOW_IMPLICIT);
				}
			}, 100);
		}
	}

}
