/*
 * Small-class lesson screen built on the multi-chat activity. A bottom toolbar holds a tab
 * container that slides down and up through toggleTab. Each member row gets an action button: a
 * student's own row shows their hand-up status, and the teacher's row offers flowers. Voice grants
 * switch the board between interactive and locked touch modes. The first tap on hand-up shows a
 * one-time tip popup that is remembered in a preference. Tab toggling works only after onImReady
 * has measured the toolbar height.
 */
package com.nordabex.android.core.ui;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewPropertyAnimator;

import app.lesson.model.ClassUser;
import com.nordabex.android.student.R;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.CoreApplication;
import com.nordabex.android.core.manager.BadgeHelper;
import com.nordabex.android.core.model.LessonStatus;
import com.nordabex.android.core.model.PrefModel;
import com.nordabex.android.core.ui.popup.LessonSmallTipPopup;
import com.nordabex.android.core.ui.widget.MaskView;
import com.nordabex.android.core.ui.widget.PopupBase;
import com.nordabex.android.util.NoOpListener;

import java.util.List;
import app.draw.PageScrollView;

public class LessonSmallActivity extends LessonMultiChatCommonActivity {
	private MaskView mMaskView;
	private View mTabContainer;
	private View mLeftContainer;
	private int mLessonSmallHeight;
	/**
	 * This flag blocks a new slide while one is still running. It is cleared at toggleTab and set
	 * back by the animation listeners when an animation ends.
	 */
	private boolean mToogleEnabled = true;
	/**
	 * This starts true even though the container starts INVISIBLE. The first toggle in onImReady
	 * therefore slides the container down and flips this to false.
	 */
	private boolean mTabShowing = true;
	private View mLessonSmallView;
	private BadgeHelper mHandupBadgeHelper;
	
	@Override
	protected void onSetupViews() {
		super.onSetupViews();
		mBoardView.setNewPageEnabled(false);
		View toolbarSmall = findViewById(R.id.toolbar_small);
		// The small toolbar is shown only when the app is not running in parent mode.
		if (!CoreApplication.getInstance().isParent()){
			toolbarSmall.setVisibility(View.VISIBLE);
		}
		mTabContainer = toolbarSmall.findViewById(R.id.tab_container);
		mLeftContainer = toolbarSmall.findViewById(R.id.left_container);
		mMaskView = (MaskView) toolbarSmall.findViewById(R.id.mask_view);
		mMaskView.setTouchListener(new MaskView.TouchCallback() {
			
			@Override
			public void onTouch() {
				toggleTab();
			}
		});
		
		toolbarSmall.findViewById(R.id.btn_small_flower).setOnClickListener(this);
		toolbarSmall.findViewById(R.id.btn_small_toggle).setOnClickListener(this);
		toolbarSmall.findViewById(R.id.title_member).setOnClickListener(this);
		// The toggle stays disabled until onImReady knows the toolbar height, because toggling
		// earlier would slide the tab by 0.
		toolbarSmall.findViewById(R.id.btn_small_toggle).setEnabled(false);
		toolbarSmall.findViewById(R.id.close_tab).setOnClickListener(this);
		
		mLessonSmallView = toolbarSmall;

		mTabContainer.setVisibility(View.INVISIBLE);
		
		View flowerLayout = findViewById(R.id.btn_small_flower);
		LessonStatus status = initFlower();
		// Teachers get neither the flower nor the hand-up controls. Students get a badge showing
		// their remaining flowers.
		if (mTeacher) {
			flowerLayout.setVisibility(View.GONE);
			toolbarSmall.findViewById(R.id.btn_small_handup_container).setVisibility(View.GONE);
		} else {
			mFlowerBadgeHelper = new BadgeHelper(this, flowerLayout);
			mFlowerBadgeHelper.update(status.getFlowerRemain());
		}
		
		findViewById(R.id.btn_small_toggle);
	}
	
	@Override
	protected void onAddingContainer(List<View> containers) {
		// The member container goes into the list before the superclass adds its own containers.
		containers.add(mMemberContainer);
		super.onAddingContainer(containers);
	};
	
	@Override
	protected void onImReady(String channelId) {
		super.onImReady(channelId);
		// The height is read here, after the views are laid out, and each later toggle slides the
		// tab by this amount.
		mLessonSmallHeight = mLessonSmallView.getHeight();
		toggleTab();
		findViewById(R.id.btn_small_toggle).setEnabled(true);
		
		if (AppConstants.DEBUG){
		}
	}
	
