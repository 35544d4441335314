/*
 * Fetches common/get_gift_center, parses it into mList, pads the list at both ends and loads it
 * into rotation_view on the UI thread.
 */
package com.nordabex.android.student.ui.dialog;

import com.nordabex.android.core.http.SimpleHttpTask;
import com.nordabex.android.student.parser.BannerParser;

import org.json.JSONException;

final class MallDialog$4 extends SimpleHttpTask {
	final MallDialog mallDialog;

	MallDialog$4(MallDialog mallDialog) {
		this.mallDialog = mallDialog;
	}

	@Override
	protected String doHttpWork() {
		return httpGet("common/get_gift_center");
	}

	@Override
	protected void onDone(String result) throws JSONException {
		BannerParser parser = new BannerParser();
		mallDialog.mList = parser.parseList(result);
		// Here last is the first item and first is the last item, so [A,B,C] becomes [C,A,B,C,A];
		// an empty list makes get(0) throw.
		final String last = mallDialog.mList.get(0);
		String first = mallDialog.mList.get(mallDialog.mList.size()-1);
		mallDialog.mList.add(last);
		mallDialog.mList.add(0, first);
		mallDialog.mActivity.runOnUiThread(new MallDialog$4$1(this));
	}
}
