/*
 * Collects a trial-lesson booking: a subject, a set of weekly time slots and free text about the
 * learner, sent as one request. The radio group listener stores the subject from the chosen
 * button's tag, and TimeFrameListener adds or removes each check box's tag in mTimeFrameSet. The
 * end button copies the text field into mLearnStituation and runs mAddTrialOrderTask, whose
 * doHttpWork reads those fields. On success a toast is shown and the dialog closes; when login is
 * required, AccountLoginDialog is opened.
 */
package com.nordabex.android.student.ui.dialog.appoint;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.nordabex.android.core.ui.dialog.BaseDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.account.AccountLoginDialog;
import com.nordabex.android.core.ui.view.NestRadioGroup;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import http.HttpSimpleTask;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 试听课程预约
 *
 */
public class AppointTrialDialog extends BaseDialog {

	/**
	 * Sent as the packageid parameter.
	 */
	private int mPackageId;

	private NestRadioGroup subject_radio_group;

	/**
	 * Tags of the checked time-slot boxes; a set, so a box reported checked twice adds one entry.
	 */
	private Set<String> mTimeFrameSet = new HashSet<String>();

	private Button dialog_end_btn;
	private EditText learn_stit_ext;

	/**
	 * Snapshot of the text field taken at click time, read later by doHttpWork.
	 */
	private String mLearnStituation;

	/**
	 * Subject code from the chosen radio button's tag; stays 0 until one is picked.
	 */
	private int mSubject;

	private Activity mActivity;

	/**
	 * ctx must be an Activity, or the cast throws ClassCastException.
	 */
	public AppointTrialDialog(Context ctx, int packageId) {
		super(ctx);
		this.mPackageId = packageId;
		this.mActivity = (Activity) ctx;

		setContentView(R.layout.dialog_appoint_trial);

		subject_radio_group = (NestRadioGroup) findViewById(R.id.subject_radio_group);
		learn_stit_ext = (EditText) findViewById(R.id.learn_stit_ext);

		// One listener serves every slot box; each box's tag is the value later sent as
		// time_frame.
		TimeFrameListener timeFrameListener = new TimeFrameListener();
		((CheckBox) findViewById(R.id.mon1)).setOnCheckedChangeListener(timeFrameListener);
		((CheckBox) findViewById(R.id.mon2)).setOnCheckedChangeListener(timeFrameListener);
		((CheckBox) findViewById(R.id.mon3)).setOnCheckedChangeListener(timeFrameListener);
		((CheckBox) findViewById(R.id.tue1)).setOnCheckedChangeListener(timeFrameListener);
		((CheckBox) findViewById(R.id.tue2)).setOnCheckedChangeListener(timeFrameListener);
		((CheckBox) findViewById(R.id.tue3)).setOnCheckedChangeListener(timeFrameListener);
		((CheckBox) findViewById(R.id.thu1)).setOnCheckedChangeListener(timeFrameListener);
		((CheckBox) findViewById(R.id.thu2)).setOnCheckedChangeListener(timeFrameListener);
		((CheckBox) findViewById(R.id.thu3)).setOnCheckedChangeListener(timeFrameListener);
		((CheckBox) findViewById(R.id.wed1)).setOnCheckedChangeListener(timeFrameListener);
		((CheckBox) findViewById(R.id.wed2)).setOnCheckedChangeListener(timeFrameListener);
		((CheckBox) findViewById(R.id.wed3)).setOnCheckedChangeListener(timeFrameListener);
		((CheckBox) findViewById(R.id.thu1)).setOnCheckedChangeListener(timeFrameListener);
		((CheckBox) findViewById(R.id.thu2)).setOnCheckedChangeListener(timeFrameListener);
		((CheckBox) findViewById(R.id.thu3)).setOnCheckedChangeListener(timeFrameListener);
		((CheckBox) findViewById(R.id.fri1)).setOnCheckedChangeListener(timeFrameListener);
		((CheckBox) findViewById(R.id.fri2)).setOnCheckedChangeListener(timeFrameListener);
		((CheckBox) findViewById(R.id.fri3)).setOnCheckedChangeListener(timeFrameListener);
		((CheckBox) findViewById(R.id.sat1)).setOnCheckedChangeListener(timeFrameListener);
		((CheckBox) findViewById(R.id.sat2)).setOnCheckedChangeListener(timeFrameListener);
		((CheckBox) findViewById(R.id.sat3)).setOnCheckedChangeListener(timeFrameListener);
		((CheckBox) findViewById(R.id.sun1)).setOnCheckedChangeListener(timeFrameListener);
		((CheckBox) findViewById(R.id.sun2)).setOnCheckedChangeListener(timeFrameListener);
		((CheckBox) findViewById(R.id.sun3)).setOnCheckedChangeListener(timeFrameListener);

		dialog_end_btn = (Button) findViewById(R.id.dialog_end_btn);
		dialog_end_btn.setText(R.string.btn_try_course_now);
		dialog_end_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read here on the click so the request uses the text as it was when the button
				// was pressed.
				mLearnStituation = learn_stit_ext.getText().toString();

				TaskRunner.runTaskWithoutDialog(mContext, mAddTrialOrderTask);
			}
		});
		subject_radio_group.setOnCheckedChangeListener(new NestRadioGroup.CheckedChangeListener() {
			@Override
			public void onCheckedChanged(NestRadioGroup group, int checkedId) {
				View selectedRadioBt = AppointTrialDialog.this.findViewById(checkedId);
				// The tag must be an integer string, or parseInt throws NumberFormatException.
				mSubject = Integer.parseInt(selectedRadioBt.getTag().toString());
			}
		});
	}

	private TaskRunner.TaskCallback mAddTrialOrderTask = new HttpSimpleTask() {

		@Override
		protected void onDone(String result) {
			Logger.showToast(R.string.toast_appoint_suc);
			
			dismiss();
		}

		@Override
		protected String doHttpWork() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("packageid", mPackageId + "");
			params.put("subject", mSubject + "");
			params.put("time_frame", formatTimeFrame());
			// Free text is URL-encoded before being handed to httpGet with the other parameters.
			params.put("learn_situation", URLEncoder.encode(mLearnStituation));
			return httpGet("appoint/add_trial_order", params);
		}

		// After the base handling, the login dialog is opened.
		@Override
		protected void onRequireLogin() {
			super.onRequireLogin();
			AccountLoginDialog.showInstance(mContext);
		}
	};

	/**
	 * Puts a comma after every entry, e.g. tags a and b give "a,b,"; order follows HashSet
	 * iteration and is not fixed, and with nothing checked the value is empty.
	 */
	private String formatTimeFrame() {
		String s = "";

		Iterator<String> its = mTimeFrameSet.iterator();
		while (its.hasNext()) {
			s += its.next() + ",";
		}

		return s;
	}

	private class TimeFrameListener implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton v, boolean checked) {
			// Unchecking removes the tag, so the set follows the boxes' current state.
			if (checked) {
				mTimeFrameSet.add((String) v.getTag());
			} else {
				mTimeFrameSet.remove(v.getTag());
			}
		}
	}

	@Override
	protected int getLeftResId() {
		return R.drawable.icon_close_blue_2x;
	}

	@Override
	protected int getRightResId() {
		return R.string.btn_consult;
	}

	@Override
	protected int getTitleResId() {
		return R.string.title_course_set;
	}

	@Override
	protected void onClickRightBtn() {
		ServiceQaDialog.show(mContext);
	}

}
