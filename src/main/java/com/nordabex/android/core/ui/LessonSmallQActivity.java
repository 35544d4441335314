package com.nordabex.android.core.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.resources.app.common.values.ColorIds;
import com.resources.app.main.ImageIds;
import com.resources.app.main.LayoutIds;
import com.resources.app.main.ViewIds;
import com.resources.app.main.strings.StringIds;
import com.motion.view.ViewHelper;
import com.nordabex.android.app.model.Contact;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.account.BadgeHelper;
import com.nordabex.android.core.data.parser.StudentListParser;
import com.nordabex.android.core.http.ListTask;
import com.nordabex.android.core.lesson.OrderInfo;
import com.nordabex.android.core.prefs.LessonPrefs;
import com.nordabex.android.core.ui.dialog.lesson.LessonSmallqRankDialog;
import com.nordabex.android.core.ui.widget.AnimPopupEx;
import com.nordabex.android.core.ui.widget.HorizontalListView;
import com.nordabex.android.download.TaskRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Small-class variant with a horizontal member list, a separate teacher image, and a user list
 * loaded from the server.
 */
public class LessonSmallQActivity extends LessonMultiBaseActivity {

	String mTeacherNick;
	boolean mTeacherFemale;
	String mTeacherClothes;

	private ImageView mTeacherImageView;
	private TextView mTeacherTextView;

	private ImageView mTopImageView;

	@Override
	protected boolean containsTeacher() {
		return false;
	}

	@Override
	protected int getButtonStatusFg(int status) {
		switch (status) {
		case 5:
            return ImageIds.qStatusFgRaised;
		case 6:
            return ImageIds.qStatusFgPending;
		case 7:
            return ImageIds.qStatusFgDefault;
		default:
            return ImageIds.qStatusFgDefault;
		}
	}

	@Override
	protected void toggleInteraction(boolean enable) {
		super.toggleInteraction(enable);
		mBoardToolbar.setToolVisible(enable);
		if (enable) {
			mBoardView.setBoardMode(mUsePpt ? 3 : 0);
		} else {
			mBoardView.setBoardMode(mUsePpt ? 1 : 2);
		}
	}

	@Override
	protected int getButtonStatusBg(int status) {
		return android.R.color.transparent;
	}

	@Override
	protected HandupButtons getHandupButtonComposite() {
		// The member list is initialised as a side effect of building the hand-up buttons.
		initMemberList((HorizontalListView) findViewById(ViewIds.memberList));
		return new HandupButtons(new int[] { ViewIds.smallQHandupButton });
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View flowerContainer = findViewById(ViewIds.flowerContainer);

		LessonPrefs lp = initFlower();

		if (mTeacher) {
			flowerContainer.setVisibility(View.GONE);
		} else {
			mFlowerBadgeHelper = new BadgeHelper(this, flowerContainer, true);
			mFlowerBadgeHelper.setCount(lp.getFlowerRemain());
			flowerContainer.setOnClickListener(this);
		}
		
		mTeacherImageView = (ImageView) findViewById(ViewIds.teacherImage);
		// A placeholder and an empty name are shown until the teacher comes online.
		mTeacherImageView.setImageResource(ColorIds.teacherPlaceholder);
		mTopImageView = (ImageView) findViewById(ViewIds.topImage);
		mTeacherTextView = (TextView) findViewById(ViewIds.teacherText);
		
		mTeacherTextView.setText("");

		// Starts fully transparent. onFlowerSuccess animates it.
		ViewHelper.setAlpha(mTopImageView, 0f);

		findViewById(ViewIds.rankButton).setOnClickListener(this);
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.smallQLayout;
	}

	@Override
	protected boolean onShowDeviceInfo() {
		return !AppConstants.debug;
	}

	@Override
	protected void onBeforeLoadLocal() {
		// Fetches the class users before local loading. onListReady always calls notifyLoadLocal,
		// even for a null or short list.
		TaskRunner.execute3(mUserTask);
	}

	/**
	 * Loads the users of the class: the first entry is the teacher, the second the assistant.
	 */
	private TaskRunner.TaskCallback mUserTask = new ListTask<OrderInfo>(new StudentListParser()) {

		@Override
		protected final String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();
			params.put("lessonid", "" + mLessonId);
			return httpGet("small_class/get_small_class_user_list", params);
		}

