/*
 * Shows the student's messages in a swipeable list, where tapping a row opens what the message
 * points to and a swipe reveals a delete button. MessageListTask fetches the list over HTTP and
 * replaces mList, which the anonymous adapter reads by position. ChangeMessageStatusTask marks one
 * message read or deletes it, then updates mList in place and redraws. The list loads when the
 * view is created and again whenever the fragment is selected. mImageLoader is created in
 * onCreateView, so the adapter cannot draw rows before then.
 */
package com.nordabex.android.student.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordabex.android.core.manager.LessonMessageHelper;
import com.nordabex.android.core.ui.dialog.WebDialog;
import com.nordabex.android.core.ui.fragment.BaseFragment;
import com.nordabex.android.core.ui.view.swipelist.SwipeListView;
import com.nordabex.android.core.ui.view.swipelist.SwipeListener;
import com.nordabex.android.student.R;
import com.nordabex.android.util.ImageLoader;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import http.HttpSimpleTask;

import app.lesson.model.MessageItem;

import app.json.MessageListParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MineMessageFragment extends BaseFragment {

    private SwipeListView swipeListView;
    private MessageListTask listTask;
    private ImageLoader mImageLoader;

    /**
     * Starts empty so getCount is 0 before the first load; MessageListTask.onDone swaps in a new
     * list, and the adapter and status tasks always read whichever list this field holds at that
     * moment.
     */
    private List<MessageItem> mList = new ArrayList<MessageItem>();

    /**
     * Backed directly by mList; getItem and getItemId return fixed placeholders, so rows are
     * reached only through mList.get(position).
     */
    private BaseAdapter mAdapter = new BaseAdapter() {

        @Override
        public View getView(int position, View view, ViewGroup viewgroup) {
            // A fresh row is inflated and its child views cached in a MessageViewHolder set as the
            // view's tag; a recycled row gets the cached holder back, so findViewById runs once
            // per row view.
            MessageViewHolder holder = null;
            if (view == null) {
                holder = new MessageViewHolder();
                view = getActivity().getLayoutInflater().inflate(
                        R.layout.item_msg, null);
                holder.msgImg = (ImageView) view.findViewById(R.id.msg_img);
                holder.title_txt = (TextView) view.findViewById(R.id.title_txt);
                holder.contentTxt = (TextView) view
                        .findViewById(R.id.content_txt);
                holder.timeTxt = (TextView) view.findViewById(R.id.time_txt);
                holder.remindDot = (TextView) view.findViewById(R.id.remind_dot);
                holder.deleteBtn = (TextView) view.findViewById(R.id.delete_btn);
                view.setTag(holder);
            } else {
                holder = (MessageViewHolder) view.getTag();
            }

            MessageItem msg = mList.get(position);

            mImageLoader.display(msg.getImg_url(),holder.msgImg);
            holder.title_txt.setText(msg.getTitle());
            holder.contentTxt.setText(msg.getContent());
            holder.timeTxt.setText(msg.getDate());

            // Flag 1 shows the unread dot; any other value hides it, including the 2 that
            // ChangeMessageStatusTask sets after a read. INVISIBLE keeps the dot's space, so the
            // row layout does not shift.
            if (msg.getRemindFlag() == 1) {
                holder.remindDot.setVisibility(View.VISIBLE);
            } else {
                holder.remindDot.setVisibility(View.INVISIBLE);
            }

            // One shared deleteClickListener serves every row, so the row index is stored on the
            // button and read back from the tag on click.
            holder.deleteBtn.setTag(position);
            holder.deleteBtn.setOnClickListener(deleteClickListener);

            return view;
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
            return mList.size();
        }

    };

    class MessageViewHolder {
        ImageView msgImg;

        TextView title_txt;

        TextView contentTxt;

        TextView timeTxt;

        TextView remindDot;

        TextView deleteBtn;
    }

    private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the position written in getView; type 2 asks the server to delete that
            // message.
            int position = (Integer) v.getTag();
            TaskRunner.runTaskWithoutDialog(getActivity(),
                    new ChangeMessageStatusTask(2, position));
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, container, false);

        mImageLoader = new ImageLoader(getActivity());

        swipeListView = (SwipeListView) view.findViewById(R.id.msg_list);

        listTask = new MessageListTask();

        float offsetLeft = computeOffsetLeft();
        swipeListView.setOffsetLeft(offsetLeft);

        swipeListView.setSwipeListViewListener(new SwipeListener() {
            @Override
            public void onClickFrontView(int position) {
                // An unread message (flag 1) is first marked read in the background, and its
                // target opens right away without waiting for that task.
                MessageItem message = mList.get(position);
                // 标识为已读
                if (mList.get(position).getRemindFlag() == 1) {
                    TaskRunner.runTaskWithoutDialog(getActivity(),
                            new ChangeMessageStatusTask(1, position));
                }
                // Types 1 to 5 go to LessonMessageHelper with the message value and type; 6 and 7
                // pass the value to a WebDialog titled order contract or feedback report; any
                // other type does nothing.
                switch (message.getType()) {
                // 课程消息
                case 1:
                case 2:
                case 3:
                case 5:
                case 4:
                    LessonMessageHelper.loadLessonInfo(getActivity(), message.getValue(), message.getType());
                    break;
                // 订单合同
                case 6:
                    new WebDialog(getActivity(), message.getValue(), getString(R.string.title_order_contract)).show();
                    break;
                // 测评报告
                case 7:
                    new WebDialog(getActivity(), message.getValue(), getString(R.string.feedback_report)).show();
                    break;
                default:
                    break;
                }
            }
        });
        swipeListView.setAdapter(mAdapter);
        // First load; onSelected runs the same listTask instance again.
        TaskRunner.runTaskWithoutDialog(getActivity(), listTask);

        return view;
    }

    /**
     * Screen width minus two large margins and the dip2px sizes of 167 and 120 less 10. With a
     * 1080 px screen, a 48 px margin and dip2px results of 501, 360 and 30, the result is 1080 −
     * (96 + 501 + 360 − 30) = 153.
     */
    private float computeOffsetLeft() {
        float offsetLeft = 0;
        offsetLeft = Logger.getDisplayMetrics(getActivity()).widthPixels
                - (getResources().getDimension(R.dimen.common_margin_large) * 2
                        + Logger.dip2px(getActivity(), 167) + Logger.dip2px(
                        getActivity(), 120) - Logger.dip2px(getActivity(), 10));
        return offsetLeft;
    }

    @Override
    public void onSelected() {
        super.onSelected();
        TaskRunner.runTaskWithoutDialog(getActivity(), listTask);
    }

    private class MessageListTask extends HttpSimpleTask {

        @Override
        protected String doHttpWork() {
            return httpGet("stu_message/get_stu_message_list");
        }

        @Override
        protected void onDone(String result) throws JSONException {
            MessageListParser parser = new MessageListParser();
            // The field now points to a new list; a status task started earlier still holds its
            // MessageItem from the old list.
            mList = parser.parseList(result);
            mAdapter.notifyDataSetChanged();

            // An empty result hides the list itself instead of showing a placeholder row.
            if (mList.size() == 0) {
                swipeListView.setVisibility(View.INVISIBLE);
            } else {
                swipeListView.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Type 1 marks a message read and type 2 deletes it. The position is the row index at click
     * time; the message at that index is kept and used in both doHttpWork and onDone.
     */
    private class ChangeMessageStatusTask extends HttpSimpleTask {

        // 1:修改状态 2：删除
        int mType;

        int position;

        MessageItem mMessage;

        public ChangeMessageStatusTask(int type, int position) {
            this.mType = type;
            this.position = position;
            // The message is captured now, so later changes to mList do not shift which message
            // the task acts on; position must be a valid index into the current mList or get
            // throws.
            this.mMessage = mList.get(position);
        }

        @Override
        protected String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();
            // Type and message id are sent as string parameters of the GET request.
            params.put("type", "" + mType);
            params.put("messageid", "" + mMessage.getId());

            return httpGet("stu_message/change_stu_message_status", params);
        }

        @Override
        protected void onDone(String result) throws JSONException {
            LessonMessageHelper.refreshMessageStatus();
            // A read sets the flag to 2, which hides the dot; a delete removes the captured item
            // and closes any swiped-open row, and both redraw through the adapter.
            if (mType == 1) {
                mMessage.setRemindFlag(2);
            } else {
                mList.remove(mMessage);
                swipeListView.closeOpenedItems();
            }
            mAdapter.notifyDataSetChanged();
        }

    }
}
