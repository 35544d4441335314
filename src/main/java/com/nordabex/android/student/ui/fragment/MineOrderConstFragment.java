/*
 * Pull-to-refresh list of the student's orders, fetched from stu_order/get_order_list with no
 * extra parameters, parsed by OrderParser and drawn by getView. Each row shows the name, a date,
 * grade, subject, price and contract number. Tapping a row opens that order's contract page in a
 * WebDialog. The list reloads whenever the fragment is selected.
 */
package com.nordabex.android.student.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.nordabex.android.core.ui.dialog.WebDialog;
import com.nordabex.android.core.ui.fragment.BasePtrFragment;
import com.nordabex.android.student.R;
import com.nordabex.android.student.StudentApi;
import com.nordabex.android.util.Logger;

import app.lesson.model.Course;
import app.lesson.model.OrderInfo;
import app.lesson.model.Student;

import app.json.parser.Parser;

import app.json.mapper.OrderParser;

import java.util.Map;

/**
 * 我的订单历史
 */
public class MineOrderConstFragment extends BasePtrFragment<OrderInfo> {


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
        if (convertView == null) {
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
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }

        holder.name_txt.setText(order.getName());
        // The quantity value is scaled by 1000 as a long before formatting, so large values such
        // as 1500000000 become 1500000000000 without int overflow.
        holder.timeTxt.setText(Logger.formatDate(order.getQuantity() * 1000L));
        holder.grade_txt.setText(getString(R.string.item_order_grade) + Student.getGradeText(getActivity(), order.getGrade()));
        holder.subjectTxt.setText(getString(R.string.item_order_subject) + getString(Course.subjectStringId(order.getClassId())));
        holder.price_txt.setText(getString(R.string.item_order_price) + priceString(order.getPrice()));
        holder.orderIdTxt.setText(getString(R.string.item_order_contract) + order.getId());


        // The listener is set on every bind, so a recycled row opens the contract of the order it
        // now shows, taken from the final order parameter.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contract URL is StudentApi.apiUrl of the contract path with the order id as
                // the orderid query parameter.
                new WebDialog(getActivity(), StudentApi.apiUrl("stu_order/show_contract") + "?orderid=" + order.getId(), getString(R.string.title_order_contract)).show();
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
        // No item listener is needed; each row view gets its own click listener in getView.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_list;
    }

    /**
     * Price is in hundredths: 12345 becomes "123.45" followed by the price unit string.
     */
    private String priceString(int price) {
        return String.format("%.2f", (float) price / 100).toString() + getActivity().getString(R.string.price_unit);
    }

    @Override
    public void onSelected() {
        super.onSelected();
        // Forces a reload each time the fragment is selected.
        mPtrHelper.load(true);
    }

    class OrderViewHolder {
        TextView orderIdTxt;

        TextView name_txt;
        TextView grade_txt;
        TextView subjectTxt;
        TextView timeTxt;
        TextView price_txt;
        TextView orderStatusBtn;
    }
}
