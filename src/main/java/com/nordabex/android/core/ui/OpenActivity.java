/*
 * Runs an open-class lesson screen with hand-up, discussion and member panels beside the lesson
 * view. Joining a room creates one call manager and one member loader, and onConnected enables the
 * controls. Contact and presence callbacks feed both adapters and the counters. The user's own
 * presence state sets the hand-up button's label and decides what its next click requests. Two
 * handlers queue delayed layout and data-fetch work, and onDestroy clears their pending messages.
 */
package com.nordabex.android.core.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nordabex.android.app.model.Contact;
import com.nordabex.android.core.R;
import com.nordabex.android.core.manager.CallManager;
import com.nordabex.android.core.manager.RoomEventListener;
import com.nordabex.android.core.model.ChatMessage;
import com.nordabex.android.core.model.entity.UserInfo;
import com.nordabex.android.core.net.api.ApiRequest;
import com.nordabex.android.core.ui.widget.HorizontalListView;
import com.nordabex.android.core.ui.widget.ListLoader;
import com.nordabex.android.util.ClassroomHelper;
import com.nordabex.android.util.DebugLog;
import com.nordabex.android.util.RequestCallback;

import java.util.HashMap;
import java.util.Map;

public class OpenActivity extends LessonActivity {

	Button zoomButton;

	ClassroomHelper mHelper;

	Map userInfoMap;
	MemberAdapter memberAdapter;
	InvoiceAdapter invoiceAdapter;
	private HandupButtonGroup handupButtons;

	private View titleIndicator;
	View handupButton;
	private View handupContainer;
	private View discussContainer;
	private TextView handupCountText;

	private View tabContainer;
	private View memberContainer;
	private TextView memberCountText;

	int rightWidth;
	View rightContainer;
	private TextView memberTitle;
	private TextView handupTitle;

	ListLoader memberList;

	CallManager callManager;

	private int userState;

	boolean expanded = false;

	private boolean isPortrait = false;

	/**
	 * Gives code outside the activity a way to set both hand-up labels, which updateHandupCount
	 * keeps private.
	 */
	static void setHandupCount(OpenActivity activity, int count) {
		activity.updateHandupCount(count);
	}

