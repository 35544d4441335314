/*
 * Pull-to-refresh list of the student's orders from stu_order/get_order_list, parsed by
 * OrderParser and drawn by getView, with no extra request parameters. Each row also shows a status
 * label whose text comes from OrderInfo and whose colour depends on the status code. Tapping a row
 * opens an OrderContractDialog unless the status is 2. A custom empty view appears when there are
 * no orders, and selecting the fragment reloads the list.
 */
package com.nordabex.android.student.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.nordabex.android.core.ui.fragment.BasePtrFragment;
import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.OrderContractDialog;
import com.nordabex.android.util.Logger;

import app.lesson.model.Course;
import app.lesson.model.OrderInfo;
import app.lesson.model.Student;

import app.json.parser.Parser;

import app.json.mapper.OrderParser;

import java.util.Map;

@Deprecated
public class MineOrderFragment extends BasePtrFragment<OrderInfo> {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public Parser<OrderInfo> createModelProvider() {
        return new OrderParser();
    }

    @Override
    public void updateParams(Map<String, String> params) {

    }

    @Override
    public String getMethod() {
        return "stu_order/get_order_list";
    }

    @Override
    public View getView(int position, final OrderInfo order, View convertView, ViewGroup parent) {
        OrderViewHolder holder;
        // A new row caches its text views in an OrderViewHolder tag; a recycled row reuses them.
        if(convertView == null){
            holder = new OrderViewHolder();
            convertView = getActivity().getLayoutInflater().inflate(R.layout.item_order, null);
            holder.orderIdTxt = (TextView) convertView.findViewById(R.id.order_id_txt);
            holder.name_txt = (TextView) convertView.findViewById(R.id.name_txt);
            holder.timeTxt = (TextView) convertView.findViewById(R.id.time_txt);
            holder.grade_txt = (TextView) convertView.findViewById(R.id.grade_txt);
            holder.subjectTxt = (TextView) convertView.findViewById(R.id.subject_txt);
            holder.price_txt = (TextView) convertView.findViewById(R.id.price_txt);
            holder.orderStatusBtn = (TextView) convertView.findViewById(R.id.order_status_btn);

            convertView.setTag(holder);
        }else{
            holder = (OrderViewHolder) convertView.getTag();
        }

        holder.name_txt.setText(order.getName());
        // The quantity value is scaled by 1000 as a long before Logger.formatDate, which avoids
        // int overflow for large values.
        holder.timeTxt.setText(Logger.formatDate(order.getQuantity() * 1000L));
        holder.grade_txt.setText(getString(R.string.item_order_grade)+ Student.getGradeText(getActivity(), order.getGrade()));
        holder.subjectTxt.setText(getString(R.string.item_order_subject)+getString(Course.subjectStringId(order.getClassId())));
        holder.price_txt.setText(getString(R.string.item_order_price)+priceString(order.getPrice()));
        holder.orderIdTxt.setText(getString(R.string.item_order_contract)+order.getId());
        holder.orderStatusBtn.setText(OrderInfo.getOrderStatusText(getActivity(), order.getStatus()));

        // Status 0 gets blue text and a blue outline; 1 and 2 get the hint colour and outline;
        // other codes change neither.
        switch (order.getStatus()) {
            case 0:
                holder.orderStatusBtn.setTextColor(getActivity().getResources().getColor(R.color.text_color_blue));
                holder.orderStatusBtn.setBackgroundResource(R.drawable.shape_rect_corner_blue_stroke);
                break;
            case 1: 
            case 2:
                holder.orderStatusBtn.setTextColor(getActivity().getResources().getColor(R.color.text_color_hint));
                holder.orderStatusBtn.setBackgroundResource(R.drawable.shape_rect_corner_hint_stroke);
                break;
        }

        // Set on every bind, so a recycled row acts on the order it now shows, taken from the
        // final order parameter.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Orders with status 2 do not open the contract dialog.
                if (order.getStatus() != 2) {
                    new OrderContractDialog(getActivity(), order, false).show();
                }
            }
        });

        return convertView;
    }

    @Override
    protected int getPtrViewId() {
        return R.id.list;
    }

    @Override
    protected AdapterView.OnItemClickListener getOnItemClickListener() {
        // No item listener is needed; each row view handles its own clicks.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_list;
    }

    @Override
    protected void onInitEmptyView(EmptyView emptyView) {
        super.onInitEmptyView(emptyView);
        emptyView.setIcon(R.drawable.no_list_blue_2x);
        emptyView.setBackgroundColor(getResources().getColor(R.color.bg_gray_f5));
        emptyView.setText(getString(R.string.no_data_prefix)+getString(R.string.mine_order_record));
    }

    /**
     * Price is in hundredths: 12345 becomes "123.45" followed by the price unit string.
     */
    private String priceString(int price){
        return String.format("%.2f",(float)price/100).toString() + getActivity().getString(R.string.price_unit);
    }

    @Override
    public void onSelected() {
        super.onSelected();
        // Forces a reload each time the fragment is selected.
        mPtrHelper.load(true);
    }

    class OrderViewHolder{
        TextView orderIdTxt;

        TextView name_txt;
        TextView grade_txt;
        TextView subjectTxt;
        TextView timeTxt;
        TextView price_txt;
        TextView orderStatusBtn;
    }
}
