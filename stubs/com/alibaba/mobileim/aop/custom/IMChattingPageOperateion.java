// Stand-in for the Alibaba OpenIM (mobileim) SDK: the chat page customisation base.
package com.alibaba.mobileim.aop.custom;

import android.support.v4.app.Fragment;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;

public abstract class IMChattingPageOperateion {
    protected final Pointcut pointcut;

    public IMChattingPageOperateion(Pointcut pointcut) {
        this.pointcut = pointcut;
    }

    public String messageToSendWhenOpenChatting(Fragment fragment, YWConversation conversation) {
        return null;
    }
}
