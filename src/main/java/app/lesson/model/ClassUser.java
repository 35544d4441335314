package app.lesson.model;

/**
 * A member of a class room or a friend: id, nick, face, gender and clothes.
 */
public class ClassUser {

	private String id;
	private String nick;
	private String face;
	private int gender;
	private String clothes;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public int getGender() {
		return gender;
	}

	public String getClothes() {
		return clothes;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setClothes(String clothes) {
		this.clothes = clothes;
	}
}
