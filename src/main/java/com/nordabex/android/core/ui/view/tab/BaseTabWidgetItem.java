/*
 * Frame layout that inflates the given layout resource into itself when constructed and offers
 * empty selection hooks for subclasses to override.
 */
package com.nordabex.android.core.ui.view.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class BaseTabWidgetItem extends FrameLayout {


    public BaseTabWidgetItem(Context context, int layout) {
        super(context);

        LayoutInflater.from(context).inflate(layout, this);
    }

    public void onSelected() {

    }

    public void unSelected() {

    }
}