	// 消息缺少发送者名称时从成员信息补全，找不到时重新获取成员数据
	static void fillSenderName(OpenActivity activity, ChatMessage message) {
		// Only a message from someone else, with no name but with a uid, is filled in; a uid
		// missing from the map triggers a debounced refetch instead.
		if (!message.isSelf() && TextUtils.isEmpty(message.getName())
				&& !TextUtils.isEmpty(message.getUid())) {
			UserInfo info = (UserInfo) activity.userInfoMap.get(message.getUid());
			if (info != null) {
				message.setName(info.getName());
			} else {
				activity.delayFetch(500);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate; toggleZoom, release and onBackPressed all branch on this
		// value.
		isPortrait = getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

		super.onCreate(savedInstanceState);
		mHelper = new ClassroomHelper(this);

		// Keyed by uid; fillSenderName casts its values to UserInfo.
		userInfoMap = new HashMap();

		rightContainer = findViewById(R.id.right_container);
		tabContainer = findViewById(R.id.container_tab);
		handupContainer = findViewById(R.id.container_handup);
		discussContainer = findViewById(R.id.container_discuss);
		memberContainer = findViewById(R.id.container_member);

		View discussTitle = findViewById(R.id.title_discuss);
		discussTitle.setOnClickListener(this);

		titleIndicator = findViewById(R.id.title_indicator);

		handupButtons = new HandupButtonGroup(this, R.id.btn_handup,
				R.id.btn_open_handup);

		zoomButton = (Button) findViewById(R.id.btn_open_zoom);
		// Stays disabled until onConnected, so zoom cannot run before the room is live.
		zoomButton.setEnabled(false);
		zoomButton.setOnClickListener(this);

		handupButton = findViewById(R.id.btn_open_handup);

		handupCountText = (TextView) findViewById(R.id.txt_handup_count);
		handupTitle = (TextView) findViewById(R.id.title_handup);
		handupTitle.setOnClickListener(this);
		memberCountText = (TextView) findViewById(R.id.txt_member_count);
		memberTitle = (TextView) findViewById(R.id.title_member);

		// Shows zero in all four labels until real counts arrive.
		updateHandupCount(0);
		updateMemberCount(0);

		ListView memberListView = (ListView) findViewById(R.id.list_member);
		memberAdapter = new MemberAdapter(this, (byte) 0);
		memberListView.setAdapter(memberAdapter);

		HorizontalListView invoiceListView = (HorizontalListView) findViewById(R.id.list_invoice);
		invoiceAdapter = new InvoiceAdapter(this, (byte) 0);
		invoiceListView.setAdapter(invoiceAdapter);

		// In portrait the right panel loses its padding and the hand-up count text is hidden.
		if (isPortrait) {
			rightContainer.setPadding(0, 0, 0, 0);
			handupCountText.setVisibility(View.GONE);
		}
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_open;
	}

	@Override
	protected final boolean shouldShowTitle() {
		return true;
	}

	@Override
	protected final void joinRoom(String rid) {
		super.joinRoom(rid);
		// The null checks mean a repeated join reuses the first call manager and loader, even for
		// a different rid.
		if (callManager == null) {
			callManager = new CallManager(this, rid, null, true,
					-1, roomListener);
			callManager.setAutoJoin(true);
			callManager.connect();
			callManager.start();
		}
		if (memberList == null) {
			memberList = new MemberListLoader(this,
					findViewById(R.id.list));
		}
	}

	@Override
	protected final void onConnected(String uid) {
		super.onConnected(uid);

		// Re-enables the buttons that start disabled and that each hand-up click disables.
		for (Button button : handupButtons.buttons) {
			button.setEnabled(true);
		}
		zoomButton.setEnabled(true);

		// Adds the user's own uid with isLive false, which also schedules a fetch through
		// updateMembers.
		updateMembers(new Contact(null, uid), false);

		// The width is only read after connecting, and onClick moves the member panel by this same
		// distance in both directions.
		rightWidth = rightContainer.getWidth();
		com.b.b.a_2.a(memberContainer).a(1L).b(rightWidth);
		findViewById(R.id.txt_member_count_container).setOnClickListener(this);
		findViewById(R.id.title_member_container).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		int id = view.getId();
		if (id == R.id.title_handup) {
			switchPanel(true);
		} else if (id == R.id.title_discuss) {
			switchPanel(false);
		} else if (id == R.id.btn_handup || id == R.id.btn_open_handup) {
			// Marks every hand-up button as pending; onUserPresenceChanged sets their state again
			// when a new state arrives.
			for (Button button : handupButtons.buttons) {
				button.setEnabled(false);
				button.setText(button.getText() + "...");
			}
			// The click request depends on the current state. In state 5 the button reads
			// "cancel", so it asks for 7. In state 6 it hands off. In 7 or any other state it asks
			// for 5.
			if (userState == 5) {
				requestState(7);
			} else if (userState == 6) {
				handOff();
			} else {
				requestState(5);
			}
		}
		else if(id == R.id.txt_member_count_container){
			memberContainer.setVisibility(View.VISIBLE);
			memberAdapter.notifyDataSetChanged();
			com.b.b.a_2.a(memberContainer).a(300L).b(-rightWidth);
		}
		else if(id == R.id.title_member_container){
			tabContainer.setVisibility(View.VISIBLE);
			com.b.b.a_2.a(memberContainer).a(300L).b(rightWidth);
		}
		else if(id == R.id.btn_open_zoom){
			toggleZoom();
		}
	}

	/**
	 * In portrait the requested orientation and the right panel's visibility follow expanded, then
	 * a layout pass is queued at 10 ms and message 2 at 100 ms. Otherwise message 0 is sent at
	 * once.
	 */
	private void toggleZoom() {
		zoomButton.setEnabled(false);
		if (isPortrait) {
			if(expanded){
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				rightContainer.setVisibility(View.VISIBLE);
			}
			else{
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				rightContainer.setVisibility(View.GONE);
			}
			scheduleLayout();	
			controlHandler.sendEmptyMessageDelayed(2, 100);
		} else {
			controlHandler.obtainMessage(0, 0, 0).sendToTarget();
		}
	}

	@Override
	protected final void release() {
		// Only in portrait is the lesson controller released here, before the base release runs.
		if (isPortrait) {
			DebugLog.log();
			lessonController.release();			
		} 
		super.release();
	}

	final void scheduleLayout() {
		controlHandler.sendEmptyMessageDelayed(1, 10);
	}

	private void switchPanel(boolean isHandup) {
		// changed is worked out before the visibility changes, so the indicator only moves when
		// the panel really switches: left by its width for hand-up, right for discussion.
		boolean changed = handupContainer.getVisibility() != (isHandup ? View.VISIBLE
				: View.GONE);
		handupContainer.setVisibility(isHandup ? View.VISIBLE : View.GONE);
		discussContainer.setVisibility(isHandup ? View.GONE : View.VISIBLE);

		if (changed) {
			com.b.b.a_2
					.a(titleIndicator)
					.a(200L)
					.b(
							isHandup ? -titleIndicator.getWidth() : titleIndicator
									.getWidth());
		}
	}

	private void delayFetch(long delay) {
		// 500毫秒后获取数据
		timeoutHandler.removeMessages(0);
		timeoutHandler.sendEmptyMessageDelayed(0, 500);
	}

	@Override
	protected final void onContactChanged(Contact contact, boolean isLive) {
		super.onContactChanged(contact, isLive);
		updateMembers(contact, isLive);
		// A contact that has left is removed only after both adapters and the count are updated.
		if(!isLive){
			removeContact(contact.getId());
		}
	}

	private void updateMembers(Contact contact, boolean isLive) {
		memberAdapter.update(contact, isLive);
		invoiceAdapter.update(contact, isLive);
		// The count shown comes from the member adapter after its update, not from the invoice
		// adapter.
		updateMemberCount(memberAdapter.getCount());

		if (!isLive) {
			delayFetch(500);
		}
	}

	private void updateMemberCount(int size) {
		memberCountText.setText(getString(R.string.open_member_count, size));
		memberTitle.setText(getString(R.string.open_member_title, size));
	}

	@Override
	protected final void onUserPresenceChanged(String rid, String uid, int state) {
		super.onUserPresenceChanged(rid, uid, state);

		String log = "open onUserPresenceUpdated " + rid + " " + uid + " "
				+ state;
		DebugLog.log();

		// Only states 5, 6 and 7 for the user's own uid change userState and the buttons. Any
		// other state leaves the buttons as they were, while both adapters still get every uid's
		// state.
		if (isSelf(uid)) {
			if (state == 5) {
				userState = state;
				handupButtons.setState(R.string.open_handup_cancel,
						getResources().getColor(R.color.red),
						R.drawable.btn_blue_solid, true);
			} else if (state == 7) {
				userState = state;
				handupButtons.setState(R.string.open_handup,
						getResources().getColor(R.color.green),
						android.R.color.transparent, true);
			} else if (state == 6) {
				userState = state;
				handupButtons.setState(R.string.open_handoff,
						getResources().getColor(R.color.red),
						R.drawable.btn_blue_solid, true);
			}
		}

		memberAdapter.updatePresence(uid, state);

		invoiceAdapter.updatePresence(uid, state);
	}

	private void updateHandupCount(int size) {
		handupCountText.setText(getString(R.string.open_handup_count, size));
		handupTitle.setText(getString(R.string.open_handup_title, size));
	}

	@Override
	protected void onDestroy() {
		// Clears every message code these handlers are sent in this class, so no delayed layout or
		// fetch runs after the activity is gone.
		controlHandler.removeMessages(0);
		controlHandler.removeMessages(1);
		controlHandler.removeMessages(2);

		timeoutHandler.removeMessages(0);
		timeoutHandler.removeMessages(1);
		timeoutHandler.removeMessages(2);
		
		if (callManager != null) {
			callManager.stop();
		}

		super.onDestroy();
	}

	/**
	 * Field initializers run before onCreate, so these helpers get the activity before any views
	 * exist.
	 */
	RequestCallback dataCallback = new PresenceRequestCallback(this, new ApiRequest());

	private RoomEventListener roomListener = new RoomEventAdapter(this);

	@Override
	public void onBackPressed() {
		// In portrait with expanded set, Back toggles the zoom rather than leaving the screen.
		if (isPortrait && expanded) {
			toggleZoom();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Message codes: 0 is sent by toggleZoom outside portrait, 1 by scheduleLayout and 2 after the
	 * portrait zoom change.
	 */
	Handler controlHandler = new ControlHandler(this);

	Handler timeoutHandler = new TimeoutHandler(this);
}
