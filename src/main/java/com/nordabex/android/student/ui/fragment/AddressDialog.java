/*
 * Address editor for AccountFragment that writes the finished code and address into the loaded
 * profile and the address text.
 */
package com.nordabex.android.student.ui.fragment;

import android.content.Context;

import com.nordabex.android.core.lesson.ErrorInfo;
import com.nordabex.android.student.ui.dialog.mine.EditAddressDialog;

final class AddressDialog extends EditAddressDialog {

	private AccountFragment fragment;

	AddressDialog(AccountFragment accountFragment, Context context,
			ErrorInfo studentInfo) {
		super(context, studentInfo);
		this.fragment = accountFragment;
	}

	@Override
	public void onEditAddressFinish(String code, String address) {
		// parseInt throws NumberFormatException for a non-numeric code, and it does so before the
		// address is stored.
		fragment.studentInfo.setCode(Integer.parseInt(code));
		fragment.studentInfo.setTip(address);
		fragment.addressTxt.setText(address);
	}
}
