/*
 * Student-role configuration kept in pref_student_conf. It adds a gift center URL and test room,
 * xmpp and webrtc strings to the BaseConf settings. Like those, these fields have no initializers,
 * so the values loaded by the base constructor are kept.
 */
package com.nordabex.android.core.model;

public class StudentConf extends BaseConf<StudentConf> {

	private String giftCenterUrl;

	private String testRoom;

	private String testXmpp;

	private String testWebrtc;

	public StudentConf() {
		super("pref_student_conf");
	}

	public String getGiftCenterUrl() {
		return giftCenterUrl;
	}

	public void setGiftCenterUrl(String giftCenterUrl) {
		this.giftCenterUrl = giftCenterUrl;
	}

	public String getTestRoom() {
		return testRoom;
	}

	public void setTestRoom(String testRoom) {
		this.testRoom = testRoom;
	}

	public String getTestXmpp() {
		return testXmpp;
	}

	public void setTestXmpp(String testXmpp) {
		this.testXmpp = testXmpp;
	}

	public String getTestWebrtc() {
		return testWebrtc;
	}

	public void setTestWebrtc(String testWebrtc) {
		this.testWebrtc = testWebrtc;
	}
}
