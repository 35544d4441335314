package com.nordabex.android.student.ui.model.api;

import java.util.List;

/**
 * A package detail page: the package, its version, and one page of its activities.
 */
public class AppInfoModel {

	private String packageName;
	private String versionName;
	private int versionCode;
	private int totalCount;
	private int pageCount;
	private int pageSize;
	private int currentPage;
	private List<ActivityDetail> list;

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public List<ActivityDetail> getList() {
		return list;
	}

	public void setList(List<ActivityDetail> list) {
		this.list = list;
	}
}
