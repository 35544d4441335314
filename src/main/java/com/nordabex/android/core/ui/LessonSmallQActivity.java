/*
 * Runs the student screen of a small-class lesson on top of LessonMultiBaseActivity, filling in
 * its hooks for hand-up buttons, member rows, board interaction and flowers. Before local data
 * loads, mUserTask fetches the class user list, stores every user in mUserMap and passes the
 * non-teacher entries to the member adapter, then calls notifyLoadLocal. The teacher fields it
 * saves are read later by doContactChanged to draw or clear the teacher portrait and nick. Member
 * rows look each member up in mUserMap to choose gendered images, and use the numeric member
 * status set by QMemberAdatper to pick hand-up, dim and badge states.
 */
package com.nordabex.android.core.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.nordabex.android.app.model.Contact;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.manager.BadgeHelper;
import com.nordabex.android.core.data.parser.StudentListParser;
import com.nordabex.android.core.http.ListTask;
import com.nordabex.android.core.model.LessonStatus;
import com.nordabex.android.student.R;
import app.lesson.model.ClassUser;
import com.nordabex.android.core.ui.dialog.lesson.LessonSmallqRankDialog;
import com.nordabex.android.core.ui.widget.AnimPopupEx;
import com.nordabex.android.core.ui.widget.HorizontalListView;
import com.nordabex.android.download.TaskRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.draw.PageScrollView;

