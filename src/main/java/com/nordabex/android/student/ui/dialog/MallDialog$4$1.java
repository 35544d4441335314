/*
 * Runnable that loads the dialog's padded mList into rotation_view; posted by the gift-center
 * task.
 */
package com.nordabex.android.student.ui.dialog;

final class MallDialog$4$1 implements Runnable {
	private MallDialog$4 task;

	MallDialog$4$1(MallDialog$4 task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.mallDialog.rotation_view.load(task.mallDialog.mList);
	}
}
