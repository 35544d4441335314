/*
 * Holds configuration values shared by StudentConfig and ParentConfig: ids, nicknames and faces
 * for the system, service and assistant accounts, server and download addresses, storage settings,
 * a quiz length, a video switch and activity page settings. These are plain fields that PrefModel
 * loads from a named preference file when the object is built and writes back on save. A static
 * helper also walks a JSON array of assistant entries and passes each one to a listener.
 */
package com.nordabex.android.core.prefs;

import com.nordabex.android.download.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseConfig<T> extends PrefModel<T> {

	/**
	 * Receives one call from parseAssistantList for each array element.
	 */
	public interface AssistantListener {
		void onAssistant(String assistantId, String nick, String face);
	}

	/**
	 * Calls iml once per array element, in array order, with that element's assistantid, nick and
	 * face; optString gives an empty string for a missing key. An empty array makes no call. If
	 * the text is not a JSON array, or an element is not an object, the error is logged and the
	 * loop stops, but callbacks already made stay done. For example, [{"nick":"A"}] gives one call
	 * with an empty id, "A" and an empty face.
	 */
	public static void parseAssistantList(String text, AssistantListener iml) {
		try {
			JSONArray jarr = new JSONArray(text);
			if (jarr.length() <= 0) {
				return;
			}
			for (int i = 0; i < jarr.length(); i++) {
				JSONObject jobj = jarr.getJSONObject(i);
				iml.onAssistant(jobj.optString("assistantid"),
						jobj.optString("nick"), jobj.optString("face"));
			}
		} catch (JSONException e) {
			Logger.error("parseAssistantList", e);
		}
	}

	// 测验的题目数量
	private int quizLen;

	// 系统ID
	private String sysId;

	// 客服ID
	private String csId;

	// 系统昵称
	private String sysNick;

	// 系统头像
	private String sysFace;

	// 客服昵称
	private String csNick;

	// 客服头像
	private String csFace;

	// xmpp服务器
	private String chatXmpp;

	// 静态文件下载根目录
	private String publicDownloadBaseUrl;

	// 视频功能开关
	private boolean videoEnabled;

	// 帮助中心
	private String faqUrl;

	// 阿里云ossEndpoint
	private String aliEndpoint;

	// 阿里云bucket
	private String aliBucket;

	// 助教id
	private String assistantId;

	// 助教昵称
	private String assistantNick;

	// 助教头像
	private String assistantFace;

	// 助教列表
	private String assistantList;

	// 活动页面url
	private String activityUrl;

	// 活动弹出时间
	private int activityTime;

	/**
	 * PrefModel's constructor loads the stored values into this object before this class's field
	 * initializers would run. The fields must therefore stay without initializers, or an
	 * initializer would overwrite the loaded value.
	 */
	public BaseConfig(String prefName) {
		super(prefName);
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

	public void setActivityTime(int activityTime) {
		this.activityTime = activityTime;
	}

}
