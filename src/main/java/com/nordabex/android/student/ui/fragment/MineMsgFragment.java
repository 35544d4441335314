/*
 * Pull-to-refresh list of chat contacts, with parsing and row drawing delegated to a
 * ChatContactHelper built in onCreateView. getMethod returns null and updateParams adds nothing.
 * Tapping a contact opens customer service or a chat dialog whose dismissal reloads the list. A
 * remind listener refreshes the list while the fragment is attached, and selecting the fragment
 * resets the helper's chat info and reloads.
 */
package com.nordabex.android.student.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.nordabex.android.core.manager.ChatContactHelper;
import com.nordabex.android.core.model.ChatContact;
import com.nordabex.android.core.model.RemindSettings;
import com.nordabex.android.core.model.StudentConf;
import com.nordabex.android.core.ui.dialog.ChatMessageDialog;
import com.nordabex.android.core.ui.fragment.BasePtrFragment;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.account.AccountLoginDialog;

import app.service.UserServiceAccess;

import app.json.parser.Parser;

import java.util.List;
import java.util.Map;

/**
 * 我的消息列表
 * 
 */
@Deprecated
public class MineMsgFragment extends BasePtrFragment<ChatContact> implements
        AdapterView.OnItemClickListener {
    private ChatContactHelper mChatContactHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Built before initView so that createModelProvider and getView, which both delegate to
        // the helper, have one when the base class calls them.
        mChatContactHelper = new ChatContactHelper(getActivity(), UserServiceAccess
                .getCommonConf(), true);
        View view = super.initView(inflater, container, savedInstanceState);
        setClearOnReload(false);
        return view;
    }

    @Override
    public Parser<ChatContact> createModelProvider() {
        return mChatContactHelper.createModelProvider();
    }

    @Override
    public String getMethod() {
        return null;
    }

    @Override
    public void updateParams(Map<String, String> params) {

    }

    @Override
    public View getView(int position, ChatContact model, View convertView,
            ViewGroup parent) {
        return mChatContactHelper.getView(position, model, convertView, parent);
    }

    @Override
    protected int getPtrViewId() {
        return R.id.list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_list;
    }

    @Override
    public void onDataLoaded(List<ChatContact> list, List<ChatContact> incList) {
        super.onDataLoaded(list, incList);
        // A null list counts as zero contacts.
        mChatContactHelper.setListCount(list == null ? 0 : list.size());
    }

    @Override
    protected AdapterView.OnItemClickListener getOnItemClickListener() {
        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        ChatContact accountInfo = mChatContactHelper.onItemClick(parent, view, position, id);
        // Customer-service contacts open the customer service screen with code 102; others open a
        // chat dialog, with the flag set only for positions 0 to 2.
        if (accountInfo.isCustomerService()) {
            AccountLoginDialog.gotoCustomerService(getActivity(), 102);
        } else {
            ChatMessageDialog.show(getActivity(),
                    accountInfo.getAccountId(), accountInfo.getNickName(), position <= 2, new ChatMessageDialog.DismissListener() {
                        @Override
                        public void onDismiss() {
                            // Reloads on dismiss so the contact rows reflect the chat just closed.
                            load(true);
                        }
                    });
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registered in onAttach and removed in onDetach, so remind refreshes happen only while
        // the fragment is attached.
        RemindSettings.register(mRemindListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        RemindSettings.unregister(mRemindListener);
    }

    private RemindSettings.RemindListener mRemindListener = new RemindSettings.RemindListener() {
        @Override
        public void onRemind(RemindSettings settings) {
            refresh();
        }
    };

    @Override
    public void onSelected() {
        super.onSelected();
        // The chat info is reset to a new StudentConf before the forced reload.
        mChatContactHelper.setChatInfo(new StudentConf());
        mPtrHelper.load(true);
    }
}
