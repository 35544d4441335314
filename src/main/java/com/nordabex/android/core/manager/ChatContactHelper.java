/*
 * Builds and displays the assistant chat list. ChatContactLoader ignores the response text and
 * builds the contacts from the current BaseConf, always starting with the system entry and then
 * the service entry. It adds assistants whose messages are found in the IM content provider, then
 * fills in configured assistants that have no messages. getView binds each ChatContact to a
 * ChatItemView and, unless suppressed, updates row separators from the count given to
 * setListCount. onItemClick clears the message reminder for the contact that was clicked.
 */
package com.nordabex.android.core.manager;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.model.AssistantDao;
import com.nordabex.android.core.model.BaseConf;
import com.nordabex.android.core.model.ChatContact;
import com.nordabex.android.core.model.RemindSettings;
import com.nordabex.android.core.ui.view.ChatItemView;
import com.nordabex.android.core.ui.widget.SplitViewHelper;
import com.nordabex.android.util.ImageLoader;
import com.nordabex.android.util.Logger;

import app.im.ProviderIds;
import app.im.ResourceIds;
import provider.ImContract;
import app.json.parser.BaseParser;
import app.json.parser.Parser;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

/**
 * 助手会话列表相关逻辑处理的helper
 * 包括解析逻辑, 数据绑定逻辑(ListAdapter logic)
 */
public class ChatContactHelper {
    private int mListCount;
    /**
     * When true, getView leaves SplitViewHelper out and rows keep whatever separator state their
     * layout or recycling gives them.
     */
    private boolean suppressUpdate = false;
    private Context mContext;
    private BaseConf chatInfo;
    private ImageLoader mImageLoader;

    public ChatContactHelper(Context context, BaseConf chatInfo) {
        mContext = context;
        this.chatInfo = chatInfo;
        mImageLoader = new ImageLoader(mContext);
    }
    
    public ChatContactHelper(Context context) {
        this(context, null);
    }
    
    public ChatContactHelper(Context context, BaseConf info, boolean suppressUpdate) {
        this(context, info);
        this.suppressUpdate = suppressUpdate;
    }
    
    public void setListCount(int count) {
        // Used only by getView to decide row separators, so it should match the adapter's row
        // count before rows are drawn.
        mListCount = count;
    }
    
    public void setChatInfo(BaseConf info) {
        chatInfo = info;
    }
    
    public Parser<ChatContact> createModelProvider() {
        return new ChatContactLoader();
    }
    