	/**
	 * The tag carries the MemberInfo set in bindMemberTextView. Rows tagged null do nothing. The
	 * button is disabled before acting so a second tap cannot repeat the action.
	 */
	private View.OnClickListener mMemberButtonOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			MemberInfo info = (MemberInfo) view.getTag();
			if (info != null){
				if (isSelf(info.userId)){
					view.setEnabled(false);
					switchToNextStatus(info.status);
				}else if (isTeacher(info.userId)){
					view.setEnabled(false);
					doFlower();
				}
			}
		}
	};
	
	@Override
	protected void bindMemberTextView(final MemberViewHolder holder, int position, MemberInfo info, ClassUser item) {
		super.bindMemberTextView(holder, position, info, item);
		
		// A student's own row advances their status, the teacher's row sends a flower when
		// enableFlower allows it, and any other row hides its button and clears its tag and
		// listener.
		if (isSelf(info.userId) && !mTeacher){
			holder.button.setVisibility(View.VISIBLE);
			holder.button.setTag(info);
			holder.button.setOnClickListener(mMemberButtonOnClickListener);
			holder.button.setText(getButtonStatusText(info.status));
			holder.button.setEnabled(true);
		}else if (enableFlower() && isTeacher(info.userId)){
			holder.button.setVisibility(View.VISIBLE);
			holder.button.setTag(info);
			holder.button.setOnClickListener(mMemberButtonOnClickListener);
			LessonStatus status = getLessonStatus();
			holder.button.setText(getString(R.string.exam_button_flower, status.getFlowerRemain()));
			holder.button.setEnabled(true);
		}else{
			holder.button.setVisibility(View.INVISIBLE);
			holder.button.setTag(null);
			holder.button.setOnClickListener(null);
			holder.button.setEnabled(false);
		}
		
		// The color and background are applied in all three cases.
		holder.button.setTextColor(getResources().getColor(getMemberButtonTextColorId()));
		holder.button.setBackgroundResource(getMemberButtonBackgroundId());

		bindBlinkImageView(holder, position, info, item);
	}

	protected boolean enableFlower(){
		return true;
	}

	@Override
	protected boolean onShowDeviceInfo() {
		return true;
	}

	@Override
	protected void onGrantVoice() {
		super.onGrantVoice();
		// A grant follows enableInteraction, which subclasses can override, while a revoke always
		// disables interaction.
		toggleInteraction(enableInteraction());
	}
	
	@Override
	protected void onRevokeVoice() {
		super.onRevokeVoice();
		toggleInteraction(false);
	}

	protected boolean enableInteraction() {
		return true;
	}
	
	@Override
	protected void toggleInteraction(boolean enable) {
		super.toggleInteraction(enable);
		mBoardToolbar.setToolVisible(enable);
		// Enabled with PPT gives NO_SCROLL, and enabled without PPT gives FREE. Disabled with PPT
		// gives LOCKED, and disabled without PPT gives NO_DISPATCH.
		mBoardView.setTouchMode(enable ? (mUsePpt ? PageScrollView.TOUCH_MODE_NO_SCROLL : PageScrollView.TOUCH_MODE_FREE) : (mUsePpt ? PageScrollView.TOUCH_MODE_LOCKED : PageScrollView.TOUCH_MODE_NO_DISPATCH));
	}

	@Override
	public void onClick(View view) {
		int vid = view.getId();
		// On the first hand-up tap the tip popup appears beside the view, offset by its width and
		// half its height upward. That tap returns before super.onClick, so the hand-up itself
		// does not happen. hideTip is then saved so later taps go straight through.
		if (vid == R.id.btn_small_handup_container
		|| vid == R.id.btn_small_handup){
			TipPreference pref = new TipPreference();
			if (!pref.hideTip){
				PopupBase popup = new LessonSmallTipPopup(this);
				popup.setAnchorView(view);
				popup.setX(view.getWidth());
				popup.setY(-view.getHeight()/2);
				popup.setOffsetMode(8);
				popup.show();
				pref.hideTip = true;
				pref.save();
				return;
			}
		}
		super.onClick(view);
		if (vid == R.id.btn_small_flower) {
			doFlower();
		}
		else if (vid == R.id.btn_small_toggle) {
			toggleTab();
		}else if (vid == R.id.title_member) {
			switchTab(R.id.container_member);
		}else if (vid == R.id.close_tab) {
			toggleTab();
		}
	}
	
	/**
	 * translationYBy is relative, so hiding moves the container down by mLessonSmallHeight and
	 * showing moves it back up by the same amount, over 300 ms.
	 */
	private void toggleTab(){
		if (mToogleEnabled){
			mToogleEnabled = false;
			if (mTabShowing){
				ViewPropertyAnimator.animate(mTabContainer).setDuration(300L)
						.translationYBy(mLessonSmallHeight).setListener(mHideAnimatorListener);
			}else{
				ViewPropertyAnimator.animate(mTabContainer).setDuration(300L)
					.translationYBy(-mLessonSmallHeight).setListener(mShowAnimatorListener);
			}
			mTabShowing = !mTabShowing;
		}
	}
	
	private Animator.AnimatorListener mHideAnimatorListener = new NoOpListener(){
		@Override
		public void onAnimationEnd(Animator interpolator) {
			mToogleEnabled = true;
		}
	};
	/**
	 * The container is made visible at the start of the show animation because it begins
	 * INVISIBLE.
	 */
	private Animator.AnimatorListener mShowAnimatorListener = new NoOpListener(){
		@Override
		public void onAnimationStart(Animator interpolator) {
			mTabContainer.setVisibility(View.VISIBLE);
		}
		@Override
		public void onAnimationEnd(Animator interpolator) {
			mToogleEnabled = true;
		}
	};
	
	@Override
	protected void updateMemberCount(int count) {
		mMemberTitleTextView.setText(getString(R.string.online_member_title, count));
	}
	
	@Override
	protected void updateHandupCount(int count) {
		super.updateHandupCount(count);
	}

	
	@Override
	protected String getVoiceStateReportRoom() {
		// Voice state reports go to the discussion room.
		return mRemoteDiscuss;
	}

	@Override
	protected boolean enableVoiceState() {
		return true;
	}

	/**
	 * Both the member list and the invoice member list are updated so each shows the new voice
	 * state.
	 */
	@Override
	protected void onUserVoiceStateChanged(String userId, int state) {
		mMemberAdapter.onUserVoiceStateChanged(userId, state);
		mInvoiceMemberAdatper.onUserVoiceStateChanged(userId, state);
	}
	
	@Override
	protected int getAvatarItemLayoutId() {
		return R.layout.avatar_item_mini;
	}
	
	@Override
	protected int getMemberItemLayoutId() {
		return R.layout.avatar_item_horizontal_small;
	}

	protected int getMemberButtonTextColorId() {
		return R.color.text_color_orange;
	}

	protected int getMemberButtonBackgroundId() {
		return R.drawable.btn_orange_stroke;
	}
	
	@Override
	protected boolean showDiscussTab() {
		return false;
	}
	
	@Override
	protected HandupButtons getHandupButtonComposite() {
		return new HandupButtons(new int[]{R.id.btn_small_handup, R.id.btn_small_handup_container, R.id.btn_small_handup_txt});
	}

	@Override
	protected int getButtonStatusFg(int status) {
        // Status 5 shows the pressed icon and status 6 the hand-off icon. Status 7 and any other
        // value show the normal hand-up icon.
        return status == 5 ?
                R.drawable.ic_lesson_small_handup_pressed :
                status == 7 ?
                        R.drawable.ic_lesson_small_handup_normal :
                        status == 6 ?
                                R.drawable.ic_lesson_small_handoff : R.drawable.ic_lesson_small_handup_normal;
	}
	

	@Override
	protected int getButtonStatusBg(int status) {
		return android.R.color.transparent;
	}

	@Override
	protected int getInitialBg() {
		return R.drawable.ic_lesson_small_bg;
	}

	@Override
	public void onBackPressed() {
		// When the tab is showing, Back hides the tab instead of leaving the screen.
		if (mTabShowing){
			toggleTab();
		}else{
			super.onBackPressed();
		}
	}
	
	/**
	 * Holds the hideTip flag under the name "pref_lesson_small". onClick reads it on a new
	 * instance and calls save after setting it.
	 */
	private static class TipPreference extends PrefModel<TipPreference>{
		boolean hideTip;
		public TipPreference() {
			super("pref_lesson_small");
		}
	}
}
