/*
 * Adds tabbed chat panes and a list of invoice members to the multi-user lesson screen. onCreate
 * looks up views in onSetupViews, collects the switchable tab containers in onAddingContainer,
 * then sets the hand-up and member counters to zero; subclasses can hook into both steps and into
 * the showDiscussTab and showPrivateTab switches. When the discussion connects, one ChatHelper is
 * built for each shown tab, and each ties a ConversationPresenter, a ChatCallback and a
 * ChatMessageList to that tab's container view. Member and presence events from the base class are
 * passed to InvoiceMemberAdatper, and user-info results refresh the discussion list and the
 * avatars.
 */
package com.nordabex.android.core.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nordabex.android.app.model.Contact;
import com.nordabex.android.core.manager.ConversationPresenter;
import com.nordabex.android.core.manager.KeyboardHelper;
import com.nordabex.android.core.model.ConversationMessage;
import com.nordabex.android.core.ui.widget.BasePtrAdapter;
import com.nordabex.android.core.ui.widget.HorizontalListView;
import com.nordabex.android.util.Logger;

import app.lesson.model.ClassUser;

import app.json.parser.Parser;

import app.resource.ResourceIds;

import anim.ViewTween;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class LessonMultiChatBaseActivity extends LessonMultiBaseActivity {

	protected InvoiceMemberAdatper mInvoiceMemberAdatper;

	private View mTabIndicator;

	protected View mDiscussContainer;

	private View mPrivateContainer;

	protected View mMemberContainer;

	protected TextView mMemberTitleTextView;

	/**
	 * Tab containers in the order they were added; a container's index here is also the tab
	 * indicator position that switchTab uses.
	 */
	private List<View> mContainerList;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The list must exist before onAddingContainer fills it, and updateMemberCount needs
		// mMemberTitleTextView, which onSetupViews assigns, so these steps cannot be reordered.
		mContainerList = new ArrayList<View>();

		onSetupViews();

		onAddingContainer(mContainerList);

		updateHandupCount(0);

		updateMemberCount(0);
	}

	protected void onSetupViews()
	{
		// When showDiscussTab is false, mDiscussContainer stays null and no discuss listener is
		// set, so later code must check showDiscussTab before using it.
		if (showDiscussTab()) {
			mDiscussContainer = findViewById(ResourceIds.Id.container_discuss);
			EditText editText = (EditText) mDiscussContainer.findViewById(ResourceIds.Id.input);
			limitEditText(editText);
		}
		mPrivateContainer = findViewById(ResourceIds.Id.container_private);
		mMemberContainer = findViewById(ResourceIds.Id.container_member);
		if (showDiscussTab()) {
			findViewById(ResourceIds.Id.title_discuss).setOnClickListener(this);
		}
		findViewById(ResourceIds.Id.title_private).setOnClickListener(this);

		mTabIndicator = findViewById(ResourceIds.Id.tab_indicator);

		mMemberTitleTextView = (TextView) findViewById(ResourceIds.Id.title_member);
		// The member list goes to the base class, while the horizontal invoice list gets its own
		// adapter below.
		initMemberList((ListView) findViewById(ResourceIds.Id.list_member));

		HorizontalListView invoiceListView = (HorizontalListView) findViewById(ResourceIds.Id.list_invoice);
		mInvoiceMemberAdatper = new InvoiceMemberAdatper();
		invoiceListView.setAdapter(mInvoiceMemberAdatper);
	}

	protected void onAddingContainer(List<View> containerList)
	{
		// Order sets tab indices: discuss first, then private, after anything a subclass adds
		// before calling super.
		if (showDiscussTab()) {
			containerList.add(mDiscussContainer);
		}
		if (showPrivateTab()) {
			containerList.add(mPrivateContainer);
		}
	}

	/** 是否显示讨论标签 */
	protected boolean showDiscussTab()
	{
		return true;
	}

	/** 是否显示私信标签 */
	protected boolean showPrivateTab()
	{
		return true;
	}

	private ChatHelper mDiscussChatHelper;

	private ChatHelper mPrivateChatHelper;

	@Override
	protected void onDiscussConnecting(String jid)
	{
		super.onDiscussConnecting(jid);

		// Helpers are created lazily on the first connection only; a reconnect keeps the existing
		// ones. The private pane chats with getRemoteTeacher() rather than with the discussion
		// jid.
		if (mDiscussChatHelper == null && showDiscussTab()) {
			mDiscussChatHelper = new ChatHelper(jid, mDiscussContainer);
		}
		if (mPrivateChatHelper == null && showPrivateTab()) {
			mPrivateChatHelper = new ChatHelper(getRemoteTeacher(), mPrivateContainer);
		}
	}

	/**
	 * For a received message with a sender but no receiver, the receiver is filled with the
	 * sender's nick. If that user is not known yet, user info is requested after 500 ms, and
	 * onUserRequestSuccess then refreshes the discussion list.
	 */
	private void updateContact(ConversationMessage message)
	{
		if (!message.isSent() && TextUtils.isEmpty(message.getReceiver())
				&& !TextUtils.isEmpty(message.getSender())) {
			ClassUser user = getUser(message.getSender());
			if (user != null) {
				message.setReceiver(user.getNick());
			} else {
				requestUserInfo(500L);
			}
		}
	}

	@Override
	protected void onImReady(String myId)
	{
		super.onImReady(myId);
	}

	@Override
	public void onClick(View view)
	{
		super.onClick(view);

		int id = view.getId();
		if (id == ResourceIds.Id.title_discuss) {
			switchTab(ResourceIds.Id.container_discuss);
		} else if (id == ResourceIds.Id.title_private) {
			switchTab(ResourceIds.Id.container_private);
		}
	}

	protected final void switchTab(int containerId)
	{
		for (int i = 0; i < mContainerList.size(); i++) {
			View container = mContainerList.get(i);

			// Each container other than the target is hidden.
			if (container.getId() != containerId) {
				container.setVisibility(View.GONE);
				continue;
			}
			// A target that is already showing is left alone, so tapping the current tab does not
			// animate the indicator again.
			if (container.getVisibility() != View.GONE) {
				continue;
			}
			container.setVisibility(View.VISIBLE);

			int lastIndex = 0;
			if (mTabIndicator.getTag() != null) {
				lastIndex = Integer.parseInt(mTabIndicator.getTag().toString());
			}

			// The indicator moves by one tab width per index: with a 120 px indicator and the
			// private container at index 2, it slides to 240.
			int translation = mTabIndicator.getWidth() * i;
			ViewTween.animate(mTabIndicator).duration(200L).translationX(translation);
			// Records the index of the selected tab on the indicator view.
			mTabIndicator.setTag(i);

			// If the keyboard is up, it stays up and focus moves to the new chat pane's input; for
			// any other container it is hidden.
			if (KeyboardHelper.isInputActive(this)) {
				if (containerId == ResourceIds.Id.container_discuss) {
					if (mDiscussChatHelper != null) {
						mDiscussChatHelper.refresh();
					}
				} else if (containerId == ResourceIds.Id.container_private) {
					if (mPrivateChatHelper != null) {
						mPrivateChatHelper.refresh();
					}
				} else {
					KeyboardHelper.hideKeyboard(this);
				}
			}
		}
	}

	@Override
	protected void onUserRequestSuccess()
	{
		super.onUserRequestSuccess();

		// A refresh makes ChatMessageList call updateContact again, so receivers that were empty
		// get the nicknames that have just arrived.
		if (mDiscussChatHelper != null) {
			mDiscussChatHelper.notifyDataSetChanged();
		}
		if (mInvoiceMemberAdatper != null) {
			mInvoiceMemberAdatper.notifyDataSetChanged();
		}
	}

	@Override
	protected void doContactChanged(Contact contact, boolean fromListener)
	{
		super.doContactChanged(contact, fromListener);

		if (mInvoiceMemberAdatper != null) {
			mInvoiceMemberAdatper.onContactChanged(contact, fromListener);
		}

		// The count comes from the base class's member adapter, not from the invoice list.
		updateMemberCount(mMemberAdapter.getCount());
	}

	@Override
	protected void onUserPresenceUpdated(String name, String userId, int showType)
	{
		super.onUserPresenceUpdated(name, userId, showType);

		if (mInvoiceMemberAdatper != null) {
			mInvoiceMemberAdatper.onUserPresenceUpdated(userId, showType);
		}
	}

	@Override
	protected void updateHandupCount(int count)
	{
		super.updateHandupCount(count);
	}

	protected void updateMemberCount(int count)
	{
		// Writes the count into the member tab title through a formatted string resource.
		mMemberTitleTextView.setText(getString(ResourceIds.StringIds2.open_member_title, count));
	}

	/**
	 * Subclasses can override this to pick the avatar layout used by the invoice list.
	 */
	protected int getAvatarItemLayoutId()
	{
		return ResourceIds.Layout2.avatar_item_small;
	}

	@Override
	protected void onDestroy()
	{
		// Both presenters are unregistered before the base teardown runs.
		if (mDiscussChatHelper != null) {
			mDiscussChatHelper.unregister();
		}
		if (mPrivateChatHelper != null) {
			mPrivateChatHelper.unregister();
		}

		super.onDestroy();
	}

	/**
	 * Keeps its own list of members. mIdSet holds their user ids so that the same user is never
	 * added twice, whichever of onAdd and onUpdate adds them.
	 */
	protected class InvoiceMemberAdatper extends LessonMultiBaseActivity.MemberAdapter {

		private List<LessonMultiBaseActivity.MemberInfo> mInvoiceMembers = //
		new ArrayList<LessonMultiBaseActivity.MemberInfo>();

		private Set<String> mIdSet = new HashSet<String>();

		@Override
		public View getView(int position, View view, ViewGroup parent)
		{
			LessonMultiBaseActivity.MemberViewHolder holder;
			if (view == null) {
				// The view-holder pattern: views are looked up once on inflation and reused
				// through the tag afterwards.
				view = getLayoutInflater().inflate(getAvatarItemLayoutId(), null);
				holder = new LessonMultiBaseActivity.MemberViewHolder();
				holder.indexText = (TextView) view.findViewById(ResourceIds.Id.text);
				holder.imageView = (ImageView) view.findViewById(ResourceIds.Id.icon);
				holder.headView = (ImageView) view.findViewById(ResourceIds.Id.head);
				view.setTag(holder);
			} else {
				holder = (LessonMultiBaseActivity.MemberViewHolder) view.getTag();
			}

			LessonMultiBaseActivity.MemberInfo member = getMembers().get(position);
			holder.indexText.setText(member.nick);
			// Puts back the default round head and clears the tag before any load, so a recycled
			// row does not keep the previous user's face.
			holder.imageView.setImageResource(ResourceIds.Drawable2.ic_head_round);
			holder.imageView.setTag(null);

			if (holder.headView != null) {
				// The head marker shows for a teacher, and for the current user when that user is
				// the teacher (mTeacher).
				holder.headView.setVisibility((isTeacher(member.userId) || //
						(mTeacher && isSelf(member.userId))) ? View.VISIBLE : View.INVISIBLE);
			}

			ClassUser user = getUser(member.userId);
			// If the user is known, their nickname replaces member.nick, and the face URL is
			// stored on the image view before it is loaded.
			if (user != null) {
				Logger.debug("open invoice: " + member.userId + " " + user.getNick() + " " + user.getFace());
				holder.indexText.setText(user.getNick());
				if (!TextUtils.isEmpty(user.getFace())) {
					holder.imageView.setTag(user.getFace());
					mImageLoader.display(user.getFace(), holder.imageView);
				}
			}

			bindBlinkImageView(holder, position, member, user);

			return view;
		}

		@Override
		protected List<MemberInfo> getMembers()
		{
			return mInvoiceMembers;
		}

		@Override
		protected boolean hackMemberPresence()
		{
			return false;
		}

		@Override
		protected void sortMembers(List<MemberInfo> members)
		{
			LessonMultiChatBaseActivity.this.sortMembers(members, true);
		}

		@Override
		protected boolean onAdd(MemberInfo member)
		{
			// Only members with status 6 are accepted. The scan by userId and the mIdSet check
			// must both pass before the member is added.
			if (member.status == 6) {
				MemberInfo m = null;
				for (MemberInfo listed : getMembers()) {
					if (listed.userId.equals(member.userId)) {
						m = listed;
						break;
					}
				}
				if (m == null && mIdSet.add(member.userId)) {
					return mInvoiceMembers.add(member);
				}
			}
			return false;
		}

		@Override
		protected boolean onRemove(MemberInfo member)
		{
			// The id is dropped from the set, while removal from the list depends on MemberInfo
			// equality.
			mIdSet.remove(member.userId);
			return mInvoiceMembers.remove(member);
		}

		@Override
		protected boolean onUpdate(MemberInfo member, int status, boolean fromListener)
		{
			// Only listener-driven updates change this list. Status 6 adds a member whose id is
			// new; status 7 finds the listed entry by userId and removes that entry, not the
			// passed instance. Any other case returns false.
			if (fromListener) {
				if (status == 6) {
					if (mIdSet.add(member.userId)) {
						return mInvoiceMembers.add(member);
					}
				} else if (status == 7) {
					MemberInfo m = null;
					for (MemberInfo listed : getMembers()) {
						if (listed.userId.equals(member.userId)) {
							m = listed;
							break;
						}
					}
					if (m != null) {
						mIdSet.remove(m.userId);
						return mInvoiceMembers.remove(m);
					}
				}
			}
			return false;
		}
	}

	/**
	 * Links a ConversationPresenter to one tab's container and message list. setList must be
	 * called before getLastMessage or onMessageReceived, and ChatHelper does this right after it
	 * builds the list.
	 */
	private class ChatCallback extends ConversationPresenter.ConversationCallback {

		private BasePtrAdapter<ConversationMessage> messageList;

		private View container;

		public ChatCallback(View container)
		{
			this.container = container;
		}

		public void setList(BasePtrAdapter<ConversationMessage> messageList)
		{
			this.messageList = messageList;
		}

		@Override
		public ConversationMessage getLastMessage()
		{
			return messageList.getLast();
		}

		@Override
		public View findViewById(int id)
		{
			return container.findViewById(id);
		}

		@Override
		public void onMessageReceived(ConversationMessage message)
		{
			messageList.add(message);
		}

		@Override
		public void notifyNewChat(String contact)
		{
		}

		@Override
		public void sendMessage(String message, String recipient)
		{
			// Outgoing text goes through the activity's doSendText.
			doSendText(message, recipient);
		}
	}

	private class ChatHelper {

		private BasePtrAdapter<ConversationMessage> listView;

		private ConversationPresenter adapter;

		private ChatCallback callback;

		/**
		 * The callback is built first because the presenter takes it as an argument. The presenter
		 * shows nicknames and is created, then registered. After that the message list is bound to
		 * the container and handed to the callback.
		 */
		public ChatHelper(String contact, View container)
		{
			if (adapter == null) {
				if (callback == null) {
					callback = new ChatCallback(container);
				}
				adapter = new ConversationPresenter(LessonMultiChatBaseActivity.this, contact, null, //
						getDrawServer(), true, -1, callback);
				adapter.setShowNickname(true);
				adapter.onCreate();
				adapter.register();
			}
			if (listView == null) {
				listView = new ChatMessageList(container, adapter);
				callback.setList(listView);
			}
		}

		public void notifyDataSetChanged()
		{
			listView.notifyDataSetChanged();
		}

		public void unregister()
		{
			if (adapter != null) {
				adapter.unregister();
			}
		}

		public void refresh()
		{
			// Moves focus into this pane's input field; switchTab calls it while the keyboard is
			// up.
			if (adapter != null) {
				adapter.focusInput();
			}
		}
	}

	private class ChatMessageList extends BasePtrAdapter<ConversationMessage> {

		private ConversationPresenter delegate;

		public ChatMessageList(View view, ConversationPresenter adapter)
		{
			// Wraps the container's list view and passes parsing and row rendering to the
			// presenter.
			super(view.findViewById(ResourceIds.Id.list), false);
			this.delegate = adapter;
			init();
		}

		@Override
		public Parser<ConversationMessage> createModelProvider()
		{
			return delegate.createModelProvider();
		}

		@Override
		public View getView(int i, ConversationMessage message, View view, ViewGroup viewGroup)
		{
			// The receiver is filled before the presenter renders the row.
			updateContact(message);
			return delegate.getView(i, message, view, viewGroup);
		}

		@Override
		public void onDataLoaded(List<ConversationMessage> list, List<ConversationMessage> loadedList)
		{
			// The base list handling runs only while the presenter's send is disabled; date
			// linking and scrolling to the newest message happen on every load.
			if (!delegate.isSendEnabled()) {
				super.onDataLoaded(list, loadedList);
			}
			delegate.linkDates(list, loadedList);
			scrollToBottom();
		}
	}

	protected final void limitEditText(EditText editText)
	{
		try {
			// Caps input at 64 characters and turns off long-click and text selection; any
			// exception from these calls is caught and ignored.
			editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(64) });
			editText.setLongClickable(false);
			editText.setTextIsSelectable(false);
		} catch (Exception e) {
		}
	}

}