    public ChatContact onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChatContact chatContact = (ChatContact) parent.getItemAtPosition(position);
        // 点击会话项, 移除消息提醒
        RemindSettings setting = new RemindSettings();
        // Reminder settings are saved, with a reminder refresh, only when an entry was actually
        // removed.
        boolean removed = setting.removeMineMessageAccount(chatContact.getAccountId());
        if (removed) {
            setting.saveAndRemind();
        }
        return chatContact;
    }
    
    public View getView(int position, ChatContact chatContact, View convertView, ViewGroup parent) {
        if(convertView == null) {
            // The inflated layout's root must be a ChatItemView, because the view is cast to that
            // type below.
            convertView = LayoutInflater.from(mContext).inflate(ResourceIds.LayoutRes.item_chat, null);
        }
        if (!suppressUpdate) {
            // Each row's separator depends on its position compared with mListCount.
            SplitViewHelper.update(convertView, mListCount, position);
        }
        ChatItemView chatItemView = (ChatItemView)convertView;
        chatItemView.bind(chatContact, mImageLoader);
        return chatItemView;
    }
    
    private class ChatContactLoader extends BaseParser<ChatContact> {
        
        @Override
        public List<ChatContact> parseList(String response) throws JSONException {
            List<ChatContact> list = new ArrayList<ChatContact>();
            // chatInfo is read without a null check. A helper made with the one-argument
            // constructor needs setChatInfo with a non-null BaseConf before parsing.
            final BaseConf info = chatInfo;
            
            //sys
            final ChatContact sysChatContact = new ChatContact();
            sysChatContact.setSys(true);
            sysChatContact.setAccountId(info.getSysId());
            sysChatContact.setNickName(info.getSysNick());
            sysChatContact.setAvatarUrl(info.getSysFace());
            list.add(sysChatContact);
            
            //cs
            final ChatContact csChatContact = new ChatContact();
            csChatContact.setSys(false);
            csChatContact.setCs(true);
            
            csChatContact.setAccountId(info.getCsId());
            csChatContact.setNickName(info.getCsNick());
            csChatContact.setAvatarUrl(info.getCsFace());
            list.add(csChatContact);
            
            //assistant list or assistant 
            final Set<String> contactIds = new HashSet<String>();
            boolean hasAssistantList = !TextUtils.isEmpty(info.getAssistantList());
            // Assistants are shown in one of two ways. If an assistant list string exists, it is
            // used. Otherwise a single assistant id is used.
            boolean hasAssistant = hasAssistantList || !TextUtils.isEmpty(info.getAssistantId());
            
            String chatXmpp = info.getChatXmpp();
            String host = chatXmpp;
            String port = "5222";
            // A chatXmpp value of "host:5223" gives host "host" and port "5223". A value with no
            // colon keeps the whole string as host and uses port 5222. A colon at index 0 also
            // falls back to that.
            int index = chatXmpp.indexOf(":");
            if (index > 0) {
                host = chatXmpp.substring(0, index);
                port = chatXmpp.substring(index + 1);
            }
            //查询数据库
            long providerId = ProviderIds.getProviderId(host, port);
            Cursor cursor = AppContext.getContext().getContentResolver().query(
                    ImContract.Messages.CONTENT_URI,
                    null,//projection
                    "provider=?",//selection
                    new String[]{providerId + ""},//selectionArgs
                    null//sortOrder
                    );
            // Every message row for this provider is scanned, and the nickname column holds the
            // contact's id.
            if(cursor != null && cursor.moveToFirst()) {
                do {
                    String nickname = cursor.getString(cursor.getColumnIndex("nickname"));
                    // The system and service entries are overwritten on each matching row, so
                    // their last message comes from the last matching row in cursor order.
                    if(nickname.equals(info.getSysId())) {
                        sysChatContact.setLastMessage(cursor.getString(cursor.getColumnIndex("body")));
                        sysChatContact.setLastMessageDate(new Date(cursor.getLong(cursor.getColumnIndex("date"))));
                    } else if(nickname.equals(info.getCsId())) {
                        csChatContact.setLastMessage(cursor.getString(cursor.getColumnIndex("body")));
                        csChatContact.setLastMessageDate(new Date(cursor.getLong(cursor.getColumnIndex("date"))));
                    } else if(hasAssistant) {
                        // With a list, a nickname is kept when it appears as a substring of the
                        // list string. Without a list, it must equal the assistant id exactly.
                        if(!(hasAssistantList && !info.getAssistantList().contains(nickname)        // not in assistantList
                                || !hasAssistantList && !info.getAssistantId().equals(nickname))) { // not equal assistantId
                            ChatContact chatContact = new ChatContact();
                            chatContact.setAccountId(nickname);
                            final AssistantDao assistant = new AssistantDao(nickname);
                            // Assistants with no stored nickname are skipped and not recorded in
                            // contactIds, so the fill-in step below can still add them from the
                            // list. Only the first row for each assistant is used.
                            if(!TextUtils.isEmpty(assistant.getNickName())
                                    && !contactIds.contains(nickname)) {
                                contactIds.add(nickname);
                                // Debug builds add the row's username after the nickname.
                                if (AppConstants.DEBUG) {
                                    chatContact.setNickName(assistant.getNickName() + " " + cursor.getString(cursor.getColumnIndex("username")));
                                } else {
                                    chatContact.setNickName(assistant.getNickName());
                                }
                                chatContact.setAvatarUrl(assistant.getAvatarUrl());
                                chatContact.setLastMessage(cursor.getString(cursor.getColumnIndex("body")));
                                chatContact.setLastMessageDate(new Date(cursor.getLong(cursor.getColumnIndex("date"))));
                                list.add(chatContact);
                            }
                        }
                    }
                } while (cursor.moveToNext());
            }
            // The cursor is closed after the scan and before the fill-in step, which uses only
            // contactIds and chatInfo.
            Logger.closeCursor(cursor);
            //if no assistant chat record, add to contact from web(info)
            if (hasAssistant) {
                if (hasAssistantList) {
                    // if data exist in chatInfo then add to chatContact list
                    BaseConf.parseAssistantList(info.getAssistantList(),
                            new BaseConf.AssistantListener() {
                                @Override
                                public void addAssistant(String assistantId, String nickname,
                                        String avatarUrl) {
                                    // Assistants from the configured list that had no usable
                                    // message row are added after those with messages, with no
                                    // last message.
                                    if (!contactIds.contains(assistantId)) {
                                        ChatContact chatContact = new ChatContact();
                                        chatContact.setAccountId(assistantId);
                                        chatContact.setNickName(nickname);
                                        chatContact.setAvatarUrl(avatarUrl);
                                        list.add(chatContact);
                                    }
                                }
                            });
                } else if (contactIds.size() == 0) {
                    ChatContact chatContact = new ChatContact();
                    chatContact.setAccountId(info.getAssistantId());
                    chatContact.setNickName(info.getAssistantNick());
                    chatContact.setAvatarUrl(info.getAssistantFace());
                    list.add(chatContact);
                }
            }
            // The result always has at least two entries, the system entry and then the service
            // entry, followed by assistants.
            return list;
        }
    }
}
