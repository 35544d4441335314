/*
 * Shows the student's messages in a swipeable list, loads them from the server and lets the user
 * open or delete each one. MessageListTask fetches the list when the view is built and again on
 * onSelected, replaces the shared messages list and refreshes the adapter, which draws its rows
 * from that same list. Tapping a row opens content chosen by getCourseId and, for an unread item,
 * sends status 1; the delete button sends status 2. MessageStatusTask then updates or removes that
 * item in messages, so the dot change and the deletion appear only once the request completes.
 */
package com.nordabex.android.student.ui.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordabex.android.core.account.LessonStarter;
import com.nordabex.android.core.http.SimpleHttpTask;
import com.nordabex.android.core.lesson.CourseInfo;
import com.nordabex.android.core.ui.dialog.WebDialog;
import com.nordabex.android.core.ui.fragment.BaseFragment;
import com.nordabex.android.core.ui.view.swipelist.SwipeListItem;
import com.nordabex.android.core.ui.view.swipelist.SwipeListView;
import com.nordabex.android.download.ImageLoader;
import com.nordabex.android.download.Logger;
import com.nordabex.android.download.TaskRunner;
import com.nordabex.android.student.R;
import com.nordabex.android.student.parser.MessageParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MessageFragment extends BaseFragment {
	private SwipeListView swipeListView;

	private MessageListTask loadTask;

	private ImageLoader imageLoader;

	/**
	 * Starts empty so getCount returns 0 until the first load finishes; MessageListTask.onDone
	 * replaces this list object rather than filling it.
	 */
	private List<CourseInfo> messages = new ArrayList<CourseInfo>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_msg, container, false);
		imageLoader = new ImageLoader(getActivity());

		swipeListView = (SwipeListView) view.findViewById(R.id.msg_list);
		loadTask = new MessageListTask();

		// the swipe stops where the item's action buttons are fully shown
		DisplayMetrics metrics = Logger.getDisplayMetrics(getActivity());
		float dimen = getResources().getDimension(R.dimen.common_margin_large);
		float imgWidth = Logger.dipToPx(getActivity(), IMG_WIDTH);
		float btnWidth = Logger.dipToPx(getActivity(), BTN_WIDTH);
		// Twice the large margin plus the image and button widths, less OFFSET, with each dip
		// constant passed through Logger.dipToPx; the list then gets screen width minus this, e.g.
		// a 1080-pixel screen and a 700-pixel offset give 380.
		float offset = 2 * dimen + imgWidth + btnWidth - Logger.dipToPx(getActivity(), OFFSET);
		swipeListView.setOffsetLeft(metrics.widthPixels - offset);
		swipeListView.setSwipeListViewListener(new SwipeListItem() {

			@Override
			public void setPosition(int position) {
				// A tap while the red dot is showing (getPrice() == 1) also sends status 1.
				// MessageStatusTask takes the item at this position when it is created, so a later
				// change to the list does not move it to another message.
				CourseInfo msg = messages.get(position);
				if (messages.get(position).getPrice() == 1) {
					TaskRunner.execute3(new MessageStatusTask(1, position));
				}

				// Course ids 1 to 5 start a lesson from the summary; 6 and 7 pass the summary to a
				// WebDialog under the contract or report title; any other id does nothing beyond
				// the status update.
				switch (msg.getCourseId()) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					LessonStarter.pushLessonInfo(getActivity(), msg.getSummary(), msg.getCourseId());
					break;

				case 6:
					WebDialog dialog = new WebDialog(getActivity(), msg.getSummary(), getString(R.string.title_order_contract));
					dialog.show();
					break;

				case 7:
					WebDialog reportDialog = new WebDialog(getActivity(), msg.getSummary(), getString(R.string.feedback_report));
					reportDialog.show();
					break;

				}
			}

		});
		
		
		swipeListView.setAdapter(adapter);
		// The adapter is set before the load starts, so the notifyDataSetChanged in onDone reaches
		// an attached list.
		TaskRunner.execute3(loadTask);

		return view;
	}

	/**
	 * Row data comes only from messages by position; getItem returns null and getItemId returns 0.
	 */
	private BaseAdapter adapter = new BaseAdapter() {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MessageViewHolder holder;
			if (convertView == null) {
				holder = new MessageViewHolder();
				convertView = getActivity().getLayoutInflater().inflate(
						R.layout.item_msg, null);

				holder.image = (ImageView) convertView
						.findViewById(R.id.msg_img);
				holder.titleText = (TextView) convertView
						.findViewById(R.id.title_txt);
				holder.contentText = (TextView) convertView
						.findViewById(R.id.content_txt);
				holder.timeText = (TextView) convertView
						.findViewById(R.id.time_txt);
				holder.remindDot = (TextView) convertView
						.findViewById(R.id.remind_dot);
				holder.deleteBtn = (TextView) convertView
						.findViewById(R.id.delete_btn);
				convertView.setTag(holder);
			} else {
				holder = (MessageViewHolder) convertView.getTag();
			}

			CourseInfo msg = messages.get(position);
			imageLoader.displayImage(msg.getSubtitle(), holder.image);
			holder.titleText.setText(msg.getTitle());
			holder.contentText.setText(msg.getCoverUrl());
			holder.timeText.setText(msg.getAuthor());
			// Price 1 marks an unread message; INVISIBLE rather than GONE keeps the dot's space,
			// so rows line up either way.
			if (msg.getPrice() == 1) {
				holder.remindDot.setVisibility(View.VISIBLE);
			} else {
				holder.remindDot.setVisibility(View.INVISIBLE);
			}
			
			// Rewritten on every bind because recycled rows change position; deleteListener reads
			// it back from this tag.
			holder.deleteBtn.setTag(position);
			holder.deleteBtn.setOnClickListener(deleteListener);
			return convertView;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public int getCount() {
			return messages.size();
		}
	};
	
	/**
	 * Status 2 is sent for the row whose position getView stored in the button's tag.
	 */
	private View.OnClickListener deleteListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			TaskRunner.execute3(new MessageStatusTask(2, (Integer) v.getTag()));
		}
	};

	final class MessageViewHolder {
		ImageView image;
		TextView titleText;
		TextView contentText;
		TextView timeText;
		TextView remindDot;
		TextView deleteBtn;
	}

	final class MessageListTask extends SimpleHttpTask {
		@Override
		protected String doHttpWork() {
			return httpGet("stu_message/get_stu_message_list");
		}

		@Override
		protected void onDone(String src) throws JSONException {
			MessageParser parser = new MessageParser();
			// Replacing the field lets the adapter and later MessageStatusTask constructors see
			// the new list.
			messages = parser.parseList(src);
			adapter.notifyDataSetChanged();
			
			// An empty result hides the list with INVISIBLE, which keeps its layout space.
			if (messages.size() == 0) {
				swipeListView.setVisibility(View.INVISIBLE);
			} else {
				swipeListView.setVisibility(View.VISIBLE);
			}
			
		}
	}
	
	// status 1 updates the message's state, any other status removes it
	final class MessageStatusTask extends SimpleHttpTask {
		private int status;
		private int position;
		private CourseInfo msg;

		public MessageStatusTask(int status, int position) {
			this.status = status;
			this.position = position;
			this.msg = messages.get(position);
		}

		@Override
		protected String doHttpWork() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("type", "" + status);
			// The server message id is taken from getLessonCount of the item.
			params.put("messageid", "" + msg.getLessonCount());
			return httpGet("stu_message/change_stu_message_status", params);
		}

		@Override
		protected void onDone(String src) throws JSONException {
			// onDone does not read src; reaching it is taken as success.
			LessonStarter.sendHeartbeat();
			if (status == 1) {
				// Price 2 hides the red dot on the next bind.
				msg.setPrice(2);
			} else {
				messages.remove(msg);
				// Closes any swiped-open row so no row stays open after the removal.
				swipeListView.closeOpenedItems();
			}
			
			adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onSelected() {
		super.onSelected();
		// Reloads the list each time the fragment is selected, so it reflects the server's current
		// messages.
		TaskRunner.execute3(loadTask);
	}

	/**
	 * Dip widths used only for the swipe offset in onCreateView.
	 */
	private static final int IMG_WIDTH = 167;
	private static final int BTN_WIDTH = 120;
	private static final int OFFSET = 10;

}
