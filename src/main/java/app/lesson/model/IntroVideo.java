package app.lesson.model;

/**
 * The intro video of a lesson room: address, status and quality.
 */
public class IntroVideo {

	private String url;
	private int status;
	private int videoQuality;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getVideoQuality() {
		return videoQuality;
	}

	public void setVideoQuality(int videoQuality) {
		this.videoQuality = videoQuality;
	}
}