		@Override
		protected final void onListReady(List<OrderInfo> list) {
		    // Lists with fewer than two entries are skipped. Entry 0 supplies the teacher fields:
		    // isPaid as the female flag, productName as the nick, and remark as an image URL.
		    if(list!=null&&list.size()>=2) {
		        OrderInfo teacher = list.get(0);
		        mTeacherFemale = teacher.isPaid();
		        mTeacherNick = teacher.getProductName();
		        mTeacherClothes = teacher.getRemark();

		        OrderInfo assistant = list.get(1);
		        // The assistant's product name is overwritten with a fixed label before being
		        // shown.
		        assistant.setProductName(getString(StringIds.assistantLabel));

		        for(OrderInfo oi : list){
		            mUserMap.put(oi.getOrderId(), oi);
				    }

		        // Every entry is keyed by orderId. The adapter receives a subList view without the
		        // teacher entry.
		        mMemberAdapter.add(list.subList(1, list.size()));
		    }
		    notifyLoadLocal();
		}
	};

	@Override
	protected void onGrantVoice() {
		super.onGrantVoice();
		toggleInteraction(true);
	}

	@Override
	protected void onRevokeVoice() {
		super.onRevokeVoice();
		toggleInteraction(false);
	}

	@Override
	protected void doContactChanged(Contact contact, boolean offline) {
		super.doContactChanged(contact, offline);
		if (isTeacher(contact.getNickname())) {
			// Offline shows the placeholder and no name. Online shows the remark image if one is
			// set, otherwise the default avatar chosen by the female flag.
			if (offline) {
				mTeacherImageView.setImageResource(ColorIds.teacherPlaceholder);
			} else if (TextUtils.isEmpty(mTeacherClothes)) {
				mTeacherImageView.setImageResource(mTeacherFemale ? ImageIds.teacherAvatarFemale : ImageIds.teacherAvatarMale);
			} else {
				mImageLoader.display(mTeacherClothes, mTeacherImageView);
			}
			mTeacherTextView.setText(offline ? "" : mTeacherNick);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		if (id == ViewIds.flowerContainer) {
			doFlower();
		} else if (id == ViewIds.rankButton) {
           new LessonSmallqRankDialog(this, mLessonId, mUserMap).show();
		}
	}

	@Override
	protected void onFlowerSuccess() {
		super.onFlowerSuccess();
		AnimPopupEx.top(mTopImageView, 0L).start();
	}

	@Override
	protected View getMemberView(int position, Member member, View convertView, ViewGroup parent) {
		QMemberViewHolder vh = null;
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(LayoutIds.qMemberItemLayout, null);
			vh = new QMemberViewHolder();
			vh.indexText = (TextView) convertView.findViewById(ViewIds.indexText);
			vh.avatar = (ImageView) convertView.findViewById(ViewIds.avatarView);
			vh.nameText = (TextView) convertView.findViewById(ViewIds.nameText);
			vh.teacherIcon = (ImageView) convertView.findViewById(ViewIds.teacherIcon);
			vh.statusIcon = (ImageView) convertView.findViewById(ViewIds.statusIcon);
			vh.dimView = convertView.findViewById(ViewIds.dimView);
			vh.badgeView = convertView.findViewById(ViewIds.badgeView);
			vh.actionButton = (Button) convertView.findViewById(ViewIds.actionButton);
			convertView.setTag(vh);
		} else {
			vh = (QMemberViewHolder) convertView.getTag();
		}

		OrderInfo info = mUserMap.get(member.userId);
		bindMemberTextView(vh, position, member, info);
		

		// The tag is cleared first so a reused view does not keep the previous member's avatar
		// URL.
		vh.avatar.setTag(null);
		// A member with no user info, or with isPaid false, gets the offline images.
		if (info == null || !info.isPaid()) {
			vh.avatar.setImageResource(ImageIds.avatarBgOffline);
			vh.teacherIcon.setImageResource(ImageIds.teacherIconOffline);
			if (member.status == 5) {
				vh.statusIcon.setImageResource(ImageIds.statusHandOffline);
			} else {
				vh.statusIcon.setImageResource(ImageIds.statusOffline);
			}

		} else {
			vh.avatar.setImageResource(ImageIds.avatarBgOnline);
			vh.teacherIcon.setImageResource(ImageIds.teacherIconOnline);
			if (member.status == 5) {
				vh.statusIcon.setImageResource(ImageIds.statusHandOnline);
			} else {
				vh.statusIcon.setImageResource(ImageIds.statusOnline);
			}
		}

		// Only status 0 sets the dim view alpha to 0. Every other status sets it to 1.
		if (member.status == 0) {
			vh.dimView.setAlpha(0f);
		} else {
			vh.dimView.setAlpha(1f);
		}

		// The badge is shown for status 6 only.
		if (member.status == 6) {
			vh.badgeView.setVisibility(View.VISIBLE);
		} else {
			vh.badgeView.setVisibility(View.GONE);
		}

		if (info != null && !TextUtils.isEmpty(info.getCreateTime())) {
			// 下载头像
			vh.avatar.setTag(info.getCreateTime());
			mImageLoader.load(info.getCreateTime(), vh.avatar, 5, false);
		}
		return convertView;
	}

	public final class QMemberViewHolder extends MemberViewHolder {
		ImageView statusIcon;
		View dimView;
		View badgeView;

		protected QMemberViewHolder() {
		}
	}

	@Override
	protected MemberAdapter createMemberAdapter() {
		return new QMemberAdatper();
	}

	public class QMemberAdatper extends MemberAdapter {

		protected QMemberAdatper() {
			super();
		}

		@Override
		protected boolean onRemove(Member member) {
			// Removal marks a member with status 0. Adds and duplicate adds mark status 7.
			member.status = 0;
			return true;
		}

		@Override
		protected boolean onAdd(Member member) {
			member.status = 7;
			return true;
		}

		@Override
		protected boolean onAddDup(Member member) {
			member.status = 7;
			return true;
		}

		@Override
		protected void sortMembers(List<Member> mems) {
			// members keep their order
		}

		@Override
		protected boolean needRequestInfo(Member member) {
			// Member info comes from mUserMap, which the user task fills, so no per-member request
			// is made.
			return false;
		}
	}
}
