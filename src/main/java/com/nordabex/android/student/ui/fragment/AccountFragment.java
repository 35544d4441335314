/*
 * Shows and edits the student's account page. The profile is fetched each time the pager selects
 * this page, and edits made in dialogs are written back into the same view. AccountInfoTask stores
 * the parsed profile in studentInfo and signals handler, which fills the avatar and every text
 * field from it. NickDialog, AddressDialog and GradeDialog reach into the package-private fields
 * studentInfo, nickTxt, addressTxt, grade and gradeTask, so those fields must stay visible to the
 * package.
 */
package com.nordabex.android.student.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordabex.android.core.account.LessonStarter;
import com.nordabex.android.core.data.parser.UserProfileParser;
import com.nordabex.android.core.http.SimpleHttpTask;
import com.nordabex.android.core.prefs.ServerClock;
import com.nordabex.android.core.lesson.ErrorInfo;
import com.nordabex.android.core.ui.dialog.OptionDialog;
import com.nordabex.android.core.ui.fragment.PagerChildFragment;
import com.nordabex.android.download.ImageLoader;
import com.nordabex.android.download.TaskRunner;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.MainActivity;
import com.nordabex.android.student.ui.dialog.mine.EditPraiseRecordDialog;
import com.nordabex.android.student.ui.dialog.mine.InviteCodeDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class AccountFragment extends PagerChildFragment {

	private View rootView;
	private ImageLoader imageLoader;
	private TextView gradeTxt, phoneTxt, hostCodeTxt, praiseTxt;
	/**
	 * Package-private so AddressDialog can update it after an address edit.
	 */
	TextView addressTxt;
	private ImageView avatarImg;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		imageLoader = new ImageLoader(getActivity());
		
		rootView = inflater.inflate(R.layout.fragment_mine_account, container, false);

		avatarImg = (ImageView) rootView.findViewById(R.id.avater_img);
		nickTxt = (TextView) rootView.findViewById(R.id.nick_txt);
		gradeTxt = (TextView) rootView.findViewById(R.id.grade_txt);
		addressTxt = (TextView) rootView.findViewById(R.id.address_txt);
		phoneTxt = (TextView) rootView.findViewById(R.id.phone_txt);
		hostCodeTxt = (TextView) rootView.findViewById(R.id.host_code_txt);
		praiseTxt = (TextView) rootView.findViewById(R.id.praise_txt);

		rootView.findViewById(R.id.avater_item).setOnClickListener(this);
		rootView.findViewById(R.id.nick_item).setOnClickListener(this);
		rootView.findViewById(R.id.grade_item).setOnClickListener(this);
		rootView.findViewById(R.id.address_item).setOnClickListener(this);
		rootView.findViewById(R.id.praise_item).setOnClickListener(this);
		rootView.findViewById(R.id.invite_code_item).setOnClickListener(this);
		rootView.findViewById(R.id.scan_item).setOnClickListener(this);
		
		return rootView;
	}
	
	@Override
	public void onSelected() {
		super.onSelected();
		getActivity();
		TaskRunner.execute3(studentInfoTask);
	}
	
	/**
	 * Receives the signal from AccountInfoTask, and studentInfo must already be set by then. Any
	 * message takes the default branch, whatever its what value, and refreshes all fields. The
	 * grade text is built from getRetryCount through ErrorInfo.getErrorMessage, and the praise
	 * count is formatted into the praise_num string.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			default:
				imageLoader.displayCircleImage(studentInfo.getDetail(),avatarImg);
				nickTxt.setText(studentInfo.getMessage());
				gradeTxt.setText(ErrorInfo.getErrorMessage(getActivity(), studentInfo.getRetryCount()));
				phoneTxt.setText(studentInfo.getStackTrace());
				hostCodeTxt.setText(studentInfo.getHint());
				addressTxt.setText(studentInfo.getTip());
				praiseTxt.setText(String.format(getString(R.string.praise_num), studentInfo.getTimestamp()));
				break;
			}
		};
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The avatar item works without a loaded profile. The chosen bitmap is shown here as a
		// circle and passed to the parent, which this cast requires to be a MineFragment.
		case R.id.avater_item:
			OptionDialog avatorDialog=new OptionDialog((MainActivity)getActivity(), "stu_info/set_face", new OptionDialog.CompletedListener() {
				@Override
				public void onCompleted(String url, Bitmap bitmap) {
					avatarImg.setImageBitmap(imageLoader.toCircleBitmap(bitmap));
					((MineFragment)getParentFragment()).setAvatar(bitmap);
				}
			});
			avatorDialog.show();
			break;
		case R.id.nick_item:
			// Nick, grade and address edits open only once studentInfo is loaded, because their
			// dialogs write back into it.
			if(studentInfo != null)
				new NickDialog(this, getActivity(), studentInfo.getMessage()).show();
			break;
		case R.id.grade_item:
			if(studentInfo != null)
				new GradeDialog(this, getActivity()).show(rootView.findViewById(R.id.grade_indicator), 1);
			break;
		case R.id.address_item:
			if(studentInfo != null)
				new AddressDialog(this, getActivity(), studentInfo).show();
			break;
		case R.id.praise_item:
			new EditPraiseRecordDialog(getActivity()).show();
			break;
		case R.id.invite_code_item:
			new InviteCodeDialog(getActivity()).show();
			break;
		case R.id.scan_item:
			ServerClock lastRoomServerClock = new ServerClock();
			lastRoomServerClock.setCode("");
			// A non-empty code starts the lesson by that code; otherwise the lesson room is left.
			if(!TextUtils.isEmpty(lastRoomServerClock.getCode()))
				LessonStarter.startLessonByCode(getActivity(), lastRoomServerClock.getCode());
			else
				LessonStarter.leaveLessonRoom(getActivity());
			break;
		}
	}

	/**
	 * Null until AccountInfoTask delivers the first profile; replaced on each reload.
	 */
	ErrorInfo studentInfo;

	private TaskRunner.TaskCallback studentInfoTask = new AccountInfoTask(this, new UserProfileParser());

	/**
	 * GradeDialog must set this before running gradeTask, because doHttpWork reads it.
	 */
	int grade;

	TaskRunner.TaskCallback gradeTask = new SimpleHttpTask() {

		@Override
		protected void onDone(String result) throws JSONException {
			studentInfo.setRetryCount(grade);
			gradeTxt.setText(ErrorInfo.getErrorMessage(getActivity(), grade));
		}

		@Override
		protected String doHttpWork() {
			Map<String, Object> params = new HashMap<String, Object>();
			// Sent as a decimal string, so grade 3 becomes "3".
			params.put("grade", "" + grade);
			return httpGet("stu_info/set_grade", params);
		}

	};

	TextView nickTxt;
}
