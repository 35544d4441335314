/*
 * Plain mutable holder for one message: its text, sender, receiver, a start and end date, and a
 * sent flag. It does no validation, and each field starts as null or false until its setter is
 * called.
 */
package com.nordabex.android.core.model;

import java.util.Date;

public class ConversationMessage {

	/**
	 * Fields are package-private, so classes in the same package can read or change them without
	 * the accessors.
	 */
	String content;
	String sender;
	String receiver;
	Date date;
	Date endDate;
	boolean sent;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	/**
	 * Returns the stored Date itself, so changing that object also changes this message's date;
	 * the same holds for getEndDate.
	 */
	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public boolean isSent() {
		return sent;
	}

	public void setSent(boolean sent) {
		this.sent = sent;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
