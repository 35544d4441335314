// Stand-in for the Alibaba OpenIM (mobileim) SDK: the UI kit of one account; its chat page is not part of this build.
package com.alibaba.mobileim;

import android.content.Intent;

import com.alibaba.mobileim.conversation.EServiceContact;

public class YWIMKit {
    public static final String ACTION_CHATTING = "com.alibaba.mobileim.action.CHATTING";
    private final YWIMCore core;

    YWIMKit(String userId) {
        core = new YWIMCore(userId);
    }

    public YWIMCore getIMCore() {
        return core;
    }

    public Intent getChattingActivityIntent(EServiceContact contact) {
        return new Intent(ACTION_CHATTING).putExtra("serviceId", contact.serviceId).putExtra("groupId", contact.groupId);
    }
}
