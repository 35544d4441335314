/*
 * A chat conversation in a list dialog. ConversationPresenter parses messages, renders rows,
 * supplies the title and decides send state. In return, the mCallback object gives it the last
 * loaded message, view lookup in this dialog, and a way to append received messages. The static
 * show builds the dialog from the common config. onStop notifies the dismiss listener only if the
 * presenter reports a sent message.
 */
package com.nordabex.android.core.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.nordabex.android.core.manager.ConversationPresenter;
import com.nordabex.android.core.model.BaseConf;
import com.nordabex.android.core.model.ConversationMessage;
import com.nordabex.android.core.ui.view.EmptyView;

import app.im.ResourceIds;
import app.json.parser.Parser;
import app.service.UserServiceAccess;

import java.util.List;
import java.util.Map;

public class ChatMessageDialog extends BaseListDialog<ConversationMessage> {
    private ConversationPresenter mChatMessageHelper;
    private ChatContactDialog mChatDialog;
    private DismissListener mDismissListener;
    /**
     * Field initializers run before the constructor body, so mCallback is already non-null when it
     * is passed to the presenter.
     */
    private ConversationPresenter.ConversationCallback mCallback = new ConversationPresenter.ConversationCallback() {
        @Override
        public ConversationMessage getLastMessage() {
            return getLast();
        }

        @Override
        public View findViewById(int viewId) {
            return ChatMessageDialog.this.findViewById(viewId);
        }

        @Override
        public void onMessageReceived(ConversationMessage message) {
            // add appends through the PtrHelper, which exists only after onCreate.
            add(message);
        }

    };

    public interface DismissListener {
        public void onDismiss();
    }

    /**
     * chatAccount must be non-null, because equals is called on it.
     */
    public static void show(Context context, final String chatAccount, String nickName, boolean hasAssistant, DismissListener dismissListener) {
        BaseConf baseConf = UserServiceAccess.getCommonConf();
        // useBot is false only when the account equals the configured system id. Chatting with any
        // other account enables it.
        boolean useBot = !chatAccount.equals(baseConf.getSysId());
        new ChatMessageDialog(context, chatAccount, nickName,
                baseConf.getChatXmpp(), useBot, hasAssistant, dismissListener)
                .show();
    }

    public ChatMessageDialog(Context context, final String chatAccount, final String nickName,
                             String xmppUrl, boolean useBot, boolean hasAssistant, DismissListener dismissListener) {
        super(context);
        // hasAssistant chooses the feedback-tips string. Otherwise the assistant-hint string is
        // used.
        mChatMessageHelper = new ConversationPresenter(context, chatAccount, nickName,
                xmppUrl, useBot, hasAssistant ? ResourceIds.StringRes.feedback_tips : ResourceIds.StringRes.conversation_assistant_hint, mCallback);
        mDismissListener = dismissListener;
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.LayoutRes.dialog_conversation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideDivider();
        // The presenter's onCreate runs after the content view is set, so findViewById calls from
        // mCallback can find the layout's views.
        mChatMessageHelper.onCreate();
    }

    @Override
    public String getMethod() {
        return null;
    }

    @Override
    public void updateParams(Map<String, String> args) {
    }

    @Override
    public Parser<ConversationMessage> createModelProvider() {
        return mChatMessageHelper.createModelProvider();
    }

    @Override
    public View getView(int position, ConversationMessage message, View view, ViewGroup parent) {
        return mChatMessageHelper.getView(position, message, view, parent);
    }

    @Override
    protected int getTitleResId() {
        // Returning 0 rather than -1 makes BaseDialog show a title, and the text comes from the
        // getTitle override below.
        return 0;
    }

    @Override
    protected CharSequence getTitle() {
        return mChatMessageHelper.getTitle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mChatMessageHelper.register();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mChatMessageHelper.unregister();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The listener fires on stop only after a send, so the contact list does not reload when
        // the chat is closed without sending.
        if (mDismissListener != null && mChatMessageHelper.isSent()) {
            mDismissListener.onDismiss();
        }
    }

    @Override
    public void onDataLoaded(List<ConversationMessage> objects, List<ConversationMessage> queriedObjects) {
        // While sending is enabled, the base handling is skipped. No empty view is set up and
        // mListCount is not updated.
        if (!mChatMessageHelper.isSendEnabled()) {
            super.onDataLoaded(objects, queriedObjects);
        }
        mChatMessageHelper.linkDates(objects, queriedObjects);
        scrollToBottom();
    }

    @Override
    protected void onInitEmptyView(EmptyView emptyView) {
        super.onInitEmptyView(emptyView);
        emptyView.hideIcon();
        // The empty text is the no-data prefix followed by the presenter's title.
        emptyView.setText(getString(ResourceIds.StringRes.no_data_prefix) + getTitle());
    }
}
