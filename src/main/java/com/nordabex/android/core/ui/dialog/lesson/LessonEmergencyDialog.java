/*
 * Emergency help form for a lesson. The name and phone fields are prefilled from the student
 * profile fetched at construction. OK sends them, with the lesson id, to the help-notify endpoint;
 * when that finishes, the form closes and a single-button message repeats the name and phone. The
 * profile fetch and the submit both run under TASK_ID, and detaching cancels whichever holds that
 * id and drops an undelivered profile.
 */
package com.nordabex.android.core.ui.dialog.lesson;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.nordabex.android.common.util.ToastUtils;
import com.nordabex.android.core.manager.KeyboardHelper;
import com.nordabex.android.core.ui.dialog.BaseAppDialog;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;
import com.nordabex.android.util.TaskRunner;

import http.ModelProviderTask;
import http.HttpSimpleTask;

import app.lesson.model.Student;

import app.json.mapper.UserInfoParser;

import com.nordabex.android.student.R;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class LessonEmergencyDialog extends BaseAppDialog implements View.OnClickListener {

	private int mLessonId;
	private static final int TASK_ID = 2001;

	private EditText mNameEditText;
	private EditText mPhoneEditText;

	public LessonEmergencyDialog(Context context, int lessonid) {
		super(context);
		mLessonId = lessonid;
		setContentView(R.layout.dialog_lesson_emergency);
		mNameEditText = (EditText) findViewById(R.id.name);
		mPhoneEditText = (EditText) findViewById(R.id.phone);
		hack();
		findViewById(R.id.ok).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
		TaskRunner.runTaskIdReplacing(context, TASK_ID, mTask);
	}

	/**
	 * Moves focus off both fields onto OK. It runs again after the fields are filled, so setting
	 * text does not leave a field focused.
	 */
	private void hack() {
		mNameEditText.clearFocus();
		mPhoneEditText.clearFocus();
		findViewById(R.id.ok).requestFocus();
	}

	private TaskRunner.TaskCallback mTask = new ModelProviderTask<Student>(new UserInfoParser()) {

		@Override
		protected String doHttpWork() {
			return httpGet("stu_info/get_student_info");
		}

		@Override
		protected void onModelParsed(Student result) {
			deliverStudent(result);
		}

		protected void deliverStudent(Student student) {
			LessonEmergencyDialog.this.mHandler.obtainMessage(0, student).sendToTarget();
		}
	};

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Student user = (Student) msg.obj;
			// Fills both fields whenever the profile arrives, replacing anything already typed.
			mNameEditText.setText(user.getNick());
			mPhoneEditText.setText(user.getPhone());
			hack();
			// The cast requires that the dialog was created with an Activity context.
			KeyboardHelper.hideKeyboard((Activity) mContext);
		};
	};

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		TaskRunner.cancel(TASK_ID);
		mHandler.removeMessages(0);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ok) {
			// The only checks are that name and phone are non-empty; each empty field shows its
			// own toast and stops the submit.
			final String name = mNameEditText.getText().toString();
			if (TextUtils.isEmpty(name)) {
				ToastUtils.show(mContext, R.string.error_receiver_name_null);
				return;
			}
			final String phone = mPhoneEditText.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				ToastUtils.show(mContext, R.string.error_receiver_phone_null);
				return;
			}
			TaskRunner.runTaskIdReplacing(mContext, TASK_ID, new HttpSimpleTask() {

				@Override
				protected void onDone(String result) throws JSONException {}

				@Override
				protected String doHttpWork() {
					Map<String, String> params = new HashMap<String, String>();
					params.put("lessonid", "" + LessonEmergencyDialog.this.mLessonId);
					// Phone and name are URL-encoded before being added as parameters; the lesson
					// id is a plain number.
					params.put("phone", URLEncoder.encode(phone));
					params.put("nick", URLEncoder.encode(name));
					return httpGet("lesson_manage/lesson_user_noti_help", params);
				}

				@Override
				public void onDone() {
					// The form closes first, then the confirmation is shown. It uses the name and
					// phone captured when OK was clicked.
					LessonEmergencyDialog.this.dismiss();
					ConfirmDialog dialog = new ConfirmDialog(LessonEmergencyDialog.this.mContext);
					dialog.setMessgae(LessonEmergencyDialog.this.getString(R.string.help_emergency_result, name, phone));
					dialog.setOkText(LessonEmergencyDialog.this.getString(R.string.confirm_ok));
					dialog.setSingleButton(true);
					dialog.show();
				}
			});
		} else {
			// Cancel, or any other view wired to this listener, simply closes the form.
			dismiss();
		}
	}
}
