/*
 * Builds a settings row by inflating a fixed layout into itself and filling its title, hint and
 * icon from the title, hint and img XML attributes.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordabex.android.core.R;

public class SettingItem extends RelativeLayout {

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_setting_item, this);

        // An attribute left out yields null, which leaves that text empty and the icon blank.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
        ((TextView) findViewById(R.id.item_title_txt)).setText(array.getString(R.styleable.SettingItem_title));
        ((TextView) findViewById(R.id.item_hint_txt)).setText(array.getString(R.styleable.SettingItem_hint));
        ((ImageView) findViewById(R.id.item_img)).setImageDrawable(array.getDrawable(R.styleable.SettingItem_img));
    }

}
