/*
 * Implements SessionService on top of ImAccountManager and ChatBroadcastManager. login builds the
 * chat id from the account and config, signs in a fresh ImAccountManager and binds the broadcast
 * receiver to it, after which the shared callback handles connection and message events.
 * chatConfig is stored at login and read by the callback once the connection reports logged-in.
 * logout stops the account but keeps the receiver; destroy also unregisters the receiver.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.nordabex.android.app.model.Command;
import com.nordabex.android.app.model.Contact;
import com.nordabex.android.app.model.Message;
import com.nordabex.android.app.model.TmErrorInfo;
import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.manager.ChatBroadcastManager;
import com.nordabex.android.core.manager.LogUploader;
import com.nordabex.android.core.manager.MessageShrinkWorker;
import com.nordabex.android.core.model.Account;
import com.nordabex.android.core.model.BaseConf;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import app.im.ImAccountManager;
import app.service.SessionService;

public class ImBridge extends SessionService {
    private ImAccountManager mImManager;
    private BaseConf chatConfig;
    private ChatBroadcastManager receiver;
    /**
     * One callback instance is reused by every ImAccountManager this class creates, so it reads
     * the current chatConfig field rather than a value captured at login.
     */
    private ImAccountManager.ImCallback mImCallback = new ImAccountManager.ImCallback() {

        @Override
        public void onConnectionStatus(int status, long retryCount, TmErrorInfo error) {
            // 2: logged in
            if (status == 2) {
                Logger.log("chat logged in");
                notifyChats(chatConfig);
            }
            if (error != null) {
                Logger.log("chat error: " + error.getCode() + " " + error.getMessage());
            }
        }

        @Override
        public void onIncomingMessage(String sessionId, Message msg) {
            Logger.log("main conversation: " + msg.getBody());
            /**
             * 上传log
             */
            if ("leoedu_agora_audio".equals(msg.getBody()) && !msg.isDelayed()) {
                LogUploader.upload();
            }
        }

        @Override
        public void onIncomingCommand(String sessionId, Command cmd) {
        }

        @Override
        public void onServerMessage(final Message bodyMessage) {
            Logger.debugFormat("main onIncomingMessageCustom isDelay = %b : %s", bodyMessage.isDelayed(), bodyMessage.getBody());
            // Delayed server messages are only logged. Live ones are rebroadcast app-wide, with
            // their body under extra_message.
            if (!bodyMessage.isDelayed()) {
                Intent intent = new Intent("com.nordabex.android.core.ACTION_MESSAGE_CUSTOM");
                intent.putExtra("extra_message", bodyMessage.getBody());
                AppContext.getContext().sendBroadcast(intent);
            }
        }

        @Override
        public void onContactChanged(String operation, Contact con, boolean immediate) {
        }

        @Override
        public void onUserPresenceUpdated(String userId, String status, int resource) {
        }
    };

    @Override
    public void init(Context context) {
        // Only schedules a MessageShrinkWorker to run after 5000 ms; connecting happens in login.
        TaskRunner.runTaskDelayedWithoutDialog(context, new MessageShrinkWorker(), 5000);
    }

    @Override
    public boolean hasDatabase() {
        // Returns true whenever there is no connected manager: before login, after logout or
        // destroy, or while the connection is down.
        return mImManager == null || !mImManager.isConnected();
    }

    @Override
    public void logout() {
        if (mImManager != null) {
            mImManager.stopAccount();
            mImManager = null;
        }
    }

    @Override
    public void destroy() {
        if (receiver != null) {
            receiver.unregister();
            receiver = null;
        }
        if (mImManager != null) {
            mImManager.stopAccount();
            mImManager = null;
        }
    }

    @Override
    public void login(Context context, Object account, Object conf) {
        Account userAccount = (Account) account;
        chatConfig = (BaseConf) conf;
        // Any previous session is stopped first and the receiver is detached with nulls, so it
        // never points at a stopped manager while the new one is built.
        if (mImManager != null) {
            mImManager.stopAccount();
            mImManager = null;
            if (receiver != null) {
                receiver.attach(null, null);
            }
        }
        // The casts are unchecked: account must be an Account and conf a BaseConf. A null conf
        // throws here at getChatXmpp.
        String id = ImAccountManager.composeIdAddress(userAccount.getUserId(), chatConfig.getChatXmpp());
        mImManager = new ImAccountManager(context, id, userAccount.getPassword(), mImCallback);
        mImManager.signIn();

        // The receiver is created once and reused across logins, attached to each new manager, and
        // register is called on every login.
        if (receiver != null) {
            receiver.attach(context, mImManager);
        } else {
            receiver = new ChatBroadcastManager(context, mImManager);
        }
        receiver.register();
    }

    private void notifyChats(BaseConf config) {
        // Broadcasts a new-chat event for the fixed leoedu id, then for each non-empty configured
        // id. A non-empty assistant list takes precedence, so the single assistant id is used only
        // when the list is empty.
        if (mImManager != null && config != null) {
            ChatBroadcastManager.sendNewChatBroadcast("leoedu");
            if (!TextUtils.isEmpty(config.getSysId())) {
                ChatBroadcastManager.sendNewChatBroadcast(config.getSysId());
            }
            if (!TextUtils.isEmpty(config.getCsId())) {
                ChatBroadcastManager.sendNewChatBroadcast(config.getCsId());
            }
            if (!TextUtils.isEmpty(config.getAssistantList())) {
                BaseConf.parseAssistantList(config.getAssistantList(), new BaseConf.AssistantListener() {
                    @Override
                    public void addAssistant(String assistantId, String gradeId, String gradeName) {
                        ChatBroadcastManager.sendNewChatBroadcast(assistantId);
                    }
                });
            } else if (!TextUtils.isEmpty(config.getAssistantId())) {
                ChatBroadcastManager.sendNewChatBroadcast(config.getAssistantId());
            }
        }
    }

    @Override
    public void track(String action, String value) {
        ChatBroadcastManager.sendMessageBroadcast(action, value);
    }
}
