/*
 * An image view built on DragScaleView and preset to stretch its drawable to its bounds, accept
 * clicks and show a default grid image.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.widget.ImageView;

import com.nordabex.android.core.ui.widget.DragScaleView;
import com.nordabex.android.student.R;

public class FloatImageView extends DragScaleView {

    public FloatImageView(Context context) {
        super(context, null);

        setScaleType(ImageView.ScaleType.FIT_XY);
        setClickable(true);

        setImageResource(R.drawable.ic_image_grid_default);
    }
}
