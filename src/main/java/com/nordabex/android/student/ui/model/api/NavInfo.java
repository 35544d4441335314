package com.nordabex.android.student.ui.model.api;

import com.nordabex.android.common.util.Keep;

/** One entry of the shop's navigation strip (taobao_shop/get_nav_list). */
@Keep
public class NavInfo {
	private String name;
	private String img_url;
	private String img_tags_url;
	private int type;
	private int cid;

	public String getName() {
		return name;
	}

	public String getImg_url() {
		return img_url;
	}

	public String getImg_tags_url() {
		return img_tags_url;
	}

	public int getType() {
		return type;
	}

	public int getCid() {
		return cid;
	}
}
