package com.nordabex.android.core.lesson;

/**
 * An order: its id, product, status, creation time and remark. Status 1 is a paid order.
 */
public class OrderInfo {

	private String orderId;
	private String productName;
	private int orderStatus;
	private String createTime;
	private String remark;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public boolean isPaid() {
		return orderStatus == 1;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
