/*
 * Builds a dialog that asks for a page number and navigates the render view to it. The hint shows
 * the page count, and the field is prefilled and selected with the current page. OK checks the
 * number. An invalid entry sets ignoreDismiss, so the dismiss AlertDialog triggers after a button
 * click is skipped and the dialog stays open. Enter in the field acts as OK, and show focuses the
 * field and opens the keyboard after a short delay.
 */
package com.nordabex.android.reader.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nordabex.android.app.RenderView;
import com.nordabex.android.student.R;

public class GoToPageDialog extends AlertDialog {
	private EditText pageEdit;
	// set when an invalid page was entered so the dialog stays open
	private boolean ignoreDismiss;

	/**
	 * The layout's hint text has %1 replaced by renderView.getNumPages().
	 */
	protected GoToPageDialog(final Context context, final RenderView renderView) {
		super(context);
		Resources resources = context.getResources();
		View inflate = LayoutInflater.from(context).inflate(R.attr.aliwx_title_left_textsize, (ViewGroup) null);
		TextView pagelimit = (TextView) inflate.findViewById(R.id.aliwx_search_btn);
		pagelimit.setText(UiHandler.replaceAll(pagelimit.getText().toString(), "%1", Integer.toString(renderView.getNumPages())));
		this.pageEdit = (EditText) inflate.findViewById(R.id.aliwx_search_contacts_layout);
		this.pageEdit.setText(Integer.toString(renderView.getPageNum()));
		this.pageEdit.selectAll();
		this.setTitle(R.color.gray_blue_enable);
		this.setView(inflate);
		this.setIcon(0);

		this.setButton(DialogInterface.BUTTON_POSITIVE, resources.getString(android.R.string.ok),
				new DialogInterface.OnClickListener() {
			// invalid stays true unless the text parses to a number from 1 to the page count.
			public void onClick(DialogInterface dialog, int which) {
				boolean invalid = true;

				try {
					int page = Integer.parseInt(GoToPageDialog.this.pageEdit
							.getText().toString());
					if (page >= 1 && page <= renderView.getNumPages()) {
						// Entering the current page is accepted, and the dialog closes without
						// navigating.
						if (page != renderView.getPageNum()) {
							((InputMethodManager) GoToPageDialog.this
									.getContext().getSystemService(
											"input_method"))
									.hideSoftInputFromWindow(
											GoToPageDialog.this.pageEdit
													.getWindowToken(), 0);
							renderView.navigate(page, null,
									true, true);
						}

						invalid = false;
					} else {
						invalid = true;
					}
				} catch (NumberFormatException e) {
					// Text that is not a number leaves invalid set to true.
					;
				}

				// AlertDialog dismisses itself after a button click. Setting the flag makes the
				// next dismiss call do nothing, so the user can correct the entry.
				if (invalid) {
					GoToPageDialog.this.ignoreDismiss = true;
					UiHandler.ignoreResources(context, R.color.bg_color_black_mask, false);
				}

			}
		});
		this.setButton(DialogInterface.BUTTON_NEGATIVE, resources
				.getString(android.R.string.cancel),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						((InputMethodManager) GoToPageDialog.this.getContext()
								.getSystemService("input_method"))
								.hideSoftInputFromWindow(
										GoToPageDialog.this.pageEdit.getWindowToken(),
										0);
					}
				});
		// Only the release of Enter is handled. It runs the same validation as tapping OK, and
		// every other key is passed on.
		this.pageEdit.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View view, int keyCode, KeyEvent evt) {
				boolean handled = true;
				if (evt.getAction()
						!= KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_ENTER) {
					handled = false;
				} else {
					Button positiveButton = GoToPageDialog.this
							.getButton(DialogInterface.BUTTON_POSITIVE);
					if (positiveButton != null) {
						positiveButton.performClick();
					}
				}

				return handled;
			}
		});
	}

	/**
	 * Uses up the skip requested by an invalid entry and clears it, so the next dismiss works as
	 * usual.
	 */
	public void dismiss() {
		if (this.ignoreDismiss) {
			this.ignoreDismiss = false;
		} else {
			super.dismiss();
		}

	}

	public void show() {
		super.show();
		if (this.pageEdit != null) {
			// The 100 ms delay lets the dialog window attach before focus is requested. The flag 1
			// is InputMethodManager.SHOW_IMPLICIT.
			this.pageEdit.postDelayed(new Runnable() {
				public void run() {
					GoToPageDialog.this.pageEdit.requestFocus();
					((InputMethodManager) GoToPageDialog.this.getContext()
							.getSystemService("input_method"))
							.showSoftInput(GoToPageDialog.this.pageEdit, 1);
				}
			}, 100L);
		}

	}
}
