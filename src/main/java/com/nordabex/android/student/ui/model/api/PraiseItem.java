package com.nordabex.android.student.ui.model.api;

/**
 * One entry of the praise record: when, why, how many, and its kind.
 */
public class PraiseItem {

	private int timestamp;
	private String reason;
	private int count;
	private int type;

	public int getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setType(int type) {
		this.type = type;
	}
}
