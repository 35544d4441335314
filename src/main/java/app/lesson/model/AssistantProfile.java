package app.lesson.model;

/**
 * The class assistant of a student: id, nick, face and phone.
 */
public class AssistantProfile {

	private String assistantId;
	private String nick;
	private String face;
	private String phone;

	public void setAssistantId(String assistantId) {
		this.assistantId = assistantId;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getFace() {
		return face;
	}

	public void setFace(String face) {
		this.face = face;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