/**
 * Teacher nick, female flag and clothes URL are set only by mUserTask and read by
 * doContactChanged, so until the list arrives the teacher shows male art and a null nick.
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
            return R.drawable.ic_lesson_smallq_hand_cancel;
		case 6:
            return R.drawable.ic_lesson_smallq_hand_off;
		case 7:
            return R.drawable.ic_lesson_smallq_hand_up;
		default:
            return R.drawable.ic_lesson_smallq_hand_up;
		}
	}

	@Override
	protected void toggleInteraction(boolean enable) {
		super.toggleInteraction(enable);
		mBoardToolbar.setToolVisible(enable);
		if (enable) {
			mBoardView.setTouchMode(mUsePpt ? PageScrollView.TOUCH_MODE_NO_SCROLL : PageScrollView.TOUCH_MODE_FREE);
		} else {
			mBoardView.setTouchMode(mUsePpt ? PageScrollView.TOUCH_MODE_LOCKED : PageScrollView.TOUCH_MODE_NO_DISPATCH);
		}
	}

	@Override
	protected int getButtonStatusBg(int status) {
		return android.R.color.transparent;
	}

	@Override
	protected HandupButtons getHandupButtonComposite() {
		initMemberList((HorizontalListView) findViewById(R.id.list_member));
		return new HandupButtons(new int[] { R.id.btn_small_handup });
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View flowerContainer = findViewById(R.id.btn_small_flower);

		LessonStatus lessonStatus = initFlower();

		// A teacher never sees the flower button; for others the badge starts from the remaining
		// flower count returned by initFlower.
		if (mTeacher) {
			flowerContainer.setVisibility(View.GONE);
		} else {
			mFlowerBadgeHelper = new BadgeHelper(this, flowerContainer, true);
			mFlowerBadgeHelper.update(lessonStatus.getFlowerRemain());
			flowerContainer.setOnClickListener(this);
		}
		
		mTeacherImageView = (ImageView) findViewById(R.id.teacher_img);
		mTeacherImageView.setImageResource(R.color.transparent);
		mTopImageView = (ImageView) findViewById(R.id.img_top);
		mTeacherTextView = (TextView) findViewById(R.id.teacher_txt);
		
		mTeacherTextView.setText("");

		// The top image starts fully transparent and only appears through the animation in
		// onFlowerSuccess.
		ViewHelper.setAlpha(mTopImageView, 0f);

		findViewById(R.id.tb_rank).setOnClickListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_lesson_smallq;
	}

	@Override
	protected boolean onShowDeviceInfo() {
		// Device info is shown only in non-debug builds.
		return !AppConstants.DEBUG;
	}

	@Override
	protected void onBeforeLoadLocal() {
		// The user-list task must finish before local loading continues, because onListReady ends
		// by calling notifyLoadLocal.
		TaskRunner.execute3(mUserTask);
	}

	/**
	 * Loads the users of the class: the first entry is the teacher, the second the assistant.
	 */
	private TaskRunner.TaskCallback mUserTask = new ListTask<ClassUser>(new StudentListParser()) {

		@Override
		protected final String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();
			// The lesson id is turned into a string by concatenation with an empty string.
			params.put("lessonid", "" + mLessonId);
			return httpGet("small_class/get_small_class_user_list", params);
		}

		@Override
		protected final void onListReady(List<ClassUser> list) {
		    // Lists with fewer than two entries are skipped. Entry 0 supplies the teacher fields:
		    // gender 1 as the female flag, the nick, and clothes as an image URL.
		    if(list!=null&&list.size()>=2) {
		        ClassUser teacher = list.get(0);
		        mTeacherFemale = teacher.getGender() == 1;
		        mTeacherNick = teacher.getNick();
		        mTeacherClothes = teacher.getClothes();

		        ClassUser assistant = list.get(1);
		        // The assistant's nick is replaced with a localized label before the entry goes
		        // into mUserMap, so the map, adapter and rank dialog all show that label.
		        assistant.setNick(getString(R.string.gold_assistant));

		        for(ClassUser oi : list){
		            mUserMap.put(oi.getId(), oi);
				    }

		        // Every entry is keyed by its id. The adapter receives a subList view without the
		        // teacher entry.
		        mMemberAdapter.add(list.subList(1, list.size()));
		    }
		    // Called on every path, including a null or short list, so local loading is never left
		    // waiting.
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
		if (isTeacher(contact.getName())) {
			if (offline) {
				mTeacherImageView.setImageResource(R.color.transparent);
			} else if (TextUtils.isEmpty(mTeacherClothes)) {
				mTeacherImageView.setImageResource(mTeacherFemale ? R.drawable.ic_lesson_smallq_teacher_female : R.drawable.ic_lesson_smallq_teacher_male);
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
		if (id == R.id.btn_small_flower) {
			doFlower();
		} else if (id == R.id.tb_rank) {
           // The rank dialog receives the shared mUserMap itself, filled by mUserTask.
           new LessonSmallqRankDialog(this, mLessonId, mUserMap).show();
		}
	}

	@Override
	protected void onFlowerSuccess() {
		super.onFlowerSuccess();
		AnimPopupEx.top(mTopImageView, 0L).start();
	}

	@Override
	protected View getMemberView(int position, MemberInfo member, View convertView, ViewGroup parent) {
		QMemberViewHolder vh = null;
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.avatar_item_lesson_smallq, null);
			vh = new QMemberViewHolder();
			vh.indexText = (TextView) convertView.findViewById(R.id.text1);
			vh.imageView = (ImageView) convertView.findViewById(R.id.icon);
			vh.nickText = (TextView) convertView.findViewById(R.id.text2);
			vh.headView = (ImageView) convertView.findViewById(R.id.head);
			vh.statusIcon = (ImageView) convertView.findViewById(R.id.body);
			vh.dimView = convertView.findViewById(R.id.avatar);
			vh.badgeView = convertView.findViewById(R.id.red_dot);
			vh.button = (Button) convertView.findViewById(R.id.button);
			convertView.setTag(vh);
		} else {
			vh = (QMemberViewHolder) convertView.getTag();
		}

		ClassUser info = mUserMap.get(member.userId);
		bindMemberTextView(vh, position, member, info);
		

		// The icon tag is cleared first and set again only when a face URL exists, so a recycled
		// row never carries the previous member's URL.
		vh.imageView.setTag(null);
		// A member with no user info, or with gender other than 1, gets the offline images.
		if (info == null || info.getGender() != 1) {
			vh.imageView.setImageResource(R.drawable.ic_lesson_smallq_avatar_default_boy);
			vh.headView.setImageResource(R.drawable.ic_lesson_smallq_avatar_hair_boy);
			// Status 5 picks the hand-up body; any other status picks the normal body.
			if (member.status == 5) {
				vh.statusIcon.setImageResource(R.drawable.ic_lesson_smallq_avatar_body_boy_handup);
			} else {
				vh.statusIcon.setImageResource(R.drawable.ic_lesson_smallq_avatar_body_boy_normal);
			}

		} else {
			vh.imageView.setImageResource(R.drawable.ic_lesson_smallq_avatar_default_girl);
			vh.headView.setImageResource(R.drawable.ic_lesson_smallq_avatar_hair_girl);
			if (member.status == 5) {
				vh.statusIcon.setImageResource(R.drawable.ic_lesson_smallq_avatar_body_girl_handup);
			} else {
				vh.statusIcon.setImageResource(R.drawable.ic_lesson_smallq_avatar_body_girl_normal);
			}
		}

		// Status 0, which onRemove sets, makes the avatar view fully transparent; any other status
		// makes it opaque.
		if (member.status == 0) {
			vh.dimView.setAlpha(0f);
		} else {
			vh.dimView.setAlpha(1f);
		}

		// The red dot shows only for status 6.
		if (member.status == 6) {
			vh.badgeView.setVisibility(View.VISIBLE);
		} else {
			vh.badgeView.setVisibility(View.GONE);
		}

		if (info != null && !TextUtils.isEmpty(info.getFace())) {
			// 下载头像
			vh.imageView.setTag(info.getFace());
			// The face image is loaded over the default avatar drawn above.
			mImageLoader.display(info.getFace(), vh.imageView, 5, false);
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

	/**
	 * Adapter callbacks only set status values: removal sets 0, and both a new and a duplicate add
	 * set 7, which shows the hand-up icon.
	 */
	public class QMemberAdatper extends MemberAdapter {

		protected QMemberAdatper() {
			super();
		}

		@Override
		protected boolean onRemove(MemberInfo member) {
			member.status = 0;
			return true;
		}

		@Override
		protected boolean onAdd(MemberInfo member) {
			member.status = 7;
			return true;
		}

		@Override
		protected boolean onAddDup(MemberInfo member) {
			member.status = 7;
			return true;
		}

		@Override
		protected void sortMembers(List<MemberInfo> mems) {
			// members keep their order
		}

		@Override
		protected boolean needRequestInfo(MemberInfo member) {
			return false;
		}
	}
}
