/*
 * Nick editor for AccountFragment that writes the finished nick into the loaded profile, which
 * must be non-null, and into the nick text.
 */
package com.nordabex.android.student.ui.fragment;

import android.content.Context;

import com.nordabex.android.student.ui.dialog.mine.EditNickDialog;

final class NickDialog extends EditNickDialog {

	private AccountFragment fragment;

	NickDialog(AccountFragment fragment, Context context, String nick) {
		super(context, nick);
		this.fragment = fragment;
	}

	@Override
	public void onEditNickFinish(String nick) {
		fragment.studentInfo.setMessage(nick);
		fragment.nickTxt.setText(nick);
	}
}
