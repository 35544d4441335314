/*
 * Maps order data from JSON responses to OrderInfo objects. parseList reads each element of
 * "order_list", while parseSingle hands its text to parseOrderInfo, which reads one "order_info"
 * object. The two readers share many keys and setters but not all of them. Only the list path
 * fills create, pay and cancel times, user id, refund status, class id and pay method. Only the
 * single path fills order number, seller name and teacher name. Missing integer keys give 0 and
 * missing string keys give "".
 */
package app.json.mapper;

import app.json.parser.AbstractParser;
import app.lesson.model.OrderInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderParser extends AbstractParser {

    @Override
    public Object parseSingle(String data) throws JSONException {

        return parseOrderInfo(data);
    }

    @Override
    public List<OrderInfo> parseList(String data) throws JSONException {

        List<OrderInfo> tasks = new ArrayList<>();

        JSONObject json = new JSONObject(data);

        JSONArray array = json.optJSONArray("order_list");

        // A missing or non-array "order_list" returns null, while a present but empty array
        // returns an empty list, so callers must handle both results.
        if (array == null) {
            tasks = null;
        } else {

            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws JSONException for an element that is not an object, which
                // ends the parse for the whole list.
                JSONObject object = array.getJSONObject(i);
                if (object == null) {
                    continue;
                }

                OrderInfo order = new OrderInfo();
                order.setId(object.optString("orderid"));
                order.setQuantity(object.optInt("order_time"));
                order.setStatus(object.optInt("order_status"));
                order.setGrade(object.optInt("grade"));
                order.setCouponId(object.optInt("lesson_total"));
                // optInt cuts a fractional JSON number down to its integer part, so 12.5 becomes
                // 12.
                order.setPrice(object.optInt("price"));
                order.setLessonType(object.optInt("lesson_type"));
                order.setName(object.optString("order_name"));
                order.setCreateTime(object.optInt("contractid"));
                order.setPayTime(object.optInt("contract_starttime"));
                order.setCancelTime(object.optInt("contract_endtime"));
                order.setUserId(object.optInt("userid"));
                order.setRefundStatus(object.optInt("pay_time"));
                order.setClassId(object.optInt("subject"));
                order.setDiscount(object.optInt("real_orderid"));
                order.setOriginalPrice(object.optInt("flow_status"));
                order.setRemark(object.optString("order_url"));
                order.setPayUrl(object.optString("web_order_url"));
                order.setPayMethod(object.optInt("child_order_type"));

                tasks.add(order);
            }
        }

        return tasks;
    }

    /**
     * Without an "order_info" object the order is returned empty.
     */
    public OrderInfo parseOrderInfo(String data) throws JSONException {

        // The order is created before the lookup so the early return below has an object to hand
        // back.
        OrderInfo orderInfo = new OrderInfo();

        JSONObject json = new JSONObject(data);

        JSONObject object = json.optJSONObject("order_info");
        if (object == null) {
            return orderInfo;
        }
        orderInfo.setId(object.optString("orderid"));
        orderInfo.setPrice(object.optInt("price"));
        orderInfo.setLessonType(object.optInt("lesson_type"));
        orderInfo.setOrderNo(object.optString("notify_url"));
        orderInfo.setSellerName(object.optString("order_desc"));
        orderInfo.setTeacherName(object.optString("order_type"));
        orderInfo.setName(object.optString("order_name"));
        orderInfo.setCouponId(object.optInt("lesson_total"));
        orderInfo.setGrade(object.optInt("grade"));
        orderInfo.setStatus(object.optInt("order_status"));
        orderInfo.setQuantity(object.optInt("order_time"));
        orderInfo.setOriginalPrice(object.optInt("flow_status"));
        orderInfo.setDiscount(object.optInt("real_orderid"));
        orderInfo.setRemark(object.optString("order_url"));
        orderInfo.setPayUrl(object.optString("web_order_url"));

        return orderInfo;
    }
}
