/*
 * Base for the per-role configuration objects. It holds the sys, cs and assistant ids, nicks and
 * faces, plus URLs, the Ali endpoint and bucket, quiz length, a video flag and activity settings.
 * As a PrefModel, an instance is filled from its named preference file while it is constructed and
 * is written back with save. A static helper walks a JSON array of assistants and reports each one
 * to a listener.
 */
package com.nordabex.android.core.model;

import com.nordabex.android.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseConf<T> extends PrefModel<T> {

	private String sysId;

	private int quizLen;

	private String csId;

	private String sysNick;

	private String sysFace;

	private String csNick;

	private String csFace;

	private String chatXmpp;

	private String publicDownloadBaseUrl;

	private boolean videoEnabled;

	private String faqUrl;

	private String aliEndpoint;

	private String aliBucket;

	private String assistantId;

	private String assistantNick;

	private String assistantFace;

	private String assistantList;

	private String activityUrl;

	private int activityTime;


	/**
	 * The base constructor hands this object to the preference store to load before any subclass
	 * body runs. These fields have no initializers, so the loaded values are kept; an initializer
	 * would run afterwards and overwrite them.
	 */
	public BaseConf(String prefName) {
		super(prefName);
	}

	/**
	 * Calls the listener once per array element, in order. optString turns a missing key into an
	 * empty string, so [{"assistantid":"7","nick":"A"}] produces addAssistant("7","A","").
	 * Malformed JSON, or an element that is not an object, throws into the catch and stops the
	 * walk. Assistants already reported stay reported.
	 */
	public static void parseAssistantList(String json, AssistantListener listener) {
		try {
			JSONArray array = new JSONArray(json);
			if (array != null) {
				if (array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject jsonObj = array.getJSONObject(i);
						listener.addAssistant(jsonObj.optString("assistantid"), jsonObj.optString("nick"), jsonObj.optString("face"));
					}
				}
			}
		} catch (JSONException e) {
			Logger.logError("parseAssistantList", e);
		}
	}

	public int getQuizLen() {
		return quizLen;
	}

	public void setQuizLen(int quizLen) {
		this.quizLen = quizLen;
	}

	public String getSysId() {
		return sysId;
	}

	public void setSysId(String sysId) {
		this.sysId = sysId;
	}

	public String getCsId() {
		return csId;
	}

	public void setCsId(String csId) {
		this.csId = csId;
	}

	public String getSysNick() {
		return sysNick;
	}

	public void setSysNick(String sysNick) {
		this.sysNick = sysNick;
	}

	public String getSysFace() {
		return sysFace;
	}

	public void setSysFace(String sysFace) {
		this.sysFace = sysFace;
	}

	public String getCsNick() {
		return csNick;
	}

	public void setCsNick(String csNick) {
		this.csNick = csNick;
	}

	public String getCsFace() {
		return csFace;
	}

	public void setCsFace(String csFace) {
		this.csFace = csFace;
	}

	public String getChatXmpp() {
		return chatXmpp;
	}

	public void setChatXmpp(String chatXmpp) {
		this.chatXmpp = chatXmpp;
	}

	public String getPublicDownloadBaseUrl() {
		return publicDownloadBaseUrl;
	}

	public void setPublicDownloadBaseUrl(String publicDownloadBaseUrl) {
		this.publicDownloadBaseUrl = publicDownloadBaseUrl;
	}

	public boolean isVideoEnabled() {
		return videoEnabled;
	}

	public void setVideoEnabled(boolean videoEnabled) {
		this.videoEnabled = videoEnabled;
	}

	public String getFaqUrl() {
		return faqUrl;
	}

	public void setFaqUrl(String faqUrl) {
		this.faqUrl = faqUrl;
	}

	public String getAliEndpoint() {
		return aliEndpoint;
	}

	public void setAliEndpoint(String aliEndpoint) {
		this.aliEndpoint = aliEndpoint;
	}

	public String getAliBucket() {
		return aliBucket;
	}

	public void setAliBucket(String aliBucket) {
		this.aliBucket = aliBucket;
	}

	public String getAssistantId() {
		return assistantId;
	}

	public void setAssistantId(String assistantId) {
		this.assistantId = assistantId;
	}

	public String getAssistantNick() {
		return assistantNick;
	}

	public void setAssistantNick(String assistantNick) {
		this.assistantNick = assistantNick;
	}

	public String getAssistantFace() {
		return assistantFace;
	}

	public void setAssistantFace(String assistantFace) {
		this.assistantFace = assistantFace;
	}

	public String getAssistantList() {
		return assistantList;
	}

	public void setAssistantList(String assistantList) {
		this.assistantList = assistantList;
	}

	public String getActivityUrl() {
		return activityUrl;
	}

	public void setActivityUrl(String activityUrl) {
		this.activityUrl = activityUrl;
	}

	public int getActivityTime() {
		return activityTime;
	}

	public void setActivityTime(int lmsShowActivityTime) {
		this.activityTime = lmsShowActivityTime;
	}

	/**
	 * Receives the calls from parseAssistantList synchronously, on the caller's thread.
	 */
	public interface AssistantListener {
		public void addAssistant(String assistantId, String nick, String face);
	}
}
