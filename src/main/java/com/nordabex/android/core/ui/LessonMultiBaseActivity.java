/*
 * Base screen for lessons with several members. It keeps a member list adapter, a group of
 * raise-hand buttons and a cache of user profiles, and it reacts to presence and contact callbacks
 * from the parent activity. Presence updates go into MemberAdapter, which stores a status for each
 * member, re-sorts with MemberComparator and redraws rows through getMemberView. Contact changes
 * add or remove members and schedule a delayed background request for members that have no
 * nickname; the results come back through mUserInfoHandler into mUserMap. The buttons cycle
 * through raise, lower and stop-speaking via switchToNextStatus, and a flower request lowers a
 * saved counter each time it succeeds.
 */
package com.nordabex.android.core.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordabex.android.app.model.Contact;
import com.nordabex.android.common.util.LessonElementAdapter;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.manager.BadgeHelper;
import com.nordabex.android.core.model.LessonStatus;
import com.nordabex.android.core.ui.widget.BlinkImageView;
import com.nordabex.android.util.ImageLoader;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import http.HttpSimpleTask;
import http.ListProviderTask;
import app.lesson.model.ClassUser;
import app.json.mapper.MemberListParser;
import com.nordabex.android.student.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public abstract class LessonMultiBaseActivity extends LessonActivity {
    /**
     * Never assigned here; a subclass must set it before onFlowerSuccess runs, which calls update
     * on it without a null check.
     */
    protected BadgeHelper mFlowerBadgeHelper;
    /**
     * Profile cache keyed by user id. It is filled only on the main thread when message 1 is
     * handled, and read when rows are bound and names or faces are looked up.
     */
    protected Map<String, ClassUser> mUserMap = new HashMap<String, ClassUser>();
    protected ImageLoader mImageLoader;

    /**
     * Holds what getHandupButtonComposite returned in onCreate. Every later click, presence and
     * readiness callback uses it without a null check.
     */
    private LessonMultiBaseActivity.HandupButtons mHandupButtonComposite; // 外部有确定
                                                                          // 按钮在哪个地方，这里才有确定值
    protected MemberAdapter mMemberAdapter; // 每个子类自己定义

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageLoader = new ImageLoader(this);
        // Resolved after super.onCreate. The HandupButtons constructor disables every button, and
        // they stay disabled until onImReady enables them.
        mHandupButtonComposite = getHandupButtonComposite();
        if (!canHandup()) {
            // Hiding also disables the buttons, but onImReady later calls setEnabled(true) on
            // them, so they become enabled again while staying invisible.
            mHandupButtonComposite.hide();
        }
    }

    /**
     * Builds the adapter through the overridable factory. It attaches the adapter only when a view
     * is given, which the cast requires to be an AdapterView.
     */
    protected final void initMemberList(View listView) {
        mMemberAdapter = createMemberAdapter();
        if (listView != null) {
            ((AdapterView) listView).setAdapter(mMemberAdapter);
        }
    }

    protected MemberAdapter createMemberAdapter() {
        return new MemberAdapter();
    }

    @Override
    protected void onDestroy() {
        // Drops pending message 0 (the user-info fetch), 1 (results) and 2 (delayed refreshes) so
        // none of them run after the screen is gone.
        mUserInfoHandler.removeMessages(HANDLER_MSG_FLOWER);
        mUserInfoHandler.removeMessages(1);
        mUserInfoHandler.removeMessages(2);
        super.onDestroy();
    }

    protected void onUserRequestSuccess() {
        updateMemberList();
    }

    /**
     * Hook with an empty body. MemberAdapter.onUpdate calls it with the number of members whose
     * status is 5 whenever a 5, 6 or 7 presence changes someone's status.
     */
    protected void updateHandupCount(int handupCount) {
    }

    protected final void updateMemberList() {
        mMemberAdapter.notifyDataSetChanged();
    }

    @Override
    protected final ClassUser getUser(String userId) {
        return mUserMap.get(userId);
    }

    @Override
    protected final String getUserName(String userId) {
        ClassUser user = mUserMap.get(userId);
        // Falls back to an empty string until the background fetch has put this user into
        // mUserMap.
        return user != null ? user.getNick() : "";
    }

    @Override
    protected final String getUserFace(String userId) {
        ClassUser user = mUserMap.get(userId);
        return user != null ? user.getFace() : "";
    }

    @Override
    protected boolean hasChatRoom() {
        return true;
    }

    /**
     * When this returns false, presence and contact changes for teacher ids never reach the
     * adapter, so the teacher is left out of the list.
     */
    protected boolean containsTeacher() {
        return true;
    }

    @Override
    protected void onImReady(String lessonId) {
        super.onImReady(lessonId);
        // Enables the hand-up buttons here, once messaging is ready.
        mHandupButtonComposite.setEnabled(true);

        // Runs the contact-change path for a contact built from the lesson id with isNew false.
        // Besides the adapter update, this schedules a user-info request after 500 ms.
        doContactChanged(new Contact(null, lessonId), false);
    }

    @Override
    protected void onUserPresenceUpdated(String lessonId, String userId,
            int presence) {
        super.onUserPresenceUpdated(lessonId, userId, presence);
        Logger.debug("lessonmulti onUserPresenceUpdated " + lessonId + " "
                + userId + " " + presence);

        // presence 5: hand raised, 6: speaking, 7: hand down
        if (isSelf(userId)) {
            // Only presence values 5, 6 and 7 for the local user change mStatus and the button
            // style; any other value leaves both unchanged. Each branch re-enables the buttons
            // that setLoading disabled.
            if (presence == 5) {
                mStatus = presence;
                mHandupButtonComposite.applyStyle(
                        R.string.open_handup_cancel,
                        getButtonStatusFg(presence),
                        getButtonStatusBg(presence), true);
            } else if (presence == 7) {
                mStatus = presence;
                mHandupButtonComposite.applyStyle(R.string.open_handup,
                        getButtonStatusFg(presence),
                        getButtonStatusBg(presence), true);
            } else if (presence == 6) {
                mStatus = presence;
                mHandupButtonComposite.applyStyle(R.string.open_handoff,
                        getButtonStatusFg(presence),
                        getButtonStatusBg(presence), true);
            }
        }

        // Every user's presence reaches the adapter unless the user is a teacher and
        // containsTeacher returns false.
        if (!isTeacher(userId) || containsTeacher()) {
            mMemberAdapter.onUserPresenceUpdated(userId, presence);
        }
    }

    /**
     * Maps a presence to a label: 5 gives the cancel-raise text, 6 the stop-speaking text, and 7
     * or any other value the raise text.
     */
    protected final String getButtonStatusText(int presence_cmd) {
        if (presence_cmd == 5) {
            return getString(R.string.open_handup_cancel);
        } else if (presence_cmd == 7) {
            return getString(R.string.open_handup);
        } else if (presence_cmd == 6) {
            return getString(R.string.open_handoff);
        } else {
            return getString(R.string.open_handup);
        }
    }

    /**
     * Text colour for a presence: white for 5 and 6, blue for everything else. The values are
     * colour resource ids, resolved by applyStyle.
     */
    protected int getButtonStatusFg(int presence_cmd) {
        if (presence_cmd == 5) {
            return R.color.text_color_white;
        } else if (presence_cmd == 7) {
            return R.color.text_color_blue;
        } else if (presence_cmd == 6) {
            return R.color.text_color_white;
        } else {
            return R.color.text_color_blue;
        }
    }

    /**
     * Background for a presence: the solid blue drawable for 5 and 6, and a transparent colour for
     * everything else, so the button looks filled only while the hand is up or the user is
     * speaking.
     */
    protected int getButtonStatusBg(int presence_cmd) {
        if (presence_cmd == 5) {
            return R.drawable.btn_blue_solid;
        } else if (presence_cmd == 7) {
            return android.R.color.transparent;
        } else if (presence_cmd == 6) {
            return R.drawable.btn_blue_solid;
        } else {
            return android.R.color.transparent;
        }
    }

    @Override
    protected boolean enableVoiceState() {
        return false;
    }

    @Override
    protected boolean enableFaceDetect() {
        return false;
    }

    protected int getMemberItemLayoutId() {
        return R.layout.avatar_item_horizontal;
    }

    /**
     * Uses the view-holder pattern: a new row is inflated and its children are looked up once,
     * then kept in the view tag for recycled rows.
     */
    protected View getMemberView(int position, MemberInfo member,
            View convertView, ViewGroup parent) {
        View ret = convertView;
        MemberViewHolder holder;
        if (ret == null) {
            ret = getLayoutInflater().inflate(getMemberItemLayoutId(), null);
            holder = new MemberViewHolder();
            holder.indexText = (TextView) ret.findViewById(R.id.text1);
            holder.imageView = (ImageView) ret.findViewById(R.id.icon);
            holder.nickText = (TextView) ret.findViewById(R.id.text2);
            holder.headView = (ImageView) ret.findViewById(R.id.head);
            holder.button = (Button) ret.findViewById(R.id.button);

            ret.setTag(holder);
        } else {
            holder = (MemberViewHolder) ret.getTag();
        }

        ClassUser u = mUserMap.get(member.userId);
        bindMemberTextView(holder, position, member, u);

        // Resets the avatar to the default image and clears the tag before any face load, so a
        // recycled row does not keep the previous member's face when this member has none.
        holder.imageView.setImageResource(R.drawable.ic_head_round);
        holder.imageView.setTag(null);

        if (holder.headView != null) {
            // The head marker shows for teacher ids, and also for the local user when mTeacher is
            // set.
            holder.headView
                    .setVisibility(isTeacher(member.userId)
                            || (mTeacher && isSelf(member.userId)) ? View.VISIBLE
                            : View.INVISIBLE);
        }

        // The face URL is stored as the image tag before the loader is asked to display it.
        if (u != null && !TextUtils.isEmpty(u.getFace())) {
            String faceUrl = u.getFace();
            holder.imageView.setTag(faceUrl);
            mImageLoader.display(faceUrl, holder.imageView);
        }

        return ret;
    }

    protected static class MemberViewHolder {
        ImageView imageView;
        TextView nickText;
        TextView indexText;
        ImageView headView;
        Button button;
    }

    /**
     * Row text binding. A subclass may override it, for example to skip the index.
     */
    protected void bindMemberTextView(MemberViewHolder holder, int position,
            MemberInfo member, ClassUser u) {
        // The index is 1-based: position 0 shows "1".
        holder.indexText.setText(position + 1 + "");

        // The nick stored in MemberInfo is only a fallback. A cached ClassUser below overrides it,
        // and debug builds append the numeric status.
        if (AppConstants.DEBUG)
            holder.nickText.setText(member.nick + " " + member.status);
        else
            holder.nickText.setText(member.nick);

        if (u != null) {
            holder.nickText.setText(u.getNick());
            if (AppConstants.DEBUG)
                holder.nickText.setText(u.getNick() + " " + member.status);
        }
    }

    /**
     * Not called in this class; subclasses call it from their own binding. It only acts on a
     * BlinkImageView.
     */
    protected final void bindBlinkImageView(MemberViewHolder holder,
            int position, MemberInfo member, ClassUser u) {
        if (holder.imageView instanceof BlinkImageView) {
            BlinkImageView v = (BlinkImageView) holder.imageView;
            // Status 5 blinks red. Status 6 blinks blue when voiceState is 2 and shows static blue
            // otherwise (the default voiceState is 3). Any other status shows a static transparent
            // colour.
            if (member.status == 5) {
                v.setBlinkColor(getResources().getColor(
                        R.color.text_color_red));
            } else if (member.status == 6) {
                if (member.voiceState == 2) {
                    v.setBlinkColor(getResources().getColor(
                            R.color.text_color_blue));
                } else {
                    v.setStaticColor(getResources().getColor(
                            R.color.text_color_blue));
                }
            } else {
                v.setStaticColor(getResources().getColor(R.color.transparent));
            }
        }
    }

    @Override
    protected final void onContactChanged(Contact contact, boolean isNew) {
        super.onContactChanged(contact, isNew);

        // The adapter and the user-info request are updated first. After that, when isNew is
        // false, an IM connection is opened to the contact's name.
        doContactChanged(contact, isNew);

        if (!isNew) {
            connectImUser(contact.getName());
        }
    }

    protected void doContactChanged(Contact contact, boolean isNew) {
        // An isNew value of true removes an existing member from the adapter. A value of false
        // adds a missing member or passes an existing one to onAddDup, and it also schedules a
        // nickname fetch after 500 ms.
        if (!isTeacher(contact.getName()) || containsTeacher()) {
            mMemberAdapter.onContactChanged(contact, isNew);
        }

        if (!isNew) {
            requestUserInfo(500);
        }
    }

    /**
     * Any Throwable thrown while sorting is swallowed, so callers go on to notify the adapter with
     * the list in whatever order it ended in.
     */
    protected void sortMembers(List<MemberInfo> members, boolean usePresence) {
        try {
            Collections.sort(members, new MemberComparator(usePresence));
        } catch (Throwable ignore) {

        }

        if (AppConstants.DEBUG && usePresence) {
            StringBuilder sb = new StringBuilder();
            for (MemberInfo u : members) {
                sb.append(u.userId + ",");
            }
            Logger.debug("lessonmulti sortMembers " + usePresence + " "
                    + sb.toString());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Matching is by view id, not by identity, so any clicked view that shares an id with one
        // of the buttons triggers this branch.
        if (mHandupButtonComposite.containsView(v)) {
            // Disables the buttons and appends "..." to their labels. They are restored only when
            // a later presence update of 5, 6 or 7 arrives for the local user.
            mHandupButtonComposite.setLoading();

            // Acts on the last presence recorded for the local user. mStatus starts at 0, so the
            // first click raises the hand.
            switchToNextStatus(mStatus);
        }
    }

    /**
     * Example: cmd 5 (hand up) sends 7, which lowers the hand; cmd 6 (speaking) revokes voice; cmd
     * 7 or 0 sends 5, which raises the hand.
     */
    protected final void switchToNextStatus(int cmd) {
        if (cmd == 5) {
            updatePresence(7);
        } else if (cmd == 6) {
            onRevokeVoice();
        } else {
            updatePresence(5);
        }
    }

    @Override
    protected void onHandoffAll() {
        super.onHandoffAll();

        // When all hands are lowered, a raised local hand is lowered as well by sending presence
        // 7.
        if (mStatus == 5) {
            switchToNextStatus(mStatus);
        }
    }

    @Override
    protected void onLeftVoice() {
        super.onLeftVoice();
        // When the voice channel is left while the local user is speaking, voice is revoked
        // through the same path a button click uses.
        if (mStatus == 6) {
            switchToNextStatus(mStatus);
        }
    }

    /**
     * Value 0 is also the "fetch user info" message of mUserInfoHandler and the result code for
     * the flower task, so onDestroy's removeMessages(HANDLER_MSG_FLOWER) cancels the fetch.
     */
    private static final int HANDLER_MSG_FLOWER = 0;

    // Ids built on the UI thread for the background nickname fetch.
    private volatile String mReqIds;

    /**
     * Debounces the fetch: a pending request is dropped and rescheduled. Several contact changes
     * within 500 ms therefore produce a single request, sent 500 ms after the last change.
     */
    protected final void requestUserInfo(long delayMillis) {
        mUserInfoHandler.removeMessages(HANDLER_MSG_FLOWER);
        mUserInfoHandler.sendEmptyMessageDelayed(HANDLER_MSG_FLOWER,
                delayMillis);
    }

    /**
     * Built in a field initializer with no Looper argument, so it binds to the thread that
     * constructs the activity. Message 0 starts the fetch, message 1 receives the results and
     * message 2 refreshes the list.
     */
    private Handler mUserInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            boolean hasAdapter = mMemberAdapter != null;
            if (msg.what == 0) {
                // Collects the ids of members without a nickname as a comma-separated string with
                // a trailing comma, for example "u1,u3,". It is stored in the volatile field so
                // the background doHttpWork sees it. Nothing starts when no member lacks a
                // nickname.
                mReqIds = hasAdapter ? mMemberAdapter.getRawIds() : null;
                if (!TextUtils.isEmpty(mReqIds))
                    TaskRunner.runTaskWithoutDialog(LessonMultiBaseActivity.this,
                            mUserInfoTask);
            } else if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                List<ClassUser> users = (List<ClassUser>) msg.obj;

                // Each returned user goes into the cache and, by id, into the matching adapter
                // rows. A null or empty result still triggers onUserRequestSuccess and the
                // refreshes below.
                if (users != null && users.size() > 0) {
                    for (ClassUser u : users) {
                        mUserMap.put(u.getId(), u);
                        if (hasAdapter)
                            mMemberAdapter.updateMember(u);
                    }
                }
                onUserRequestSuccess();
                // Two more redraws are queued, at 800 ms and 3000 ms after the results arrive.
                mUserInfoHandler.sendEmptyMessageDelayed(2, 800L);
                mUserInfoHandler.sendEmptyMessageDelayed(2, 3000L);

            } else if (msg.what == 2) {
                if (hasAdapter)
                    mMemberAdapter.notifyDataSetChanged();
            }
        }
    };

    private TaskRunner.TaskCallback mUserInfoTask = new ListProviderTask<ClassUser>(
            new MemberListParser()) {
        @Override
        protected String doHttpWork() {
            String reqIds = mReqIds;

            if (!TextUtils.isEmpty(reqIds)) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_str", reqIds);
                return httpGet("lesson_manage/get_user_list", params);
            }
            return null;
        }

        @Override
        protected void onListDone(List<ClassUser> users) {
            // Results arrive off the main thread and are handed to the handler as message 1, so
            // mUserMap and the adapter change only on the handler's thread.
            mUserInfoHandler.obtainMessage(1, users).sendToTarget();
        }

        @Override
        public void onError() {
            // Failures without a response body are ignored. Only errors that carry a response
            // reach the default error handling.
            if (mResponse != null) {
                super.onError();
            }
        }
    };

    /**
     * Guard so only one flower request runs at a time. It is cleared in doFlower and set again in
     * the task's onEnd.
     */
    private boolean mFlowerEnabled = true;

    protected final LessonStatus initFlower() {
        LessonStatus lessonStatus = getLessonStatus();
        // The remaining count is seeded from the room's lesson index only once per lesson status.
        // The inited flag is saved with it, so later calls leave the stored count alone.
        if (!lessonStatus.isFlowerInited()) {
            lessonStatus.setFlowerRemain(mRoom.getLessonIndex());
            lessonStatus.setFlowerInited(true);
            lessonStatus.save();
        }
        return lessonStatus;
    }

    protected final void doFlower() {
        // Calls made while a request is in flight are ignored, not queued.
        if (mFlowerEnabled) {
            mFlowerEnabled = false;
            TaskRunner.runTaskWithoutDialog(this, mFlowerTask);
        }
    }

    protected void onFlowerSuccess() {
        LessonStatus status = getLessonStatus();
        // Lowers the saved count by one and saves it before updating the badge. For example, a
        // count of 3 becomes 2 and is shown as 2.
        status.setFlowerRemain(status.getFlowerRemain() - 1);
        status.save();

        mFlowerBadgeHelper.update(status.getFlowerRemain());

        if (status.getFlowerRemain() == 0) {
        }
        // After the count update, a "flower" command is sent to mRemoteDiscuss and the list is
        // redrawn.
        sendCommand(mRemoteDiscuss, "flower");
        mMemberAdapter.notifyDataSetChanged();
    }

    private LessonElementAdapter mHandler = new LessonElementAdapter() {
        @Override
        public void handleMessage(Message msg) {
            // Only a message that passes checkMessage with 0 and has what equal to
            // HANDLER_MSG_FLOWER counts as a successful flower.
            if (checkMessage(msg, 0)
                    && msg.what == HANDLER_MSG_FLOWER) {
                onFlowerSuccess();
            }
        }
    };

    private TaskRunner.TaskCallback mFlowerTask = new HttpSimpleTask() {

        @Override
        protected void onDone(String response) throws JSONException {
            // The raw response goes through mHandler under code 0, which leads to onFlowerSuccess
            // when the handler accepts it.
            mHandler.sendResult(HANDLER_MSG_FLOWER, response);
        }

        @Override
        protected String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();
            params.put("lessonid", "" + mLessonId);
            params.put("teacherid", "" + mTeacherId);
            return httpGet("small_class/add_lesson_flower", params);
        }

        @Override
        public void onEnd() {
            mFlowerEnabled = true;
        }
    };

    /**
     * With usePresence false the local user comes first, then the teacher. With true the teacher
     * comes first, then the local user. After those, status 6 sorts ahead of status 5, which sorts
     * ahead of every other status.
     */
    private class MemberComparator implements Comparator {
        private boolean usePresence;

        public MemberComparator(boolean usePresence) {
            this.usePresence = usePresence;
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareMembers((MemberInfo) lhs, (MemberInfo) rhs);
        }

        // self and teacher first, then speaking (6), then hand raised (5)
        public int compareMembers(MemberInfo u1, MemberInfo u2) {
            if (u1 == u2) {
                return 0;
            }

            if (!usePresence) {
                if (isSelf(u1.userId)) {
                    return -1;
                }

                if (isSelf(u2.userId)) {
                    return 1;
                }
            }

            if (isTeacher(u1.userId)) {
                return -1;
            } else if (isTeacher(u2.userId)) {
                return 1;
            }

            if (usePresence) {
                if (isSelf(u1.userId)) {
                    return -1;
                }

                if (isSelf(u2.userId)) {
                    return 1;
                }
            }

            // Example: u1 with status 5 and u2 with status 6 returns 1, so u2 goes first. u1 with
            // status 5 and u2 with status 4 returns -1. u1 with status 4 and u2 with status 7
            // returns 1, and so does the reverse pair.
            return u1.status == u2.status ? 0 : (u1.status == 6 ? -1
                    : (u1.status == 5
                            && u2.status != 6 ? -1
                            : 1));
        }
    }

    /**
     * Last presence (5, 6 or 7) seen for the local user. It selects what the next button click
     * does.
     */
    private int mStatus;

    /**
     * Row model. status holds the last presence code, or 0 for members added from a user list and
     * 4 for members added by a contact change. voiceState starts at 3.
     */
    protected static class MemberInfo {
        String userId;
        String nick;
        int status;
        boolean nickPending = false;
        int voiceState = 3;
    }

    protected class MemberAdapter extends BaseAdapter {
        private List<MemberInfo> mMembers = new ArrayList<MemberInfo>();

        /**
         * Builds the id string for the nickname fetch from every member that needRequestInfo
         * accepts. For example, members u1 (no nick), u2 ("x") and u3 (no nick) give "u1,u3,".
         */
        public String getRawIds() {
            StringBuilder reqIds = new StringBuilder();
            for (MemberInfo m : getMembers()) {
                if (needRequestInfo(m)) {
                    reqIds.append(m.userId).append(",");
                }
            }
            return reqIds.toString();
        }

        protected boolean needRequestInfo(MemberInfo u) {
            return TextUtils.isEmpty(u.nick);
        }

        /**
         * Appends one member per user with status 0, without sorting, then redraws.
         */
        public void add(List<ClassUser> users) {
            List<MemberInfo> set = new ArrayList<MemberInfo>();
            for (ClassUser u : users) {
                MemberInfo info = new MemberInfo();
                info.nick = u.getNick();
                info.userId = u.getId();
                info.status = 0;
                set.add(info);
            }
            getMembers().addAll(set);
            notifyDataSetChanged();
        }

        public void updateMember(ClassUser u) {
            for (MemberInfo member : getMembers()) {
                // Updates every member with a matching id, not just the first.
                if (member.userId.equals(u.getId())) {
                    member.nick = u.getNick();
                    member.nickPending = false;
                }
            }
        }

        public void onContactChanged(Contact contact, boolean isNew) {
            onContactChanged(contact.getName(), isNew);
        }

        /**
         * The isNew flag is read as follows here: true removes an existing member; false adds an
         * absent member with status 4 and sorts, or passes an existing member to onAddDup. A true
         * value for an absent user does nothing.
         */
        public void onContactChanged(String userId, boolean isNew) {
            List<MemberInfo> members = getMembers();

            MemberInfo user = null;
            for (MemberInfo member : members) {
                if (member.userId.equals(userId)) {
                    user = member;
                    break;
                }
            }

            if (user != null) {
                // Each hook reports whether the list changed, and only then is the view notified.
                if (isNew) {
                    if (onRemove(user)) {
                        notifyDataSetChanged();
                    }
                } else {
                    if (onAddDup(user)) {
                        notifyDataSetChanged();
                    }
                }
            } else if (user == null && !isNew) {
                user = new MemberInfo();
                user.userId = userId;
                user.status = 4;
                if (onAdd(user)) {
                    sortMembers(members);
                    notifyDataSetChanged();
                }
            }
        }

        protected boolean onAddDup(MemberInfo user) {
            return false;
        }

        /**
         * Contact-driven sorts always use usePresence false, so the local user sorts ahead of the
         * teacher.
         */
        protected void sortMembers(List<MemberInfo> components) {
            LessonMultiBaseActivity.this.sortMembers(components, false);
        }

        protected boolean onRemove(MemberInfo user) {
            return mMembers.remove(user);
        }

        protected boolean onAdd(MemberInfo user) {
            return mMembers.add(user);
        }

        protected boolean onUpdate(MemberInfo user, int presence,
                boolean changed) {
            // The raise-hand count is recomputed only when one of the three presence values really
            // changed a member's status.
            if (changed && (presence == 5
                    || presence == 7 || presence == 6)) {
                LessonMultiBaseActivity.this.updateHandupCount(getHandupCount());
            }

            return true;
        }

        /**
         * An unknown user reports 7, the hand-down presence.
         */
        public final int getStatus(String userId) {
            for (MemberInfo member : getMembers()) {
                if (member.userId.equals(userId)) {
                    return member.status;
                }
            }

            return 7;
        }

        public void onUserPresenceUpdated(String userId, int presence) {
            List<MemberInfo> members = getMembers();
            MemberInfo conponentInfo = null;
            for (MemberInfo u : members) {
                if (u.userId.equals(userId)) {
                    conponentInfo = u;
                    break;
                }
            }

            // An unknown user gets a new entry. It is added to the list only when
            // hackMemberPresence returns true; otherwise the status is still recorded below, but
            // on an object that no row shows.
            if (conponentInfo == null) {
                conponentInfo = new MemberInfo();
                conponentInfo.userId = userId;

                if (hackMemberPresence()) { // TODO come on, hack or not?
                                            // why do u have to contact with its
                                            // presence? Hello? WTF!!!
                    members.add(conponentInfo);
                }
            }

            // A new entry starts with status 0, so any non-zero presence counts as a change for
            // it.
            boolean changed = true;
            if (conponentInfo != null) {
                changed = (conponentInfo.status != presence);
                conponentInfo.status = presence;
                if (onUpdate(conponentInfo, presence, changed)) {
                    if (AppConstants.DEBUG) {
                        Logger.debug("lessonmulti onUserPresenceUpdated "
                                + getClass().getSimpleName() + " "
                                + conponentInfo.userId + " "
                                + conponentInfo.status);
                        StringBuilder sb = new StringBuilder();
                        for (MemberInfo u : members) {
                            sb.append("," + u.userId + "=" + u.status);
                        }
                        Logger.debug("lessonmulti presence members: "
                                + sb);
                    }

                    // Every accepted presence update re-sorts the list (the local user first, then
                    // the teacher, then speakers and raised hands) and redraws, even when the
                    // status did not change.
                    sortMembers(members);
                    notifyDataSetChanged();
                }
            }
        }

        protected boolean hackMemberPresence() {
            return true;
        }

        public void onUserVoiceStateChanged(String userId, int voiceState) {
            MemberInfo conponentInfo = null;
            for (MemberInfo u : getMembers()) {
                if (u.userId.equals(userId)) {
                    conponentInfo = u;
                    break;
                }
            }

            // Redraws only when the voice state really changed, and ignores users that are not in
            // the list.
            if (conponentInfo != null && conponentInfo.voiceState != voiceState) {
                conponentInfo.voiceState = voiceState;
                notifyDataSetChanged();
            }
        }

        /**
         * Counts members with status 5 in the backing list directly, not through getMembers.
         */
        private int getHandupCount() {
            int ret = 0;
            for (MemberInfo u : mMembers) {
                if (u.status == 5)
                    ret++;
            }
            return ret;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return LessonMultiBaseActivity.this.getMemberView(position,
                    getMembers().get(position), convertView, parent);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return getMembers().get(position);
        }

        @Override
        public int getCount() {
            return getMembers().size();
        }

        /**
         * All list access goes through here, so a subclass that overrides it changes what
         * getCount, getView and the lookups see.
         */
        protected List<MemberInfo> getMembers() {
            return mMembers;
        }
    }

    /**
     * Treats one or more views as a single hand-up control. Views are found under the given
     * parent, or in the activity when no parent is given; each starts disabled with the activity
     * as its click listener.
     */
    protected class HandupButtons {
        List<View> views = new ArrayList<View>();

        public HandupButtons(View parent, int... ids) {
            for (int id : ids) {
                // The result is used without a null check, so every id must resolve to a view.
                View button = findView(parent, id);
                button.setEnabled(false);
                button.setOnClickListener(LessonMultiBaseActivity.this);
                views.add(button);
            }
        }

        public HandupButtons(int... ids) {
            this(null, ids);
        }

        private View findView(View parent, int id) {
            return parent != null ? parent.findViewById(id)
                    : LessonMultiBaseActivity.this.findViewById(id);
        }

        public final void setLoading() {
            for (View v : views) {
                v.setEnabled(false);
                if (v instanceof Button) {
                    TextView b = (TextView) v;
                    // Appends "..." to the current label. Repeated calls without a restyle keep
                    // adding dots.
                    b.setText(b.getText() + "...");
                }
            }
        }

        public final boolean containsView(View view) {
            for (View v : views) {
                if (v.getId() == view.getId()) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Buttons take the text, a resolved text colour and a background. ImageViews use fg as an
         * image resource and bg as a background. Other TextViews take only the text.
         */
        public void applyStyle(int resId, int fg, int bg, boolean enabled) {
            for (View v : views) {
                v.setEnabled(enabled);
                if (v instanceof Button) {
                    Button b = (Button) v;
                    b.setText(resId);
                    b.setTextColor(getResources().getColor(fg));
                    b.setBackgroundResource(bg);
                } else if (v instanceof ImageView) {
                    ImageView iv = (ImageView) v;
                    iv.setImageResource(fg);
                    iv.setBackgroundResource(bg);
                } else if (v instanceof TextView) {
                    TextView b = (TextView) v;
                    b.setText(resId);
                }
            }
        }

        public void setEnabled(boolean enabled) {
            for (View v : views) {
                v.setEnabled(enabled);
            }
        }

        /**
         * Uses INVISIBLE, so the buttons still take up layout space.
         */
        public void hide() {
            for (View v : views) {
                v.setEnabled(false);
                v.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Called once, from onCreate after super.onCreate. It must not return null, because the result
     * is used without checks.
     */
    protected abstract LessonMultiBaseActivity.HandupButtons getHandupButtonComposite();
}
