/*
 * Holds a bucket's id, name and path through plain accessors, and treats two buckets as equal when
 * their ids match.
 */
package com.nordabex.android.core.ui.view.image;

/**
 * 影像桶
 */
public final class ImageBucket {

	/** 桶ID */
	private int bucketId;

	/** 桶名称 */
	private String bucketName;

	/** 路径 */
	private String path;

	/**
	 * 获得桶ID
	 * 
	 * @return
	 */
	public final int getBucketId() {
		return bucketId;
	}

	/**
	 * 设置桶ID
	 * 
	 * @param bucketId
	 */
	public final void setBucketId(int bucketId) {
		this.bucketId = bucketId;
	}

	/**
	 * 获得桶名称
	 * 
	 * @return
	 */
	public final String getBucketName() {
		return bucketName;
	}

	/**
	 * 设置桶名称
	 * 
	 * @param bucketName
	 */
	public final void setBucketName(String bucketName) {
		this.bucketName = bucketName;
	}

	/**
	 * 获取影像路径
	 * 
	 * @return
	 */
	public final String getPath() {
		return path;
	}

	/**
	 * 设置影像路径
	 * 
	 * @param path
	 */
	public final void setPath(String path) {
		this.path = path;
	}

	/**
	 * 判断两个对象是否相等
	 */
	@Override
	public final boolean equals(Object object) {
		boolean result = false;
		if (object instanceof ImageBucket) {
			ImageBucket imageBucketEntry = (ImageBucket) object;
			// Name and path are ignored, so two buckets with id 3 but different names are equal;
			// null or any other type gives false.
			result = bucketId == imageBucketEntry.bucketId ? true : false;
		}
		return result;
	}

}
