package app.lesson.model;

/**
 * A banner: picture, title, and where a tap leads.
 */
public class BannerItem implements ItemMeta {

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

	/** The link a tap opens: RotationViewHelper reads it as the title. */
	public String getTitle() {
		return jumpUrl;
	}

	/** The picture RotationView shows. */
	public String getSubtitle() {
		return picUrl;
	}

	public int getKind() {
		return jumpType;
	}
}
