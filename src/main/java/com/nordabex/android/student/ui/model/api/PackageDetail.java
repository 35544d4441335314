/*
 * Holds a purchasable package's type, teacher and name, class shape, limits, validity, lesson
 * count, description, prices, remaining count, image and status. The static getPackageTypeLabel
 * maps the TYPE constants to string resource ids for display; it does not read packageType, so
 * callers pass it in.
 */
package com.nordabex.android.student.ui.model.api;

import com.nordabex.android.student.R;

public class PackageDetail {
	/**
	 * Types fall into two groups, 1 to 3 and 1001, 2001, 3001; each has a case in
	 * getPackageTypeLabel, which needs one more for any new constant.
	 */
	public final static int TYPE_DEMO = 1;
	public final static int TYPE_DEFINED_1V1 = 2;
	public final static int TYPE_CUSTOM_1V1 = 3;
	public final static int TYPE_COMMON_OPEN_CLASS = 1001;
	public final static int TYPE_COMMON_QA = 2001;
	public final static int TYPE_COMMON_SMALL_CLASS = 3001;
	
	private int packageType;
	private String teacherName;         // 授课老师
	private String packageName; 		// 套餐名称
	private int classDuration;
	private int classCount;
	private int studentLimit;
	private int teacherLimit;
	/**
	 * validDays, classCount and totalLessons are stored as given; none is derived from another.
	 */
	private int validDays;
	private int totalLessons; 			// 课时数量
	private String description; // 套餐描述
	/**
	 * price and originalPrice are separate ints with no relation enforced between them.
	 */
	private int price;
	private int originalPrice;
	private int remainCount;
	private String imageUrl;
	/**
	 * status is a raw int with no constants defined for it here, unlike packageType.
	 */
	private int status;

	public int getPackageType() {
		return packageType;
	}
	
	public void setPackageType(int packageType) {
		this.packageType = packageType;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}
	
	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	

	public int getClassDuration() {
		return classDuration;
	}

	public void setClassDuration(int classDuration) {
		this.classDuration = classDuration;
	}

	public int getClassCount() {
		return classCount;
	}

	public void setClassCount(int classCount) {
		this.classCount = classCount;
	}

	public int getStudentLimit() {
		return studentLimit;
	}

	public void setStudentLimit(int studentLimit) {
		this.studentLimit = studentLimit;
	}

	public int getTeacherLimit() {
		return teacherLimit;
	}

	public void setTeacherLimit(int teacherLimit) {
		this.teacherLimit = teacherLimit;
	}

	public int getValidDays() {
		return validDays;
	}

	public void setValidDays(int validDays) {
		this.validDays = validDays;
	}

	public int getTotalLessons() {
		return totalLessons;
	}

	public void setTotalLessons(int totalLessons) {
		this.totalLessons = totalLessons;
	}
	
	/**
	 * Returns a resource id, not text, so the caller resolves it with a Context. For example 2001
	 * returns package_type_common_qa; any unlisted code, including 0 from an unset field, falls
	 * back to subject_null.
	 */
	static public int getPackageTypeLabel(int type){
		switch (type) {
		case TYPE_DEMO:
			return R.string.package_type_demo;
		case TYPE_DEFINED_1V1:
			return R.string.package_type_defined_1v1;
		case TYPE_CUSTOM_1V1:
			return R.string.package_type_custom_1v1;
		case TYPE_COMMON_OPEN_CLASS:
			return R.string.package_type_common_open_class;
		case TYPE_COMMON_QA:
			return R.string.package_type_common_qa;
		case TYPE_COMMON_SMALL_CLASS:
			return R.string.package_type_common_small_class;
		}
		return R.string.subject_null;
	}

	public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
