/*
 * Saves the open document under a new name and folder through RenderView.saveAs. The folder button
 * starts at the document's folder and opens a FilesFragment folder picker, which writes the chosen
 * folder back into the button text; the text box holds the file name. OK builds the target file
 * from these two, asks for confirmation when the file already exists, and otherwise creates it and
 * saves. ignoreDismiss, together with the overridden dismiss(), keeps this dialog open after
 * rejected input and a declined overwrite. The confirmation's dismiss listener closes it after an
 * overwrite has gone through.
 */
package com.nordabex.android.reader.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.nordabex.android.app.FilesFragment;
import com.nordabex.android.app.RenderView;
import com.nordabex.android.student.R;

import java.io.File;

public class SaveAsDialog extends AlertDialog {

	/**
	 * Kept for the folder picker, which casts it to FragmentActivity, so the dialog must be built
	 * from one.
	 */
	private Context ctx;
	private Button pathBtn;
	private EditText renameEdit;
	/**
	 * One-shot flag: when true, the next dismiss() only clears it and the dialog stays up.
	 */
	private boolean ignoreDismiss;

	@SuppressWarnings("deprecation")
	protected SaveAsDialog(final Context context, final RenderView renderView) {
		super(context);
		ctx = context;
		Resources resources = context.getResources();
		View pathView = LayoutInflater.from(context).inflate(
				R.attr.eventMarginVertical, null);
		pathBtn = (Button) pathView.findViewById(R.id.asr_layout_stub);
		String filePath = renderView.getRenderState().fileItem.getPath();
		// Documents under the app cache path start at the storage root; others start at their own
		// folder. For example, "/sdcard/docs/a.pdf" gives "/sdcard/docs".
		pathBtn.setText(filePath.startsWith(StorageUtils.getCachePath(ctx, null)) ? StorageUtils.getStorageRoot() : filePath.substring(0, filePath.lastIndexOf(File.separatorChar)));
		pathBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				final FilesFragment folderDialog = new FilesFragment();
				Bundle bundle = new Bundle();
				// The picker starts in whatever folder the button shows now, so reopening it
				// resumes from the last choice.
				bundle.putInt("arg_fragment_id", 2);
				bundle.putString("arg_cur_dir",
						pathBtn.getText().toString());
				folderDialog.setArguments(bundle);
				folderDialog.show(((FragmentActivity) ctx).getSupportFragmentManager(),
						"tag_select_folder_dialog");
				// The listener is set right after show(). Only a positive click with a non-null
				// folder changes the button.
				folderDialog
						.setOnClickListener(new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								if (which == BUTTON_POSITIVE) {
									String curDir = folderDialog.getCurDir();
									if (curDir != null) {
										pathBtn.setText(curDir);
										pathBtn.requestFocus();
									}
								}
							}
						});
			}
		});
		renameEdit = (EditText) pathView.findViewById(R.id.answer_list);
		renameEdit.setText(renderView.getRenderState().fileName);
		int dotIndex = renderView.getRenderState().fileName.lastIndexOf('.');
		// Selects the name up to its last dot so typing replaces the base name and keeps the
		// extension.
		renameEdit.setSelection(0, dotIndex < 0 ? renameEdit.getText().length() : dotIndex);
		setTitle(com.nordabex.android.student.R.color.sobot_bbutton_danger_disabled);
		setView(pathView);
		setButton(BUTTON_POSITIVE, resources.getString(com.nordabex.android.student.R.color.sobot_bbutton_danger),
				new DialogInterface.OnClickListener() {
					@SuppressWarnings("deprecation")
					@Override
					public void onClick(final DialogInterface dialog, int which) {
						String name = renameEdit.getText().toString();
						if (name.length() > 0) {
							if (!name.toLowerCase().endsWith(".pdf")) {
								name = name + ".pdf";
							}
							// Copies from the render state's temporary file when one exists, and
							// otherwise from the document's own path.
							final File cacheFile = renderView.getRenderState().tempFile != null ? renderView
									.getRenderState().tempFile
									: new File(renderView.getRenderState().fileItem
											.getPath());
							final File newFile = new File(
									pathBtn.getText().toString(), name);
							// Setting the flag here keeps this dialog up through the automatic
							// close after OK and leaves the outcome to the confirmation.
							if (newFile.exists()) {
								ignoreDismiss = true;
								final boolean notWritable = StorageUtils.isNotWritable(newFile);
								// The message warns about a target that can't be written, or
								// otherwise names the existing file.
								String msg = notWritable ? context.getResources().getString(R.color.black_a80) : UiHandler.getFormattedString(
										context, R.color.aliwx_tab_normal_color,
										"%1", newFile.getName());
								AlertDialog alert = new AlertDialog.Builder(
										context)
										.setTitle(R.color.aliwx_rim_color)
										.setMessage(msg)
										.setPositiveButton(R.color.text_color_orange,
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
														// If the target can't be written, the flag is set
														// again, so the confirmation's dismiss listener
														// leaves this dialog open for another name. If it
														// can be written, it is saved over and this dialog
														// then closes.
														if (notWritable) {
															ignoreDismiss = true;
														} else {
															((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(renameEdit.getWindowToken(), 0);
															renderView.saveAs(cacheFile, newFile);
														}
													}
												})
										.setNegativeButton(com.nordabex.android.student.R.color.sobot_listview_remind_text_color,
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
														// Declining sets the flag again so this dialog stays
														// open for a new name.
														ignoreDismiss = true;
													}
												}).create();
								// Runs whenever the confirmation closes, including by Back, and
								// then closes this dialog unless the flag was set again.
								alert.setOnDismissListener(new OnDismissListener() {
									@Override
									public void onDismiss(DialogInterface dialog) {
										SaveAsDialog.this.dismiss();
									}
								});
								alert.show();
							} else {
								((InputMethodManager) getContext().getSystemService(
										Context.INPUT_METHOD_SERVICE)).
										hideSoftInputFromWindow(renameEdit.getWindowToken(), 0);
								try {
									// The target is created empty before saving. Any exception
									// from either call ends in the UiHandler call instead of a
									// save, and the dialog still closes.
									newFile.createNewFile();
									renderView.saveAs(cacheFile, newFile);
								} catch (Exception e) {
									UiHandler.ignoreResources(getContext(), R.color.bg_color_light_gray, false);
								}
							}
						} else {
							// Empty name: the dialog stays open and the original file name is put
							// back.
							ignoreDismiss = true;
							UiHandler.ignoreResources(getContext(),
									R.color.aliwx_wq_common_grey_button_press_color, false);
							// Posted to the current thread's queue so the text is reset after this
							// click handling has finished.
							new Handler().post(new Runnable() {
								@Override
								public void run() {
									renameEdit.setText(renderView.getRenderState().fileName);
								}
							});
						}
					}
				});
		setButton(BUTTON_NEGATIVE, resources.getString(com.nordabex.android.student.R.color.sobot_listview_remind_text_color),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						((InputMethodManager) getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE)).
								hideSoftInputFromWindow(renameEdit.getWindowToken(), 0);
					}
				});
		renameEdit.setOnKeyListener(new View.OnKeyListener() {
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
		if (ignoreDismiss) {
			ignoreDismiss = false;
		} else {
			super.dismiss();
		}
	}

	@Override
	public void show() {
		super.show();
		if (renameEdit != null) {
			// Delayed 100 ms so that focus and the keyboard request happen after the window is
			// shown.
			renameEdit.postDelayed(new Runnable() {
				@Override
				public void run() {
					renameEdit.requestFocus();
					((InputMethodManager) getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE)).showSoftInput(
							renameEdit, InputMethodManager.SHOW_IMPLICIT);
				}
			}, 100);
		}
	}

}
