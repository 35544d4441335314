/*
 * Lists the student's orders in a reloadable BaseListDialog fed by stu_order/get_order_list and
 * OrderParser, with no extra parameters. getView fills a holder-backed row with time, name, price
 * and status text and colours the status. For some statuses a tap opens OrderContractDialog for
 * that order. SplitViewHelper sets each row's divider from its position and the list count.
 */
package com.nordabex.android.student.ui.dialog.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.nordabex.android.core.ui.dialog.BaseListDialog;
import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.core.ui.widget.SplitViewHelper;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.OrderContractDialog;
import com.nordabex.android.util.Logger;

import app.lesson.model.OrderInfo;

import app.json.parser.Parser;

import app.json.mapper.OrderParser;

import java.util.Map;

public class MineOrderRecordDialog extends BaseListDialog<OrderInfo> {
    public MineOrderRecordDialog(Context context) {
        super(context);
    }

    @Override
    protected boolean isReloadEnabled() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.mine_order_record;
    }

    @Override
    public Parser<OrderInfo> createModelProvider() {
        return new OrderParser();
    }

    @Override
    public String getMethod() {
        return "stu_order/get_order_list";
    }

    @Override
    public void updateParams(Map<String, String> params) {

    }
    @Override
    public View getView(int pos, final OrderInfo order, View convertView, ViewGroup parent) {
        OrderRecordViewHolder holder;
        // New rows build a holder and store it in the view's tag, and recycled rows read it back.
        if(convertView == null ) {
            holder = new OrderRecordViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_order_record,null);

            holder.timeTxt = (TextView)convertView.findViewById(R.id.time_txt);
            holder.orderDescTxt = (TextView) convertView.findViewById(R.id.order_desc_txt);
            holder.price_txt= (TextView) convertView.findViewById(R.id.price_txt);
            holder.orderStatusTxt = (TextView) convertView.findViewById(R.id.order_status);
            convertView.setTag(holder);
        }else {
            holder = (OrderRecordViewHolder)convertView.getTag();

        }
        // The time shown comes from getQuantity, taken as seconds and multiplied by 1000L before
        // formatting.
        holder.timeTxt.setText(Logger.formatTime(order.getQuantity() * 1000L));
        holder.orderDescTxt.setText(order.getName());
        holder.price_txt.setText(priceString(order.getPrice()));
        holder.orderStatusTxt.setText(OrderInfo.getOrderStatusText(mContext,order.getStatus()));
        // Status 0 shows red and status 1 green, and both open the contract dialog on tap. Status
        // 2 only turns green. Other statuses leave colour untouched, and only 0 and 1 keep a listener.
        convertView.setOnClickListener(null);
        switch (order.getStatus()) {
            case 0:
            case 1:
                holder.orderStatusTxt.setTextColor(mContext.getResources()
                        .getColor(order.getStatus() == 0 ? R.color.text_color_red : R.color.text_color_green));
                // order is final, so each listener opens the contract for its own row's order. The
                // reset to null above matters because convertView may be a recycled row whose
                // listener still points at another order.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderContractDialog dialog = new OrderContractDialog(mContext, order,false);
                        dialog.show();
                    }
                });
                break;
            case 2:
                holder.orderStatusTxt.setTextColor(mContext.getResources().getColor(R.color.text_color_green));
        }
        // This runs after every fill, so a recycled row's divider matches its new position.
        SplitViewHelper.update(convertView, mListCount, pos);
        return convertView;
    }

    @Override
    protected void onInitEmptyView(EmptyView emptyView) {
        super.onInitEmptyView(emptyView);
        emptyView.setIcon(R.drawable.no_list_blue_2x);
        emptyView.setText(getString(R.string.no_data_prefix) + getString(getTitleResId()));
    }

    class OrderRecordViewHolder{
        TextView timeTxt;
        TextView orderDescTxt;
        TextView price_txt;
        TextView orderStatusTxt;
        Button actionButton;
    }

    /**
     * price is in hundredths: 1999 becomes 19.99 followed by the price_unit string. String.format
     * uses the default locale, so the decimal mark follows the device settings.
     */
    private String priceString(int price) {
        return String.format("%.2f", price / 100.0f).toString()+mContext.getString(R.string.price_unit);
    }
}
