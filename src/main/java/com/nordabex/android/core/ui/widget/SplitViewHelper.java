/*
 * Sets a list row's divider views from its position: the left margin is hidden only on the first
 * row, and the split view is shown only on the last.
 */
package com.nordabex.android.core.ui.widget;

import android.view.View;

import com.nordabex.android.core.ResourceIds;

public class SplitViewHelper {
    public static void update(View convertView, int size, int position) {
        if (position == 0) {
            View view = convertView.findViewById(ResourceIds.Id.split_view_margin_left);
            view.setVisibility(View.INVISIBLE);

        } else {
            View view = convertView.findViewById(ResourceIds.Id.split_view_margin_left);
            view.setVisibility(View.VISIBLE);
        }
        // With size 1, position 0 is both first and last. Each branch sets visibility explicitly
        // because a recycled convertView keeps its earlier state.
        if (size - 1 == position) {
            View view = convertView.findViewById(ResourceIds.Id.split_view);
            view.setVisibility(View.VISIBLE);
        } else {
            View view = convertView.findViewById(ResourceIds.Id.split_view);
            view.setVisibility(View.INVISIBLE);
        }
    }
}
