package com.nordabex.android.core.model;

/**
 * Name and face of one assistant, kept by assistant id so chat contacts can show them.
 */
public class AssistantDao extends PrefModel<AssistantDao> {

	private String nickName;

	private String avatarUrl;

	public AssistantDao(String assistantId) {
		super("pref_assistant_" + assistantId);
	}

	public static void update(String assistantId, String nickName, String avatarUrl) {
		AssistantDao assistant = new AssistantDao(assistantId);
		assistant.nickName = nickName;
		assistant.avatarUrl = avatarUrl;
		assistant.save();
	}

	public String getNickName() {
		return nickName;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}
}
