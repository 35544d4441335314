/*
 * Holds one purchase order: identifiers, product, pricing ints, status and time stamps, and buyer,
 * teacher and seller details, all set independently through setters. As a Finishable it counts as
 * incomplete only while status is ORDER_STATUS_NOT_PAY, and only setStatus changes status. Two
 * static helpers turn order status and lesson type codes into string resources for display,
 * returning null for codes they do not list.
 */
package app.lesson.model;

import android.content.Context;
import android.content.res.Resources;

import com.nordabex.android.core.ResourceIds;

public class OrderInfo implements Finishable
{
    public static final int ORDER_STATUS_NOT_PAY = 0;//未支付
    public static final int ORDER_STATUS_HAVE_PAY = 1;//已支付
    public static final int ORDER_STATUS_HAVE_CANCEL = 2;//已取消

    /**
     * These codes belong to this class only: here 1 is LESSON_TYPE_BOOK, whereas
     * LessonInfo.LessonType uses 1 for APPOINT_LESSON, so the two sets are not interchangeable.
     */
    public static final int LESSON_TYPE_NORMAL = 0;
    public static final int LESSON_TYPE_BOOK = 1;

    /**
     * id and orderNo are separate strings; nothing here ties one to the other.
     */
    private String id;
    private String orderNo;
    private String productName;
    /**
     * No method here derives price from originalPrice, discount or quantity; each is set on its
     * own, and an int product such as price * quantity wraps once it passes 2147483647.
     */
    private int price;
    private int quantity;
    private int couponId;
    private int status;
    /**
     * The three time stamps are plain ints with no ordering enforced; payTime and cancelTime stay
     * 0 until set.
     */
    private int createTime;
    private int payTime;
    private int cancelTime;
    /**
     * refundStatus has no constants or text helper in this class, so its codes are not interpreted
     * here.
     */
    private int refundStatus;
    private int originalPrice;
    private int discount;
    private int payMethod;

    private String name;
    private int grade;
    private int lessonType;
    private int userId;
    private int classId;
    private String teacherName;
    private String sellerName;
    private String remark;

    private String payUrl;

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getOriginalPrice()
    {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice)
    {
        this.originalPrice = originalPrice;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getGrade()
    {
        return grade;
    }

    public void setGrade(int grade)
    {
        this.grade = grade;
    }

    public int getCouponId()
    {
        return couponId;
    }

    public void setCouponId(int couponId)
    {
        this.couponId = couponId;
    }

    public String getOrderNo()
    {
        return orderNo;
    }

    public void setOrderNo(String orderNo)
    {
        this.orderNo = orderNo;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public int getQuantity()
    {
        return quantity;
    }

    public void setQuantity(int quantity)
    {
        this.quantity = quantity;
    }

    public int getPrice()
    {
        return price;
    }

    public void setPrice(int price)
    {
        this.price = price;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public String getProductName()
    {
        return productName;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public String getPayUrl()
    {
        return payUrl;
    }

    public void setPayUrl(String payUrl)
    {
        this.payUrl = payUrl;
    }

    /**
     * Maps the three status codes to string resources; any other value leaves text null, e.g. 3
     * returns null.
     */
    public static String getOrderStatusText(Context context, int status)
    {
        Resources res = context.getResources();

        String text = null;
        switch (status)
        {
            case OrderInfo.ORDER_STATUS_NOT_PAY:
                text = res.getString(ResourceIds.StringResources.order_status_not_pay);
                break;
            case OrderInfo.ORDER_STATUS_HAVE_PAY:
                text = res.getString(ResourceIds.StringResources.order_status_have_pay);
                break;
            case OrderInfo.ORDER_STATUS_HAVE_CANCEL:
                text = res.getString(ResourceIds.StringResources.order_status_have_cancel);
                break;
            default:
                break;
        }

        return text;
    }

    /**
     * Maps 0 and 1 to string resources; 2 or any other code returns null, so passing a LessonInfo
     * type code such as 1000 yields null.
     */
    public static String getLessonTypeText(Context context, int lessonType)
    {
        Resources res = context.getResources();

        String text = null;
        switch (lessonType)
        {
            case OrderInfo.LESSON_TYPE_NORMAL:
                text = res.getString(ResourceIds.StringResources.lesson_type_normal);
                break;
            case OrderInfo.LESSON_TYPE_BOOK:
                text = res.getString(ResourceIds.StringResources.lesson_type_book);
                break;
            default:
                break;
        }

        return text;
    }

    public int getLessonType() {
        return lessonType;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public int getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(int createTime)
    {
        this.createTime = createTime;
    }

    public int getPayTime()
    {
        return payTime;
    }

    public void setPayTime(int payTime)
    {
        this.payTime = payTime;
    }

    public int getCancelTime()
    {
        return cancelTime;
    }

    public void setCancelTime(int cancelTime)
    {
        this.cancelTime = cancelTime;
    }

    public int getUserId()
    {
        return userId;
    }

    public void setUserId(int userId)
    {
        this.userId = userId;
    }

    public int getRefundStatus()
    {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus)
    {
        this.refundStatus = refundStatus;
    }
    /**
     * Only status 0 counts as incomplete: a cancelled order (2) and any unlisted code such as 5
     * count as finished.
     */
    @Override
    public boolean isIncomplete() {
        return status == ORDER_STATUS_NOT_PAY;
    }
    @Override
    public void markFinished(int lessonId) {

    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }
}
