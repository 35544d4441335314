package com.nordabex.android.student.ui.model.api;

/**
 * A gift of the praise mall: its price in praise points, pictures and description pictures.
 */
public class Gift {

	private int id;
	private int type;
	private String name;
	private String picUrl;
	private String introduce;
	private int praiseCount;
	private int primaryPraise;
	private int flag;
	private int status;
	private String[] descPicUrls;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public int getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}

	public void setPrimaryPraise(int primaryPraise) {
		this.primaryPraise = primaryPraise;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String[] getDescPicUrls() {
		return descPicUrls;
	}

	public void setDescPicUrls(String[] descPicUrls) {
		this.descPicUrls = descPicUrls;
	}
}
