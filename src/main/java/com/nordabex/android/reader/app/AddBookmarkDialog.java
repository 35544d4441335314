/*
 * Asks for a note, prefilled with a formatted string holding the current page number, and on OK
 * files it under the centre page in the session's bookmark record, keeping positions sorted, then
 * hands the record to BookmarkStore. An empty note keeps the dialog open by setting a flag that
 * the overridden dismiss consumes. Enter in the field clicks OK, and show raises the keyboard once
 * the dialog is up.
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

public class AddBookmarkDialog extends AlertDialog
{
	private EditText editText;
	/**
	 * One-shot flag, set when OK is pressed with an empty note so that the dismissal following the
	 * button click is skipped; dismiss clears it again.
	 */
	private boolean ignoreDismiss;
	
	protected AddBookmarkDialog(final Context context, final RenderView renderView)
	{
		super(context);
		Resources resources = context.getResources();
		
		View view = LayoutInflater.from(context).inflate(R.attr.aliwx_cvsname_textcolor, null);
		editText = (EditText)view.findViewById(R.id.aliwx_gallery);
		// Selecting the prefilled text lets typing replace it in one go.
		editText.setText(UiUtils.getFormattedString(context, R.color.toolbar_work, "%1", Integer.toString(renderView.getPageNum())));
		editText.selectAll();
		
		this.setTitle(R.color.color_title);
		this.setView(view);
		this.setIcon(0);
		
		this.setButton(AlertDialog.BUTTON_POSITIVE, resources.getString(android.R.string.ok), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				String note = editText.getText().toString().trim();
				if (note.length() > 0)
				{
					DocumentSession renderState = renderView.getRenderState();
					// The record is created on a document's first bookmark, from its file path and
					// page count.
					if (renderState.docInfo == null)
						renderState.docInfo = new BookmarkStore.Bookmark(renderState.fileItem.getPath(), renderView.getNumPages());
					
					int position = renderState.layoutState.findCenterPage(null);
					// Index of the first stored position strictly greater than the new one, or -1
					// to append: positions [3, 7, 9] and a new 7 give index 2, so equal positions
					// keep insertion order, while a new 12 finds none and is appended.
					int insertAt = -1; 
					
					// Keep the bookmarks sorted by position
					for (int i = 0; i < renderState.docInfo.positions.size(); ++i)
						if (position < renderState.docInfo.positions.elementAt(i))
						{	
							insertAt = i;
							break;
						}
					
					if (insertAt >= 0)
					{
						// positions and notes are parallel vectors and must be changed at the same
						// index to stay paired.
						renderState.docInfo.positions.insertElementAt(position, insertAt);
						renderState.docInfo.notes.insertElementAt(note, insertAt);
					}
					else
					{
						renderState.docInfo.positions.add(position);
						renderState.docInfo.notes.add(note);
					}
					
					BookmarkStore.addBookmark(context, renderState.docInfo);
				}
				else
				{
					// Whitespace-only input lands here too, since the note was trimmed.
					ignoreDismiss = true;
					UiUtils.ignoreResources(context, R.color.aliwx_wq_common_grey_button_color, false);
				}
			}
		});
		
		this.setButton(AlertDialog.BUTTON_NEGATIVE, resources.getString(android.R.string.cancel), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
			}
		});
		
		editText.setOnKeyListener(new View.OnKeyListener()
		{
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent ke)
			{
				boolean result = false;
				if (ke.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER)
				{
					// getButton can return null before the dialog is shown; the Enter key-up is
					// consumed either way.
					Button button = AddBookmarkDialog.this.getButton(AlertDialog.BUTTON_POSITIVE);
					if (button != null)
						button.performClick();
					result = true;
				}
				
				return result;
			}
		});
	}
	
	@Override
	public void dismiss()
	{
		if (ignoreDismiss)
			ignoreDismiss = false;
		else
			super.dismiss();
	}

	@Override
	public void show()
	{
		super.show();
		
		// Show the soft keyboard after a short delay
		
		if (null != editText)
			editText.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					editText.requestFocus();
					InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
				}
			}, 100);
	}
}
