package com.nordabex.android.core.model;

import java.util.Date;

/**
 * One row of the chat contact list: the system account, customer service or an assistant, with
 * the last message stored for it.
 */
public class ChatContact {

	private String accountId;
	private String nickName;
	private String avatarUrl;
	private String lastMessage;
	private Date lastMessageDate;
	private boolean sys;
	private boolean cs;

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getLastMessage() {
		return lastMessage;
	}

	public void setLastMessage(String lastMessage) {
		this.lastMessage = lastMessage;
	}

	public Date getLastMessageDate() {
		return lastMessageDate;
	}

	public void setLastMessageDate(Date lastMessageDate) {
		this.lastMessageDate = lastMessageDate;
	}

	public void setSys(boolean sys) {
		this.sys = sys;
	}

	public void setCs(boolean cs) {
		this.cs = cs;
	}

	public boolean isCustomerService() {
		return cs;
	}
}
