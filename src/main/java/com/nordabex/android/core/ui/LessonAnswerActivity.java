/*
 * Lesson screen in which the toolbar's hand-up button opens a popup listing class members and
 * their status. getHandupButtonComposite builds the popup, its member list and title, and
 * mPopupBase. onCreate then anchors that popup to the button, so the base onCreate must call
 * getHandupButtonComposite first. Voice grant and revoke toggle interaction and the toolbar's
 * hand-up timer. Member changes refresh the title count.
 */
package com.nordabex.android.core.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.lesson.model.ClassUser;
import com.nordabex.android.student.R;

import com.nordabex.android.app.model.Contact;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.ui.widget.PopupBase;

public class LessonAnswerActivity extends LessonMultiBaseActivity {
	private TextView mMemberTitleTextView;
	private PopupBase mPopupBase;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The hand-up button may be absent from the layout, and then no popup anchor or click
		// listener is set.
		View btnHandupView = findViewById(R.id.tb_handup);
		if (btnHandupView != null) {
			mPopupBase.setAnchorView(btnHandupView);
			mPopupBase.setOffsetMode(Gravity.CENTER);
			btnHandupView.setOnClickListener(this);
		}
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_lesson;
	}
	
	@Override
	protected int getMemberItemLayoutId() {
		return R.layout.avatar_item_horizontal_answer;
	}
	
	/**
	 * The nick text is set in layers. The member's own nick comes first, and then, when a class
	 * user is known, "me" for the current user or the user's nick. Debug builds add the status, or
	 * the face hash and user id.
	 */
	@Override
	protected void bindMemberTextView(MemberViewHolder holder, int position,
			MemberInfo memberInfo, ClassUser classUser) {
		holder.indexText.setText(getStatusText(memberInfo.status, classUser));
		if (AppConstants.DEBUG) {
			holder.nickText.setText(memberInfo.nick + " " + memberInfo.status);
		}
		else {
			holder.nickText.setText(memberInfo.nick);
		}
		
		if (classUser != null) {
			holder.nickText.setText(isSelf(classUser.getId()) ? 
				getString(R.string.answer_me) : classUser.getNick());
			
			if (AppConstants.DEBUG) {
				holder.nickText.setText(
						(classUser.getFace() != null ? classUser.getFace().hashCode() :"null") + " " + classUser.getId() + " " +
						(isSelf(classUser.getId()) ? 
				getString(R.string.answer_me) : classUser.getNick()));
			}
		}
	}
	
	/**
	 * Status 5 gives the hand-up text. Status 6, or any teacher, gives the voice text. Anything
	 * else gives an empty string, so a teacher whose status is 5 still shows hand-up.
	 */
	private String getStatusText(int status, ClassUser classUser) {
		return (status == 5 ?  
			getString(R.string.answer_status_handup) : 
					(status == 6 || (classUser != null && isTeacher(classUser.getId())) ?  
						getString(R.string.answer_status_invoice) : ""));
	}
	
	@Override
	protected void onGrantVoice() {
		super.onGrantVoice();
		// Granting voice enables interaction and starts the toolbar's hand-up timer; revoking
		// undoes both.
		toggleInteraction(true);
		mBoardToolbar.startHandupTimer();
	}
	
	@Override
	protected void onRevokeVoice() {
		super.onRevokeVoice();
		toggleInteraction(false);
		mBoardToolbar.stopHandupTimer();
	}
	
	@Override
	public void onClick(final View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tb_handup: {
			// The member list is refreshed before the popup shows, so it opens with current data.
			updateMemberList();
			mPopupBase.show();
			break;
		}
		}
	}
	
	@Override
	protected void doContactChanged(final Contact contact,
			final boolean isDelete) {
		super.doContactChanged(contact, isDelete);
		// The count is read after the base has handled the change, so the title matches the
		// adapter.
		mMemberTitleTextView.setText(getString(R.string.answer_member_title, mMemberAdapter.getCount()));
	}
	
	@Override
	protected void updateHandupCount(final int count) {
		super.updateHandupCount(count);
		mBoardToolbar.updateHandupCount(count);
	}
	
	@Override
	protected HandupButtons getHandupButtonComposite() {
		final View popupView = getLayoutInflater().inflate(R.layout.popup_lesson_answer, null);
		final ListView mMemberListView = (ListView) popupView
				.findViewById(R.id.list_member);
		initMemberList(mMemberListView);
		mMemberTitleTextView = (TextView) popupView.findViewById(R.id.title_member);
		mPopupBase = new PopupBase(popupView,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		// Only btn_handup inside the popup is handed to the base as a hand-up button.
		return new HandupButtons(popupView, new int[] { R.id.btn_handup });
	}
	
	/**
	 * Every status gets white text; the branches differ only in name.
	 */
	@Override
	protected int getButtonStatusFg(int status) {
		return status == 5 ? 
				R.color.text_color_white : 
				(status == 7 ? 
								R.color.text_color_white : 
									(status == 6 ?
											R.color.text_color_white :
													R.color.text_color_white));
	}
	
	@Override
	protected int getButtonStatusBg(int status) {
		// Statuses 5 and 6 get a gray background, and every other status, 7 included, gets blue.
		return status == 5 ? 
				R.drawable.btn_gray_solid : 
				(status == 7 ? 
								R.drawable.btn_blue_solid : 
									(status == 6 ?
											R.drawable.btn_gray_solid :
													R.drawable.btn_blue_solid));
	}
}
