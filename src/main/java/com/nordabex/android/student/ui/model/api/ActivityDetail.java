package com.nordabex.android.student.ui.model.api;

/**
 * One activity of a package detail page.
 */
public class ActivityDetail {

	private String title;
	private String subtitle;
	private String summary;
	private String url;
	private int progress;
	private int rank;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}
}
