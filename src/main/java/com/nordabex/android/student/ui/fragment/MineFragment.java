package com.nordabex.android.student.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nordabex.android.core.data.parser.UserProfileParser;
import com.nordabex.android.core.prefs.Reminder;
import com.nordabex.android.core.lesson.ErrorInfo;
import com.nordabex.android.core.ui.fragment.TabFragment;
import com.nordabex.android.download.ImageLoader;
import com.nordabex.android.download.TaskRunner;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.MallDialog;
import com.nordabex.android.student.ui.dialog.SettingDialog;
import com.nordabex.android.student.ui.view.PopupBirthDay;
import com.nordabex.android.student.ui.view.TabHeadView;

import java.util.List;

/**
 * Tab host for the "mine" pages. Index i of the nav arrays matches the i-th tab added in addTabs.
 */
@SuppressLint({ "InflateParams", "HandlerLeak" })
public class MineFragment extends TabFragment {

	// Registered here and unregistered in onDestroy, so the receiver lives as long as the
	// fragment, not just its view.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActivity().registerReceiver(msgReadReceiver,new IntentFilter("com.nordabex.android.MSG_READ_STATUS"));
	}

	private int currentTab = 0;
	// Index 0 is a placeholder. Tab 0 has no nav text, so selectTab never reads this entry.
	private int[] navIcons = new int[] {
			0, R.drawable.mine_nav_course, R.drawable.mine_nav_course_progress,
			R.drawable.mine_nav_course, R.drawable.mine_nav_order,
			R.drawable.mine_nav_msg };
	private int[] navIconsSelected = new int[] {
			0, R.drawable.mine_nav_course_click,
			R.drawable.mine_nav_course_progress_click,
			R.drawable.mine_nav_course_click, R.drawable.mine_nav_order_click,
			R.drawable.mine_nav_msg_click };
	private TextView[] navTxts;
	private View[] navItems, rightViews, leftViews;
	private ImageView avatarImg;
	private ImageLoader imageLoader;
	private ImageView birthdayHat;
	private ImageView giftBox;
	private View redDot;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		imageLoader = new ImageLoader(getActivity());
		
		View v = super.onCreateView(inflater, container, savedInstanceState);

		// There are five tabs and the limit is 4, so every other page stays alive and keeps its
		// state while switching.
		pager.setOffscreenPageLimit(4);
		
		birthdayHat = (ImageView) v.findViewById(R.id.birthday_hat_gif);
		giftBox = (ImageView) v.findViewById(R.id.gift_box_img);
		redDot=v.findViewById(R.id.red_dot);
		
		TabHeadView headView = (TabHeadView) v.findViewById(R.id.head_view);
		headView.initView(v, R.drawable.wd_icon_set, R.string.tab_mine);
		headView.getLeftImg().setOnClickListener(this);
		
		ImageView rightImg = (ImageView) v.findViewById(R.id.right_img);
		rightImg.setVisibility(View.VISIBLE);
		rightImg.setOnClickListener(this);
		
		avatarImg = (ImageView) v.findViewById(R.id.avater_img);
		// The layout's default avatar must be a BitmapDrawable, or this cast fails.
		BitmapDrawable drawable = (BitmapDrawable) avatarImg.getDrawable();
		Bitmap bitmap = imageLoader.toCircleBitmap(drawable.getBitmap());
		avatarImg.setImageBitmap(bitmap);
		
		praiseNumTxt = (TextView) v.findViewById(R.id.praise_num_txt);

		// Only indices 0 to 4 are filled. navTxts[0] stays null, which matches the pos != 0 checks
		// in selectTab.
		rightViews = new View[7];
		leftViews = new View[7];
		navItems = new View[7];
		navTxts = new TextView[7];
		navItems[0] = v.findViewById(R.id.nav_account_ll);
		navItems[1] = v.findViewById(R.id.nav_course_rl);
		navItems[2] = v.findViewById(R.id.nav_course_progress_rl);
		navItems[3] = v.findViewById(R.id.nav_order_rl);
		navItems[4] = v.findViewById(R.id.nav_msg_rl);
		leftViews[0] = v.findViewById(R.id.nav_account_left_view);
		leftViews[1] = v.findViewById(R.id.nav_course_left_view);
		leftViews[2] = v.findViewById(R.id.nav_course_progress_left_view);
		leftViews[3] = v.findViewById(R.id.nav_order_left_view);
		leftViews[4] = v.findViewById(R.id.nav_msg_left_view);
		rightViews[0] = v.findViewById(R.id.nav_account_right_view);
		rightViews[1] = v.findViewById(R.id.nav_course_right_view);
		rightViews[2] = v.findViewById(R.id.nav_course_progress_right_view);
		rightViews[3] = v.findViewById(R.id.nav_order_right_view);
		rightViews[4] = v.findViewById(R.id.nav_msg_right_view);
		navTxts[1] = (TextView) v.findViewById(R.id.nav_course_txt);
		navTxts[2] = (TextView) v.findViewById(R.id.nav_course_progress_txt);
		navTxts[3] = (TextView) v.findViewById(R.id.nav_order_txt);
		navTxts[4] = (TextView) v.findViewById(R.id.nav_msg_txt);
		navItems[0].setOnClickListener(this);
		navItems[1].setOnClickListener(this);
		navItems[2].setOnClickListener(this);
		navItems[3].setOnClickListener(this);
		navItems[4].setOnClickListener(this);
		
		return v;
	}

	@Override
	protected void addTabs(List<TabItem> items) {
		items.add(new TabItem(AccountFragment.class));
		items.add(new TabItem(MineCourseListFragment.class));
		items.add(new TabItem(LessonProgressFragment.class));
		items.add(new TabItem(OrderFragment.class));
		items.add(new TabItem(MessageFragment.class));
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_mine_container, null);
	}

	// Each nav id maps to the tab index that addTabs gives its page.
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_img:
			SettingDialog dialog=new SettingDialog(getActivity());
			dialog.show();
			break;
		case R.id.nav_account_ll:
			selectTab(0);
			break;
		case R.id.nav_course_rl:
			selectTab(1);
			break;
		case R.id.nav_course_progress_rl:
			selectTab(2);
			break;
		case R.id.nav_order_rl:
			selectTab(3);
			break;
		case R.id.nav_msg_rl:
			selectTab(4);
			break;
		case R.id.right_img:
			MallDialog mallDialog=new MallDialog(getActivity());
			mallDialog.show();
			break;
		// Reachable only after the handler has attached this listener.
		case R.id.gift_box_img:
			PopupBirthDay popupView = (PopupBirthDay) LayoutInflater.from(
					getActivity()).inflate(R.layout.popup_birthday, null);
			PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			popupView.setPopupWindow(popupWindow);
			popupView.setOnGetPraiseListener(new PopupBirthDay.OnGetPraiseListener() {
				@Override
				public void onPraise() {
					// Hides the gift box once praise is collected. Only a later refresh with
					// attempts of 1 shows it again.
					giftBox.setVisibility(View.GONE);
				}
			});
			popupWindow.showAtLocation(giftBox, Gravity.BOTTOM, 0, 0);
			break;
		}
	}

	// Refreshes the red dot from Reminder on each selection; msgReadReceiver keeps it current
	// between selections.
	@Override
	public void onSelected() {
		refreshTab();
		if (new Reminder().isMineMessage()) {
			redDot.setVisibility(View.VISIBLE);
		} else {
			redDot.setVisibility(View.GONE);
		}
		
		getActivity();
		TaskRunner.execute3(studentInfoTask);
	}

	// Does nothing when pos is already current. Otherwise it restores the old tab's plain look
	// before highlighting the new one. pos must be 0 to 4.
	private void selectTab(int pos) {
		if (currentTab != pos) {
			navItems[currentTab].setBackgroundColor(getResources().getColor(
					R.color.white));
			rightViews[currentTab].setVisibility(View.VISIBLE);
			leftViews[currentTab].setVisibility(View.INVISIBLE);
			// Tab 0 has no text view, so the text colour and icon steps are skipped for it.
			if (currentTab != 0) {
				navTxts[currentTab].setTextColor(getResources().getColor(
						R.color.text_color_blue));
				navTxts[currentTab].setCompoundDrawablesWithIntrinsicBounds(
						navIcons[currentTab], 0, 0, 0);
			}
			navItems[pos].setBackgroundColor(getResources().getColor(
					R.color.bg_gray_f5));
			leftViews[pos].setVisibility(View.VISIBLE);
			rightViews[pos].setVisibility(View.INVISIBLE);
			if (pos != 0) {
				navTxts[pos].setTextColor(getResources().getColor(
						R.color.text_color_gray));
				navTxts[pos].setCompoundDrawablesWithIntrinsicBounds(
						navIconsSelected[pos], 0, 0, 0);
			}
			currentTab = pos;
			setPage(pos);
		}
	}

	public void setAvatar(Bitmap bitmap) {
		avatarImg.setImageBitmap(imageLoader.toCircleBitmap(bitmap));
	}

	private TextView praiseNumTxt;

	ErrorInfo studentInfo;

	// Bound to the looper of the constructing thread. MineInfoTask sets studentInfo before
	// posting.
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			imageLoader.displayCircleImage(studentInfo.getDetail(),
					avatarImg);
			praiseNumTxt.setText(" " + studentInfo.getTimestamp());
			// An attempts value of exactly 1 shows the gift box and enables its click. Other
			// values leave the box as it is.
			if (studentInfo.getAttempts()==1) {
				giftBox.setVisibility(View.VISIBLE);
				giftBox.setOnClickListener(MineFragment.this);
			}
			// The hat shows only when getMaxAttempts() is exactly 1, and is hidden otherwise.
			if (studentInfo.getMaxAttempts() == 1) {
				birthdayHat.setVisibility(View.VISIBLE);
			} else {
				birthdayHat.setVisibility(View.INVISIBLE);
			}
		};
	};

	private TaskRunner.TaskCallback studentInfoTask = new MineInfoTask(this,
			new UserProfileParser());

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(msgReadReceiver);
	}
	
	// Registered in onCreate, so a broadcast can arrive before redDot exists. Any exception here
	// is ignored.
	private BroadcastReceiver msgReadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				if ("com.nordabex.android.MSG_READ_STATUS".equals(intent.getAction())) {
					if (new Reminder().isMineMessage()) {
						redDot.setVisibility(View.VISIBLE);
					}
					else{
						redDot.setVisibility(View.GONE);
					}
				}
			} catch (Exception e) {
			}
		}
	};
}
