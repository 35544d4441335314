/*
 * Describes one gift record, with its status code, per-status counts, delivery fields and amount,
 * and turns a status code into a localized label. The five STATUS constants are the only codes
 * getString knows; the status field is a free int that nothing checks against them.
 */
package com.nordabex.android.student.ui.model.api;

import android.content.Context;

import com.nordabex.android.student.R;

public class GiftInfo {
	/**
	 * The codes run 0 to 4 with no gaps and getString has a case for each, so a new status needs
	 * both a constant and a case there.
	 */
	public final static int STATUS_TO_PROCESS = 0;
	public final static int STATUS_SENDED = 1;
	public final static int STATUS_RECEIVED = 2;
	public final static int STATUS_LOCKED = 3;
	public final static int STATUS_CANCELED = 4;

	private int status;
	private int giftId;
	private String giftName;
	private String giftImage;
	private String giftDesc;
	/**
	 * sendCount, receiveCount, lockCount and cancelCount are set independently; nothing here keeps
	 * them consistent with status.
	 */
	private int sendCount;
	private int receiveCount;
	private int lockCount;
	private int cancelCount;
	private int account;
	private String receiverName;
	private String address;
	private String expressNo;
	private int userId;
	private int amount;

	/**
	 * Static, so callers pass the status in, e.g. getString(context, getStatus()). Status 2
	 * resolves to gift_status_has_received; any code outside 0 to 4 leaves resId at -1 and returns
	 * an empty string without touching the context.
	 */
	public static String getString(Context context, int status) {
		int resId = -1;
		switch (status) {
		case STATUS_TO_PROCESS:
			resId = R.string.gift_status_to_process;
			break;
		case STATUS_SENDED:
			resId = R.string.gift_status_has_sended;
			break;
		case STATUS_RECEIVED:
			resId = R.string.gift_status_has_received;
			break;
		case STATUS_LOCKED:
			resId = R.string.gift_status_has_locked;
			break;
		case STATUS_CANCELED:
			resId = R.string.gift_status_has_canceled;
			break;
		}
		return resId == -1 ? "" : context.getString(resId);
	}

	public int getSendCount() {
		return sendCount;
	}

	public void setSendCount(int sendCount) {
		this.sendCount = sendCount;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getLockCount() {
		return lockCount;
	}

	public void setLockCount(int lockCount) {
		this.lockCount = lockCount;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getReceiveCount() {
		return receiveCount;
	}

	public void setReceiveCount(int receiveCount) {
		this.receiveCount = receiveCount;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getCancelCount() {
		return cancelCount;
	}

	public void setCancelCount(int cancelCount) {
		this.cancelCount = cancelCount;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getGiftImage() {
		return giftImage;
	}

	public void setGiftImage(String giftImage) {
		this.giftImage = giftImage;
	}

	public String getGiftDesc() {
		return giftDesc;
	}

	public void setGiftDesc(String giftDesc) {
		this.giftDesc = giftDesc;
	}

	public int getGiftId() {
		return giftId;
	}

	public void setGiftId(int giftId) {
		this.giftId = giftId;
	}

	public int getAccount() {
		return account;
	}

	public void setAccount(int account) {
		this.account = account;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getExpressNo() {
		return expressNo;
	}

	public void setExpressNo(String expressNo) {
		this.expressNo = expressNo;
	}

}
