/*
 * An adapter base that presents getItemCount items as an endless sequence and wraps each item view
 * in a FlowItemWrapper set up from the parent FlowView's reflection settings.
 */
package com.nordabex.android.core.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class FlowAdapter extends BaseAdapter {

    @Override
    public final int getCount() {
        // An unbounded count lets positions run on; getView maps each position back by modulo, so
        // position 7 with 3 items shows item 1.
        return Integer.MAX_VALUE;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public abstract int getItemCount();

    public abstract View getFlowItem(int position, View convertView, ViewGroup parent);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The parent must be a FlowView, or this cast throws ClassCastException.
        FlowView parentFlowView = (FlowView) parent;
        View flowItem = null;
        FlowItemWrapper flowItemWrapper = null;
        if (convertView != null) {
            // A recycled wrapper is emptied, and its old child is handed to getFlowItem for reuse.
            flowItemWrapper = (FlowItemWrapper) convertView;
            flowItem = flowItemWrapper.getChildAt(0);
            flowItemWrapper.removeAllViews();
        } else {
            flowItemWrapper = new FlowItemWrapper(parent.getContext());
        }
        // getItemCount must not be 0, or the modulo throws ArithmeticException.
        flowItem = getFlowItem(position % getItemCount(), flowItem, parent);
        if (flowItem == null) {
            throw new NullPointerException(
                    "getFlowItem() was expected to return a view, but null was returned.");
        }
        boolean enableReflect = parentFlowView.isReflectionEnabled();
        flowItemWrapper.setReflectionEnabled(enableReflect);
        if (enableReflect) {
            flowItemWrapper.setReflectionGap(parentFlowView.getReflectionGap());
            flowItemWrapper.setReflectionRatio(parentFlowView.getReflectionRatio());
        }
        flowItemWrapper.addView(flowItem);
        // The wrapper takes the item's layout params, so the item's size request applies to the
        // wrapper.
        flowItemWrapper.setLayoutParams(flowItem.getLayoutParams());
        return flowItemWrapper;
    }

}
