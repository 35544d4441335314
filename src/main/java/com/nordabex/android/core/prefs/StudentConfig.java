/*
 * Student-side configuration: the shared BaseConfig settings plus a gift center URL and three test
 * settings, all loaded from and saved to pref_student_conf.
 */
package com.nordabex.android.core.prefs;

public final class StudentConfig extends BaseConfig<StudentConfig> {

	/**
	 * The load happens inside super, before this class's fields are initialized. Giving any field
	 * below an initializer would overwrite its loaded value.
	 */
	public StudentConfig() {
		super("pref_student_conf");
	}

	// 礼物中心URL
	private String giftCenterUrl;

	// 测试房间用
	private String testRoom;

	// 测试xmpp
	private String testXmpp;

	// 测试WebRTC
	private String testWebrtc;

	public final String getGiftCenterUrl() {
		return giftCenterUrl;
	}

	public final void setGiftCenterUrl(String giftCenterUrl) {
		this.giftCenterUrl = giftCenterUrl;
	}

	public final String getTestRoom() {
		return testRoom;
	}

	public final void setTestRoom(String testRoom) {
		this.testRoom = testRoom;
	}

	public final String getTestXmpp() {
		return testXmpp;
	}

	public final void setTestXmpp(String testXmpp) {
		this.testXmpp = testXmpp;
	}

	public final String getTestWebrtc() {
		return testWebrtc;
	}

	public final void setTestWebrtc(String testWebrtc) {
		this.testWebrtc = testWebrtc;
	}

}
