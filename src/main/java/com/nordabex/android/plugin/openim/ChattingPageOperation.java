/*
 * Hooks the chat page so that, whenever a chat opens, the message last stored by
 * OpenIMManager.loginAndGoto is offered as the text to send.
 */
package com.nordabex.android.plugin.openim;

import android.support.v4.app.Fragment;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;
import com.alibaba.mobileim.conversation.YWConversation;

public class ChattingPageOperation extends IMChattingPageOperateion
{
	public ChattingPageOperation(Pointcut pointcut)
	{
		super(pointcut);
	}

	@Override
	public String messageToSendWhenOpenChatting(Fragment fragment,
			YWConversation conversation)
	{
		return OpenIMManager.getInstance().getMessage();
	}
}
