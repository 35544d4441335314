/*
 * Opens or downloads the attachment behind a clicked adapter item, ignoring clicks that CommonUtil
 * reports as too fast.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.nordabex.android.common.util.CommonUtil;
import com.nordabex.android.core.manager.LessonLauncher;
import com.nordabex.android.core.model.Attachment;

public class ReaderItemClickListener<T extends Attachment> implements AdapterView.OnItemClickListener {

	private boolean mSubmittable;

	public ReaderItemClickListener() {
		this(true);
	}

	public ReaderItemClickListener(boolean submittable) {
		super();
		mSubmittable = submittable;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (CommonUtil.isFastClick()) {
			return;
		}
		// Unchecked cast: the adapter's items must be of type T, or this throws
		// ClassCastException.
		T attachment = (T) parent.getItemAtPosition(position);
		openOrDownload(view.getContext(), attachment);
	}

	protected void openOrDownload(Context context, T attachment) {
		// The local flag from isLocal() is passed only when the listener is submittable, which the
		// no-argument constructor enables; otherwise false is sent.
		LessonLauncher.openOrDownload(context, attachment.getFile(), attachment.getUrl(), attachment.getHeight(), mSubmittable ? attachment.isLocal() : false, attachment.getWidth(), attachment.getThumbUrl());
	}

}
