// Stand-in for the Alibaba OpenIM (mobileim) SDK: a conversation.
package com.alibaba.mobileim.conversation;

public class YWConversation {
    private final String conversationId;

    public YWConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationId() {
        return conversationId;
    }
}
