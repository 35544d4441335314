/*
 * A list of chat contacts. ChatContactHelper does the parsing, row views and click lookup. Tapping
 * a contact opens a ChatMessageDialog for that account, and when that dialog reports a sent
 * message, this list reloads with a mask. While the dialog is attached to a window, a remind
 * listener redraws the rows.
 */
package com.nordabex.android.core.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.nordabex.android.core.manager.ChatContactHelper;
import com.nordabex.android.core.model.ChatContact;
import com.nordabex.android.core.model.RemindSettings;

import app.im.ResourceIds;
import app.json.parser.Parser;
import app.lesson.model.Student;
import app.service.UserServiceAccess;

import java.util.List;
import java.util.Map;

public class ChatContactDialog extends BaseListDialog<ChatContact> implements
        AdapterView.OnItemClickListener {
    private ChatContactHelper mChatContactHelper;
    /**
     * refresh only calls notifyDataSetChanged on the current items. It does not fetch data again.
     */
    private RemindSettings.RemindListener mRemindListener = new RemindSettings.RemindListener() {
        @Override
        public void onRemind(RemindSettings remindSettings) {
            refresh();
        }
    };

    public ChatContactDialog(Context context, Student mine) {
        super(context);
        mChatContactHelper = new ChatContactHelper(context, UserServiceAccess.getCommonConf());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must follow super.onCreate, because mPtrHelper is created during that call.
        setClearOnReload(false);
    }

    @Override
    public String getMethod() {
        return null;
    }

    @Override
    public void updateParams(Map<String, String> args) {
    }

    @Override
    public Parser<ChatContact> createModelProvider() {
        return mChatContactHelper.createModelProvider();
    }

    @Override
    public void onDataLoaded(List<ChatContact> objects,
                             List<ChatContact> queriedObjects) {
        super.onDataLoaded(objects, queriedObjects);
        // A null list is passed to the helper as a count of 0.
        mChatContactHelper.setListCount(objects == null ? 0 : objects.size());
    }

    @Override
    public View getView(int position, ChatContact chatContact, View view,
                        ViewGroup parent) {
        return mChatContactHelper.getView(position, chatContact, view, parent);
    }

    @Override
    protected int getTitleResId() {
        return ResourceIds.StringRes.mine_message;
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.LayoutRes.dialog_list_clickable;
    }

    @Override
    protected AdapterView.OnItemClickListener getOnItemClickListener() {
        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChatContact chatContact = mChatContactHelper.onItemClick(parent, view, position, id);
        // hasAssistant is true only for positions 0, 1 and 2. For example, tapping the fourth row
        // (position 3) passes false, which makes ChatMessageDialog use the assistant hint string
        // instead of the feedback tips.
        ChatMessageDialog.show(mContext, chatContact.getAccountId(), chatContact.getNickName(), position <= 2, new ChatMessageDialog.DismissListener() {
            @Override
            public void onDismiss() {
                // ChatMessageDialog calls this only from its onStop, and only when a message was
                // sent.
                load(true);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here and unregistration on detach keep the listener registered only while
        // the dialog is attached.
        RemindSettings.register(mRemindListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RemindSettings.unregister(mRemindListener);
    }

}
