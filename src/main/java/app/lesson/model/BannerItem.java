package app.lesson.model;

/**
 * A banner: picture, title, and where a tap leads.
 */
public class BannerItem {

	private String title;
	private String picUrl;
	private String jumpUrl;
	private int jumpType;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setJumpUrl(String jumpUrl) {
		this.jumpUrl = jumpUrl;
	}

	public void setJumpType(int jumpType) {
		this.jumpType = jumpType;
	}
}
