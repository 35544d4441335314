/*
 * Download row: onFinishInflate caches the speed label, setTitle looks up the title child on every
 * call, and setProgress writes a percentage into the speed label.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.nordabex.android.student.R;

public class DownloadingView extends RelativeLayout {

	private TextView mSpeedTextView;
	
	public DownloadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mSpeedTextView = (TextView) findViewById(R.id.speed);
	}
	
	public void setTitle(String title) {
		((TextView) findViewById(R.id.title)).setText(title);
	}
	
	public void setProgress(int progress) {
		// Negative progress is shown as 0%, so -5 becomes "0%"; other values pass through
		// unchanged.
		if (progress < 0) {
			progress = 0;
		}
		mSpeedTextView.setText(progress+"%");
	}

	public void hideProgress() {
		// GONE removes the label from layout instead of leaving a blank gap.
		mSpeedTextView.setVisibility(GONE);
	}
}
